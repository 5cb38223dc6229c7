/*
 * Reads and saves the recording mode and schedule of a Wi-Fi camera, and asks it to format its SD
 * card. send records the device, builds the Type/Dev/Ch/Data envelope, posts 65592 with the
 * request code to IpConnectionActivity and queues the task. handleMessage, registered on TAG by
 * onCreat, posts 65593 with the reply code back to the activity and then answers the screen. Type
 * 0 marks reads and 1 marks writes.
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.viewmodel.BaseFragmentViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Recording settings of a Wi-Fi camera (frmIotRecordCfg, frmIotSDFormat). Replies come from
 * IPDirectConnectionController on TAG and go on to the screen: 1048706 with the settings in obj,
 * 1048708 with arg1 0 once the SD card format was accepted (the camera restarts). A saved
 * setting is read back at once.
 */
public class I8HWifiDeviceVideoManageViewModel extends BaseFragmentViewModel implements LiveDataBusController.LiveDataBusCallBack {

    private static final String TAG = "I8HWifiDeviceVideoManageViewModel";
    private static final String FRAGMENT_TAG = "WifiDeviceVideoManageFragment";

    /**
     * Device of the latest request, used to read the settings again after a save. It is cleared
     * with the view data.
     */
    private I8HDeviceInfo deviceInfo;

    public void onCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @Override
    public void clearDataFor0nDestroyView() {
        deviceInfo = null;
    }

    private void send(I8HDeviceInfo info, int what, int type, JSONObject data) {
        // Stored before the JSON is built, so it changes even when the build fails.
        deviceInfo = info;
        JSONObject request = new JSONObject();
        try {
            request.put("Type", type);
            request.put("Dev", 1);
            // Channel -1 is sent as 1.
            request.put("Ch", info.getChannelNO() == -1 ? 1 : info.getChannelNO());
            request.put("Data", data);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        I8HReplayRequsetBean bean = new I8HReplayRequsetBean<>();
        bean.setUserHandler(info.getOperator());
        bean.setContext(request.toString());
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, what, 0));
        // Queued with arg1 and arg2 of 0.
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, what, 0, 0, bean));
    }

    public void getVideoManage(I8HDeviceInfo info) {
        send(info, 1048706, 0, new JSONObject());
    }

    /** Saves the record mode and the schedule {start hour, start minute, end hour, end minute}. */
    public void setVideoManage(I8HDeviceInfo info, int manage, List<Integer> recordSched) {
        JSONObject data = new JSONObject();
        try {
            data.put("RecordMode", manage);
            data.put("RecordSched", new JSONArray(recordSched));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        send(info, 1048707, 1, data);
    }

    public void setVideoManageSDFormat(I8HDeviceInfo info) {
        send(info, 1048708, 1, new JSONObject());
    }

    @Override
    public boolean handleMessage(Message msg) {
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
        I8HReplayRequsetBean bean = (I8HReplayRequsetBean) msg.obj;
        // A write counts as accepted only with arg1 0 and a result of Boolean TRUE.
        boolean accepted = msg.arg1 == 0 && Boolean.TRUE.equals(bean.getResultData());
        switch (msg.what) {
            case 1048706:
                LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                        Message.obtain(null, 1048706, msg.arg1, msg.arg2, msg.arg1 == 0 ? bean.getResultData() : null));
                break;
            case 1048707:
                // The toast shows success or failure, and the settings are read again in both
                // cases.
                ToastUtils.getToastUtils().showToast(SeeApplication.getMyApplication(), SeeApplication.getResourcesContext()
                        .getResources().getString(accepted ? R.string.success : R.string.set_failed));
                if (deviceInfo != null) {
                    getVideoManage(deviceInfo);
                }
                break;
            case 1048708:
                LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                        Message.obtain(null, 1048708, accepted ? 0 : 1, msg.arg2));
                break;
        }
        // Always returns false. Other codes only get the 65593 post.
        return false;
    }
}
