/*
 * Asks a device for its configuration abilities and passes the answer on. getDevConfigAbility
 * issues request 65582 through DeviceListController.aliyunService. CallBack sends the paired 65593
 * message to "MainAcitivty". On success it forwards the DeviceAbilityBean to
 * "SmartConfigFragment". On failure it toasts the response's localized message.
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

public class SmartConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    @Override
    public void CallBack(Message msg) {
        Bundle data = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what){
            case 65582:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    DeviceAbilityBean deviceAbilityBean = data.getParcelable("success_msg");
                    // arg1 is sent as 0 here, since this branch runs only when it was 0.
                    LiveDataBusController.getInstance().sendBusMessage("SmartConfigFragment", Message.obtain(null, msg.what, 0, 0 ,deviceAbilityBean));
                } else {
                    // Read as a Parcelable AliyunIoTResponse. If that is null, no toast is shown.
                    AliyunIoTResponse lastSet = data.getParcelable("error_msg");
                    if(lastSet!=null){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), lastSet.getLocalizedMsg());
                    }
                }
                break;
        }
    }

    /**
     *
     * @param deviceId
     *         获取能力
     */
    public void getDevConfigAbility(String deviceId){
        DeviceListController.getInstance().aliyunService(65582, deviceId,
                "DevConfigAbility", null, this);
        // The start message is sent whatever aliyunService returns, so it goes out even if the
        // call is refused.
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 65582, 0));
    }


    @Override
    public void clearDataFor0nDestroyView() {

    }
}
