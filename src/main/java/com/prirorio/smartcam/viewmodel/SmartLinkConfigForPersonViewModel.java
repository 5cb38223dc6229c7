/*
 * Reads and writes the linked actions for the person-detection alarm, and plays audio previews.
 * getLinkInfo (20745) and setLinkInfo (20746) both call the "AlarmLinkCfg" service with AlarmType
 * 9. Method 1 reads and Method 2 writes, and LinkType is taken from the caller's type. setAudition
 * sends request 20748 ("AudioSpeech"). Each accepted call sends a 65592 message to "MainAcitivty",
 * and CallBack answers it with a 65593 message carrying the same request code. Read results and
 * failures go to "SmartLinkConfigFragment". Other outcomes are shown as toasts.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.AudioCfgLinkConfigPersonBean;
import com.prirorio.smartcam.bean.LightCfgLinkConfigPersonBean;
import com.prirorio.smartcam.bean.LinkBasePersonConfigBean;
import com.prirorio.smartcam.bean.LinkageCfgLinkConfigPersonBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.AliyunErrorInfoUtils;
import com.prirorio.smartcam.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SmartLinkConfigForPersonViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    @Override
    public void CallBack(Message msg) {
        // msg.obj must be a ParcelablePoolObject. It is unwrapped before the request code is
        // checked.
        Bundle data = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what){
            case 20745:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20745, 0));
                if (msg.arg1 == 0) {
                    LinkBasePersonConfigBean linkBasePersonConfigBean = data.getParcelable("success_msg");
                    // On success the fragment gets the LinkBasePersonConfigBean read from
                    // "success_msg" as obj.
                    LiveDataBusController.getInstance().sendBusMessage("SmartLinkConfigFragment", Message.obtain(null, msg.what, msg.arg1, 0, linkBasePersonConfigBean));
                } else {
                    Object lastSet = data.get("error_msg");
                    if(lastSet instanceof String){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String)lastSet);
                    }else {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) lastSet;
                        String errorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(aliyunIoTResponse.getCode());
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), TextUtils.isEmpty(errorInfo) ? aliyunIoTResponse.getLocalizedMsg() : errorInfo);
                    }
                    // After the error toast, the fragment is still notified, with a non-zero arg1
                    // and no obj. It can therefore tell a failed read apart from a success.
                    LiveDataBusController.getInstance().sendBusMessage("SmartLinkConfigFragment", Message.obtain(null, msg.what, msg.arg1, 0));
                }
                break;
            case 20746:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20746, 0));
                if (msg.arg1 == 0) {
                    // A successful write only shows a toast. The fragment is not notified.
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getString(R.string.SET_SUCCESS));
                } else {
                    Object lastSet = data.get("error_msg");
                    if(lastSet instanceof String){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String)lastSet);
                    }else {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) lastSet;
                        String errorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(aliyunIoTResponse.getCode());
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), TextUtils.isEmpty(errorInfo) ? aliyunIoTResponse.getLocalizedMsg() : errorInfo);
                    }
                }
                break;
            case 20748:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20748, 0));
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getString(R.string.success));
                } else {
                    Object lastSet = data.get("error_msg");
                    if(lastSet instanceof String){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String)lastSet);
                    }else {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) lastSet;
                        String errorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(aliyunIoTResponse.getCode());
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), TextUtils.isEmpty(errorInfo) ? aliyunIoTResponse.getLocalizedMsg() : errorInfo);
                    }
                }
                break;
        }
    }

    public void getLinkInfo(String deviceId, int type){
        JSONObject parm = new JSONObject();
        try {
            parm.put("Method", 1);
            // AlarmType is fixed at 9, the value getAlarmType in SmartConfigDetailedViewModel
            // gives for smart_persondetect.
            parm.put("AlarmType", 9);
            parm.put("LinkType", getLinkType(type));
            if (DeviceListController.getInstance().aliyunService(20745, deviceId,
                    "AlarmLinkCfg", parm, this)) {
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20745, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setLinkInfo(String deviceId, int type, LinkBasePersonConfigBean linkBasePersonConfigBean){
        JSONObject parm = new JSONObject();
        try {
            // assembleArray is called on the bean before any parameter is built.
            linkBasePersonConfigBean.assembleArray();
            parm.put("Method", 2);
            parm.put("AlarmType", 9);
            parm.put("LinkType", getLinkType(type));
            // type picks both LinkType and the config key, and the bean must be the matching
            // subclass. For example, type 2 needs a LightCfgLinkConfigPersonBean and sends
            // LinkType 2 with "LightCfg". A mismatched bean throws ClassCastException, which the
            // JSONException catch does not handle.
            if(type == 1){
                parm.put("AudioCfg", ((AudioCfgLinkConfigPersonBean)linkBasePersonConfigBean).toJSONObject());
            }else if(type == 2){
                parm.put("LightCfg", ((LightCfgLinkConfigPersonBean)linkBasePersonConfigBean).toJSONObject());
            }else{
                // Every type other than 1 or 2 lands here. For example, type 0 sends LinkType 3
                // with "LinkageCfg".
                parm.put("LinkageCfg", ((LinkageCfgLinkConfigPersonBean)linkBasePersonConfigBean).toJSONObject());
            }
            if (DeviceListController.getInstance().aliyunService(20746, deviceId,
                    "AlarmLinkCfg", parm, this)) {
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20746, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * 设置试听
     */
    public void setAudition(String deviceId, JSONObject jsonObject){
        // The JSON is sent unchanged, and there is no try/catch here. A 65592 start message
        // follows only if the call is accepted.
        if (DeviceListController.getInstance().aliyunService(20748, deviceId,
                "AudioSpeech", jsonObject, this)) {
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20748, 0));
        }
    }


    // 1 = audio, 2 = light, anything else = linkage
    private int getLinkType(int type){
        // The result is always 1, 2 or 3. For example, type 7 gives 3.
        int result = 1;
        if(type == 1)
            result = 1;
        else if(type == 2)
            result = 2;
        else
            result = 3;
        return result;
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }
}
