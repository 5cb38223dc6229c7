package com.prirorio.smartcam.controller;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.prirorio.smartcam.bean.AliyunDeviceBean;
import com.prirorio.smartcam.bean.AliyunDevice_IoTResponseBean;
import com.prirorio.smartcam.bean.AliyunIoTRequest;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DevicePropertyBean;
import com.prirorio.smartcam.bean.DevicePushSetBean;
import com.prirorio.smartcam.bean.HttpResultShareRuleBean;
import com.prirorio.smartcam.bean.HttpResultShareRuleListBean;
import com.prirorio.smartcam.bean.PushSetBean;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in user's devices: the main devices by iotId, the channels (child devices) of each,
 * the share rules, and how often each device was opened. It also sends the device requests to
 * the Aliyun IoT cloud and the app server; each reply goes to the caller's callback under the
 * request code.
 */
public class DeviceListController extends BaseController implements HttpResultCallBack {

    private static DeviceListController mDeviceListController;

    /** Main devices by iotId, in list order. */
    public final Map<String, DeviceInfoBean> map = new LinkedHashMap<>();
    /**
     * Channel lists by the iotId of their main device.
     */
    private final Map<String, ArrayList<DeviceInfoBean>> childMap = new HashMap<>();
    /** Share rules: main device iotId, then sharee user id, then the rule. */
    private final Map<String, Map<String, ShareRuleHasPowerBean>> ruleMap = new HashMap<>();
    /** Sharee user id to that user's identity id. */
    private final Map<String, String> uidIdentityMap = new HashMap<>();
    /** Times each device was opened, for the signed-in user. */
    private final Map<String, Integer> clickCountMap = new HashMap<>();
    /**
     * True after a failed fetch, until the next setDeviceList or clean.
     */
    private boolean deviceListRequestFail = false;

    public static DeviceListController getInstance() {
        if (mDeviceListController == null) {
            synchronized (DeviceListController.class) {
                if (mDeviceListController == null) {
                    mDeviceListController = new DeviceListController();
                }
            }
        }
        return mDeviceListController;
    }

    // ----------------------devices kept here----------------------

    /**
     * Stores the list fetched for the device list screen; requestFail tells whether the fetch
     * failed, in which case the list may be incomplete.
     */
    public void setDeviceList(List<DeviceInfoBean> devices, boolean requestFail) {
        // The old list is dropped first, so devices missing from the new list disappear. A null
        // list leaves no devices.
        map.clear();
        if (devices != null) {
            for (DeviceInfoBean device : devices) {
                // A repeated id keeps its first place in the order but takes the later bean.
                map.put(device.getDeviceId(), device);
            }
        }
        deviceListRequestFail = requestFail;
    }

    public boolean isDeviceListRequestFail() {
        return deviceListRequestFail;
    }

    /**
     * The live map, not a copy. Changes made through it change the stored list.
     */
    public Map<String, DeviceInfoBean> getDeviceMap() {
        return map;
    }

    /**
     * The main devices, in list order.
     */
    public ArrayList<DeviceInfoBean> getDeviceList() {
        // A copy; changing it does not touch the stored devices.
        return new ArrayList<>(map.values());
    }

    /**
     * A main device or a channel by iotId, or null.
     */
    public DeviceInfoBean getDeviceInfoBean(String iotId) {
        // Without this check, iotId.equals below would throw on null.
        if (iotId == null) {
            return null;
        }
        DeviceInfoBean device = map.get(iotId);
        if (device != null) {
            return device;
        }
        // Searches the channels of every main device. The first channel with the id wins.
        for (ArrayList<DeviceInfoBean> children : childMap.values()) {
            for (DeviceInfoBean child : children) {
                if (iotId.equals(child.getDeviceId())) {
                    return child;
                }
            }
        }
        return null;
    }

    public void addDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        // A null bean or an empty id is ignored. A known id keeps its place and takes the new
        // bean.
        if (deviceInfoBean != null && !TextUtils.isEmpty(deviceInfoBean.getDeviceId())) {
            map.put(deviceInfoBean.getDeviceId(), deviceInfoBean);
        }
    }

    /**
     * Drops a main device with its channels, or a single channel.
     */
    public void removeDeviceInfoBean(String iotId) {
        // A main device goes together with its channel list. A channel id matches no map key here
        // and is removed by the scan below.
        map.remove(iotId);
        childMap.remove(iotId);
        for (ArrayList<DeviceInfoBean> children : childMap.values()) {
            // Goes backwards so that a removal does not shift entries not yet checked.
            for (int i = children.size() - 1; i >= 0; i--) {
                if (children.get(i).getDeviceId().equals(iotId)) {
                    children.remove(i);
                }
            }
        }
        // The device list screen rebuilds its lists from the ones left.
        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65542, 1, 0));
    }

    /**
     * Fetches a device by iotId from the cloud and adds it to the list.
     */
    public void addDevice(String mainId) {
        // The reply comes to CallBack under 65556, which adds the device there.
        queryDeviceInfoForIotid(mainId, this);
    }

    /**
     * True if a main device with this deviceName and productKey is in the list.
     */
    public boolean checkDeviceIsExist(String dn, String pk) {
        for (DeviceInfoBean device : map.values()) {
            // TextUtils.equals treats two nulls as equal.
            if (TextUtils.equals(device.getDeviceName(), dn) && TextUtils.equals(device.getProductKey(), pk)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The channels of a main device, or null when none were fetched.
     */
    public ArrayList<DeviceInfoBean> getDeviceChild(String iotId) {
        // The stored list itself. Changing it changes the kept channels.
        return childMap.get(iotId);
    }

    public List<DeviceInfoBean> getChildDeviceInfoBean(String iotId) {
        return childMap.get(iotId);
    }

    public void setDeviceChild(String iotId, ArrayList<DeviceInfoBean> children) {
        // A null list removes the entry, so getDeviceChild returns null rather than a stale list.
        if (children == null) {
            childMap.remove(iotId);
        } else {
            childMap.put(iotId, children);
        }
    }

    public void deletChildDevice(String iotId) {
        childMap.remove(iotId);
    }

    /**
     * Marks each channel with its main device; a channel without a number gets its place in the
     * sorted list, counting from 1.
     */
    public void childDeviceSetFatherChannelNo(String iotId, ArrayList<DeviceInfoBean> children) {
        // children must not be null. Numbers come from list positions, so sort the list first. For
        // example, channel numbers [0, 0, 5] become [1, 2, 5].
        for (int i = 0; i < children.size(); i++) {
            DeviceInfoBean child = children.get(i);
            child.setFatherDeviceId(iotId);
            // 0 means the device sent no channel number.
            if (child.getChannelNo() == 0) {
                child.setChannelNo(i + 1);
            }
        }
    }

    public void updataDeviceProperty(DevicePropertyBean devicePropertyBean, String iotId) {
        // Works for a main device or a channel. An unknown id does nothing.
        DeviceInfoBean device = getDeviceInfoBean(iotId);
        if (device != null) {
            device.setmDevicePropertyBean(devicePropertyBean);
        }
    }

    // ----------------------how often devices are opened----------------------

    private static SharedPreferences clickCountPreferences() {
        UserInfoBean user = UserInfoController.getInstance().getUserInfoBean();
        // One store per user. With nobody signed in, the counts go to the store with an empty user
        // suffix.
        return PreferenceController.getSharedPreferences("device_click_count_" + (user == null ? "" : user.getUserId()));
    }

    /**
     * How often the signed-in user opened the device, for the click-frequency sort.
     */
    public int getClickCount(String deviceId) {
        Integer count = clickCountMap.get(deviceId);
        // A device never opened counts 0.
        return count == null ? 0 : count;
    }

    public void addClickCount(String deviceId) {
        int count = getClickCount(deviceId) + 1;
        clickCountMap.put(deviceId, count);
        // The memory copy changes first, so the next read sees the new count before apply has
        // written the store.
        clickCountPreferences().edit().putInt(deviceId, count).apply();
    }

    /**
     * Loads the signed-in user's counts.
     */
    public void queryDeviceClickCount() {
        // Cleared first, so counts of a previously signed-in user do not stay in memory.
        clickCountMap.clear();
        for (Map.Entry<String, ?> entry : clickCountPreferences().getAll().entrySet()) {
            // Only Integer entries are taken; anything else in the store is skipped.
            if (entry.getValue() instanceof Integer) {
                clickCountMap.put(entry.getKey(), (Integer) entry.getValue());
            }
        }
    }

    // ----------------------share rules----------------------

    /**
     * The rule under which the signed-in user uses a shared device (for a channel, the rule of
     * its main device), or null.
     */
    public ShareRuleHasPowerBean getShareRule(DeviceInfoBean deviceInfoBean) {
        UserInfoBean user = UserInfoController.getInstance().getUserInfoBean();
        if (deviceInfoBean == null || user == null) {
            return null;
        }
        // A channel uses the rule of its main device. An empty father id means the device is
        // itself a main device.
        String mainId = TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) ? deviceInfoBean.getDeviceId() : deviceInfoBean.getFatherDeviceId();
        return getShareRule(mainId, user.getUserId());
    }

    public ShareRuleHasPowerBean getShareRule(String mainId, String userId) {
        Map<String, ShareRuleHasPowerBean> rules = ruleMap.get(mainId);
        return rules == null ? null : rules.get(userId);
    }

    /**
     * Replaces the rules of each main device in the map.
     */
    public void addDeviceRule(Map<String, Map<String, ShareRuleHasPowerBean>> rules) {
        // putAll replaces the whole rule map of each main device in rules. Main devices not in
        // rules keep their old rules.
        ruleMap.putAll(rules);
    }

    public void editShareRule(String mainId, String shareId, ShareRuleHasPowerBean rule) {
        // The map for a main device is created on its first rule.
        Map<String, ShareRuleHasPowerBean> rules = ruleMap.get(mainId);
        if (rules == null) {
            rules = new HashMap<>();
            ruleMap.put(mainId, rules);
        }
        rules.put(shareId, rule);
    }

    /** The rules of the users a main device is shared with, by user id, or null. */
    public Map<String, ShareRuleHasPowerBean> getShareRules(String mainId) {
        // The live map; changes to it change the kept rules.
        return ruleMap.get(mainId);
    }

    public String getUidIdentity(String uid) {
        return uidIdentityMap.get(uid);
    }

    public void addUidIdentity(String uid, String identity) {
        uidIdentityMap.put(uid, identity);
    }

    /**
     * Forgets everything on logout.
     */
    public void clean() {
        // Only memory is cleared. The stored click counts of the user stay in their store.
        map.clear();
        childMap.clear();
        ruleMap.clear();
        uidIdentityMap.clear();
        clickCountMap.clear();
        deviceListRequestFail = false;
    }

    // ----------------------requests----------------------

    private static Bundle iotIdExtras(String iotId) {
        Bundle extras = new Bundle();
        extras.putString("iotId", iotId);
        return extras;
    }

    private static UserInfoBean user() {
        return UserInfoController.getInstance().getUserInfoBean();
    }

    /**
     * Invokes a service of the device's thing model with the given arguments (none when null).
     * The arguments also travel as text under "ailyunServiceRequest". False if nothing was sent.
     */
    public boolean aliyunService(int what, String iotId, String identifier, JSONObject args, HttpResultCallBack callBack) {
        if (TextUtils.isEmpty(iotId) || TextUtils.isEmpty(identifier)) {
            return false;
        }
        // Null arguments are sent as an empty object.
        String argsText = args == null ? "{}" : args.toString();
        AliyunIoTRequest request = aliyunRequest("/thing/service/invoke", "1.0.2");
        request.getParams().put("iotId", iotId);
        request.getParams().put("identifier", identifier);
        // The text is parsed again into a map for the request params.
        request.getParams().put("args", new HashMap<String, Object>(JSON.parseObject(argsText)));
        Bundle extras = iotIdExtras(iotId);
        // The key is spelt "ailyunServiceRequest". Readers of the reply bundle must use the same
        // spelling.
        extras.putString("ailyunServiceRequest", argsText);
        requestAliyun(what, request, extras, callBack);
        return true;
    }

    private boolean restore(int what, String iotId, Integer channelNo, JsonObject args, HttpResultCallBack callBack, String identifier) {
        try {
            // The Gson object crosses to org.json through its text. Channel is set after that, so
            // it replaces any Channel already in args.
            JSONObject object = new JSONObject(args == null ? "{}" : args.toString());
            if (channelNo != null) {
                object.put("Channel", channelNo);
            }
            return aliyunService(what, iotId, identifier, object, callBack);
        } catch (JSONException e) {
            // Invalid argument text sends nothing and returns false.
            return false;
        }
    }

    /** Full factory reset of a camera; reply 20772. */
    public boolean setFullRecoveryIpc(String iotId, JsonObject args, HttpResultCallBack callBack) {
        // A camera call leaves out Channel and sends the arguments as given.
        return restore(20772, iotId, null, args, callBack, "RestoreDefault");
    }

    /** Full factory reset of one recorder channel; reply 20772. */
    public boolean setFullRecoveryNvr(String iotId, int channelNo, JsonObject args, HttpResultCallBack callBack) {
        return restore(20772, iotId, channelNo, args, callBack, "RestoreDefault");
    }

    /** Simple factory reset of a camera; reply 20771. */
    public boolean setSimpleRecoveryIpc(String iotId, JsonObject args, HttpResultCallBack callBack) {
        return restore(20771, iotId, null, args, callBack, "RestoreDefault");
    }

    /** Simple factory reset of one recorder channel; reply 20771. */
    public boolean setSimpleRecoveryNvr(String iotId, int channelNo, JsonObject args, HttpResultCallBack callBack) {
        return restore(20771, iotId, channelNo, args, callBack, "RestoreDefault");
    }

    /** Restarts one recorder channel; reply 20773. */
    public boolean setResetChannel(String iotId, int channelNo, JsonObject args, HttpResultCallBack callBack) {
        return restore(20773, iotId, channelNo, args, callBack, "Reboot");
    }

    /** Reply 65545. False if nothing was sent. */
    public boolean editDeviceName(String iotId, String nickName, HttpResultCallBack callBack) {
        // Only null is refused. An empty nick name is still sent.
        if (TextUtils.isEmpty(iotId) || nickName == null) {
            return false;
        }
        AliyunIoTRequest request = aliyunRequest("/uc/setDeviceNickName", "1.0.6");
        request.getParams().put("iotId", iotId);
        request.getParams().put("nickName", nickName);
        requestAliyun(65545, request, iotIdExtras(iotId), callBack);
        return true;
    }

    /** Unbinds the device from the account; reply 65546. */
    public void deletDevice(String iotId, HttpResultCallBack callBack) {
        AliyunIoTRequest request = aliyunRequest("/uc/unbindAccountAndDev", "1.0.2");
        request.getParams().put("iotId", iotId);
        requestAliyun(65546, request, iotIdExtras(iotId), callBack);
    }

    /** Removes the device from the app server's list; reply 65597. False if nothing was sent. */
    public boolean deletDeviceToOurService(String iotId, HttpResultCallBack callBack) {
        UserInfoBean user = user();
        if (user == null || TextUtils.isEmpty(iotId)) {
            return false;
        }
        try {
            JSONObject httpRequest = new JSONObject();
            httpRequest.put("userId", user.getUserId());
            httpRequest.put("token", user.getToken());
            httpRequest.put("iotId", iotId);
            // Signs userId, token and iotId, in that order.
            sign(httpRequest, user.getUserId(), user.getToken(), iotId);
            requestServer(65597, httpRequest, iotIdExtras(iotId), callBack);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /** The signed-in user leaves a device shared with them; reply 65640. */
    public void deleteSharedDevice(DeviceInfoBean deviceInfoBean, HttpResultCallBack callBack) {
        UserInfoBean user = user();
        if (user == null || deviceInfoBean == null) {
            return;
        }
        try {
            JSONObject row = new JSONObject();
            row.put("mainId", deviceInfoBean.getDeviceId());
            row.put("shareId", user.getUserId());
            // For a device shared with the user, both mainId and iotId are the device's own id.
            row.put("iotId", deviceInfoBean.getDeviceId());
            JSONObject httpRequest = new JSONObject();
            httpRequest.put("userId", user.getUserId());
            httpRequest.put("token", user.getToken());
            httpRequest.put("info", new JSONArray().put(row));
            // Only userId and token are signed; the info rows are not part of the sign.
            sign(httpRequest, user.getUserId(), user.getToken());
            requestServer(65640, httpRequest, iotIdExtras(deviceInfoBean.getDeviceId()), callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The channels of a main device; reply 65550. */
    public void getChildDevice(DeviceInfoBean deviceInfoBean, HttpResultCallBack callBack) {
        AliyunIoTRequest request = aliyunRequest("/subdevices/list", "1.0.2");
        request.getParams().put("iotId", deviceInfoBean.getDeviceId());
        // Asks for one page of up to 128 channels. A device with more has only the first 128
        // fetched.
        request.getParams().put("pageNo", 1);
        request.getParams().put("pageSize", 128);
        requestAliyun(65550, request, iotIdExtras(deviceInfoBean.getDeviceId()), callBack);
    }

    /** All properties of the device; reply 65568. */
    public void getDeviceProperty(String iotId, HttpResultCallBack callBack) {
        AliyunIoTRequest request = aliyunRequest("/thing/properties/get", "1.0.2");
        request.getParams().put("iotId", iotId);
        requestAliyun(65568, request, iotIdExtras(iotId), callBack);
    }

    /**
     * Sets one property per request.
     */
    private void setProperty(int what, String iotId, String property, int value, HttpResultCallBack callBack) {
        AliyunIoTRequest request = aliyunRequest("/thing/properties/set", "1.0.2");
        request.getParams().put("iotId", iotId);
        HashMap<String, Object> items = new HashMap<>();
        items.put(property, value);
        request.getParams().put("items", items);
        requestAliyun(what, request, iotIdExtras(iotId), callBack);
    }

    /** Arms or disarms the device (ArmState); reply 1048659. */
    public void setDeviceProperty(String iotId, int value, HttpResultCallBack callBack) {
        setProperty(1048659, iotId, "ArmState", value, callBack);
    }

    /** Reply 1048661 with the properties; the switch is AlarmSwitch. */
    public void getAlarmSwitchValue(String iotId, HttpResultCallBack callBack) {
        AliyunIoTRequest request = aliyunRequest("/thing/properties/get", "1.0.2");
        request.getParams().put("iotId", iotId);
        requestAliyun(1048661, request, iotIdExtras(iotId), callBack);
    }

    /** Reply 1048662. */
    public void setAlarmSwitchValue(String iotId, int value, HttpResultCallBack callBack) {
        setProperty(1048662, iotId, "AlarmSwitch", value, callBack);
    }

    /** The push switch of each event of the device; reply 65611. */
    public void getPushSet(String iotId, HttpResultCallBack callBack) {
        AliyunIoTRequest request = aliyunRequest("/message/center/device/notice/get", "1.0.0");
        request.getParams().put("iotId", iotId);
        requestAliyun(65611, request, iotIdExtras(iotId), callBack);
    }

    /** Sets the push switch of each event in the bean; one reply 65613 per event. */
    public void setPushSet(DevicePushSetBean devicePushSetBean, HttpResultCallBack callBack) {
        // A null map sends nothing, and no reply comes.
        if (devicePushSetBean.getPown() == null) {
            return;
        }
        // One request per event, each with its own 65613 reply. A caller waiting for all of them
        // must count one reply per entry of getPown().
        for (PushSetBean pushSetBean : devicePushSetBean.getPown().values()) {
            AliyunIoTRequest request = aliyunRequest("/message/center/device/notice/set", "1.0.0");
            request.getParams().put("iotId", devicePushSetBean.getChannelIotid());
            request.getParams().put("eventName", pushSetBean.getEventName());
            request.getParams().put("noticeEnabled", pushSetBean.isNoticeEnabled());
            requestAliyun(65613, request, iotIdExtras(devicePushSetBean.getChannelIotid()), callBack);
        }
    }

    /** The least time between two pushes of the device; reply 65659. */
    public void getPushTime(String iotId, HttpResultCallBack callBack) {
        AliyunIoTRequest request = aliyunRequest("/message/center/device/notice/interval/get", "1.0.0");
        request.getParams().put("iotId", iotId);
        requestAliyun(65659, request, iotIdExtras(iotId), callBack);
    }

    /** Reply 65660. */
    public void setPushTime(String iotId, int interval, HttpResultCallBack callBack) {
        AliyunIoTRequest request = aliyunRequest("/message/center/device/notice/interval/set", "1.0.0");
        request.getParams().put("iotId", iotId);
        request.getParams().put("interval", interval);
        requestAliyun(65660, request, iotIdExtras(iotId), callBack);
    }

    /**
     * Asks the upgrade server for firmware newer than the device's; reply 65635. False if
     * nothing was sent.
     */
    public boolean deviceFirmwareUpgradeRequest(String vendor, String serialNo, String version, String buildDate,
                                                String language, HttpResultCallBack callBack) {
        try {
            JSONObject httpRequest = new JSONObject();
            httpRequest.put("request_vendor", vendor);
            httpRequest.put("request_serialNo", serialNo);
            httpRequest.put("request_version", version);
            httpRequest.put("request_buildDate", buildDate);
            httpRequest.put("language", language);
            // Neither user values nor a sign are sent, and there are no extras. The reply bundle
            // holds only "httpRequest".
            requestServer(65635, httpRequest, null, callBack);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * The share rules of the given main devices ({"mainId": ...} rows), or of all when array is
     * null; reply 65558.
     */
    public void getDeviceShareRule(String userId, String token, JSONArray array, HttpResultCallBack callBack) {
        try {
            JSONObject httpRequest = new JSONObject();
            httpRequest.put("userId", userId);
            httpRequest.put("token", token);
            // Leaving out "info" asks for the rules of every main device.
            if (array != null) {
                httpRequest.put("info", array);
            }
            sign(httpRequest, userId, token);
            requestServer(65558, httpRequest, null, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the four-argument form, with the rules stored here when the reply comes.
     */
    public void getDeviceShareRule(String userId, String token, JSONArray array) {
        // This controller is the callback, so the 65558 reply is stored by CallBack.
        getDeviceShareRule(userId, token, array, this);
    }

    /** Joins a device shared by QR code on the app server; reply 65557 with "iotId". */
    public void addUserJoinShare(String userId, String token, String identity, String iotId, String qrKey, HttpResultCallBack callBack) {
        try {
            JSONObject httpRequest = new JSONObject();
            httpRequest.put("userId", userId);
            httpRequest.put("token", token);
            httpRequest.put("identity", identity);
            httpRequest.put("iotId", iotId);
            httpRequest.put("qrKey", qrKey);
            sign(httpRequest, userId, token, identity, iotId, qrKey);
            requestServer(65557, httpRequest, iotIdExtras(iotId), callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Binds the devices of a share QR code; reply 65555. */
    public void bindDeviceForQR(String qrKey, HttpResultCallBack callBack) {
        AliyunIoTRequest request = aliyunRequest("/uc/scanBindByShareQrCode", "1.0.7");
        request.getParams().put("qrKey", qrKey);
        // A first attempt starts with fail count 0 and type 0.
        bindDeviceForQR(request, 0, 0, callBack);
    }

    /** Sends the QR bind again; the fail count and type come back in the reply's bundle. */
    public void bindDeviceForQR(AliyunIoTRequest request, int failCount, int type, HttpResultCallBack callBack) {
        Bundle extras = new Bundle();
        // The count comes back with the reply, so the caller can raise it on each retry and decide
        // when to stop.
        extras.putInt("ailyun_request_failcount", failCount);
        extras.putInt("type", type);
        requestAliyun(65555, request, extras, callBack);
    }

    private static AliyunIoTRequest tokenBindRequest(String dn, String pk, String token) {
        AliyunIoTRequest request = aliyunRequest("/awss/token/user/bind", "1.0.8");
        request.getParams().put("productKey", pk);
        request.getParams().put("deviceName", dn);
        request.getParams().put("token", token);
        return request;
    }

    /** Binds a provisioned device by its token; reply 65672. */
    public void addDeviceForToken(String dn, String pk, String token, HttpResultCallBack callBack) {
        addDeviceForToken(tokenBindRequest(dn, pk, token), 0, callBack);
    }

    public void addDeviceForToken(AliyunIoTRequest request, int failCount, HttpResultCallBack callBack) {
        Bundle extras = new Bundle();
        extras.putInt("ailyun_request_failcount", failCount);
        requestAliyun(65672, request, extras, callBack);
    }

    /** Binds the device to the account; reply 65544 with the bean and the fail count. */
    public void bindDevice(AliyunDeviceBean info, int failCount, HttpResultCallBack callBack) {
        Bundle extras = new Bundle();
        extras.putParcelable("AliyunDeviceBean", info);
        extras.putInt("ailyun_request_failcount", failCount);
        // Uses the same token bind path as addDeviceForToken but replies under 65544, with the
        // bean in the bundle.
        requestAliyun(65544, tokenBindRequest(info.dn, info.pk, info.token), extras, callBack);
    }

    /** The device's cloud information (netType ...); reply 65543 with the bean and the fail count. */
    public void queryDeviceInfo(AliyunDeviceBean info, int failCount, HttpResultCallBack callBack) {
        AliyunIoTRequest request = aliyunRequest("/thing/info/get", "1.0.2");
        request.getParams().put("productKey", info.pk);
        request.getParams().put("deviceName", info.dn);
        request.getParams().put("token", info.token);
        Bundle extras = new Bundle();
        extras.putParcelable("AliyunDeviceBean", info);
        extras.putInt("ailyun_request_failcount", failCount);
        requestAliyun(65543, request, extras, callBack);
    }

    /** Sends the device information query again. */
    public void queryDeviceInfo(AliyunIoTRequest request, int failCount, HttpResultCallBack callBack) {
        // Rebuilds the bean from the request params. These must hold strings under these keys, or
        // the casts throw ClassCastException.
        AliyunDeviceBean info = new AliyunDeviceBean();
        info.pk = (String) request.getParams().get("productKey");
        info.dn = (String) request.getParams().get("deviceName");
        info.token = (String) request.getParams().get("token");
        queryDeviceInfo(info, failCount, callBack);
    }

    /** The account's binding of one device, as a device of the list; reply 65556. */
    public void queryDeviceInfoForIotid(String iotId, HttpResultCallBack callBack) {
        AliyunIoTRequest request = aliyunRequest("/uc/getByAccountAndDev", "1.0.8");
        request.getParams().put("iotId", iotId);
        requestAliyun(65556, request, iotIdExtras(iotId), callBack);
    }

    /** The factory record of a serial number; reply 65627. False if nothing was sent. */
    public boolean query4ElementInfo(String sn, HttpResultCallBack callBack) {
        if (TextUtils.isEmpty(sn)) {
            return false;
        }
        try {
            JSONObject httpRequest = new JSONObject();
            // The serial number is sent under "uid" and also returned in the reply bundle under
            // "uid".
            httpRequest.put("uid", sn);
            Bundle extras = new Bundle();
            extras.putString("uid", sn);
            requestServer(65627, httpRequest, extras, callBack);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /** The users the device is bound to; reply 1048658 with the response bean. */
    public void getDeviceBindUserInfo(AliyunDevice_IoTResponseBean deviceResponse, HttpResultCallBack callBack) {
        UserInfoBean user = user();
        if (user == null || deviceResponse == null || deviceResponse.getAliyunDeviceBean() == null) {
            return;
        }
        try {
            String deviceName = deviceResponse.getAliyunDeviceBean().dn;
            JSONObject httpRequest = new JSONObject();
            httpRequest.put("userId", user.getUserId());
            httpRequest.put("token", user.getToken());
            httpRequest.put("deviceName", deviceName);
            sign(httpRequest, user.getUserId(), user.getToken(), deviceName);
            Bundle extras = new Bundle();
            extras.putParcelable("AliyunDevice_IoTResponseBean", deviceResponse);
            requestServer(1048658, httpRequest, extras, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replies to the requests sent for this controller itself.
     */
    @Override
    public void CallBack(Message message) {
        // Only replies with arg1 0 are handled. Any other reply is dropped and changes nothing
        // here.
        if (message.arg1 != 0) {
            return;
        }
        // The reply's obj must be the pool object that carried the request.
        Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
        switch (message.what) {
            case 65556: {
                AliyunIoTResponse response = bundle.getParcelable("success_msg");
                if (response != null) {
                    // addDeviceInfoBean ignores a bean without an id, so a reply without a usable
                    // id adds nothing.
                    addDeviceInfoBean(JSON.parseObject(response.getData(), DeviceInfoBean.class));
                }
                break;
            }
            case 65558: {
                Object result = bundle.get("success_msg");
                // Any other result, null included, leaves the stored rules as they were.
                if (!(result instanceof HttpResultShareRuleListBean)) {
                    break;
                }
                Map<String, Map<String, ShareRuleHasPowerBean>> rules = new HashMap<>();
                for (HttpResultShareRuleBean row : ((HttpResultShareRuleListBean) result).list) {
                    ShareRuleHasPowerBean rule = row.getShareRuleHasPowerBean();
                    if (rule == null) {
                        continue;
                    }
                    if (rule.rule != null) {
                        // Time zone correction happens once, here, before the rule is stored.
                        // Rules stored through editShareRule do not pass through this step.
                        rule.rule.correctTimeZone();
                        rule.rule.correctWeekTimeZone();
                    }
                    addUidIdentity(row.getShareId(), row.getShareIdentity());
                    // Rows are grouped first by main device, then by sharee.
                    Map<String, ShareRuleHasPowerBean> deviceRules = rules.get(row.getMainId());
                    if (deviceRules == null) {
                        deviceRules = new HashMap<>();
                        rules.put(row.getMainId(), deviceRules);
                    }
                    // A user can have one row per channel of the same main device. These rows
                    // merge into the first row's rule, which collects every row's iotId. For
                    // example, rows (M, U, c1) and (M, U, c2) give one rule holding c1 and c2.
                    ShareRuleHasPowerBean known = deviceRules.get(row.getShareId());
                    if (known == null) {
                        rule.addChildIotid(row.getIotId());
                        deviceRules.put(row.getShareId(), rule);
                    } else {
                        // Of a later row only the iotId is kept; its own rule object is dropped.
                        known.addChildIotid(row.getIotId());
                    }
                }
                // Main devices absent from the reply keep the rules they had.
                addDeviceRule(rules);
                break;
            }
            default:
                break;
        }
    }
}
