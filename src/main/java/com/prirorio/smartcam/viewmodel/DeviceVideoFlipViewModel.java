/*
 * Reads and sets a device's MinorMode value through the LightConfig service, with this object
 * receiving the replies. getFilp and setFilp send requests under codes 20576 and 20577 and post
 * 65592 with that code to the DeviceVideoFlipFragment channel. CallBack posts 65593 with the same
 * code before handling each reply. Read results go to the fragment as a MinorModeBean, while a set
 * only shows a toast.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.MinorModeBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceVideoFlipViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * arg1 0 selects the success path. Otherwise error_msg is read: a String is shown as is, and
     * any other value is treated as an AliyunIoTResponse.
     */
    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject data = (ParcelablePoolObject) msg.obj;

        Bundle bundle = data.getData();
        switch (msg.what) {
            case 20576://获取录像反转
                LiveDataBusController.getInstance().sendBusMessage("DeviceVideoFlipFragment", Message.obtain(null, 65593, 20576, 0));
                if (msg.arg1 == 0) {
                    MinorModeBean videoFlipInfo = bundle.getParcelable("success_msg");
                    // The bean from success_msg goes out as obj, with arg1 0.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceVideoFlipFragment", Message.obtain(null, 20576, msg.arg1, 0, videoFlipInfo));
                } else {
                    // On failure the fragment still gets a 20576 message, with the non-zero arg1
                    // and no obj, before the error toast.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceVideoFlipFragment", Message.obtain(null, 20576, msg.arg1, 0));
                    Object obj = bundle.get("error_msg");
                    if (obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) obj);
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) obj).getLocalizedMsg());
                    }
                }
                break;
            case 20577://设置录像反转
                LiveDataBusController.getInstance().sendBusMessage("DeviceVideoFlipFragment", Message.obtain(null, 65593, 20577, 0));
                if (msg.arg1 == 0) {
                    // A successful set only shows a toast; no 20577 result reaches the fragment
                    // besides the 65593 notice.
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                } else {
                    Object obj = bundle.get("error_msg");
                    if (obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) obj);
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) obj).getLocalizedMsg());
                    }
                }
                break;
        }
    }

    /**
     * 获取录像反转
     *
     * @param iotId 设备id
     */
    public void getFilp(String iotId, int method) {
        JSONObject requestJsonObj = new JSONObject();
        try {
            // Method is passed through from the caller, whereas setFilp fixes it at 2 and adds
            // MinorMode.
            requestJsonObj.put("Method", method);
            DeviceListController.getInstance().aliyunService(20576, iotId, "LightConfig", requestJsonObj, DeviceVideoFlipViewModel.this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceVideoFlipFragment", Message.obtain(null, 65592, 20576, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置录像翻转
     *
     * @param iotId 设备id
     */
    public void setFilp(String iotId, int disponible) {
        JSONObject requestJsonObj = new JSONObject();
        try {
            requestJsonObj.put("Method", 2);
            // MinorMode carries the disponible value unchanged.
            requestJsonObj.put("MinorMode", disponible);
            // The reply comes back to CallBack under 20577.
            DeviceListController.getInstance().aliyunService(20577, iotId, "LightConfig", requestJsonObj, DeviceVideoFlipViewModel.this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceVideoFlipFragment", Message.obtain(null, 65592, 20577, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Nothing to release, because the class holds no fields.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }
}
