// Stand-in for the camera behind the IoT cloud. It keeps each setting a service call writes and
// gives it back on the matching read; it never decodes or renders video, and what its memory
// card records is only the spans of time (see below).
//
// A service call names an identifier and carries args. TransControlv2 passes a device command
// through: TransUrl names it and Payload holds its JSON, whose Data object (or, without Data, its
// own fields) are the settings; Payload Type 1 writes and 0 reads; the reply's Payload gives the
// outcome as Result and as Header.Code (0). CommandFile names such a payload by FileUrl and the
// function by FunctionName; the camera fetches it. Other services carry their settings in args;
// Method 2 writes and 1 reads. Without such a marker a call that carries settings writes them.
// Settings are kept per command and channel; a new camera starts with its factory settings (see
// the constructor). The camera has a clock: TimeConfig gives its current Time, which a written
// Time sets.
//
// PtzControl (Cmd, Speed) turns its lens, printed as "camera <device name> PtzControl <args>".
// PTZ presets (TransUrl frmIotPresetControl) are kept by number: Type 0 lists them as
// Data.PresetList, 1 adds or replaces preset Data.No, 2 goes to it, 3 removes it.
// Its memory card records as the recording settings (frmIotRecordCfg) say from the moment the
// camera came on line: RecordMode 1 all day, 3 daily within RecordSched [start h, m, end h, m],
// 2 on alarms only (it raises none), any other value not at all. QueryRecordPrepare
// (StartTime, StopTime) gives the FileTotalCount of recorded spans in that range,
// QueryRecordTimeList (BeginTime, EndTime, Type) the spans as TimeList [{BeginTime, EndTime,
// Type 0}] in Unix seconds, cut to the range, and QueryRecordByMonth (QueryYear, QueryMonth) the
// days with recordings as QueryResult, bit 0 for day 1.
package com.aliyun.iot.aep.sdk.apiclient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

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
    /** On a network of its own (cable, SIM card) rather than by Wi-Fi settings. */
    private boolean connected;
    /** Its power plug is in. */
    private boolean plugged = true;
    private final Map<String, JSONObject> settings = new HashMap<>();
    private final Map<String, Object> properties = new HashMap<>();
    private final Map<String, Long> propertyTimes = new HashMap<>();
    private final SimpleDateFormat clockFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /** How far the camera's clock is ahead of this machine's, in ms. */
    private long clockOffset;
    /** PTZ presets by number. */
    private final Map<Integer, JSONObject> presets = new TreeMap<>();
    /** The recording settings by the time (ms) they took effect, from the moment it came on line. */
    private final TreeMap<Long, JSONObject> recordPlans = new TreeMap<>();
    private static final String RECORD_CFG = "TransControlv2/frmIotRecordCfg/1/1";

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
        // Its memory card is in place and ready (SDStatus 0) for all-day recording (RecordMode 1).
        Map<String, Object> record = new HashMap<>();
        record.put("SDStatus", 0);
        record.put("RecordMode", 1);
        settings.put(RECORD_CFG, new JSONObject(record));
        // From the factory the picture shows the date and the channel name, the device name.
        Map<String, Object> osd = new HashMap<>();
        osd.put("IsShowOSD", 1);
        osd.put("IsShowChanName", 1);
        osd.put("ChanName", deviceName);
        settings.put("TransControlv2/frmSingleLineOSD/1/1", new JSONObject(Collections.singletonMap("OSD", osd)));
        // It has an infrared and a white light; infrared is in use. Its picture can be flipped
        // (MinorMode 0 none, 1 horizontal, 2 vertical, 3 by 180 degrees) and is not.
        Map<String, Object> lights = new HashMap<>();
        lights.put("SupportLights", Arrays.asList("Ir", "White"));
        lights.put("LightType", "Ir");
        lights.put("DayNightMode", new HashMap<String, Object>());
        lights.put("SupportMinors", Arrays.asList(0, 1, 2, 3));
        lights.put("MinorMode", 0);
        settings.put("LightConfig/0", new JSONObject(lights));
        // What its encoder offers, as [label, value] pairs, and how it encodes (one setting for
        // both streams).
        Map<String, Object> ability = new HashMap<>();
        ability.put("AVType", "[[\"Main Stream\",0],[\"Aux Stream\",1]]");
        ability.put("Resolution", "[[\"1920x1080\",0],[\"1280x720\",1],[\"640x360\",2]]");
        ability.put("FrameRate", "[[\"25\",25],[\"15\",15]]");
        ability.put("BitType", "[[\"CBR\",0],[\"VBR\",1]]");
        ability.put("BitRate", "[[\"2048Kbps\",2048],[\"1024Kbps\",1024],[\"512Kbps\",512]]");
        ability.put("VideoEncType", "[[\"H.264\",0],[\"H.265\",1]]");
        settings.put("ChannelEncodeAbility/1", new JSONObject(ability));
        Map<String, Object> encode = new HashMap<>();
        encode.put("Resolution", 0);
        encode.put("BitType", 1);
        encode.put("Bitrate", 2048);
        encode.put("FrameRate", 25);
        encode.put("VideoEncType", 0);
        encode.put("IFrameInterval", 50);
        settings.put("ChannelEncodeConfig/1", new JSONObject(encode));
        // Person detection is off.
        settings.put("TransControlv2/frmVideoPersonPara/1/1", new JSONObject(Collections.singletonMap("Enable", 0)));
        report("SerialNo", deviceName);
        // A camera (an NVR says so in its own setting).
        report("DevType", "IPCAM");
        report("ChanNum", 1);
        // The firmware it runs.
        report("Vendor", "SmartCam");
        report("DevVersion", "V1.0.0");
        report("BuildDate", "20260101");
        report("P2PVersion", "1.0");
        // Its alarm is on.
        report("AlarmSwitch", 1);
        // It is not armed (ArmState 0).
        report("ArmState", 0);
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
        if (recordPlans.isEmpty()) {
            keepRecordPlan();
        }
    }

    /** Comes on line through its cable or SIM card, without Wi-Fi settings. */
    public synchronized void connect() {
        connected = true;
        if (recordPlans.isEmpty()) {
            keepRecordPlan();
        }
    }

    /** The user puts its power plug in (true) or pulls it (false). */
    public synchronized void setPlugged(boolean plugged) {
        this.plugged = plugged;
    }

    public synchronized boolean isOnline() {
        return plugged && (connected || ssid != null && !ssid.isEmpty() && wifiPassword != null);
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
            if ("frmIotPresetControl".equals(args.optString("TransUrl"))) {
                reply.put("Payload", presetControl(payload).toString());
                return reply;
            }
            JSONObject result = apply(key, payload, payload.has("Type") ? payload.optInt("Type") == 1 : null);
            if (RECORD_CFG.equals(key) && payload.optInt("Type") == 1 && !recordPlans.isEmpty()) {
                keepRecordPlan();
            }
            // Device commands also give their outcome as Header.Code.
            result.put("Header", new JSONObject().put("Code", 0));
            reply.put("Payload", result.toString());
            return reply;
        }
        if ("CommandFile".equals(identifier)) {
            // The settings come in a file: the camera fetches it and runs it as the named
            // function's TransControlv2 payload.
            JSONObject payload = new JSONObject(fetch(args.getString("FileUrl")));
            String key = "TransControlv2/" + args.optString("FunctionName") + "/" + payload.optInt("Dev")
                    + "/" + payload.optInt("Ch", payload.optInt("Channel"));
            JSONObject reply = apply(key, payload, payload.has("Type") ? payload.optInt("Type") == 1 : null);
            reply.put("ResultCode", 0);
            return reply;
        }
        if ("PtzControl".equals(identifier)) {
            // Its lens turns as told; with no picture to show that, it says so on the console.
            System.out.println("camera " + deviceName + " PtzControl " + args);
        }
        if (identifier.startsWith("QueryRecord")) {
            JSONObject reply = queryRecords(identifier, args);
            reply.put("ResultCode", 0);
            return reply;
        }
        String key = identifier + "/" + args.optInt("Channel", args.optInt("Ch"));
        if ("TimeConfig".equals(identifier) && args.has("Time")) {
            try {
                clockOffset = clockFormat.parse(args.getString("Time")).getTime() - System.currentTimeMillis();
            } catch (ParseException e) {
                throw new JSONException("bad Time: " + args.getString("Time"));
            }
        }
        JSONObject reply = apply(key, args, args.has("Method") ? args.optInt("Method") == 2 : null);
        if ("TimeConfig".equals(identifier)) {
            reply.put("Time", clockFormat.format(new Date(System.currentTimeMillis() + clockOffset)));
        }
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

    /** Lists, adds or replaces, goes to or removes a preset; the reply's Header.Code is 0. */
    private JSONObject presetControl(JSONObject payload) throws JSONException {
        int type = payload.optInt("Type");
        JSONObject data = payload.optJSONObject("Data");
        int no = data == null ? 0 : data.optInt("No");
        JSONObject reply = new JSONObject();
        reply.put("Type", type);
        reply.put("Header", new JSONObject().put("Code", 0));
        if (type == 0) {
            JSONArray list = new JSONArray();
            for (JSONObject preset : presets.values()) {
                list.put(new JSONObject(preset.toString()));
            }
            reply.put("Data", new JSONObject().put("PresetList", list));
        } else if (type == 1) {
            JSONObject preset = presets.containsKey(no) ? presets.get(no) : new JSONObject();
            for (String name : new String[]{"No", "Title", "HomePosition", "ResetTime"}) {
                if (data.has(name)) {
                    preset.put(name, data.get(name));
                }
            }
            presets.put(no, preset);
        } else if (type == 3) {
            presets.remove(no);
        }
        return reply;
    }

    /** The recording settings now in force take effect from now on. */
    private void keepRecordPlan() {
        try {
            recordPlans.put(System.currentTimeMillis(), new JSONObject(settings.get(RECORD_CFG).toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the memory card's record queries from the spans recorded so far. */
    private JSONObject queryRecords(String identifier, JSONObject args) throws JSONException {
        JSONObject reply = new JSONObject();
        if ("QueryRecordByMonth".equals(identifier)) {
            Calendar day = Calendar.getInstance();
            day.clear();
            day.set(args.getInt("QueryYear"), args.getInt("QueryMonth") - 1, 1);
            int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
            int bits = 0;
            for (int i = 0; i < days; i++) {
                long start = day.getTimeInMillis();
                day.add(Calendar.DAY_OF_MONTH, 1);
                if (!recordedSpans(start, day.getTimeInMillis()).isEmpty()) {
                    bits |= 1 << i;
                }
            }
            reply.put("QueryResult", bits);
        } else if ("QueryRecordPrepare".equals(identifier)) {
            reply.put("FileTotalCount", recordedSpans(args.getLong("StartTime") * 1000, args.getLong("StopTime") * 1000).size());
            reply.put("NeedSlice", 0);
        } else {
            int type = args.optInt("Type", 99);
            JSONArray list = new JSONArray();
            if (type == 99 || type == 0) {
                for (long[] span : recordedSpans(args.getLong("BeginTime") * 1000, args.getLong("EndTime") * 1000)) {
                    list.put(new JSONObject().put("BeginTime", span[0] / 1000).put("EndTime", span[1] / 1000).put("Type", 0));
                }
            }
            reply.put("TimeList", list);
        }
        return reply;
    }

    /** The spans (ms) recorded within [from, to), joined where one runs on into the next. */
    private List<long[]> recordedSpans(long from, long to) throws JSONException {
        List<long[]> spans = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Map.Entry<Long, JSONObject> plan : recordPlans.entrySet()) {
            Long next = recordPlans.higherKey(plan.getKey());
            long begin = Math.max(plan.getKey(), from);
            long end = Math.min(Math.min(next == null ? now : next, now), to);
            int mode = plan.getValue().optInt("RecordMode");
            if (mode == 1) {
                addSpan(spans, begin, end);
            } else if (mode == 3) {
                JSONArray sched = plan.getValue().getJSONArray("RecordSched");
                Calendar day = Calendar.getInstance();
                day.setTimeInMillis(begin);
                day.set(Calendar.HOUR_OF_DAY, 0);
                day.set(Calendar.MINUTE, 0);
                day.set(Calendar.SECOND, 0);
                day.set(Calendar.MILLISECOND, 0);
                for (; day.getTimeInMillis() < end; day.add(Calendar.DAY_OF_MONTH, 1)) {
                    long dayStart = day.getTimeInMillis();
                    addSpan(spans, Math.max(begin, dayStart + (sched.getInt(0) * 60 + sched.getInt(1)) * 60000L),
                            Math.min(end, dayStart + (sched.getInt(2) * 60 + sched.getInt(3)) * 60000L));
                }
            }
        }
        return spans;
    }

    private static void addSpan(List<long[]> spans, long begin, long end) {
        if (begin >= end) {
            return;
        }
        long[] last = spans.isEmpty() ? null : spans.get(spans.size() - 1);
        if (last != null && last[1] == begin) {
            last[1] = end;
        } else {
            spans.add(new long[]{begin, end});
        }
    }

    private static String fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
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
