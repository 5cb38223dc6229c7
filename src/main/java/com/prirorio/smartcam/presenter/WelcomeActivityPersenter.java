/*
 * Runs the start screen's server queries and the two-stage automatic login. A password-free login
 * reply (65548) that carries an auth code picks the cloud region from mCountryList and logs in to
 * the cloud with that code. The cloud credential is then refreshed, and UserInfoController is
 * asked for the user's details. That reply (65602 or 65723) fills and stores the UserInfoBean and
 * reports success. A failing step along the way reports 65548 with arg1 1 through loginFailed.
 */
package com.prirorio.smartcam.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialListener;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManage;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageError;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.aep.sdk.login.data.UserInfo;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.AliyunUserInfoBean;
import com.prirorio.smartcam.bean.AuthCodeBean;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.SystemController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.request.Model;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Presenter of WelcomeActivity: server notices, device batch numbers and the automatic login.
 * The login ends with 65548 to the view: arg1 0 when the user is signed in to the app server and
 * the cloud, arg1 1 otherwise with the server's code in arg2.
 */
public class WelcomeActivityPersenter extends BaseActivityPersenter implements HttpResultCallBack {

    /**
     * Bound to the main looper so the credential-refresh result is handed to queryUserInfo on the
     * main thread, whatever thread delivers it.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Must be set through setCountryList before login for a region to be chosen; when it is null
     * or has no match, the cloud login goes ahead without setting a country.
     */
    private List<IoTSmart.Country> mCountryList;

    public void setCountryList(List<IoTSmart.Country> countryList) {
        mCountryList = countryList;
    }

    public void queryMaintenanceServerInfo() {
        SystemController.getInstance().queryMaintenanceServerInfo();
    }

    /**
     * Asks the server for the device batch numbers; SystemController keeps the reply (65634).
     */
    public void queryDeviceBatchBean() {
        try {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            JSONObject httpRequest = new JSONObject();
            // The only query value is the app vendor name; the reply goes to SystemController, not
            // to this presenter's CallBack.
            httpRequest.put("name", StringConstantResource.APP_VENDOR);
            poolObject.getData().putString("httpRequest", httpRequest.toString());
            Model.peekInstance().request(Message.obtain(null, 65634, 1, 0, poolObject), SystemController.getInstance());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void withoutCodeLogin(String otheridentify, String deviceId) {
        // This presenter is the callback, so the login replies come back through CallBack.
        UserInfoController.getInstance().withoutPasswordLogin(deviceId, otheridentify, this);
    }

    /**
     * Code 0 marks failures that have no server code: a missing credential manager, a failed
     * credential refresh, an error reply to the user query or a parse error; cloud login failures
     * pass the SDK's code instead.
     */
    private void loginFailed(int code) {
        MessageToView(Message.obtain(null, 65548, 1, code));
    }

    private void setCountry(final AuthCodeBean authCodeBean) {
        if (mCountryList != null) {
            for (IoTSmart.Country country : mCountryList) {
                // The first country whose domainAbbreviation equals the reply's location is used;
                // the login continues once the SDK calls back, whatever boolean onCountrySet
                // receives.
                if (country.domainAbbreviation.equals(authCodeBean.getLocation())) {
                    IoTSmart.setCountry(country, new IoTSmart.ICountrySetCallBack() {
                        @Override
                        public void onCountrySet(boolean b) {
                            aliyunLogin(authCodeBean);
                        }
                    });
                    // Returns so the fallback login below does not also run; aliyunLogin is then
                    // started only from onCountrySet.
                    return;
                }
            }
        }
        aliyunLogin(authCodeBean);
    }

    private void aliyunLogin(final AuthCodeBean authCodeBean) {
        LoginBusiness.authCodeLogin(authCodeBean.getAuthCode(), new ILoginCallback() {
            @Override
            public void onLoginFailed(int i, String s) {
                loginFailed(i);
            }

            @Override
            public void onLoginSuccess() {
                // The credential manager is fetched only after the cloud login succeeds; without
                // it the attempt ends with code 0.
                IoTCredentialManage ioTCredentialManage = IoTCredentialManageImpl.getInstance(AApplication.getInstance());
                if (ioTCredentialManage == null) {
                    loginFailed(0);
                    return;
                }
                ioTCredentialManage.asyncRefreshIoTCredential(new IoTCredentialListener() {
                    @Override
                    public void onRefreshIoTCredentialFailed(IoTCredentialManageError error) {
                        loginFailed(0);
                    }

                    @Override
                    public void onRefreshIoTCredentialSuccess(final IoTCredentialData ioTCredentialData) {
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Passes 65548 as the request code together with the auth-code
                                // bean, its identity id and the refreshed credential's identity;
                                // the reply is handled in CallBack as 65602 or 65723.
                                UserInfoController.getInstance().queryUserInfo(65548, authCodeBean, authCodeBean.getIdentityId(), ioTCredentialData.identity, WelcomeActivityPersenter.this);
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 65548:
                // The bean is read only from a success reply; a failure reply, or a success
                // without an auth code, reports the bundle's error_code, which is 0 when absent.
                // For example, arg1 0 with an empty auth code gives 65548 with arg1 1 and arg2 0.
                AuthCodeBean authCodeBean = msg.arg1 == 0 ? (AuthCodeBean) bundle.getParcelable("success_msg") : null;
                if (authCodeBean != null && !TextUtils.isEmpty(authCodeBean.getAuthCode())) {
                    setCountry(authCodeBean);
                } else {
                    loginFailed(bundle.getInt("error_code"));
                }
                break;
            case 65602:
            case 65723:
                if (msg.arg1 != 0) {
                    loginFailed(0);
                    return;
                }
                try {
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    AuthCodeBean authCode = bundle.getParcelable("authCode");
                    // Uses the first element of the parsed array; an empty array, missing bundle
                    // entries or a parse error throw into the catch below and end the login with
                    // code 0.
                    AliyunUserInfoBean aliyunUserInfoBean = JSON.parseArray(response.getData(), AliyunUserInfoBean.class).get(0);
                    UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
                    // An existing bean is reused, so fields not set below keep their earlier
                    // values.
                    if (userInfoBean == null) {
                        userInfoBean = new UserInfoBean();
                    }
                    UserInfo userInfo = LoginBusiness.getUserInfo();
                    if (userInfo != null) {
                        // The avatar comes from the cloud login's user info when there is one; the
                        // nickname and app key come from the user query reply, and user id, token,
                        // site and account come from the stored auth code.
                        userInfoBean.setUserAvatarUrl(userInfo.userAvatarUrl);
                    }
                    userInfoBean.setUserNick(aliyunUserInfoBean.getNickName());
                    userInfoBean.setUserId(authCode.getUserId());
                    userInfoBean.setToken(authCode.getToken());
                    userInfoBean.setServerSite(authCode.getServerSite());
                    userInfoBean.setAccount(authCode.getAccount());
                    userInfoBean.setAliyunAppKey(aliyunUserInfoBean.getCreateAppKey());
                    userInfoBean.setIdentity(bundle.getString("identifier"));
                    // The bean is stored before the identity ids are compared and device click
                    // counts are queried, and the success message is sent last.
                    UserInfoController.getInstance().setUserInfoBean(userInfoBean);
                    UserInfoController.getInstance().comparisonIdentityId(bundle.getString("our_identityId"), bundle.getString("identifier"));
                    DeviceListController.getInstance().queryDeviceClickCount();
                    MessageToView(Message.obtain(null, 65548, 0, 0));
                } catch (Exception e) {
                    loginFailed(0);
                }
                break;
            default:
                break;
        }
    }
}
