/*
 * Reads and sets a device's microphone volume, and also sends TransControlv2 requests built by the
 * caller, all through DeviceListController with this object as the callback. Volume requests wrap
 * a TransControlV2DataBean (channel 1, dev 1, type 0 to read or 1 to set) as a JSON string inside
 * a TransControlV2Bean addressed to frmAudioPara, under request codes 65709 and 65710. Each
 * request posts 65592 with its code to the DeviceSoundConfigFragment channel, and CallBack posts
 * 65593 with the same code before acting on the reply. CallBack handles only 65709 and 65710
 * replies.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.MicrophoneVolumeBean;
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
 * 获取和设置麦克风音量的ViewModel
 */
public class DeviceSoundConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * arg1 0 marks success and selects "success_msg"; any other value selects "error_msg".
     */
    @Override
    public void CallBack(Message msg) {
        // The reply bundle is carried inside the ParcelablePoolObject held in msg.obj.
        ParcelablePoolObject data = (ParcelablePoolObject) msg.obj;

        Bundle bundle = data.getData();
        switch (msg.what) {
            case 65709://获取麦克风音量
                LiveDataBusController.getInstance().sendBusMessage("DeviceSoundConfigFragment", Message.obtain(null, 65593, 65709, 0));
                // Every outcome sends a 65709 message to the fragment: arg1 0 with the
                // MicrophoneVolumeBean as obj, or arg1 1 with no obj when the bean is missing or
                // the request failed.
                if (msg.arg1 == 0) {
                    MicrophoneVolumeBean microphoneVolumeBean = bundle.getParcelable("success_msg");
                    if (microphoneVolumeBean != null) {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSoundConfigFragment", Message.obtain(null, 65709, 0, 0, microphoneVolumeBean));
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSoundConfigFragment", Message.obtain(null, 65709, 1, 0));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.failed_get_sound_configuration_information));
                    }
                } else {
                    // The error toast needs a non-null AliyunIoTResponse, but the 65709 result
                    // with arg1 1 is posted either way.
                    AliyunIoTResponse response = bundle.getParcelable("error_msg");
                    if(response != null) ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(),response);
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSoundConfigFragment", Message.obtain(null, 65709, 1, 0));
                }
                break;
            case 65710://设置麦克风音量
                LiveDataBusController.getInstance().sendBusMessage("DeviceSoundConfigFragment", Message.obtain(null, 65593, 65710, 0));
                if (msg.arg1 == 0) {
                    // A result of 0 counts as success, and only then is the reply code forwarded
                    // with its arg1 and arg2.
                    OSDPayloadBean payloadBean = bundle.getParcelable("success_msg");
                    if(payloadBean.getResult().intValue() != 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSoundConfigFragment", Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                    }
                } else {
                    // A String error is shown as text; anything else goes to the Aliyun error
                    // toast as an AliyunIoTResponse.
                    Object errorObj = bundle.get("error_msg");
                    if(errorObj instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) errorObj);
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(),(AliyunIoTResponse)errorObj);
                    }
                }
                break;
        }
    }

    /**
     * 获取麦克风音量
     *
     * @param iotId 设备id
     */
    public void getMicrophoneVolume(String iotId) {
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);//序号
        transControlV2DataBean.setDev(1);//表示audio
        transControlV2DataBean.setType(0);//表示获取
        // A read sends an empty Data object.
        transControlV2DataBean.setData(new JsonObject());

        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);
        Gson gson = new Gson();
        String transControlV2DataJson = gson.toJson(transControlV2DataBean);
        // PayloadLen is the character count of the serialized data bean, so a 40-character string
        // gives PayloadLen 40; for ASCII JSON this equals the byte count.
        transControlV2Bean.setPayloadLen(transControlV2DataJson.length());
        transControlV2Bean.setPayload(transControlV2DataJson);
        transControlV2Bean.setTransUrl("frmAudioPara");
        // The whole bean is serialized with Gson and reparsed into an org.json JSONObject, the
        // type that aliyunService accepts.
        String requestDataJson = gson.toJson(transControlV2Bean);
        JSONObject requestJsonObj = null;
        try {
            requestJsonObj = new JSONObject(requestDataJson);
            // Replies return to CallBack under 65709.
            DeviceListController.getInstance().aliyunService(65709, iotId, "TransControlv2", requestJsonObj, DeviceSoundConfigViewModel.this);
            // Posted only after aliyunService returns; a JSONException skips both.
            LiveDataBusController.getInstance().sendBusMessage("DeviceSoundConfigFragment", Message.obtain(null, 65592, 65709, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置OSD（NVR）
     *
     * @param iotId      设备id
     * @param transUrl   固件功能名称
     * @param payload    参数序列化后的json对象
     * @param payloadLen 参数json对象长度
     * @param deviceType 请求码
     */
    public void setOSDConfigForNvr(String iotId, String transUrl, String payload, int payloadLen, int deviceType) {
        // Unlike the volume methods, the caller supplies transUrl, payload and payloadLen
        // ready-made, and PayloadLen is not recomputed here.
        JSONObject requestJsonObj = new JSONObject();
        try {
            requestJsonObj.put("TransType", 1);
            requestJsonObj.put("Opt", 1);
            requestJsonObj.put("TransUrl", transUrl);
            requestJsonObj.put("PayloadType", 0);
            requestJsonObj.put("PayloadLen", payloadLen);
            requestJsonObj.put("Payload", payload);

            // The reply comes back under deviceType, and CallBack handles replies only for 65709
            // and 65710.
            DeviceListController.getInstance().aliyunService(deviceType, iotId, "TransControlv2", requestJsonObj, DeviceSoundConfigViewModel.this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSoundConfigFragment", Message.obtain(null, 65592, deviceType, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取OSD（NVR）
     *
     * @param iotId      设备id
     * @param transUrl   固件功能名称
     * @param payload    参数序列化后的json对象
     * @param payloadLen 参数json对象长度
     * @param deviceType 请求码
     */
    public void getOSDConfigForNvr(String iotId, String transUrl, String payload, int payloadLen, int deviceType) {
        // Builds the same request as setOSDConfigForNvr, including Opt 1; the two differ only in
        // what the caller passes.
        JSONObject requestJsonObj = new JSONObject();
        try {
            requestJsonObj.put("TransType", 1);
            requestJsonObj.put("Opt", 1);
            requestJsonObj.put("TransUrl", transUrl);
            requestJsonObj.put("PayloadType", 0);
            requestJsonObj.put("PayloadLen", payloadLen);
            requestJsonObj.put("Payload", payload);

            DeviceListController.getInstance().aliyunService(deviceType, iotId, "TransControlv2", requestJsonObj, DeviceSoundConfigViewModel.this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSoundConfigFragment", Message.obtain(null, 65592, deviceType, 0));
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

    /**
     * 设置麦克风音量
     *
     * @param iotId            设备id
     * @param microphoneVolume 麦克风音量
     */
    public void setMicrophoneVolume(String iotId, MicrophoneVolumeBean microphoneVolume) {
        TransControlV2DataBean transControlV2DataBean = new TransControlV2DataBean();
        transControlV2DataBean.setCh(1);//序号
        transControlV2DataBean.setDev(1);//表示audio
        transControlV2DataBean.setType(1);//表示设置
        // microphoneVolume must be non-null: toJsonTree of null yields a JSON null, and
        // getAsJsonObject then throws IllegalStateException, which the JSONException handler below
        // does not catch.
        transControlV2DataBean.setData(new Gson().toJsonTree(microphoneVolume).getAsJsonObject());

        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);
        Gson gson = new Gson();
        String transControlV2DataJson = gson.toJson(transControlV2DataBean);
        // Same length rule as getMicrophoneVolume, now measured over the filled-in Data.
        transControlV2Bean.setPayloadLen(transControlV2DataJson.length());
        transControlV2Bean.setPayload(transControlV2DataJson);
        transControlV2Bean.setTransUrl("frmAudioPara");
        String requestDataJson = gson.toJson(transControlV2Bean);
        JSONObject requestJsonObj = null;
        try {
            requestJsonObj = new JSONObject(requestDataJson);
            // Replies return under 65710, where CallBack checks for result 0.
            DeviceListController.getInstance().aliyunService(65710, iotId, "TransControlv2", requestJsonObj, DeviceSoundConfigViewModel.this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSoundConfigFragment", Message.obtain(null, 65592, 65710, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
