/*
 * Posts the captcha answer to the server through Model under request code 20756, with this object
 * as the callback. On a reply it stores the returned picture token in UserInfoController and
 * notifies "VerificationCodeFragment". The 65592 and 65593 messages that bracket the request go to
 * the "MainAcitivty" tag rather than to the fragment's own tag.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.prirorio.smartcam.bean.VerificationCodeTokenInfoBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.request.Model;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.HttpErrorCodeUtils;
import com.prirorio.smartcam.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks the text typed for an image captcha with the server (request 20756). The result goes to
 * "VerificationCodeFragment" as 20756: arg1 0 on success, otherwise 1 with the server's error code
 * in arg2.
 */
public class VerificationCodeFragmentViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    private static final String TAG = "VerificationCodeFragment";

    @Override
    public void CallBack(Message msg) {
        // Only 20756 is handled; for other codes the bundle is not read.
        if (msg.what != 20756) {
            return;
        }
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        // Sent before the outcome, with the request code in arg1.
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
        if (msg.arg1 == 0) {
            // The token goes with the next code request.
            VerificationCodeTokenInfoBean tokenInfo = bundle.getParcelable("success_msg");
            // A missing token bean stores null and replaces any earlier token, yet success is
            // still reported.
            UserInfoController.getInstance().setPictureToken(tokenInfo == null ? null : tokenInfo.getToken());
            LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20756, 0, 0));
        } else {
            // getInt gives 0 when the key is absent. A positive code is turned into text through
            // HttpErrorCodeUtils, while zero or a negative code falls back to the "error_msg"
            // string.
            int errorCode = bundle.getInt("error_code");
            String errorMsg = errorCode > 0 ? HttpErrorCodeUtils.errorCodeToString(errorCode) : bundle.getString("error_msg");
            ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), errorMsg);
            // The raw code goes in arg2 even when it is 0.
            LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20756, 1, errorCode));
        }
    }

    /**
     * Sends the typed code with the captcha scene and the hash of the image it answers.
     */
    public void getVerificationCodeToken(String code, String scene, String hash) {
        try {
            JSONObject params = new JSONObject();
            params.put("code", code);
            params.put("scene", scene);
            params.put("hash", hash);
            // The pooled object carries the JSON body as a string under "httpRequest"; the request
            // message's arg1 of 1 is passed to Model unchanged.
            ParcelablePoolObject requestObject = Model.peekInstance().getPoolObject();
            requestObject.getData().putString("httpRequest", params.toString());
            Model.peekInstance().request(Message.obtain(null, 20756, 1, 0, requestObject), this);
            // Posted after the request is handed to Model; a JSONException while building params
            // skips both steps.
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20756, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearDataFor0nDestroyView() {
    }
}
