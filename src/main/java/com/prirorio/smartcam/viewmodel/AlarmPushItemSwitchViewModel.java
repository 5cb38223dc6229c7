/*
 * Starts push-setting reads and writes through DeviceListController with this object as the
 * callback, and posts 65592 to the bus with the request code when each one starts. CallBack later
 * gets the reply, posts 65593 with the same code, and then forwards the parsed settings or shows a
 * toast. No state is kept between calls. The other view models of this package use the static
 * showError for their own failures.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunIoTRequest;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DevicePushSetBean;
import com.prirorio.smartcam.bean.PushSetBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads and saves the per-event push switches of a device. The fetched settings go to
 * "AlarmPushItemSwitchFragment" as 65612.
 */
public class AlarmPushItemSwitchViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * This is used as the LiveDataBus key, not as a log tag, and every message posted here goes to
     * it.
     */
    private static final String TAG = "AlarmPushItemSwitchFragment";

    @Override
    public void CallBack(Message msg) {
        // msg.obj is a pooled ParcelablePoolObject whose bundle holds the reply. When arg1 is 0 it
        // is under "success_msg", otherwise under "error_msg".
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 65611://获取推送设置
                // This pairs with the 65592 that getPushSet posts. It goes out before the arg1
                // check, so a failed request is closed as well.
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65612, 0, 0, parsePushSet(bundle)));
                } else {
                    showError(bundle.get("error_msg"));
                }
                break;
            case 65613://设置推送开关
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // A successful write only shows a toast and posts nothing more, so the
                    // fragment gets no settings back.
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                } else {
                    showError(bundle.get("error_msg"));
                }
                break;
        }
    }

    /**
     * Builds the push settings of a successful 65611 reply: the events of the JSON array keyed by
     * event name (a later duplicate replaces an earlier one), for the device of the request.
     */
    static DevicePushSetBean parsePushSet(Bundle bundle) {
        AliyunIoTResponse res = bundle.getParcelable("success_msg");
        AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
        // The device id comes from the params of the request that produced this reply. The reply
        // data is only read for the event list.
        String iotId = (String) request.getParams().get("iotId");
        Map<String, PushSetBean> pushSetBeanMap = new HashMap<>();
        String result = res.getData();
        // Empty data, or a JSON value that is not an array, leaves the map empty. A bean is still
        // returned, with no events, rather than null.
        if (!TextUtils.isEmpty(result)) {
            JsonElement obj = JsonParser.parseString(result);
            if (obj.isJsonArray()) {
                Gson gson = new Gson();
                JsonArray array = obj.getAsJsonArray();
                for (JsonElement element : array) {
                    PushSetBean pushSetBean = gson.fromJson(element, PushSetBean.class);
                    pushSetBeanMap.put(pushSetBean.getEventName(), pushSetBean);
                }
            }
        }
        DevicePushSetBean devicePushSetBean = new DevicePushSetBean();
        devicePushSetBean.setChannelIotid(iotId);
        DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
        // The channel name is the nickname if set, otherwise the device name, and "" when the
        // controller has no such device. For example, nickname "" with name "cam1" gives "cam1".
        devicePushSetBean.setChannelName(deviceInfoBean == null ? "" : TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName());
        devicePushSetBean.setPown(pushSetBeanMap);
        return devicePushSetBean;
    }

    /**
     * A String error is toasted as it is, and an AliyunIoTResponse through the toast helper's
     * Aliyun form. Null or any other type shows nothing.
     */
    static void showError(Object error) {
        if (error instanceof String) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error);
        } else if (error instanceof AliyunIoTResponse) {
            ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) error);
        }
    }

    /**
     * The 65592 message carries 65611 in arg1, which is the code the reply arrives under in
     * CallBack.
     */
    public void getPushSet(String iotId) {
        DeviceListController.getInstance().getPushSet(iotId, this);
        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65592, 65611, 0));
    }

    public void setPushSet(String iotId, DevicePushSetBean devicePushSetBean) {
        // The bean is changed in place: its channel id becomes iotId before it is sent, whatever
        // it held before.
        devicePushSetBean.setChannelIotid(iotId);
        DeviceListController.getInstance().setPushSet(devicePushSetBean, this);
        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65592, 65613, 0));
    }

    /**
     * Nothing is held for the view, so there is nothing to clear, and cancleHttp has no effect
     * here.
     */
    @Override
    public void clearDataFor0nDestroyView() {
    }
}
