// Stand-in for the camera behind the IoT cloud. It keeps each setting a service call writes and
// gives it back on the matching read; it never records, decodes or renders video.
//
// A service call names an identifier and carries args. TransControlv2 passes a device command
// through: TransUrl names it and Payload holds its JSON, whose Data object (or, without Data, its
// own fields) are the settings; Payload Type 1 writes and 0 reads. Other services carry their
// settings in args; Method 2 writes and 1 reads. Without such a marker a call that carries
// settings writes them. Settings are kept per command and channel.
package com.aliyun.iot.aep.sdk.apiclient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CloudCamera {

    /** Keys that address or mark a call rather than carry a setting. */
    private static final Set<String> CONTROL_KEYS = new HashSet<>(Arrays.asList(
            "Method", "Type", "Dev", "Ch", "Channel", "Mode", "Opt", "TransType", "TransUrl",
            "PayloadType", "PayloadLen", "Payload"));

    private final String productKey;
    private final String deviceName;
    private final String apName;
    private String ssid;
    private String wifiPassword;
    private final Map<String, JSONObject> settings = new HashMap<>();
    private final Map<String, Object> properties = new HashMap<>();
    private final Map<String, Long> propertyTimes = new HashMap<>();

    public CloudCamera(String productKey, String deviceName) {
        this.productKey = productKey;
        this.deviceName = deviceName;
        this.apName = "IPCAM_" + deviceName.substring(Math.max(0, deviceName.length() - 6));
        JSONObject channels = new JSONObject();
        try {
            JSONObject channel = new JSONObject();
            channel.put("Channel", 1);
            channel.put("Status", 1);
            channels.put("ChannelStatus", new JSONArray().put(channel));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        settings.put("ChannelStatus/0", channels);
        report("SerialNo", deviceName);
        report("ChanNum", 1);
    }

    public String getProductKey() {
        return productKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /** Name of the hotspot the camera opens while it waits for Wi-Fi settings. */
    public String getApName() {
        return apName;
    }

    /** Takes the Wi-Fi network to join. */
    public synchronized void joinWifi(String ssid, String password) {
        this.ssid = ssid;
        this.wifiPassword = password;
        report("SSID", ssid);
    }

    public synchronized boolean isOnline() {
        return ssid != null && !ssid.isEmpty() && wifiPassword != null;
    }

    /** Runs one service call and returns its output. */
    public synchronized JSONObject invoke(String identifier, JSONObject args) throws JSONException {
        if ("TransControlv2".equals(identifier)) {
            String text = args.optString("Payload", "");
            JSONObject payload = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            String key = identifier + "/" + args.optString("TransUrl") + "/" + payload.optInt("Dev")
                    + "/" + payload.optInt("Ch", payload.optInt("Channel"));
            JSONObject reply = new JSONObject();
            reply.put("ResultCode", 0);
            reply.put("Payload", apply(key, payload, payload.has("Type") ? payload.optInt("Type") == 1 : null).toString());
            return reply;
        }
        String key = identifier + "/" + args.optInt("Channel", args.optInt("Ch"));
        JSONObject reply = apply(key, args, args.has("Method") ? args.optInt("Method") == 2 : null);
        reply.put("ResultCode", 0);
        return reply;
    }

    /**
     * Writes the settings of a call when it writes, and returns the call's control keys with the
     * settings now kept under that key.
     */
    private JSONObject apply(String key, JSONObject call, Boolean write) throws JSONException {
        JSONObject data = call.optJSONObject("Data");
        JSONObject given = data != null ? data : settingsOf(call);
        if (write == null) {
            write = given.length() > 0;
        }
        JSONObject stored = settings.get(key);
        if (stored == null) {
            stored = new JSONObject();
            settings.put(key, stored);
        }
        if (write) {
            for (Iterator<String> it = given.keys(); it.hasNext(); ) {
                String name = it.next();
                stored.put(name, given.get(name));
            }
        }
        JSONObject reply = new JSONObject();
        for (Iterator<String> it = call.keys(); it.hasNext(); ) {
            String name = it.next();
            if (CONTROL_KEYS.contains(name) && !"Payload".equals(name)) {
                reply.put(name, call.get(name));
            }
        }
        reply.put("Result", 0);
        if (data != null) {
            reply.put("Data", new JSONObject(stored.toString()));
        } else {
            for (Iterator<String> it = stored.keys(); it.hasNext(); ) {
                String name = it.next();
                reply.put(name, stored.get(name));
            }
        }
        return reply;
    }

    private static JSONObject settingsOf(JSONObject call) throws JSONException {
        JSONObject result = new JSONObject();
        for (Iterator<String> it = call.keys(); it.hasNext(); ) {
            String name = it.next();
            if (!CONTROL_KEYS.contains(name)) {
                result.put(name, call.get(name));
            }
        }
        return result;
    }

    private void report(String name, Object value) {
        properties.put(name, value);
        propertyTimes.put(name, System.currentTimeMillis());
    }

    /** Writes thing properties. */
    public synchronized void setProperties(JSONObject items) throws JSONException {
        for (Iterator<String> it = items.keys(); it.hasNext(); ) {
            String name = it.next();
            report(name, items.get(name));
        }
    }

    /** All thing properties, each as {"value": v, "time": ms of its last report}. */
    public synchronized JSONObject getProperties() throws JSONException {
        JSONObject result = new JSONObject();
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            JSONObject property = new JSONObject();
            property.put("value", entry.getValue());
            property.put("time", propertyTimes.get(entry.getKey()));
            result.put(entry.getKey(), property);
        }
        return result;
    }
}
