/*
 * Runs the network side of the account screens: password, SMS-code, one-click-token, third-party
 * and ready-auth-code login, plus registration, password reset and verification-code requests.
 * Each request goes to UserInfoController or Model with this object as the HttpResultCallBack.
 * Every reply comes back through CallBack, which switches on msg.what and arg1 and posts results
 * to fragment channels over LiveDataBusController. A server login reply with an auth code goes
 * through setCountry and then aliyunLogin, which signs in to the IoT SDK, refreshes the IoT
 * credential and asks UserInfoController.queryUserInfo. That query's reply re-enters CallBack,
 * which builds the UserInfoBean and persists the account and password that login cached.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialListener;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageError;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManage;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.aep.sdk.login.data.UserInfo;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.AliyunUserInfoBean;
import com.prirorio.smartcam.bean.AuthCodeBean;
import com.prirorio.smartcam.bean.LoginThirdParty;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.bean.VerificationCodeImageInfoBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.request.Model;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.AliyunErrorInfoUtils;
import com.prirorio.smartcam.util.AndroidDes3Util;
import com.prirorio.smartcam.util.CrashReportBuglyUtil;
import com.prirorio.smartcam.util.FileNameUtils;
import com.prirorio.smartcam.util.HttpErrorCodeUtils;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountPasswordViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Country list from setCountryList; it is null until set and is nulled again by
     * clearDataFor0nDestroyView, and while it is null setCountry skips switching country.
     */
    private List<IoTSmart.Country> mCountryList;

    /**
     * Only login sets these two fields, and CallBack writes them to preferences after a successful
     * user-info reply. After a code, third-party or auth-code login they still hold the last
     * password-login values, or empty strings.
     */
    private String account = "";
    private String password = "";


    /**
     * Resets the cached credentials so a later user-info reply stores empty values.
     */
    public void clearAccount(){
        this.account = "";
        this.password = "";
    }

    /**
     * 登录
     */
    public boolean login(String account, String password) {
        // The password is encoded, then URL-encoded. An empty result returns false before the
        // cached fields change or any request is sent.
        String rsa = AndroidDes3Util.encodeBase1_2(password);
        String pwd = AndroidDes3Util.toURLEncoded(rsa);
        if (TextUtils.isEmpty(pwd)){
            return false;
        }
        // The raw values are cached, not the encoded pwd, so storePassword later saves what the
        // user typed.
        this.account = account;
        this.password = password;
        // The boolean is the controller's; the server reply arrives later in CallBack under one of
        // the login cases.
        return  UserInfoController.getInstance().login(account, pwd, this);
    }

    /**
     * 无需验证码登录
     */
    public void withoutCodeLogin(String otheridentify, String deviceId) {
        // The controller takes deviceId first, so the two arguments are passed in the reverse of
        // this method's order.
        UserInfoController.getInstance().withoutPasswordLogin(deviceId, otheridentify, this);
    }


    /**
     * 第三方登录
     */
    public boolean loginThirdParty(String openId, String type, String accessToken) {
        return UserInfoController.getInstance().loginThirdParty(openId, type, accessToken, this);
    }

    /**
     * Skips the server login step. A non-empty auth code goes straight to setCountry with action
     * 65538, and that value is echoed in any later failure message. True means the login was
     * started, not that it succeeded.
     */
    public boolean loginForAliyun(AuthCodeBean authCodeBean){
        if (authCodeBean == null || TextUtils.isEmpty(authCodeBean.getAuthCode())){
            return false;
        }
        setCountry(authCodeBean, 65538);
        return true;
    }

    /*** 验证码登录事件*/
    public boolean loginForPhone(String account, String smsIdentifyCode, String authcode, String identityId) {
        return UserInfoController.getInstance().loginForPhone(account, smsIdentifyCode, authcode, identityId, this);
    }

    /*** 注册事件*/
    public boolean register(String account, String password, String verificationCode, String authcode, String identityid) {
        // Encodes the password as login does, but leaves the cached account and password fields
        // untouched.
        String rsa = AndroidDes3Util.encodeBase1_2(password);
        String pwd = AndroidDes3Util.toURLEncoded(rsa);
        if (TextUtils.isEmpty(pwd)){
            return false;
        }
        return UserInfoController.getInstance().register(account, pwd, verificationCode, authcode, identityid, this);
    }


    /*** 重置密码事件*/
    public boolean resetPassword(String account, String password, String verificationCode) {
        // Same encoding and empty-result check as login; no cached state changes.
        String rsa = AndroidDes3Util.encodeBase1_2(password);
        String pwd = AndroidDes3Util.toURLEncoded(rsa);
        if (TextUtils.isEmpty(pwd)){
            return false;
        }
        return UserInfoController.getInstance().resetPassword(account, pwd, verificationCode, this);
    }


    /*** 获取验证码事件*/
    public boolean getVerificationCode(String account) {
        return UserInfoController.getInstance().getVerificationCodeForResetPassword(account, this);
    }

    /*** 获取验证码登录事件*/
    public boolean getVerificationCodeForLogin(String account, String smsIdentifyCode, String authcode) {
        return UserInfoController.getInstance().getVerificationCodeForLogin(account, smsIdentifyCode, authcode, this);
    }

    /*** 获取验证码注册事件*/
    public boolean getVerificationCodeForRegister(String account, String smsIdentifyCode, String authcode) {
        return UserInfoController.getInstance().getVerificationCodeForRegister(account, smsIdentifyCode, authcode, this);
    }


    /**
     * 获取验证码图片
     */
    public void getVerificationImageInfo(){
        // Builds the request with what 20755 and arg1 1, carrying Model's pool object; the reply
        // is handled by the 20755 case of CallBack.
        Message msg = Message.obtain(null, 20755, 1, 0, Model.peekInstance().getPoolObject());
        Model.peekInstance().request(msg,this);
    }


    /**
     * 一键登录
     */
    public void oneClickLogin(String usertoken) {
        // The bus message is posted right after the controller accepts the request, before any
        // reply, and not at all if it refuses.
        if (UserInfoController.getInstance().oneClickLogin(usertoken, this)) {
            LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65592, 20628, 0));
        }
    }

    /**
     * Built with no Looper, so it binds to the looper of the thread that creates this view model;
     * the credential-success callback posts through it.
     */
    Handler uiHandler = new Handler();
    /**
     * Counts consecutive retries for the two retried error codes; it is reset on success and on
     * any reported failure.
     */
    int loginRetryCount = 0;
    /**
     * 阿里云登陆
     */
    private void aliyunLogin(AuthCodeBean authcodeBean, int login_action){
        // The SDK login uses only the auth code; login_action is carried into every message posted
        // from the callbacks so the fragment can tell which flow finished.
        LoginBusiness.authCodeLogin(authcodeBean.getAuthCode(), new ILoginCallback() {
            @Override
            public void onLoginFailed(final int i, final String s) {
                // 对这两个错误码最多重试 5 次
                if (i == 28542 || i == 200){
                    if (loginRetryCount < 5){
                        loginRetryCount++;
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null,  20601, login_action, 0));
                        return;
                    }
                }
                // Reset before reporting so the next attempt gets its five retries back.
                loginRetryCount = 0;
                CrashReportBuglyUtil.crashReport(i + "" +  s);
                String info = AliyunErrorInfoUtils.getAilyunErrorInfo(i);
                // Text is the mapped error, or s when the mapping is empty, then "(2000", the
                // code, ")*" and s. For example, i=10, s="x" and an empty mapping give
                // "x(200010)*x".
                LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, (TextUtils.isEmpty(info)?s:info) + "(2000" + i + ")*" + s));
                // Sent after the error text, carrying login_action, just as the other failure
                // paths do.
                LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, login_action, 0));
            }
            @Override
            public void onLoginSuccess() {
                loginRetryCount = 0;
                // The user-info query waits until the IoT credential refresh succeeds; a null
                // manager reports the unknown-error string instead.
                IoTCredentialManage ioTCredentialManage = IoTCredentialManageImpl.getInstance(AApplication.getInstance());
                if (ioTCredentialManage != null) {
                    ioTCredentialManage.asyncRefreshIoTCredential(new IoTCredentialListener() {
                        @Override
                        public void onRefreshIoTCredentialFailed(IoTCredentialManageError error) {
                            // The error code is appended only when error is non-null; otherwise
                            // the message is the bare localized string.
                            LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.aliyun_authentication_error) + (error != null?":" + error.errorCode + "(2000" +")": "")));
                            LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, login_action, 0));

                        }

                        @Override
                        public void onRefreshIoTCredentialSuccess(final IoTCredentialData ioTCredentialData) {

                            // Posting via uiHandler runs the query on the looper thread the
                            // handler was bound to.
                            uiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Passes this as callback. CallBack's 65602/65723 case reads
                                    // "authCode", "identifier" and "our_identityId" from the reply
                                    // bundle.
                                    UserInfoController.getInstance().queryUserInfo(login_action, authcodeBean, authcodeBean.getIdentityId(), ioTCredentialData.identity, AccountPasswordViewModel.this);
                                }
                            });
                        }
                    });
                }else {
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, login_action, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.unknow_errror) + "(2000)"));
                }
            }

        });
    }


    /**
     * Compares the bean's location with each country's domainAbbreviation. On a match it calls
     * IoTSmart.setCountry and logs in from its callback whatever boolean comes back. The
     * one-element array works as a flag the loop can set.
     */
    public void setCountry(final AuthCodeBean authcodeBean, final int login_action){
        final boolean[] isContry = {false};
        if (mCountryList != null){
            for (IoTSmart.Country country: mCountryList ){
                if (authcodeBean.getLocation().equals(country.domainAbbreviation)){
                    isContry[0] = true;
                    IoTSmart.setCountry(country, new IoTSmart.ICountrySetCallBack() {
                        @Override
                        public void onCountrySet(boolean b) {
                            aliyunLogin(authcodeBean, login_action);
                        }
                    });
                }
            }
        }

        // With no list or no matching country, login starts at once under whichever country the
        // SDK already has.
        if (!isContry[0] ){
            aliyunLogin(authcodeBean, login_action);
        }
    }

    /*** 收到消息回调*/

    @Override
    public void CallBack(Message msg){
        // Every case reads its data from this bundle, so msg.obj has to be a ParcelablePoolObject.
        ParcelablePoolObject poolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = poolObject.getData();

        switch (msg.what){
            // Server login replies for three actions. arg1 1 posts the error text and then 65593
            // with msg.what. Otherwise the returned AuthCodeBean must hold an auth code to
            // continue.
            case 20628:
            case 65538:
            case 65548:
                if (msg.arg1 == 1) {
                    String message = bundle.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, message));
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, msg.what, 0));
                } else {
                    AuthCodeBean authCodeBean = bundle.getParcelable("success_msg");
                    if (!TextUtils.isEmpty(authCodeBean.getAuthCode())) {
                        // msg.what becomes login_action, so later SDK failures report which login
                        // case started them.
                        setCountry(authCodeBean, msg.what);
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.login_oauth_lose)));
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, msg.what, 0));
                    }
                }
                break;
            // User-info replies. 65593 with the bundle's eventype is posted first, before success
            // or failure is known.
            case 65602:
            case 65723:
                int eventype = bundle.getInt("eventype");
                LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, eventype, 0));
                if (msg.arg1 == 0){
                    try {
                        AliyunIoTResponse response = bundle.getParcelable("success_msg");
                        AuthCodeBean authCodeBean = bundle.getParcelable("authCode");
                        // Uses the first element of the JSON array in the response data. Malformed
                        // JSON or an empty array throws, and the catch below handles it.
                        AliyunUserInfoBean aliyunUserInfoBean = JSON.parseArray(response.getData(), AliyunUserInfoBean.class).get(0);

                        // Reuses the current bean, so any field not set below keeps its earlier
                        // value; the avatar is updated only when the SDK has user info.
                        UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
                        if (userInfoBean == null) {
                           userInfoBean = new UserInfoBean();
                        }

                        UserInfo userInfo = LoginBusiness.getUserInfo();
                        if (userInfo != null){
                            userInfoBean.setUserAvatarUrl(userInfo.userAvatarUrl);
                        }

                        userInfoBean.setUserNick(aliyunUserInfoBean.getNickName());
                        userInfoBean.setUserId(authCodeBean.getUserId());
                        userInfoBean.setToken(authCodeBean.getToken());
                        userInfoBean.setServerSite(authCodeBean.getServerSite());
                        userInfoBean.setAccount(authCodeBean.getAccount());
                        userInfoBean.setAliyunAppKey(aliyunUserInfoBean.getCreateAppKey());
                        userInfoBean.setIdentity(bundle.getString("identifier"));


                        UserInfoController.getInstance().setUserInfoBean(userInfoBean);

                        String appIdentityId = bundle.getString("identifier");
                        String ourIdentifityId = bundle.getString("our_identityId");
                        // Passes the server-side identity id first and the credential identity
                        // second.
                        UserInfoController.getInstance().comparisonIdentityId(ourIdentifityId, appIdentityId);

                        DeviceListController.getInstance().queryDeviceClickCount();

                        //登录成功
                        if (msg.what == 65723){
                            bundle.getString("account");
                            LiveDataBusController.getInstance().sendBusMessage("LoginFragment" ,Message.obtain(null, 65538, 0, 0));
                            storeAccount(account);
                        }else {
                            LiveDataBusController.getInstance().sendBusMessage("LoginFragment" ,Message.obtain(null, 65538, 0, 0));
                            storeAccount(account);
                        }
                        storePassword(password);

                    } catch (Exception e) {
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment" ,Message.obtain(null, 65538, 1, 0));
                        return;
                    }
                }else {
                    // The error may be a String or an AliyunIoTResponse; any other type, null
                    // included, sends no failure text.
                    Object errorObj = bundle.get("error_msg");
                    if (errorObj instanceof String){
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, ((String) errorObj) + "(2000)"));
                    }else if (errorObj instanceof AliyunIoTResponse){
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, ((AliyunIoTResponse) errorObj).getLocalizedMsg() + "(2000)"));
                    }else {
                        return;
                    }
                }
                break;
            // Third-party login reply. Status 1 forwards the bean with arg2 1. Any other status
            // posts arg2 0 and continues with an auth-code login forced to location "CN".
            case 65721:
                if (msg.arg1 == 0){
                    LoginThirdParty loginThirdParty = bundle.getParcelable("success_msg");
                    if (loginThirdParty != null){
                        if (loginThirdParty.getStatus() == 1){
                            LiveDataBusController.getInstance().sendBusMessage("LoginFragment" ,Message.obtain(null, 65721, 0, 1, loginThirdParty));
                        }else {
                            LiveDataBusController.getInstance().sendBusMessage("LoginFragment" ,Message.obtain(null, 65721, 0, 0));
                            AuthCodeBean authCodeBean = loginThirdParty.creatAuthCodeBean();
                            authCodeBean.setLocation("CN");
                            // An empty account continues with action 65721; otherwise the flow
                            // runs as 65538.
                            if (TextUtils.isEmpty(loginThirdParty.getAccount())){
                                setCountry(authCodeBean, 65721);
                            }else {
                                setCountry(authCodeBean, 65538);
                            }
                        }
                    }else {
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment" ,Message.obtain(null, 65721, 1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.wx_login_failed)));
                    }
                }else {
                    String message = bundle.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("LoginFragment" ,Message.obtain(null, 65721, 1, 0, message));
                }
                break;
            // Registration reply. An error shows a toast and posts 65593 to
            // RegisterAccountFragment. Success auto-logs in like the login cases, and those
            // failures go to LoginFragment.
            case 20630:
                if (msg.arg1 == 1) {
                    String message = bundle.getString("error_msg");
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), message);
                    LiveDataBusController.getInstance().sendBusMessage("RegisterAccountFragment", Message.obtain(null, 65593, msg.what, 0));
                }else {
                    AuthCodeBean authCodeBean = bundle.getParcelable("success_msg");
                    if (!TextUtils.isEmpty(authCodeBean.getAuthCode())) {
                        setCountry(authCodeBean, msg.what);
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65538, 1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.login_oauth_lose)));
                        LiveDataBusController.getInstance().sendBusMessage("LoginFragment", Message.obtain(null, 65593, msg.what, 0));
                    }
                }

                break;
            // Password-reset reply, reported to ForgotPasswordFragment under 65541 with arg1 0 for
            // success, 1 for failure.
            case 65541:
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("ForgotPasswordFragment",  Message.obtain(null, 65541, 0, 0,
                            SeeApplication.getResourcesContext().getResources().getString(R.string.reset_password) + SeeApplication.getResourcesContext().getResources().getString(R.string.success)));
                  }else {
                    // A positive error_code is turned into text by HttpErrorCodeUtils; zero or a
                    // missing code falls back to error_msg. The code also travels as arg2.
                    String message = bundle.getInt("error_code") > 0 ? HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code")):bundle.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("ForgotPasswordFragment", Message.obtain(null,  65541, 1, bundle.getInt("error_code"),
                            SeeApplication.getResourcesContext().getResources().getString(R.string.reset_password) +SeeApplication.getResourcesContext().getResources().getString(R.string.failed)
                                    + ":" + message));
                }
                break;
            // Reply to the reset-password verification-code request, formatted the same way as the
            // reset case.
            case 65549:
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("ForgotPasswordFragment", Message.obtain(null, 65549, 0, 0,
                            SeeApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) + SeeApplication.getResourcesContext().getResources().getString(R.string.success)));
                }else {
                    String message = bundle.getInt("error_code") > 0 ? HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code")):bundle.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("ForgotPasswordFragment", Message.obtain(null, 65549, 1, bundle.getInt("error_code"),
                            SeeApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) + SeeApplication.getResourcesContext().getResources().getString(R.string.failed)
                                            + ":" + message));
                }
                break;
            // All three request kinds are reported as 65539. Success goes only to
            // RegisterAccountFragment, and failure goes to the channel list.
            case 20629:
            case 20631:
            case 65539:
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("RegisterAccountFragment", Message.obtain(null, 65539, 0, 0,
                            SeeApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) + SeeApplication.getResourcesContext().getResources().getString(R.string.success)));
                }else {
                    String message = bundle.getInt("error_code") > 0 ? HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code")):bundle.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage(creatVerificationCodeChannel(), Message.obtain(null, 65539, 1, bundle.getInt("error_code"),
                            SeeApplication.getResourcesContext().getResources().getString(R.string.get_verification_code) + SeeApplication.getResourcesContext().getResources().getString(R.string.failed)
                                            + ":" + message));
                }
                break;
            // Verification-image reply. 65593 is posted to MainAcitivty first whatever the
            // outcome.
            case 20755:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20755, 0));
                if (msg.arg1 == 0){
                    final VerificationCodeImageInfoBean verificationCodeBean = bundle.getParcelable("success_msg");
                    if (verificationCodeBean != null){
                        // Stores hash and url joined by FileNameUtils.FILE_NAME_INTERVAL under
                        // "imageInfo"; a null bean stores nothing and notifies nobody.
                        SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo", verificationCodeBean.getHash() + FileNameUtils.FILE_NAME_INTERVAL + verificationCodeBean.getUrl());
                        LiveDataBusController.getInstance().sendBusMessage(creatVerificationCodeChannel(), Message.obtain(null, 20755, 0, 0,null));
                    }

                }else {
                    String message = bundle.getInt("error_code") > 0 ? HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code")):bundle.getString("error_msg");
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), message);
                }
                break;
            // Registration-submit reply. Success forwards the bundle's "httpRequest" string;
            // failure is prefixed with the register and failed strings.
            case 65540:
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("RegisterAccountFragment", Message.obtain(null, 65540, 0, 0,
                            bundle.getString("httpRequest")));

                }
                else {
                    String message = bundle.getInt("error_code") > 0 ? HttpErrorCodeUtils.errorCodeToString(bundle.getInt("error_code")):bundle.getString("error_msg");
                    LiveDataBusController.getInstance().sendBusMessage("RegisterAccountFragment", Message.obtain(null, 65540, 1, 0,
                            SeeApplication.getResourcesContext().getResources().getString(R.string.register) + SeeApplication.getResourcesContext().getResources().getString(R.string.failed)
                                    + ":" + message));
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void clearDataFor0nDestroyView() {
        account = "";
        password = "";
        mCountryList = null;
    }

    /**
     * Empty accounts are skipped, so an earlier stored account is kept.
     */
    private void storeAccount(String account){
        if (!TextUtils.isEmpty(account)){
            SharedPreferencesUtils.setSharedPreferencesDataString("user_account", "account", account);
        }
    }

    /**
     * Writes the given value with no check, so an empty string overwrites whatever was stored
     * before.
     */
    private void storePassword(String password){
        SharedPreferencesUtils.setSharedPreferencesDataString("user_password", "password", password);
    }

    public void  setCountryList(List<IoTSmart.Country> mCountryList) {
        this.mCountryList = mCountryList;
    }

    public List<IoTSmart.Country> getmCountryList() {
        return mCountryList;
    }

    /**
     * Builds a new list of fragment channel names on each call for the list form of
     * sendBusMessage.
     */
    private List<String> creatVerificationCodeChannel(){
        List<String> list = new ArrayList<>();
        list.add("RegisterAccountFragment") ;
        list.add("RegisterAccountFragment") ;
        list.add("ForgotPasswordFragment") ;
        return list;
    }
}
