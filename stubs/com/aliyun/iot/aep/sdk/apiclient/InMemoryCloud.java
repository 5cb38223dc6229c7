// Stand-in for the Aliyun IoT cloud, in process. It keeps accounts, the cameras registered
// through provisioning, their bindings, shares, push settings and cloud-recording state, and
// answers the API paths below from what it stored or was sent. Device service calls go to the
// camera stand-in (CloudCamera). Unknown paths answer code 404; every path needs a signed-in
// account (401).
//
// Sign-in takes an auth code from the app's own server; the cloud learns whose account it is
// through the AuthCodeExchange that server's stand-in sets (the OAuth exchange). Without one the
// auth code itself names the account. That server also asks it who a camera is bound to (ownerOf)
// and the product of a camera it knows by device name (productKeyOf).
//
//   /uc/listBindingByAccount          pageNo, pageSize            -> {total,pageNo,pageSize,data:[device]}
//   /uc/getByAccountAndDev            iotId                       -> device
//   /uc/listBindingByDev              iotId                       -> [{identityId,identityAlias}]: its owner
//                                      and the accounts it is shared with
//   /awss/token/check                 token                       -> {iotId,productKey,deviceName}
//   /awss/token/user/bind             productKey,deviceName,token -> {iotId}
//   /uc/unbindAccountAndDev           iotId
//   (a RestoreDefault service call with RestoreType 1 or "All" unbinds the camera too)
//   /uc/setDeviceNickName             iotId, nickName
//   /thing/info/get                   iotId, or productKey,deviceName,token -> device
//   /subdevices/list                  iotId, pageNo, pageSize     -> {total,pageNo,pageSize,data:[]}
//   /thing/properties/get             iotId                       -> {name:{value,time}}
//   /thing/properties/set             iotId, items
//   /thing/service/invoke             iotId, identifier, args     -> the camera's output
//   /thing/event/timeline/get         iotId, start, end, limit, offset -> {items,nextValid}
//   /uc/generateShareQrCode           iotIdList                   -> {qrKey}
//   /uc/scanBindByShareQrCode         qrKey                       -> {iotIdList:[iotId]}
//   /uc/shareDevicesAndScenes         iotIdList, accountAttr       (a share notice, unanswered: status -1)
//   /uc/getShareNoticeList            pageNo, pageSize            -> {total,pageNo,pageSize,data:[notice]}
//                                      the notices the account sent (isReceiver 0) or received (1), newest first
//   /uc/confirmShare                  batchId, agree (1 or 0)     the sharee accepts (status 0, the device
//                                      is shared with it) or refuses (status 1)
//   /uc/cancelShare                   batchIdList                 the sharer takes back unanswered shares (status 2)
//   /uc/unbindByManager               iotIdList, targetIdentityId
//   /iotx/account/queryIdentityByIds  identityIds                 -> [{identityId,nickName}]
//   /message/center/record/messagerecord/query iotId, pageNo, pageSize[, startTime, endTime] -> {data:[message]}
//                                      the device's alarm messages, newest first (see motion)
//   /message/center/record/delete, /modify keyIdList[, isRead] -> the messages deleted or marked read
//   /message/center/device/notice/get iotId                       -> [{eventName,noticeEnabled}]: the camera's
//                                      own events (pushed unless switched off) and any other set
//   /message/center/device/notice/set iotId, eventName, noticeEnabled
//   /message/center/device/notice/interval/get  iotId             -> {eventInterval}
//   /message/center/device/notice/interval/set  iotId, interval
//   /living/message/device/notice/user/config/set   noticeMode
//   /vision/customer/stream/get       iotId, streamType           -> {url} of the in-process stream
//   /vision/customer/record/switch/get|set          iotId[, switchOn]  -> {switchOn}
//   /vision/customer/record/query     iotId, beginTime, endTime, recordType, pageStart, pageSize
//   /vision/customer/monthrecord/query iotId, month (yyyyMM)      -> {recordFlags}
//   /vision/customer/vod/cloudfile/get iotId, fileName            -> {progress,status,url}
//   /vision/customer/record/batchdelete iotId, fileNameList       -> {deletedCount}
//
// A device in a reply: {iotId, productKey, deviceName, nickName, owned, status, netType}. The
// camera stand-in reports no events, so that list stays empty.
//
// The factory (makeCamera) makes cameras of a product with a serial number, their device name:
// powered on and on the phone's network, registered with a bind token, bound to nobody. An NVR
// comes with four channels, sub-devices named <serial>-CH<n> that are bound and shared with it.
// setPlugged takes a camera (and its channels) off line and back. Cloud
// recordings are only uploaded for a paid plan; the billing stand-in never pays, so the recording
// store stays empty.
// Alarm messages come from movement in front of a camera (motion): {id, keyId, messageId, eventId,
// iotId, type, messageType, title (the event's name), body, picUrl (its picture), isRead, gmtCreate,
// gmtModified}; the event also goes into the device's event timeline.
package com.aliyun.iot.aep.sdk.apiclient;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.login.data.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class InMemoryCloud {

    private static final InMemoryCloud INSTANCE = new InMemoryCloud();
    /** The app's NVR product, its channels' product (IPC) and how many channels an NVR has. */
    private static final String NVR_PRODUCT_KEY = "a14DlpdtDGF";
    private static final String CHANNEL_PRODUCT_KEY = "a1pyfAoOlaY";
    private static final int NVR_CHANNELS = 4;

    /** Tells the account an auth code of the app's server belongs to, or null for a bad code. */
    public interface AuthCodeExchange {
        String accountOf(String authCode);
    }

    private static final class Account {
        final String identityId;
        String nickName;
        String avatarUrl;
        final Map<String, Object> noticeConfig = new HashMap<>();
        /** Per device: event name to push switch. */
        final Map<String, Map<String, Boolean>> notices = new HashMap<>();
        /** Per device: least seconds between two pushes. */
        final Map<String, Integer> noticeIntervals = new HashMap<>();

        Account(String name, String identityId) {
            this.identityId = identityId;
            this.nickName = name;
        }
    }

    private static final class Device {
        final String iotId;
        final CloudCamera camera;
        String nickName;
        String token;
        String owner;
        final Set<String> sharedWith = new LinkedHashSet<>();
        boolean cloudRecord;
        final List<JSONObject> recordings = new ArrayList<>();
        final List<JSONObject> events = new ArrayList<>();
        /** Alarm messages, oldest first. */
        final List<JSONObject> messages = new ArrayList<>();
        /** For a channel of an NVR: the NVR, whose binding and shares the channel follows. */
        Device parent;

        Device(String iotId, CloudCamera camera) {
            this.iotId = iotId;
            this.camera = camera;
            this.nickName = camera.getDeviceName();
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, List<String>> shareQrKeys = new HashMap<>();
    /** Shares with an account, oldest first: {recordId, batchId, iotId, deviceName, initiatorIdentityId,
     *  initiatorAlias, receiverIdentityId, receiverAlias, status, gmtCreate, gmtModified}. */
    private final List<JSONObject> shareNotices = new ArrayList<>();
    private Account signedIn;
    private int nextId = 1;
    private AuthCodeExchange authCodeExchange;

    public static InMemoryCloud getInstance() {
        return INSTANCE;
    }

    // ---- accounts ----

    public synchronized void setAuthCodeExchange(AuthCodeExchange exchange) {
        authCodeExchange = exchange;
    }

    /** An account of the app's server, known to the cloud before its first sign-in. */
    public synchronized void addAccount(String name) {
        if (!accounts.containsKey(name)) {
            accounts.put(name, new Account(name, "identity" + nextId++));
        }
    }

    /** The identity of the account of that name, or null. */
    public synchronized String identityOf(String name) {
        Account account = accounts.get(name);
        return account == null ? null : account.identityId;
    }

    /**
     * Signs in the account the auth code belongs to, creating it on first use; false when the
     * code belongs to no account.
     */
    public synchronized boolean signIn(String authCode) {
        String name = authCodeExchange != null ? authCodeExchange.accountOf(authCode) : authCode;
        if (name == null) {
            return false;
        }
        Account account = accounts.get(name);
        if (account == null) {
            account = new Account(name, "identity" + nextId++);
            accounts.put(name, account);
        }
        signedIn = account;
        return true;
    }

    /** Signs out; false when nobody was signed in. */
    public synchronized boolean signOut() {
        boolean was = signedIn != null;
        signedIn = null;
        return was;
    }

    public synchronized UserInfo userInfo() {
        if (signedIn == null) {
            return null;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.userAvatarUrl = signedIn.avatarUrl;
        return userInfo;
    }

    /** The nickname and avatar the app's server was given for an account; null keeps a field. */
    public synchronized void setProfile(String name, String nickName, String avatarUrl) {
        Account account = accounts.get(name);
        if (account == null) {
            return;
        }
        if (nickName != null) {
            account.nickName = nickName;
        }
        if (avatarUrl != null) {
            account.avatarUrl = avatarUrl;
        }
    }

    /** A fresh credential for the signed-in account, or null when nobody is signed in. */
    public synchronized IoTCredentialData issueCredential() {
        if (signedIn == null) {
            return null;
        }
        IoTCredentialData data = new IoTCredentialData();
        data.identity = signedIn.identityId;
        return data;
    }

    // ---- provisioning ----

    /** Registers a camera that came online (once) and issues a new bind token for it. */
    public synchronized String registerCamera(CloudCamera camera) {
        Device device = deviceOf(camera.getProductKey(), camera.getDeviceName());
        if (device == null) {
            device = new Device("iot" + nextId++ + camera.getDeviceName(), camera);
            devices.put(device.iotId, device);
        }
        device.token = UUID.randomUUID().toString().replace("-", "");
        return device.token;
    }

    /** Registers a camera under the bind token it was given (read from the phone's QR code). */
    public synchronized void registerCamera(CloudCamera camera, String token) {
        registerCamera(camera);
        deviceOf(camera.getProductKey(), camera.getDeviceName()).token = token;
    }

    /** The current bind token of a registered camera, or null. */
    public synchronized String tokenOf(String productKey, String deviceName) {
        Device device = deviceOf(productKey, deviceName);
        return device != null ? device.token : null;
    }

    /** The name of the account a camera with that device name is bound to, or null. */
    public synchronized String ownerOf(String deviceName) {
        for (Device device : devices.values()) {
            if (device.camera.getDeviceName().equals(deviceName) && device.owner != null) {
                for (Map.Entry<String, Account> account : accounts.entrySet()) {
                    if (account.getValue().identityId.equals(device.owner)) {
                        return account.getKey();
                    }
                }
            }
        }
        return null;
    }

    /** Whether the device is shared with the account of that name. */
    public synchronized boolean isSharedWith(String iotId, String name) {
        Device device = devices.get(iotId);
        Account account = accounts.get(name);
        return device != null && account != null && device.sharedWith.contains(account.identityId);
    }

    /** The product key of the registered camera with that device name, or null. */
    public synchronized String productKeyOf(String deviceName) {
        for (Device device : devices.values()) {
            if (device.camera.getDeviceName().equals(deviceName)) {
                return device.camera.getProductKey();
            }
        }
        return null;
    }

    /** A new device name for a camera, unique in this cloud. */
    public synchronized String newDeviceName() {
        return String.format("SC%010d", nextId++);
    }

    // ---- the factory and the phone's network ----

    /**
     * A camera the factory made with that serial number (its device name), powered on and on the
     * phone's network: it registers (a factory record with its bind token) and waits, unbound, for
     * an account to bind it.
     */
    public synchronized CloudCamera makeCamera(String productKey, String serialNo) {
        CloudCamera camera = new CloudCamera(productKey, serialNo);
        camera.connect();
        registerCamera(camera);
        if (NVR_PRODUCT_KEY.equals(productKey)) {
            // An NVR brings its channels as sub-devices, each a camera of its own.
            Device nvr = deviceOf(productKey, serialNo);
            for (int channel = 1; channel <= NVR_CHANNELS; channel++) {
                CloudCamera channelCamera = new CloudCamera(CHANNEL_PRODUCT_KEY, serialNo + "-CH" + channel);
                channelCamera.connect();
                Device device = new Device("iot" + nextId++ + channelCamera.getDeviceName(), channelCamera);
                device.parent = nvr;
                devices.put(device.iotId, device);
            }
            try {
                camera.setProperties(new JSONObject().put("ChanNum", NVR_CHANNELS).put("DevType", "NVR"));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return camera;
    }

    /** The user puts a camera's plug in or pulls it (an NVR's channels with it); false if none. */
    public synchronized boolean setPlugged(String serialNo, boolean plugged) {
        Device nvr = null;
        for (Device device : devices.values()) {
            if (device.camera.getDeviceName().equals(serialNo)) {
                nvr = device;
                device.camera.setPlugged(plugged);
            } else if (nvr != null && device.parent == nvr) {
                device.camera.setPlugged(plugged);
            }
        }
        return nvr != null;
    }

    /** The registered camera with that serial number (device name), or null. */
    public synchronized CloudCamera cameraOf(String serialNo) {
        for (Device device : devices.values()) {
            if (device.camera.getDeviceName().equals(serialNo)) {
                return device.camera;
            }
        }
        return null;
    }

    /** The factory's batches: the first four characters of each serial number made. */
    public synchronized Set<String> batches() {
        Set<String> batches = new LinkedHashSet<>();
        for (Device device : devices.values()) {
            if (device.camera.getDeviceName().length() >= 4) {
                batches.add(device.camera.getDeviceName().substring(0, 4));
            }
        }
        return batches;
    }

    /** The cameras on line that no account has bound yet, as a LAN search finds them. */
    public synchronized List<CloudCamera> unboundOnline() {
        List<CloudCamera> found = new ArrayList<>();
        for (Device device : devices.values()) {
            if (device.owner == null && device.parent == null && device.camera.isOnline()) {
                found.add(device.camera);
            }
        }
        return found;
    }

    private Device deviceOf(String productKey, String deviceName) {
        for (Device device : devices.values()) {
            if (device.camera.getProductKey().equals(productKey) && device.camera.getDeviceName().equals(deviceName)) {
                return device;
            }
        }
        return null;
    }

    // ---- API ----

    public synchronized IoTResponse handle(IoTRequest request) {
        String path = request.getPath();
        Map<String, Object> params = request.getParams();
        if (signedIn == null) {
            return error(request, 401, "please sign in");
        }
        try {
            Object data;
            switch (path == null ? "" : path) {
                case "/uc/listBindingByAccount":
                    data = listBindingByAccount(params);
                    break;
                case "/awss/token/check": {
                    Device device = deviceByToken(string(params.get("token")));
                    if (device == null) {
                        return error(request, 6221, "token not found");
                    }
                    JSONObject result = new JSONObject();
                    result.put("iotId", device.iotId);
                    result.put("productKey", device.camera.getProductKey());
                    result.put("deviceName", device.camera.getDeviceName());
                    data = result;
                    break;
                }
                case "/awss/token/user/bind": {
                    Device device = deviceOf(string(params.get("productKey")), string(params.get("deviceName")));
                    if (device == null || device.token == null || !device.token.equals(string(params.get("token")))) {
                        return error(request, 6221, "token not found");
                    }
                    if (device.owner != null && !device.owner.equals(signedIn.identityId)) {
                        return error(request, 2064, "the device is bound to another account");
                    }
                    device.owner = signedIn.identityId;
                    device.sharedWith.remove(signedIn.identityId);
                    data = new JSONObject().put("iotId", device.iotId);
                    break;
                }
                case "/uc/unbindAccountAndDev": {
                    Device device = boundDevice(params);
                    if (device == null) {
                        return noDevice(request);
                    }
                    if (signedIn.identityId.equals(device.owner)) {
                        device.owner = null;
                        device.sharedWith.clear();
                        device.cloudRecord = false;
                    } else {
                        device.sharedWith.remove(signedIn.identityId);
                    }
                    data = null;
                    break;
                }
                case "/uc/setDeviceNickName": {
                    Device device = boundDevice(params);
                    if (device == null) {
                        return noDevice(request);
                    }
                    device.nickName = string(params.get("nickName"));
                    data = null;
                    break;
                }
                case "/thing/info/get": {
                    Device device = boundDevice(params);
                    if (device == null && params.get("iotId") == null) {
                        // A device not bound yet is known to whoever holds its bind token.
                        device = deviceOf(string(params.get("productKey")), string(params.get("deviceName")));
                        if (device != null && (device.token == null || !device.token.equals(string(params.get("token"))))) {
                            device = null;
                        }
                    }
                    if (device == null) {
                        return noDevice(request);
                    }
                    data = describe(device);
                    break;
                }
                case "/uc/getByAccountAndDev": {
                    Device device = boundDevice(params);
                    if (device == null) {
                        return noDevice(request);
                    }
                    data = describe(device);
                    break;
                }
                case "/uc/listBindingByDev": {
                    Device device = boundDevice(params);
                    if (device == null) {
                        return noDevice(request);
                    }
                    JSONArray users = new JSONArray();
                    for (Map.Entry<String, Account> account : accounts.entrySet()) {
                        String identityId = account.getValue().identityId;
                        if (identityId.equals(device.owner) || device.sharedWith.contains(identityId)) {
                            users.put(new JSONObject().put("identityId", identityId).put("identityAlias", account.getKey()));
                        }
                    }
                    data = users;
                    break;
                }
                case "/subdevices/list": {
                    Device device = boundDevice(params);
                    if (device == null) {
                        return noDevice(request);
                    }
                    JSONArray channels = new JSONArray();
                    for (Device channel : devices.values()) {
                        if (channel.parent == device) {
                            channels.put(describe(channel));
                        }
                    }
                    data = new JSONObject().put("total", channels.length()).put("pageNo", integer(params.get("pageNo"), 1))
                            .put("pageSize", integer(params.get("pageSize"), 20)).put("data", channels);
                    break;
                }
                case "/thing/properties/get": {
                    Device device = boundDevice(params);
                    if (device == null) {
                        return noDevice(request);
                    }
                    data = device.camera.getProperties();
                    break;
                }
                case "/thing/properties/set": {
                    Device device = boundDevice(params);
                    if (device == null) {
                        return noDevice(request);
                    }
                    device.camera.setProperties(json(params.get("items")));
                    data = null;
                    break;
                }
                case "/thing/service/invoke": {
                    Device device = boundDevice(params);
                    if (device == null) {
                        return noDevice(request);
                    }
                    if (!device.camera.isOnline()) {
                        return error(request, 9201, "the device is offline");
                    }
                    Object args = params.get("args");
                    data = device.camera.invoke(string(params.get("identifier")), args == null ? new JSONObject() : json(args));
                    // A full restore also ends the camera's binding.
                    Object restoreType = args == null ? null : json(args).opt("RestoreType");
                    if ("RestoreDefault".equals(string(params.get("identifier")))
                            && ("1".equals(string(restoreType)) || "All".equals(restoreType))) {
                        device.owner = null;
                        device.sharedWith.clear();
                        device.cloudRecord = false;
                    }
                    break;
                }
                case "/thing/event/timeline/get": {
                    Device device = boundDevice(params);
                    if (device == null) {
                        return noDevice(request);
                    }
                    data = events(device, params);
                    break;
                }
                case "/vision/customer/stream/get": {
                    Device device = boundDevice(params);
                    if (device == null) {
                        return noDevice(request);
                    }
                    if (!device.camera.isOnline()) {
                        return error(request, 9201, "the device is offline");
                    }
                    // The URL uses an inproc scheme that only this process can open, whereas the
                    // real service answers with a stream address that a player fetches over the
                    // network.
                    data = new JSONObject().put("url", "inproc://" + device.camera.getProductKey() + "/"
                            + device.camera.getDeviceName() + "/" + integer(params.get("streamType"), 0));
                    break;
                }
                case "/uc/generateShareQrCode": {
                    List<String> iotIds = strings(params.get("iotIdList"));
                    if (ownedDevices(iotIds) == null) {
                        return error(request, 403, "only the owner can share the device");
                    }
                    String qrKey = UUID.randomUUID().toString();
                    shareQrKeys.put(qrKey, iotIds);
                    data = new JSONObject().put("qrKey", qrKey);
                    break;
                }
                case "/uc/scanBindByShareQrCode": {
                    List<String> iotIds = shareQrKeys.get(string(params.get("qrKey")));
                    if (iotIds == null) {
                        return error(request, 460, "unknown share code");
                    }
                    JSONArray joined = new JSONArray();
                    for (String iotId : iotIds) {
                        Device device = devices.get(iotId);
                        if (device != null && device.owner != null) {
                            if (!signedIn.identityId.equals(device.owner)) {
                                device.sharedWith.add(signedIn.identityId);
                            }
                            joined.put(iotId);
                        }
                    }
                    data = new JSONObject().put("iotIdList", joined);
                    break;
                }
                case "/uc/unbindByManager": {
                    List<Device> owned = ownedDevices(strings(params.get("iotIdList")));
                    if (owned == null) {
                        return error(request, 403, "only the owner can remove shares");
                    }
                    for (Device device : owned) {
                        device.sharedWith.remove(string(params.get("targetIdentityId")));
                    }
                    data = null;
                    break;
                }
                case "/uc/shareDevicesAndScenes": {
                    List<Device> owned = ownedDevices(strings(params.get("iotIdList")));
                    if (owned == null) {
                        return error(request, 403, "only the owner can share the device");
                    }
                    Account target = accounts.get(string(params.get("accountAttr")));
                    if (target == null) {
                        return error(request, 2403, "no such account");
                    }
                    // The sharee answers the notice (confirmShare) before the device is shared.
                    String batchId = UUID.randomUUID().toString();
                    long now = System.currentTimeMillis();
                    for (Device device : owned) {
                        if (!target.identityId.equals(device.owner)) {
                            shareNotices.add(new JSONObject().put("recordId", UUID.randomUUID().toString())
                                    .put("batchId", batchId).put("iotId", device.iotId).put("deviceName", device.nickName)
                                    .put("initiatorIdentityId", signedIn.identityId).put("initiatorAlias", signedIn.nickName)
                                    .put("receiverIdentityId", target.identityId).put("receiverAlias", target.nickName)
                                    .put("status", -1).put("gmtCreate", now).put("gmtModified", now));
                        }
                    }
                    data = null;
                    break;
                }
                case "/uc/getShareNoticeList": {
                    int pageNo = integer(params.get("pageNo"), 1);
                    int pageSize = integer(params.get("pageSize"), 20);
                    List<JSONObject> mine = new ArrayList<>();
                    for (JSONObject notice : shareNotices) {
                        boolean receiver = signedIn.identityId.equals(notice.getString("receiverIdentityId"));
                        if (receiver || signedIn.identityId.equals(notice.getString("initiatorIdentityId"))) {
                            mine.add(0, new JSONObject(notice.toString()).put("isReceiver", receiver ? 1 : 0));
                        }
                    }
                    JSONArray page = new JSONArray();
                    for (int i = (pageNo - 1) * pageSize; i >= 0 && i < mine.size() && i < pageNo * pageSize; i++) {
                        page.put(mine.get(i));
                    }
                    data = new JSONObject().put("total", mine.size()).put("pageNo", pageNo).put("pageSize", pageSize).put("data", page);
                    break;
                }
                case "/uc/confirmShare":
                case "/uc/cancelShare": {
                    boolean confirm = "/uc/confirmShare".equals(path);
                    List<String> batches = confirm ? Collections.singletonList(string(params.get("batchId")))
                            : strings(params.get("batchIdList"));
                    int answered = 0;
                    for (JSONObject notice : shareNotices) {
                        String party = notice.getString(confirm ? "receiverIdentityId" : "initiatorIdentityId");
                        if (batches.contains(notice.getString("batchId")) && signedIn.identityId.equals(party)
                                && notice.getInt("status") == -1) {
                            boolean agree = confirm && integer(params.get("agree"), 0) == 1;
                            Device device = devices.get(notice.getString("iotId"));
                            if (agree && device != null && device.owner != null) {
                                device.sharedWith.add(signedIn.identityId);
                            }
                            notice.put("status", confirm ? (agree ? 0 : 1) : 2).put("gmtModified", System.currentTimeMillis());
                            answered++;
                        }
                    }
                    if (answered == 0) {
                        return error(request, 2064, "no unanswered share");
                    }
                    data = null;
                    break;
                }
                case "/iotx/account/queryIdentityByIds": {
                    List<String> ids = strings(params.get("identityIds"));
                    JSONArray users = new JSONArray();
                    for (Account account : accounts.values()) {
                        if (ids.contains(account.identityId)) {
                            users.put(new JSONObject().put("identityId", account.identityId).put("nickName", account.nickName));
                        }
                    }
                    data = users;
                    break;
                }
                case "/message/center/record/messagerecord/query": {
                    if (boundDevice(params) == null) {
                        return noDevice(request);
                    }
                    data = new JSONObject().put("data", messages(devices.get(string(params.get("iotId"))), params));
                    break;
                }
                case "/message/center/record/delete":
                case "/message/center/record/modify": {
                    List<String> keys = strings(params.get("keyIdList"));
                    for (Device device : devices.values()) {
                        if (boundDevice(new HashMap<String, Object>(Collections.singletonMap("iotId", device.iotId))) == null) {
                            continue;
                        }
                        for (Iterator<JSONObject> it = device.messages.iterator(); it.hasNext(); ) {
                            JSONObject message = it.next();
                            if (keys.contains(message.getString("keyId"))) {
                                if ("/message/center/record/delete".equals(path)) {
                                    it.remove();
                                } else {
                                    message.put("isRead", integer(params.get("isRead"), 1));
                                }
                            }
                        }
                    }
                    data = null;
                    break;
                }
                case "/message/center/device/notice/get": {
                    Device device = boundDevice(params);
                    if (device == null) {
                        return noDevice(request);
                    }
                    JSONArray events = new JSONArray();
                    Map<String, Boolean> notices = signedIn.notices.get(device.iotId);
                    // The camera's own events are pushed until switched off.
                    for (String event : device.camera.getEvents()) {
                        Boolean enabled = notices == null ? null : notices.get(event);
                        events.put(new JSONObject().put("eventName", event).put("noticeEnabled", enabled == null || enabled));
                    }
                    if (notices != null) {
                        for (Map.Entry<String, Boolean> entry : notices.entrySet()) {
                            if (!device.camera.getEvents().contains(entry.getKey())) {
                                events.put(new JSONObject().put("eventName", entry.getKey()).put("noticeEnabled", entry.getValue()));
                            }
                        }
                    }
                    data = events;
                    break;
                }
                case "/message/center/device/notice/set": {
                    Device device = boundDevice(params);
                    if (device == null) {
                        return noDevice(request);
                    }
                    Map<String, Boolean> notices = signedIn.notices.get(device.iotId);
                    if (notices == null) {
                        notices = new LinkedHashMap<>();
                        signedIn.notices.put(device.iotId, notices);
                    }
                    notices.put(string(params.get("eventName")), Boolean.parseBoolean(string(params.get("noticeEnabled"))));
                    data = null;
                    break;
                }
                case "/message/center/device/notice/interval/get": {
                    Device device = boundDevice(params);
                    if (device == null) {
                        return noDevice(request);
                    }
                    Integer interval = signedIn.noticeIntervals.get(device.iotId);
                    data = new JSONObject().put("eventInterval", interval == null ? 0 : interval);
                    break;
                }
                case "/message/center/device/notice/interval/set": {
                    Device device = boundDevice(params);
                    if (device == null) {
                        return noDevice(request);
                    }
                    signedIn.noticeIntervals.put(device.iotId, integer(params.get("interval"), 0));
                    data = null;
                    break;
                }
                case "/living/message/device/notice/user/config/set":
                    signedIn.noticeConfig.putAll(params);
                    data = null;
                    break;
                case "/vision/customer/record/switch/set": {
                    Device device = boundDevice(params);
                    if (device == null) {
                        return noDevice(request);
                    }
                    device.cloudRecord = Boolean.parseBoolean(string(params.get("switchOn")));
                    data = new JSONObject().put("switchOn", device.cloudRecord);
                    break;
                }
                case "/vision/customer/record/switch/get": {
                    Device device = boundDevice(params);
                    if (device == null) {
                        return noDevice(request);
                    }
                    data = new JSONObject().put("switchOn", device.cloudRecord);
                    break;
                }
                case "/vision/customer/record/query": {
                    Device device = boundDevice(params);
                    if (device == null) {
                        return noDevice(request);
                    }
                    data = queryRecordings(device, params);
                    break;
                }
                case "/vision/customer/monthrecord/query": {
                    Device device = boundDevice(params);
                    if (device == null) {
                        return noDevice(request);
                    }
                    data = new JSONObject().put("recordFlags", monthFlags(device, string(params.get("month"))));
                    break;
                }
                case "/vision/customer/vod/cloudfile/get": {
                    Device device = boundDevice(params);
                    JSONObject recording = device == null ? null : recording(device, string(params.get("fileName")));
                    if (recording == null) {
                        return error(request, 404, "no such recording");
                    }
                    data = new JSONObject().put("progress", 100).put("status", 0).put("url", recording.optString("url"));
                    break;
                }
                case "/vision/customer/record/batchdelete": {
                    Device device = boundDevice(params);
                    if (device == null) {
                        return noDevice(request);
                    }
                    int deleted = 0;
                    for (String fileName : strings(params.get("fileNameList"))) {
                        JSONObject recording = recording(device, fileName);
                        if (recording != null) {
                            device.recordings.remove(recording);
                            deleted++;
                        }
                    }
                    data = new JSONObject().put("deletedCount", deleted);
                    break;
                }
                default:
                    return error(request, 404, "unknown API path " + path);
            }
            return new IoTResponse(200, data, "success");
        } catch (JSONException | RuntimeException e) {
            return error(request, 460, "request parameter error: " + e.getMessage());
        }
    }

    /**
     * Movement in front of the camera with that device name: the alarms it raises go into the
     * message store when its owner's push switch of that event is on. Returns how many.
     */
    public synchronized int motion(String deviceName) throws JSONException {
        Device device = null;
        for (Device candidate : devices.values()) {
            if (candidate.camera.getDeviceName().equals(deviceName)) {
                device = candidate;
            }
        }
        if (device == null || device.owner == null) {
            return 0;
        }
        Map<String, Boolean> notices = null;
        for (Account account : accounts.values()) {
            if (account.identityId.equals(device.owner)) {
                notices = account.notices.get(device.iotId);
            }
        }
        int stored = 0;
        long now = System.currentTimeMillis();
        for (Map.Entry<String, String> event : device.camera.movement().entrySet()) {
            if (notices != null && Boolean.FALSE.equals(notices.get(event.getKey()))) {
                continue;
            }
            String eventId = UUID.randomUUID().toString();
            device.messages.add(new JSONObject().put("id", nextId++).put("keyId", UUID.randomUUID().toString())
                    .put("messageId", UUID.randomUUID().toString()).put("eventId", eventId).put("iotId", device.iotId)
                    .put("type", "MESSAGE").put("messageType", "device").put("title", event.getKey())
                    .put("body", device.nickName + ": " + event.getKey()).put("picUrl", event.getValue())
                    .put("isRead", 0).put("gmtCreate", now).put("gmtModified", now));
            device.events.add(new JSONObject().put("eventId", eventId).put("eventName", event.getKey())
                    .put("picUrl", event.getValue()).put("time", now / 1000));
            stored++;
        }
        return stored;
    }

    /** A page of a device's messages (pageNo from 1), newest first, within startTime-endTime (ms). */
    private static JSONArray messages(Device device, Map<String, Object> params) {
        long start = params.get("startTime") == null ? Long.MIN_VALUE : Long.parseLong(string(params.get("startTime")));
        long end = params.get("endTime") == null ? Long.MAX_VALUE : Long.parseLong(string(params.get("endTime")));
        List<JSONObject> matching = new ArrayList<>();
        for (JSONObject message : device.messages) {
            long time = message.optLong("gmtCreate");
            if (time >= start && time <= end) {
                matching.add(0, message);
            }
        }
        int size = Math.max(1, integer(params.get("pageSize"), 20));
        int from = (Math.max(1, integer(params.get("pageNo"), 1)) - 1) * size;
        JSONArray page = new JSONArray();
        for (int i = from; i < matching.size() && i < from + size; i++) {
            page.put(matching.get(i));
        }
        return page;
    }

    /** The devices when the signed-in account owns all of them, else null. */
    private List<Device> ownedDevices(List<String> iotIds) {
        List<Device> owned = new ArrayList<>();
        for (String iotId : iotIds) {
            Device device = devices.get(iotId);
            // A channel is owned with its NVR.
            Device bound = device != null && device.parent != null ? device.parent : device;
            if (bound == null || !signedIn.identityId.equals(bound.owner)) {
                return null;
            }
            owned.add(device);
        }
        return owned;
    }

    private JSONObject listBindingByAccount(Map<String, Object> params) throws JSONException {
        List<Device> mine = new ArrayList<>();
        for (Device device : devices.values()) {
            if (device.parent == null && (signedIn.identityId.equals(device.owner) || device.sharedWith.contains(signedIn.identityId))) {
                mine.add(device);
            }
        }
        int pageNo = Math.max(1, integer(params.get("pageNo"), 1));
        int pageSize = Math.max(1, integer(params.get("pageSize"), 20));
        JSONArray page = new JSONArray();
        for (int i = (pageNo - 1) * pageSize; i < mine.size() && i < pageNo * pageSize; i++) {
            page.put(describe(mine.get(i)));
        }
        return new JSONObject().put("total", mine.size()).put("pageNo", pageNo).put("pageSize", pageSize).put("data", page);
    }

    private JSONObject describe(Device device) throws JSONException {
        JSONObject result = new JSONObject();
        result.put("iotId", device.iotId);
        result.put("productKey", device.camera.getProductKey());
        result.put("deviceName", device.camera.getDeviceName());
        result.put("nickName", device.nickName);
        result.put("owned", signedIn.identityId.equals(device.parent != null ? device.parent.owner : device.owner) ? 1 : 0);
        result.put("status", status(device));
        // Every device reports NET_WIFI here, whatever its connection; the real cloud reports the
        // network type the device itself gave.
        result.put("netType", "NET_WIFI");
        return result;
    }

    private static int status(Device device) {
        return device.camera.isOnline() ? 1 : 3;
    }

    private JSONObject queryRecordings(Device device, Map<String, Object> params) throws JSONException {
        String begin = string(params.get("beginTime"));
        String end = string(params.get("endTime"));
        Object type = params.get("recordType");
        List<JSONObject> matching = new ArrayList<>();
        for (JSONObject recording : device.recordings) {
            boolean inTime = (begin == null || recording.optString("beginTime").compareTo(begin) >= 0)
                    && (end == null || recording.optString("endTime").compareTo(end) <= 0);
            boolean ofType = type == null || recording.optInt("recordType") == integer(type, 0);
            if (inTime && ofType) {
                matching.add(recording);
            }
        }
        int start = Math.max(0, integer(params.get("pageStart"), 0));
        int size = Math.max(1, integer(params.get("pageSize"), 20));
        JSONArray list = new JSONArray();
        for (int i = start; i < matching.size() && i < start + size; i++) {
            list.put(matching.get(i));
        }
        return new JSONObject().put("recordFileList", list).put("nextValid", start + size < matching.size());
    }

    /** Events with a time (seconds) in [start, end], limit of them from offset. */
    private static JSONObject events(Device device, Map<String, Object> params) throws JSONException {
        long start = integer(params.get("start"), 0);
        long end = integer(params.get("end"), Integer.MAX_VALUE);
        int offset = Math.max(0, integer(params.get("offset"), 0));
        int limit = Math.max(1, integer(params.get("limit"), 10));
        List<JSONObject> matching = new ArrayList<>();
        for (JSONObject event : device.events) {
            long time = event.optLong("time");
            if (time >= start && time <= end) {
                matching.add(event);
            }
        }
        JSONArray items = new JSONArray();
        for (int i = offset; i < matching.size() && i < offset + limit; i++) {
            items.put(matching.get(i));
        }
        return new JSONObject().put("items", items).put("nextValid", offset + limit < matching.size());
    }

    /** One character per day of the month ("yyyyMM"): 1 when a recording began that day. */
    private static String monthFlags(Device device, String month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(4, 6)) - 1, 1);
        char[] flags = new char[calendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
        Arrays.fill(flags, '0');
        String prefix = month.substring(0, 4) + "-" + month.substring(4, 6) + "-";
        for (JSONObject recording : device.recordings) {
            String begin = recording.optString("beginTime");
            if (begin.startsWith(prefix) && begin.length() >= prefix.length() + 2) {
                flags[Integer.parseInt(begin.substring(prefix.length(), prefix.length() + 2)) - 1] = '1';
            }
        }
        return new String(flags);
    }

    private static JSONObject recording(Device device, String fileName) {
        for (JSONObject recording : device.recordings) {
            if (recording.optString("fileName").equals(fileName)) {
                return recording;
            }
        }
        return null;
    }

    private Device deviceByToken(String token) {
        for (Device device : devices.values()) {
            if (device.token != null && device.token.equals(token)) {
                return device;
            }
        }
        return null;
    }

    /** The device named by params' iotId when the signed-in account owns it or shares it. */
    private Device boundDevice(Map<String, Object> params) {
        Device device = devices.get(string(params.get("iotId")));
        // A channel is bound and shared with its NVR.
        Device bound = device != null && device.parent != null ? device.parent : device;
        if (bound != null && (signedIn.identityId.equals(bound.owner) || bound.sharedWith.contains(signedIn.identityId))) {
            return device;
        }
        return null;
    }

    private static IoTResponse noDevice(IoTRequest request) {
        return error(request, 6205, "the device is not bound to this account");
    }

    private static IoTResponse error(IoTRequest request, int code, String message) {
        return new IoTResponse(code, null, message);
    }

    private static String string(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    private static int integer(Object value, int fallback) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return value == null ? fallback : Integer.parseInt(String.valueOf(value));
    }

    /** A JSON object given as org.json/fastjson object, Map or JSON text. */
    @SuppressWarnings("unchecked")
    private static JSONObject json(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof Map) {
            return new JSONObject(new JSONObject((Map<String, Object>) value).toString());
        }
        return new JSONObject(String.valueOf(value));
    }

    /** A list of strings given as Collection, array, org.json JSONArray or JSON text. */
    private static List<String> strings(Object value) throws JSONException {
        List<String> result = new ArrayList<>();
        if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                result.add(String.valueOf(item));
            }
        } else if (value instanceof Object[]) {
            for (Object item : (Object[]) value) {
                result.add(String.valueOf(item));
            }
        } else if (value != null) {
            JSONArray array = value instanceof JSONArray ? (JSONArray) value : new JSONArray(String.valueOf(value));
            for (int i = 0; i < array.length(); i++) {
                result.add(array.getString(i));
            }
        }
        return result;
    }
}
