/*
 * Builds device requests for a camera preview screen and relays their replies to the screen over a
 * message bus. Request methods assemble JSON bodies, most of them TransControlv2 envelopes that
 * wrap a serialized inner control object. They hand those bodies to
 * DeviceListController.aliyunService, or to Model.request for the cloud and 4G queries, always
 * with this object as the callback and an integer request code. CallBack then switches on that
 * same code. In most cases it reads success_msg or error_msg from the pooled bundle according to
 * arg1 (0 success, 1 failure) and usually posts a Message on the PreviewFragment or MainAcitivty
 * bus channel. The only state kept is the channel list from the last successful ChannelStatus
 * reply, which stays until clearDataFor0nDestroyView resets it.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prirorio.smartcam.bean.AliyunIoTRequest;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.Card4GFlowInfoBean;
import com.prirorio.smartcam.bean.ChannelListInfoBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DeviceInfoHasPageResultBean;
import com.prirorio.smartcam.bean.DriveSetBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeProgressBean;
import com.prirorio.smartcam.bean.GuardBean;
import com.prirorio.smartcam.bean.HttpResultQueryCloud;
import com.prirorio.smartcam.bean.OSDPayloadBean;
import com.prirorio.smartcam.bean.ParameterVerifyBean;
import com.prirorio.smartcam.bean.TransControlV2Bean;
import com.prirorio.smartcam.bean.TransControlV2DataBean;
import com.prirorio.smartcam.bean.VideoManageBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.request.Model;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.AliyunErrorInfoUtils;
import com.prirorio.smartcam.util.CardFor4GUtil;
import com.prirorio.smartcam.util.EncryptionUtil3;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request below passes this object as its HttpResultCallBack, so all replies arrive in
 * CallBack; the class overrides the clearDataFor0nDestroyView hook from BaseFragmentViewModel to
 * drop its one cached field.
 */
public class PreviewViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Channel list from the latest successful ChannelStatus reply (code 65586); null until that
     * reply and again after clearDataFor0nDestroyView, so readers of getChannelListInfoBean must
     * handle null.
     */
    private ChannelListInfoBean mChannelListInfoBean;

    /**
     * Clears the cached channel list when the view goes away, so a later view reads nothing until
     * getChannelInfo is answered again.
     */
    @Override
    public void clearDataFor0nDestroyView() {
        mChannelListInfoBean=null;
    }

    /**
     * 设备云台控制
     *
     * @param iotId
     */
    public void onRemoteListener(String iotId, int cmd, int speed, int presetIndex) {
        // Sends a PtzControl request under code 36. Commands 115, 116 and 117 carry presetIndex
        // under the key PersetIndex instead of a speed; any other command carries Speed and
        // ignores presetIndex. For example cmd 115 with presetIndex 3 sends
        // {"Cmd":115,"PersetIndex":3}, while cmd 10 with speed 5 sends {"Cmd":10,"Speed":5}. A
        // JSONException only prints its trace, and no request is sent.
        try {
            JSONObject params = new JSONObject();
            if (cmd == 115 || cmd == 116 || cmd == 117) {
                params.put("Cmd", cmd);
                params.put("PersetIndex", presetIndex);
            } else {
                params.put("Cmd", cmd);
                params.put("Speed", speed);
            }
            String mrs = "onRemoteListener="+params;
            // The boolean result is not used; the reply comes back through CallBack under case 36.
            DeviceListController.getInstance().aliyunService(
                    36,
                    iotId,
                    "PtzControl",
                    params,
                    this
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Single entry point for every reply. The cast below requires obj to be a
     * ParcelablePoolObject, whose Bundle holds success_msg or error_msg plus request context such
     * as iotId or cmd. Codes with no case here, such as 20751 from sendForcedIFrame, fall through
     * the switch with no effect.
     */
    @Override
    public void CallBack(Message result) {
        //获取bundle数据
        Object transfer;
        Bundle bundle = ((ParcelablePoolObject) result.obj).getData();
        switch (result.what) {
            // Codes 36 and 37 share PTZ handling. Only a failure (arg1 1) for a command of 115,
            // 116 or 117 surfaces, as a toast. Successes and failures of other commands show
            // nothing.
            case 36:
            case 37:
                if (result.arg1 == 1) {
                    int cmd = bundle.getInt("cmd");
                    String mrs = "onRemoteListener result="+cmd;
                    switch (cmd){
                        case 115:
                        case 116:
                        case 117:
                            Object errorInfo = bundle.get("error_msg");
                            // error_msg may be a plain String; anything else is cast to
                            // AliyunIoTResponse and its localized message is shown.
                            if(errorInfo instanceof String){
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(),(String)errorInfo);
                            }else {
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(),((AliyunIoTResponse) errorInfo).getLocalizedMsg());
                            }
                            break;
                    }
                } else {
                    String mrs = "11111onRemoteListener result="+bundle.getInt("cmd");
                }
                break;
            // These codes forward the reply unchanged to PreviewFragment under the same what code:
            // the success_msg Parcelable with arg1 0, or the error AliyunIoTResponse with arg1 1.
            // The fragment therefore tells requests apart by code alone. 20769 and 20770 are the
            // two ChIsBroadcastTalk queries.
            case 20590:
            case 20591:
            case 20592:
            case 20769:
            case 20770:
            case 1048722:
            case 1048724:
            case 1048726:
                if (result.arg1 == 0) {
                    transfer = bundle.getParcelable("success_msg");
                    //请求成功回调
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, result.what,
                            0, 0, transfer));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    //请求失败回调
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, result.what,
                            1, 0, aliyunIoTResponse));
                }
                break;
            // Drive config reply (getDriveSetBean). On success the whole bundle is forwarded, but
            // only when success_msg holds a DriveSetBean; a null bean posts nothing. On failure
            // only the bundle's iotId string goes out, with arg1 1.
            case 65713:
                if (result.arg1 == 0) {
                    DriveSetBean driveSetBean = bundle.getParcelable("success_msg");
                    if(driveSetBean!=null) {
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, result.what,
                                0, 0, bundle));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, result.what,
                            1, 0, bundle.getString("iotId")));
                }
                break;
            // Reply to getDrive. Success forwards the whole bundle, success_msg and iotId
            // included; failure posts arg1 1 with no obj.
            case 65717:
                if (result.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, result.what,
                            0, 0, bundle));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, 65717,
                            1, 0));
                }
                break;
            // Cloud-service reply from queryHasCloud, which posts no bus message. On success with
            // resultCode 0 and a body, the cached DeviceInfoBean for the bundle's iotId is updated
            // in place: the body's used value becomes devicecloud, and payType is copied as well.
            // A failure, a non-zero resultCode or an unknown iotId changes nothing.
            case 1048688:
                if (result.arg1 == 0) {
                    HttpResultQueryCloud httpResultQueryCloud = (HttpResultQueryCloud) bundle.get("success_msg");
                    String iotId11 = bundle.getString("iotId");
                    if(httpResultQueryCloud!=null && httpResultQueryCloud.getResultCode()==0 && httpResultQueryCloud.getBody()!=null){
                        int endTime =  httpResultQueryCloud.getBody().getUsed();
                        int payType = httpResultQueryCloud.getBody().getPayType();
                        DeviceInfoBean deviceAInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId11);
                        if(deviceAInfoBean!=null){
                            deviceAInfoBean.setDevicecloud(endTime);
                            deviceAInfoBean.setDevicepaytype(payType);
                        }
                    }
                }
                break;
            // 4G flow reply from queryFlow. A failure breaks out with no message; a success tags
            // the Card4GFlowInfoBean with the bundle's iotId and then forwards it.
            case 20753:
                if (result.arg1 == 0) {
                    Card4GFlowInfoBean transfer12 = bundle.getParcelable("success_msg");
                    transfer12.setIotId(bundle.getString("iotId"));
                    transfer = transfer12;
                } else {
                    break;
                }
                LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, result.what,
                        0, 0, transfer));
                break;
            // PreBroadcastTalk reply. The channel list is recovered from the request JSON stored
            // under ailyunServiceRequest. Channels holds a JSON array encoded as a string, so it
            // is parsed twice, first into a JsonArray and then by Gson into integers. For example
            // Channels "[1,3]" gives [1, 3]; without the key the list stays empty.
            case 20768:
                try {
                    String ailyunServiceRequest = bundle.getString("ailyunServiceRequest");
                    JSONObject jsonObject = new JSONObject(ailyunServiceRequest);
                    ArrayList<Integer> listInfo = new ArrayList<>();
                    if (jsonObject.has("Channels")) {
                        JsonParser jsonParser = new JsonParser();
                        JsonArray asJsonArray = jsonParser.parse(jsonObject.getString("Channels")).getAsJsonArray();
                        listInfo = new Gson().fromJson(asJsonArray, new TypeToken<List<Integer>>() {
                        }.getType());
                    }
                    // The channel list is parsed before the result is checked, so a parse error
                    // reports failure even when the request succeeded.
                    if (result.arg1 == 0) {
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, result.what,
                                0, 0, listInfo));
                    } else {
                        AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                        //请求失败回调
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, result.what,
                                1, 0, aliyunIoTResponse));
                    }
                } catch (Exception e) {
                    // Any parse or cast error reports failure with no obj, so the fragment still
                    // receives a message for code 20768.
                    e.printStackTrace();
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, result.what, 1, 0));
                }
                break;
            // ChannelStatus reply from getChannelInfo. A 65593 message carrying this code is
            // posted before the result is examined, so it goes out on failure too. Only a success
            // replaces mChannelListInfoBean and forwards it; a failure keeps the previous list.
            case 65586:
                LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, 65593,
                        result.what, 0));
                if (result.arg1 == 0) {
                    // The cached bean and the forwarded obj are the same instance, so the fragment
                    // and getChannelListInfoBean see identical data.
                    mChannelListInfoBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, 65586,
                            0, 0, mChannelListInfoBean));
                }
                break;
            // Recording-config reply from getWifiDeviceSD. A message is posted only when SDStatus
            // is -1 and the bundle has a non-empty iotId; arg1 then carries that -1 and obj the
            // iotId. Any other status, a missing field or a failure posts nothing.
            case 1048706:
                if (result.arg1 == 0) {
                    VideoManageBean videoManageBean = (VideoManageBean) bundle.getParcelable("success_msg");
                    if (videoManageBean != null && videoManageBean.getData() != null
                            && videoManageBean.getData().getSDStatus() != null
                            && videoManageBean.getData().getSDStatus().intValue() == -1) {
                        String iotId = bundle.getString("iotId");
                        if (!TextUtils.isEmpty(iotId)) {
                            LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, result.what,
                                    videoManageBean.getData().getSDStatus().intValue(), 0, iotId));
                        }
                    }
                }
                break;
            // Replies to startDrive (65715) and stopDrive (65716). A successful call can still
            // carry a device-side failure: a non-zero result in the OSD payload is posted with
            // arg1 1 and the set-failed text, and a zero result with arg1 0 and the success text.
            case 65715:
            case 65716:
                if (result.arg1 == 0) {
                    OSDPayloadBean resultOSD = (OSDPayloadBean) bundle.getParcelable("success_msg");
                    if (resultOSD.getResult() != 0) {
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                                Message.obtain(null, result.what, 1, 0, SeeApplication.getResourcesContext().getResources()
                                        .getString(com.prirorio.smartcam.R.string.set_failed)));
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                                Message.obtain(null, result.what, 0, 0, SeeApplication.getResourcesContext().getResources()
                                        .getString(com.prirorio.smartcam.R.string.SET_SUCCESS)));
                    }
                } else {
                    //请求失败回调
                    Object errorInfo = bundle.get("error_msg");
                    // Failure text is error_msg itself when it is a String, the text mapped from
                    // an AliyunIoTResponse code, or empty for anything else, null included.
                    String errorMsg = "";
                    if(errorInfo instanceof  String){
                        errorMsg = (String)errorInfo;
                    }else if(errorInfo instanceof AliyunIoTResponse){
                        errorMsg =  AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse)errorInfo).getCode());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, result.what,
                            1, 0, errorMsg));
                }
                break;
            // Child-device page reply (code 65550). On success the sorted children first set the
            // parent's channel numbers and are then stored as its child list in
            // DeviceListController, all before the page bean is posted. Listeners therefore find
            // the controller already updated when the message arrives.
            case 65550:
                if (result.arg1 == 0) {
                    // fastjson parses the response's Data string into the page bean, whose data
                    // list holds the child DeviceInfoBeans to sort.
                    DeviceInfoHasPageResultBean transfer3 = JSON.parseObject(((AliyunIoTResponse) bundle.getParcelable("success_msg")).getData(),
                            DeviceInfoHasPageResultBean.class);
                    // The parent iotId comes from the original request's params map, not from the
                    // reply; the cast requires that entry to be a String.
                    String iotId = (String) ((AliyunIoTRequest) bundle.getParcelable("AliyunIoTRequest")).getParams().get("iotId");
                    //排序
                    List<DeviceInfoBean>  childList =  Utils.childDeviceInfoBeanSort(transfer3.data);
                    //设置父设备的关联通道
                    DeviceListController.getInstance().childDeviceSetFatherChannelNo(iotId,(ArrayList<DeviceInfoBean>)childList);
                    //设置子设备列表到父设备中
                    DeviceListController.getInstance().setDeviceChild(iotId,(ArrayList<DeviceInfoBean>)childList);
                    // arg1 is passed through as received, which is 0 in this branch.
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, result.what, result.arg1, 0,
                            transfer3));
                } else {
                    // Failure text follows the same rule as the drive replies: raw string, mapped
                    // code text, or empty.
                    String msg;
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        msg = (String) object;
                    } else if(object instanceof  AliyunIoTResponse) {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) bundle.get("error_msg");

                        msg = AliyunErrorInfoUtils.getAilyunErrorInfo(aliyunIoTResponse.getCode());

                    }else{
                        msg = "";
                    }
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, result.what, result.arg1, 0,
                            msg));
                }
                break;
            // Firmware upgrade progress reply. A 65593 message with this code goes to MainAcitivty
            // first, alongside the 65592 that deviceFirmwareUpgradeProgress posted there when
            // sending. Then arg1 1 posts a failure with null obj, and any other arg1 forwards the
            // FirmwareUpgradeProgressBean from success_msg.
            case 65637:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593,
                        65637, 0));
                if (result.arg1 == 1) {
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null,
                            65637, 1, 0, null));
                } else {
                    FirmwareUpgradeProgressBean firmwareUpgradeProgressBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("PreviewFragment",
                            Message.obtain(null, 65637, 0,
                                    0, firmwareUpgradeProgressBean));
                }
                break;
        }
    }

    /**
     * Delegates the child-device query to DeviceListController with this as callback; returns true
     * whether or not a request is actually sent.
     */
    public boolean getChildDevice(DeviceInfoBean deviceInfoBean) {
        DeviceListController.getInstance().getChildDevice(deviceInfoBean, this);
        return true;
    }

    /**
     * Reads presets: a Type 0 control whose Data is {"ApiVersion":1}, sent to the caller's
     * TransUrl under the caller's what code. Returns aliyunService's result, or false if building
     * the JSON throws. CallBack forwards the reply only if what is one of its cases.
     */
    public boolean getPreset(String iotId, String transUrl, int what) {
        Gson gson = new Gson();
        try {
            Map<String, Object> mapParams = new HashMap<>();
            JSONObject data = new JSONObject();
            JSONObject transControlV2 = new JSONObject();
            data.put("ApiVersion", 1);

            transControlV2.put("Type", 0);
            transControlV2.put("Dev", 1);
            transControlV2.put("Ch", 1);
            transControlV2.put("Data", data);

            String transControlData = gson.toJson(mapParams);

            JSONObject body = new JSONObject();


            // Same envelope as the other preset builders: TransType 1, Opt 1, PayloadType 0, with
            // the inner control object sent as a JSON string.
            body.put("TransType", 1);
            body.put("Opt", 1);
            body.put("TransUrl", transUrl);
            // PayloadLen is the character count of Payload, as in the other builders.
            body.put("PayloadType", 0);
            body.put("PayloadLen", transControlV2.toString().length());
            //json串
            body.put("Payload", transControlV2.toString());

            return DeviceListController.getInstance().aliyunService(
                        what,
                        iotId,
                        "TransControlv2",
                        body,
                        this
                );
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Saves a preset: a Type 1 control whose Data carries ApiVersion 1, the preset number, title
     * and opt. Returns aliyunService's result, or false after a JSONException.
     */
    public boolean setPreset(String iotId, String transUrl, int presetNo, String title, int opt, int what) {
        JSONObject transConrol = new JSONObject();
        try {
            transConrol.put("Type", 1);
            transConrol.put("Dev", 1);
            transConrol.put("Ch", 1);

            JSONObject data = new JSONObject();
            data.put("ApiVersion", 1);
            data.put("No", presetNo);
            data.put("Title", title);
            data.put("Opt", opt);

            transConrol.put("Data", data);

            // Serialized once and reused for both PayloadLen and Payload so the two agree; a
            // 60-character payload sends PayloadLen 60.
            String payLoad = transConrol.toString();

            //call the AliyunIoTRequest params
            JSONObject body = new JSONObject();

            body.put("TransType", 1);
            body.put("Opt", 1);
            body.put("TransUrl", transUrl);
            body.put("PayloadType", 0);
            body.put("PayloadLen", payLoad.length());
            //json串
            body.put("Payload", payLoad);

            return DeviceListController.getInstance().aliyunService(
                    what,
                    iotId,
                    "TransControlv2",
                    body,
                    this
            );

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Same as the six-argument setPreset, plus waitTime sent as HomePosition and Resetime sent as
     * ResetTime inside Data.
     */
    public boolean setPreset(String iotId, String transUrl, int presetNo, String title, int opt, int waitTime, int Resetime, int what) {
        JSONObject transConrol = new JSONObject();
        try {
            transConrol.put("Type", 1);
            transConrol.put("Dev", 1);
            transConrol.put("Ch", 1);

            JSONObject data = new JSONObject();
            data.put("ApiVersion", 1);
            data.put("No", presetNo);
            data.put("Title", title);
            data.put("Opt", opt);
            data.put("HomePosition", waitTime);
            data.put("ResetTime", Resetime);

            transConrol.put("Data", data);

            String payLoad = transConrol.toString();

            //call the AliyunIoTRequest params
            JSONObject body = new JSONObject();

            body.put("TransType", 1);
            body.put("Opt", 1);
            body.put("TransUrl", transUrl);
            body.put("PayloadType", 0);
            body.put("PayloadLen", payLoad.length());
            //json串
            body.put("Payload", payLoad);

            return DeviceListController.getInstance().aliyunService(
                    what,
                    iotId,
                    "TransControlv2",
                    body,
                    this
            );

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Recalls a stored preset: a Type 2 control whose Data holds only ApiVersion and the preset
     * number. The envelope and return value follow setPreset.
     */
    public boolean callPreset(String iotId, String transUrl, int presetNo, int what) {
        JSONObject transConrol = new JSONObject();

        try {
            transConrol.put("Type", 2);
            transConrol.put("Dev", 1);
            transConrol.put("Ch", 1);

            JSONObject data = new JSONObject();
            data.put("ApiVersion", 1);
            data.put("No", presetNo);
            transConrol.put("Data", data);
            transConrol.put("Data", data);
            String payLoad = transConrol.toString();

            //call the AliyunIoTRequest params
            JSONObject body = new JSONObject();

            body.put("TransType", 1);
            body.put("Opt", 1);
            body.put("TransUrl", transUrl);
            body.put("PayloadType", 0);
            body.put("PayloadLen", payLoad.length());
            //json串
            body.put("Payload", payLoad);

            return DeviceListController.getInstance().aliyunService(
                    what,
                    iotId,
                    "TransControlv2",
                    body,
                    this
            );

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }



    /**
     * Removes a preset: a Type 3 control with ApiVersion and the preset number, using the same
     * envelope and return rule as setPreset.
     */
    public boolean deletePreset(String iotId, String transUrl, int presetNo, int what) {
        JSONObject transConrol = new JSONObject();

        try {
            transConrol.put("Type", 3);
            transConrol.put("Dev", 1);
            transConrol.put("Ch", 1);

            JSONObject data = new JSONObject();
            data.put("ApiVersion", 1);
            data.put("No", presetNo);
            transConrol.put("Data", data);

            String payLoad = transConrol.toString();

            //call the AliyunIoTRequest params
            JSONObject body = new JSONObject();

            body.put("TransType", 1);
            body.put("Opt", 1);
            body.put("TransUrl", transUrl);
            body.put("PayloadType", 0);
            body.put("PayloadLen", payLoad.length());
            //json串
            body.put("Payload", payLoad);
            return DeviceListController.getInstance().aliyunService(
                    what,
                    iotId,
                    "TransControlv2",
                    body,
                    this
            );

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    //获取所有通道在线状态
    public void getChannelInfo(String iotId){
        // Asks for every channel's online status with Mode 0 under code 65586, and CallBack caches
        // the reply in mChannelListInfoBean. A JSONException leaves the body empty, but the
        // request is still sent; the call's result is not used.
        JSONObject body = new JSONObject();
        try {
            body.put("Mode",0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(
                65586,
                iotId,
                "ChannelStatus",
                body,
                this
        );
    }


    /**
     * Queries recording config (TransUrl frmIotRecordCfg) under code 1048706, whose CallBack case
     * reports only an SD status of -1. The inner payload is built by Gson from a map whose Data
     * entry is an org.json JSONObject.
     */
    public void getWifiDeviceSD(String iotId) {
        Gson gson = new Gson();
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("Type", 0);
        mapParams.put("Dev", 1);
        mapParams.put("Ch", 1);
        JSONObject data = new JSONObject();
        mapParams.put("Data", data);
        String transControlData = gson.toJson(mapParams);
        JSONObject body = new JSONObject();
        try {
            body.put("TransType", 1);
            body.put("Opt", 1);
            body.put("TransUrl", "frmIotRecordCfg");
            body.put("PayloadType", 0);
            body.put("PayloadLen", transControlData.length());
            body.put("Payload", transControlData);// json串
            DeviceListController.getInstance().aliyunService(
                    1048706,
                    iotId,
                    "TransControlv2",
                    body,
                    this
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries the cloud service through Model.request rather than aliyunService. The request
     * bundle gets httpRequest, a JSON string with appKey, deviceName and userId. It also gets the
     * random and sign values that EncryptionUtil3.httParameterMd5 returns for those three values
     * in that order, and the device's iotId. Only JSONException is caught, so a null device or
     * missing user info throws to the caller.
     */
    public void queryHasCloud(DeviceInfoBean deviceAInfoBean) {
        try{
            // The pool object comes from Model and its Bundle is filled in place, so the keys
            // written here travel inside the request message.
            ParcelablePoolObject requestObject = Model.peekInstance().getPoolObject();
            Bundle body = requestObject.getData();
            JSONObject params = new JSONObject();
            ArrayList<String> list = new ArrayList<>();
            list.add(StringConstantResource.CLOUD_KEY);
            list.add(deviceAInfoBean.getDeviceName());
            list.add(UserInfoController.getInstance().getUserInfoBean().getUserId());
            ParameterVerifyBean parameterVerifyBean = EncryptionUtil3.httParameterMd5(list);
            params.put("appKey",StringConstantResource.CLOUD_KEY);
            params.put("deviceName",deviceAInfoBean.getDeviceName());
            params.put("userId",UserInfoController.getInstance().getUserInfoBean().getUserId());
            params.put("random",parameterVerifyBean.randomIndexString);
            params.put("sign",parameterVerifyBean.md5VerifyString);
            body.putString("httpRequest", params.toString());

            body.putString("iotId", deviceAInfoBean.getDeviceId());
            Message queryMessage = Message.obtain(null, 1048688, 1, 0, requestObject);
            Model.peekInstance().request(queryMessage, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries 4G data usage for a device whose LTE config has a CCID; with an empty CCID nothing
     * is sent. CardFor4GUtil.getSign signs a map with lowercase keys that also includes the
     * package name and access secret, neither of which is sent. params repeats the timestamp,
     * nonce, factory id, CCID and network type under their original key casing.
     */
    public void queryFlow(DeviceInfoBean deviceAInfoBean) {
        try {
            ParcelablePoolObject requestObject = Model.peekInstance().getPoolObject();
            Bundle body = requestObject.getData();
            // Seconds, not milliseconds: 1,234,567 ms becomes 1234.
            long timeStamp = System.currentTimeMillis() / 1000;
            String nonce = EncryptionUtil3.creatRandom();
            // The chain of getters runs first; a missing property or LTE config bean throws here
            // and is swallowed by the catch below.
            String ccid = deviceAInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCCID();

            if (!TextUtils.isEmpty(ccid)) {
                JSONObject params = new JSONObject();
                HashMap<String, String> jsonRequest = new HashMap<>();
                jsonRequest.put("Timestamp".toLowerCase(), timeStamp + "");
                jsonRequest.put("Nonce".toLowerCase(), nonce);
                // Empty customer id and network info default to "000" and "CHN-CT"; params applies
                // the same defaults, so the signed and sent values match.
                jsonRequest.put("factoryId".toLowerCase(), TextUtils.isEmpty(deviceAInfoBean.getmDevicePropertyBean().getNetLteConfigBean()
                        .getCustomerID()) ? "000" : deviceAInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCustomerID());
                jsonRequest.put("ccid".toLowerCase(), ccid);
                jsonRequest.put("packageName".toLowerCase(), SeeApplication.getResourcesContext().getString(com.prirorio.smartcam.R.string.application_id));
                jsonRequest.put("netType".toLowerCase(), TextUtils.isEmpty(deviceAInfoBean.getmDevicePropertyBean().getmNetLteConfigBean
                        ().getNetInfo()) ? "CHN-CT" : deviceAInfoBean.getmDevicePropertyBean().getmNetLteConfigBean().getNetInfo());
                jsonRequest.put("AccessSecret".toLowerCase(), "YOUR_4G_ACCESS_SECRET");
                // The signature covers the lowercase map, so any value changed in params must
                // change here too or the two will disagree.
                String sign = CardFor4GUtil.getSign(jsonRequest);
                params.put("Timestamp", timeStamp);
                params.put("Signature", sign);
                params.put("Nonce", nonce);
                params.put("factoryId", TextUtils.isEmpty(deviceAInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCustomerID()) ?
                        "000" : deviceAInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCustomerID());
                params.put("ccid", ccid);
                params.put("netType", TextUtils.isEmpty(deviceAInfoBean.getmDevicePropertyBean().getmNetLteConfigBean().getNetInfo()) ? "CHN-CT" :
                        deviceAInfoBean.getmDevicePropertyBean().getmNetLteConfigBean().getNetInfo());
                body.putString("httpRequest", params.toString());
                body.putString("iotId", deviceAInfoBean.getDeviceId());
                Message queryMessage = Message.obtain(null, 20753, 1, 0, requestObject);
                Model.peekInstance().request(queryMessage, this);
            }
        } catch (Exception e) {
            // Any exception ends the method silently, with no request sent and no message posted.
            e.toString();
        }
    }

    /**
     * Asks whether broadcast talk is supported under code 20769, then posts a 65592 message
     * carrying that code to MainAcitivty. The reply goes through CallBack's shared pass-through
     * case.
     */
    public void getSupportIntercomRadio(String iotId) {
        try {
            JSONObject body = new JSONObject();
            DeviceListController.getInstance().aliyunService(20769, iotId, "ChIsBroadcastTalk", body, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,
                    65592, 20769, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Identical query under code 20770, so its reply can be told apart from
     * getSupportIntercomRadio's by code.
     */
    public void getSupportIntercomRadio2(String iotId) {
        try {
            JSONObject body = new JSONObject();
            DeviceListController.getInstance().aliyunService(20770, iotId, "ChIsBroadcastTalk", body, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,
                    65592, 20770, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //发送对讲请求
    public void prepareTalkBack(String iotId, List<Integer> channels) {
        // Starts broadcast talk on the given channels under code 20768 with AudioType 1, then
        // posts 65592 with the code to MainAcitivty. Channels goes in as a Gson JSON string, so
        // [1, 3] becomes "[1,3]", the string form that CallBack case 20768 parses back.
        try {
            JSONObject body = new JSONObject();
            body.put("Channels", new Gson().toJson(channels));// 通道列表
            body.put("AudioType", 1);
            DeviceListController.getInstance().aliyunService(20768, iotId, "PreBroadcastTalk", body, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,
                    65592, 20768, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null before the first successful ChannelStatus reply and after the view is
     * destroyed.
     */
    public ChannelListInfoBean getChannelListInfoBean() {
        return mChannelListInfoBean;
    }

    /**
     * Passes the caller's params straight to StreamControl under code 20751; CallBack has no case
     * for that code, so the reply posts nothing.
     */
    public void sendForcedIFrame(String iotId, JSONObject params) {
        DeviceListController.getInstance().aliyunService(20751, iotId, "StreamControl", params, this);
    }

    /**
     * Polls upgrade progress under code 65637 with null params, then posts 65592 with the code to
     * MainAcitivty; CallBack later posts the matching 65593 and forwards the progress bean.
     */
    public void deviceFirmwareUpgradeProgress(String iotId) {
        try {
            DeviceListController.getInstance().aliyunService(65637, iotId, "GetUpgradeProgress",
                    null, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null,
                    65592, 65637, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the drive control state: Type 0 with empty Data, TransUrl frmOneKeyDriveControl, code
     * 65717. The envelope is built from beans, serialized by Gson and parsed back into an org.json
     * JSONObject, the type every aliyunService call here passes.
     */
    public void getDrive(DeviceInfoBean deviceAInfoBean){
        TransControlV2DataBean dataBean = new TransControlV2DataBean();
        dataBean.setCh(1);
        dataBean.setDev(1);
        dataBean.setType(0);
        JsonObject jsonObject = new JsonObject();
        dataBean.setData(jsonObject);

        TransControlV2Bean bean = new TransControlV2Bean();
        bean.setTransType(1);
        bean.setOpt(1);
        bean.setPayloadType(0);
        // The inner bean is serialized first so its String length can fill PayloadLen before the
        // outer bean is serialized.
        String payloadString = new Gson().toJson(dataBean);
        bean.setPayloadLen(payloadString.length());
        bean.setPayload(payloadString);
        bean.setTransUrl("frmOneKeyDriveControl");

        String RequesetString = new Gson().toJson(bean);
        try {
            JSONObject jsonObjectRequest = new JSONObject(RequesetString);
            String iotiid = deviceAInfoBean.getDeviceId();
            DeviceListController.getInstance().aliyunService(65717, iotiid, "TransControlv2", jsonObjectRequest,
                    this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the drive settings with the same bean-built envelope as getDrive, but with TransUrl
     * frmOneKeyDriveCfg and code 65713. That CallBack case forwards the bundle only when a
     * DriveSetBean arrives.
     */
    public void getDriveSetBean(DeviceInfoBean deviceInfoBean) {
        //构造内层data对象
        TransControlV2DataBean dataBean = new TransControlV2DataBean();
        dataBean.setCh(1);
        dataBean.setDev(1);
        dataBean.setType(0);
        JsonObject jsonObject = new JsonObject();
        dataBean.setData(jsonObject);

        TransControlV2Bean bean = new TransControlV2Bean();
        bean.setTransType(1);
        bean.setOpt(1);
        bean.setPayloadType(0);
        String payloadString = new Gson().toJson(dataBean);
        bean.setPayloadLen(payloadString.length());
        bean.setPayload(payloadString);
        bean.setTransUrl("frmOneKeyDriveCfg");

        String RequesetString = new Gson().toJson(bean);
        try {
            JSONObject jsonObjectRequest = new JSONObject(RequesetString);
            String iotiid = deviceInfoBean.getDeviceId();
            DeviceListController.getInstance().aliyunService(65713, iotiid, "TransControlv2", jsonObjectRequest,
                    this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends Type 1 with Data {"Enable":1} to frmOneKeyDriveControl under code 65715. Returns false
     * only when the JSON round trip fails; aliyunService's result is not used, so true means only
     * that the request was built.
     */
    public boolean startDrive(DeviceInfoBean deviceAInfoBean){

        TransControlV2DataBean dataBean = new TransControlV2DataBean();
        dataBean.setCh(1);
        dataBean.setDev(1);
        dataBean.setType(1);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Enable",1);
        dataBean.setData(jsonObject);

        TransControlV2Bean bean = new TransControlV2Bean();
        bean.setTransType(1);
        bean.setOpt(1);
        bean.setPayloadType(0);
        String payloadString = new Gson().toJson(dataBean);
        bean.setPayloadLen(payloadString.length());
        bean.setPayload(payloadString);
        bean.setTransUrl("frmOneKeyDriveControl");

        String RequesetString = new Gson().toJson(bean);
        try {
            JSONObject jsonObjectRequest = new JSONObject(RequesetString);
            String iotiid = deviceAInfoBean.getDeviceId();
            DeviceListController.getInstance().aliyunService(65715, iotiid, "TransControlv2", jsonObjectRequest,
                    this);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Same as startDrive with Enable 0 under code 65716, and the same return rule. CallBack
     * reports the device's result for both codes with the set-success or set-failed text.
     */
    public boolean stopDrive(DeviceInfoBean deviceAInfoBean){
        TransControlV2DataBean dataBean = new TransControlV2DataBean();
        dataBean.setCh(1);
        dataBean.setDev(1);
        dataBean.setType(1);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Enable",0);
        dataBean.setData(jsonObject);

        TransControlV2Bean bean = new TransControlV2Bean();
        bean.setTransType(1);
        bean.setOpt(1);
        bean.setPayloadType(0);
        String payloadString = new Gson().toJson(dataBean);
        bean.setPayloadLen(payloadString.length());
        bean.setPayload(payloadString);
        bean.setTransUrl("frmOneKeyDriveControl");

        String RequesetString = new Gson().toJson(bean);
        try {
            JSONObject jsonObjectRequest = new JSONObject(RequesetString);
            String iotiid = deviceAInfoBean.getDeviceId();
            DeviceListController.getInstance().aliyunService(65716, iotiid, "TransControlv2", jsonObjectRequest,
                    this);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    /**
     * Reads guard settings: inner Type 0 with empty Data and envelope Opt 1, sent to the caller's
     * TransUrl under the caller's what code. Returns aliyunService's result, or false after a
     * JSONException.
     */
    public boolean getGuard(String iotId, String transUrl, int what){
        Gson gson = new Gson();
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("Type", 0);
        mapParams.put("Dev", 1);
        mapParams.put("Ch", 1);
        JSONObject data = new JSONObject();
        mapParams.put("Data", data);
        String transControlData = gson.toJson(mapParams);
        JSONObject body = new JSONObject();
        try {
            body.put("TransType", 1);
            body.put("Opt", 1);
            body.put("TransUrl", transUrl);
            body.put("PayloadType", 0);
            body.put("PayloadLen", transControlData.length());
            body.put("Payload", transControlData);// json串
            return DeviceListController.getInstance().aliyunService(
                    what,
                    iotId,
                    "TransControlv2",
                    body,
                    this
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Clears guard settings with inner Type 2 and envelope Opt 3; otherwise built like getGuard.
     */
    public boolean deleteGuard(String iotId, String transUrl, int what){
        Gson gson = new Gson();
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("Type", 2);
        mapParams.put("Dev", 1);
        mapParams.put("Ch", 1);
        JSONObject data = new JSONObject();
        mapParams.put("Data", data);
        String transControlData = gson.toJson(mapParams);
        JSONObject body = new JSONObject();
        try {
            body.put("TransType", 1);
            body.put("Opt", 3);
            body.put("TransUrl", transUrl);
            body.put("PayloadType", 0);
            body.put("PayloadLen", transControlData.length());
            body.put("Payload", transControlData);// json串
            return DeviceListController.getInstance().aliyunService(
                    what,
                    iotId,
                    "TransControlv2",
                    body,
                    this
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Writes guard settings: inner Type 1 whose Data carries the GuardBean's preset number and
     * reset time without ApiVersion, and envelope Opt 0. The payload is serialized once so
     * PayloadLen matches it. A null guardBean throws, since only JSONException is caught.
     */
    public boolean setGuard(String iotId, String transUrl, int what,GuardBean guardBean){
        try{
            Gson gson = new Gson();
            JSONObject transConrol = new JSONObject();
            transConrol.put("Type",1);
            transConrol.put("Dev",1);
            transConrol.put("Ch",1);

            JSONObject data = new JSONObject();
            data.put("PresetNo",guardBean.getPresetNo());
            data.put("ResetTime",guardBean.getResetTime());
            transConrol.put("Data",data);

            String payload = transConrol.toString();
            JSONObject jsonObjectRequest = new JSONObject();
            jsonObjectRequest.put("TransType",1);
            jsonObjectRequest.put("Opt",0);
            jsonObjectRequest.put("TransUrl",transUrl);
            jsonObjectRequest.put("PayloadType",0);
            jsonObjectRequest.put("PayloadLen",payload.length());
            jsonObjectRequest.put("Payload",payload);
            return DeviceListController.getInstance().aliyunService(
                    what,
                    iotId,
                    "TransControlv2",
                    jsonObjectRequest,
                    this
            );
        }catch (JSONException e){
            e.printStackTrace();
        }
    return false;
    }

}
