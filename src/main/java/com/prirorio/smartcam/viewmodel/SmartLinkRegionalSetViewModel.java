/*
 * Reads and saves the detection area for a smart alarm type on a device, through the "DetectArea"
 * service of DeviceListController.aliyunService. getArea sends Method 1 with an AlarmType derived
 * from a BaesType; setSave sends caller-built params unchanged. Each accepted request posts 65592
 * with its code to "MainAcitivty", and CallBack first posts 65593 with the same code when the
 * reply arrives. A successful read forwards the area Parcelable to "SmartLinkRegionalSet", a
 * successful save shows a toast, and any failure shows an error toast.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.AliyunErrorInfoUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.viewhelp.DevcieBaseInfoFragmentHelp;

import org.json.JSONException;
import org.json.JSONObject;

public class SmartLinkRegionalSetViewModel extends BaseFragmentViewModel implements HttpResultCallBack{
    /**
     * No fields are held, so there is nothing to clear.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }

    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject parcelableData = (ParcelablePoolObject)msg.obj;
        Bundle bundle = parcelableData.getData();
        Object error;
        AliyunIoTResponse response;
        switch (msg.what) {
            case 20742://获取区域
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty",Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    Parcelable areaBean = bundle.getParcelable("success_msg");
                    // The area is forwarded as an untyped Parcelable, so the receiver casts it to
                    // the type it expects.
                    LiveDataBusController.getInstance().sendBusMessage("SmartLinkRegionalSet",Message.obtain(null, msg.what, msg.arg1, 0,areaBean));
                } else {
                    // A String error is shown directly; otherwise it is an AliyunIoTResponse, and
                    // its code is mapped to text.
                    error = bundle.get("error_msg");
                    if (error instanceof String) {
                        String strdata = (String) error;
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), strdata);
                    } else {
                        response = (AliyunIoTResponse) error;
                        String errorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(response.getCode());
                        // If the code maps to null or "", the response's localized message is
                        // shown instead.
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), TextUtils.isEmpty(errorInfo) ? response.getLocalizedMsg() : errorInfo);
                    }
                }
                break;
            case 20749://保存区域
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty",Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // A save reply carries no data, so only a confirmation toast is shown.
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getString(R.string.SET_SUCCESS));
                } else {
                    error = bundle.get("error_msg");
                    if (error instanceof String) {
                        String strdata = (String) error;
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), strdata);
                    } else {
                        response = (AliyunIoTResponse) error;
                        String errorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(response.getCode());
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), TextUtils.isEmpty(errorInfo) ? response.getLocalizedMsg() : errorInfo);
                    }
                }
                break;

        }
    }

    /**
     * Uses the same table as SmartLinkConfigViewModel.getAlarmType (smart_videohide 2 through
     * smart_persondetect 9, anything else 1); keep the two in step when a type is added.
     */
    private int getAlarmType(DevcieBaseInfoFragmentHelp.BaesType baesType) {
        int alarmtype = 1;
        if (baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_videohide) {
            alarmtype = 2;
        } else if (baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_regionalinvasion) {
            alarmtype = 3;
        } else if (baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_detectwire) {
            alarmtype = 4;
        } else if (baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_personstaying) {
            alarmtype = 5;
        } else if (baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_detectabsent) {
            alarmtype = 6;
        } else if (baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_parkingviolation) {
            alarmtype = 7;
        } else if (baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_retrograde) {
            alarmtype = 8;
        } else if (baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_persondetect) {
            alarmtype = 9;
        }
        return alarmtype;
    }

    /**
     * 获取区域
     * @param baesType 类型
     * @param bean 设备信息
     */
    public void getArea(DevcieBaseInfoFragmentHelp.BaesType baesType , DeviceInfoBean bean ) {
        JSONObject params = new JSONObject();
        try {
            // Method 1 reads the stored area; the save path sends whatever Method the caller puts
            // in params.
            params.put("Method", 1);
            params.put("AlarmType", getAlarmType(baesType));
            // The device id comes from bean.getDeviceId(), and 65592 is posted only if
            // aliyunService accepts the request.
            if (DeviceListController.getInstance().aliyunService(20742, bean.getDeviceId(), "DetectArea", params, this))
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20742, 0));
        }catch (JSONException e) {
            // On a JSONException nothing is sent.
            e.printStackTrace();
        }
    }

    /**
     * 区域保存
     * @param bean 设备信息
     * @param params 区域数据
     */
    public void setSave(DeviceInfoBean bean, JSONObject params){
        // Reads the deviceId field directly rather than through the getter; the reply arrives as
        // case 20749.
        if (DeviceListController.getInstance().aliyunService(20749, bean.deviceId,"DetectArea", params, this))
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20749, 0));
    }
}
