/*
 * Each request builds its JSON arguments and goes to DeviceListController.aliyunService with this
 * presenter as the callback, and CallBack sorts the replies by request code. When aliyunService
 * returns true, the view gets 65592 with the code. Every reply first sends 65593 with that code,
 * then the result or an error toast. Ability replies rely on abilityStreams, filled at send time,
 * to know their stream, and they fill abilities for getChannelEcondeAbilityBean.
 */
package com.prirorio.smartcam.presenter;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunChannelEncodeBean;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.ChannelEcondeAbilityBean;
import com.prirorio.smartcam.bean.ChannelEncodeBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter of ChannelEncodeConfigFragment. The encode abilities of stream 0/1 are asked with
 * 65577/65579 (or the code the screen passes, 65652/65654) and kept by stream; the view then gets
 * that code. The encode of stream 0/1 is read with 65575/65578 and reaches the view as a
 * ChannelEncodeBean; a save (65651/65653) is followed by a new read of that stream.
 */
public class ChannelEncodeConfigPersenter extends BaseFragmentPersenter implements HttpResultCallBack {

    private int mType;
    /**
     * Last good ability for each stream type; a later success for the same stream replaces it.
     */
    private final Map<Integer, ChannelEcondeAbilityBean> abilities = new HashMap<>();
    /**
     * Maps the request code to the stream type for each ability request sent but not yet answered;
     * a second request with the same code before the reply replaces the stream.
     */
    private final Map<Integer, Integer> abilityStreams = new HashMap<>();

    public void setType(int type) {
        mType = type;
    }

    /**
     * Null until an ability reply for that stream has succeeded.
     */
    public ChannelEcondeAbilityBean getChannelEcondeAbilityBean(int streamType) {
        return abilities.get(streamType);
    }

    /**
     * The arguments of a read (Method 1; a write is Method 2) of a stream of the device's channel.
     */
    private static JSONObject readArgs(int streamType) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("Method", 1);
        object.put("Dev", 1);
        object.put("Channel", 1);
        object.put("StreamType", streamType);
        return object;
    }

    public void getDeviceEcodeAbility(String iotId, int streamType) {
        // Stream 0 asks with 65577; any other value asks with 65579.
        getDeviceEcodeAbility(iotId, streamType == 0 ? 65577 : 65579, streamType);
    }

    public void getDeviceEcodeAbility(String iotId, int requestCode, int streamType) {
        JSONObject object;
        try {
            object = readArgs(streamType);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Stored before the call so the reply can find its stream; the entry stays until a reply
        // with that code arrives.
        abilityStreams.put(requestCode, streamType);
        // The view gets 65592 with the request code only when aliyunService returns true; the
        // reply later sends 65593 with the same code.
        if (DeviceListController.getInstance().aliyunService(requestCode, iotId, "ChannelEncodeAbility", object, this)) {
            MessageToView(Message.obtain(null, 65592, requestCode, 0));
        }
    }

    public void getDeviceEcode(String iotId, int streamType) {
        JSONObject object;
        try {
            object = readArgs(streamType);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if (DeviceListController.getInstance().aliyunService(streamType == 0 ? 65575 : 65578, iotId, "ChannelEncodeConfig", object, this)) {
            // Both streams use 65576 here and in the reply's 65593, so that code alone does not
            // tell them apart.
            MessageToView(Message.obtain(null, 65592, 65576, 0));
        }
    }

    public void setDeviceEncode(String iotId, AliyunChannelEncodeBean bean) {
        if (bean == null) {
            return;
        }
        try {
            // The bean's fields become the JSON arguments; the three puts then set the write
            // method and the fixed device and channel, replacing any keys with those names.
            JSONObject object = new JSONObject(new Gson().toJson(bean));
            object.put("Method", 2);
            object.put("Dev", 1);
            object.put("Channel", 1);
            // Stream 0 saves with 65651; any other stream saves with 65653.
            int requestCode = bean.getStreamType() == 0 ? 65651 : 65653;
            if (DeviceListController.getInstance().aliyunService(requestCode, iotId, "ChannelEncodeConfig", object, this)) {
                MessageToView(Message.obtain(null, 65592, requestCode, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message msg) {
        // Every reply is taken to carry a ParcelablePoolObject; iotId may be null.
        Bundle data = ((ParcelablePoolObject) msg.obj).getData();
        String iotId = data.getString("iotId");
        switch (msg.what) {
            case 65577:
            case 65579:
            case 65652:
            case 65654:
                // 65593 goes out first on every reply, whatever the outcome.
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                Integer streamType = abilityStreams.remove(msg.what);
                // Only arg1 0 counts as success, and then only with a bean under success_msg.
                ChannelEcondeAbilityBean ability = msg.arg1 == 0 ? (ChannelEcondeAbilityBean) data.getParcelable("success_msg") : null;
                // Example: a good 65579 reply for stream 1 stores the bean under key 1 and the
                // view gets 65579; a missing stream or bean gives the error toast instead.
                if (ability != null && streamType != null) {
                    abilities.put(streamType, ability);
                    MessageToView(Message.obtain(null, msg.what, 0, 0));
                } else {
                    showError(data, R.string.failed_get_information_try_again);
                }
                break;
            case 65575:
            case 65578:
                MessageToView(Message.obtain(null, 65593, 65576, 0));
                AliyunChannelEncodeBean encode = msg.arg1 == 0 ? (AliyunChannelEncodeBean) data.getParcelable("success_msg") : null;
                if (encode != null) {
                    ChannelEncodeBean channelEncodeBean = new ChannelEncodeBean();
                    channelEncodeBean.setIotid(iotId);
                    channelEncodeBean.setmAliyunChannelEncodeBean(encode);
                    // The reply code reaches the view unchanged, so 65575 means stream 0 and 65578
                    // means stream 1.
                    MessageToView(Message.obtain(null, msg.what, 0, 0, channelEncodeBean));
                } else {
                    showError(data, R.string.failed_get_information_try_again);
                }
                break;
            case 65651:
            case 65653:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.success));
                    if (iotId != null) {
                        // Example: a good 65653 re-reads stream 1, which sends 65578 and brings
                        // the saved encode back to the view.
                        getDeviceEcode(iotId, msg.what == 65651 ? 0 : 1);
                    }
                } else {
                    showError(data, R.string.set_failed);
                }
                break;
            default:
                break;
        }
    }

    private void showError(Bundle data, int defaultText) {
        // A text message wins, then the localized message of an AliyunIoTResponse; anything else,
        // or nothing, shows the given default string.
        Object error = data.get("error_msg");
        if (error instanceof String) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error);
        } else if (error instanceof AliyunIoTResponse) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error).getLocalizedMsg());
        } else {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(defaultText));
        }
    }
}
