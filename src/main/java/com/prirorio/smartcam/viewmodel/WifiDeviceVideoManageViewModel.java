/*
 * Wraps a payload built by the caller in a TransControlv2 envelope for a given device path and
 * sends it through DeviceListController. The caller picks the request code, which comes back to
 * CallBack as msg.what. The three public entry points differ only in name, so the code that is
 * passed decides how the reply is handled. CallBack posts 65593 for every reply, then either the
 * read result or a 0/1 outcome to the "WifiDeviceVideoManageFragment" tag.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.ResultBean;
import com.prirorio.smartcam.bean.VideoManageBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Record settings of a Wi-Fi camera over the TransControlv2 channel: 1048706 reads them (the
 * VideoManageBean goes to "WifiDeviceVideoManageFragment"), 1048707 saves them and 1048708 formats
 * the SD card (arg1 0 once the device accepted it).
 */
public class WifiDeviceVideoManageViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    private static final String TAG = "WifiDeviceVideoManageFragment";

    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        // Posted for every reply, including codes not handled below, with the code in arg1.
        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65593, msg.what, 0));
        switch (msg.what) {
            case 1048706:
                if (msg.arg1 == 0) {
                    // The parsed bean is forwarded without a null check.
                    VideoManageBean bean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 1048706, 0, 0, bean));
                } else {
                    AlarmPushItemSwitchViewModel.showError(bundle.get("error_msg"));
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 1048706, 1, 0));
                }
                break;
            case 1048707:
            case 1048708:
                // Starts as failure, so the error branch reports arg1 1 without setting it.
                int result = 1;
                if (msg.arg1 == 0) {
                    // A reply the parser could not read arrives as the raw AliyunIoTResponse.
                    Object resultBean = bundle.getParcelable("success_msg");
                    // Success needs a ResultBean whose code is 0; anything else, including null,
                    // gives 1. For example, a ResultBean with code 3 shows set_failed and reports
                    // 1.
                    result = resultBean instanceof ResultBean && ((ResultBean) resultBean).getCode() == 0 ? 0 : 1;
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(result == 0 ? R.string.SET_SUCCESS : R.string.set_failed));
                } else {
                    // On a transport error only the error is shown; the success or failure toast
                    // appears only when the transport call succeeded.
                    AlarmPushItemSwitchViewModel.showError(bundle.get("error_msg"));
                }
                // The reply code is echoed back, so save and format share this path but stay
                // distinct for the fragment.
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, msg.what, result, 0));
                break;
        }
    }

    /**
     * what must be 1048706 for the reply to be handled as a read; path and message are sent
     * unchanged.
     */
    public void getVideoManage(String deviceId, String path, String message, int messageLen, int what) {
        transControl(deviceId, path, message, messageLen, what);
    }

    public void setVideoManage(String deviceId, String path, String message, int messageLen, int what) {
        transControl(deviceId, path, message, messageLen, what);
    }

    /**
     * When given 1048708, the reply is handled on the same path as a save.
     */
    public void setVideoManageSDFormat(String deviceId, String path, String message, int messageLen, int what) {
        transControl(deviceId, path, message, messageLen, what);
    }

    // Sends the payload to path on the device's transparent channel; the reply comes back as what.
    private void transControl(String deviceId, String path, String message, int messageLen, int what) {
        // messageLen is sent as given; it is not derived from message here.
        JSONObject param = new JSONObject();
        try {
            param.put("TransType", 1);
            param.put("Opt", 1);
            param.put("TransUrl", path);
            param.put("PayloadType", 0);
            param.put("PayloadLen", messageLen);
            param.put("Payload", message);
            // 65592 follows only when aliyunService reports that the call was sent.
            if (DeviceListController.getInstance().aliyunService(what, deviceId, "TransControlv2", param, this)) {
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65592, what, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearDataFor0nDestroyView() {
    }
}
