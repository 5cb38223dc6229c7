package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.i8h.ipconnection.bean.I8HPtzControlBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.prirorio.smartcam.viewmodel.BaseFragmentViewModel;

/**
 * PTZ of the LAN live view, queued on IPDirectConnectionController as request 36. The command is
 * the key the screen reports (101 up, 102 down, 103 left, 104 right, 105 left-up, 106 left-down,
 * 107 right-up, 108 right-down); a move runs until the same command is sent with stop 1. Presets
 * use the PTZ preset commands with the preset number in the speed field.
 */
public class I8hPreviewViewModel extends BaseFragmentViewModel {

    /**
     * PTZ command codes for the command field. The preset number travels in the speed field.
     */
    public static final int PTZ_SET_PRESET = 8;
    public static final int PTZ_CLEAR_PRESET = 9;
    public static final int PTZ_GOTO_PRESET = 39;

    @Override
    public void clearDataFor0nDestroyView() {
    }

    private static void ptz(long operator, int channel, int command, int stop, int speed) {
        I8HPtzControlBean bean = new I8HPtzControlBean();
        bean.setUserId(operator);
        bean.setChannel(channel);
        bean.setCommand(command);
        bean.setStop(stop);
        bean.setSpeed(speed);
        // Every PTZ request, moves and presets alike, is queued as request 36.
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 36, bean));
    }

    /** Starts the move of key type at speed. */
    public void onRemoteListener(long operator, int channel, int type, int speed, int ptzCommand) {
        // Stop 0 starts the move, which runs until onRemoteListenerStop sends the same command.
        ptz(operator, channel, type, 0, speed);
    }

    /** Stops the move of key type. */
    public void onRemoteListenerStop(long operator, int channel, int type, int speed, int ptzCommand) {
        // The stop repeats the command and speed of the move it ends.
        ptz(operator, channel, type, 1, speed);
    }

    public void addPreset(long operator, int presetId, int channel) {
        // The preset number is sent in the speed field.
        ptz(operator, channel, PTZ_SET_PRESET, 0, presetId);
    }

    public void callPreset(long operator, int presetId, int channel) {
        ptz(operator, channel, PTZ_GOTO_PRESET, 0, presetId);
    }

    public void deletePreset(long operator, int presetId, int channel) {
        ptz(operator, channel, PTZ_CLEAR_PRESET, 0, presetId);
    }
}
