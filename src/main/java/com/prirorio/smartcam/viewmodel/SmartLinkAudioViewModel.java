/*
 * Saves a device's custom alarm audio and reports the outcome. setAudio sends request 20747
 * ("SetCustomAudio") with the caller's JSON. The 65592 start message goes to "MainAcitivty" only
 * if DeviceListController.aliyunService accepts the call. CallBack sends the paired 65593 message
 * and shows a success or error toast. For 20747 it also notifies "SmartLinkAudioFragment" on
 * success. Replies to code 20748 get only a toast.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.AliyunErrorInfoUtils;
import com.prirorio.smartcam.util.ToastUtils;

import org.json.JSONObject;

public class SmartLinkAudioViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    @Override
    public void CallBack(Message msg) {
        // msg.obj must be a ParcelablePoolObject for every message, since the cast comes before
        // the switch.
        Bundle data = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what){
            case 20747:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20747, 0));
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getString(R.string.SET_SUCCESS));
                    // The fragment is told only after the toast, and only on success. On failure
                    // it gets no message.
                    LiveDataBusController.getInstance().sendBusMessage("SmartLinkAudioFragment", Message.obtain(null, msg.what, msg.arg1, 0 ));
                } else {
                    Object lastSet = data.get("error_msg");
                    if(lastSet instanceof String){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String)lastSet);
                    }else {
                        // A non-String error_msg is treated as an AliyunIoTResponse.
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) lastSet;
                        String errorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(aliyunIoTResponse.getCode());
                        // Mapped text for the code is preferred. An empty mapping falls back to
                        // the localized message.
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), TextUtils.isEmpty(errorInfo) ? aliyunIoTResponse.getLocalizedMsg() : errorInfo);
                    }
                }
                break;
            case 20748:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20748, 0));
                if (msg.arg1 == 0) {
                    // Uses the generic "success" string, not SET_SUCCESS as for 20747.
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getString(R.string.success));
                } else {
                    Object lastSet = data.get("error_msg");
                    if(lastSet instanceof String){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String)lastSet);
                    }else {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) lastSet;
                        String errorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(aliyunIoTResponse.getCode());
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), TextUtils.isEmpty(errorInfo) ? aliyunIoTResponse.getLocalizedMsg() : errorInfo);
                    }
                }
                break;
        }
    }

    /**
     * 设置 自定义音频的
     * @param deviceId
     * @param jsonObject
     */
    public void setAudio(String deviceId , JSONObject jsonObject){
        try {
            // The caller's JSONObject is passed through unchanged as the "SetCustomAudio"
            // parameters.
            if (DeviceListController.getInstance().aliyunService(20747, deviceId,
                    "SetCustomAudio", jsonObject, this)) {
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20747, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void clearDataFor0nDestroyView() {

    }
}
