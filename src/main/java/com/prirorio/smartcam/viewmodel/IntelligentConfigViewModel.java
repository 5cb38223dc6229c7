/*
 * Asks the cloud for a device's ability set under request code 65582, with this object as the
 * callback that receives the reply, and forwards the outcome to the "IntelligentConfigFragment"
 * bus tag.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.DeviceAbilityBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.ToastUtils;

/**
 * Fetches the device ability set through the "DevConfigAbility" service. The bean goes to
 * "IntelligentConfigFragment" as 65582.
 */
public class IntelligentConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    private static final String TAG = "IntelligentConfigFragment";

    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        // Replies with any other code are ignored.
        if (msg.what == 65582) {
            // 65593 goes out before the result on both paths, with the request code in arg1.
            LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65593, msg.what, 0));
            if (msg.arg1 == 0) {
                DeviceAbilityBean deviceAbilityBean = bundle.getParcelable("success_msg");
                // The bean may be null and is forwarded as is; arg1 0 marks success.
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65582, 0, 0, deviceAbilityBean));
            } else {
                // On failure only a toast is shown, and only when an AliyunIoTResponse is
                // attached; no result message is posted to the fragment.
                AliyunIoTResponse response = bundle.getParcelable("error_msg");
                if (response != null) {
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), response);
                }
            }
        }
    }

    public void getDiveceAbility(String deviceId) {
        // 65592 is posted only when aliyunService reports that the request was sent.
        if (DeviceListController.getInstance().aliyunService(65582, deviceId, "DevConfigAbility", null, this)) {
            LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65592, 65582, 0));
        }
    }

    @Override
    public void clearDataFor0nDestroyView() {
    }
}
