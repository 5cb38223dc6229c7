/*
 * Turns profile, password, avatar and account-deletion actions into app-server requests and routes
 * each reply back to the view. Every request goes through send. It stores the JSON body and a
 * loading id in a fresh pool bundle, tells the view to show loading (65592) and hands the message
 * to Model with this presenter as callback. CallBack then reads the same bundle back, closes that
 * loading id (65593) and either toasts the failure or updates the cached UserInfoBean. The avatar
 * upload works apart from this: a raw OkHttp PUT on the io scheduler, followed on success by a
 * profile edit that stores the avatar address.
 */
package com.prirorio.smartcam.presenter;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.request.Model;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.AndroidDes3Util;
import com.prirorio.smartcam.util.HttpErrorCodeUtils;
import com.prirorio.smartcam.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Presenter of UserInfomationFragment: profile edits (65563), password change (65604), avatar
 * upload and account deletion (65697). A profile edit ends with 65563 and, on success, 65548 so
 * the view refreshes; a deleted account sends MainAcitivty 1010 to leave the session.
 */
public class UserInfomationPresenter extends BaseFragmentPersenter implements HttpResultCallBack {

    /**
     * One OkHttp client kept for the presenter's lifetime and used only by the avatar PUT; the
     * other requests go through Model.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * The same address is both the PUT target and the pictureUrl saved in the profile; for
     * fileName "a.jpg" it is the base URL followed by "/user/avatar/a.jpg".
     */
    private static String avatarUrl(String fileName) {
        return StringConstantResource.getHttpBaseUrl1() + "/user/avatar/" + fileName;
    }

    /**
     * Every request body starts with the cached user's userId and token, read straight from
     * UserInfoController, so a user bean must already be stored before any of these actions is
     * called.
     */
    private static JSONObject userRequest() throws JSONException {
        UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
        JSONObject httpRequest = new JSONObject();
        httpRequest.put("userId", userInfoBean.getUserId());
        httpRequest.put("token", userInfoBean.getToken());
        return httpRequest;
    }

    /**
     * Skips null and "" so only the fields the caller filled in reach the server;
     * editUserInfo(65548, "", url, "", "", "", "") sends just userId, token and pictureUrl.
     */
    private static void putIfSet(JSONObject object, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            object.put(key, value);
        }
    }

    private void send(int what, JSONObject httpRequest, int loadId, Bundle extra) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle data = poolObject.getData();
        // The loadId is kept in the bundle because Model hands the same pool object back, and
        // CallBack reads it from there to close the matching loading dialog.
        data.putString("httpRequest", httpRequest.toString());
        data.putInt("loadId", loadId);
        // Extra keys are merged after httpRequest and loadId, so an extra holding either key would
        // overwrite them.
        if (extra != null) {
            data.putAll(extra);
        }
        // The loading message goes out before the request, so the view shows the dialog before any
        // reply can close it.
        MessageToView(Message.obtain(null, 65592, loadId, 0));
        Model.peekInstance().request(Message.obtain(null, what, 1, 0, poolObject), this);
    }

    /**
     * Sends the profile fields that are not empty; loadId names the loading dialog shown meanwhile.
     */
    public void editUserInfo(int loadId, String nickName, String pictureUrl, String phone, String email, String isoCode, String verifyCode) {
        try {
            JSONObject httpRequest = userRequest();
            putIfSet(httpRequest, "nickName", nickName);
            putIfSet(httpRequest, "pictureUrl", pictureUrl);
            putIfSet(httpRequest, "phone", phone);
            putIfSet(httpRequest, "email", email);
            putIfSet(httpRequest, "isoCode", isoCode);
            putIfSet(httpRequest, "verifyCode", verifyCode);
            // nickName and pictureUrl ride along in the bundle as well as in the JSON, so that on
            // success CallBack can copy the non-empty ones into the cached UserInfoBean without
            // parsing the request again.
            Bundle extra = new Bundle();
            extra.putString("nickName", nickName);
            extra.putString("pictureUrl", pictureUrl);
            send(65563, httpRequest, loadId, extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each password is passed through encodeBase1_2 and then toURLEncoded; if either result is
     * empty the method returns with no request and no message to the view. The loadId is the
     * request code 65604, so the view's loading and result messages share that number.
     */
    public void editPasssword(String password, String newPassword) {
        String oldPwd = AndroidDes3Util.toURLEncoded(AndroidDes3Util.encodeBase1_2(password));
        String newPwd = AndroidDes3Util.toURLEncoded(AndroidDes3Util.encodeBase1_2(newPassword));
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd)) {
            return;
        }
        try {
            JSONObject httpRequest = userRequest();
            httpRequest.put("password", oldPwd);
            httpRequest.put("newPassword", newPwd);
            send(65604, httpRequest, 65604, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the picture folderPath/fileName (read through uri when there is one) as the avatar,
     * then stores its address in the profile.
     */
    public void uploadFile(final String folderPath, final String fileName, final Uri uri) {
        // Loading id 65548 is shown here and closed by onNext or onError; a successful upload then
        // opens it again through editUserInfo, whose CallBack closes it a second time.
        MessageToView(Message.obtain(null, 65592, 65548, 0));
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws IOException {
                // A content Uri takes precedence over the folder and file name; fileName is still
                // used afterwards to build the upload address.
                InputStream in = uri != null ? AApplication.getInstance().getContentResolver().openInputStream(uri)
                        : new FileInputStream(new File(folderPath, fileName));
                byte[] bytes;
                try {
                    bytes = readAll(in);
                } finally {
                    in.close();
                }
                // The body is always labeled image/jpeg, whatever the file holds, and is sent in
                // one piece from memory.
                Request request = new Request.Builder().url(avatarUrl(fileName))
                        .put(RequestBody.create(MediaType.parse("image/jpeg"), bytes)).build();
                // try-with-resources closes the response body; only a 2xx status counts as
                // success.
                try (Response response = client.newCall(request).execute()) {
                    return response.isSuccessful();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean success) {
                MessageToView(Message.obtain(null, 65593, 65548, 0));
                if (success) {
                    // Only pictureUrl is non-empty here, so the edit changes just the avatar
                    // address, and its success reply also sends 65548 to the view.
                    editUserInfo(65548, "", avatarUrl(fileName), "", "", "", "");
                } else {
                    uploadFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                MessageToView(Message.obtain(null, 65593, 65548, 0));
                uploadFailed();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Reads in 8 KB chunks until end of stream; an empty stream yields a zero-length array and the
     * PUT still goes out.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Shows the same http_error_code_1001 text that Model uses for its local failures.
     */
    private void uploadFailed() {
        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                AApplication.getInstance().getResources().getString(com.prirorio.smartcam.R.string.http_error_code_1001));
    }

    /**
     * Sends the cached account with userId and token; on success no result message goes to the
     * view, only the 1010 bus message in CallBack.
     */
    public void cancleAccount() {
        try {
            JSONObject httpRequest = userRequest();
            httpRequest.put("account", UserInfoController.getInstance().getUserInfoBean().getAccount());
            send(65697, httpRequest, 65697, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message msg) {
        Bundle data = ((ParcelablePoolObject) msg.obj).getData();
        // Closes the loading dialog first, on success or failure, using the id that send stored in
        // the bundle.
        MessageToView(Message.obtain(null, 65593, data.getInt("loadId"), 0));
        if (msg.arg1 != 0) {
            // A positive server code is turned into text by HttpErrorCodeUtils; code 0, which
            // Model uses for network and parse failures, falls back to the text in "error_msg".
            // The view then gets the request code with arg1 1 and the code in arg2.
            int errorCode = data.getInt("error_code");
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                    errorCode > 0 ? HttpErrorCodeUtils.errorCodeToString(errorCode) : data.getString("error_msg"));
            MessageToView(Message.obtain(null, msg.what, 1, errorCode));
            return;
        }
        UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
        switch (msg.what) {
            case 65563:
                if (userInfoBean != null) {
                    // A non-empty String reply under "success_msg" replaces the stored token.
                    String token = data.getString("success_msg");
                    if (!TextUtils.isEmpty(token)) {
                        userInfoBean.setToken(token);
                    }
                    if (!TextUtils.isEmpty(data.getString("nickName"))) {
                        userInfoBean.setUserNick(data.getString("nickName"));
                    }
                    if (!TextUtils.isEmpty(data.getString("pictureUrl"))) {
                        userInfoBean.setUserAvatarUrl(data.getString("pictureUrl"));
                    }
                    UserInfoController.getInstance().setUserInfoBean(userInfoBean);
                }
                // 65563 reports the edit itself and 65548 tells the view to reload the profile;
                // both are sent even when there was no cached bean to update.
                MessageToView(Message.obtain(null, 65563, 0, 0));
                MessageToView(Message.obtain(null, 65548, 0, 0));
                break;
            case 65604:
                MessageToView(Message.obtain(null, 65604, 0, 0));
                break;
            case 65697:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 1010));
                break;
            default:
                break;
        }
    }
}
