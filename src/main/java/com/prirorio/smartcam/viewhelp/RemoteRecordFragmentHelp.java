/*
 * Builds the list of channels that sit beside a selected device under the same parent.
 * getChildList looks the parent up by the selected device's father id, and getMediaPlayList fills
 * a fresh list only when that parent is an NVR. An owned NVR gives all of its children. A shared
 * NVR gives only the children whose id appears in the share rule's sharelist. In every other case
 * the result is an empty list.
 */
package com.prirorio.smartcam.viewhelp;

import android.text.TextUtils;

import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.ShareChBean;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.util.DevicePkTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class RemoteRecordFragmentHelp {

    /**
     * Appends into the caller's deviceBeans and returns that same list, so a parent that is not an
     * NVR leaves it unchanged.
     */
    private List<DeviceInfoBean> getMediaPlayList(DeviceInfoBean nvrInfoBean, ArrayList<DeviceInfoBean> deviceBeans) {
        if (nvrInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
            List<DeviceInfoBean> deviceChild;
            // An owned value of 1 marks the user as owner, so every child channel is playable
            // without consulting share rules.
            if (nvrInfoBean.getOwned() == 1) {
                deviceChild = DeviceListController.getInstance().getDeviceChild(nvrInfoBean.getDeviceId());
                deviceBeans.addAll(deviceChild);
            } else {
                ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(nvrInfoBean);
                // 能播放的通道
                deviceChild = DeviceListController.getInstance().getDeviceChild(nvrInfoBean.getDeviceId());
                // If there are no children, or no share rule or sharelist, nothing is added and
                // the shared NVR yields an empty list.
                if (deviceChild != null && deviceChild.size() > 0 && shareRuleHasPowerBean != null && shareRuleHasPowerBean.sharelist != null) {
                    for (DeviceInfoBean deviceInfoBean : deviceChild) {
                        for (ShareChBean shareChBean : shareRuleHasPowerBean.sharelist) {
                            if (shareChBean.getIotId().equals(deviceInfoBean.getDeviceId())) {
                                deviceBeans.add(deviceInfoBean);
                                // Stops after the first match, so each child is added at most once
                                // even when the sharelist repeats an id.
                                break;
                            }
                        }
                    }
                }
            }
        }
        return deviceBeans;
    }

    public List<DeviceInfoBean> getChildList(DeviceInfoBean selectDevice) {
        ArrayList<DeviceInfoBean> deviceBeans = new ArrayList<>();
        // A null or empty father id means the device has no parent to list channels from, so the
        // result is empty.
        if (!TextUtils.isEmpty(selectDevice.getFatherDeviceId())) {
            DeviceInfoBean nvrInfoBean = DeviceListController.getInstance().getDeviceInfoBean(selectDevice.getFatherDeviceId());
            if (nvrInfoBean != null) {
                return getMediaPlayList(nvrInfoBean, deviceBeans);
            } else {
                return deviceBeans;
            }
        } else {
            return deviceBeans;
        }
    }
}
