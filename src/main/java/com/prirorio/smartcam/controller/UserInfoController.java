/*
 * Holds the signed-in UserInfoBean and a one-use picture-check token, and builds the JSON bodies
 * of the account requests. Most request methods check their required fields, fill a JSONObject,
 * call sign over chosen fields, and pass the body with a reply code to requestServer.
 * queryUserInfo instead builds a cloud request and sends it through requestAliyun. setUserInfoBean
 * saves the token and user id to the "user_login" preferences, where PreferenceController.getTid
 * and getUid read them back. The picture token is used up by the next code request or device
 * password request, so setPictureToken must be called before that request.
 */
package com.prirorio.smartcam.controller;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.prirorio.smartcam.bean.AliyunIoTRequest;
import com.prirorio.smartcam.bean.AuthCodeBean;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.util.LanguageUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * The signed-in user, and the account requests to the app server: logins, registration,
 * verification codes and passwords. Each reply goes to the caller's callback under the request
 * code. The request methods return false when nothing was sent.
 */
public class UserInfoController extends BaseController implements HttpResultCallBack {

    private static UserInfoController mUserInfoController;
    /**
     * Sent as "response_type" in the password, saved-token, other-platform, SMS and one-tap
     * logins.
     */
    private static final String RESPONSE_TYPE = "code";

    /**
     * Null until setUserInfoBean is given a user, and null again after clean. comparisonIdentityId
     * and findDevicePassword send nothing while it is null.
     */
    private UserInfoBean userInfoBean;
    // The token of a passed picture check, sent with the next code request.
    private String pictureToken = "";

    public static UserInfoController getInstance() {
        if (mUserInfoController == null) {
            synchronized (UserInfoController.class) {
                if (mUserInfoController == null) {
                    mUserInfoController = new UserInfoController();
                }
            }
        }
        return mUserInfoController;
    }

    /**
     * The signed-in user, or null.
     */
    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    /**
     * Keeps the signed-in user; the token and user id are saved so the next start can log in
     * without a password.
     */
    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
        // Saves only when the token and the user id are both non-empty. A null bean or empty
        // fields leave the saved values as they were; removeTidUid is what clears them.
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getToken()) && !TextUtils.isEmpty(userInfoBean.getUserId())) {
            PreferenceController.setTidUid(PreferenceController.getSharedPreferences("user_login"),
                    userInfoBean.getToken(), userInfoBean.getUserId());
        }
    }

    /**
     * Clears only the user held in memory; the saved token and user id stay in preferences.
     */
    public void clean() {
        userInfoBean = null;
    }

    public void setPictureToken(String pictureToken) {
        // Stores null as an empty string, so the requests never put a null accessToken.
        this.pictureToken = pictureToken == null ? "" : pictureToken;
    }

    private String takePictureToken() {
        // Reads the token and then clears it, so it is sent once at most. For example, after
        // setPictureToken("abc"), the next code request sends "abc" and the one after it sends "".
        String token = pictureToken;
        pictureToken = "";
        return token;
    }

    /**
     * When the app server knows the user under another identity than the IoT cloud, it is told
     * the cloud's one.
     */
    public void comparisonIdentityId(String ourIdentityId, String appIdentityId) {
        // No request is sent when there is no user, when appIdentityId is empty, or when the two
        // ids match. A null ourIdentityId never matches, so in that case the update is sent.
        if (userInfoBean == null || TextUtils.isEmpty(appIdentityId) || appIdentityId.equals(ourIdentityId)) {
            return;
        }
        try {
            JSONObject httpRequest = new JSONObject();
            httpRequest.put("userId", userInfoBean.getUserId());
            httpRequest.put("token", userInfoBean.getToken());
            httpRequest.put("identityId", appIdentityId);
            sign(httpRequest, userInfoBean.getUserId(), userInfoBean.getToken(), appIdentityId);
            // The reply comes back to this controller's own CallBack, which ignores it.
            requestServer(20625, httpRequest, null, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message message) {
        // The identity update (20625) needs nothing more from its reply.
    }

    private static String isoCode() {
        // The default locale's country, for example "US" for en_US. It is an empty string when the
        // locale has no country.
        return Locale.getDefault().getCountry();
    }

    private static boolean isEmail(String account) {
        // Any account containing "@" counts as an e-mail address. Everything else, null included,
        // is treated as a phone number.
        return account != null && account.contains("@");
    }

    private static boolean send(int what, JSONObject httpRequest, Bundle extras, HttpResultCallBack callBack) {
        // Always returns true, so the request methods can return its result directly; they return
        // false only from their own checks or from a JSONException.
        requestServer(what, httpRequest, extras, callBack);
        return true;
    }

    /** Password login; reply 65538. */
    public boolean login(String account, String password, HttpResultCallBack callBack) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            return false;
        }
        try {
            JSONObject httpRequest = new JSONObject();
            httpRequest.put("response_type", RESPONSE_TYPE);
            httpRequest.put("client_id", StringConstantResource.PACKAGE_NAME);
            httpRequest.put("account", account);
            httpRequest.put("password", password);
            httpRequest.put("isoCode", isoCode());
            // The signature covers the account and the password.
            sign(httpRequest, account, password);
            return send(65538, httpRequest, null, callBack);
        } catch (JSONException e) {
            return false;
        }
    }

    /** Login with the saved user id and token; reply 65548. */
    public void withoutPasswordLogin(String userId, String token, HttpResultCallBack callBack) {
        try {
            JSONObject httpRequest = new JSONObject();
            httpRequest.put("response_type", RESPONSE_TYPE);
            httpRequest.put("client_id", StringConstantResource.PACKAGE_NAME);
            httpRequest.put("userId", userId);
            httpRequest.put("token", token);
            sign(httpRequest, userId, token);
            // Returns nothing, so a JSONException is only printed and the caller is not told that
            // nothing was sent.
            send(65548, httpRequest, null, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Login with another platform's account (type says which); reply 65721. */
    public boolean loginThirdParty(String openId, String type, String accessToken, HttpResultCallBack callBack) {
        // Only accessToken is checked; openId and type are sent as given, and this body is not
        // passed to sign.
        if (TextUtils.isEmpty(accessToken)) {
            return false;
        }
        try {
            JSONObject httpRequest = new JSONObject();
            httpRequest.put("client_id", StringConstantResource.PACKAGE_NAME);
            httpRequest.put("response_type", RESPONSE_TYPE);
            // openId goes under "appId" and the access token under "code".
            httpRequest.put("appId", openId);
            httpRequest.put("code", accessToken);
            httpRequest.put("loginType", type);
            return send(65721, httpRequest, null, callBack);
        } catch (JSONException e) {
            return false;
        }
    }

    /** Login with a code sent by SMS; reply 20630. */
    public boolean loginForPhone(String account, String verifyCode, String phoneCode, String location, HttpResultCallBack callBack) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(verifyCode)) {
            return false;
        }
        try {
            JSONObject httpRequest = new JSONObject();
            httpRequest.put("phone", account);
            // org.json drops a key whose value is null, so a null phoneCode or location leaves
            // that key out of the body.
            httpRequest.put("phoneCode", phoneCode);
            httpRequest.put("location", location);
            httpRequest.put("verifyCode", verifyCode);
            httpRequest.put("response_type", RESPONSE_TYPE);
            httpRequest.put("client_id", StringConstantResource.PACKAGE_NAME);
            sign(httpRequest, account, verifyCode);
            return send(20630, httpRequest, null, callBack);
        } catch (JSONException e) {
            return false;
        }
    }

    /** Login with the carrier's one-tap token; reply 20628. */
    public boolean oneClickLogin(String userToken, HttpResultCallBack callBack) {
        if (TextUtils.isEmpty(userToken)) {
            return false;
        }
        try {
            JSONObject httpRequest = new JSONObject();
            httpRequest.put("response_type", RESPONSE_TYPE);
            httpRequest.put("client_id", StringConstantResource.PACKAGE_NAME);
            httpRequest.put("token", userToken);
            // The signature covers only the one-tap token.
            sign(httpRequest, userToken);
            return send(20628, httpRequest, null, callBack);
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Reply 65540, with the request text under "httpRequest" (the account under "email" or
     * "phone"); location is the chosen country's domain abbreviation.
     */
    public boolean register(String account, String password, String verificationCode, String phoneCode, String location,
                            HttpResultCallBack callBack) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password) || TextUtils.isEmpty(verificationCode)) {
            return false;
        }
        try {
            JSONObject httpRequest = new JSONObject();
            httpRequest.put(isEmail(account) ? "email" : "phone", account);
            httpRequest.put("password", password);
            httpRequest.put("verifyCode", verificationCode);
            httpRequest.put("phoneCode", phoneCode);
            // Here location and isoCode are separate fields, and isoCode comes from the device
            // locale.
            httpRequest.put("location", location);
            httpRequest.put("isoCode", isoCode());
            httpRequest.put("vendor", StringConstantResource.APP_VENDOR);
            sign(httpRequest, account, password, verificationCode);
            return send(65540, httpRequest, null, callBack);
        } catch (JSONException e) {
            return false;
        }
    }

    /** Reply 65541. */
    public boolean resetPassword(String account, String password, String verificationCode, HttpResultCallBack callBack) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password) || TextUtils.isEmpty(verificationCode)) {
            return false;
        }
        try {
            JSONObject httpRequest = new JSONObject();
            // The account goes under "account" whether it is an e-mail address or a phone number.
            httpRequest.put("account", account);
            httpRequest.put("password", password);
            httpRequest.put("verifyCode", verificationCode);
            sign(httpRequest, account, password, verificationCode);
            return send(65541, httpRequest, null, callBack);
        } catch (JSONException e) {
            return false;
        }
    }

    /** Code for a password reset; reply 65549. */
    public boolean getVerificationCodeForResetPassword(String account, HttpResultCallBack callBack) {
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        try {
            JSONObject httpRequest = new JSONObject();
            httpRequest.put("account", account);
            httpRequest.put("language", LanguageUtil.getLanguageToCN_EN());
            httpRequest.put("packageName", StringConstantResource.PACKAGE_NAME);
            // Uses up the pending picture token.
            httpRequest.put("accessToken", takePictureToken());
            sign(httpRequest, account);
            return send(65549, httpRequest, null, callBack);
        } catch (JSONException e) {
            return false;
        }
    }

    private JSONObject phoneCodeRequest(String account, String phoneCode, String location) throws JSONException {
        JSONObject httpRequest = new JSONObject();
        // Here the caller's location is sent as "isoCode"; register sends the device locale's
        // country under that key instead.
        httpRequest.put("isoCode", location);
        // E-mail accounts get no phoneCode; phone accounts get the phone number and its phoneCode.
        if (isEmail(account)) {
            httpRequest.put("email", account);
        } else {
            httpRequest.put("phone", account);
            httpRequest.put("phoneCode", phoneCode);
        }
        // The token is taken before sign runs, so it is used up even if signing throws and nothing
        // is sent.
        httpRequest.put("accessToken", takePictureToken());
        httpRequest.put("language", LanguageUtil.getLanguageToCN_EN());
        httpRequest.put("packageName", StringConstantResource.PACKAGE_NAME);
        sign(httpRequest, account);
        return httpRequest;
    }

    /** Code for an SMS login; reply 20631. */
    public boolean getVerificationCodeForLogin(String account, String phoneCode, String location, HttpResultCallBack callBack) {
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        try {
            // The login code request and the register code request share this body and differ only
            // in the reply code.
            return send(20631, phoneCodeRequest(account, phoneCode, location), null, callBack);
        } catch (JSONException e) {
            return false;
        }
    }

    /** Code for a registration, by SMS or e-mail; reply 20629. */
    public boolean getVerificationCodeForRegister(String account, String phoneCode, String location, HttpResultCallBack callBack) {
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        try {
            return send(20629, phoneCodeRequest(account, phoneCode, location), null, callBack);
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * After the IoT cloud login, fetches the user's cloud account. The reply is 65723 for a login
     * through another platform (65721) and 65602 otherwise; its bundle carries the login action
     * ("eventype"), the AuthCodeBean ("authCode"), the cloud identity ("identifier"), the app
     * server's identity ("our_identityId") and the account.
     */
    public void queryUserInfo(int loginAction, AuthCodeBean authCodeBean, String ourIdentityId, String identity, HttpResultCallBack callBack) {
        AliyunIoTRequest request = aliyunRequest("/iotx/account/queryIdentityByIds", "1.0.4");
        // The lookup list holds just the one cloud identity.
        request.getParams().put("identityIds", new ArrayList<>(Collections.singletonList(identity)));
        Bundle extras = new Bundle();
        extras.putInt("eventype", loginAction);
        extras.putParcelable("authCode", authCodeBean);
        extras.putString("identifier", identity);
        extras.putString("our_identityId", ourIdentityId);
        // authCodeBean must not be null, because its account is read here.
        extras.putString("account", authCodeBean.getAccount());
        // For example, loginAction 65721 gives reply 65723, while 65538 gives 65602.
        requestAliyun(loginAction == 65721 ? 65723 : 65602, request, extras, callBack);
    }

    /**
     * Has the device's temporary password (encoded) sent to the e-mail or phone its QR code named;
     * self as that code says; reply 66048.
     */
    public void findDevicePassword(String email, String phone, int self, String password, HttpResultCallBack callBack) {
        // Without a signed-in user nothing is sent and the callback is never called.
        if (userInfoBean == null) {
            return;
        }
        try {
            JSONObject httpRequest = new JSONObject();
            httpRequest.put("userId", userInfoBean.getUserId());
            httpRequest.put("token", userInfoBean.getToken());
            httpRequest.put("isoCode", isoCode());
            httpRequest.put("phone", phone);
            httpRequest.put("email", email);
            httpRequest.put("self", self);
            httpRequest.put("password", password);
            // Uses up the pending picture token; this body is not passed to sign.
            httpRequest.put("accessToken", takePictureToken());
            requestServer(66048, httpRequest, null, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
