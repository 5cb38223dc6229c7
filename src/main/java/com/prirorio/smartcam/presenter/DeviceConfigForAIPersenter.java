/*
 * Sends camera and NVR configuration requests through the DeviceListController and
 * UserInfoController singletons and handles every reply in CallBack, passing this presenter in as
 * the HttpResultCallBack. Most request methods build JSON parameters, often the TransControlv2
 * envelope of TransType, Opt, TransUrl, PayloadType, PayloadLen and Payload. They dispatch these
 * under a numeric request code and then send MessageToView a 65592 message carrying that code as
 * arg1. CallBack switches on the same code, unpacks the reply Bundle, shows toasts, stores some
 * results in fields and in DB rows keyed by user id and iotId, and forwards at most one result
 * message to the view. The fields mFlagValue, resetConnect and nowRequestAbilityStatus carry state
 * from a request to its later callback. Deleting a device chains several callbacks: a restore or
 * reboot, then the server-side delete, then the device delete.
 */
package com.prirorio.smartcam.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunDevicePropertyBean;
import com.prirorio.smartcam.bean.AliyunIoTRequest;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.AliyunServiceQueryBean;
import com.prirorio.smartcam.bean.BaseInfoAbilityBean;
import com.prirorio.smartcam.bean.ChannelListInfoBean;
import com.prirorio.smartcam.bean.DaylightSavingTimeBean;
import com.prirorio.smartcam.bean.DeviceAbilityBean;
import com.prirorio.smartcam.bean.DeviceBaseInfoBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DeviceInfoHasPageResultBean;
import com.prirorio.smartcam.bean.DevicePropertyBean;
import com.prirorio.smartcam.bean.DevicePushSetBean;
import com.prirorio.smartcam.bean.DriveSetBean;
import com.prirorio.smartcam.bean.FindDevPswResultBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeCheckBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeProgressBean;
import com.prirorio.smartcam.bean.MicrophoneVolumeBean;
import com.prirorio.smartcam.bean.NVRChildDeviceInfoBean;
import com.prirorio.smartcam.bean.NetCardCollectionBean;
import com.prirorio.smartcam.bean.NetCardInfoBean;
import com.prirorio.smartcam.bean.OSDPayloadBean;
import com.prirorio.smartcam.bean.PersonResultBean;
import com.prirorio.smartcam.bean.PushSetBean;
import com.prirorio.smartcam.bean.ResultBean;
import com.prirorio.smartcam.bean.TimeSetBean;
import com.prirorio.smartcam.bean.TransControlV2Bean;
import com.prirorio.smartcam.bean.TransControlV2DataBean;
import com.prirorio.smartcam.bean.TransControlV2NVRBean;
import com.prirorio.smartcam.bean.VoiceAlarmLinkBean;
import com.prirorio.smartcam.controller.AlarmController;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.sql.DB;
import com.prirorio.smartcam.util.OSDUtil;
import com.prirorio.smartcam.util.ShowLoadWindowUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * prensenter of DeviceSetFragment
 *
 * 设备设置Presenter（作用：逻辑层实现UI层的反馈）
 */
public class DeviceConfigForAIPersenter extends BaseFragmentPersenter implements HttpResultCallBack {
    public static final String TAG = "DeviceSetFragment";
    /**
     * Written twice by getDeviceBaseInfo, first from the cached DB row and then by the 65584
     * reply, so it holds whichever of the two arrived last. It is null until one of them has run.
     */
    private DeviceBaseInfoBean mDeviceBaseInfoBean;//设备基本信息
    /**
     * Set from the service_BaseinfoAbility DB row in getDeviceBaseInfoAbility or by a 65583 reply,
     * and returned by getBaseInfoAbilityBean. It is null before either has happened.
     */
    private BaseInfoAbilityBean mBaseInfoAbilityBean;//设备基础信息能力集
    /**
     * Set from the service_DeviceAbility DB row in getDiveceAbility or by a 65582 reply. The view
     * reads it through getDeviceAbilityBean, because the 65582 message forwarded to the view
     * carries no object.
     */
    private DeviceAbilityBean mDeviceAbilityBean;//设备能力集
    /**
     * Holds the last channel list from the DB cache or from a 65586 reply. Only the reply path
     * assigns the CHnn names, but the reply is stored in DB after naming, so cached copies already
     * carry the names.
     */
    private ChannelListInfoBean mChannelListInfoBean;//通道列表信息
    /**
     * Both getNetCardInfo overloads and the 65588 reply write this field, and all of them use the
     * one DB key service_netcard_info whatever IfNo was requested.
     */
    private NetCardInfoBean mNetCardInfoBean;//网卡信息
    /**
     * Set by restoreDefault and read in the 65599 callback. A value of 0 only reports the result,
     * while 1 or 2 continue to the server-side delete. Any other value gets neither branch, so the
     * view receives only the 65593 message.
     */
    private int mFlagValue;//恢复默认设置的类型

    /**
     * 重连次数，超过3次不再进行重连
     */
    private int resetConnect = 0;

    /**
     * 标记当前能力集请求状态
     */
    public enum RequestAbilityStatus {
        /**
         * The first value getDiveceAbility sets. It stays only when neither the cache branch nor
         * the request branch of that method runs.
         */
        START_REQUEST,
        /**
         * Set right after the DevConfigAbility request is dispatched, and held until the 65582
         * callback arrives.
         */
        REQUESTING,
        /**
         * The starting value. It is also set after a cached ability bean is loaded and at the
         * start of the 65582 callback, on both success and failure.
         */
        NO_REQUEST
    }

    /**
     * Read from outside through getNowRequestAbilityStatus. It changes only in getDiveceAbility
     * and in the 65582 branch of CallBack.
     */
    private RequestAbilityStatus nowRequestAbilityStatus = RequestAbilityStatus.NO_REQUEST;

    /**
     * NVR通道信息缓存
     */
    Map<Integer, NVRChildDeviceInfoBean> nvrChildDeviceInfoByChannel = new HashMap<>();

    /**
     * Sends 65593 with the given code as arg1, then closes the window through ShowLoadWindowUtil.
     * Its only caller is the 6205 branch, which passes msg1.arg2. That branch compares arg2 with
     * 65686, the code getNVRChildDeviceInfo dispatches, so arg2 carries the code of the request
     * that met an offline device.
     */
    private void dismissLoading(int what) {
        MessageToView(Message.obtain(null, 65593, what, 0));
        ShowLoadWindowUtil.dismiss();
    }

    /**
     * The single entry point for replies. msg1.what is the request code used at dispatch, and for
     * most codes arg1 of 0 means success. The 65635, 65636 and 65637 branches test arg1 == 1 for
     * failure instead. The Bundle keys read here are success_msg, error_msg, AliyunIoTRequest,
     * iotId, ailyunServiceRequest and httpRequest. A branch either messages the view directly and
     * returns, or sets msg2, which is forwarded after the switch.
     */
    @Override
    public void CallBack(Message msg1) {
        // The cast requires msg1.obj to be a ParcelablePoolObject. Any other object throws a
        // ClassCastException here, before any branch runs.
        ParcelablePoolObject object = (ParcelablePoolObject) msg1.obj;
        Bundle data = object.getData();
        int msg = msg1.what;
        Message msg2 = null;
        switch (msg) {
            // The offline reply toasts, clears the wait for the failed request's code and sends
            // 6205 to the view. When the failed request was the NVR channel lookup, it also
            // forwards 65686 with arg1 1, the same failure form the 65686 branch uses.
            case 6205:
                //设备离线
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                dismissLoading(msg1.arg2);
                MessageToView(Message.obtain(null, 6205));
                if (msg1.arg2 == 65686) {
                    msg2 = Message.obtain(null, 65686, 1, 0);
                }
                break;
            // The reply to setTimeBean2. 65593 is sent before the result is checked, so the view
            // is released even when the error branch returns early.
            case 20557:
                //设置时间信息
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    // Posts 69641 on the LiveDataBus under DeviceListNewFragment before echoing
                    // the original what, arg1 and arg2 back to the view.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 69641));
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.time_set_success));
                    msg2 = Message.obtain(null, msg1.what, msg1.arg1, msg1.arg2);
                } else {
                    // A failure whose error_msg is missing or not parcelable as AliyunIoTResponse
                    // returns here with no toast and no result message. Only the 65593 sent
                    // earlier reaches the view.
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    if (error == null) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                }
                break;
            // The reply to editDeviceName. The original msg1 is forwarded on both success and
            // failure, so the view tells them apart by arg1. msg2 stays null, so nothing is sent
            // twice.
            case 65545:
                //修改昵称
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    // The iotId and nickName come from the params map of the original
                    // AliyunIoTRequest, not from the reply. The nickname is written into the
                    // cached DeviceInfoBean only if DeviceListController still holds that device.
                    AliyunIoTRequest request = data.getParcelable("AliyunIoTRequest");
                    Map params = request.getParams();
                    String iotId = (String) params.get("iotId");
                    DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                    if (deviceInfoBean != null) {
                        String nickName = (String) params.get("nickName");
                        deviceInfoBean.setDeviceNickName(nickName);
                    }
                    MessageToView(msg1);
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.edit_device_nickname_success));
                } else {
                    // error_msg may hold a String or an AliyunIoTResponse, and each gets its own
                    // toast. Any other type, or null, shows no toast but msg1 is still forwarded.
                    Object error = data.get("error_msg");
                    if (error instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error);
                    } else if (error instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) error);
                    }
                    MessageToView(msg1);
                }
                break;
            // The last step of every delete chain, reached through deletDevice. On success it
            // sends 65625 with arg1 65626, clears the retry counter, removes the device's cached
            // alarms and device-list entry, then forwards msg1.
            case 65546:
                //删除设备
                if (msg1.arg1 == 0) {
                    MessageToView(Message.obtain(null, 65625, 65626, 0));
                    resetConnect = 0;
                    AliyunIoTRequest request = data.getParcelable("AliyunIoTRequest");
                    Map params = request.getParams();
                    String iotId = (String) params.get("iotId");
                    // An empty iotId in the request params skips the cache cleanup, but the
                    // success message is still forwarded.
                    if (!TextUtils.isEmpty(iotId)) {
                        //删除缓存的设备的报警信息
                        AlarmController.getInstance().deviceDelete(iotId);
                        //删除缓存的设备列表
                        DeviceListController.getInstance().removeDeviceInfoBean(iotId);
                    }
                    MessageToView(msg1);
                } else {
                    // resetConnect is shared with the 65597 retry. For example, three failures in
                    // a row with arg2 2 raise it to 1, 2 and 3, each scheduling another attempt. A
                    // fourth such failure sees 3 < 3 as false and falls through to the error
                    // report. The retry takes iotId from the Bundle's iotId key, while the success
                    // path reads it from the request params.
                    if (msg1.arg2 == 2 && resetConnect < 3) {//特殊错误码，3秒后重试
                        resetConnect++;
                        String iotId = data.getString("iotId");
                        // The no-argument Handler binds to the calling thread's Looper, so
                        // CallBack must run on a thread that has one. On a thread without a
                        // Looper, Android throws a RuntimeException here.
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                deletDevice(iotId);
                            }
                        };
                        // Returns without any view message, so the view keeps waiting through the
                        // 3000 ms delay and the retried request.
                        handler.postDelayed(runnable, 3000);
                        return;
                    }
                    //返回出错
                    MessageToView(Message.obtain(null, 65625, 65626, 0));
                    Object error = data.get("error_msg");
                    if (error instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error);
                    } else if (error instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error).getLocalizedMsg());
                    }
                    MessageToView(msg1);
                }
                break;
            // The reply to getChildDevice. The page of child devices in res.getData() is parsed
            // with fastjson. It is sorted by Utils.childDeviceInfoBeanSort and stored as the
            // children of the parent iotId taken from the request params, and the parsed bean is
            // forwarded.
            case 65550:
                //获取子设备信息
                MessageToView(Message.obtain(null, 65593, 65550, 0));
                if (msg1.arg1 == 0) {
                    AliyunIoTResponse res = data.getParcelable("success_msg");
                    //解析子设备Json
                    DeviceInfoHasPageResultBean deviceInfoListDataBean = JSON.parseObject(res.getData(), DeviceInfoHasPageResultBean.class);
                    //将子设备添加到缓存中
                    AliyunIoTRequest request = data.getParcelable("AliyunIoTRequest");
                    Map params = request.getParams();
                    String iotId = (String) params.get("iotId");
                    DeviceListController.getInstance().setDeviceChild(iotId, (ArrayList) Utils.childDeviceInfoBeanSort(deviceInfoListDataBean.data));
                    msg2 = Message.obtain(null, 65550, msg1.arg1, 0, deviceInfoListDataBean);
                } else {
                    Object error = data.get("error_msg");
                    if (error instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error);
                    } else if (error instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error).getLocalizedMsg());
                    }
                    // A failure is forwarded with the original nonzero arg1 and no object, after
                    // the toast.
                    msg2 = Message.obtain(null, 65550, msg1.arg1, 0);
                }
                break;
            // The reply to getDeviceProperty. Unlike most branches it sends no 65593. An empty
            // data string and a failed request both forward 65568 with arg1 1 and no object.
            case 65568:
                //获取设备功能状态
                if (msg1.arg1 == 0) {
                    AliyunIoTResponse res = data.getParcelable("success_msg");
                    String result = res.getData();
                    if (!TextUtils.isEmpty(result)) {
                        Gson gson = new Gson();
                        // The Gson property bean is converted into a DevicePropertyBean. That bean
                        // is written into DeviceListController's entry for the request's iotId and
                        // also forwarded as the message object.
                        AliyunDevicePropertyBean aliyunDevicePropertyBean = gson.fromJson(result, AliyunDevicePropertyBean.class);
                        //将返回的属性值映射成开发者属性类
                        DevicePropertyBean devicePropertyBean = new DevicePropertyBean();
                        devicePropertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(aliyunDevicePropertyBean);
                        AliyunIoTRequest request = data.getParcelable("AliyunIoTRequest");
                        String iotId = (String) request.getParams().get("iotId");
                        DeviceListController.getInstance().updataDeviceProperty(devicePropertyBean, iotId);
                        msg2 = Message.obtain(null, 65568, 0, 0, devicePropertyBean);
                    } else {
                        msg2 = Message.obtain(null, 65568, 1, 0);
                    }
                } else {
                    msg2 = Message.obtain(null, 65568, 1, 0);
                }
                break;
            // The status is reset before the result is checked, so a failed or silent reply still
            // leaves NO_REQUEST rather than REQUESTING.
            case 65582:
                //获取设备能力集
                nowRequestAbilityStatus = RequestAbilityStatus.NO_REQUEST;
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    mDeviceAbilityBean = data.getParcelable("success_msg");
                    // The parsed bean is serialised back to JSON and stored under
                    // service_DeviceAbility for the current user and iotId, which is the row
                    // getDiveceAbility reads next time. The forwarded 65582 has no object, so the
                    // view must call getDeviceAbilityBean.
                    String resultJson = new Gson().toJson(mDeviceAbilityBean);
                    String iotId = data.getString("iotId");
                    DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_DeviceAbility", resultJson);
                    msg2 = Message.obtain(null, 65582, 0, 0);
                } else {
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    if (error == null) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                }
                break;
            // Same pattern as 65582, stored under service_BaseinfoAbility. The forwarded message
            // again carries no object, and the bean is read through getBaseInfoAbilityBean.
            case 65583:
                //获取设备基本信息能力集
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    mBaseInfoAbilityBean = data.getParcelable("success_msg");
                    String resultJson = new Gson().toJson(mBaseInfoAbilityBean);
                    String iotId = data.getString("iotId");
                    DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_BaseinfoAbility", resultJson);
                    msg2 = Message.obtain(null, 65583, 0, 0);
                } else {
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    if (error == null) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                }
                break;
            // Same cache pattern under service_Baseinfo, but the bean travels as the message
            // object. Errors use the plain localized message toast rather than
            // showToastAliyunError.
            case 65584:
                //获取设备基本信息
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    mDeviceBaseInfoBean = data.getParcelable("success_msg");
                    String resultJson = new Gson().toJson(mDeviceBaseInfoBean);
                    String iotId = data.getString("iotId");
                    DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_Baseinfo", resultJson);
                    msg2 = Message.obtain(null, 65584, 0, 0, mDeviceBaseInfoBean);
                } else {
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    if (error == null) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), error.getLocalizedMsg());
                }
                break;
            // The reply to the ChannelStatus request from getChannelInfo. The device's type comes
            // from DeviceListController's cache, so the device must be cached there. For type 1
            // the status list must have at least one entry, and only that entry is named.
            case 65586:
                //获取通道信息
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    Gson gson = new Gson();
                    mChannelListInfoBean = data.getParcelable("success_msg");
                    String iotId = data.getString("iotId");
                    int deviceType = DeviceListController.getInstance().getDeviceInfoBean(iotId).getDeviceType();
                    //为每一个通道Channel设置对应的ChannelName,方便于查询通道名称
                    if (deviceType == 1) {
                        mChannelListInfoBean.getChannelStatus().get(0).setChannelName("CH01");
                    } else {
                        if (mChannelListInfoBean != null) {
                            for (ChannelListInfoBean.ChannelStatusBean channelStatusBean : mChannelListInfoBean.getChannelStatus()) {
                                channelStatusBean.setChannelName(
                                        new StringBuilder().append("CH").append(channelStatusBean.getChannel() < 10 ? "0" + channelStatusBean.getChannel() : channelStatusBean.getChannel()).toString()
                                );
                            }
                        }
                    }
                    // The list is stored only after naming, so getChannelInfo's cached copy
                    // already carries the names.
                    String resultJson = gson.toJson(mChannelListInfoBean);
                    DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_Channel_info", resultJson);
                    msg2 = Message.obtain(null, 65586, 0, 0, mChannelListInfoBean);
                } else {
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    if (error == null) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                }
                break;
            // The reply to either getNetCardInfo overload. Both store it under the same key, so a
            // reply for one interface replaces the cached row of another.
            case 65588:
                //获取网卡信息
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    Gson gson = new Gson();
                    mNetCardInfoBean = data.getParcelable("success_msg");
                    String iotId = data.getString("iotId");
                    String resultJson = gson.toJson(mNetCardInfoBean);
                    DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "service_netcard_info", resultJson);
                    msg2 = Message.obtain(null, 65588, 0, 0, mNetCardInfoBean);
                } else {
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    if (error == null) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                }
                break;
            // Serves both getTimeSet and setTimeBean under one code. arg2 of 2 is treated as a
            // finished set: the bus is notified, a success toast shows, and the original what,
            // arg1 and arg2 are echoed. Any other arg2 forwards the TimeSetBean as the object.
            case 65590:
                //获取或设置时间信息
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    TimeSetBean timeSetBean = data.getParcelable("success_msg");
                    if (msg1.arg2 == 2) {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 69641));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.time_set_success));
                        msg2 = Message.obtain(null, msg1.what, msg1.arg1, msg1.arg2);
                    } else {
                        msg2 = Message.obtain(null, 65590, 0, 0, timeSetBean);
                    }
                } else {
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    if (error == null) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                }
                break;
            // The reply to deletDeviceToOurService. On success the counter is cleared and the
            // chain goes on to deletDevice, whose result arrives as 65546, so no view message is
            // sent here.
            case 65597:
                //从服务器删除设备
                if (msg1.arg1 == 0) {
                    resetConnect = 0;
                    deletDevice(data.getString("iotId"));
                    return;
                }
                // Same retry rule as 65546 with the same counter, but it calls
                // deletDeviceToOurService again after 3000 ms.
                if (msg1.arg2 == 2 && resetConnect < 3) {//特殊错误码，3秒后重试
                    resetConnect++;
                    String iotId = data.getString("iotId");
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            deletDeviceToOurService(iotId);
                        }
                    };
                    handler.postDelayed(runnable, 3000);
                    return;
                }
                // The final failure clears the counter, unlike the 65546 error path, so the next
                // delete attempt starts with three fresh retries.
                MessageToView(Message.obtain(null, 65625, 65626, 0));
                resetConnect = 0;
                {
                    Object error = data.get("error_msg");
                    if (error instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error);
                    } else if (error instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error).getLocalizedMsg());
                    }
                }
                break;
            // The reply to resetDevice. Success posts 69641 to DeviceListNewFragment and shows a
            // toast, and nothing is forwarded in either outcome.
            case 65598:
                //重启设备
                MessageToView(Message.obtain(null, 65593, 65598, 0));
                if (msg1.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 69641));
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_reset_success));
                } else {
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    if (error == null) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                }
                break;
            case 65599:
                //恢复默认设置
                MessageToView(Message.obtain(null, 65593, 65599, 0));
                // mFlagValue is whatever the last restoreDefault call stored. For 1 or 2 the
                // server-side delete starts whether arg1 reports success or failure.
                if (mFlagValue == 0) {
                    if (msg1.arg1 == 0) {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 69641));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_restore_default_success));
                    } else {
                        AliyunIoTResponse error = data.getParcelable("error_msg");
                        if (error == null) {
                            return;
                        }
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), error.getLocalizedMsg());
                    }
                } else if (mFlagValue == 1 || mFlagValue == 2) {
                    //恢复后从服务器删除设备
                    deletDeviceToOurService(data.getString("iotId"));
                }
                break;
            // The reply to getPushSet. The data is parsed as a JSON array of PushSetBean entries
            // keyed by event name. A later entry with the same event name replaces the earlier
            // one, and a non-array result leaves the map empty.
            case 65611:
                //获取推送设置
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    AliyunIoTResponse res = data.getParcelable("success_msg");
                    AliyunIoTRequest request = data.getParcelable("AliyunIoTRequest");
                    Map params = request.getParams();
                    String iotId = (String) params.get("iotId");
                    String result = res.getData();

                    Gson gson = new Gson();
                    JsonParser parser = new JsonParser();
                    JsonElement obj = parser.parse(result);
                    Map<String, PushSetBean> pushSetBeanMap = new HashMap<>();
                    if (obj.isJsonArray()) {
                        JsonArray array = obj.getAsJsonArray();
                        for (JsonElement element : array) {
                            PushSetBean pushSetBean = gson.fromJson(element, PushSetBean.class);
                            pushSetBeanMap.put(pushSetBean.getEventName(), pushSetBean);
                        }
                    }
                    DevicePushSetBean devicePushSetBean = new DevicePushSetBean();
                    devicePushSetBean.setChannelIotid(iotId);
                    DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                    // The label is the nickname when one is set, else the device name. It is an
                    // empty string when DeviceListController no longer holds the device.
                    devicePushSetBean.setChannelName(deviceInfoBean == null ? "" : TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName());
                    devicePushSetBean.setPown(pushSetBeanMap);
                    msg2 = Message.obtain(null, 65611, 0, 0, devicePushSetBean);
                } else {
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    if (error == null) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                }
                break;
            // Both the push switch reply (setPushSet) and the push interval reply (setPushTime)
            // only produce a toast, and nothing is forwarded.
            case 65613:
            case 65660:
                //设置推送开关或推送间隔
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                } else {
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    if (error == null) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                }
                break;
            // The reply to resetDeviceForDelet. It moves on to the server-side delete without
            // looking at arg1 and without sending 65593.
            case 65621:
                //重启后从服务器删除设备
                deletDeviceToOurService(data.getString("iotId"));
                break;
            // Here arg1 == 1 is failure and any other value is success. The failure text is read
            // as a String and forwarded as the object rather than shown as a toast.
            case 65635:
                //固件升级
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 1) {
                    String error = data.getString("error_msg");
                    msg2 = Message.obtain(null, 65635, 1, 0, error);
                } else {
                    FirmwareUpgradeBean firmwareUpgradeBean = data.getParcelable("success_msg");
                    msg2 = Message.obtain(null, 65635, 0, 0, firmwareUpgradeBean);
                }
                break;
            // The reply to deviceFirmwareUpgradeCheck, which sends no 65592 and receives no 65593
            // here. A failure toasts only when an AliyunIoTResponse is present and always forwards
            // arg1 1.
            case 65636:
                //固件更新检查
                if (msg1.arg1 == 1) {
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    if (error != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), error.getLocalizedMsg());
                    }
                    msg2 = Message.obtain(null, 65636, 1, 0);
                } else {
                    FirmwareUpgradeCheckBean firmwareUpgradeCheckBean = data.getParcelable("success_msg");
                    msg2 = Message.obtain(null, 65636, 0, 0, firmwareUpgradeCheckBean);
                }
                break;
            // The reply to deviceFirmwareUpgradeProgress, with the same failure rule as 65636.
            // Success forwards the progress bean, which may be null if success_msg is absent.
            case 65637:
                //固件升级进度查询
                if (msg1.arg1 == 1) {
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    if (error != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), error.getLocalizedMsg());
                    }
                    msg2 = Message.obtain(null, 65637, 1, 0, null);
                } else {
                    FirmwareUpgradeProgressBean firmwareUpgradeProgressBean = data.getParcelable("success_msg");
                    msg2 = Message.obtain(null, 65637, 0, 0, firmwareUpgradeProgressBean);
                }
                break;
            // The reply to deleteSharedDevice. arg1 of 1 shows the error string and stops. Any
            // other arg1 reads mainId from the first element of the info array in the request's
            // httpRequest JSON, drops that device's children and starts deletDevice, whose result
            // comes back as 65546.
            case 65640:
                //删除分享的设备
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), data.getString("error_msg"));
                    return;
                }
                {
                    String httpRequest = data.getString("httpRequest");
                    try {
                        String mainId = new JSONObject(httpRequest).getJSONArray("info").getJSONObject(0).getString("mainId");
                        if (!TextUtils.isEmpty(mainId)) {
                            DeviceListController.getInstance().deletChildDevice(mainId);
                            DeviceListController.getInstance().deletDevice(mainId, this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                msg2 = Message.obtain(null, 65640, 0, 0);
                break;
            // Same get-or-set rule as 65590: arg2 of 2 counts as a finished set, and anything else
            // forwards the DaylightSavingTimeBean.
            case 65649:
                //夏令时
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    DaylightSavingTimeBean daylightSavingTimeBean = data.getParcelable("success_msg");
                    if (msg1.arg2 == 2) {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 69641));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        msg2 = Message.obtain(null, msg1.what, msg1.arg1, msg1.arg2);
                    } else {
                        msg2 = Message.obtain(null, 65649, 0, 0, daylightSavingTimeBean);
                    }
                } else {
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    if (error == null) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                }
                break;
            // Success with at least one net card forwards the collection and sends no 65593.
            // Success with a null or empty list sends 65593 and a toast. A failure forwards only
            // the 65593 message through msg2.
            case 65656:
                //获取网卡列表
                if (msg1.arg1 == 0) {
                    NetCardCollectionBean netCardCollectionBean = data.getParcelable("success_msg");
                    if (netCardCollectionBean != null && netCardCollectionBean.getNetCards() != null && netCardCollectionBean.getNetCards().size() > 0) {
                        msg2 = Message.obtain(null, 65656, 0, 0, netCardCollectionBean);
                    } else {
                        MessageToView(Message.obtain(null, 65593, msg1.what, 0));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.etcard_list_error));
                    }
                } else {
                    msg2 = Message.obtain(null, 65593, msg, 0);
                }
                break;
            // The reply to getPushTime. eventInterval is read from the data JSON and forwarded
            // boxed as an Integer object. A missing field or bad JSON leaves msg2 null, so only
            // the 65593 reaches the view.
            case 65659:
                //获取推送间隔
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    AliyunIoTResponse res = data.getParcelable("success_msg");
                    AliyunIoTRequest request = data.getParcelable("AliyunIoTRequest");
                    Map params = request.getParams();
                    String iotId = (String) params.get("iotId");
                    String result = res.getData();
                    try {
                        JSONObject resultObject = new JSONObject(result);
                        int eventInterval = resultObject.getInt("eventInterval");
                        msg2 = Message.obtain(null, 65659, 0, 0, eventInterval);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    if (error == null) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                }
                break;
            // Disk and other TransControlv2 replies. The parcelable in success_msg is forwarded
            // unchanged under the same code, so the view must know each code's object type.
            case 65685:
            case 66304:
            case 66305:
            case 66306:
            case 66308:
            case 66309:
            case 1048711:
            case 1048849:
            case 1048851:
                //SD卡等透传请求，结果直接返回给界面
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    msg2 = Message.obtain(null, msg, 0, 0, data.getParcelable("success_msg"));
                } else {
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    if (error == null) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                }
                break;
            // Message.obtain(Handler, int, Object) puts 65686 into obj, not arg1, so the view must
            // read obj here. The result is cached only when the request text has a Payload string
            // whose own JSON holds Ch. For example, Payload "{\"Ch\":2}" stores the bean under key
            // 2 and sends 65686 with arg1 0.
            case 65686: {
                //获取NVR通道设备信息
                MessageToView(Message.obtain(null, 65593, Integer.valueOf(65686)));
                if (msg1.arg1 == 0) {
                    NVRChildDeviceInfoBean childDeviceInfoBean = data.getParcelable("success_msg");
                    if (childDeviceInfoBean != null) {
                        String serviceRequest = data.getString("ailyunServiceRequest");
                        try {
                            JSONObject root = new JSONObject(serviceRequest);
                            if (root.has("Payload")) {
                                JSONObject payload = new JSONObject(root.getString("Payload"));
                                if (payload.has("Ch")) {
                                    int ch = payload.getInt("Ch");
                                    nvrChildDeviceInfoByChannel.put(ch, childDeviceInfoBean);
                                    MessageToView(Message.obtain(null, 65686, 0, 0));
                                    return;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reached on a failed reply, a null bean, a missing Payload or Ch, or bad JSON.
                // Each of these sends 65686 with arg1 1 and a toast, then returns, so msg2 is
                // never used in this branch.
                MessageToView(Message.obtain(null, 65686, 1, 0));
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_check_whether_channel_device_connected_properly));
                return;
            }
            // The reply to getMicrophoneVolume. A success with no bean sends the failure message
            // directly with a data_error toast. A failed request toasts only if an
            // AliyunIoTResponse is present, then forwards arg1 1.
            case 65709:
                //获取麦克风音量
                MessageToView(Message.obtain(null, 65593, 65709, 0));
                if (msg1.arg1 == 0) {
                    MicrophoneVolumeBean microphoneVolumeBean = data.getParcelable("success_msg");
                    if (microphoneVolumeBean != null) {
                        msg2 = Message.obtain(null, 65709, 0, 0, microphoneVolumeBean);
                    } else {
                        MessageToView(Message.obtain(null, 65709, 1, 0));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                } else {
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    if (error != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                    }
                    msg2 = Message.obtain(null, 65709, 1, 0);
                }
                break;
            // The reply to getDriveSetBean, with the same null-bean and failure handling as 65709.
            case 65713:
                //获取驾驶行为配置
                MessageToView(Message.obtain(null, 65593, 65713, 0));
                if (msg1.arg1 == 0) {
                    DriveSetBean driveSetBean = data.getParcelable("success_msg");
                    if (driveSetBean != null) {
                        msg2 = Message.obtain(null, 65713, 0, 0, driveSetBean);
                    } else {
                        MessageToView(Message.obtain(null, 65713, 1, 0));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                } else {
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    if (error != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                    }
                    msg2 = Message.obtain(null, 65713, 1, 0);
                }
                break;
            // Replies to setMicrophoneVolume and setDriveSetBean. The device's own result field
            // decides the toast, 0 meaning success. A non-String error is cast to
            // AliyunIoTResponse, and nothing is forwarded.
            case 65710:
            case 65714:
                //设置麦克风音量或驾驶行为配置
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    OSDPayloadBean osdPayloadBean = data.getParcelable("success_msg");
                    if (osdPayloadBean.getResult() != 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    }
                } else {
                    Object error = data.get("error_msg");
                    if (error instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error);
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) error);
                    }
                }
                break;
            // Read replies for smart detection settings. The success parcelable is forwarded under
            // the request code, while a failure gives only a toast and the 65593 message.
            case 65792:
            case 65794:
            case 65795:
            case 65799:
            case 65801:
            case 65809:
            case 65810:
            case 65920:
                //获取智能检测配置，结果直接返回给界面
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    msg2 = Message.obtain(null, msg, 0, 0, data.getParcelable("success_msg"));
                } else {
                    Object error = data.get("error_msg");
                    if (error instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error);
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error).getLocalizedMsg());
                    }
                }
                break;
            // The reply to setDevicePerson. Only a bean with result code 0 gets the success toast
            // and the echo of what and arg1. A nonzero code leaves the view with just the 65593
            // message.
            case 65793:
                //设置人形检测
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    PersonResultBean personResultBean = data.getParcelable("success_msg");
                    String string = "======getStatusCode===" + personResultBean.getResultCode();
                    if (personResultBean != null && personResultBean.getResultCode() == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.smart_string_person) + SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        msg2 = Message.obtain(null, msg1.what, msg1.arg1, 0);
                    }
                } else {
                    Object error = data.get("error_msg");
                    if (error instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.smart_string_person) + SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed) + "(" + (String) error + ")");
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.smart_string_person) + SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed) + "(" + ((AliyunIoTResponse) error).getLocalizedMsg() + ")");
                    }
                }
                break;
            // The reply to setDeviceEbike, following the same rule as 65793 with the electrocar
            // label.
            case 65800:
                //设置电瓶车识别
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    PersonResultBean personResultBean = data.getParcelable("success_msg");
                    String string = "======SET_EBIKE_CONFIG===" + personResultBean.getResultCode();
                    if (personResultBean != null && personResultBean.getResultCode() == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.electrocar) + SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        msg2 = Message.obtain(null, msg1.what, msg1.arg1, 0);
                    }
                } else {
                    Object error = data.get("error_msg");
                    if (error instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.electrocar) + SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed) + "(" + (String) error + ")");
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.electrocar) + SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed) + "(" + ((AliyunIoTResponse) error).getLocalizedMsg() + ")");
                    }
                }
                break;
            // Link set replies. The view gets text rather than a toast: SET_SUCCESS on result code
            // 0, or set_failed followed by the error text with the original nonzero arg1. A
            // nonzero result code forwards nothing.
            case 65796:
            case 65808:
            case 65921:
                //设置联动信息，结果文字返回给界面
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    PersonResultBean personResultBean = data.getParcelable("success_msg");
                    String string = "======getStatusCode===" + personResultBean.getResultCode();
                    if (personResultBean != null && personResultBean.getResultCode() == 0) {
                        String success = SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS);
                        msg2 = Message.obtain(null, msg1.what, msg1.arg1, 0, success);
                    }
                } else {
                    Object error = data.get("error_msg");
                    String failed;
                    if (error instanceof String) {
                        failed = SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed) + (String) error;
                    } else {
                        failed = SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed) + ((AliyunIoTResponse) error).getLocalizedMsg();
                    }
                    msg2 = Message.obtain(null, msg1.what, msg1.arg1, 0, failed);
                }
                break;
            // The reply for sound detection. Success forwards the success parcelable as 65859. On
            // failure only the toast is shown, using the String or the localized AliyunIoTResponse
            // message.
            case 65859:
                //获取声音检测
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    msg2 = Message.obtain(null, 65859, 0, 0, data.getParcelable("success_msg"));
                } else {
                    Object error = data.get("error_msg");
                    String string3 = "GET_DEVICE_VOICE====" + new Gson().toJson(error);
                    if (error instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error);
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error).getLocalizedMsg());
                    }
                }
                break;
            // A ResultBean code of 0 shows SET_SUCCESS, while a nonzero code or a null bean shows
            // the http_error_code_1001 string. Nothing is forwarded.
            case 65860:
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    ResultBean resultBean = data.getParcelable("success_msg");
                    if (resultBean != null && resultBean.getCode() == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                    }
                } else {
                    Object error = data.get("error_msg");
                    if (error instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error);
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error).getLocalizedMsg());
                    }
                }
                break;
            // Sends no 65593. Success forwards the parcelable, and failure forwards the error text
            // with arg1 1.
            case 65922:
                if (msg1.arg1 == 0) {
                    msg2 = Message.obtain(null, msg, 0, 0, data.getParcelable("success_msg"));
                } else {
                    Object error = data.get("error_msg");
                    if (error instanceof String) {
                        msg2 = Message.obtain(null, msg1.what, 1, 0, (String) error);
                    } else {
                        msg2 = Message.obtain(null, msg1.what, 1, 0, ((AliyunIoTResponse) error).getLocalizedMsg());
                    }
                }
                break;
            // Only a ResultBean with code 0 produces a toast. Any other code shows nothing beyond
            // the 65593 message.
            case 65923:
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    ResultBean resultBean = data.getParcelable("success_msg");
                    if (resultBean != null && resultBean.getCode() == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    }
                } else {
                    Object error = data.get("error_msg");
                    if (error instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error);
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) error);
                    }
                }
                break;
            // Success with resultcode 0 forwards the bean. Otherwise it sends 65593 with arg1
            // 65927, not 65924, plus a failure toast. A failed request forwards the error text
            // with arg1 1.
            case 65924:
                //设置报警声音关联
                if (msg1.arg1 == 0) {
                    VoiceAlarmLinkBean voiceAlarmLinkBean = data.getParcelable("success_msg");
                    if (voiceAlarmLinkBean != null && voiceAlarmLinkBean.getResultcode() == 0) {
                        msg2 = Message.obtain(null, msg1.what, 0, 0, data.getParcelable("success_msg"));
                    } else {
                        MessageToView(Message.obtain(null, 65593, 65927, 0));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.voice_string29) + SeeApplication.getResourcesContext().getResources().getString(R.string.failed));
                    }
                } else {
                    Object error = data.get("error_msg");
                    if (error instanceof String) {
                        msg2 = Message.obtain(null, msg1.what, 1, 0, (String) error);
                    } else {
                        msg2 = Message.obtain(null, msg1.what, 1, 0, ((AliyunIoTResponse) error).getLocalizedMsg());
                    }
                }
                break;
            // The link type is taken from the original request, not the reply: the Payload string
            // is parsed again as JSON and DetectLinkType is read from its Data object. optInt
            // gives 0 when the key is absent, and bad JSON also resets it to 0. For example, Data
            // {"DetectLinkType":3} yields arg2 3 on the forwarded message.
            case 65925: {
                //设置检测联动，返回联动类型
                int detectLinkType = 0;
                String linkRequestString = data.getString("ailyunServiceRequest");
                if (!TextUtils.isEmpty(linkRequestString)) {
                    try {
                        JSONObject root = new JSONObject(linkRequestString);
                        JSONObject payload = new JSONObject(root.getString("Payload"));
                        JSONObject data1 = payload.getJSONObject("Data");
                        detectLinkType = data1.optInt("DetectLinkType");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        detectLinkType = 0;
                    }
                }
                String string1 = "=detectLinkType==" + detectLinkType;
                MessageToView(Message.obtain(null, 65593, msg1.what, 0));
                if (msg1.arg1 == 0) {
                    PersonResultBean personResultBean = data.getParcelable("success_msg");
                    String string = "======getStatusCode===" + personResultBean.getResultCode();
                    String success = "";
                    // When the result code is nonzero, success stays an empty string, but the
                    // message still goes out with arg1 0.
                    if (personResultBean != null && personResultBean.getResultCode() == 0) {
                        success = SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS);
                    }
                    msg2 = Message.obtain(null, msg1.what, 0, detectLinkType, success);
                } else {
                    Object error = data.get("error_msg");
                    if (error instanceof String) {
                        msg2 = Message.obtain(null, msg1.what, 1, detectLinkType, SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed) + "(" + (String) error + ")");
                    } else {
                        msg2 = Message.obtain(null, msg1.what, 1, detectLinkType, SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed) + "(" + ((AliyunIoTResponse) error).getLocalizedMsg() + ")");
                    }
                }
            }
            break;
            // Uses the same DetectLinkType extraction as 65925. Success forwards the reply
            // parcelable and failure forwards the error text, both with the link type in arg2. No
            // 65593 is sent.
            case 65926: {
                //获取检测联动，返回联动类型
                int detectLinkType1 = 0;
                String linkRequestString1 = data.getString("ailyunServiceRequest");
                if (!TextUtils.isEmpty(linkRequestString1)) {
                    try {
                        JSONObject root = new JSONObject(linkRequestString1);
                        JSONObject payload = new JSONObject(root.getString("Payload"));
                        JSONObject data1 = payload.getJSONObject("Data");
                        detectLinkType1 = data1.optInt("DetectLinkType");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        detectLinkType1 = 0;
                    }
                }
                String string2 = "=detectLinkType==" + detectLinkType1;
                if (msg1.arg1 == 0) {
                    msg2 = Message.obtain(null, msg1.what, 0, detectLinkType1, data.getParcelable("success_msg"));
                } else {
                    Object error = data.get("error_msg");
                    String errorResult;
                    if (error instanceof String) {
                        errorResult = (String) error;
                    } else {
                        errorResult = ((AliyunIoTResponse) error).getLocalizedMsg();
                    }
                    msg2 = Message.obtain(null, msg1.what, 1, detectLinkType1, errorResult);
                }
            }
            break;
            // The reply to findDevicePsw. Success sends 66048 with arg1 0 directly, shows the
            // body's message as a toast and returns. Failure forwards arg1 1 without a toast.
            case 66048:
                //单设备密码找回
                MessageToView(Message.obtain(null, 65593, 66048, 0));
                if (msg1.arg1 == 0) {
                    FindDevPswResultBean findDevPswResultBean = data.getParcelable("success_msg");
                    MessageToView(Message.obtain(null, 66048, 0, 0));
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), findDevPswResultBean.getBody().getShowMessage());
                    return;
                } else {
                    msg2 = Message.obtain(null, 66048, 1, 0);
                }
                break;
            // The reply to getDiskNVRProgress, which sends no 65592, so no 65593 is sent here
            // either.
            case 66310:
                //获取NVR硬盘格式化进度
                if (msg1.arg1 == 0) {
                    msg2 = Message.obtain(null, 66310, 0, 0, data.getParcelable("success_msg"));
                } else {
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    if (error == null) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), error.getLocalizedMsg());
                }
                break;
            // The reply to testGetDeviceBaseInfo. arg1 is not checked, so the forwarded object is
            // whatever success_msg holds, possibly null.
            case 69888: {
                DeviceBaseInfoBean deviceBaseInfoBean = data.getParcelable("success_msg");
                msg2 = Message.obtain(null, 69888, 0, 0, deviceBaseInfoBean);
            }
            break;
            // Only a failure does anything, showing an AliyunIoTResponse toast. Success sends no
            // view message.
            case 1048659:
                if (msg1.arg1 != 0) {
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    if (error == null) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                }
                break;
            // The reply to getAlarmSwitchValue. The alarm switch value is read out of the property
            // JSON and forwarded as an Integer object. An empty data string forwards nothing
            // beyond the 65593 message.
            case 1048661:
                //获取报警开关
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    AliyunIoTResponse res = data.getParcelable("success_msg");
                    String result = res.getData();
                    if (!TextUtils.isEmpty(result)) {
                        int value = new Gson().fromJson(result, AliyunDevicePropertyBean.class).getAlarmSwitch().getValue();
                        msg2 = Message.obtain(null, 1048661, 0, 0, value);
                    }
                } else {
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    if (error == null) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                }
                break;
            // The reply to setAlarmSwitchValue, giving only a toast. error_msg may be a String or
            // an AliyunIoTResponse.
            case 1048662:
                //设置报警开关
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                } else {
                    Object error = data.get("error_msg");
                    if (error instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error);
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) error);
                    }
                }
                break;
            // A ResultBean code of 0 shows a toast and echoes what, arg1 and arg2. Any other code
            // shows set_failed and forwards nothing.
            case 1048712:
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    ResultBean resultBean = data.getParcelable("success_msg");
                    if (resultBean != null && resultBean.getCode() == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        msg2 = Message.obtain(null, msg1.what, msg1.arg1, msg1.arg2);
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    if (error == null) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                }
                break;
            // The same ResultBean check as 1048712 but with toasts only, so no result message
            // reaches the view.
            case 1048713:
            case 1048720:
            case 1048850:
            case 1048852:
                MessageToView(Message.obtain(null, 65593, msg, 0));
                if (msg1.arg1 == 0) {
                    ResultBean resultBean = data.getParcelable("success_msg");
                    if (resultBean != null && resultBean.getCode() == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    AliyunIoTResponse error = data.getParcelable("error_msg");
                    if (error == null) {
                        return;
                    }
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                }
                break;
            // Codes with no branch, such as 66307 from deviceReboot, return without any view
            // message.
            default:
                return;
        }
        // Only branches that set msg2 reach the view here. Branches that already messaged the view
        // directly leave it null.
        if (msg2 != null) {
            MessageToView(msg2);
        }
    }

    /**
     * Starts the device delete, whose reply arrives in CallBack as 65546. It is called from the
     * 65597 success path, the 65546 retry and 65640.
     */
    public void deletDevice(String iotId) {
        DeviceListController.getInstance().deletDevice(iotId, this);
    }

    /**
     * When the controller reports it did not dispatch the server-side delete, the view gets 65625
     * with 65626 at once, the same pair the failure paths send. Otherwise the reply arrives as
     * 65597.
     */
    public void deletDeviceToOurService(String iotId) {
        if (!DeviceListController.getInstance().deletDeviceToOurService(iotId, this)) {
            MessageToView(Message.obtain(null, 65625, 65626, 0));
        }
    }

    /**
     * The reply comes back as 65640, which removes the shared device's main entry and then runs
     * the normal delete.
     */
    public void deleteSharedDevice(DeviceInfoBean deviceInfoBean) {
        DeviceListController.getInstance().deleteSharedDevice(deviceInfoBean, this);
        MessageToView(Message.obtain(null, 65592, 65640, 0));
    }

    /**
     * Sends the version, build date, size, MD5 and URL to the UpgradeFirmware service under code
     * 65636, whose reply is handled as the upgrade check. Any exception is only printed, and no
     * 65592 is sent.
     */
    public void deviceFirmwareUpgradeCheck(String iotId, String version, String buildDate, int fileSize, String md5, String firmwareUrl) {
        JSONObject object = new JSONObject();
        try {
            object.put("Version", version);
            object.put("BuildDate", buildDate);
            object.put("FileSize", fileSize);
            object.put("Md5", md5);
            object.put("FirmwareUrl", firmwareUrl);
            DeviceListController.getInstance().aliyunService(65636, iotId, "UpgradeFirmware", object, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks GetUpgradeProgress with no parameters. The reply arrives as 65637 and no 65592 is sent.
     */
    public void deviceFirmwareUpgradeProgress(String iotId) {
        try {
            DeviceListController.getInstance().aliyunService(65637, iotId, "GetUpgradeProgress", null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The controller builds this request itself, and its reply is handled under 65635.
     */
    public void deviceFirmwareUpgradeRequest(String iotId, String version, String buildDate, String md5, String firmwareUrl) {
        DeviceListController.getInstance().deviceFirmwareUpgradeRequest(iotId, version, buildDate, md5, firmwareUrl, this);
        MessageToView(Message.obtain(null, 65592, 65635, 0));
    }

    /**
     * Sends a TransControlv2 envelope under 66307 with the caller's payload. The caller must
     * supply PayloadLen to match payload, since it is not computed here.
     */
    public void deviceReboot(String iotId, String transUrl, String payload, int payloadLen) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66307, iotId, "TransControlv2", object, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply, 65545, updates the cached nickname and forwards msg1 back to the view.
     */
    public void editDeviceName(String iotId, String nickName) {
        DeviceListController.getInstance().editDeviceName(iotId, nickName, this);
        MessageToView(Message.obtain(null, 65592, 65545, 0));
    }

    /**
     * The reply, 66048, toasts the server's message on success.
     */
    public void findDevicePsw(String iotId, String userAccount, int findType, String verifyCode) {
        UserInfoController.getInstance().findDevicePassword(iotId, userAccount, findType, verifyCode, this);
        MessageToView(Message.obtain(null, 65592, 66048, 0));
    }

    /**
     * Sends Method 1 for device 1 and channel 1 to AudioAlarmConfig under the caller's code.
     * setAIVoiceConfig sends Method 2 with a ResList instead, and getNvrAIVoiceConfig lets the
     * caller pick the channel. No 65592 is sent.
     */
    public void getAIVoiceConfig(String iotId, int requestCode) {
        JSONObject object = new JSONObject();
        try {
            object.put("Method", 1);
            object.put("Dev", 1);
            object.put("Channel", 1);
            String logString = "==getAIVoiceConfig=" + object.toString();
            DeviceListController.getInstance().aliyunService(requestCode, iotId, "AudioAlarmConfig", object, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the TransControlv2 envelope with Opt 1, as the other read helpers here do, then 65592
     * with the caller's request code. The message is skipped if building the JSON throws.
     */
    public void getAlarmConfig(String iotId, String transUrl, String payload, int payloadLen, int requestCode) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(requestCode, iotId, "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, requestCode, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same envelope as getAlarmConfig, but no 65592 is sent, so the view is not told that a
     * request started.
     */
    public void getAlarmLink(String iotId, String transUrl, String payload, int payloadLen, int requestCode) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            String logString = "==getAlarmLink=" + object.toString();
            DeviceListController.getInstance().aliyunService(requestCode, iotId, "TransControlv2", object, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply arrives as 1048661 and forwards the switch value as an Integer.
     */
    public void getAlarmSwitchValue(String iotId) {
        DeviceListController.getInstance().getAlarmSwitchValue(iotId, this);
        MessageToView(Message.obtain(null, 65592, 1048661, 0));
    }

    public BaseInfoAbilityBean getBaseInfoAbilityBean() {
        return mBaseInfoAbilityBean;
    }

    /**
     * Cache first, then network. A cached row is parsed and sent to the view as 65586 at once,
     * then a fresh ChannelStatus request with Mode 0 may follow, so the view can get 65586 twice.
     */
    public void getChannelInfo(String iotId) {
        AliyunServiceQueryBean queryBean = DB.getInstance()
                .queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId,
                "service_Channel_info");
        if (queryBean != null && !TextUtils.isEmpty(queryBean.getContent())) {
            ChannelListInfoBean channelListInfoBean = new Gson().fromJson(queryBean.getContent(), ChannelListInfoBean.class);
            mChannelListInfoBean = channelListInfoBean;
            if (channelListInfoBean != null) {
                MessageToView(Message.obtain(null, 65586, 0, 0, channelListInfoBean));
            }
        }
        // The row's time is parsed with Long.parseLong and compared against a 1 ms threshold. For
        // example, a row stored 5000 ms ago gives 5000 > 1, so the request is sent as well as the
        // cached copy. A missing row always triggers it.
        if (queryBean == null || System.currentTimeMillis() - Long.parseLong(queryBean.getTime()) > 1L) {
            JSONObject object = new JSONObject();
            try {
                object.put("Mode", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DeviceListController.getInstance().aliyunService(65586, iotId, "ChannelStatus", object, this);
            MessageToView(Message.obtain(null, 65592, 65586, 0));
        }
    }

    /**
     * The reply, 65550, stores the sorted children in DeviceListController and forwards the page
     * bean.
     */
    public void getChildDevice(DeviceInfoBean deviceInfoBean) {
        DeviceListController.getInstance().getChildDevice(deviceInfoBean, this);
        MessageToView(Message.obtain(null, 65592, 65550, 0));
    }

    /**
     * Only the presence and time of the daylight_saving_time row are used here. Its content is
     * never parsed, so the view gets data only from the 65649 reply.
     */
    public void getDaylightSavingTime(String iotId, int method) {
        AliyunServiceQueryBean queryBean = DB.getInstance()
                .queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId,
                "daylight_saving_time");
        if (queryBean == null || System.currentTimeMillis() - Long.parseLong(queryBean.getTime()) > 1L) {
            JSONObject object = new JSONObject();
            try {
                object.put("Method", method);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DeviceListController.getInstance().aliyunService(65649, iotId, "SummerTimeConfig", object, this);
            MessageToView(Message.obtain(null, 65592, 65649, 0));
        }
    }

    public DeviceAbilityBean getDeviceAbilityBean() {
        return mDeviceAbilityBean;
    }

    /**
     * Same cache-then-network flow as getChannelInfo, using the service_Baseinfo row and the
     * DevInfo service with no parameters.
     */
    public void getDeviceBaseInfo(String iotId) {
        AliyunServiceQueryBean queryBean = DB.getInstance()
                .queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId,
                "service_Baseinfo");
        if (queryBean != null && !TextUtils.isEmpty(queryBean.getContent())) {
            DeviceBaseInfoBean deviceBaseInfoBean = new Gson().fromJson(queryBean.getContent(), DeviceBaseInfoBean.class);
            mDeviceBaseInfoBean = deviceBaseInfoBean;
            if (deviceBaseInfoBean != null) {
                MessageToView(Message.obtain(null, 65584, 0, 0, deviceBaseInfoBean));
            }
        }
        if (queryBean == null || System.currentTimeMillis() - Long.parseLong(queryBean.getTime()) > 1L) {
            DeviceListController.getInstance().aliyunService(65584, iotId, "DevInfo", null, this);
            MessageToView(Message.obtain(null, 65592, 65584, 0));
        }
    }

    /**
     * A cached row only fills mBaseInfoAbilityBean and sends no view message. The network request
     * follows under the same age rule.
     */
    public void getDeviceBaseInfoAbility(String iotId) {
        AliyunServiceQueryBean queryBean = DB.getInstance()
                .queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId,
                "service_BaseinfoAbility");
        if (queryBean != null && !TextUtils.isEmpty(queryBean.getContent())) {
            mBaseInfoAbilityBean = new Gson().fromJson(queryBean.getContent(), BaseInfoAbilityBean.class);
        }
        if (queryBean == null || System.currentTimeMillis() - Long.parseLong(queryBean.getTime()) > 1L) {
            DeviceListController.getInstance().aliyunService(65583, iotId, "BaseInfoAbility", null, this);
            MessageToView(Message.obtain(null, 65592, 65583, 0));
        }
    }

    /**
     * Reads the e-bike setting with Opt 1 under 65799. The reply is forwarded unchanged by the
     * smart-detection branch.
     */
    public void getDeviceEbike(String iotId, String transUrl, String payload, int payloadLen) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65799, iotId, "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, 65799, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the e-bike link setting under 65801, and the reply is forwarded unchanged as well.
     */
    public void getDeviceEbikeLink(String iotId, String transUrl, String payload, int payloadLen) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            String logString = "==getDeviceEbikeLink=" + object.toString();
            DeviceListController.getInstance().aliyunService(65801, iotId, "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, 65801, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A link read under a code the caller picks. The CallBack branch for that code decides what
     * the view receives.
     */
    public void getDeviceLink(String iotId, String transUrl, String payload, int payloadLen, int requestCode) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            String logString = "==getDeviceLink=" + object.toString();
            DeviceListController.getInstance().aliyunService(requestCode, iotId, "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, requestCode, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the person detection setting under 65792, one of the codes whose success object is
     * forwarded unchanged.
     */
    public void getDevicePerson(String iotId, String transUrl, String payload, int payloadLen) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65792, iotId, "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, 65792, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads under 65809 with the same envelope and forwarding as getDevicePerson.
     */
    public void getDevicePersonEable(String iotId, String transUrl, String payload, int payloadLen) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65809, iotId, "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, 65809, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the person link setting under 65795.
     */
    public void getDevicePersonLink(String iotId, String transUrl, String payload, int payloadLen) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            String logString = "==getDevicePersonLink=" + object.toString();
            DeviceListController.getInstance().aliyunService(65795, iotId, "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, 65795, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads under 65794, another code in the unchanged-forwarding group.
     */
    public void getDevicePersonSound(String iotId, String transUrl, String payload, int payloadLen) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65794, iotId, "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, 65794, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply, 65568, updates DeviceListController's property cache, but sends no 65593 back.
     */
    public void getDeviceProperty(String iotId) {
        DeviceListController.getInstance().getDeviceProperty(iotId, this);
        MessageToView(Message.obtain(null, 65592, 65568, 0));
    }

    /**
     * The request code comes first in this method's parameters, unlike the other TransControlv2
     * helpers where it comes last.
     */
    public void getDeviceSmartEable(int requestCode, String iotId, String transUrl, String payload, int payloadLen) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(requestCode, iotId, "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, requestCode, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Disk information under 66304, whose reply is forwarded unchanged by the pass-through branch.
     */
    public void getDiskInfo(String iotId, String transUrl, String payload, int payloadLen) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66304, iotId, "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, 66304, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request shape as getDiskInfo but under 65685, so its reply reaches the view under its
     * own code.
     */
    public void getDiskInfoForUpdata(String iotId, String transUrl, String payload, int payloadLen) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65685, iotId, "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, 65685, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * NVR disk information under 66308, also forwarded unchanged.
     */
    public void getDiskNVRInfo(String iotId, String transUrl, String payload, int payloadLen) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66308, iotId, "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, 66308, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends no 65592, so repeated progress polls do not each start a wait in the view. The reply
     * arrives as 66310.
     */
    public void getDiskNVRProgress(String iotId, String transUrl, String payload, int payloadLen) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66310, iotId, "TransControlv2", object, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Disk progress under 66306, with 65592 sent like the other disk requests.
     */
    public void getDiskProgress(String iotId, String transUrl, String payload, int payloadLen) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66306, iotId, "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, 66306, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Traces: with no cached row, START_REQUEST then REQUESTING. With a cached row, START_REQUEST,
     * then NO_REQUEST, then REQUESTING if the age check still sends a request. A null parse result
     * also forces the request through the mDeviceAbilityBean == null test.
     */
    public void getDiveceAbility(String iotId) {
        nowRequestAbilityStatus = RequestAbilityStatus.START_REQUEST;
        AliyunServiceQueryBean queryBean = DB.getInstance()
                .queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId,
                "service_DeviceAbility");
        if (queryBean != null && !TextUtils.isEmpty(queryBean.getContent())) {
            mDeviceAbilityBean = new Gson().fromJson(queryBean.getContent(), DeviceAbilityBean.class);
            nowRequestAbilityStatus = RequestAbilityStatus.NO_REQUEST;
        }
        if (queryBean == null || mDeviceAbilityBean == null || System.currentTimeMillis() - Long.parseLong(queryBean.getTime()) > 1L) {
            DeviceListController.getInstance().aliyunService(65582, iotId, "DevConfigAbility", null, this);
            nowRequestAbilityStatus = RequestAbilityStatus.REQUESTING;
        }
    }

    /**
     * Builds the payload from beans, with Ch 1, Dev 1, Type 0 and an empty Data object. PayloadLen
     * is the payload string's length, for example 40 for a 40-character payload. The whole bean is
     * converted from Gson JSON into an org.json JSONObject because aliyunService takes one.
     */
    public void getDriveSetBean(DeviceInfoBean deviceInfoBean) {
        TransControlV2DataBean dataBean = new TransControlV2DataBean();
        dataBean.setCh(1);
        dataBean.setDev(1);
        dataBean.setType(0);
        dataBean.setData(new JsonObject());
        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);
        String payload = new Gson().toJson(dataBean);
        transControlV2Bean.setPayloadLen(payload.length());
        transControlV2Bean.setPayload(payload);
        transControlV2Bean.setTransUrl("frmOneKeyDriveCfg");
        String requestJson = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject object = new JSONObject(requestJson);
            DeviceListController.getInstance().aliyunService(65713, deviceInfoBean.getDeviceId(), "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, 65713, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only device type 1 is handled. Any other type sends no request and no view message, so the
     * view should not wait for 65709.
     */
    public void getMicrophoneVolume(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean.getDeviceType() == 1) {
            TransControlV2DataBean dataBean = new TransControlV2DataBean();
            dataBean.setCh(1);
            dataBean.setDev(1);
            dataBean.setType(0);
            dataBean.setData(new JsonObject());
            TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
            transControlV2Bean.setTransType(1);
            transControlV2Bean.setOpt(1);
            transControlV2Bean.setPayloadType(0);
            String payload = new Gson().toJson(dataBean);
            transControlV2Bean.setPayloadLen(payload.length());
            transControlV2Bean.setPayload(payload);
            transControlV2Bean.setTransUrl("frmAudioPara");
            String requestJson = new Gson().toJson(transControlV2Bean);
            try {
                JSONObject object = new JSONObject(requestJson);
                DeviceListController.getInstance()
                        .aliyunService(65709, deviceInfoBean.getDeviceId(), "TransControlv2", object, this);
                MessageToView(Message.obtain(null, 65592, 65709, 0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the bean cached by the 65686 reply for this channel, or null when no successful
     * lookup has stored one.
     */
    public NVRChildDeviceInfoBean getNVRChildDeviceInfo(int channel) {
        Map<Integer, NVRChildDeviceInfoBean> nvrChildDeviceInfoByChannel = this.nvrChildDeviceInfoByChannel;
        return nvrChildDeviceInfoByChannel != null ? nvrChildDeviceInfoByChannel.get(Integer.valueOf(channel)) : null;
    }

    /**
     * OSDUtil builds the request for the given channel. The 65592 message is built with
     * obtain(Handler, int, Object), so 65686 is in obj and arg1 is 0.
     */
    public void getNVRChildDeviceInfo(DeviceInfoBean deviceInfoBean, int channel) {
        TransControlV2NVRBean transControlV2NVRBean = OSDUtil.creatTransControlV2NVRBeanGetChildDeviceInfo(channel);
        try {
            String requestJson = new Gson().toJson(transControlV2NVRBean);
            JSONObject object = new JSONObject(requestJson);
            DeviceListController.getInstance().aliyunService(65686, deviceInfoBean.getDeviceId(), "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, Integer.valueOf(65686)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply, 65656, is forwarded only when at least one net card is present.
     */
    public void getNetCardCollection(String iotId) {
        DeviceListController.getInstance().aliyunService(65656, iotId, "NetCardCollection", null, this);
        MessageToView(Message.obtain(null, 65592, 65656, 0));
    }

    /**
     * Same cache-then-network flow with the NetInfo service and no parameters.
     */
    public void getNetCardInfo(String iotId) {
        AliyunServiceQueryBean queryBean = DB.getInstance()
                .queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId,
                "service_netcard_info");
        if (queryBean != null && !TextUtils.isEmpty(queryBean.getContent())) {
            NetCardInfoBean netCardInfoBean = new Gson().fromJson(queryBean.getContent(), NetCardInfoBean.class);
            mNetCardInfoBean = netCardInfoBean;
            if (netCardInfoBean != null) {
                MessageToView(Message.obtain(null, 65588, 0, 0, netCardInfoBean));
            }
        }
        if (queryBean == null || System.currentTimeMillis() - Long.parseLong(queryBean.getTime()) > 1L) {
            DeviceListController.getInstance().aliyunService(65588, iotId, "NetInfo", null, this);
            MessageToView(Message.obtain(null, 65592, 65588, 0));
        }
    }

    /**
     * Sends IfNo to NetInfo but reads and writes the same cache row as the other overload, so the
     * cached copy shown first may belong to another interface.
     */
    public void getNetCardInfo(String ifNo, String iotId) {
        AliyunServiceQueryBean queryBean = DB.getInstance()
                .queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId,
                "service_netcard_info");
        if (queryBean != null && !TextUtils.isEmpty(queryBean.getContent())) {
            NetCardInfoBean netCardInfoBean = new Gson().fromJson(queryBean.getContent(), NetCardInfoBean.class);
            mNetCardInfoBean = netCardInfoBean;
            if (netCardInfoBean != null) {
                MessageToView(Message.obtain(null, 65588, 0, 0, netCardInfoBean));
            }
        }
        if (queryBean == null || System.currentTimeMillis() - Long.parseLong(queryBean.getTime()) > 1L) {
            JSONObject object = new JSONObject();
            try {
                object.put("IfNo", ifNo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DeviceListController.getInstance().aliyunService(65588, iotId, "NetInfo", object, this);
            MessageToView(Message.obtain(null, 65592, 65588, 0));
        }
    }

    public RequestAbilityStatus getNowRequestAbilityStatus() {
        return nowRequestAbilityStatus;
    }

    /**
     * Same as getAIVoiceConfig except that the channel comes from the caller.
     */
    public void getNvrAIVoiceConfig(String iotId, int requestCode, int channel) {
        JSONObject object = new JSONObject();
        try {
            object.put("Method", 1);
            object.put("Dev", 1);
            object.put("Channel", channel);
            String logString = "==getAIVoiceConfig=" + object.toString();
            DeviceListController.getInstance().aliyunService(requestCode, iotId, "AudioAlarmConfig", object, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply, 65611, builds a DevicePushSetBean keyed by event name and forwards it.
     */
    public void getPushSet(String iotId) {
        DeviceListController.getInstance().getPushSet(iotId, this);
        MessageToView(Message.obtain(null, 65592, 65611, 0));
    }

    /**
     * The reply, 65659, forwards eventInterval as an Integer.
     */
    public void getPushTime(String iotId) {
        DeviceListController.getInstance().getPushTime(iotId, this);
        MessageToView(Message.obtain(null, 65592, 65659, 0));
    }

    /**
     * Sends no 65592. The request code picks the CallBack branch that handles the reply.
     */
    public void getSmartAbility(String iotId, String transUrl, String payload, int payloadLen, int requestCode) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(requestCode, iotId, "TransControlv2", object, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The service_time_set row is used only for its presence and age. The method value goes out as
     * Method to the TimeConfig service under 65590.
     */
    public void getTimeSet(String iotId, int method) {
        AliyunServiceQueryBean queryBean = DB.getInstance()
                .queryAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId,
                "service_time_set");
        if (queryBean == null || System.currentTimeMillis() - Long.parseLong(queryBean.getTime()) > 1L) {
            JSONObject object = new JSONObject();
            try {
                object.put("Method", method);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DeviceListController.getInstance().aliyunService(65590, iotId, "TimeConfig", object, this);
            MessageToView(Message.obtain(null, 65592, 65590, 0));
        }
    }

    @Override
    public void onCreat() {}

    /**
     * Nothing of this class's own is released here. Its cached fields live as long as the
     * presenter does.
     */
    @Override
    public void onDestory() {
        super.onDestory();
    }

    @Override
    public void onPause() {}

    @Override
    public void onResume() {}

    /**
     * Delegates with the bean's device id as the iotId.
     */
    public void resetDevice(DeviceInfoBean deviceInfoBean) {
        resetDevice(deviceInfoBean.getDeviceId());
    }

    /**
     * Asks for a reboot with DelayTime 8. 65592 is sent only when aliyunService returns true, so a
     * request that was not dispatched leaves the view untouched.
     */
    public void resetDevice(String iotId) {
        JSONObject object = new JSONObject();
        try {
            object.put("DelayTime", 8);
            if (DeviceListController.getInstance().aliyunService(65598, iotId, "Reboot", object, this)) {
                MessageToView(Message.obtain(null, 65592, 65598, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller sets the delay, and the view gets 65624 with 65626 instead of 65592. The reply,
     * 65621, goes straight on to deletDeviceToOurService.
     */
    public void resetDeviceForDelet(String iotId, int delayTime) {
        JSONObject object = new JSONObject();
        try {
            object.put("DelayTime", delayTime);
            DeviceListController.getInstance().aliyunService(65621, iotId, "Reboot", object, this);
            MessageToView(Message.obtain(null, 65624, 65626, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag is stored first, because the 65599 reply reads it to decide whether to delete.
     * Flags 0 and 2 set all five options to 1. Flag 1 keeps Network, Alarm, Account and OtherCfg
     * at 0 with IoTReboot 1. Any other flag sends an empty object. 65592 is sent only if the
     * request is dispatched.
     */
    public void restoreDefault(DeviceInfoBean deviceInfoBean, int mFlagValue) {
        this.mFlagValue = mFlagValue;
        JSONObject object = new JSONObject();
        try {
            if (mFlagValue == 0 || mFlagValue == 2) {
                //恢复全部配置
                object.put("Network", 1);
                object.put("Alarm", 1);
                object.put("Account", 1);
                object.put("OtherCfg", 1);
                object.put("IoTReboot", 1);
            } else if (mFlagValue == 1) {
                //保留配置
                object.put("Network", 0);
                object.put("Alarm", 0);
                object.put("Account", 0);
                object.put("OtherCfg", 0);
                object.put("IoTReboot", 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (DeviceListController.getInstance().aliyunService(65599, deviceInfoBean.getDeviceId(), "RestoreDefault", object, this)) {
            MessageToView(Message.obtain(null, 65592, 65599, 0));
        }
    }

    /**
     * Method 2 with the caller's ResList string, for device 1 and channel 1. No 65592 is sent.
     */
    public void setAIVoiceConfig(String iotId, int requestCode, String resList) {
        JSONObject object = new JSONObject();
        try {
            object.put("Method", 2);
            object.put("Dev", 1);
            object.put("Channel", 1);
            object.put("ResList", resList);
            String logString = "==setAIVoiceConfig=" + object.toString();
            DeviceListController.getInstance().aliyunService(requestCode, iotId, "AudioAlarmConfig", object, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The write form of the envelope, Opt 0, as the person, e-bike, link and disk format setters
     * here use.
     */
    public void setAlarmLink(String iotId, String transUrl, String payload, int payloadLen, int requestCode) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 0);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            String logString = "==setAlarmLink=" + object.toString();
            DeviceListController.getInstance().aliyunService(requestCode, iotId, "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, requestCode, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply, 1048662, only shows a toast.
     */
    public void setAlarmSwitchValue(String iotId, int value) {
        DeviceListController.getInstance().setAlarmSwitchValue(iotId, value, this);
        MessageToView(Message.obtain(null, 65592, 1048662, 0));
    }

    /**
     * Uses Opt 1 even though it is a setter, and sends no 65592. The caller's code picks the reply
     * branch.
     */
    public void setAudio(String iotId, String transUrl, String payload, int payloadLen, int requestCode) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(requestCode, iotId, "TransControlv2", object, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The same request as setAudio, but followed by 65592 with the caller's code.
     */
    public void setAudioDefault(String iotId, String transUrl, String payload, int payloadLen, int requestCode) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 1);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(requestCode, iotId, "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, requestCode, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller supplies the full SummerTimeConfig body. The reply comes back on the shared 65649
     * branch, where arg2 of 2 marks a set.
     */
    public void setDaylightSavingTime(String iotId, JSONObject object) {
        DeviceListController.getInstance().aliyunService(65649, iotId, "SummerTimeConfig", object, this);
        MessageToView(Message.obtain(null, 65592, 65649, 0));
    }

    /**
     * Writes the e-bike setting with Opt 0 under 65800. Only a zero result code forwards a
     * message.
     */
    public void setDeviceEbike(String iotId, String transUrl, String payload, int payloadLen) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 0);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65800, iotId, "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, 65800, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply, 65808, is turned into success or failure text for the view.
     */
    public void setDeviceEbikeLink(String iotId, String transUrl, String payload, int payloadLen) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 0);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65808, iotId, "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, 65808, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A write under the caller's code. 65921 and 65925 are among the link codes that CallBack
     * turns into text.
     */
    public void setDeviceLink(String iotId, String transUrl, String payload, int payloadLen, int requestCode) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 0);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(requestCode, iotId, "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, requestCode, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply, 65793, shows a toast and echoes the code only when the result code is 0.
     */
    public void setDevicePerson(String iotId, String transUrl, String payload, int payloadLen) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 0);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65793, iotId, "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, 65793, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply, 65796, becomes text in the forwarded message.
     */
    public void setDevicePersonLink(String iotId, String transUrl, String payload, int payloadLen) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 0);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(65796, iotId, "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, 65796, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * No 65592 is sent, and no code is chosen here, so the reply branch depends on the controller.
     */
    public void setDeviceProperty(String iotId, int value) {
        DeviceListController.getInstance().setDeviceProperty(iotId, value, this);
    }

    /**
     * Formats with Opt 0 under 66305. Progress is then read with getDiskProgress under 66306.
     */
    public void setDiskFormat(String iotId, String transUrl, String payload, int payloadLen) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 0);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66305, iotId, "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, 66305, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * NVR format under 66309. Progress is read with getDiskNVRProgress under 66310.
     */
    public void setDiskNVRFormat(String iotId, String transUrl, String payload, int payloadLen) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", 0);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(66309, iotId, "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, 66309, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same envelope as getDriveSetBean, but with Type 1 and Data holding the bean's Gson tree.
     * getAsJsonObject requires the bean to serialise to a JSON object. The reply arrives as 65714.
     */
    public void setDriveSetBean(DriveSetBean driveSetBean, DeviceInfoBean deviceInfoBean) {
        TransControlV2DataBean dataBean = new TransControlV2DataBean();
        dataBean.setCh(1);
        dataBean.setDev(1);
        dataBean.setType(1);
        dataBean.setData(new Gson().toJsonTree(driveSetBean).getAsJsonObject());
        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);
        String payload = new Gson().toJson(dataBean);
        transControlV2Bean.setPayloadLen(payload.length());
        transControlV2Bean.setPayload(payload);
        transControlV2Bean.setTransUrl("frmOneKeyDriveCfg");
        String requestJson = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject object = new JSONObject(requestJson);
            DeviceListController.getInstance().aliyunService(65714, deviceInfoBean.getDeviceId(), "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, 65714, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setFlowThreshold(String iotId, int threshold) {
        MessageToView(Message.obtain(null, 65592, 65688, 0));
    }

    /**
     * Only device type 1 sends the frmAudioPara write, with Type 1 and the volume bean as Data.
     * Other types send nothing.
     */
    public void setMicrophoneVolume(DeviceInfoBean deviceInfoBean, MicrophoneVolumeBean microphoneVolumeBean) {
        if (deviceInfoBean.getDeviceType() == 1) {
            TransControlV2DataBean dataBean = new TransControlV2DataBean();
            dataBean.setCh(1);
            dataBean.setDev(1);
            dataBean.setType(1);
            dataBean.setData(new Gson().toJsonTree(microphoneVolumeBean).getAsJsonObject());
            TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
            transControlV2Bean.setTransType(1);
            transControlV2Bean.setOpt(1);
            transControlV2Bean.setPayloadType(0);
            String payload = new Gson().toJson(dataBean);
            transControlV2Bean.setPayloadLen(payload.length());
            transControlV2Bean.setPayload(payload);
            transControlV2Bean.setTransUrl("frmAudioPara");
            String requestJson = new Gson().toJson(transControlV2Bean);
            try {
                JSONObject object = new JSONObject(requestJson);
                DeviceListController.getInstance()
                        .aliyunService(65710, deviceInfoBean.getDeviceId(), "TransControlv2", object, this);
                MessageToView(Message.obtain(null, 65592, 65710, 0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The reply, 65613, only shows a toast.
     */
    public void setPushSet(DevicePushSetBean devicePushSetBean) {
        DeviceListController.getInstance().setPushSet(devicePushSetBean, this);
        MessageToView(Message.obtain(null, 65592, 65613, 0));
    }

    /**
     * Shares the toast-only reply branch with setPushSet under 65660.
     */
    public void setPushTime(String iotId, int interval) {
        DeviceListController.getInstance().setPushTime(iotId, interval, this);
        MessageToView(Message.obtain(null, 65592, 65660, 0));
    }

    /**
     * The reply comes on the 65590 branch, where arg2 decides between a finished set and
     * forwarding a TimeSetBean.
     */
    public void setTimeBean(String iotId, JSONObject object) {
        DeviceListController.getInstance().aliyunService(65590, iotId, "TimeConfig", object, this);
        MessageToView(Message.obtain(null, 65592, 65590, 0));
    }

    /**
     * Same TimeConfig request as setTimeBean but under 20557. That branch checks only arg1 and
     * notifies DeviceListNewFragment on success.
     */
    public void setTimeBean2(String iotId, JSONObject object) {
        DeviceListController.getInstance().aliyunService(20557, iotId, "TimeConfig", object, this);
        MessageToView(Message.obtain(null, 65592, 20557, 0));
    }

    /**
     * The reply, 69888, forwards the base-info bean without checking arg1. No 65592 is sent and no
     * DB row is written.
     */
    public void testGetDeviceBaseInfo(String iotId) {
        DeviceListController.getInstance().aliyunService(69888, iotId, "DevInfo", null, this);
    }

    /**
     * A general TransControlv2 sender that lets the caller choose Opt and the request code.
     * PayloadLen is passed through as given.
     */
    public void transData(String iotId, String transUrl, String payload, int payloadLen, int requestCode, int opt) {
        JSONObject object = new JSONObject();
        try {
            object.put("TransType", 1);
            object.put("Opt", opt);
            object.put("TransUrl", transUrl);
            object.put("PayloadType", 0);
            object.put("PayloadLen", payloadLen);
            object.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(requestCode, iotId, "TransControlv2", object, this);
            MessageToView(Message.obtain(null, 65592, requestCode, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
