package com.prirorio.smartcam.controller;

import android.os.Bundle;
import android.text.TextUtils;

import com.prirorio.smartcam.bean.AliyunIoTRequest;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.request.location.HttpResultCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Device sharing requests: sharing with an account or by QR code, the share rules kept on the app
 * server, and removing sharees. Each reply goes to the caller's callback under the request code;
 * the methods that return a boolean return false when nothing was sent.
 */
public class ShareController extends BaseController {

    private static ShareController mShareController;

    public static ShareController getInstance() {
        if (mShareController == null) {
            synchronized (ShareController.class) {
                if (mShareController == null) {
                    mShareController = new ShareController();
                }
            }
        }
        return mShareController;
    }

    /** Shares the devices with the account named by account; reply 65811. */
    public void shareDevicesAndScenes(String account, List<String> iotIds, HttpResultCallBack callBack) {
        AliyunIoTRequest request = aliyunRequest("/uc/shareDevicesAndScenes", "1.0.7");
        // Copied into a new list, so later changes to the caller's list don't reach the request.
        request.getParams().put("iotIdList", new ArrayList<>(iotIds));
        request.getParams().put("accountAttr", account);
        requestAliyun(65811, request, null, callBack);
    }

    /** The accounts a device is bound to (identityId, identityAlias); reply 65823. */
    public void listBindingByDev(String iotId, HttpResultCallBack callBack) {
        AliyunIoTRequest request = aliyunRequest("/uc/listBindingByDev", "1.0.8");
        request.getParams().put("iotId", iotId);
        requestAliyun(65823, request, null, callBack);
    }

    /** Lists the share notices this account sent or received, newest first; reply 65820. */
    public void getShareNoticeList(int pageNo, int pageSize, HttpResultCallBack callBack) {
        AliyunIoTRequest request = aliyunRequest("/uc/getShareNoticeList", "1.0.7");
        request.getParams().put("pageNo", pageNo);
        request.getParams().put("pageSize", pageSize);
        requestAliyun(65820, request, null, callBack);
    }

    /** The sharee accepts (agree 1) or refuses (agree 0) the share of a batch; reply 65821. */
    public void confirmShare(String batchId, int agree, HttpResultCallBack callBack) {
        AliyunIoTRequest request = aliyunRequest("/uc/confirmShare", "1.0.7");
        request.getParams().put("batchId", batchId);
        request.getParams().put("agree", agree);
        requestAliyun(65821, request, null, callBack);
    }

    /** The sharer takes back the shares of the batches not yet answered; reply 65822. */
    public void cancelShare(List<String> batchIds, HttpResultCallBack callBack) {
        AliyunIoTRequest request = aliyunRequest("/uc/cancelShare", "1.0.7");
        request.getParams().put("batchIdList", new ArrayList<>(batchIds));
        requestAliyun(65822, request, null, callBack);
    }

    /**
     * Creates a share QR code for the devices; reply 65553, with the rules to submit next under
     * "rule".
     */
    public void getSharerQrCode(List<String> iotIds, JSONArray rule, HttpResultCallBack callBack) {
        AliyunIoTRequest request = aliyunRequest("/uc/generateShareQrCode", "1.0.7");
        request.getParams().put("iotIdList", new ArrayList<>(iotIds));
        Bundle extras = new Bundle();
        // A null rule is carried as "[]", so the reply always finds JSON array text under "rule".
        extras.putString("rule", rule == null ? "[]" : rule.toString());
        requestAliyun(65553, request, extras, callBack);
    }

    /**
     * Stores the rules of a share on the app server; the reply comes under type (65554 after a QR
     * code, with "qrKey" in the bundle, or 65817).
     */
    public boolean submitSharingRules(String userId, String token, String identity, JSONArray rule, String qrKey,
                                      HttpResultCallBack callBack, int type) {
        try {
            JSONObject httpRequest = new JSONObject();
            httpRequest.put("userId", userId);
            httpRequest.put("token", token);
            httpRequest.put("identity", identity);
            // A null qrKey is sent as "", while the bundle keeps the value as given, which may be
            // null.
            httpRequest.put("qrKey", qrKey == null ? "" : qrKey);
            httpRequest.put("info", rule);
            // sign is given userId, token and identity; qrKey and info are not passed to it.
            sign(httpRequest, userId, token, identity);
            Bundle extras = new Bundle();
            extras.putString("qrKey", qrKey);
            requestServer(type, httpRequest, extras, callBack);
            return true;
        } catch (JSONException e) {
            // Nothing is sent and the callback is never called.
            return false;
        }
    }

    /** Replaces share rules ("info" rows); reply 65559. */
    public boolean editShareRule(String userId, String token, JSONArray rule, HttpResultCallBack callBack) {
        // A null or empty rule array sends nothing.
        if (rule == null || rule.length() == 0) {
            return false;
        }
        try {
            JSONObject httpRequest = new JSONObject();
            httpRequest.put("userId", userId);
            httpRequest.put("token", token);
            httpRequest.put("info", rule);
            sign(httpRequest, userId, token);
            requestServer(65559, httpRequest, null, callBack);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Removes sharees from a device on the app server; reply 65561 with the sharees under
     * "UserInfoBean".
     */
    public void deletShareDevice(String userId, String token, JSONArray array, ArrayList<UserInfoBean> list,
                                 HttpResultCallBack callBack) {
        try {
            JSONObject httpRequest = new JSONObject();
            httpRequest.put("userId", userId);
            httpRequest.put("token", token);
            httpRequest.put("info", array);
            sign(httpRequest, userId, token);
            Bundle extras = new Bundle();
            // The sharees travel with the request and come back in the reply bundle.
            extras.putParcelableArrayList("UserInfoBean", list);
            requestServer(65561, httpRequest, extras, callBack);
        } catch (JSONException e) {
            // A JSON failure is only logged: nothing is sent and the callback never hears back.
            e.printStackTrace();
        }
    }

    /** Unbinds the devices from each sharee in the cloud; one reply 65560 per sharee. */
    public void deletShareDeviceAliyun(List<String> iotIds, List<UserInfoBean> users, HttpResultCallBack callBack) {
        // One request per sharee, each reply tagged with that sharee's "userId" so they can be
        // told apart. An empty list sends nothing.
        for (UserInfoBean user : users) {
            AliyunIoTRequest request = aliyunRequest("/uc/unbindByManager", "1.0.2");
            request.getParams().put("iotIdList", new ArrayList<>(iotIds));
            request.getParams().put("targetIdentityId", user.getIdentity());
            Bundle extras = new Bundle();
            extras.putString("userId", user.getUserId());
            requestAliyun(65560, request, extras, callBack);
        }
    }

    /** Looks up the account to share with; reply 65816. */
    public boolean getIdentityFromServer(String userId, String token, String account, HttpResultCallBack callBack) {
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        try {
            JSONObject httpRequest = new JSONObject();
            httpRequest.put("userId", userId);
            httpRequest.put("token", token);
            httpRequest.put("account", account);
            httpRequest.put("vendor", StringConstantResource.APP_VENDOR);
            // sign is given the account, but not the vendor.
            sign(httpRequest, userId, token, account);
            requestServer(65816, httpRequest, null, callBack);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /** How many users a device is shared with; reply 65562 with "mainId". */
    public void shareCountUser(String userId, String token, String mainId, HttpResultCallBack callBack) {
        try {
            JSONObject httpRequest = new JSONObject();
            httpRequest.put("userId", userId);
            httpRequest.put("token", token);
            httpRequest.put("mainId", mainId);
            sign(httpRequest, userId, token, mainId);
            Bundle extras = new Bundle();
            // mainId rides along so the count can be matched to its device.
            extras.putString("mainId", mainId);
            requestServer(65562, httpRequest, extras, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
