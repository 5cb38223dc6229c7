/*
 * Queues recording download requests on IPDirectConnectionController, each wrapped in an
 * I8HSettingsRequestBean. Starting a download uses the device's operator handle and channel, while
 * the progress and stop requests carry only a file handle given by the caller.
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.prirorio.smartcam.bean.DownloadVideoBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.viewmodel.BaseFragmentViewModel;

/**
 * Recording download of the LAN download screen: start (reply 20809), progress (332955) and stop
 * (332954), queued on IPDirectConnectionController, which sends the replies to the screen.
 */
public class I8HVideoDownloadViewModel extends BaseFragmentViewModel {

    @Override
    public void clearDataFor0nDestroyView() {
    }

    public void downloadFile(I8HDeviceInfo info, DownloadVideoBean bean) {
        // Posts 65592 with 20809 to IpConnectionActivity before the download request is queued.
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20809, 0));
        I8HSettingsRequestBean request = new I8HSettingsRequestBean<>();
        request.setUserHandler(info.getOperator());
        // Channel -1 is sent as 1.
        request.setChannel(info.getChannelNO() == -1 ? 1 : info.getChannelNO());
        request.setRequestData(bean);
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20809, request));
    }

    public void getDownloadProgress(long fileHandle) {
        I8HSettingsRequestBean request = new I8HSettingsRequestBean<>();
        // The file handle travels in the user handler field, and no channel is set.
        request.setUserHandler(fileHandle);
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 332955, request));
    }

    public void stopDownloadFile(long fileHandle) {
        I8HSettingsRequestBean request = new I8HSettingsRequestBean<>();
        request.setUserHandler(fileHandle);
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 332954, request));
    }
}
