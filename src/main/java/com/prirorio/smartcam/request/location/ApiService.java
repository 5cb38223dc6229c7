/*
 * Declares the app server endpoints as Retrofit methods, each returning an Observable of the raw
 * JSON reply. Paths have no leading slash, so they resolve under the base URL's path. Reading
 * calls send their values as query parameters, while the POST calls take a prepared RequestBody
 * that is sent unchanged with its own media type. A returned Observable is cold: no request goes
 * out until it is subscribed, and each new subscription sends the request again.
 */
package com.prirorio.smartcam.request.location;

import com.google.gson.JsonObject;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app server's HTTP API. Every reply is the server's JSON object; JSONModelingUtil turns it
 * into the bean of the request code.
 */
public interface ApiService {

    /**
     * The two version calls take the same three queries and differ only in path; Retrofit leaves
     * out any query whose value is null, so a caller can pass null to omit one.
     */
    @GET("app/version")
    Observable<JsonObject> getVerion(@Query("type") String type, @Query("name") String name, @Query("language") String language);

    @GET("app/version2")
    Observable<JsonObject> getVerion2(@Query("type") String type, @Query("name") String name, @Query("language") String language);

    /**
     * Int queries such as inland and clientType are written as decimal text; the "package" query
     * is filled from packageName because package is a Java keyword.
     */
    @GET("app/features")
    Observable<JsonObject> getAppFeatures(@Query("inland") int inland, @Query("vendor") String vendor, @Query("package") String packageName, @Query("clientType") int clientType);

    @GET("server/notify")
    Observable<JsonObject> queryServerNotify(@Query("language") String language);

    /**
     * userName and password go out as ordinary query values, which Retrofit URL-encodes before
     * sending.
     */
    @GET("test/login")
    Observable<JsonObject> testlogin(@Query("userName") String userName, @Query("password") String password);

    @POST("test/encryption")
    Observable<JsonObject> testEncryption(@Body RequestBody body);

    /**
     * encoded = true makes Retrofit put the password into the URL as given, without encoding it
     * again, so the caller must pass text that is already URL-safe; every other query here is
     * encoded as usual.
     */
    @GET("oauth/login/password")
    Observable<JsonObject> userLoginForPassword(@Query("response_type") String responseType, @Query("client_id") String clientId, @Query("account") String account,
                                                @Query(value = "password", encoded = true) String password, @Query("state") String state, @Query("encode") String encode, @Query("isoCode") String isoCode);

    /**
     * Shares response_type, client_id, state and encode with the password login, but names the
     * user by userId and token instead of account and password.
     */
    @GET("oauth/login/without-password")
    Observable<JsonObject> userLoginForWithoutPassword(@Query("response_type") String responseType, @Query("client_id") String clientId, @Query("userId") String userId,
                                                       @Query("token") String token, @Query("state") String state, @Query("encode") String encode);

    /**
     * Java binds arguments by position, so with eight String parameters a swapped pair still
     * compiles and is sent under the wrong query names; callers must follow this exact order.
     */
    @GET("oauth/login/phone")
    Observable<JsonObject> userLoginForPhone(@Query("phone") String phone, @Query("phoneCode") String phoneCode, @Query("location") String location, @Query("verifyCode") String verifyCode,
                                             @Query("response_type") String responseType, @Query("client_id") String clientId, @Query("state") String state, @Query("encode") String encode);

    @GET("oauth/login/one-click")
    Observable<JsonObject> userLoginForOneClick(@Query("response_type") String responseType, @Query("client_id") String clientId, @Query("token") String token, @Query("state") String state);

    /**
     * loginType, code and appId come first here, before the response_type and client_id pair that
     * the other logins also send.
     */
    @GET("oauth/login/third-party")
    Observable<JsonObject> loginThirdParty(@Query("loginType") String loginType, @Query("code") String code, @Query("appId") String appId, @Query("response_type") String responseType,
                                           @Query("client_id") String clientId, @Query("state") String state);

    /**
     * The register-code calls below all end with packageName and accessToken; the v4 variants add
     * loginType just before accessToken, and the phone and email variants lead with isoCode.
     */
    @GET("user/register/code")
    Observable<JsonObject> getVerificationCodeForRegister(@Query("account") String account, @Query("language") String language, @Query("state") String state, @Query("encode") String encode,
                                                          @Query("packageName") String packageName, @Query("accessToken") String accessToken);

    @GET("user/register/code/phone")
    Observable<JsonObject> getVerificationCodeForRegister2(@Query("isoCode") String isoCode, @Query("phoneCode") String phoneCode, @Query("phone") String phone, @Query("language") String language,
                                                           @Query("state") String state, @Query("encode") String encode, @Query("packageName") String packageName, @Query("accessToken") String accessToken);

    @GET("user/register/code/email")
    Observable<JsonObject> getVerificationCodeForRegister2E(@Query("isoCode") String isoCode, @Query("email") String email, @Query("language") String language, @Query("state") String state,
                                                            @Query("encode") String encode, @Query("packageName") String packageName, @Query("accessToken") String accessToken);

    @GET("user/register/code/v4/phone")
    Observable<JsonObject> getVerificationCodeForRegisterV4(@Query("isoCode") String isoCode, @Query("phoneCode") String phoneCode, @Query("phone") String phone, @Query("language") String language,
                                                            @Query("state") String state, @Query("encode") String encode, @Query("packageName") String packageName, @Query("loginType") String loginType,
                                                            @Query("accessToken") String accessToken);

    @GET("user/register/code/v4/email")
    Observable<JsonObject> getVerificationCodeForRegisterV4E(@Query("isoCode") String isoCode, @Query("email") String email, @Query("language") String language, @Query("state") String state,
                                                             @Query("encode") String encode, @Query("packageName") String packageName, @Query("loginType") String loginType,
                                                             @Query("accessToken") String accessToken);

    @GET("user/login/code")
    Observable<JsonObject> getVerificationCodeForLogin(@Query("isoCode") String isoCode, @Query("phoneCode") String phoneCode, @Query("phone") String phone, @Query("language") String language,
                                                       @Query("state") String state, @Query("encode") String encode, @Query("packageName") String packageName, @Query("accessToken") String accessToken);

    /**
     * Takes the same six queries in the same order as the register-code call by account, under a
     * different path.
     */
    @GET("user/password/reset/code")
    Observable<JsonObject> getVerificationCodeForResetPassword(@Query("account") String account, @Query("language") String language, @Query("state") String state, @Query("encode") String encode,
                                                               @Query("packageName") String packageName, @Query("accessToken") String accessToken);

    /**
     * Unlike the other code requests, this one carries the user's token and userId along with the
     * two account values and vendor.
     */
    @GET("user/transfer/code")
    Observable<JsonObject> getVerificationCodeForAccountTransfer(@Query("userAccount") String userAccount, @Query("changeAccount") String changeAccount, @Query("token") String token,
                                                                 @Query("userId") String userId, @Query("vendor") String vendor, @Query("language") String language, @Query("state") String state,
                                                                 @Query("encode") String encode);

    /**
     * The only endpoint with no parameters at all.
     */
    @GET("verification/image")
    Observable<JsonObject> getVerificationCodeImageInfo();

    /**
     * Sends a body, while the image request above is a plain GET.
     */
    @POST("verification/token")
    Observable<JsonObject> getVerificationCodeToken(@Body RequestBody body);

    /**
     * Each user write from here to feedback is a POST whose RequestBody the caller builds in full;
     * Retrofit adds no fields of its own.
     */
    @POST("user/register")
    Observable<JsonObject> register(@Body RequestBody body);

    @POST("user/password/reset")
    Observable<JsonObject> repassword(@Body RequestBody body);

    @POST("user/password/edit")
    Observable<JsonObject> editPassWord(@Body RequestBody body);

    @POST("user/info/edit")
    Observable<JsonObject> editUserInfo(@Body RequestBody body);

    @POST("user/phone/bind")
    Observable<JsonObject> bindingPhone(@Body RequestBody body);

    @POST("user/account/bind")
    Observable<JsonObject> bindAccount(@Body RequestBody body);

    /**
     * isAndroid is passed as a String value, like every other query here.
     */
    @GET("user/other/bind")
    Observable<JsonObject> isBindOtherAccount(@Query("userId") String userId, @Query("token") String token, @Query("isAndroid") String isAndroid, @Query("state") String state,
                                              @Query("encode") String encode);

    @POST("user/other/bind/add")
    Observable<JsonObject> bindOther(@Body RequestBody body);

    @POST("user/other/unbind")
    Observable<JsonObject> unBindOther(@Body RequestBody body);

    /**
     * Needs both the caller's userId and token and the account being looked up, plus vendor.
     */
    @GET("user/account")
    Observable<JsonObject> queryAccount(@Query("userId") String userId, @Query("token") String token, @Query("state") String state, @Query("encode") String encode,
                                        @Query("account") String account, @Query("vendor") String vendor);

    @POST("user/transfer")
    Observable<JsonObject> accountTransfer(@Body RequestBody body);

    @POST("user/delete")
    Observable<JsonObject> deletAccount(@Body RequestBody body);

    @POST("user/feedback")
    Observable<JsonObject> feedBackInfo(@Body RequestBody body);

    /**
     * Takes token before userId, while most user queries in this file put userId first, so the
     * argument order matters.
     */
    @GET("device/list")
    Observable<JsonObject> getDevice(@Query("token") String token, @Query("userId") String userId, @Query("state") String state, @Query("encode") String encode);

    @POST("device/add")
    Observable<JsonObject> addDeviceToOurSevice(@Body RequestBody body);

    @POST("device/delete")
    Observable<JsonObject> deletDeviceToOurSevice(@Body RequestBody body);

    /**
     * Identifies the device by deviceName, with the asking user's userId and token.
     */
    @GET("device/bind/user")
    Observable<JsonObject> getDeviceBindUserInfo(@Query("userId") String userId, @Query("token") String token, @Query("deviceName") String deviceName, @Query("state") String state,
                                                 @Query("encode") String encode);

    /**
     * self is an int query while every other value here is a String; isoCode, phone and email let
     * the caller pick the contact route.
     */
    @GET("device/password/find")
    Observable<JsonObject> findDevicePassword(@Query("userId") String userId, @Query("token") String token, @Query("isoCode") String isoCode, @Query("phone") String phone,
                                              @Query("email") String email, @Query("self") int self, @Query("password") String password, @Query("accessToken") String accessToken);

    /**
     * The device group and share rule calls are all POSTs, so even the "get" calls send their
     * filter in a body rather than in queries.
     */
    @POST("device/group/get")
    Observable<JsonObject> getDeviceGroup(@Body RequestBody body);

    @POST("device/group/modify")
    Observable<JsonObject> modifyDeviceGroup(@Body RequestBody body);

    @POST("device/group/delete")
    Observable<JsonObject> deleteDeviceGroup(@Body RequestBody body);

    @POST("share/rule/get")
    Observable<JsonObject> getDeviceShareRule(@Body RequestBody body);

    @POST("share/rule/submit")
    Observable<JsonObject> submitSharingRules(@Body RequestBody body);

    @POST("share/rule/edit")
    Observable<JsonObject> editShareRule(@Body RequestBody body);

    @POST("share/rule/delete")
    Observable<JsonObject> deletShareRule(@Body RequestBody body);

    @POST("share/join")
    Observable<JsonObject> userJoinShare(@Body RequestBody body);

    @POST("share/users")
    Observable<JsonObject> getSharedUserInfo(@Body RequestBody body);

    @POST("share/device/delete")
    Observable<JsonObject> delete_shared_device(@Body RequestBody body);

    /**
     * The only share call sent as GET; mainId is added to the usual userId, token, state and
     * encode.
     */
    @GET("share/count")
    Observable<JsonObject> shareCountUser(@Query("userId") String userId, @Query("token") String token, @Query("state") String state, @Query("encode") String encode,
                                          @Query("mainId") String mainId);

    /**
     * Both cloud calls identify the pair by deviceName and userId, with no token query.
     */
    @GET("cloud/has")
    Observable<JsonObject> queryHasCloud(@Query("deviceName") String deviceName, @Query("userId") String userId);

    @GET("cloud/info")
    Observable<JsonObject> getYunInfo(@Query("deviceName") String deviceName, @Query("userId") String userId);

    @GET("pay/merchant")
    Observable<JsonObject> getPayMerchantInfo(@Query("token") String token, @Query("userId") String userId, @Query("vendor") String vendor, @Query("state") String state,
                                              @Query("encode") String encode);

    @GET("card/info")
    Observable<JsonObject> getCardInfo(@Query("appKey") String appKey, @Query("appSecret") String appSecret, @Query("state") String state, @Query("encode") String encode,
                                       @Query("vendor") String vendor, @Query("queryTime") String queryTime, @Query("iccid") String iccid);

    @GET("4g/flow")
    Observable<JsonObject> query4gFlow(@HeaderMap Map<String, String> headers, @Query("ccid") String ccid, @Query("factoryId") String factoryId, @Query("netType") String netType,
                                       @Query("packageName") String packageName);

    /**
     * Takes the same header map and four queries as the flow call, under a different path.
     */
    @GET("4g/pay/url")
    Observable<JsonObject> query4gUrl(@HeaderMap Map<String, String> headers, @Query("ccid") String ccid, @Query("factoryId") String factoryId, @Query("netType") String netType,
                                      @Query("packageName") String packageName);

    /**
     * The card calls from here on carry appId, timeStamp and sign as queries; the caller supplies
     * sign, and Retrofit computes nothing.
     */
    @GET("4g/card/order")
    Observable<JsonObject> getCardOrder(@Query("appId") String appId, @Query("simId") String simId, @Query("timeStamp") String timeStamp, @Query("sign") String sign);

    @GET("4g/card/package")
    Observable<JsonObject> getCardTrafficPackage(@Query("appId") String appId, @Query("simId") String simId, @Query("type") String type, @Query("timeStamp") String timeStamp,
                                                 @Query("sign") String sign);

    @GET("4g/card/east")
    Observable<JsonObject> getEastCardInfo(@Query("appId") String appId, @Query("simId") String simId, @Query("orderedData") String orderedData, @Query("timeStamp") String timeStamp,
                                           @Query("sign") String sign);

    /**
     * Eight String queries in a fixed order; pkgId, appName, num and isnm follow the signed ones.
     */
    @GET("4g/card/prepay")
    Observable<JsonObject> getCardPrepayid(@Query("appId") String appId, @Query("simId") String simId, @Query("timeStamp") String timeStamp, @Query("sign") String sign,
                                           @Query("pkgId") String pkgId, @Query("appName") String appName, @Query("num") String num, @Query("isnm") String isnm);

    /**
     * Identifies the payment by otno alongside the signed appId and timeStamp.
     */
    @GET("4g/pay/result")
    Observable<JsonObject> queryApppayResult(@Query("appId") String appId, @Query("timeStamp") String timeStamp, @Query("sign") String sign, @Query("otno") String otno);

    @GET("4g/package")
    Observable<JsonObject> getTrafficPackage(@Query("appId") String appId, @Query("timeStamp") String timeStamp, @Query("sign") String sign);

    /**
     * Signed by times and sign, with userId and cardno in place of appId.
     */
    @GET("4g/guofeng/card")
    Observable<JsonObject> getGuofengCardInfo(@Query("userId") String userId, @Query("cardno") String cardno, @Query("times") String times, @Query("sign") String sign);

    /**
     * The element and license lookups each take a single uid query.
     */
    @GET("burn/element")
    Observable<JsonObject> query4ElementInfo(@Query("uid") String uid);

    @GET("burn/license")
    Observable<JsonObject> queryLicenseInfo(@Query("uid") String uid);

    /**
     * The single name query selects the batch list for one vendor name.
     */
    @GET("burn/batch")
    Observable<JsonObject> queryDeviceBatch(@Query("name") String name);

    /**
     * Five String queries; version and buildDate are sent as text, exactly as the caller formats
     * them.
     */
    @GET("burn/firmware/upgrade")
    Observable<JsonObject> deviceFirmwareUpgradeRequest(@Query("vendor") String vendor, @Query("serialNo") String serialNo, @Query("version") String version,
                                                        @Query("buildDate") String buildDate, @Query("language") String language);
}
