package com.prirorio.smartcam.controller;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.prirorio.smartcam.bean.AliyunIoTRequest;
import com.prirorio.smartcam.bean.ParameterVerifyBean;
import com.prirorio.smartcam.request.Model;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.EncryptionUtil3;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A controller keeps the screens that take its messages, in the order they registered, and hands
 * its results to them on the main thread.
 */
public class BaseController {

    protected final List<AcceptFromController> acceptFromList = new ArrayList<>();
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void addAcceptFromController(AcceptFromController accept) {
        // Null and repeated registrations are ignored, so each screen gets a message once.
        if (accept != null && !acceptFromList.contains(accept)) {
            acceptFromList.add(accept);
        }
    }

    public void removeAcceptFromController(AcceptFromController accept) {
        acceptFromList.remove(accept);
    }

    /**
     * Gives the message to every registered screen, on the main thread.
     */
    public void dispenseMessage(final Message message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Loops over a copy, so a screen may register or unregister itself inside
            // handleMessage without breaking the loop.
            for (AcceptFromController accept : new ArrayList<>(acceptFromList)) {
                accept.handleMessage(message);
            }
        } else {
            // Off the main thread the message is delivered later. The caller must not reuse or
            // recycle it before then.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispenseMessage(message);
                }
            });
        }
    }

    /**
     * A result the controller does not process itself goes straight to its screens.
     */
    public boolean handleMessage(Message msg) {
        dispenseMessage(msg);
        // Always true: the message counts as handled once it has been passed on.
        return true;
    }

    /**
     * Adds the request signature to an app-server request: "state" is the random string and
     * "encode" the MD5 sign over the given values, in order.
     */
    protected static void sign(JSONObject httpRequest, String... values) throws JSONException {
        // The sign covers exactly the given values, in the given order. Values added to the
        // request but not passed here are not signed.
        ParameterVerifyBean verify = EncryptionUtil3.httParameterMd5(new ArrayList<>(Arrays.asList(values)));
        httpRequest.put("state", verify.randomIndexString);
        httpRequest.put("encode", verify.md5VerifyString);
    }

    /**
     * Sends an app-server request; the reply comes to callBack under what, with httpRequest and
     * the extras in its bundle.
     */
    protected static void requestServer(int what, JSONObject httpRequest, Bundle extras, HttpResultCallBack callBack) {
        // The extras are copied into the bundle before "httpRequest" is put. An extra under that
        // key is therefore overwritten.
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        if (extras != null) {
            bundle.putAll(extras);
        }
        bundle.putString("httpRequest", httpRequest.toString());
        Model.peekInstance().request(Message.obtain(null, what, 1, 0, poolObject), callBack);
    }

    protected static AliyunIoTRequest aliyunRequest(String path, String apiVersion) {
        AliyunIoTRequest request = new AliyunIoTRequest();
        request.setPath(path);
        request.setAPIVersion(apiVersion);
        // Every cloud request goes over HTTPS with iotAuth. Callers set only the path, the API
        // version and the params.
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        return request;
    }

    /**
     * Sends an Aliyun IoT request; the reply comes to callBack under what, with the request under
     * "AliyunIoTRequest" and the extras in its bundle.
     */
    protected static void requestAliyun(int what, AliyunIoTRequest request, Bundle extras, HttpResultCallBack callBack) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        if (extras != null) {
            bundle.putAll(extras);
        }
        // As in requestServer, the request is put after the extras, so it wins over an extra with
        // the same key.
        bundle.putParcelable("AliyunIoTRequest", request);
        Model.peekInstance().requestAliyun(Message.obtain(null, what, 1, 0, poolObject), callBack);
    }
}
