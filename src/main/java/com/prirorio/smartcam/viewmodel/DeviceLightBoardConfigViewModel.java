/*
 * Builds light-setting requests as JSON parameters and sends them all through send. send hands
 * each one to DeviceListController.aliyunService with this object as the callback, and posts 65592
 * with the request code only when the controller accepts it. CallBack posts 65593 for every reply.
 * For reads it then forwards the result bean with arg1 0, or with arg1 1 and no bean; writes end
 * with a success or failure toast. The transparent-channel calls wrap the caller's payload in a
 * TransControlv2 envelope, except setWifiLightConfig, which sends the caller's JSON as the whole
 * parameter object.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.LightConfigResultBean;
import com.prirorio.smartcam.bean.OSDPayloadBean;
import com.prirorio.smartcam.bean.WifiLightConfigResultBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Light settings of a device. IPC and NVR devices use the "LightConfig" service (read 65641,
 * write 65648); Wi-Fi devices and NVR channels use "frmIotLightCfg" on the transparent channel
 * (read 20568 / 20632, write 20569 / 20633). Read results go to the light board screen.
 */
public class DeviceLightBoardConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * This is the bus key for every message posted here.
     */
    private static final String TAG = "LightingConfigFragment";

    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        // Here 65593 goes out before the switch, so a reply with any code closes its 65592, even
        // one the switch does not handle.
        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65593, msg.what, 0));
        switch (msg.what) {
            case 65641:
                if (msg.arg1 == 0) {
                    LightConfigResultBean bean = bundle.getParcelable("success_msg");
                    // arg1 is 1 also when the success bundle holds no bean, so arg1 alone tells
                    // the screen whether a bean came.
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65641, bean == null ? 1 : 0, 0, bean));
                } else {
                    AlarmPushItemSwitchViewModel.showError(bundle.get("error_msg"));
                    // A failure is toasted and also posted with no bean, so the 65641 reader gets
                    // an answer in every case.
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65641, 1, 0));
                }
                break;
            case 20568:
            case 20632:
                if (msg.arg1 == 0) {
                    WifiLightConfigResultBean bean = bundle.getParcelable("success_msg");
                    // The reply is posted under the code it arrived with, so readers of 20568 and
                    // 20632 stay apart.
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, msg.what, bean == null ? 1 : 0, 0, bean));
                } else {
                    AlarmPushItemSwitchViewModel.showError(bundle.get("error_msg"));
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, msg.what, 1, 0));
                }
                break;
            case 65648:
                if (msg.arg1 == 0) {
                    // The LightConfig write counts as done when the request succeeds; the reply
                    // body is not read.
                    showSetResult(true);
                } else {
                    AlarmPushItemSwitchViewModel.showError(bundle.get("error_msg"));
                }
                break;
            case 20569:
            case 20633:
                if (msg.arg1 == 0) {
                    OSDPayloadBean payloadBean = bundle.getParcelable("success_msg");
                    // A transparent-channel write also needs the device's own result: it succeeds
                    // only when the payload result is 0. A missing payload, a missing result or
                    // any other value, such as 2, toasts set_failed.
                    showSetResult(payloadBean != null && payloadBean.getResult() != null && payloadBean.getResult() == 0);
                } else {
                    AlarmPushItemSwitchViewModel.showError(bundle.get("error_msg"));
                }
                break;
        }
    }

    private void showSetResult(boolean success) {
        // Only a toast is shown here; nothing is posted to the screen.
        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(success ? R.string.SET_SUCCESS : R.string.set_failed));
    }

    /**
     * Reads the light settings with the given method (1 reads).
     */
    public void lightConfig(String iotId, int method) {
        JSONObject requestJsonObj = new JSONObject();
        try {
            requestJsonObj.put("Method", method);
            // If building the object throws, only a stack trace is printed: nothing is sent and no
            // 65592 goes out.
            send(65641, iotId, "LightConfig", requestJsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void LightConfigSet(String iotId, int method, String lightType, int icrLightMode, int icrLightAue, LightConfigResultBean.DayNightMode dayNightMode) {
        JSONObject requestJsonObj = new JSONObject();
        try {
            requestJsonObj.put("Method", method);
            requestJsonObj.put("LightType", lightType);
            requestJsonObj.put("IcrLightMode", icrLightMode);
            requestJsonObj.put("IcrLightAue", icrLightAue);
            // DayNightMode is turned into JSON by Gson and parsed back, so it nests as an object
            // with Gson's field names, not as a string.
            requestJsonObj.put("DayNightMode", new JSONObject(new Gson().toJson(dayNightMode)));
            send(65648, iotId, "LightConfig", requestJsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // message is the inner payload; it is wrapped for path on the transparent channel.
    public void getWifiLightConfig(String iotId, String path, String message, int messageLen, int what) {
        transControl(iotId, path, message, messageLen, what);
    }

    // message already is the whole TransControlv2 request built by the screen.
    public void setWifiLightConfig(String iotId, String path, String message, int messageLen, int what) {
        try {
            // message must parse as a JSON object; otherwise the exception is printed and nothing
            // is sent.
            send(what, iotId, "TransControlv2", new JSONObject(message));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller's what becomes the reply code; CallBack handles 20632 as a read result.
     */
    public void getNvrWifiLightConfig(String iotId, String path, String message, int messageLen, int what) {
        transControl(iotId, path, message, messageLen, what);
    }

    /**
     * This uses the same envelope as the reads; CallBack handles 20633 as a write and checks the
     * payload result.
     */
    public void setNvrWifiLightConfig(String iotId, String path, String message, int messageLen, int what) {
        transControl(iotId, path, message, messageLen, what);
    }

    private void transControl(String iotId, String path, String message, int messageLen, int what) {
        JSONObject param = new JSONObject();
        try {
            // TransType, Opt and PayloadType are fixed. PayloadLen is taken as the caller gives it
            // and is not computed from message.
            param.put("TransType", 1);
            param.put("Opt", 1);
            param.put("TransUrl", path);
            param.put("PayloadType", 0);
            param.put("PayloadLen", messageLen);
            param.put("Payload", message);
            send(what, iotId, "TransControlv2", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void send(int what, String iotId, String service, JSONObject params) {
        // When aliyunService returns false, nothing is posted to the screen.
        if (DeviceListController.getInstance().aliyunService(what, iotId, service, params, this)) {
            LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65592, what, 0));
        }
    }

    /**
     * Nothing is held for the view, so there is nothing to clear.
     */
    @Override
    public void clearDataFor0nDestroyView() {
    }
}
