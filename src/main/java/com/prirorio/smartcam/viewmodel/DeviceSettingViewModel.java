/*
 * Drives the device settings screen. Each public method builds a request, often a JSON parameter
 * object for a named IoT service such as TransControlv2, Reboot or RestoreDefault. It hands the
 * request to DeviceListController, UserInfoController or Model, with this object as the callback.
 * Replies come back through CallBack, keyed by msg.what: arg1 0 marks success, and the
 * ParcelablePoolObject bundle carries "success_msg" or "error_msg". Results are forwarded over
 * LiveDataBusController, mostly to DeviceSettingFragment, and errors become toasts. Many requests
 * post 65592 with the request code in arg1 when sent, and the reply posts 65593 with the same
 * code. Three fields carry state from a request to its reply: the property flag, the delete retry
 * counter and the restore mode.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunDevicePropertyBean;
import com.prirorio.smartcam.bean.AliyunIoTRequest;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.ChannelNvrName;
import com.prirorio.smartcam.bean.DeviceAbilityBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DevicePropertyBean;
import com.prirorio.smartcam.bean.FindDevPswResultBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeCheckBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeProgressBean;
import com.prirorio.smartcam.bean.OSDPayloadBean;
import com.prirorio.smartcam.bean.VerificationCodeImageInfoBean;
import com.prirorio.smartcam.controller.AlarmController;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.request.Model;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.FileNameUtils;
import com.prirorio.smartcam.util.HttpErrorCodeUtils;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HttpResultCallBack so the controllers can deliver replies to CallBack; the fields
 * below hold state between a request and its reply, so overlapping requests of the same kind share
 * them.
 */
public class DeviceSettingViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Flag passed to getDeviceProperty and returned to the fragment in arg2 of the 65568 reply; it
     * starts at -1 and clearDataFor0nDestroyView puts it back to -1.
     */
    private int getDeviceProperty = -1;
    /**
     * Retry count for the delete chain (65597, then 65546). A failure with arg2 2 is retried while
     * the count is below 3, so there are at most three retries, and success in either step sets it
     * back to 0.
     */
    private int resetConnect;
    /**
     * Mode chosen in restoreDefault. 0 only restores and reports, while 1 or 2 go on to delete the
     * device after the 65599 reply; it stays -1 until restoreDefault is first called.
     */
    private int mFlagValue = -1;

    /**
     * Dispatches each reply by request code. Most cases first post 65593 with the code in arg1,
     * matching the 65592 sent at request time. They then forward the payload with arg1 0, or arg1
     * 1 without payload on failure, reusing the request code as msg.what.
     */
    @Override
    public void CallBack(Message msg) {
        // Cases read different keys from this one bundle: success_msg, error_msg, AliyunIoTRequest
        // (the echoed request), iotId, httpRequest or error_code.
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            // Device ability reply from getDiveceAbility; on failure only a toast is shown, and no
            // 65582 message reaches the fragment.
            case 65582: {
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    DeviceAbilityBean deviceAbilityBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, msg.what, 0, 0, deviceAbilityBean));
                } else {
                    AliyunIoTResponse response = bundle.getParcelable("error_msg");
                    if (response != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), response);
                    }
                }
            }
            break;

            // Replies to TransControlv2 calls such as getDiskInfo (20595); the success payload is
            // forwarded without parsing, so the fragment decodes it.
            case 20595:
            case 66304:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, msg.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, msg.what, 1, 0));
                    AliyunIoTResponse response = bundle.getParcelable("error_msg");
                    if (response != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), response);
                    }
                }
                break;
            // Handled the same way as the TransControlv2 cases above.
            case 1048706: {
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, msg.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, msg.what, 1, 0));
                    AliyunIoTResponse response = bundle.getParcelable("error_msg");
                    if (response != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), response);
                    }
                }
            }
            break;

            // Another pair of codes handled the same way as 20595 and 66304.
            case 20596:
            case 66308:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, msg.what, 0, 0,
                            bundle.getParcelable("success_msg")));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, msg.what, 1, 0));
                    AliyunIoTResponse response = bundle.getParcelable("error_msg");
                    if (response != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), response);
                    }
                }
                break;
            // Reply to getNvrChannelName. Only success is forwarded, and it goes to
            // EditDeviceNickNameFragment rather than the settings fragment; no 65593 is posted.
            case 20570: //获取NVR通道名成功
                if (msg.arg1 == 0) {
                    ChannelNvrName bean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("EditDeviceNickNameFragment", Message.obtain(null, 20570, msg.arg1, 0, bean));
                }
                break;

            // Reply to setNvrChannelName. A transport success counts as success only when the
            // payload Result is exactly 0; a null Result or any other value falls through to the
            // generic set_failed toast.
            case 20571:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, 20571, 0));
                if (msg.arg1 == 0) {
                    OSDPayloadBean osdPayloadBean = bundle.getParcelable("success_msg");
                    if (osdPayloadBean.getResult() != null && osdPayloadBean.getResult().intValue() == 0) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                        // PreviewFragment receives 20607 only on a confirmed change.
                        LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, 20607));
                        break;
                    }
                } else if (TextUtils.isEmpty(bundle.getString("ailyunServiceRequest"))) {
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        //此时为返回错误码
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                    } else {
                        //此时错误信息是阿里给的
                        AliyunIoTResponse response = (AliyunIoTResponse) object;
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), response.getLocalizedMsg());
                    }
                    break;
                }
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                break;

            // Reply to editNickName. The new name is read back from the echoed request params, not
            // from the response, and written into the cached DeviceInfoBean so the cache matches
            // the device.
            case 65545:
                if (msg.arg1 == 0) {
                    AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                    String iotId = (String) aliyunIoTRequest.getParams().get("iotId");
                    DeviceListController controller = DeviceListController.getInstance();
                    DeviceInfoBean infoBean = controller.getDeviceInfoBean(iotId);
                    if (infoBean != null) {
                        infoBean.setDeviceNickName((String) aliyunIoTRequest.getParams().get("nickName"));
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65545, 0, 0));
                } else {
                    // Starts empty so the fragment still gets a String when error_msg is neither a
                    // String nor an AliyunIoTResponse.
                    String error_msg = "";
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        //此时为返回错误码
                        error_msg = (String) object;
                    } else if (object instanceof AliyunIoTResponse) {
                        //此时错误信息是阿里给的
                        AliyunIoTResponse response = (AliyunIoTResponse) object;
                        error_msg = response.getLocalizedMsg();
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65545, 1, 0, error_msg));
                }
                break;

            // Final step of device deletion, reached through deletDevice (directly, via 65597, or
            // via 65640). On success the alarm records and the cached entry for the iotId are
            // dropped, and the end marker 65625 with 65626 is posted.
            case 65546:
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",
                            Message.obtain(null, 65625, 65626, 0));
                    // Resets the counter so a later deletion starts with three fresh retries.
                    resetConnect = 0;
                    AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
                    String iotId = (String) request.getParams().get("iotId");
                    if (!TextUtils.isEmpty(iotId)) {
                        AlarmController.getInstance().deviceDelete(iotId);
                        DeviceListController instance = DeviceListController.getInstance();
                        instance.removeDeviceInfoBean(iotId);
                    }
                } else {
                    // retry up to three times on connection errors
                    if (msg.arg2 == 2 && resetConnect < 3) {
                        resetConnect++;
                        // The retry reads iotId from the bundle, while the success path above
                        // reads it from the echoed request params.
                        String iotId = bundle.getString("iotId");
                        final Handler handler = new Handler();
                        final Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                deletDevice(iotId);
                            }
                        };
                        // Waits 3000 ms before retrying. Returning here skips the end marker and
                        // the forwarding of msg below, so the fragment hears only the final
                        // outcome.
                        handler.postDelayed(runnable, 1000 * 3);
                        return;
                    }
                    // Final failure, either after the retries are used up or for an error other
                    // than arg2 2: the end marker is posted first, then the error toast is shown.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",
                            Message.obtain(null, 65625, 65626, 0));
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        //此时为返回错误码
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                    } else if (object instanceof AliyunIoTResponse) {
                        //此时错误信息是阿里给的
                        AliyunIoTResponse response = (AliyunIoTResponse) object;
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), response.getLocalizedMsg());
                    }
                }
                // The original message is forwarded unchanged for both success and final failure,
                // after the end marker.
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", msg);
                break;

            // Reply to getDeviceProperty. The data string is JSON parsed with Gson into
            // AliyunDevicePropertyBean, converted to DevicePropertyBean, and stored in
            // DeviceListController for the iotId from the echoed request.
            case 65568:
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    String data = response.getData();
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        AliyunDevicePropertyBean bean = gson.fromJson(data, AliyunDevicePropertyBean.class);
                        DevicePropertyBean bean1 = new DevicePropertyBean();
                        bean1.AliyunDevicePropertyBeanToDevicePropertyBean(bean);
                        AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                        String iotId = (String) aliyunIoTRequest.getParams().get("iotId");
                        DeviceListController instance = DeviceListController.getInstance();
                        instance.updataDeviceProperty(bean1, iotId);
                        // Local copy of the getDeviceProperty flag, not the restore mode field. It
                        // travels in arg2, so getDeviceProperty(id, 3) yields a 65568 reply with
                        // arg2 3.
                        int mFlagValue = this.getDeviceProperty;
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, msg.what, 0, mFlagValue, bean1));
                        break;
                    }
                }
                // Reached on failure and on success with empty data; both give arg1 1.
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, msg.what, 1, 0));
                break;

            // Reply to deletDeviceToOurService, the first delete step; success moves on to
            // deletDevice for the same iotId, which answers as 65546.
            case 65597:
                if (msg.arg1 == 0) {
                    resetConnect = 0;
                    String iotId = bundle.getString("iotId");
                    deletDevice(iotId);
                } else {
                    // retry up to three times on connection errors
                    if (msg.arg2 == 2 && resetConnect < 3) {
                        resetConnect++;
                        String iotId = bundle.getString("iotId");
                        final Handler handler = new Handler();
                        final Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                deletDeviceToOurService(iotId);
                            }
                        };
                        // Same 3 s delayed retry as in 65546. The counter is shared, but success
                        // sets it to 0 before deletDevice runs.
                        handler.postDelayed(runnable, 1000 * 3);
                        return;
                    }

                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",
                            Message.obtain(null, 65625, 65626, 0));
                    // Final failure here sets the counter back to 0.
                    resetConnect = 0;
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        //此时为返回错误码
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                    } else if (object instanceof AliyunIoTResponse) {
                        //此时错误信息是阿里给的
                        AliyunIoTResponse response = (AliyunIoTResponse) object;
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), response.getLocalizedMsg());
                    }
                }
                break;

            // Reply to resetDevice. Success triggers a list refresh in DeviceListNewFragment
            // (69641), shows a toast, and forwards the original arg1 and arg2.
            case 65598:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    //触发列表刷新
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 69641));
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_reset_success));
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                } else {
                    AliyunIoTResponse response = bundle.getParcelable("error_msg");
                    if (response != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), response);
                    }
                }
                break;


            // Reply to restoreDefault, branching on the stored mode. Mode 0 reports like 65598.
            // Modes 1 and 2 go on with deletDeviceToOurService for the bundle's iotId whatever
            // arg1 says. Any other mode only posts 65593.
            case 65599:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, msg.what, 0));
                if (mFlagValue == 0) {
                    if (msg.arg1 == 0) {
                        //触发列表刷新
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 69641));
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_restore_default_success));
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                    } else {
                        AliyunIoTResponse response = bundle.getParcelable("error_msg");
                        if (response != null) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), response.getLocalizedMsg());
                        }
                    }
                } else if (mFlagValue == 1 || mFlagValue == 2) {
                    deletDeviceToOurService(bundle.getString("iotId"));
                }
                break;

            // Reply to deviceFirmwareUpgradeCheck. Failure is tested as arg1 == 1, so any other
            // value, not just 0, takes the success path.
            case 65636:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 1) {
                    AliyunIoTResponse response = bundle.getParcelable("error_msg");
                    if (response != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), response.getLocalizedMsg());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",
                            Message.obtain(null, 65636, 1, 0));
                } else {
                    FirmwareUpgradeCheckBean checkBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",
                            Message.obtain(null, 65636, 0, 0, checkBean));
                }
                break;

            // Reply to deviceFirmwareUpgradeRequest. Here error_msg is read as a String and
            // forwarded in obj instead of being shown as a toast.
            case 65635:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",
                        Message.obtain(null, 65593, 65635, 0));
                if (msg.arg1 == 1) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",
                            Message.obtain(null, msg.what, 1, 0, bundle.getString("error_msg")));
                } else {
                    FirmwareUpgradeBean upgradeBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",
                            Message.obtain(null, msg.what, 0, 0, upgradeBean));
                }
                break;

            // Reply to deviceFirmwareUpgradeProgress. That request posts no 65592, so no 65593 is
            // sent here, and a failure reaches the fragment without message text.
            case 65637:
                if (msg.arg1 == 1) {
                    AliyunIoTResponse response = bundle.getParcelable("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",
                            Message.obtain(null, 65637, 1, 0));
                } else {
                    FirmwareUpgradeProgressBean progressBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",
                            Message.obtain(null, msg.what, 0, 0, progressBean));
                }
                break;

            // Reply to deleteSharedDevice. The success path reads the JSON stored under
            // httpRequest and takes info[0].mainId.
            case 65640:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 1) {
                    String httpRequest = bundle.getString("error_msg");
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), httpRequest);
                } else {
                    String httpRequest = bundle.getString("httpRequest");
                    String mainId = null;
                    try {
                        JSONObject jsonObject = new JSONObject(httpRequest);
                        mainId = jsonObject.getJSONArray("info").getJSONObject(0).getString("mainId");
                        if (!TextUtils.isEmpty(mainId)) {
                            DeviceListController controller = DeviceListController.getInstance();
                            // Child devices of mainId are removed before the device itself;
                            // deletDevice answers as 65546 through this callback, which finishes
                            // the removal.
                            controller.deletChildDevice(mainId);
                            controller.deletDevice(mainId, this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Success is reported even when the JSON cannot be parsed or mainId is empty;
                    // in those cases no delete is started.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, msg.what, 0, 0));

                }
                break;

            case 66048://重置设备密码
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, msg.what, 0));
                // Reply to findDevicePsw; on success the fragment is told first, then the body's
                // show message is shown as a toast.
                if (msg.arg1 == 0) {
                    FindDevPswResultBean bean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",
                            Message.obtain(null, msg.what, 0, 0));
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), bean.getBody().getShowMessage());
                } else {
                    // Failure forwards arg1 1 with the raw error_code in arg2 and shows no toast.
                    int errorCode = bundle.getInt("error_code");
                    if (errorCode > 0) {
                        String error_msg = HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code"));
                    } else {
                        String error_msg = bundle.getString("error_msg");
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",
                            Message.obtain(null, msg.what, 1, bundle.getInt("error_code")));
                }
                break;

            // Reply to getDiskInfoForUpdata, handled like 65582: the payload is forwarded on
            // success, and failure only shows a toast.
            case 65685:
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, msg.what, 0, 0,
                            bundle.getParcelable("success_msg")));
                } else {
                    AliyunIoTResponse response = bundle.getParcelable("error_msg");
                    if (response != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), response);
                    }
                }
                break;

            // Device offline: shown as a toast and passed on with no arguments, with no 65593
            // posted.
            case 6205:
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 6205));
                break;

            case 20755://获取验证码返回
                // This reply posts its 65593 to MainAcitivty, while the result itself still goes
                // to DeviceSettingFragment.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    VerificationCodeImageInfoBean bean = bundle.getParcelable("success_msg");
                    if (bean != null) {
                        // Stores hash and url joined by FileNameUtils.FILE_NAME_INTERVAL under
                        // imageInfo, so hash h1 and url u1 become h1, the interval, then u1. The
                        // fragment gets only a bare 20755 and reads the value from preferences; a
                        // null bean sends nothing.
                        SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo", bean.getHash()
                                + FileNameUtils.FILE_NAME_INTERVAL + bean.getUrl());
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",
                                Message.obtain(null, 20755, 0, 0, null));
                    }
                } else {
                    String error_msg = null;
                    int errorCode = bundle.getInt("error_code");
                    // A positive error_code is turned into text by HttpErrorCodeUtils; otherwise
                    // the text under error_msg is shown.
                    if (errorCode > 0) {
                        error_msg = HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code"));
                    } else {
                        error_msg = bundle.getString("error_msg");
                    }
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), error_msg);
                }
                break;
        }
    }

    /**
     * Called when the view is destroyed; it clears only the property flag, leaving the retry
     * counter and restore mode as they were.
     */
    @Override
    public void clearDataFor0nDestroyView() {
        getDeviceProperty = -1;
    }

    /**
     * The reply arrives as 65636.
     */
    public void deviceFirmwareUpgradeCheck(String deviceId, String version, String buildDate, int fileSize, String md5, String firmwareUrl) {
        // Sends the firmware metadata as UpgradeFirmware parameters. 65592 is posted only after
        // aliyunService returns without throwing, and any exception is only logged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Version", version);
            jsonObject.put("BuildDate", buildDate);
            jsonObject.put("FileSize", fileSize);
            jsonObject.put("Md5", md5);
            jsonObject.put("FirmwareUrl", firmwareUrl);
            DeviceListController.getInstance().aliyunService(65636, deviceId, "UpgradeFirmware", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592,
                    65636, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Polls upgrade progress with no parameters; the reply arrives as 65637, and no 65592 is
     * posted.
     */
    public void deviceFirmwareUpgradeProgress(String deviceId) {
        try {
            DeviceListController.getInstance().aliyunService(65637, deviceId, "GetUpgradeProgress", null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the upgrade to DeviceListController directly; the reply arrives as 65635.
     */
    public void deviceFirmwareUpgradeRequest(String deviceId, String fileName, String firmwareSize, String firmwareMD5, String fileUrl) {
        DeviceListController.getInstance().deviceFirmwareUpgradeRequest(deviceId, fileName, firmwareSize, firmwareMD5, fileUrl, this);
        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",
                Message.obtain(null, 65592, 65635, 0));
    }

    /**
     * Asks the DevConfigAbility service; the reply arrives as 65582, with no 65592 posted
     * beforehand.
     */
    public void getDiveceAbility(String deviceId) {
        DeviceListController.getInstance().aliyunService(65582, deviceId, "DevConfigAbility", null, this);
    }

    /**
     * Server-side delete, the first step of the delete chain (reply 65597). When the controller
     * returns false, the end marker 65625 with 65626 is posted at once, the same message the chain
     * posts when it finishes.
     */
    public void deletDeviceToOurService(String deviceId) {
        if (!DeviceListController.getInstance().deletDeviceToOurService(deviceId, this)) {
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",
                    Message.obtain(null, 65625, 65626, 0));
        }
    }

    /**
     * The reply arrives as 65640, which then deletes the main device and its children.
     */
    public void deleteSharedDevice(DeviceInfoBean deviceInfoBean) {
        DeviceListController.getInstance().deleteSharedDevice(deviceInfoBean, this);
        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",
                Message.obtain(null, 65592, 65640, 0));
    }

    /**
     * Wraps message as a TransControlv2 payload (TransType 1, Opt 1, PayloadType 0) for the given
     * TransUrl path. messageLen is passed through as given, so callers supply the payload length.
     * The reply code is the caller's what.
     */
    public void getVideoManage(String deviceId, String path, String message, int messageLen, int what) {
        JSONObject param = new JSONObject();
        try {
            param.put("TransType", 1);
            param.put("Opt", 1);
            param.put("TransUrl", path);
            param.put("PayloadType", 0);
            param.put("PayloadLen", messageLen);
            param.put("Payload", message);
            DeviceListController.getInstance().aliyunService(what, deviceId, "TransControlv2", param, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",
                    Message.obtain(null, 65592, what, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the message for Model directly, with arg1 1 and a pooled object; the reply arrives as
     * 20755.
     */
    public void getVerificationImageInfo() {
        Message message = Message.obtain(null, 20755, 1, 0, Model.peekInstance().getPoolObject());
        Model.peekInstance().request(message, this);
    }

    /**
     * The reply arrives as 66048.
     */
    public void findDevicePsw(String deviceId, String deviceName, int functionType, String imageKey) {
        UserInfoController.getInstance().findDevicePassword(deviceId, deviceName, functionType, imageKey, this);
        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 66048, 0));
    }

    /**
     * Reboots with the caller's DelayTime under code 65621 and posts 65624 with 65626 to the
     * fragment.
     */
    public void resetDeviceForDelet(String deviceId, int delayTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DelayTime", delayTime);
            DeviceListController.getInstance().aliyunService(65621, deviceId, "Reboot", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65624, 65626, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same TransControlv2 wrapper as getDiskInfo but with reply code 65685; message is the
     * TransUrl and value the payload.
     */
    public void getDiskInfoForUpdata(String deviceId, String message, String value, int messageLen) {
        JSONObject param = new JSONObject();
        try {
            param.put("TransType", 1);
            param.put("Opt", 1);
            param.put("TransUrl", message);
            param.put("PayloadType", 0);
            param.put("PayloadLen", messageLen);
            param.put("Payload", value);
            DeviceListController.getInstance().aliyunService(65685, deviceId, "TransControlv2", param, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 65685, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply code is fixed at 20595.
     */
    public void getDiskInfo(String deviceId, String message, String value, int messageLen) {
        JSONObject param = new JSONObject();
        try {
            param.put("TransType", 1);
            param.put("Opt", 1);
            param.put("TransUrl", message);
            param.put("PayloadType", 0);
            param.put("PayloadLen", messageLen);
            param.put("Payload", value);
            DeviceListController.getInstance().aliyunService(20595, deviceId, "TransControlv2", param, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 20595, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like getDiskInfo with a caller-chosen reply code, which must be one CallBack handles for the
     * result to reach the fragment.
     */
    public void getDiskNVRInfo(String deviceId, String message, String value, int messageLen, int what) {
        JSONObject param = new JSONObject();
        try {
            param.put("TransType", 1);
            param.put("Opt", 1);
            param.put("TransUrl", message);
            param.put("PayloadType", 0);
            param.put("PayloadLen", messageLen);
            param.put("Payload", value);
            DeviceListController.getInstance().aliyunService(what, deviceId, "TransControlv2", param, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, what, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reboots with DelayTime 8 under code 65598. 65592 is posted only when aliyunService returns
     * true, so a request that is not accepted leaves no pending pairing.
     */
    public void resetDevice(String deviceId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DelayTime", 8);
            if (DeviceListController.getInstance().aliyunService(65598, deviceId, "Reboot", jsonObject, this))
                LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 65598, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overload that uses the bean's device id; a null bean throws a NullPointerException.
     */
    public void resetDevice(DeviceInfoBean deviceInfoBean) {
        resetDevice(deviceInfoBean.getDeviceId());
    }

    /**
     * Stores flag before sending so the 65568 reply can read it; a second call before the first
     * reply replaces it.
     */
    public void getDeviceProperty(String deviceId, int flag) {
        getDeviceProperty = flag;
        DeviceListController.getInstance().getDeviceProperty(deviceId, this);
        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 65568, 0));
    }

    /**
     * Returns the controller's result; the reply arrives as 65545, and no 65592 is posted.
     */
    public boolean editNickName(String deviceId, String nickName) {
        boolean result = DeviceListController.getInstance().editDeviceName(deviceId, nickName, this);
        return result;
    }

    /**
     * Final delete step. The reply arrives as 65546, whose connection-error retry calls this
     * method again.
     */
    public void deletDevice(String deviceId) {
        DeviceListController.getInstance().deletDevice(deviceId, this);
    }

    /**
     * The mode must be stored before the request so the 65599 reply can branch on it. Flags 0 and
     * 2 set every section to 1, flag 1 sets them to 0 but keeps IoTReboot 1, and any other flag
     * sends an empty object.
     */
    public void restoreDefault(DeviceInfoBean deviceInfoBean, int flag) {
        mFlagValue = flag;
        JSONObject jsonObject = new JSONObject();
        try {
            if (flag == 0 || flag == 2) {
                jsonObject.put("Network", 1);
                jsonObject.put("Alarm", 1);
                jsonObject.put("Account", 1);
                jsonObject.put("OtherCfg", 1);
                jsonObject.put("IoTReboot", 1);
            } else if (flag == 1) {
                jsonObject.put("Network", 0);
                jsonObject.put("Alarm", 0);
                jsonObject.put("Account", 0);
                jsonObject.put("OtherCfg", 0);
                jsonObject.put("IoTReboot", 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is sent even if building the JSON threw; 65592 is posted only when
        // aliyunService returns true.
        if (DeviceListController.getInstance().aliyunService(65599, deviceInfoBean.getDeviceId(), "RestoreDefault", jsonObject, this))
            LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 65592, 65599, 0));
    }

    /**
     * Writes a channel name to an NVR. The inner payload (Type 1, the channel number,
     * DeviceChannel with the name and Enable 1) is serialized into a TransControlv2 wrapper with
     * Opt 0 on frmDeviceChannelName and sent to the father device.
     */
    public void setNvrChannelName(String nickName, DeviceInfoBean deviceInfoBean) {
        JSONObject param = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            param.put("Type", 1);
            param.put("Dev", 1);
            param.put("Ch", deviceInfoBean.getChannelNo());
            JSONObject obj = new JSONObject();
            JSONObject deviceChannel = new JSONObject();
            deviceChannel.put("DeviceChanName", nickName);
            deviceChannel.put("Enable", 1);
            obj.put("DeviceChannel", deviceChannel);
            param.put("Data", obj);

            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 0);
            jsonObject.put("TransUrl", "frmDeviceChannelName");
            jsonObject.put("PayloadType", 0);
            // PayloadLen is the byte length of the serialized payload in the platform default
            // charset, so a name with non-ASCII letters gives more bytes than characters.
            jsonObject.put("PayloadLen", param.toString().getBytes().length);
            jsonObject.put("Payload", param.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent even if building the JSON failed. No 65592 is posted for this request, though the
        // 20571 reply posts 65593.
        DeviceListController.getInstance().aliyunService(20571,
                deviceInfoBean.getFatherDeviceId(), "TransControlv2", jsonObject, this);
    }

    /**
     * 获取NVR子device名字
     */
    public void getNvrChannelName(DeviceInfoBean item) {
        // Same wrapper as setNvrChannelName but with Type 0, Opt 1 and empty Data, so only the
        // channel is named; PayloadLen here is the string length in characters.
        JSONObject param = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            param.put("Type", 0);
            param.put("Dev", 1);
            param.put("Ch", item.getChannelNo());
            JSONObject obj = new JSONObject();
            param.put("Data", obj);

            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", "frmDeviceChannelName");
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", param.toString().length());
            jsonObject.put("Payload", param.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply arrives as 20570 and reaches EditDeviceNickNameFragment only on success.
        DeviceListController.getInstance().aliyunService(20570,
                item.getFatherDeviceId(), "TransControlv2", jsonObject, this);
    }
}
