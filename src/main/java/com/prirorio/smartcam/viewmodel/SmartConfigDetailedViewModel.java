/*
 * Sends smart-alarm configuration requests for one device and turns each reply into on-screen
 * feedback. setAlarmCfg, getAlarmCfg and closeAllAlarm each build a JSON parameter object and pass
 * it to DeviceListController.aliyunService with a request code (20740, 20739 or 20752) and this
 * object as the callback. When a call is accepted, a 65592 message carrying that request code goes
 * to the "MainAcitivty" bus channel. When the reply reaches CallBack, a 65593 message with the
 * same code goes to that channel. Results then go to the "SmartConfigDetailedFragment" channel, or
 * are shown as a toast.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.GsonBuilder;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AlarmGeneralConfigBean;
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

public class SmartConfigDetailedViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    @Override
    public void CallBack(Message msg) {
        // msg.obj must be a ParcelablePoolObject. The cast runs before the switch, so it applies
        // to every message, including codes this switch ignores.
        Bundle data = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 20739:
                // Sent first, for both success and failure, so that every 65592 sent when a
                // request started is followed by a 65593 carrying the same request code in arg1.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                // arg1 == 0 marks success. Any other value is handled as a failure, with the
                // details under "error_msg".
                if (msg.arg1 == 0) {
                    AlarmGeneralConfigBean alarmGeneralConfigBean = data.getParcelable("success_msg");
                    // The fragment gets the same what and arg1, plus the parsed config bean as
                    // obj.
                    LiveDataBusController.getInstance().sendBusMessage("SmartConfigDetailedFragment", Message.obtain(null, msg.what, msg.arg1, 0, alarmGeneralConfigBean));
                } else {
                    // error_msg is expected to be either a plain String, shown as-is, or an
                    // AliyunIoTResponse. Any other type fails the cast below.
                    Object lastSet = data.get("error_msg");
                    if (lastSet instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) lastSet);
                    } else {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) lastSet;
                        String errorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(aliyunIoTResponse.getCode());
                        // Text mapped from the response code wins. If the mapping yields null or
                        // "", the response's localized message is shown instead.
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), TextUtils.isEmpty(errorInfo) ? aliyunIoTResponse.getLocalizedMsg() : errorInfo);
                    }
                }
                break;
            case 20740:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // A successful save only shows the SET_SUCCESS string. The fragment is not
                    // notified on this path.
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getString(R.string.SET_SUCCESS));
                } else {
                    Object lastSet = data.get("error_msg");
                    if (lastSet instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) lastSet);
                    } else {
                        // non-text errors are handed to the fragment
                        LiveDataBusController.getInstance().sendBusMessage("SmartConfigDetailedFragment", Message.obtain(null, msg.what, msg.arg1, 0, lastSet));
                    }
                }
                break;
            case 20752:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // A successful disable-all carries no payload. The fragment is sent only the
                    // code and arg1 == 0.
                    LiveDataBusController.getInstance().sendBusMessage("SmartConfigDetailedFragment", Message.obtain(null, msg.what, msg.arg1, 0));
                } else {
                    Object lastSet = data.get("error_msg");
                    if (lastSet instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) lastSet);
                    } else {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) lastSet;
                        String errorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(aliyunIoTResponse.getCode());
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), TextUtils.isEmpty(errorInfo) ? aliyunIoTResponse.getLocalizedMsg() : errorInfo);
                    }
                }
                break;
        }
    }

    /**
     *
     * @param deviceInfoBean
     * @param baesType
     *
     * 设置警告
     */
    public void setAlarmCfg(DeviceInfoBean deviceInfoBean , DevcieBaseInfoFragmentHelp.BaesType baesType , AlarmGeneralConfigBean alarmGeneralConfigBean){
        // The request has three parts: Method 2, the AlarmType number from getAlarmType, and the
        // per-type field set from setCfg under "CommonCfg".
        JSONObject parm = new JSONObject();
        try {
            parm.put("Method", 2);
            parm.put("AlarmType", getAlarmType(baesType));
            parm.put("CommonCfg", setCfg(baesType, alarmGeneralConfigBean));
            // The 65592 start message is sent only when aliyunService returns true. A false return
            // means no 65593 should be awaited.
            if (DeviceListController.getInstance().aliyunService(20740,
                    deviceInfoBean.getDeviceId(), "AlarmCfg", parm, this)) {
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20740, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @param deviceInfoBean
     * @param baesType
     *
     * 获取警告配置
     */
    public void getAlarmCfg(DeviceInfoBean deviceInfoBean , DevcieBaseInfoFragmentHelp.BaesType baesType){
        JSONObject parm = new JSONObject();
        try {
            // This is the read form of the same "AlarmCfg" service: Method 1 and AlarmType, with
            // no CommonCfg.
            parm.put("Method", 1);
            parm.put("AlarmType", getAlarmType(baesType));
            if (DeviceListController.getInstance().aliyunService(20739,
                    deviceInfoBean.getDeviceId(), "AlarmCfg", parm, this)) {
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20739, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void closeAllAlarm(DeviceInfoBean deviceInfoBean ){
        // Stays empty. "DisableAllSmart" is sent with no parameters.
        JSONObject parm = new JSONObject();
        try {
            if (DeviceListController.getInstance().aliyunService(20752,
                    deviceInfoBean.getDeviceId(), "DisableAllSmart", parm, this)) {
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20752, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps each smart BaesType to its AlarmType number. For example, smart_detectwire gives 4 and
     * smart_persondetect gives 9. Any value not listed, including null, keeps the initial 1.
     */
    private int getAlarmType(DevcieBaseInfoFragmentHelp.BaesType baesType){
        int result = 1;
        if(baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_motiondetect)//移动侦测
            result = 1;
        else if(baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_videohide)//视频遮挡
            result = 2;
        else if(baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_regionalinvasion)//区域入侵
            result = 3;
        else if(baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_detectwire)//绊线检测
            result = 4;
        else if(baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_personstaying)//人员逗留
            result = 5;
        else if(baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_detectabsent)//物品看护
            result = 6;
        else if(baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_parkingviolation)//停车违章
            result = 7;
        else if(baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_retrograde)//逆行检测
            result = 8;
        else if(baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_persondetect)//人形检测
            result = 9;
        return result;
    }

    /**
     * Builds the "CommonCfg" object. Each BaesType sends only its own subset of bean fields. A
     * type not listed below returns an empty object.
     */
    private JSONObject setCfg(DevcieBaseInfoFragmentHelp.BaesType baesType, AlarmGeneralConfigBean alarmGeneralConfigBean){
        JSONObject parm = new JSONObject();
        try {
            // Motion detection and video blocking send the whole bean. Gson serializes it, and the
            // text is parsed back into a JSONObject.
            if(baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_motiondetect || baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_videohide)//移动侦测
                return new JSONObject(new GsonBuilder().create().toJson(alarmGeneralConfigBean));
            else if(baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_regionalinvasion || baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_detectwire) {
                // Region invasion and trip-wire share one shape: Enable, Sensitivity, RectOnVideo
                // and TargetType.
                parm.put("Enable", alarmGeneralConfigBean.getEnable());
                parm.put("Sensitivity", alarmGeneralConfigBean.getSensitivity());
                parm.put("RectOnVideo", alarmGeneralConfigBean.getRectOnVideo());
                parm.put("TargetType", alarmGeneralConfigBean.getTargetType());
            }else if(baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_personstaying){
                parm.put("Enable", alarmGeneralConfigBean.getEnable());
                parm.put("Sensitivity", alarmGeneralConfigBean.getSensitivity());
                parm.put("RectOnVideo", alarmGeneralConfigBean.getRectOnVideo());
                // For example, smart_personstaying sends Enable, Sensitivity, RectOnVideo and
                // StayTime.
                parm.put("StayTime", alarmGeneralConfigBean.getStayTime());
            }else if(baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_detectabsent){
                parm.put("Enable", alarmGeneralConfigBean.getEnable());
                parm.put("Sensitivity", alarmGeneralConfigBean.getSensitivity());
                parm.put("RectOnVideo", alarmGeneralConfigBean.getRectOnVideo());
                parm.put("AbsentTime", alarmGeneralConfigBean.getAbsentTime());
                parm.put("MinPresentNumber", alarmGeneralConfigBean.getMinPresentNumber());
                // Item watch adds three keys to the common ones: AbsentTime, MinPresentNumber and
                // SleepingDetect.
                parm.put("SleepingDetect", alarmGeneralConfigBean.getSleepingDetect());
            }else if(baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_parkingviolation){
                parm.put("Enable", alarmGeneralConfigBean.getEnable());
                parm.put("Sensitivity", alarmGeneralConfigBean.getSensitivity());
                parm.put("RectOnVideo", alarmGeneralConfigBean.getRectOnVideo());
                parm.put("ParkingTime", alarmGeneralConfigBean.getParkingTime());
            }else if(baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_retrograde){
                parm.put("Enable", alarmGeneralConfigBean.getEnable());
                parm.put("Sensitivity", alarmGeneralConfigBean.getSensitivity());
                parm.put("RectOnVideo", alarmGeneralConfigBean.getRectOnVideo());
            }else if(baesType == DevcieBaseInfoFragmentHelp.BaesType.smart_persondetect){
                // Person detection sends only Enable and MinSize, with no Sensitivity or region.
                parm.put("Enable", alarmGeneralConfigBean.getEnable());
                parm.put("MinSize", alarmGeneralConfigBean.getMinSize());
            }
        } catch (Exception e) {

        }
        // If a put throws, the exception is swallowed, and the fields added before it are still
        // returned.
        return parm;
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }
}
