/*
 * Builds the live view buttons in two steps. createOperationEnum lists every constant in
 * declaration order, and createOperationItemBean turns a list of constants into beans, each with
 * an icon and a label resource. Callers may filter or reorder the constant list in between. The
 * beans keep the order they are given.
 */
package com.i8h.ipconnection.help;

import com.i8h.ipconnection.bean.OperationItemBean;
import com.prirorio.smartcam.R;

import java.util.ArrayList;
import java.util.List;

/** The function buttons of the LAN live view, in the order the screen indexes them. */
public class I8HDeviceOperationHelp {

    public enum OperationEnum {
        device_shot, device_video, device_talk, device_monitor, device_clarity, split_screen, playback, device_ptz, device_smart
    }

    public List<OperationEnum> createOperationEnum() {
        // Each call gives a new mutable list, so callers can remove entries without affecting
        // later calls.
        List<OperationEnum> list = new ArrayList<>();
        for (OperationEnum operation : OperationEnum.values()) {
            list.add(operation);
        }
        return list;
    }

    public List<OperationItemBean> createOperationItemBean(List<OperationEnum> operations) {
        List<OperationItemBean> list = new ArrayList<>();
        // Duplicates in the input give duplicate beans, and an empty input gives an empty result.
        for (OperationEnum operation : operations) {
            OperationItemBean bean = new OperationItemBean();
            bean.setType(operation);
            // A constant with no case here leaves its icon and label at 0, so each new constant
            // needs a case.
            switch (operation) {
                case device_shot:
                    bean.setIcon(R.mipmap.function_shot);
                    bean.setContext(R.string.screen_shot);
                    break;
                case device_video:
                    bean.setIcon(R.mipmap.function_video);
                    bean.setContext(R.string.video);
                    break;
                case device_talk:
                    bean.setIcon(R.mipmap.function_talk);
                    bean.setContext(R.string.talkback);
                    break;
                case device_monitor:
                    bean.setIcon(R.mipmap.funtion_jianting);
                    bean.setContext(R.string.monitor);
                    break;
                case device_clarity:
                    bean.setIcon(R.mipmap.function_sd);
                    // The clarity button always starts with the SD label; this method does not
                    // look at the current stream.
                    bean.setContext(R.string.definition_sd);
                    break;
                case split_screen:
                    bean.setIcon(R.mipmap.function_four);
                    bean.setContext(R.string.screen_spilt);
                    break;
                case playback:
                    bean.setIcon(R.mipmap.function_playback);
                    bean.setContext(R.string.playback);
                    break;
                case device_ptz:
                    bean.setIcon(R.mipmap.function_ptz);
                    bean.setContext(R.string.ptz);
                    break;
                case device_smart:
                    bean.setIcon(R.mipmap.smart_hide);
                    bean.setContext(R.string.intelligent);
                    break;
            }
            list.add(bean);
        }
        return list;
    }
}
