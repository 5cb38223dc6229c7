/*
 * Sends device commands to the cloud and turns their replies into toasts and bus messages for the
 * screens that asked. Each request method calls DeviceListController with a numeric request code
 * and passes this object as the callback. Most request methods also post a 65592 message whose
 * arg1 is that code. Replies come back through CallBack, which matches msg.what against the same
 * codes. Most reply branches post a 65593 message carrying the code, then toast the outcome and
 * forward any payload under the same tag. The restore methods store their flag in mFlagValue, and
 * CallBack reads it later, so the most recent restore call decides how the next restore reply is
 * reported.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunDevicePropertyBean;
import com.prirorio.smartcam.bean.AliyunIoTRequest;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.DeviceAbilityBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DevicePropertyBean;
import com.prirorio.smartcam.bean.FirmwareChildProgressBean;
import com.prirorio.smartcam.bean.FirmwareChildSupportBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeCheckBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeProgressBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passing this object to the controller sends every reply from the methods below into CallBack.
 * Replies and 65592 messages for getDiskInfoForUpdata go to the device setting tag, and every
 * other code uses the advanced config tag.
 */
public class AdvancedConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    //高级配置
    private static final String FRAGMENT_TAG = "AdvancedConfigFragment";
    //设备设置
    private static final String DEVICE_SETTING_FRAGMENT_TAG = "DeviceSettingFragment";

    /**
     * 协议泛化返回
     * @param msg Message.obj为ParcelablePoolObject
     *
     */
    @Override
    public void CallBack(Message msg) {
        // msg.obj is cast without a check, so every message given to CallBack must carry a
        // ParcelablePoolObject. Depending on the code, its bundle holds "success_msg",
        // "error_msg", "iotId" or the original "AliyunIoTRequest".
        ParcelablePoolObject poolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = poolObject.getData();
        // In most branches an arg1 of 0 means success. The branches for 65635, 65636, 65637 and
        // 20585 test arg1 == 1 for failure instead, so in those branches any other value takes the
        // success path.
        switch (msg.what) {
            //重启
            case 65598:
                // The 65593 message is sent before the outcome is checked, so it goes out for
                // success and failure alike.
                LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                        Message.obtain(null, 65593,msg.what,0));
                // On failure only a toast is shown and no 65598 message is forwarded, so the
                // fragment learns of the failure only through the 65593 message above.
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                            SeeApplication.getResourcesContext().getResources().getString(R.string.device_reset_success));
                    LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                            Message.obtain(null, msg.what,msg.arg1,msg.arg2));
                } else {
                    // The whole response goes to showToastAliyunError here, while the restore
                    // branches toast only its localized message.
                    AliyunIoTResponse aliyunErrorMsg = bundle.getParcelable("error_msg");
                    if (aliyunErrorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunErrorMsg);
                    }
                }
                break;
            //恢复默认
            case 65599:
                LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                        Message.obtain(null, 65593,msg.what,0));

                // mFlagValue holds the flag of the last restore call. For example,
                // restoreDefault(device, 1) leaves it at 1, so this reply shows no toast and
                // forwards nothing beyond the 65593 message.
                if(mFlagValue == 0){
                    if (msg.arg1 == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                                SeeApplication.getResourcesContext().getResources().getString(R.string.device_restore_default_success));
                        LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                                Message.obtain(null, msg.what,msg.arg1,msg.arg2));
                    } else {
                        AliyunIoTResponse aliyunErrorMsg = bundle.getParcelable("error_msg");
                        if (aliyunErrorMsg != null) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),aliyunErrorMsg.getLocalizedMsg());
                        }
                    }
                }
                break;
            //恢复出厂(带不同type)
            case 20771:
            // Both codes share one branch, and the strings are chosen by msg.what.
            case 20772:
                LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                        Message.obtain(null, 65593,msg.what,0));
                // This uses the same gate as 65599: a nonzero flag from restoreFull or
                // restoreSimple suppresses both the toast and the forwarded message.
                if(mFlagValue == 0){
                    if (msg.arg1 == 0) {
                        //20771为简单恢复，20772为完全恢复
                        String msgString = msg.what == 20771 ? SeeApplication.getResourcesContext().getResources().getString(R.string.device_simple_restore_default_success) :
                                SeeApplication.getResourcesContext().getResources().getString(R.string.device_full_restore_default_success);
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),msgString);
                        LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                                Message.obtain(null, msg.what,msg.arg1,msg.arg2));
                    } else {
                        // A failed 20772 reply, for example, toasts the fixed full-restore failure
                        // string. The device's own error text is not shown in this branch.
                        String msgString = msg.what == 20771 ? SeeApplication.getResourcesContext().getResources().getString(R.string.device_simple_restore_default_failed) :
                                SeeApplication.getResourcesContext().getResources().getString(R.string.device_full_restore_default_failed);
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),msgString);
                    }
                }

                break;

            //恢复出厂(RestoreType为1)
            case 20609:
                // Unlike the other restore replies, this branch ignores mFlagValue. On success it
                // sends no 65593 and the fragment receives a bare 20609 message.
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                            Message.obtain(null, msg.what));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                            Message.obtain(null, 65593, msg.what, 0));
                    AliyunIoTResponse aliyunErrorMsg = bundle.getParcelable("error_msg");
                    if (aliyunErrorMsg != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),aliyunErrorMsg.getLocalizedMsg());
                    }
                }
                break;

            //获取设备数据
            case 65568:
                // No 65593 is posted for property replies, although getDeviceProperty posts the
                // matching 65592.
                if (msg.arg1 == 0) {
                    String strData = ((AliyunIoTResponse) bundle.getParcelable("success_msg")).getData();
                    if (!TextUtils.isEmpty(strData)) {
                        // The data string is JSON that Gson maps onto AliyunDevicePropertyBean.
                        // That bean is then converted into the app's DevicePropertyBean.
                        AliyunDevicePropertyBean aliyunDevicePropertyBean = new Gson().fromJson(strData, AliyunDevicePropertyBean.class);
                        DevicePropertyBean devicePropertyBean = new DevicePropertyBean();
                        devicePropertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(aliyunDevicePropertyBean);
                        // The iotId is read back from the params of the original request kept in
                        // the bundle, so the cached properties are stored for the device that was
                        // queried.
                        AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                        String iotIdTmp = (String) aliyunIoTRequest.getParams().get("iotId");
                        DeviceListController.getInstance().updataDeviceProperty(devicePropertyBean, iotIdTmp);
                        LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG, Message.obtain(null, msg.what,0,0,devicePropertyBean));
                    } else {
                        // Empty data is reported the same way as a failed call: arg1 of 1 and no
                        // object.
                        LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG, Message.obtain(null, msg.what, 1,0));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG, Message.obtain(null, msg.what,  1,0));
                }
                break;

            //获取能力集
            case 65582:
                // getDiveceAbility posts no 65592, yet this branch still posts 65593 for the
                // ability code.
                LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                        Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // The ability bean arrives already parcelled under "success_msg" and is
                    // forwarded without parsing.
                    DeviceAbilityBean deviceAbilityBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                            Message.obtain(null, msg.what, 0, 0, deviceAbilityBean));

                } else {
                    AliyunIoTResponse aliyunErrorMsg = bundle.getParcelable("error_msg");
                    if (aliyunErrorMsg != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),aliyunErrorMsg.getLocalizedMsg());
                    }
                }
                break;

            case 20582:
                // This is the first step of the channel upgrade chain started by
                // checkIsSupportUpdata.
                if (msg.arg1 == 0) {
                    FirmwareChildSupportBean firmwareChildSupportBean = bundle.getParcelable("success_msg");
                    if(firmwareChildSupportBean != null){
                        // When the channel is supported, no 65593 is posted here. Instead,
                        // getFirmwareChildInfo posts a new 65592 for 20583 and the 20583 branch
                        // takes over, using the device id read from the bundle's "iotId" entry.
                        if(firmwareChildSupportBean.getSupport() == 1){
                            //走升级开始的流程,查询信息
                            String iotId1 = bundle.getString("iotId");
                            getFirmwareChildInfo(iotId1);
                        }else{
                            LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                                   Message.obtain(null, 65593, msg.what, 0));
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources()
                                    .getString(R.string.current_channel_not_support_upgrade));
                        }
                    }else{
                        // A success reply without a bean is treated as bad data and ends the chain
                        // with a toast.
                        LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                                   Message.obtain(null, 65593, msg.what, 0));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                           Message.obtain(null, 65593, msg.what, 0));
                    AliyunIoTResponse aliyunErrorMsg = bundle.getParcelable("error_msg");
                    if (aliyunErrorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunErrorMsg);
                    }
                }
                break;

            case 20583:
                if (msg.arg1 == 0) {
                    FirmwareChildSupportBean firmwareChildSupportBean = bundle.getParcelable("success_msg");
                    // A checkStatus of 0 posts no 65593. In every case the bean is forwarded with
                    // the original arg1, so the fragment can read the status itself.
                    if(firmwareChildSupportBean.getCheckStatus() != 0){
                        LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                               Message.obtain(null, 65593, msg.what, 0));
                    }
                    LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                               Message.obtain(null, msg.what, msg.arg1, 0,firmwareChildSupportBean));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                           Message.obtain(null, 65593, msg.what, 0));
                    AliyunIoTResponse aliyunErrorMsg = bundle.getParcelable("error_msg");
                    if (aliyunErrorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunErrorMsg);
                    }
                }
                break;

            case 20584:
                LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                        Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // Only the success path forwards a progress bean; a failure shows just the
                    // toast.
                    FirmwareChildProgressBean firmwareUpgradeProgressBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                               Message.obtain(null, msg.what, msg.arg1, 0,firmwareUpgradeProgressBean));
                }else {
                    AliyunIoTResponse aliyunErrorMsg = bundle.getParcelable("error_msg");
                    if (aliyunErrorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunErrorMsg);
                    }
                }
                break;

            case 65635:
                LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                        Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 1) {
                    // The error here is read as a plain string under "error_msg", not as an
                    // AliyunIoTResponse, and is forwarded as the message object.
                    String message1 = bundle.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                               Message.obtain(null, msg.what, msg.arg1, 0,message1));
                } else {
                    // Any arg1 other than 1 counts as success and forwards the upgrade bean.
                    FirmwareUpgradeBean firmwareUpgradeBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                               Message.obtain(null, msg.what, 0, 0,firmwareUpgradeBean));
                }
                break;

            case 65636:
                LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                        Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 1) {
                    AliyunIoTResponse aliyunErrorMsg = bundle.getParcelable("error_msg");
                    if (aliyunErrorMsg != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                                aliyunErrorMsg.getLocalizedMsg());
                    }
                    LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                               Message.obtain(null, msg.what, 1, 0));
                } else {
                    // The check bean is forwarded with arg1 0, and a failure is forwarded with
                    // arg1 1 and no object.
                    FirmwareUpgradeCheckBean firmwareUpgradeCheckBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                               Message.obtain(null, msg.what, 0, 0,firmwareUpgradeCheckBean));
                }
                break;

            case 65637:
                // The progress branch posts no 65593, and deviceFirmwareUpgradeProgress posts no
                // 65592, so progress queries run without that message pair.
                if (msg.arg1 == 1) {
                    AliyunIoTResponse aliyunErrorMsg = bundle.getParcelable("error_msg");
                    if (aliyunErrorMsg != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                               aliyunErrorMsg.getLocalizedMsg());
                    }
                    LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                               Message.obtain(null, msg.what, 1, 0));
                } else {
                    FirmwareUpgradeProgressBean firmwareUpgradeProgressBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                               Message.obtain(null, msg.what, 0, 0,firmwareUpgradeProgressBean));
                }
                break;
            //请求硬盘信息，设备设置中用
            case 65685: {
                // Disk info requested by getDiskInfoForUpdata goes to the device setting tag
                // rather than the advanced config tag.
                LiveDataBusController.getInstance().sendBusMessage(DEVICE_SETTING_FRAGMENT_TAG,
                        Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage(DEVICE_SETTING_FRAGMENT_TAG,
                               Message.obtain(null, msg.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    // Failure here shows only a toast; unlike the 66304 branch, no failure message
                    // is forwarded.
                    AliyunIoTResponse aliyunErrorMsg = bundle.getParcelable("error_msg");
                    if (aliyunErrorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunErrorMsg);
                    }
                }
                break;
            }
            //请求硬盘信息，高级配置中用
            case 66304: {
                LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                        Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                               Message.obtain(null, msg.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    // Failure is forwarded with arg1 of 1 in addition to the toast.
                    LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                               Message.obtain(null, msg.what, 1, 0));
                    AliyunIoTResponse aliyunErrorMsg = bundle.getParcelable("error_msg");
                    if (aliyunErrorMsg != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunErrorMsg);
                    }
                }
                break;
            }
            case 20586:
                // 20586 and 20587 form a second chain, started by checkIsSupportUpdata2, that
                // posts no 65593 and shows no toast. An unsupported channel or a failed call ends
                // it silently.
                if (msg.arg1 == 0) {
                    FirmwareChildSupportBean firmwareChildSupportBean = bundle.getParcelable("success_msg");
                    if(firmwareChildSupportBean != null && firmwareChildSupportBean.getSupport() == 1){
                        //走升级开始的流程,查询信息
                        String iotId1 = bundle.getString("iotId");
                        getFirmwareChildInfo2(iotId1);
                    }
                }
                break;

            case 20587:
                if (msg.arg1 == 0) {
                    FirmwareChildSupportBean firmwareChildSupportBean = bundle.getParcelable("success_msg");
                    // A checkStatus of 0 re-issues the same 20587 query at once, with no delay.
                    // The query therefore repeats until the device reports a nonzero status, and
                    // only that bean is forwarded.
                    if(firmwareChildSupportBean.getCheckStatus() == 0){
                        String iotId1 = bundle.getString("iotId");
                        getFirmwareChildInfo2(iotId1);
                    }else{
                        LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                                   Message.obtain(null, msg.what, msg.arg1, 0,firmwareChildSupportBean));
                    }
                }
                break;

            case 20585:
                if (msg.arg1 == 1) {
                    AliyunIoTResponse aliyunErrorMsg = bundle.getParcelable("error_msg");
                    if (aliyunErrorMsg != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                               aliyunErrorMsg.getLocalizedMsg());
                    }
                    LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                               Message.obtain(null, msg.what, 1, 0));
                } else {
                    // Any arg1 other than 1 forwards the channel progress bean with arg1 0.
                    FirmwareChildProgressBean firmwareUpgradeProgressBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                               Message.obtain(null, msg.what, 0, 0,firmwareUpgradeProgressBean));
                }
                break;

            case 20773:
                LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                        Message.obtain(null, 65593, msg.what, 0));

                // A channel restart success toasts and forwards the reply; a failure toasts only a
                // fixed string.
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                            SeeApplication.getResourcesContext().getResources().getString(R.string.device_channel_restart_success));
                    LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                            Message.obtain(null, msg.what,msg.arg1,msg.arg2));
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                            SeeApplication.getResourcesContext().getResources().getString(R.string.device_channel_restart_failed));
                }
                break;

            //设备离线
            case 6205:
                // The offline notice uses no bundle data, though msg.obj is still cast at the top
                // of CallBack.
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                        SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                        Message.obtain(null, 6205));
                break;
            // Codes not listed here are ignored.
            default:
                break;
        }

    }
    /**
     * This passes transType where other methods pass the device id, sends no params and posts no
     * 65592. Its replies land in the 65637 branch.
     */
    public void deviceFirmwareUpgradeProgress(String transType){
         try{
                DeviceListController.getInstance().aliyunService(65637,transType,"GetUpgradeProgress",null,this);
         }catch (Exception e){
            e.printStackTrace();
         }
    }
    //请求固件升级
    public void deviceFirmwareUpgradeRequest(String iotId,final String Version,final String BuildDate, final String Md5, final String FirmwareUrl){
        // The 65592 message is posted whatever the controller call does, and the reply comes back
        // under 65635.
        DeviceListController.getInstance().deviceFirmwareUpgradeRequest(iotId,Version,BuildDate,Md5,FirmwareUrl,this);
        LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
            Message.obtain(null, 65592, 65635, 0));
    }
    //下发升级固件
    public void deviceFirmwareUpgradeCheck(String iotId,final String Version,final String BuildDate,final int FileSize, final String Md5, final String FirmwareUrl){
        // All five fields go into the UpgradeFirmware params. If any put throws, the catch skips
        // both the request and the 65592 message.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Version", Version);
            jsonObject.put("BuildDate", BuildDate);
            jsonObject.put("FileSize", FileSize);
            jsonObject.put("Md5", Md5);
            jsonObject.put("FirmwareUrl",FirmwareUrl);
            DeviceListController.getInstance().aliyunService(65636,
                    iotId, "UpgradeFirmware", jsonObject,
                    this);
                    LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                        Message.obtain(null, 65592, 65636, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Holds the flag passed to the last restore method and defaults to 0. CallBack reads it for
     * codes 65599, 20771 and 20772, where only 0 lets the outcome be toasted and forwarded.
     */
    private int mFlagValue;
    @Override
    public void clearDataFor0nDestroyView() {

    }

    /**
     * Method 2 of ChanStartUpgrade starts the channel upgrade, and the reply is handled under
     * 20584.
     */
    public void firmwareUpgradeStart(String transType){
        try{
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Method",2);
                DeviceListController.getInstance().aliyunService(20584,transType,"ChanStartUpgrade",jsonObject,this);

                LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                        Message.obtain(null, 65592, 20584, 0));
            }catch(Exception e){
                e.printStackTrace();
            }
    }
    /**
     * This is the silent counterpart of getFirmwareChildInfo. It sends the same ChanIsUpgrade
     * query with Method 2, but under 20587 and without a 65592, and the 20587 branch may call it
     * again.
     */
    public void getFirmwareChildInfo2(String iotId){
         try{
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Method",2);
                DeviceListController.getInstance().aliyunService(20587,iotId,"ChanIsUpgrade",jsonObject,this);
            }catch(Exception e){
                e.printStackTrace();
            }
    }
    /**
     * This is the silent counterpart of checkIsSupportUpdata, using code 20586. A supported reply
     * continues to getFirmwareChildInfo2.
     */
    public void checkIsSupportUpdata2(String iotId){
         try{
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Method",1);
                DeviceListController.getInstance().aliyunService(20586,iotId,"ChanIsUpgrade",jsonObject,this);
            }catch(Exception e){
                e.printStackTrace();
            }
    }
    /**
     * This uses ChanStartUpgrade with Method 1 rather than 2, under code 20585, whose reply
     * forwards a FirmwareChildProgressBean. No 65592 is posted.
     */
    public void deviceFirmwareChildUpgradeProgress(String iotId){
         try{
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Method",1);
                DeviceListController.getInstance().aliyunService(20585,iotId,"ChanStartUpgrade",jsonObject,this);

            }catch(Exception e){
                e.printStackTrace();
            }
    }

    /**
     * Queries ChanIsUpgrade with Method 2, and is called from the 20582 branch once support is
     * confirmed.
     */
    public void getFirmwareChildInfo(String iotId){
         try{
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Method",2);
                DeviceListController.getInstance().aliyunService(20583,iotId,"ChanIsUpgrade",jsonObject,this);
                LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                        Message.obtain(null, 65592, 20583, 0));
            }catch(Exception e){
                e.printStackTrace();
            }
    }
    /**
     * Entry point of the visible channel upgrade chain: Method 1 of ChanIsUpgrade under 20582,
     * followed by 20583 when the channel is supported.
     */
    public void checkIsSupportUpdata(String iotId){
         try{
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Method",1);
                DeviceListController.getInstance().aliyunService(20582,iotId,"ChanIsUpgrade",jsonObject,this);
                LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                        Message.obtain(null, 65592, 20582, 0));
            }catch(Exception e){
                e.printStackTrace();
            }
    }

    /**
     * Builds the same TransControlv2 payload as getDiskInfo but uses code 65685 and the device
     * setting tag, so the reply reaches that screen.
     */
    public void getDiskInfoForUpdata(String iotId, String ftpHost, String Payload, int PayloadLen) {
        JSONObject jsonObject = new JSONObject();

        try {
            // Payload and PayloadLen are passed through unchanged, and nothing here checks that
            // the length matches the payload.
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", ftpHost);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", PayloadLen);
            jsonObject.put("Payload", Payload);
            DeviceListController.getInstance().aliyunService(65685, iotId, "TransControlv2", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage(DEVICE_SETTING_FRAGMENT_TAG,  Message.obtain(null, 65592, 65685, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
     //得到硬盘数据
    public void getDiskInfo(String iotId, String ftpHost, String Payload, int PayloadLen) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", ftpHost);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", PayloadLen);
            jsonObject.put("Payload", Payload);
            // Code 66304 routes the reply to the advanced config branch, which also forwards
            // failures.
            DeviceListController.getInstance().aliyunService(66304, iotId, "TransControlv2", jsonObject, this);

            LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,  Message.obtain(null, 65592, 66304, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * No 65592 is posted before this ability request.
     */
    public void  getDiveceAbility(String iotId){
        DeviceListController.getInstance().aliyunService(65582, iotId, "DevConfigAbility", null, this);
    }

    /**************************************** 设备重启 ***************************************/
    public void resetDevice(String iotId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // DelayTime is fixed at 8.
            jsonObject.put("DelayTime", 8);
            // The 65592 message is posted only when aliyunService returns true, so nothing is
            // posted when the call returns false.
            if (DeviceListController.getInstance().aliyunService(65598, iotId, "Reboot",
                    jsonObject, this)) {
                LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                        Message.obtain(null, 65592, 65598, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void resetDevice(DeviceInfoBean device) {
       // The device id serves as the iotId for the reboot.
       resetDevice(device.getDeviceId());
    }
    /**************************************** 恢复默认(不带type) ***************************************/
    public void restoreDefault(DeviceInfoBean device, int flagValue) {
        // The flag is stored before sending, so the 65599 reply can read it.
        mFlagValue = flagValue;
        JSONObject jsonObject = new JSONObject();
            try{
                // Flag 0 sets all four sections and IoTReboot to 1, and flag 1 sets the four
                // sections to 0 but keeps IoTReboot at 1. Any other flag sends an empty object.
                // The request is sent even if a put throws, with whatever fields were already
                // added.
                if(flagValue == 0){
                    jsonObject.put("Network", 1);
                    jsonObject.put("Alarm",1);
                    jsonObject.put("Account", 1);
                    jsonObject.put("OtherCfg", 1);
                    jsonObject.put("IoTReboot", 1);
                }else if(flagValue == 1){
                    jsonObject.put("Network", 0);
                    jsonObject.put("Alarm", 0);
                    jsonObject.put("Account", 0);
                    jsonObject.put("OtherCfg", 0);
                    jsonObject.put("IoTReboot", 1);
                }
            }catch (JSONException e) {
                e.printStackTrace();
            }
        if (DeviceListController.getInstance().aliyunService(65599, device.getDeviceId(), "RestoreDefault",
                jsonObject, this)) {
            LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                    Message.obtain(null, 65592, 65599, 0));
        }

    }

    /**
     * Sends RestoreType 1 under code 20609, whose reply branch ignores mFlagValue even though it
     * is set here.
     */
    public void restoreDefaultFull(DeviceInfoBean device, int flagValue) {
        mFlagValue = flagValue;
        final JSONObject jsonObject = new JSONObject();
            try{
                  jsonObject.put("RestoreType",1);
            }catch (JSONException e) {
                e.printStackTrace();
            }
        if (DeviceListController.getInstance().aliyunService(20609, device.getDeviceId(), "RestoreDefault",
                jsonObject, this)) {
            LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG, Message.obtain(null, 65592, 20609, 0));
        }

    }
    /**
     * Sends the flag-0 fields of restoreDefault plus RestoreType 0 under the same 65599 code. Its
     * reply is therefore gated by mFlagValue just like restoreDefault's.
     */
    public void restoreDefaultSimple(DeviceInfoBean device, int flagValue) {
        mFlagValue = flagValue;
        final JSONObject jsonObject = new JSONObject();
            try{
                    jsonObject.put("Network", 1);
                    jsonObject.put("Alarm",1);
                    jsonObject.put("Account", 1);
                    jsonObject.put("OtherCfg", 1);
                    jsonObject.put("IoTReboot", 1);
                    jsonObject.put("RestoreType",0);
            }catch (JSONException e) {
                e.printStackTrace();
            }
        if (DeviceListController.getInstance().aliyunService(65599, device.getDeviceId(), "RestoreDefault",
                jsonObject, this)) {
            LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                    Message.obtain(null, 65592, 65599, 0));
        }
    }
    //完全恢复出厂
    public void restoreFull(DeviceInfoBean device, int flagValue) {
        mFlagValue = flagValue;
        final JsonObject subJsonObject = new JsonObject();
        // This uses a Gson JsonObject with the string value "All", while the other restore methods
        // use org.json objects with numeric fields.
        subJsonObject.addProperty("RestoreType","All");
        boolean requestResult = false;
        // A device with an empty father device id takes the IPC call with its own id. Otherwise
        // its id and channel number go to the NVR call.
        if(TextUtils.isEmpty(device.getFatherDeviceId())){
            requestResult = DeviceListController.getInstance().setFullRecoveryIpc(device.getDeviceId(), subJsonObject, this);
        } else {
            requestResult = DeviceListController.getInstance().setFullRecoveryNvr(device.getDeviceId(), device.getChannelNo(),
                    subJsonObject, this);
        }
        if (requestResult) {
             // The 65592 message carries 20772, the code the 20771/20772 reply branch maps to the
             // full-restore strings.
             LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG, Message.obtain(null, 65592, 20772, 0));
        }
    }
    //简单恢复出厂
    public void restoreSimple(DeviceInfoBean device,int flagValue){
         mFlagValue = flagValue;
         final JsonObject subJsonObject = new JsonObject();
         // The 65592 message below carries 20771, which the reply branch maps to the
         // simple-restore strings.
         subJsonObject.addProperty("RestoreType","Simple");
         boolean requestResult = false;
         // The same father-id test as restoreFull chooses between the IPC and NVR calls.
         if (TextUtils.isEmpty(device.getFatherDeviceId())) {
                  requestResult = DeviceListController.getInstance().setSimpleRecoveryIpc(device.getDeviceId(), subJsonObject,this);
        } else {
                  requestResult = DeviceListController.getInstance().setSimpleRecoveryNvr(device.getDeviceId(), device.getChannelNo(),
                          subJsonObject, this);
        }
        if (requestResult) {
                 LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG, Message.obtain(null, 65592, 20771, 0));
         }
    }


    /**************************************** 重启Nvr下的某个通道 ***************************************/
    public void resetChannel(DeviceInfoBean device) {
        // No params are sent, and the 65592 for 20773 is posted only when the call returns true.
        if (DeviceListController.getInstance().setResetChannel(device.getDeviceId(), device.getChannelNo(),
                null, this)) {
            LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                    Message.obtain(null, 65592,
                            20773, 0));
        }
    }

    /**
     * 获取设备属性
     * @param iotId
     */
    public void getDeviceProperty(String iotId){
                // The 65592 message is posted whether or not the request was sent, and the reply
                // arrives under 65568.
                DeviceListController.getInstance().getDeviceProperty(iotId, this);
                LiveDataBusController.getInstance().sendBusMessage(FRAGMENT_TAG,
                        Message.obtain(null, 65592,
                                65568, 0));
    }


}
