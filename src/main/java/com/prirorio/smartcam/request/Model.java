/*
 * Runs the two kinds of network request, app server and cloud API, and turns each outcome into a
 * reply message on the caller's pool object. request subscribes to the observable that RequestApi
 * builds for the message and passes each emitted JSON object to deliver. deliver checks
 * resultCode, models the payload with JSONModelingUtil and stores it; every local or server
 * failure goes through fail. requestAliyun builds a cloud request from the bundle, sends it with
 * the IoT API client and maps the response code to success, device offline or failure.
 */
package com.prirorio.smartcam.request;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.google.gson.JsonObject;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunIoTRequest;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.location.RequestApi;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.AliyunServiceUtil;
import com.prirorio.smartcam.util.JSONModelingUtil;

import java.io.Serializable;

import org.json.JSONException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends request messages and hands each reply to the caller's HttpResultCallBack on the main
 * thread. A request message carries the request code in what and a ParcelablePoolObject in obj;
 * the reply is a message with the same what and obj, arg1 0 on success (the result in
 * "success_msg") or 1 on failure ("error_msg", and "error_code" with the server's code).
 */
public class Model {

    /**
     * Compared with each cloud request's path to decide whether the output is parsed as a device
     * service result.
     */
    public static final String SERVICE_INVOKE_PATH = "/thing/service/invoke";
    /**
     * Used as the reply's what, not as a result code, so callers handle it alongside their own
     * request codes.
     */
    public static final int DEVICE_OFFLINE = 6205;
    /**
     * Cloud response code that becomes a DEVICE_OFFLINE reply, on a device service call only.
     */
    private static final int CODE_DEVICE_OFFLINE = 9201;

    private static Model mModel;

    private final RequestApi mRequestApi = new RequestApi();

    private Model() {
    }

    /**
     * Lazily creates the single instance; the synchronized block keeps two threads from each
     * creating one on first use.
     */
    public static Model peekInstance() {
        if (mModel == null) {
            synchronized (Model.class) {
                if (mModel == null) {
                    mModel = new Model();
                }
            }
        }
        return mModel;
    }

    /**
     * Returns a new object on every call, so each request has its own bundle and replies never
     * share data.
     */
    public ParcelablePoolObject getPoolObject() {
        return new ParcelablePoolObject();
    }

    /**
     * Sends an app server request. A reply whose "resultCode" is not 0 is a failure.
     */
    public void request(Message msg, final HttpResultCallBack callBack) {
        final int what = msg.what;
        final ParcelablePoolObject poolObject = (ParcelablePoolObject) msg.obj;
        Observable<JsonObject> observable = mRequestApi.getObservable(msg);
        // With no observable for the message, the failure is delivered at once on the calling
        // thread, before request returns.
        if (observable == null) {
            fail(what, poolObject, 0, requestFailedText(), callBack);
            return;
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(JsonObject json) {
                        deliver(what, poolObject, json, callBack);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any stream error, such as a network failure, becomes a failure with code
                        // 0 and the stock text.
                        fail(what, poolObject, 0, requestFailedText(), callBack);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void deliver(int what, ParcelablePoolObject poolObject, JsonObject json, HttpResultCallBack callBack) {
        // A reply without resultCode counts as success. For resultCode 3 the callback gets arg1 1,
        // arg2 3 and the server's message, or the stock text when message is missing or not a
        // primitive.
        int code = json.has("resultCode") ? json.get("resultCode").getAsInt() : 0;
        if (code != 0) {
            String message = json.has("message") && json.get("message").isJsonPrimitive()
                    ? json.get("message").getAsString() : requestFailedText();
            fail(what, poolObject, code, message, callBack);
            return;
        }
        Object result;
        try {
            result = JSONModelingUtil.jsonToMpdel(what, json);
        } catch (RuntimeException e) {
            fail(what, poolObject, 0, requestFailedText(), callBack);
            return;
        }
        Bundle data = poolObject.getData();
        // String is checked before Serializable so text lands under a plain putString; a null
        // model leaves "success_msg" unset, and any other type is stored as its toString.
        if (result instanceof Parcelable) {
            data.putParcelable("success_msg", (Parcelable) result);
        } else if (result instanceof String) {
            data.putString("success_msg", (String) result);
        } else if (result instanceof Serializable) {
            data.putSerializable("success_msg", (Serializable) result);
        } else if (result != null) {
            data.putString("success_msg", result.toString());
        }
        callBack.CallBack(Message.obtain(null, what, 0, 0, poolObject));
    }

    /**
     * Code 0 means the failure arose on this side; a server failure carries its resultCode both in
     * "error_code" and in arg2.
     */
    private void fail(int what, ParcelablePoolObject poolObject, int code, String message, HttpResultCallBack callBack) {
        Bundle data = poolObject.getData();
        data.putInt("error_code", code);
        data.putString("error_msg", message);
        callBack.CallBack(Message.obtain(null, what, 1, code, poolObject));
    }

    private static String requestFailedText() {
        return SeeApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001);
    }

    /**
     * Returns null when there is no content, when AliyunServiceUtil does not know the code or when
     * parsing fails, so the caller falls back to the raw response.
     */
    private static Parcelable serviceResult(int what, String content) {
        try {
            return content == null ? null : AliyunServiceUtil.resultFromat(what, content);
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Sends the cloud API call held in the bundle under "AliyunIoTRequest". Code 200 is success
     * and puts the AliyunIoTResponse under "success_msg"; another code puts it under "error_msg"
     * with the code in arg2; a failed call puts its message text under "error_msg". The output of
     * a device service (SERVICE_INVOKE_PATH) is parsed by AliyunServiceUtil into the bean of the
     * request code when it knows that code; an offline device answers DEVICE_OFFLINE with the
     * request code in arg2.
     */
    public void requestAliyun(Message msg, final HttpResultCallBack callBack) {
        final int what = msg.what;
        final ParcelablePoolObject poolObject = (ParcelablePoolObject) msg.obj;
        final Bundle data = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = data.getParcelable("AliyunIoTRequest");
        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setScheme(aliyunIoTRequest.getScheme())
                .setPath(aliyunIoTRequest.getPath())
                .setApiVersion(aliyunIoTRequest.getAPIVersion())
                .setAuthType(aliyunIoTRequest.getAuthType())
                .setParams(aliyunIoTRequest.getParams())
                .build();
        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // Here "error_msg" holds a String and arg2 is 0, while the failures in onResponse
                // store a parcelable response, so a reader must check the type before using it.
                data.putString("error_msg", e.getMessage() != null ? e.getMessage() : requestFailedText());
                callBack.CallBack(Message.obtain(null, what, 1, 0, poolObject));
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                AliyunIoTResponse response = new AliyunIoTResponse();
                response.setCode(ioTResponse.getCode());
                // Data is kept in string form so it can travel inside the parcelable response;
                // null stays null.
                response.setData(ioTResponse.getData() == null ? null : ioTResponse.getData().toString());
                response.setMessage(ioTResponse.getMessage());
                response.setLocalizedMsg(ioTResponse.getLocalizedMsg());
                boolean serviceCall = SERVICE_INVOKE_PATH.equals(ioTRequest.getPath());
                if (ioTResponse.getCode() == 200) {
                    Parcelable result = serviceCall ? serviceResult(what, response.getData()) : null;
                    data.putParcelable("success_msg", result != null ? result : response);
                    callBack.CallBack(Message.obtain(null, what, 0, 0, poolObject));
                } else if (serviceCall && ioTResponse.getCode() == CODE_DEVICE_OFFLINE) {
                    data.putParcelable("error_msg", response);
                    // arg2 carries the original request code so the handler of DEVICE_OFFLINE can
                    // tell which call met an offline device; a service call sent as 70000 that
                    // gets code 9201 arrives as what 6205, arg1 1, arg2 70000.
                    callBack.CallBack(Message.obtain(null, DEVICE_OFFLINE, 1, what, poolObject));
                } else {
                    data.putParcelable("error_msg", response);
                    // Any other code, including 9201 on a non-service path, is a failure with the
                    // cloud code in arg2.
                    callBack.CallBack(Message.obtain(null, what, 1, ioTResponse.getCode(), poolObject));
                }
            }
        });
    }
}
