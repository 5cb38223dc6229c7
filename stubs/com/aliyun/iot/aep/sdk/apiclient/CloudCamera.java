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
// Time sets. Calls that name an AlarmType keep their settings per alarm type. RestoreDefault
// puts every setting back to its factory value. Its memory card reports its size, free space and
// the days of recording that fit at the current bit rate. WifiScan lists the networks around it
// (every network a camera or the phone has joined, see networkAround) and WifiChange joins one.
// An IPC or NVR reports its smart abilities (DevConfigAbility, SmartAbilityList) and keeps
// each smart alarm's settings (AlarmCfg CommonCfg) and linkage (AlarmLinkCfg AudioCfg, LightCfg,
// LinkageCfg with their AlarmTime) per alarm type; LinkType only names the part a call is about.
// Its own monitor shows a QR code to recover its password (passwordRecoveryCode): the password
// itself, or once bound its owner's e-mail or phone to have it sent there.
// Its card is also its one disk (frmGetHDInfo); frmHDFormat empties the disks listed and their
// format progress (frmGetHDFormatProgress) is then done. UpgradeFirmware takes the firmware given; GetUpgradeProgress reports it done and the camera
// runs the new version from then on. ChIsBroadcastTalk reports each channel (ChanNum) able to take a
// broadcast, with nobody talking. Movement in front of it (movement) raises a motion alarm
// while its alarm is switched on and within the arming time of its alarm configuration
// (frmIotAlarmCfg), with a plain picture of that moment.
//
// PtzControl (Cmd, Speed) turns its lens, printed as "camera <device name> PtzControl <args>".
// PTZ presets (TransUrl frmIotPresetControl) are kept by number: Type 0 lists them as
// Data.PresetList, 1 adds or replaces preset Data.No, 2 goes to it (a move, printed with its
// number and title; one never set answers Header.Code 1), 3 removes it.
// Its memory card records as the recording settings (frmIotRecordCfg) say from the moment the
// camera came on line: RecordMode 1 all day, 3 daily within RecordSched [start h, m, end h, m],
// 2 (on alarms only) a clip of each motion alarm it raises, from 5 s before it (its buffer) to
// 30 s after, any other value not at all. QueryRecordPrepare (StartTime, StopTime) gives the FileTotalCount of recorded spans
// in that range, QueryRecordTimeList (BeginTime, EndTime, Type) the spans as TimeList [{BeginTime,
// EndTime, Type 0, or 3 for a motion alarm clip}] in Unix seconds, cut to the range, and
// QueryRecordByMonth (QueryYear, QueryMonth) the days with recordings as QueryResult, bit 0 for
// day 1.
package com.aliyun.iot.aep.sdk.apiclient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class CloudCamera {

    /** Keys that address or mark a call rather than carry a setting. */
    private static final Set<String> CONTROL_KEYS = new HashSet<>(Arrays.asList(
            "Method", "Type", "Dev", "Ch", "Channel", "Mode", "Opt", "TransType", "TransUrl",
            "PayloadType", "PayloadLen", "Payload", "AlarmType", "LinkType"));
    /** Networks that exist around the cameras and the phone. */
    private static final Set<String> NETWORKS = new LinkedHashSet<>();
    /** Header.Code of its answer about a preset it does not know. */
    private static final int NO_PRESET = 1;
    /** Size of its memory card, in MB. */
    private static final int CARD_MB = 61056;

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
    /** Clips recorded on motion alarms (ms), while it records on alarms only. */
    private final List<long[]> alarmClips = new ArrayList<>();
    /** The settings as they left the factory, taken before the first call. */
    private Map<String, JSONObject> factory;
    /** Version and build date of a firmware taken and not yet running. */
    private JSONObject upgrade;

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
        // Its detection area of person detection is the whole picture.
        settings.put("DetectArea/0/9", new JSONObject(Collections.singletonMap("PersonDetect",
                Collections.singletonMap("Area", "[{\"X\":0,\"Y\":0,\"W\":1,\"H\":1}]"))));
        // Its alarm sounds, Ids 1 to 8 without gaps; Id 8 is its custom sound (SetCustomAudio).
        settings.put("AudioAlarmConfig/1", new JSONObject(Collections.singletonMap("ResList",
                "[{\"Id\":1,\"Name\":\"Alarm\"},{\"Id\":2,\"Name\":\"Siren\"},{\"Id\":3,\"Name\":\"Doorbell\"},"
                        + "{\"Id\":4,\"Name\":\"Dog barking\"},{\"Id\":5,\"Name\":\"Whistle\"},{\"Id\":6,\"Name\":\"Welcome\"},"
                        + "{\"Id\":7,\"Name\":\"Warning\"},{\"Id\":8,\"Name\":\"Custom\"}]")));
        // Its picture's brightness, hue, contrast and saturation are each at the middle (50).
        Map<String, Object> effect = new HashMap<>();
        for (String name : new String[]{"Brigthness", "Hue", "Contrast", "Saturation"}) {
            effect.put(name, 50);
        }
        settings.put("VideoEffect/0", new JSONObject(effect));
        // Its memory card is its one disk (number 0), working (HdStatus 6).
        Map<String, Object> disk = new HashMap<>();
        disk.put("HDNo", 0);
        disk.put("DiskId", 0);
        disk.put("DiskType", 0);
        disk.put("HdStatus", 6);
        disk.put("Capacity", CARD_MB);
        disk.put("FreeSpace", CARD_MB);
        settings.put("TransControlv2/frmGetHDInfo/1/1", new JSONObject(Collections.singletonMap("HDInfoList",
                Collections.singletonList(disk))));
        // Its alarm pushes all day (AlarmMode 0; 1 keeps to AlarmTime [[start h, m, end h, m]]).
        Map<String, Object> push = new HashMap<>();
        push.put("Enable", 1);
        push.put("AlarmMode", 0);
        push.put("AlarmTime", Collections.singletonList(Arrays.asList(0, 0, 23, 59)));
        Map<String, Object> alarm = new HashMap<>();
        alarm.put("Enable", 1);
        alarm.put("PushCfg", push);
        settings.put("TransControlv2/frmIotAlarmCfg/1/1", new JSONObject(alarm));
        // What person detection sets off: no sound (sound 1 chosen), no alarm output; armed all
        // day (AlarmTime [[start h, m, end h, m]]).
        Map<String, Object> link = new HashMap<>();
        link.put("EnableAudio", 0);
        link.put("AudioNo", 1);
        link.put("AlarmOut", 0);
        link.put("HandleType", 0);
        link.put("DetectLinkType", 14);
        link.put("AlarmTimeType", 1);
        link.put("AlarmTime", Collections.singletonList(Arrays.asList(0, 0, 23, 59)));
        settings.put("TransControlv2/frmDetectLinkPara/1/1", new JSONObject(link));
        // Person detection is off.
        settings.put("TransControlv2/frmVideoPersonPara/1/1", new JSONObject(Collections.singletonMap("Enable", 0)));
        if (Arrays.asList("a1pyfAoOlaY", "a14DlpdtDGF").contains(productKey)) {
            // An IPC or NVR (by product key) detects motion, covering and persons.
            Map<String, Object> smart = new HashMap<>();
            smart.put("MotionDetect", 1);
            smart.put("VideoHide", 1);
            smart.put("PersonDetect", 1);
            settings.put("DevConfigAbility/0", new JSONObject(smart));
            report("SmartAbilityList", new JSONArray().put("DetectPerson"));
            // Each smart alarm (AlarmType 1 motion ... 9 person) is off, of medium sensitivity,
            // for persons, and sets off nothing: its sound, light and other linkage (AlarmLinkCfg)
            // are armed on no day of the week (AlarmTime, a list per day).
            List<List<Integer>> week = new ArrayList<>();
            for (int day = 0; day < 7; day++) {
                week.add(new ArrayList<Integer>());
            }
            for (int type = 1; type <= 9; type++) {
                Map<String, Object> common = new HashMap<>();
                common.put("Enable", 0);
                common.put("Sensitivity", 2);
                common.put("RectOnVideo", 0);
                common.put("TargetType", "[1,0]");
                common.put("StayTime", 10);
                common.put("AbsentTime", 60);
                common.put("MinPresentNumber", 1);
                common.put("ParkingTime", 60);
                common.put("MinSize", 32);
                settings.put("AlarmCfg/0/" + type, new JSONObject(Collections.singletonMap("CommonCfg", common)));
                Map<String, Object> links = new HashMap<>();
                for (String part : new String[]{"AudioCfg", "LightCfg", "LinkageCfg"}) {
                    links.put(part, Collections.singletonMap("AlarmTime", week));
                }
                settings.put("AlarmLinkCfg/0/" + type, new JSONObject(links));
            }
            // Each alarm's detection area (person detection's above) is the whole picture, under
            // the alarm's own name: motion's grid of 22 rows of 18 cells all watched, covering's
            // [x, y, w, h], line crossing's one line across the middle, the others' one area of
            // four points (up to six; wrong-way's detect line is its first edge).
            String[] areaNames = {"MotionDetect", "VideoHide", "RegionalInvasion", "TraverseDetect",
                    "PersonStaying", "PersonAbsent", "ParkingViolation", "VehicleRetrograde"};
            for (int type = 1; type <= 8; type++) {
                Map<String, Object> area = new HashMap<>();
                if (type == 4) {
                    area.put("SupportLineNum", 1);
                    area.put("DetectLine", "[{\"LineId\":1,\"Point\":[[0,0.5],[1,0.5]],\"PointA\":[0.5,0.4],\"PointB\":[0.5,0.6]}]");
                } else if (type > 2) {
                    area.put("SupportRegionNum", 1);
                    area.put("SupportPointNum", 6);
                    area.put("DetectArea", "[{\"AreaId\":1,\"Point\":[[0,0],[1,0],[1,1],[0,1]]"
                            + (type == 8 ? ",\"DetectLine\":1}]" : "}]"));
                }
                Object whole = type == 1 ? new JSONArray(Collections.nCopies(22, Collections.nCopies(18, 1))).toString()
                        : type == 2 ? "[0,0,1,1]" : area;
                settings.put("DetectArea/0/" + type, new JSONObject(Collections.singletonMap(areaNames[type - 1], whole)));
            }
        }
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

    /** The events the camera raises, by the names the cloud pushes them under. */
    public List<String> getEvents() {
        return Arrays.asList("Motion detection", "Person detection");
    }

    /**
     * The QR code its own monitor shows for recovering its password: its serial number (sn) and a
     * new temporary password (temp_password, Base64) that the app shows itself (model 1); once
     * bound, its owner's e-mail (email, Base64) or phone instead, for the app to have the password
     * sent there (model 2).
     */
    public String passwordRecoveryCode() {
        String password = String.format(Locale.US, "%06d", new SecureRandom().nextInt(1000000));
        String owner = InMemoryCloud.getInstance().ownerOf(deviceName);
        try {
            JSONObject code = new JSONObject().put("sn", deviceName).put("model", owner == null ? 1 : 2)
                    .put("temp_password", Base64.getEncoder().encodeToString(password.getBytes("UTF-8")));
            if (owner != null && owner.contains("@")) {
                code.put("email", Base64.getEncoder().encodeToString(owner.getBytes("UTF-8")));
            } else if (owner != null) {
                code.put("phone", owner);
            }
            return code.toString();
        } catch (JSONException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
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
        networkAround(ssid);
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
        if (factory == null) {
            factory = copy(settings);
        }
        JSONObject own = ownService(identifier, args);
        if (own != null) {
            return own.put("ResultCode", 0);
        }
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
            if ("frmIotRecordCfg".equals(args.optString("TransUrl"))) {
                card(key);
            }
            if ("frmHDFormat".equals(args.optString("TransUrl")) && payload.optJSONObject("Data") != null) {
                format(payload.getJSONObject("Data").optJSONArray("FormatList"));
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
        String key = identifier + "/" + args.optInt("Channel", args.optInt("Ch"))
                + (args.has("AlarmType") ? "/" + args.optInt("AlarmType") : "");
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

    /**
     * Lists, adds or replaces, goes to or removes a preset; the reply's Header.Code is 0, or
     * NO_PRESET for going to a preset never set.
     */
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
        } else if (type == 2 && presets.containsKey(no)) {
            // Going to a preset is a move.
            System.out.println("camera " + deviceName + " PtzControl "
                    + new JSONObject().put("Preset", no).put("Title", presets.get(no).optString("Title")));
        } else if (type == 2) {
            reply.put("Header", new JSONObject().put("Code", NO_PRESET));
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
                if (!recordedSpans(start, day.getTimeInMillis()).isEmpty() || !alarmSpans(start, day.getTimeInMillis()).isEmpty()) {
                    bits |= 1 << i;
                }
            }
            reply.put("QueryResult", bits);
        } else if ("QueryRecordPrepare".equals(identifier)) {
            reply.put("FileTotalCount", recordedSpans(args.getLong("StartTime") * 1000, args.getLong("StopTime") * 1000).size()
                    + alarmSpans(args.getLong("StartTime") * 1000, args.getLong("StopTime") * 1000).size());
            reply.put("NeedSlice", 0);
        } else {
            int type = args.optInt("Type", 99);
            JSONArray list = new JSONArray();
            if (type == 99 || type == 0) {
                for (long[] span : recordedSpans(args.getLong("BeginTime") * 1000, args.getLong("EndTime") * 1000)) {
                    list.put(new JSONObject().put("BeginTime", span[0] / 1000).put("EndTime", span[1] / 1000).put("Type", 0));
                }
            }
            if (type == 99 || type == 3) {
                for (long[] span : alarmSpans(args.getLong("BeginTime") * 1000, args.getLong("EndTime") * 1000)) {
                    list.put(new JSONObject().put("BeginTime", span[0] / 1000).put("EndTime", span[1] / 1000).put("Type", 3));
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

    /** The alarm clips (ms) recorded so far within [from, to), cut to that range. */
    private List<long[]> alarmSpans(long from, long to) {
        List<long[]> spans = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (long[] clip : alarmClips) {
            long begin = Math.max(clip[0], from);
            long end = Math.min(Math.min(clip[1], now), to);
            if (begin < end) {
                spans.add(new long[]{begin, end});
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

    /**
     * Movement in front of the camera: the events it raises now, by name, each with the address
     * of its picture of that moment; empty while its alarm is off.
     */
    public synchronized Map<String, String> movement() {
        Map<String, String> raised = new HashMap<>();
        if (!Integer.valueOf(1).equals(properties.get("AlarmSwitch")) || !isOnline() || !armed()) {
            return raised;
        }
        raised.put("Motion detection", picture(System.currentTimeMillis() + clockOffset));
        if (settings.get(RECORD_CFG).optInt("RecordMode") == 2) {
            alarmClips.add(new long[]{System.currentTimeMillis() - 5000, System.currentTimeMillis() + 30000});
        }
        return raised;
    }

    /** Whether the camera's clock is within the arming time of its alarm pushes. */
    private boolean armed() {
        JSONObject push = settings.get("TransControlv2/frmIotAlarmCfg/1/1").optJSONObject("PushCfg");
        JSONArray times = push == null ? null : push.optJSONArray("AlarmTime");
        if (push == null || push.optInt("AlarmMode") != 1 || times == null || times.optJSONArray(0) == null) {
            return true;
        }
        JSONArray period = times.optJSONArray(0);
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis() + clockOffset);
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return minute >= period.optInt(0) * 60 + period.optInt(1) && minute <= period.optInt(2) * 60 + period.optInt(3);
    }

    /** A plain picture showing the camera's name and the time, as a file; returns its URL. */
    private String picture(long time) {
        BufferedImage image = new BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.GRAY);
        g.fillRect(0, 0, 640, 360);
        g.setColor(Color.WHITE);
        g.drawString(deviceName + " " + clockFormat.format(new Date(time)), 16, 32);
        g.dispose();
        try {
            File file = File.createTempFile("alarm-" + deviceName + "-", ".png");
            file.deleteOnExit();
            javax.imageio.ImageIO.write(image, "png", file);
            return file.toURI().toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A network now exists around the cameras (one joined it, or the phone did). */
    public static void networkAround(String ssid) {
        synchronized (NETWORKS) {
            if (ssid != null && !ssid.isEmpty()) {
                NETWORKS.add(ssid);
            }
        }
    }

    /** The reply of a service the camera runs itself rather than keeping its settings, or null. */
    private JSONObject ownService(String identifier, JSONObject args) throws JSONException {
        switch (identifier) {
            case "RestoreDefault":
                settings.clear();
                settings.putAll(copy(factory));
                clockOffset = 0;
                return new JSONObject();
            case "WifiScan": {
                JSONArray list = new JSONArray();
                synchronized (NETWORKS) {
                    for (String network : NETWORKS) {
                        list.put(new JSONObject().put("Ssid", network).put("AuthType", 4).put("Signal", 80));
                    }
                }
                JSONObject work = new JSONObject().put("StaStatus", 1).put("Ssid", ssid).put("Signal", 80).put("AuthType", 4);
                return new JSONObject().put("WorkMode", 1).put("WifiScanList", list).put("WorkInfo", work);
            }
            case "WifiChange":
                joinWifi(args.getString("Ssid"), args.optString("Psk"));
                return new JSONObject();
            case "SetCustomAudio": {
                JSONObject audio = settings.get("AudioAlarmConfig/1");
                JSONArray sounds = new JSONArray(audio.getString("ResList"));
                JSONArray kept = new JSONArray();
                for (int i = 0; i < sounds.length(); i++) {
                    if (sounds.getJSONObject(i).getInt("Id") != 8) {
                        kept.put(sounds.getJSONObject(i));
                    }
                }
                audio.put("ResList", kept.put(new JSONObject().put("Id", 8).put("Name", args.optString("Name", "Custom"))).toString());
                return new JSONObject();
            }
            case "ChIsBroadcastTalk": {
                // Each of its channels takes a broadcast (Support, a flag per channel, as text);
                // nobody talks through it (TalkMode 0).
                JSONArray support = new JSONArray();
                for (int channel = 0; channel < ((Number) properties.get("ChanNum")).intValue(); channel++) {
                    support.put(1);
                }
                return new JSONObject().put("Support", support.toString()).put("TalkMode", 0);
            }
            case "UpgradeFirmware":
                upgrade = new JSONObject().put("Version", args.getString("Version")).put("BuildDate", args.optString("BuildDate"));
                return new JSONObject();
            case "GetUpgradeProgress":
                if (upgrade == null) {
                    return new JSONObject().put("Status", 0).put("Progress", 0);
                }
                report("DevVersion", upgrade.getString("Version"));
                report("BuildDate", upgrade.getString("BuildDate"));
                upgrade = null;
                return new JSONObject().put("Status", 2).put("Progress", 100);
            default:
                return null;
        }
    }

    /** Formats the disks listed: each is empty again, and its format progress is done. */
    private void format(JSONArray disks) throws JSONException {
        JSONArray progress = new JSONArray();
        JSONArray list = settings.get("TransControlv2/frmGetHDInfo/1/1").getJSONArray("HDInfoList");
        for (int i = 0; disks != null && i < disks.length(); i++) {
            // A disk is named by its number, or as {DiskId, DiskType}.
            int number = disks.get(i) instanceof JSONObject ? disks.getJSONObject(i).optInt("DiskId") : disks.getInt(i);
            for (int j = 0; j < list.length(); j++) {
                if (list.getJSONObject(j).getInt("HDNo") == number) {
                    list.getJSONObject(j).put("FreeSpace", list.getJSONObject(j).getInt("Capacity"));
                }
            }
            progress.put(new JSONObject().put("DiskNo", number).put("DiskProgress", 100));
        }
        // Its disks are device 1, channel 1, whatever the command named.
        settings.put("TransControlv2/frmGetHDFormatProgress/1/1",
                new JSONObject().put("ProgressList", progress).put("CurFormatDiskProgress", 100));
    }

    /** Puts the memory card's size, free space and the days that fit into the record settings. */
    private void card(String key) throws JSONException {
        JSONObject record = settings.get(key);
        if (record == null) {
            record = new JSONObject();
            settings.put(key, record);
        }
        JSONObject encode = settings.get("ChannelEncodeConfig/1");
        // MB written a day at the stream's bit rate (Kbps).
        long perDay = Math.max(1, encode.optLong("Bitrate", 2048) * 86400 / 8 / 1024);
        record.put("SDTotalSpace", CARD_MB);
        record.put("SDFreeSpace", CARD_MB);
        record.put("SDRecordableDays", CARD_MB / perDay);
    }

    private static Map<String, JSONObject> copy(Map<String, JSONObject> from) throws JSONException {
        Map<String, JSONObject> to = new HashMap<>();
        for (Map.Entry<String, JSONObject> entry : from.entrySet()) {
            to.put(entry.getKey(), new JSONObject(entry.getValue().toString()));
        }
        return to;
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
