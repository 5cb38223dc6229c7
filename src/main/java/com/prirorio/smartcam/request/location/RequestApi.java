/*
 * Turns one queued request message into a ready-made Retrofit Observable for the matching backend
 * endpoint. The message's obj is a ParcelablePoolObject whose Bundle holds a JSON string under
 * "httpRequest", and msg.what selects the endpoint in one large switch. Most cases take one of two
 * shapes: either the JSON string is sent unchanged as an application/json request body, or it is
 * parsed and chosen fields are passed as separate arguments to a service method. The service
 * object comes from accessors on the shared Retrofit.getInstence() singleton (getSrevice,
 * getSreviceOauth, getSrevice4G, getSreviceBurn, getSreviceCloud and others), which choose the
 * client used for each group of endpoints. If a case throws while building its call, the exception
 * is caught and the method returns null, so callers must check the result before subscribing.
 */
package com.prirorio.smartcam.request.location;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Holds no state of its own; every case reaches its service through the static
 * Retrofit.getInstence(), not through this instance, even though the class extends Retrofit.
 */
public class RequestApi extends Retrofit implements HttpApiHelp {

    /**
     * Builds the call but does not subscribe to it. Any what code with no matching case, and any
     * case whose parsing or call building throws, leads to a null return.
     */
    @Override
    public Observable getObservable(Message msg) {
        // Precondition: msg.obj must be a ParcelablePoolObject. The cast and the getData() call
        // sit outside every try block, so a wrong type or a null obj throws out of this method
        // instead of producing null.
        ParcelablePoolObject obj = (ParcelablePoolObject) msg.obj;
        // Every case except 20755 reads its input from this bundle under the key "httpRequest";
        // most of those reads also sit outside the try blocks, so a null bundle throws out of the
        // method.
        Bundle bundle = obj.getData();
        // Stays null unless the chosen case reaches its service call without throwing; it is
        // returned unchanged at the end.
        Observable observable = null;
        // There is no default branch, so an unlisted what value skips every case and returns null.
        switch (msg.what) {
            // 65622 and 69638 run the same code. Both need "type", "name" and "language" and call
            // getVerion with them in that order.
            case 65622:
                String json2 = bundle.getString("httpRequest");
                try {
                    // JSONObject.getString throws JSONException when a key is missing, and the
                    // empty catch below then leaves observable null. For example,
                    // {"type":"a","name":"b"} with no "language" returns null.
                    JSONObject jsonObject = new JSONObject(json2);
                    String type = jsonObject.getString("type");
                    String name = jsonObject.getString("name");
                    String language = jsonObject.getString("language");
                    observable = Retrofit.getInstence().getSrevice().getVerion(type, name, language);
                } catch (Exception e) {
                }
                break;
            // 20810 and 69651 both read the same three keys as 65622 but send them to getVerion2.
            case 20810:
                String json202 = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json202);
                    String type = jsonObject.getString("type");
                    String name = jsonObject.getString("name");
                    String language = jsonObject.getString("language");
                    observable = Retrofit.getInstence().getSrevice().getVerion2(type, name, language);
                } catch (Exception e) {
                }
                break;
            case 65558:
                String json35 = bundle.getString("httpRequest");
                try {
                    // The caller's JSON string becomes the request body as is, with media type
                    // application/json; charset=utf-8, so the caller must supply the complete
                    // payload. Every body-based case below builds its body the same way.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json35);
                    observable = Retrofit.getInstence().getSrevice().getDeviceShareRule(body);
                } catch (Exception e) {
                }
                break;
            // 65554 and 65817 both send their body to submitSharingRules.
            case 65554:
                String json36 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json36);
                    observable = Retrofit.getInstence().getSrevice().submitSharingRules(body);
                } catch (Exception e) {
                }
                break;
            case 65559:
                String json37 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json37);
                    observable = Retrofit.getInstence().getSrevice().editShareRule(body);
                } catch (Exception e) {
                }
                break;
            case 65561:
                String json38 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json38);
                    observable = Retrofit.getInstence().getSrevice().deletShareRule(body);
                } catch (Exception e) {
                }
                break;
            // Uses the separate getSreviceTest service. Despite the local names, "userName" goes
            // to smsToken and "password" goes to vcode, and testlogin receives them in that order.
            case 4097:
                String json3 = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json3);
                    String smsToken = jsonObject.getString("userName");
                    String vcode = jsonObject.getString("password");
                    observable = Retrofit.getInstence().getSreviceTest().testlogin(smsToken, vcode);
                } catch (Exception e) {
                }
                break;
            case 1048657:
                String json0 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json0);
                    observable = Retrofit.getInstence().getSrevice().testEncryption(body);
                } catch (Exception e) {
                }
                break;
            // The five keys are passed to getDeviceBindUserInfo in the order they are read.
            case 1048658:
                String json1048658 = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json1048658);
                    String userId = jsonObject.getString("userId");
                    String token = jsonObject.getString("token");
                    String deviceName = jsonObject.getString("deviceName");
                    String state = jsonObject.getString("state");
                    String encode = jsonObject.getString("encode");
                    observable = Retrofit.getInstence().getSrevice().getDeviceBindUserInfo(userId, token, deviceName, state, encode);
                } catch (Exception e) {
                }
                break;
            // The keys reach getVerificationCodeForRegister in this order: account, language,
            // state, encode, packageName, accessToken. The local names email, local, devices,
            // appKey, sign and signV2 stand for those keys.
            case 65539:
                String json = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String email = jsonObject.getString("account");
                    String local = jsonObject.getString("language");
                    String devices = jsonObject.getString("state");
                    String appKey = jsonObject.getString("encode");
                    String sign = jsonObject.getString("packageName");
                    String signV2 = jsonObject.getString("accessToken");
                    observable = Retrofit.getInstence().getSrevice().getVerificationCodeForRegister(email, local, devices, appKey, sign, signV2);
                } catch (Exception e) {
                }
                break;
            case 65540:
                String json2000 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json2000);
                    observable = Retrofit.getInstence().getSrevice().register(body);
                } catch (Exception e) {
                }
                break;
            case 65541:
                String json2002 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json2002);
                    observable = Retrofit.getInstence().getSrevice().repassword(body);
                } catch (Exception e) {
                }
                break;
            // "state" is read before "language", but local (language) is passed before devices
            // (state), so the argument order ends up the same as in 65539: account, language,
            // state, encode, packageName, accessToken.
            case 65549:
                String json208 = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json208);
                    String account = jsonObject.getString("account");
                    String devices = jsonObject.getString("state");
                    String local = jsonObject.getString("language");
                    String appKey = jsonObject.getString("encode");
                    String sign = jsonObject.getString("packageName");
                    String signV2 = jsonObject.getString("accessToken");
                    observable = Retrofit.getInstence().getSrevice().getVerificationCodeForResetPassword(account, local, devices, appKey, sign, signV2);
                } catch (Exception e) {
                }
                break;
            // getDevice receives the values of token, userId, state and encode in that order. The
            // local names contryInfo, version, imei and sysVersion do not match those keys.
            case 65662:
                String json7 = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json7);
                    String contryInfo = jsonObject.getString("token");
                    String version = jsonObject.getString("userId");
                    String imei = jsonObject.getString("state");
                    String sysVersion = jsonObject.getString("encode");
                    observable = Retrofit.getInstence().getSrevice().getDevice(contryInfo, version, imei, sysVersion);
                } catch (Exception e) {
                }
                break;
            // 65557 and 65825 both send their body to userJoinShare.
            case 65557:
                String json12 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json12);
                    observable = Retrofit.getInstence().getSrevice().userJoinShare(body);
                } catch (Exception e) {
                }
                break;
            case 65600:
                String json13 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json13);
                    observable = Retrofit.getInstence().getSrevice().getSharedUserInfo(body);
                } catch (Exception e) {
                }
                break;
            case 65563:
                String json9 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json9);
                    observable = Retrofit.getInstence().getSrevice().editUserInfo(body);
                } catch (Exception e) {
                }
                break;
            case 65604:
                String json65604 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json65604);
                    observable = Retrofit.getInstence().getSrevice().editPassWord(body);
                } catch (Exception e) {
                }
                break;
            // The delete_shared_device call is built inside the try, and the break that leaves the
            // switch is also inside it.
            case 65640:
                String json124 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json124);
                    observable = Retrofit.getInstence().getSrevice().delete_shared_device(body);
                    // This break is reached only when the delete call was built without throwing.
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // a failed request falls through to the device password query below
            case 66048:
                // When reached by fall-through from 65640, the same "httpRequest" string is read
                // again. It must then also carry all eight keys below, or observable is still null
                // at return.
                String json60 = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json60);
                    String userId = jsonObject.getString("userId");
                    String token = jsonObject.getString("token");
                    String at_sign = jsonObject.getString("isoCode");
                    String phone = jsonObject.getString("phone");
                    String vcode = jsonObject.getString("accessToken");
                    String email = jsonObject.getString("email");
                    // getInt needs a value that converts to an int, such as 1 or "1". A
                    // non-numeric value throws here.
                    int self = jsonObject.getInt("self");
                    String smsToken = jsonObject.getString("password");
                    // The argument order differs from the read order: userId, token, isoCode,
                    // phone, email, self, password, accessToken. The accessToken value (local
                    // vcode) goes last, and the password value (local smsToken) goes just before
                    // it.
                    observable = Retrofit.getInstence().getSrevice().findDevicePassword(userId, token, at_sign, phone, email, self, smsToken, vcode);
                } catch (Exception e) {
                }
                break;
            // Password login goes through getSreviceOauth. Its arguments are response_type,
            // client_id, account, password, state, encode, isoCode, so isoCode, read second, is
            // passed last.
            case 65538:
                String json4 = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json4);
                    String appVersion = jsonObject.getString("response_type");
                    String at_sign = jsonObject.getString("isoCode");
                    String isAndroid = jsonObject.getString("password");
                    String type = jsonObject.getString("account");
                    String token = jsonObject.getString("state");
                    String smsToken = jsonObject.getString("client_id");
                    String vcode = jsonObject.getString("encode");
                    observable = Retrofit.getInstence().getSreviceOauth().userLoginForPassword(appVersion, smsToken, type, isAndroid, token, vcode, at_sign);
                } catch (Exception e) {
                }
                break;
            // Uses a separate accessor, getSreviceOauthTimeOut8. userLoginForWithoutPassword gets
            // response_type, client_id, userId, token, state, encode; client_id moves to second
            // place, ahead of token and userId.
            case 65548:
                String json6 = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json6);
                    String appVersion = jsonObject.getString("response_type");
                    String token = jsonObject.getString("token");
                    String isAndroid = jsonObject.getString("userId");
                    String type = jsonObject.getString("state");
                    String smsToken = jsonObject.getString("client_id");
                    String vcode = jsonObject.getString("encode");
                    observable = Retrofit.getInstence().getSreviceOauthTimeOut8().userLoginForWithoutPassword(appVersion, smsToken, isAndroid, token, type, vcode);
                } catch (Exception e) {
                }
                break;
            // Phone login passes all eight keys in the order they are read, with phoneCode second
            // and location third.
            case 20630:
                String json50 = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json50);
                    String phone = jsonObject.getString("phone");
                    String at_sign = jsonObject.getString("phoneCode");
                    String appVersion = jsonObject.getString("location");
                    String verifyCode = jsonObject.getString("verifyCode");
                    String response_type = jsonObject.getString("response_type");
                    String client_id = jsonObject.getString("client_id");
                    String state = jsonObject.getString("state");
                    String encode = jsonObject.getString("encode");
                    observable = Retrofit.getInstence().getSreviceOauth().userLoginForPhone(phone, at_sign, appVersion, verifyCode, response_type, client_id, state, encode);
                } catch (Exception e) {
                }
                break;
            // client_id is read last but passed second: response_type, client_id, token, state.
            case 20628:
                String json20628 = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json20628);
                    String response_type = jsonObject.getString("response_type");
                    String token = jsonObject.getString("token");
                    String state = jsonObject.getString("state");
                    String client_id = jsonObject.getString("client_id");
                    observable = Retrofit.getInstence().getSreviceOauth().userLoginForOneClick(response_type, client_id, token, state);
                } catch (Exception e) {
                }
                break;
            case 65596:
                String json11 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json11);
                    observable = Retrofit.getInstence().getSrevice().addDeviceToOurSevice(body);
                } catch (Exception e) {
                }
                break;
            // 65597 and 65668 both send their body to deletDeviceToOurSevice.
            case 65597:
                String json16 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json16);
                    observable = Retrofit.getInstence().getSrevice().deletDeviceToOurSevice(body);
                } catch (Exception e) {
                }
                break;
            case 65668:
                String json17 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json17);
                    observable = Retrofit.getInstence().getSrevice().deletDeviceToOurSevice(body);
                } catch (Exception e) {
                }
                break;
            // "phone", "phoneCode" and "email" are optional and default to "" when absent. Every
            // other key is required, and a missing one throws.
            case 20629:
                String json15 = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json15);
                    String isoCode = jsonObject.getString("isoCode");
                    String phone = "";
                    if (jsonObject.has("phone")) {
                        phone = jsonObject.getString("phone");
                    }
                    String at_sign = "";
                    if (jsonObject.has("phoneCode")) {
                        at_sign = jsonObject.getString("phoneCode");
                    }
                    String type = "";
                    if (jsonObject.has("email")) {
                        type = jsonObject.getString("email");
                    }
                    String isAndroid = jsonObject.getString("accessToken");
                    String token = jsonObject.getString("language");
                    String devices = jsonObject.getString("state");
                    String appKey = jsonObject.getString("encode");
                    String sign = jsonObject.getString("packageName");
                    // The choice depends on the email value, not on whether the key exists.
                    // {"email":""} still takes the phone branch. {"email":"a@b"} takes the email
                    // branch, which passes no phone or phoneCode.
                    if (TextUtils.isEmpty(type)) {
                        //手机
                        observable = Retrofit.getInstence().getSrevice().getVerificationCodeForRegister2(isoCode, at_sign, phone, token, devices, appKey, sign, isAndroid);
                    } else {
                        //邮箱
                        observable = Retrofit.getInstence().getSrevice().getVerificationCodeForRegister2E(isoCode, type, token, devices, appKey, sign, isAndroid);
                    }
                } catch (Exception e) {
                }
                break;
            // The locals hold other keys: phone holds isoCode, email holds phone, code holds
            // phoneCode and accoundId holds email. The three optional keys default to "", and
            // loginType is required.
            case 20624:
                String json000 = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json000);
                    String phone = jsonObject.getString("isoCode");
                    String email = "";
                    if (jsonObject.has("phone")) {
                        email = jsonObject.getString("phone");
                    }
                    String code = "";
                    if (jsonObject.has("phoneCode")) {
                        code = jsonObject.getString("phoneCode");
                    }
                    String accoundId = "";
                    if (jsonObject.has("email")) {
                        accoundId = jsonObject.getString("email");
                    }
                    String signV2 = jsonObject.getString("accessToken");
                    String local = jsonObject.getString("language");
                    String devices = jsonObject.getString("state");
                    String appKey = jsonObject.getString("encode");
                    String sign = jsonObject.getString("packageName");
                    String loginType = jsonObject.getString("loginType");
                    // For the phone variant, the values reach getVerificationCodeForRegisterV4 as
                    // isoCode, phoneCode, phone, language, state, encode, packageName, loginType,
                    // accessToken.
                    if (TextUtils.isEmpty(accoundId)) {
                        // accoundId代表是否是邮箱注册
                        observable = Retrofit.getInstence().getSrevice().getVerificationCodeForRegisterV4(phone, code, email, local, devices, appKey, sign, loginType, signV2);
                    } else {
                        // The email variant passes isoCode, then the email value, then the shared
                        // fields. It drops phone and phoneCode.
                        observable = Retrofit.getInstence().getSrevice().getVerificationCodeForRegisterV4E(phone, accoundId, local, devices, appKey, sign, loginType, signV2);
                    }
                } catch (Exception e) {
                }
                break;
            // loginThirdParty gets the values in reverse of the read order: loginType, code,
            // appId, response_type, client_id. A fixed string literal is added as the sixth
            // argument, not a value from the JSON.
            case 65721:
                String json10 = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json10);
                    String appVersion = jsonObject.getString("client_id");
                    String at_sign = jsonObject.getString("response_type");
                    String type = jsonObject.getString("appId");
                    String isAndroid = jsonObject.getString("code");
                    String token = jsonObject.getString("loginType");
                    observable = Retrofit.getInstence().getSreviceOauth().loginThirdParty(token, isAndroid, type, at_sign, appVersion, "xxx");
                } catch (Exception e) {
                }
                break;
            case 69638:
                String json200 = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json200);
                    String type = jsonObject.getString("type");
                    String name = jsonObject.getString("name");
                    String language = jsonObject.getString("language");
                    observable = Retrofit.getInstence().getSrevice().getVerion(type, name, language);
                } catch (Exception e) {
                }
                break;
            case 65722:
                String json7000 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json7000);
                    observable = Retrofit.getInstence().getSrevice().bindingPhone(body);
                } catch (Exception e) {
                }
                break;
            // Only deviceName and userId reach queryHasCloud. "random", "appKey" and "sign" must
            // still be present, because a missing one throws before the call is built.
            case 1048688:
                String json203 = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json203);
                    String random = jsonObject.getString("random");
                    String appid = jsonObject.getString("appKey");
                    String uid = jsonObject.getString("deviceName");
                    String sign = jsonObject.getString("sign");
                    String appKey = jsonObject.getString("userId");
                    observable = Retrofit.getInstence().getSreviceCloud().queryHasCloud(uid, appKey);
                } catch (Exception e) {
                }
                break;
            // The cloud service gets deviceName first, then userId.
            case 20579:
                String json201B = bundle.getString("httpRequest");

                try {
                    JSONObject jsonObject = new JSONObject(json201B);
                    String sign = jsonObject.getString("deviceName");
                    String http = jsonObject.getString("userId");
                    observable = Retrofit.getInstence().getSreviceCloud().getYunInfo(sign, http);
                } catch (Exception e) {
                }

                break;
            case 20625:
                String json20232 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json20232);
                    observable = Retrofit.getInstence().getSrevice().bindAccount(body);
                } catch (Exception e) {
                }
                break;
            // getVerificationCodeForLogin gets phoneCode before phone: isoCode, phoneCode, phone,
            // language, state, encode, packageName, accessToken.
            case 20631:
                String json20233 = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json20233);
                    String at_sign = jsonObject.getString("isoCode");
                    String phone = jsonObject.getString("phone");
                    String code = jsonObject.getString("phoneCode");
                    String surToken = jsonObject.getString("accessToken");
                    String local = jsonObject.getString("language");
                    String devices = jsonObject.getString("state");
                    String appKey = jsonObject.getString("encode");
                    String sign = jsonObject.getString("packageName");
                    observable = Retrofit.getInstence().getSrevice().getVerificationCodeForLogin(at_sign, code, phone, local, devices, appKey, sign, surToken);
                } catch (Exception e) {
                }
                break;
            // All five keys, including "isAndroid" read as a string, are passed in the order they
            // are read.
            case 20626:
                String json20626 = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json20626);
                    String userId = jsonObject.getString("userId");
                    String token = jsonObject.getString("token");
                    String isAndroid = jsonObject.getString("isAndroid");
                    String state = jsonObject.getString("state");
                    String encode = jsonObject.getString("encode");
                    observable = Retrofit.getInstence().getSrevice().isBindOtherAccount(userId, token, isAndroid, state, encode);
                } catch (Exception e) {
                }
                break;
            // shareCountUser receives userId, token, state, encode and mainId in that order, under
            // the locals clientId, devices, appKey and sign.
            case 65562:
                String json20235 = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json20235);
                    String clientId = jsonObject.getString("userId");
                    String token = jsonObject.getString("token");
                    String devices = jsonObject.getString("state");
                    String appKey = jsonObject.getString("encode");
                    String sign = jsonObject.getString("mainId");
                    observable = Retrofit.getInstence().getSrevice().shareCountUser(clientId, token, devices, appKey, sign);
                } catch (Exception e) {
                }
                break;
            case 20623:
                String json20236 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json20236);
                    observable = Retrofit.getInstence().getSrevice().bindOther(body);
                } catch (Exception e) {
                }
                break;
            case 20622:
                String json20237 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json20237);
                    observable = Retrofit.getInstence().getSrevice().unBindOther(body);
                } catch (Exception e) {
                }
                break;
            case 65564:
                String json20239 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json20239);
                    observable = Retrofit.getInstence().getSrevice().feedBackInfo(body);
                } catch (Exception e) {
                }
                break;
            // The eight values reach getVerificationCodeForAccountTransfer in the order they are
            // read: userAccount, changeAccount, token, userId, vendor, language, state, encode.
            case 65682:
                String json666 = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json666);
                    String at_sign = jsonObject.getString("userAccount");
                    String isAndroid = jsonObject.getString("changeAccount");
                    String token = jsonObject.getString("token");
                    String clientId = jsonObject.getString("userId");
                    String type = jsonObject.getString("vendor");
                    String appKey = jsonObject.getString("language");
                    String devices = jsonObject.getString("state");
                    String sign = jsonObject.getString("encode");

                    observable = Retrofit.getInstence().getSrevice().getVerificationCodeForAccountTransfer(at_sign, isAndroid, token, clientId, type, appKey, devices, sign);
                } catch (Exception e) {
                }
                break;
            case 65683:
                String json888 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json888);
                    observable = Retrofit.getInstence().getSrevice().accountTransfer(body);
                } catch (Exception e) {
                }
                break;
            case 65697:
                String json999 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json999);
                    observable = Retrofit.getInstence().getSrevice().deletAccount(body);
                } catch (Exception e) {
                }
                break;
            // queryAccount takes the six keys in the order they are read, with account and vendor
            // last.
            case 65816:
                String json65816 = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json65816);
                    String userId = jsonObject.getString("userId");
                    String token = jsonObject.getString("token");
                    String state = jsonObject.getString("state");
                    String encode = jsonObject.getString("encode");
                    String account = jsonObject.getString("account");
                    String vendor = jsonObject.getString("vendor");
                    observable = Retrofit.getInstence().getSrevice().queryAccount(userId, token, state, encode, account, vendor);
                } catch (Exception e) {
                }
                break;
            case 65825:
                String json2020 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json2020);
                    observable = Retrofit.getInstence().getSrevice().userJoinShare(body);
                } catch (Exception e) {
                }
                break;
            case 65817:
                final String json2033 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json2033);
                    observable = Retrofit.getInstence().getSrevice().submitSharingRules(body);
                } catch (Exception e) {
                }
                break;
            //---------------------4G----------------------------------2
            case 20753:
                String json205 = bundle.getString("httpRequest");
                try {
                    // The map holds Timestamp, Signature and Nonce from the JSON plus a fixed
                    // ClientType of "Android". All four names differ, so each put adds a new
                    // entry.
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject jsonObject = new JSONObject(json205);
                    String Timestamp = jsonObject.getString("Timestamp");
                    String Signature = jsonObject.getString("Signature");
                    String Nonce = jsonObject.getString("Nonce");
                    map.put("Timestamp", Timestamp);
                    map.put("Signature", Signature);
                    map.put("Nonce", Nonce);
                    map.put("ClientType", "Android");
                    String ccid = jsonObject.getString("ccid");
                    String factoryId = jsonObject.getString("factoryId");
                    String netType = jsonObject.getString("netType");
                    // appid comes from the application_id string resource through SeeApplication's
                    // resources context, not from the JSON. A failure there is also caught and
                    // leaves observable null.
                    String appid = SeeApplication.getResourcesContext().getString(R.string.application_id);
                    observable = Retrofit.getInstence().getSrevice4G().query4gFlow(map, ccid, factoryId, netType, appid);
                } catch (Exception e) {
                }
                break;
            case 20754:
                String json20300 = bundle.getString("httpRequest");
                try {
                    HashMap<String, String> map = new HashMap<>();
                    JSONObject jsonObject = new JSONObject(json20300);
                    String Timestamp = jsonObject.getString("Timestamp");
                    String Signature = jsonObject.getString("Signature");
                    String Nonce = jsonObject.getString("Nonce");
                    map.put("Timestamp", Timestamp);
                    map.put("Signature", Signature);
                    map.put("Nonce", Nonce);
                    map.put("ClientType", "Android");
                    String ccid = jsonObject.getString("ccid");
                    String factoryId = jsonObject.getString("factoryId");
                    String netType = jsonObject.getString("netType");
                    String appid = SeeApplication.getResourcesContext().getString(R.string.application_id);
                    observable = Retrofit.getInstence().getSrevice4G().query4gUrl(map, ccid, factoryId, netType, appid);
                } catch (Exception e) {
                }
                break;
            //---------------------4G----------------------------------2
            case 20755:
                // 获取图形验证码
                try {
                    // The only case that reads nothing from the bundle;
                    // getVerificationCodeImageInfo takes no arguments.
                    observable = Retrofit.getInstence().getSrevice().getVerificationCodeImageInfo();
                } catch (Exception e) {
                }
                break;
            case 20756:
                String json9191 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json9191);
                    observable = Retrofit.getInstence().getSrevice().getVerificationCodeToken(body);
                } catch (Exception e) {
                }
                break;
            // "inland" and "clientType" must convert to ints. getAppFeatures gets inland, vendor,
            // package, then clientType, so the package value comes before clientType even though
            // it is read after it.
            case 20771:
                String json20353 = bundle.getString("httpRequest");
                JSONObject jsonObject3 = null;
                try {
                    jsonObject3 = new JSONObject(json20353);
                    int inland53 = jsonObject3.getInt("inland");
                    String type = jsonObject3.getString("vendor");
                    int contryInfo = jsonObject3.getInt("clientType");
                    String sign = jsonObject3.getString("package");
                    observable = Retrofit.getInstence().getSrevice().getAppFeatures(inland53, type, sign, contryInfo);
                } catch (Exception e) {
                }

                break;
            // Here the bundle read is inside the try. getCardInfo gets appKey, appSecret, state,
            // encode, vendor, queryTime, iccid, which is nearly the reverse of the read order, and
            // iccid goes last under the local name vendor.
            case 65670:
                try {
                    String json406 = bundle.getString("httpRequest");
                    JSONObject jsonObject = new JSONObject(json406);
                    String vendor = jsonObject.getString("iccid");
                    String sign1 = jsonObject.getString("vendor");
                    String contryInfo = jsonObject.getString("queryTime");
                    String at_sign = jsonObject.getString("appSecret");
                    String sign = jsonObject.getString("appKey");
                    String devices = jsonObject.getString("state");
                    String language = jsonObject.getString("encode");
                    observable = Retrofit.getInstence().getSrevice().getCardInfo(sign, at_sign, devices, language, sign1, contryInfo, vendor);
                } catch (Exception e) {
                }

                break;
            // getCardOrder takes appId, simId, timeStamp, sign, while the read order is simId,
            // sign, appId, timeStamp.
            case 65681:
                String json2078;
                try {

                    json2078 = bundle.getString("httpRequest");
                    JSONObject jsonObject = new JSONObject(json2078);
                    String ccid = jsonObject.getString("simId");
                    String signature = jsonObject.getString("sign");
                    String appid = jsonObject.getString("appId");
                    String timestamp = jsonObject.getString("timeStamp");
                    observable = Retrofit.getInstence().getSrevice4G().getCardOrder(appid, ccid, timestamp, signature);
                } catch (Exception e) {
                }

                break;
            // vendor is read last but passed third: token, userId, vendor, state, encode.
            case 65678:
                String json2078A;
                try {

                    json2078A = bundle.getString("httpRequest");
                    JSONObject jsonObject = new JSONObject(json2078A);
                    String token = jsonObject.getString("token");
                    String userId = jsonObject.getString("userId");
                    String state = jsonObject.getString("state");
                    String encode = jsonObject.getString("encode");
                    String vendor = jsonObject.getString("vendor");

                    observable = Retrofit.getInstence().getSrevice().getPayMerchantInfo(token, userId, vendor, state, encode);
                } catch (Exception e) {
                }

                break;
            // The package type is a fixed "1", not a JSON value. The call receives appId, simId,
            // "1", timeStamp, sign.
            case 65684:
                String json2079;
                try {

                    json2079 = bundle.getString("httpRequest");
                    JSONObject jsonObject = new JSONObject(json2079);
                    String signature = jsonObject.getString("sign");
                    String appid = jsonObject.getString("appId");
                    String timestamp = jsonObject.getString("timeStamp");
                    String simId = jsonObject.getString("simId");
                    String type = "1";
                    observable = Retrofit.getInstence().getSrevice4G().getCardTrafficPackage(appid, simId,type, timestamp, signature);
                } catch (Exception e) {
                }
                break;
            // getEastCardInfo gets appId, simId, orderedData, timeStamp, sign.
            case 65694:
                String json2080;
                try {
                    json2080 = bundle.getString("httpRequest");
                    JSONObject jsonObject = new JSONObject(json2080);
                    String ccid = jsonObject.getString("simId");
                    String signature = jsonObject.getString("sign");
                    String appid = jsonObject.getString("appId");
                    String timestamp = jsonObject.getString("timeStamp");
                    String orderedData = jsonObject.getString("orderedData");
                    observable = Retrofit.getInstence().getSrevice4G().getEastCardInfo(appid, ccid, orderedData, timestamp, signature);
                } catch (Exception e) {
                }
                break;
            // All eight keys are required and read as strings, including "num" and "isnm". The
            // argument order is appId, simId, timeStamp, sign, then pkgId, appName, num, isnm.
            case 65677:
                String json2081;
                try {
                    json2081 = bundle.getString("httpRequest");
                    JSONObject jsonObject = new JSONObject(json2081);
                    String ccid = jsonObject.getString("simId");
                    String signature = jsonObject.getString("sign");
                    String appid = jsonObject.getString("appId");
                    String timestamp = jsonObject.getString("timeStamp");
                    String pkgId = jsonObject.getString("pkgId");
                    String appName = jsonObject.getString("appName");
                    String num = jsonObject.getString("num");
                    String isnm = jsonObject.getString("isnm");
                    observable = Retrofit.getInstence().getSrevice4G().getCardPrepayid(appid, ccid, timestamp, signature, pkgId, appName, num, isnm);
                } catch (Exception e) {
                }
                break;

            case 65680://查询支付结果
                String json2082;
                try {
                    json2082 = bundle.getString("httpRequest");
                    JSONObject jsonObject = new JSONObject(json2082);
                    String signature = jsonObject.getString("sign");
                    String appid = jsonObject.getString("appId");
                    String timestamp = jsonObject.getString("timeStamp");
                    String otno = jsonObject.getString("otno");
                    // queryApppayResult gets appId, timeStamp, sign, then the order number from
                    // "otno".
                    observable = Retrofit.getInstence().getSrevice4G().queryApppayResult(appid, timestamp, signature, otno);
                } catch (Exception e) {
                }
                break;
            case 65675:
                String json2095;
                try {
                    json2095 = bundle.getString("httpRequest");
                    JSONObject jsonObject = new JSONObject(json2095);
                    String signature = jsonObject.getString("sign");
                    String appid = jsonObject.getString("appId");
                    String timestamp = jsonObject.getString("timeStamp");
                    // getTrafficPackage takes appId, timeStamp and sign only.
                    observable = Retrofit.getInstence().getSrevice4G().getTrafficPackage(appid, timestamp, signature);
                } catch (Exception e) {
                }
                break;
            case 20636://国风套餐信息查询
                String json2097;
                try {
                    json2097 = bundle.getString("httpRequest");
                    JSONObject jsonObject = new JSONObject(json2097);
                    String ccid = jsonObject.getString("cardno");
                    String sign = jsonObject.getString("sign");
                    String appName = jsonObject.getString("userId");
                    String timestamp = jsonObject.getString("times");
                    // Uses its own getSrevice4gGuofeng service. The arguments are userId, cardno,
                    // times, sign, while the read order is cardno, sign, userId, times.
                    observable = Retrofit.getInstence().getSrevice4gGuofeng().getGuofengCardInfo(appName, ccid, timestamp, sign);
                } catch (Exception e) {
                }
                break;
            // Same input and call as 20810.
            case 69651:
                String json215B = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json215B);
                    String type = jsonObject.getString("type");
                    String name = jsonObject.getString("name");
                    String language = jsonObject.getString("language");

                    observable = Retrofit.getInstence().getSrevice().getVerion2(type, name, language);
                } catch (Exception e) {
                }
                break;
            case 65633:
                String json215C = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json215C);
                    String language = jsonObject.getString("language");

                    observable = Retrofit.getInstence().getSrevice().queryServerNotify(language);
                } catch (Exception e) {
                }
                break;
            // The cases from here to 65635 use the getSreviceBurn service. This one sends the
            // "uid" value, held in the local named handle.
            case 65627:
                String json215D = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json215D);
                    String handle = jsonObject.getString("uid");
                    observable = Retrofit.getInstence().getSreviceBurn().query4ElementInfo(handle);
                } catch (Exception e) {
                }
                break;
            case 65628:
                String json9101 = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json9101);
                    String uid = jsonObject.getString("uid");
                    observable = Retrofit.getInstence().getSreviceBurn().queryLicenseInfo(uid);
                } catch (Exception e) {
                }
                break;
            case 65634:

                String json2150 = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json2150);
                    // The "name" value is held in the local named random and sent to
                    // queryDeviceBatch.
                    String random = jsonObject.getString("name");
                    observable = Retrofit.getInstence().getSreviceBurn().queryDeviceBatch(random);
                } catch (Exception e) {
                }
                break;
            // The five request_ and language values are passed in the order they are read: vendor,
            // serialNo, version, buildDate, language.
            case 65635:

                String json21502 = bundle.getString("httpRequest");
                try {
                    JSONObject jsonObject = new JSONObject(json21502);
                    String vendor = jsonObject.getString("request_vendor");
                    String shortNo = jsonObject.getString("request_serialNo");
                    String version = jsonObject.getString("request_version");
                    String buildData = jsonObject.getString("request_buildDate");
                    String language = jsonObject.getString("language");
                    observable = Retrofit.getInstence().getSreviceBurn().deviceFirmwareUpgradeRequest(vendor, shortNo, version, buildData, language);
                } catch (Exception e) {
                }
                break;


            // The three device-group cases send their bodies unchanged to get, modify and delete
            // endpoints.
            case 66816:
                String json21503 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json21503);
                    observable = Retrofit.getInstence().getSrevice().getDeviceGroup(body);
                }catch (Exception e){}
                break;
            case 66817:
                String json21504 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json21504);
                    String logText = "===requseapi====   DEVICE_GROUP_MODIFY=="+json21504;
                    observable = Retrofit.getInstence().getSrevice().modifyDeviceGroup(body);
                }catch (Exception e){}
                break;
            case 66818:
                String json21505 = bundle.getString("httpRequest");
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json21505);
                    observable = Retrofit.getInstence().getSrevice().deleteDeviceGroup(body);
                }catch (Exception e){}
                break;
        }
        // Null here means one of three things: an unmatched what code, a thrown exception in the
        // chosen case, or, for 65640, a failed delete followed by a failed password-query parse.
        return observable;
    }
}
