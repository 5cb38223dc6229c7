/*
 * Follows the same request pattern as the push-item view model. Each call hands the request to
 * DeviceListController with this object as the callback and posts 65592 with the request code.
 * CallBack posts 65593 with that code when the reply comes, then forwards the value or shows a
 * toast. Failures go through AlarmPushItemSwitchViewModel.showError.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunDevicePropertyBean;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.ToastUtils;

/**
 * Reads and sets the device's alarm switch. Results go to "AlarmPushSwitchFragment": 1048661
 * carries the current value as an Integer.
 */
public class AlarmPushSwitchViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * This is the bus key for every message posted here, not a log tag.
     */
    private static final String TAG = "AlarmPushSwitchFragment";

    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 1048661://获取报警开关
                // This is posted before the arg1 check, so a failed read still closes the 65592
                // that getAlarmSwitchValue opened.
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AliyunIoTResponse res = bundle.getParcelable("success_msg");
                    String result = res.getData();
                    // An empty success reply posts nothing beyond 65593, so the fragment gets no
                    // value.
                    if (!TextUtils.isEmpty(result)) {
                        // Only the alarm switch value is read out of the device property JSON that
                        // the reply holds.
                        int value = new Gson().fromJson(result, AliyunDevicePropertyBean.class).getAlarmSwitch().getValue();
                        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 1048661, 0, 0, value));
                    }
                } else {
                    AlarmPushItemSwitchViewModel.showError(bundle.get("error_msg"));
                }
                break;
            case 1048662://设置报警开关
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // A successful write posts no value back; only the toast reports it.
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                } else {
                    AlarmPushItemSwitchViewModel.showError(bundle.get("error_msg"));
                }
                break;
        }
    }

    public void getAlarmSwitchValue(String iotId) {
        DeviceListController.getInstance().getAlarmSwitchValue(iotId, this);
        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65592, 1048661, 0));
    }

    /**
     * The value is passed on as given. The 65592 carries 1048662, the code CallBack then answers
     * with 65593.
     */
    public void setAlarmSwitchValue(String iotId, int value) {
        DeviceListController.getInstance().setAlarmSwitchValue(iotId, value, this);
        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65592, 1048662, 0));
    }

    /**
     * Nothing is held for the view, so there is nothing to clear.
     */
    @Override
    public void clearDataFor0nDestroyView() {
    }
}
