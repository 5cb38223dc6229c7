// Stand-in for the I8H LAN camera SDK (com.i8hsdk.I8H.I8HAPI, native in the real app). It is an
// in-process "LAN": each host the app logs in to is its own camera (made at the first login there,
// the loopback one from the start), with its own serial number, accounts and settings; no socket is
// opened. Settings sent with Type 1 are kept per camera, URL and channel and given back on reads
// (before any write, the camera's factory state). The camera at the hotspot address is a Wi-Fi
// camera. Each camera keeps PTZ presets by number and records, as its recording settings say, from
// the moment it was made; it sends no picture or sound.
package com.i8hsdk.I8H;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

public class I8HAPI {

    // Error codes the stand-in reports through GetLastError.
    public static final int ERR_NOT_INIT = 1;
    public static final int ERR_PASSWORD = 2;
    public static final int ERR_HANDLE = 3;
    public static final int ERR_PARAM = 4;
    public static final int ERR_BUFFER = 5;
    public static final int ERR_NO_DATA = 6;

    static final int CHANNELS = 1;
    // A Wi-Fi camera's own address on its hotspot.
    static final String HOTSPOT_HOST = "192.168.10.1";
    // PTZ commands the camera knows besides the moves: preset set, clear and go to.
    static final int PTZ_SET_PRESET = 8;
    static final int PTZ_CLEAR_PRESET = 9;
    static final int PTZ_GOTO_PRESET = 39;
    static final int MAX_PRESET = 255;

    /** One camera of the "LAN". */
    static final class Camera {
        final String host;
        final String serial;
        final boolean wifi;
        // When it was made (this machine's clock); it records from then on.
        final long made = System.currentTimeMillis();
        final Map<String, String> accounts = new HashMap<>();
        final Map<String, JSONObject> settings = new HashMap<>();
        // Preset numbers kept per channel.
        final Map<Integer, Set<Integer>> presets = new HashMap<>();
        // How far the camera's clock is set from this machine's, in milliseconds.
        long clockOffset;

        Camera(String host, String serial) {
            this.host = host;
            this.serial = serial;
            this.wifi = HOTSPOT_HOST.equals(host);
            // The factory account.
            accounts.put("admin", "123456");
        }
    }

    private static final Object LOCK = new Object();
    private static final Map<String, Camera> cameras = new LinkedHashMap<>();
    private static final Map<Long, Camera> sessions = new HashMap<>();
    private static final Set<Long> streams = new HashSet<>();
    // Open downloads: handle -> progress in percent.
    private static final Map<Long, Integer> downloads = new HashMap<>();
    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static volatile int lastError;
    private static volatile boolean initialized;
    private static volatile boolean discovering;

    // The cameras' factory state and fixed abilities: what a read of a URL (of a stream, for the
    // encode URLs) gives before anything is written there.
    private static final Map<String, JSONObject> factory = new HashMap<>();

    static {
        // The camera on this machine's own address is there from the start.
        camera(InetAddress.getLoopbackAddress().getHostAddress());
        try {
            factory.put("frmGetFactoryInfo", new JSONObject().put("HwVersion", "V1.0").put("BuildDate", "20240101"));
            for (int stream = 0; stream <= 1; stream++) {
                factory.put("frmVideoCompressAbility/" + stream, new JSONObject()
                        .put("BaudRate", pairs("Main Stream", 0, "Aux Stream", 1))
                        .put("Resolution", stream == 0 ? pairs("1920*1080", 0, "1280*720", 1) : pairs("640*360", 2, "352*288", 3))
                        .put("FrameRate", pairs("25", 25, "20", 20, "15", 15, "10", 10))
                        .put("BitrateType", pairs("CBR", 0, "VBR", 1))
                        .put("Bitrate", stream == 0 ? pairs("4096Kbps", 4096, "2048Kbps", 2048, "1024Kbps", 1024)
                                : pairs("1024Kbps", 1024, "512Kbps", 512, "256Kbps", 256))
                        .put("VideoEncType", pairs("H.264", 0, "H.265", 1)));
                factory.put("frmVideoIPCSetPara/" + stream, new JSONObject().put("AbilityType", stream).put("StreamType", 1)
                        .put("Resolution", stream == 0 ? 0 : 2).put("BitrateType", 0).put("VideoBitrate", stream == 0 ? 2048 : 512)
                        .put("VideoEncType", 1).put("VideoFrameRate", stream == 0 ? 25 : 15).put("PicQuality", 3)
                        .put("IFrameInterval", 50).put("VideoH264Profile", 2));
            }
            factory.put("frmImageCapability", new JSONObject().put("SupportTWDR", 0)
                    .put("SupportLights", new JSONArray().put("Ir").put("White").put("Ir_White")));
            factory.put("frmVideoParaEx", new JSONObject().put("MinorMode", 0).put("LightType", "Ir").put("IcrLightMode", 0)
                    .put("IcrLightAue", 50).put("LightOnTime", 18 * 3600).put("LightOffTime", 6 * 3600)
                    .put("DayNightMode", new JSONObject().put("DayNightMode", 0).put("Delay", 5)
                            .put("DayStart", 6 * 3600).put("DayEnd", 18 * 3600).put("DayToNightThreshold", 20)
                            .put("NightToDayThreshold", 60)));
            JSONArray week = new JSONArray();
            for (int day = 0; day < 7; day++) {
                week.put(new JSONArray().put(0).put(0).put(23).put(59));
            }
            factory.put("frmVideoPlanPara", new JSONObject().put("RecordMode", 2).put("RecordTime", 60)
                    .put("PreRecordTime", 5).put("RecordSched", week));
            factory.put("frmGetHDInfo", new JSONObject().put("HDInfoList", new JSONArray().put(new JSONObject()
                    .put("HDNo", 1).put("DiskId", 1).put("HDType", 0).put("DiskStauts", 0).put("Capacity", 30436)
                    .put("FreeSpace", 12288))));
            // Only a Wi-Fi camera has these: its SD card and recording settings.
            factory.put("frmIotRecordCfg", new JSONObject().put("SDStatus", 0).put("SDTotalSpace", 30436)
                    .put("SDFreeSpace", 12288).put("SDRecordableDays", 7).put("RecordMode", 1)
                    .put("RecordSched", new JSONArray().put(0).put(0).put(23).put(59)));
            factory.put("frmNetNtpPara", new JSONObject().put("EnableNTP", 0).put("NTPServer", "pool.ntp.org")
                    .put("TimeInterval", 24).put("TimeOffsetHour", 0).put("TimeOffsetMinute", 0));
            factory.put("frmDstPara", new JSONObject().put("Enable", 0).put("Offset", 3600).put("Type", 0)
                    .put("StartDay", new JSONObject().put("MonthWeekDay", "030100").put("Time", "020000"))
                    .put("StopDay", new JSONObject().put("MonthWeekDay", "100100").put("Time", "030000")));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An ability list: [label, value] pairs. */
    private static JSONArray pairs(Object... labelValue) {
        JSONArray array = new JSONArray();
        for (int i = 0; i + 1 < labelValue.length; i += 2) {
            array.put(new JSONArray().put(labelValue[i]).put(labelValue[i + 1]));
        }
        return array;
    }

    private static JSONObject factoryState(Camera camera, String url, JSONObject data) throws JSONException {
        if ("frmIotRecordCfg".equals(url) && !camera.wifi) {
            return null;
        }
        JSONObject state = data != null && data.has("AbilityType") ? factory.get(url + "/" + data.opt("AbilityType")) : null;
        if (state == null) {
            state = factory.get(url);
        }
        return state == null ? null : new JSONObject(state.toString());
    }

    /** The camera at host, made with the next serial number when nothing was there yet. */
    private static Camera camera(String host) {
        synchronized (LOCK) {
            Camera camera = cameras.get(host);
            if (camera == null) {
                camera = new Camera(host, String.format(Locale.US, "I8HSIM%09d", cameras.size() + 1));
                cameras.put(host, camera);
            }
            return camera;
        }
    }

    /** The first camera's serial number (the one on loopback), also reported by the P2P SDK stand-in's LAN search. */
    public static String deviceSerialNo() {
        synchronized (LOCK) {
            return cameras.values().iterator().next().serial;
        }
    }

    public static int Initv2(String json) {
        initialized = true;
        return 1;
    }

    public static void SetExceptionCB(Object callback) {
    }

    public static int GetLastError() {
        return lastError;
    }

    private static int fail(int code) {
        lastError = code;
        return 0;
    }

    public static long Loginv2(String ip, int port, int rtspPort, String userName, String password, byte[] result) {
        if (!initialized) {
            return fail(ERR_NOT_INIT);
        }
        synchronized (LOCK) {
            Camera camera = camera(ip);
            String stored = camera.accounts.get(userName);
            if (stored == null || !stored.equals(password == null ? "" : password)) {
                return fail(ERR_PASSWORD);
            }
            try {
                JSONObject info = new JSONObject();
                info.put("SerialNo", camera.serial);
                info.put("ChanNum", CHANNELS);
                info.put("StartChan", 0);
                info.put("AlarmInNum", 0);
                info.put("AlarmOutNum", 0);
                info.put("DVRType", 3);
                info.put("Xhr", camera.wifi);
                if (!write(info.toString(), result, null)) {
                    return 0;
                }
            } catch (Exception e) {
                return fail(ERR_PARAM);
            }
            long handle = nextHandle.getAndIncrement();
            sessions.put(handle, camera);
            return handle;
        }
    }

    public static int Logout(long handle) {
        synchronized (LOCK) {
            return sessions.remove(handle) != null ? 1 : fail(ERR_HANDLE);
        }
    }

    private static boolean loggedIn(long handle) {
        synchronized (LOCK) {
            return sessions.containsKey(handle);
        }
    }

    /** The camera's kept setting of url on any device and channel, else its factory state. */
    private static JSONObject setting(Camera camera, String url) throws JSONException {
        for (Map.Entry<String, JSONObject> entry : camera.settings.entrySet()) {
            if (entry.getKey().startsWith(url + "/")) {
                return entry.getValue();
            }
        }
        return factoryState(camera, url, null);
    }

    private static boolean write(String reply, byte[] out, int[] outLen) {
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        if (out == null || bytes.length > out.length) {
            lastError = ERR_BUFFER;
            return false;
        }
        System.arraycopy(bytes, 0, out, 0, bytes.length);
        // Callers cut the reply at its last '}', so nothing of an earlier reply may stay behind.
        Arrays.fill(out, bytes.length, out.length, (byte) 0);
        if (outLen != null && outLen.length > 0) {
            outLen[0] = bytes.length;
        }
        return true;
    }

    /**
     * Request: {"Type":0 read / 1 write / other action,"Dev":..,"Ch":..,"Data":{..}}.
     * Reply: {"Result":0,"Data":{..}} holding what was last written for this URL and channel.
     */
    public static int TranData(long handle, String url, byte[] in, byte[] out, int[] outLen) {
        final Camera camera;
        synchronized (LOCK) {
            camera = sessions.get(handle);
        }
        if (camera == null) {
            return fail(ERR_HANDLE);
        }
        try {
            JSONObject request = new JSONObject(new String(in, StandardCharsets.UTF_8).trim());
            int type = request.optInt("Type", 0);
            JSONObject data = request.optJSONObject("Data");
            JSONObject reply = new JSONObject();
            reply.put("Result", 0);
            if ("frmUserRights_V2".equals(url) && type == 1 && data != null && data.has("UserName")) {
                synchronized (LOCK) {
                    if (data.has("Password")) {
                        camera.accounts.put(data.getString("UserName"), data.getString("Password"));
                    }
                }
            }
            // Settings kept per stream (encode parameters) carry the stream as Data.AbilityType.
            String key = url + "/" + request.optInt("Dev", 0) + "/" + request.optInt("Ch", request.optInt("Channel", 0))
                    + (data != null && data.has("AbilityType") ? "/" + data.opt("AbilityType") : "");
            synchronized (LOCK) {
                JSONObject stored = camera.settings.get(key);
                if (stored == null) {
                    stored = factoryState(camera, url, data);
                }
                if (type == 1 && ("frmSysConfigRestore".equals(url) || "frmParaSysRestore".equals(url))) {
                    // Back to the factory state.
                    camera.settings.clear();
                    camera.presets.clear();
                    camera.clockOffset = 0;
                } else if (type == 1 && "frmHDFormat".equals(url) && data != null) {
                    // A formatted disk is empty again.
                    String disksKey = "frmGetHDInfo/" + request.optInt("Dev", 0) + "/" + request.optInt("Ch", 0);
                    JSONObject disks = camera.settings.containsKey(disksKey) ? camera.settings.get(disksKey) : factoryState(camera, "frmGetHDInfo", null);
                    JSONArray list = disks.getJSONArray("HDInfoList");
                    JSONArray formats = data.optJSONArray("FormatList");
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject disk = list.getJSONObject(i);
                        for (int j = 0; formats != null && j < formats.length(); j++) {
                            if (formats.optInt(j) == disk.optInt("HDNo")) {
                                disk.put("FreeSpace", disk.optInt("Capacity"));
                            }
                        }
                    }
                    camera.settings.put(disksKey, disks);
                } else if ("frmDeviceTimeCtrl".equals(url)) {
                    // The camera's clock runs on from the time last set.
                    Calendar clock = Calendar.getInstance();
                    JSONArray time = data == null ? null : data.optJSONArray("Time");
                    if (type == 1 && time != null && time.length() >= 6) {
                        clock.set(time.getInt(0), time.getInt(1) - 1, time.getInt(2), time.getInt(3), time.getInt(4), time.getInt(5));
                        camera.clockOffset = clock.getTimeInMillis() - System.currentTimeMillis();
                    }
                    clock.setTimeInMillis(System.currentTimeMillis() + camera.clockOffset);
                    reply.put("Data", new JSONObject().put("Time", new JSONArray().put(clock.get(Calendar.YEAR))
                            .put(clock.get(Calendar.MONTH) + 1).put(clock.get(Calendar.DAY_OF_MONTH))
                            .put(clock.get(Calendar.HOUR_OF_DAY)).put(clock.get(Calendar.MINUTE))
                            .put(clock.get(Calendar.SECOND))));
                } else if (type == 1) {
                    if (stored == null) {
                        stored = new JSONObject();
                    }
                    camera.settings.put(key, stored);
                    if (data != null) {
                        Iterator<String> keys = data.keys();
                        while (keys.hasNext()) {
                            String k = keys.next();
                            stored.put(k, data.get(k));
                        }
                    }
                } else if ("frmUserRights_V2".equals(url) && data != null && camera.accounts.containsKey(data.optString("UserName"))) {
                    // Every account of the stand-in camera holds all rights on every channel.
                    JSONArray channels = new JSONArray();
                    for (int ch = 1; ch <= CHANNELS; ch++) {
                        channels.put(ch);
                    }
                    JSONObject rights = new JSONObject();
                    rights.put("UserName", data.optString("UserName"));
                    rights.put("Preview", channels);
                    rights.put("Playback", channels);
                    rights.put("PTZ", channels);
                    rights.put("Intercom", 1);
                    rights.put("Reset", 1);
                    reply.put("Data", rights);
                } else if ("frmVideoRecordsQuery".equals(url)) {
                    // The camera lists its recordings through FindFilev2 only.
                    JSONObject result = new JSONObject();
                    result.put("SearchResults", new JSONArray());
                    reply.put("Data", result);
                } else {
                    reply.put("Data", stored == null ? new JSONObject() : new JSONObject(stored.toString()));
                }
            }
            return write(reply.toString(), out, outLen) ? 1 : 0;
        } catch (Exception e) {
            return fail(ERR_PARAM);
        }
    }

    public static int TranDatav3(long handle, String url, byte[] in, byte[] out, int[] outLen) {
        return TranData(handle, url, in, out, outLen);
    }

    private static Camera session(long handle) {
        synchronized (LOCK) {
            Camera camera = sessions.get(handle);
            if (camera == null) {
                fail(ERR_HANDLE);
            }
            return camera;
        }
    }

    private static final long HOUR = 3600 * 1000L;

    /**
     * The camera's recordings between from and to (instants on its clock, in ms) as [start, stop]
     * pairs, one file per clock hour at most. It has recorded since it was made: all the time with
     * RecordMode 2 (a Wi-Fi camera's 1), within the day's RecordSched span ([h, m, h, m], per
     * weekday from Sunday in a recording plan) with RecordMode 4 (3); off or on alarm (no alarm
     * happens) gives none.
     */
    private static List<long[]> recordings(Camera camera, long from, long to) throws JSONException {
        List<long[]> files = new ArrayList<>();
        JSONObject plan;
        synchronized (LOCK) {
            plan = setting(camera, camera.wifi ? "frmIotRecordCfg" : "frmVideoPlanPara");
        }
        // The plan's modes run off, all day, alarm, scheduled from 1, the Wi-Fi camera's from 0.
        int mode = plan == null ? 0 : plan.optInt("RecordMode", 0) + (camera.wifi ? 1 : 0);
        if (mode != 2 && mode != 4) {
            return files;
        }
        long begin = Math.max(from, camera.made + camera.clockOffset);
        long end = Math.min(to, System.currentTimeMillis() + camera.clockOffset);
        for (long t = begin; t < end; ) {
            long stop = Math.min(end, (t / HOUR + 1) * HOUR);
            long start = t;
            if (mode == 4) {
                Calendar day = Calendar.getInstance();
                day.setTimeInMillis(t);
                JSONArray sched = plan.optJSONArray("RecordSched");
                if (sched != null && sched.optJSONArray(0) != null) {
                    sched = sched.optJSONArray(day.get(Calendar.DAY_OF_WEEK) - 1);
                }
                day.set(Calendar.SECOND, 0);
                day.set(Calendar.MILLISECOND, 0);
                day.set(Calendar.HOUR_OF_DAY, sched == null ? 0 : sched.optInt(0));
                day.set(Calendar.MINUTE, sched == null ? 0 : sched.optInt(1));
                start = Math.max(start, day.getTimeInMillis());
                day.set(Calendar.HOUR_OF_DAY, sched == null ? 0 : sched.optInt(2));
                day.set(Calendar.MINUTE, sched == null ? 0 : sched.optInt(3));
                stop = Math.min(stop, day.getTimeInMillis() + 59999);
            }
            if (start < stop) {
                files.add(new long[]{start, stop});
            }
            t = Math.min(end, (t / HOUR + 1) * HOUR);
        }
        return files;
    }

    /** {"Year":..,"Month":..,"Day":..,"Hour":..,"Minute":..,"Second":..} as an instant; UTC with "ZoneTime" 0. */
    private static long instant(JSONObject time) {
        Calendar c = time.has("ZoneTime") && time.optInt("ZoneTime") == 0
                ? Calendar.getInstance(TimeZone.getTimeZone("UTC")) : Calendar.getInstance();
        c.clear();
        c.set(time.optInt("Year"), time.optInt("Month") - 1, time.optInt("Day"), time.optInt("Hour"), time.optInt("Minute"), time.optInt("Second"));
        return c.getTimeInMillis();
    }

    private static String utc(long instant) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(instant));
    }

    /**
     * Searches the recordings between the context's StartTime and StopTime; the reply lists each
     * file as {"StartTime","StopTime"} in UTC ("yyyy-MM-dd HH:mm:ss") with its FileType (0, timed).
     */
    public static int FindFilev2(long handle, String context, byte[] out) {
        Camera camera = session(handle);
        if (camera == null) {
            return 0;
        }
        try {
            JSONObject query = new JSONObject(context);
            JSONArray list = new JSONArray();
            for (long[] file : recordings(camera, instant(query.getJSONObject("StartTime")), instant(query.getJSONObject("StopTime")))) {
                list.put(new JSONObject().put("StartTime", utc(file[0])).put("StopTime", utc(file[1])).put("FileType", 0));
            }
            return write(list.toString(), out, null) ? 1 : 0;
        } catch (Exception e) {
            return fail(ERR_PARAM);
        }
    }

    /** Marks the days of the month with recordings as bits of result[0] (bit 0 the 1st). */
    public static int FindFile4Monthly(long handle, int channel, int year, int month, int days, int[] result) {
        Camera camera = session(handle);
        if (camera == null) {
            return 0;
        }
        try {
            result[0] = 0;
            Calendar day = Calendar.getInstance();
            day.clear();
            for (int d = 1; d <= days && d <= 31; d++) {
                day.set(year, month - 1, d, 0, 0, 0);
                if (!recordings(camera, day.getTimeInMillis(), day.getTimeInMillis() + 24 * HOUR).isEmpty()) {
                    result[0] |= 1 << (d - 1);
                }
            }
            return 1;
        } catch (Exception e) {
            return fail(ERR_PARAM);
        }
    }

    public static int FindFile4Monthly(long handle, int channel, int year, int month, int days, byte[] result) {
        int[] bits = new int[1];
        if (FindFile4Monthly(handle, channel, year, month, days, bits) != 1) {
            return 0;
        }
        for (int i = 0; i < Math.min(days, result.length); i++) {
            result[i] = (byte) ((bits[0] >> i) & 1);
        }
        return 1;
    }

    private static long openStream(long handle) {
        if (!loggedIn(handle)) {
            return fail(ERR_HANDLE);
        }
        synchronized (LOCK) {
            long id = nextHandle.getAndIncrement();
            streams.add(id);
            return id;
        }
    }

    private static int closeStream(long id) {
        synchronized (LOCK) {
            return streams.remove(id) ? 1 : fail(ERR_HANDLE);
        }
    }

    private static int streamOp(long id) {
        synchronized (LOCK) {
            return streams.contains(id) ? 1 : fail(ERR_HANDLE);
        }
    }

    /** Opens a live stream; the stand-in sends no frames to the callback. */
    public static long RealPlay(long handle, String ip, String port, String json, Object callback) {
        return openStream(handle);
    }

    public static int ControlRealPlay(long handle, int channel, String context) {
        return loggedIn(handle) || streamOp(handle) == 1 ? 1 : fail(ERR_HANDLE);
    }

    public static int StopRealPlay(long id) {
        return closeStream(id);
    }

    /** Opens a playback; with no recordings no frames are sent. */
    public static long PlayBackByTimev2(long handle, String context, Object callback) {
        return openStream(handle);
    }

    public static int PlayBackControl(long id, int command, String context) {
        return streamOp(id);
    }

    public static int StopPlayBack(long id) {
        return closeStream(id);
    }

    public static long StartVoiceCom(long handle, int channel, int audioType, Object callback) {
        return openStream(handle);
    }

    /** Takes 16-bit PCM for the camera's speaker on an open talk; the stand-in camera plays nothing. */
    public static int SendVoiceComData(long id, int channel, byte[] pcm, int len) {
        return streamOp(id);
    }

    public static int StopVoiceCom(long id) {
        return closeStream(id);
    }

    /**
     * Moves answer 1. Presets are kept per channel by number (1 to 255, in speed): set keeps one,
     * clear and go to fail for a number never set.
     */
    public static int PTZControl(long handle, int channel, int command, int stop, int speed) {
        Camera camera = session(handle);
        if (camera == null) {
            return 0;
        }
        if (command != PTZ_SET_PRESET && command != PTZ_CLEAR_PRESET && command != PTZ_GOTO_PRESET) {
            return 1;
        }
        if (speed < 1 || speed > MAX_PRESET) {
            return fail(ERR_PARAM);
        }
        synchronized (LOCK) {
            Set<Integer> presets = camera.presets.get(channel);
            if (presets == null) {
                presets = new HashSet<>();
                camera.presets.put(channel, presets);
            }
            if (command == PTZ_SET_PRESET) {
                presets.add(speed);
                return 1;
            }
            if (!presets.contains(speed)) {
                return fail(ERR_NO_DATA);
            }
            if (command == PTZ_CLEAR_PRESET) {
                presets.remove(speed);
            }
            return 1;
        }
    }

    /** The stand-in gives no picture. */
    public static int CaptureJPEGPicture(long handle, int channel, byte[] buffer, int[] length) {
        if (!loggedIn(handle)) {
            return fail(ERR_HANDLE);
        }
        return fail(ERR_NO_DATA);
    }

    /**
     * Downloads the recordings between start and stop (time objects, "ZoneTime" 0 for UTC) into
     * path. With no picture to mux, the file lists the recorded spans it holds; a span without
     * recordings fails.
     */
    public static long DownloadFileByTime(long handle, int channel, String start, String stop, String path) {
        Camera camera = session(handle);
        if (camera == null) {
            return 0;
        }
        try {
            List<long[]> files = recordings(camera, instant(new JSONObject(start)), instant(new JSONObject(stop)));
            if (files.isEmpty()) {
                return fail(ERR_NO_DATA);
            }
            StringBuilder content = new StringBuilder();
            for (long[] file : files) {
                content.append(camera.serial).append(' ').append(channel).append(' ')
                        .append(utc(file[0])).append(" - ").append(utc(file[1])).append('\n');
            }
            try (FileOutputStream out = new FileOutputStream(path)) {
                out.write(content.toString().getBytes(StandardCharsets.UTF_8));
            }
            synchronized (LOCK) {
                long id = nextHandle.getAndIncrement();
                downloads.put(id, 100);
                return id;
            }
        } catch (Exception e) {
            return fail(ERR_PARAM);
        }
    }

    /** The download's progress in percent; the file is written whole when the download starts. */
    public static int GetDownloadPos(long handle) {
        synchronized (LOCK) {
            Integer progress = downloads.get(handle);
            if (progress == null) {
                fail(ERR_HANDLE);
                return -1;
            }
            return progress;
        }
    }

    public static int StopDownloadFile(long handle) {
        synchronized (LOCK) {
            return downloads.remove(handle) != null ? 1 : fail(ERR_HANDLE);
        }
    }

    /** Reports each camera made so far to callback.DiscoveryCB(String, Object) as the LAN search finds it. */
    public static int StartDiscovery(String iface, final Object callback) {
        if (!initialized) {
            return fail(ERR_NOT_INIT);
        }
        discovering = true;
        final List<String> infos = new ArrayList<>();
        try {
            synchronized (LOCK) {
                for (Camera camera : cameras.values()) {
                    // The cameras live in this process; each reports the address it was made at.
                    JSONObject device = new JSONObject();
                    device.put("SerialNo", camera.serial);
                    device.put("Ports", new JSONArray().put(80).put(80).put(554));
                    device.put("NetInfos", new JSONArray().put(new JSONObject().put("LocalIP", camera.host)));
                    device.put("Username", "admin");
                    infos.add(device.toString());
                }
            }
        } catch (Exception e) {
            return fail(ERR_PARAM);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String info : infos) {
                    if (!discovering || callback == null) {
                        return;
                    }
                    try {
                        Method m = callback.getClass().getMethod("DiscoveryCB", String.class, Object.class);
                        m.invoke(callback, info, null);
                    } catch (Exception ignored) {
                    }
                }
            }
        }).start();
        return 1;
    }

    public static int StopDiscovery() {
        discovering = false;
        return 1;
    }

    /** Decodes G.711 (type 1 A-law, type 2 mu-law) to 16-bit samples; outLen[0] is the sample count. */
    public static int G711Decode(int type, byte[] in, int len, short[] out, int[] outLen) {
        if (len > out.length) {
            return fail(ERR_BUFFER);
        }
        for (int i = 0; i < len; i++) {
            out[i] = (short) (type == 1 ? alaw(in[i]) : ulaw(in[i]));
        }
        outLen[0] = len;
        return 1;
    }

    private static int alaw(byte b) {
        int a = (b ^ 0x55) & 0xff;
        int t = (a & 0x0f) << 4;
        int seg = (a & 0x70) >> 4;
        if (seg == 0) {
            t += 8;
        } else {
            t += 0x108;
            t <<= seg - 1;
        }
        return (a & 0x80) != 0 ? t : -t;
    }

    private static int ulaw(byte b) {
        int u = ~b & 0xff;
        int t = ((u & 0x0f) << 3) + 0x84;
        t <<= (u & 0x70) >> 4;
        return (u & 0x80) != 0 ? 0x84 - t : t - 0x84;
    }

    public static int ParseSPS(byte[] data, int length, byte[] out, int[] outLen) {
        return findNal(data, length, out, outLen, false, 7);
    }

    public static int ParsePPS(byte[] data, int length, byte[] out, int[] outLen) {
        return findNal(data, length, out, outLen, false, 8);
    }

    public static int ParseSPS4HEVC(byte[] data, int length, byte[] out, int[] outLen) {
        return findNal(data, length, out, outLen, true, 33);
    }

    public static int ParsePPS4HEVC(byte[] data, int length, byte[] out, int[] outLen) {
        return findNal(data, length, out, outLen, true, 34);
    }

    /** Copies the first Annex-B NAL unit of the given type, with its start code, into out. */
    private static int findNal(byte[] data, int length, byte[] out, int[] outLen, boolean hevc, int wanted) {
        int n = Math.min(length, data.length);
        int i = nextStart(data, 0, n);
        while (i >= 0) {
            int payload = i + (data[i + 2] == 1 ? 3 : 4);
            int next = nextStart(data, payload, n);
            int end = next < 0 ? n : next;
            if (payload < n) {
                int type = hevc ? (data[payload] >> 1) & 0x3f : data[payload] & 0x1f;
                if (type == wanted) {
                    int size = end - i;
                    if (size > out.length) {
                        return fail(ERR_BUFFER);
                    }
                    System.arraycopy(data, i, out, 0, size);
                    outLen[0] = size;
                    return 1;
                }
            }
            i = next;
        }
        return fail(ERR_NO_DATA);
    }

    private static int nextStart(byte[] d, int from, int n) {
        for (int i = from; i + 2 < n; i++) {
            if (d[i] == 0 && d[i + 1] == 0) {
                if (d[i + 2] == 1) {
                    return i;
                }
                if (i + 3 < n && d[i + 2] == 0 && d[i + 3] == 1) {
                    return i;
                }
            }
        }
        return -1;
    }

    private static final Map<Long, FileOutputStream> mp4Files = new HashMap<>();

    /** Opens a recording file; the stand-in writes the stream packets as given, without muxing. */
    public static long CreateMP4File(String path) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            synchronized (LOCK) {
                long handle = nextHandle.getAndIncrement();
                mp4Files.put(handle, out);
                return handle;
            }
        } catch (IOException e) {
            return fail(ERR_PARAM);
        }
    }

    public static int WriteMP4File(long handle, byte[] data, int len) {
        FileOutputStream out;
        synchronized (LOCK) {
            out = mp4Files.get(handle);
        }
        if (out == null) {
            return fail(ERR_HANDLE);
        }
        try {
            out.write(data, 0, len);
            return 1;
        } catch (IOException e) {
            return fail(ERR_PARAM);
        }
    }

    public static int DestroyMP4File(long handle) {
        FileOutputStream out;
        synchronized (LOCK) {
            out = mp4Files.remove(handle);
        }
        if (out == null) {
            return fail(ERR_HANDLE);
        }
        try {
            out.close();
            return 1;
        } catch (IOException e) {
            return fail(ERR_PARAM);
        }
    }

    /** Splits a semi-planar NV21 frame (Y plane, then V/U pairs) into planar I420 and its y, u, v planes. */
    public static int nv21ToI420(byte[] nv21, byte[] i420, int width, int height, byte[] y, byte[] u, byte[] v) {
        int ySize = width * height;
        int uvSize = ySize / 4;
        System.arraycopy(nv21, 0, y, 0, ySize);
        for (int i = 0; i < uvSize; i++) {
            v[i] = nv21[ySize + 2 * i];
            u[i] = nv21[ySize + 2 * i + 1];
        }
        if (i420 != null) {
            System.arraycopy(y, 0, i420, 0, ySize);
            System.arraycopy(u, 0, i420, ySize, uvSize);
            System.arraycopy(v, 0, i420, ySize + uvSize, uvSize);
        }
        return 1;
    }
}
