/*
 * Builds TransControlv2 requests against the device's "frmOneKeyDriveCfg" endpoint to read or
 * write the one-key drive settings, then turns the replies that reach CallBack into toasts and bus
 * messages for the "DriveSetFragment" tag. getDriveSetBean and setDriveSetBean both go through
 * sendDriveCfg, which wraps a typed inner payload in a transport envelope and registers this
 * object as the reply callback. The request code chosen there (65713 or 65714) therefore comes
 * back as the msg.what that CallBack switches on. Each request posts 65592 with that code in arg1
 * once handed off, and each reply first posts 65593 with the same code, followed by an outcome
 * message whose arg1 is 0 on success and 1 on failure.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DriveSetBean;
import com.prirorio.smartcam.bean.OSDPayloadBean;
import com.prirorio.smartcam.bean.TransControlV2Bean;
import com.prirorio.smartcam.bean.TransControlV2DataBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads (65713) and writes (65714) the one-key drive configuration through "frmOneKeyDriveCfg".
 * Results go to "DriveSetFragment".
 */
public class DriveSetViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    private static final String TAG = "DriveSetFragment";

    @Override
    public void CallBack(Message msg) {
        // The reply object must be a ParcelablePoolObject; its bundle carries "success_msg" or
        // "error_msg" depending on msg.arg1.
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 65713://获取驾驶行为配置
                // 65593 goes out before the outcome on both paths, with the request code in arg1
                // so the fragment can tell which request finished.
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65593, 65713, 0));
                // arg1 0 means the transport call succeeded; any other value is a request error.
                if (msg.arg1 == 0) {
                    DriveSetBean driveSetBean = bundle.getParcelable("success_msg");
                    if (driveSetBean != null) {
                        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65713, 0, 0, driveSetBean));
                    } else {
                        // A successful call with no parsed bean is still reported as failure (arg1
                        // 1), together with a data-error toast.
                        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65713, 1, 0));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                } else {
                    // The error toast is skipped when no AliyunIoTResponse is attached, but the
                    // failure message is sent either way.
                    AliyunIoTResponse error = bundle.getParcelable("error_msg");
                    if (error != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                    }
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65713, 1, 0));
                }
                break;
            case 65714://设置驾驶行为配置
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65593, 65714, 0));
                if (msg.arg1 == 0) {
                    // The request can succeed while the device rejects the setting with a non-zero
                    // result.
                    OSDPayloadBean osdPayloadBean = bundle.getParcelable("success_msg");
                    // A missing payload, a missing result and any non-zero result all count as
                    // failure; only a result of exactly 0 reports success.
                    if (osdPayloadBean == null || osdPayloadBean.getResult() == null || osdPayloadBean.getResult() != 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65714, 1, 0));
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65714, 0, 0));
                    }
                } else {
                    // Errors on the write path go through AlarmPushItemSwitchViewModel.showError
                    // with the raw bundle value, whatever its type.
                    AlarmPushItemSwitchViewModel.showError(bundle.get("error_msg"));
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65714, 1, 0));
                }
                break;
        }
    }

    public void getDriveSetBean(DeviceInfoBean deviceInfoBean) {
        // Type 0 reads the configuration.
        sendDriveCfg(65713, deviceInfoBean, 0, new JsonObject());
    }

    public void setDriveSetBean(DriveSetBean driveSetBean, DeviceInfoBean deviceInfoBean) {
        // Type 1 writes; the bean is nested as a JSON object inside the payload.
        sendDriveCfg(65714, deviceInfoBean, 1, new Gson().toJsonTree(driveSetBean).getAsJsonObject());
    }

    /**
     * what is both the reply code and the code echoed in the 65592 message; type picks read (0) or
     * write (1) inside the inner payload, and data is embedded as a JSON object rather than as a
     * string.
     */
    private void sendDriveCfg(int what, DeviceInfoBean deviceInfoBean, int type, JsonObject data) {
        TransControlV2DataBean dataBean = new TransControlV2DataBean();
        dataBean.setCh(1);
        dataBean.setDev(1);
        dataBean.setType(type);
        dataBean.setData(data);
        // The inner bean is serialized first because the envelope carries it as a string and needs
        // its length.
        String payload = new Gson().toJson(dataBean);
        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);
        // PayloadLen is payload.length(), the char count of the serialized inner JSON, so a
        // 40-char payload gives 40.
        transControlV2Bean.setPayloadLen(payload.length());
        transControlV2Bean.setPayload(payload);
        transControlV2Bean.setTransUrl("frmOneKeyDriveCfg");
        try {
            // aliyunService is given an org.json JSONObject, so the Gson output is parsed again; a
            // JSONException skips both the request and the 65592 message.
            JSONObject object = new JSONObject(new Gson().toJson(transControlV2Bean));
            // deviceInfoBean must be non-null; its device id addresses the call, and this instance
            // receives the reply in CallBack.
            DeviceListController.getInstance().aliyunService(what, deviceInfoBean.getDeviceId(), "TransControlv2", object, this);
            // Posted whatever aliyunService returns, since its return value is not checked here.
            LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65592, what, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearDataFor0nDestroyView() {
    }
}
