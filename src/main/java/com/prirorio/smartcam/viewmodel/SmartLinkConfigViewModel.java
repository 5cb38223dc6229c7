/*
 * Reads and writes a device's alarm linkage configuration, and sets its audio prompt, through
 * DeviceListController.aliyunService, passing itself as the result callback. getLinkInfo and
 * setLinkInfo build an "AlarmLinkCfg" payload from a Method (1 to read, 2 to write), an AlarmType
 * derived from a BaesType and a LinkType derived from an int type; setAudition sends caller-built
 * params to "AudioSpeech". Each accepted request posts a 65592 message carrying its request code
 * to "MainAcitivty", and CallBack posts 65593 with the same code when the reply arrives. Only a
 * successful read is forwarded, to "SmartLinkConfigFragment"; successful writes show a toast, and
 * failures show an error toast.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.LinkBaseConfigBean;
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

public class SmartLinkConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack{

    /**
     * The class holds no fields, so there is nothing to release when the view is destroyed.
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
            case 20738://获取联动信息
                // Posted before the outcome is checked, so the 65592 message from getLinkInfo is
                // answered on success and on failure alike.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty",Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    LinkBaseConfigBean linkBaseConfigBean = bundle.getParcelable("success_msg");
                    // Forwards the parsed LinkBaseConfigBean as obj, with what 20738 and arg1 0,
                    // so the fragment can tell this reply from others on its channel.
                    LiveDataBusController.getInstance().sendBusMessage("SmartLinkConfigFragment",Message.obtain(null, msg.what, msg.arg1, 0,linkBaseConfigBean));
                } else {
                    // error_msg is either a plain String, shown as it is, or an AliyunIoTResponse
                    // whose code is mapped to a message.
                    error = bundle.get("error_msg");
                    if (error instanceof String) {
                        String strdata = (String) error;
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), strdata);
                    } else {
                        response = (AliyunIoTResponse) error;
                        String errorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(response.getCode());
                        // TextUtils.isEmpty treats null and "" alike, so a code with no mapped
                        // text falls back to the response's localized message.
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), TextUtils.isEmpty(errorInfo) ? response.getLocalizedMsg() : errorInfo);
                    }
                }
                break;
            case 20744://对联动信息进行设置
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty",Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // A successful write carries no payload, so only a confirmation toast is shown
                    // and the fragment is not refreshed.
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
            case 20748://对音频进行设置
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty",Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // The audio reply uses the generic success string rather than SET_SUCCESS.
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getString(R.string.success));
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
     * Maps 1 and 2 to themselves and every other value to 3; for example 0 gives 3 and 7 gives 3.
     * setLinkInfo's else branch splits the same way.
     */
    private int getLinkType(int type) {
        int types = 3;
        switch (type) {
            case 1:
                types = 1;
                break;
            case 2:
                types = 2;
                break;
        }
        return types;
    }

    /**
     * Gives 2 through 9 to the listed smart detection types in order, and 1 to any other value,
     * null included; for example smart_detectwire gives 4 and smart_persondetect gives 9.
     */
    public int getAlarmType(DevcieBaseInfoFragmentHelp.BaesType baesType) {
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
     * 联动消息获取
     * @param deviceId 设备标示
     * @param baesType 类型
     * @param type 联动类型
     */
    public void getLinkInfo(String deviceId,DevcieBaseInfoFragmentHelp.BaesType baesType,int type){
        JSONObject params = new JSONObject();
            try {
                // Method 1 reads the configuration; setLinkInfo sends 2 to the same service.
                params.put("Method", 1);
                params.put("AlarmType", getAlarmType(baesType));
                params.put("LinkType", getLinkType(type));
                // The 65592 message is posted only when aliyunService returns true, so each one
                // has a reply that CallBack can answer with 65593.
                if (DeviceListController.getInstance().aliyunService(20738, deviceId,"AlarmLinkCfg", params, this))
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20738, 0));
            } catch (JSONException e) {
                // On a JSONException neither the request nor the 65592 message is sent.
                e.printStackTrace();
            }
    }

    /**
     * 设置提示音
     * @param deviceId 设备标示
     * @param params 数据
     */
    public void setAudition(String deviceId , JSONObject params){
        // params go out unchanged; the reply is handled by case 20748 in CallBack.
        if (DeviceListController.getInstance().aliyunService(20748, deviceId,"AudioSpeech", params, this))
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20748, 0));
    }

    /**
     * 联动消息设置
     * @param deviceId 设备标示
     * @param baesType 类型
     * @param type 联动类型
     * @param bean 数据
     */
    public void setLinkInfo(String deviceId,DevcieBaseInfoFragmentHelp.BaesType baesType,int type,LinkBaseConfigBean bean){
        JSONObject params = new JSONObject();
        try {
            // Runs on the bean before toJSONObject serializes it below.
            bean.assembleArray1();
            params.put("Method", 2);
            params.put("AlarmType", getAlarmType(baesType));
            params.put("LinkType", getLinkType(type));
            // The section key follows the type. Type 1 sends LinkType 1 under AudioCfg, type 2
            // sends LinkType 2 under LightCfg, and any other value, for example 0, sends LinkType
            // 3 under LinkageCfg.
            if(type == 1) {
                params.put("AudioCfg", bean.toJSONObject());

            }else if(type == 2){
                params.put("LightCfg", bean.toJSONObject());

            }else{
                params.put("LinkageCfg", bean.toJSONObject());
            }
            // Code 20744 routes the reply to the write branch in CallBack, which toasts
            // SET_SUCCESS on success.
            if (DeviceListController.getInstance().aliyunService(20744, deviceId,"AlarmLinkCfg", params, this))
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty",Message.obtain(null, 65592, 20744, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
