// Stand-in for the I8H LAN camera SDK (com.i8hsdk.I8H.I8HAPI, native in the real app). It is an
// in-process device: any host the app logs in to maps to the one stand-in camera, no socket is
// opened. Settings sent with Type 1 are kept per URL and channel and given back on reads (before
// any write, the camera's factory state); the camera has no recordings and sends no picture or sound.
package com.i8hsdk.I8H;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class I8HAPI {

    // Error codes the stand-in reports through GetLastError.
    public static final int ERR_NOT_INIT = 1;
    public static final int ERR_PASSWORD = 2;
    public static final int ERR_HANDLE = 3;
    public static final int ERR_PARAM = 4;
    public static final int ERR_BUFFER = 5;
    public static final int ERR_NO_DATA = 6;

    // The stand-in camera's identity and factory account.
    static final String SERIAL_NO = "I8HSIM000000001";
    static final int CHANNELS = 1;

    private static final Object LOCK = new Object();
    private static final Map<String, String> accounts = new HashMap<>();
    private static final Map<String, JSONObject> settings = new HashMap<>();
    private static final Map<Long, String> sessions = new HashMap<>();
    private static final Set<Long> streams = new HashSet<>();
    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static volatile int lastError;
    private static volatile boolean initialized;
    private static volatile boolean discovering;

    // The camera's factory state and fixed abilities: what a read of a URL (of a stream, for the
    // encode URLs) gives before anything is written there.
    private static final Map<String, JSONObject> factory = new HashMap<>();
    // How far the camera's clock is set from this machine's, in milliseconds.
    private static long clockOffset;

    static {
        // The factory password the app logs in with over the camera's hotspot.
        accounts.put("admin", "123456");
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
                    .put("IcrLightAue", 50).put("DayNightMode", new JSONObject().put("DayNightMode", 0).put("Delay", 5)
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
            factory.put("frmNetNtpPara", new JSONObject().put("EnableNTP", 0).put("NTPServer", "pool.ntp.org")
                    .put("TimeInterval", 24).put("TimeOffsetHour", 0).put("TimeOffsetMinute", 0));
            factory.put("frmDstPara", new JSONObject().put("Enable", 0).put("Offset", 3600).put("Type", 0)
                    .put("StartDay", new JSONObject().put("MonthWeekDay", "030100").put("Time", "020000"))
                    .put("StopDay", new JSONObject().put("MonthWeekDay", "100100").put("Time", "030000")));
        } catch (org.json.JSONException e) {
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

    private static JSONObject factoryState(String url, JSONObject data) throws org.json.JSONException {
        JSONObject state = data != null && data.has("AbilityType") ? factory.get(url + "/" + data.opt("AbilityType")) : null;
        if (state == null) {
            state = factory.get(url);
        }
        return state == null ? null : new JSONObject(state.toString());
    }

    /** The stand-in camera's serial number, also reported by the P2P SDK stand-in's LAN search. */
    public static String deviceSerialNo() {
        return SERIAL_NO;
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
            String stored = accounts.get(userName);
            if (stored == null || !stored.equals(password == null ? "" : password)) {
                return fail(ERR_PASSWORD);
            }
            try {
                JSONObject info = new JSONObject();
                info.put("SerialNo", SERIAL_NO);
                info.put("ChanNum", CHANNELS);
                info.put("StartChan", 0);
                info.put("AlarmInNum", 0);
                info.put("AlarmOutNum", 0);
                info.put("DVRType", 3);
                if (!write(info.toString(), result, null)) {
                    return 0;
                }
            } catch (Exception e) {
                return fail(ERR_PARAM);
            }
            long handle = nextHandle.getAndIncrement();
            sessions.put(handle, userName);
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

    private static boolean write(String reply, byte[] out, int[] outLen) {
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        if (out == null || bytes.length > out.length) {
            lastError = ERR_BUFFER;
            return false;
        }
        System.arraycopy(bytes, 0, out, 0, bytes.length);
        // Callers cut the reply at its last '}', so nothing of an earlier reply may stay behind.
        java.util.Arrays.fill(out, bytes.length, out.length, (byte) 0);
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
        if (!loggedIn(handle)) {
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
                        accounts.put(data.getString("UserName"), data.getString("Password"));
                    }
                }
            }
            // Settings kept per stream (encode parameters) carry the stream as Data.AbilityType.
            String key = url + "/" + request.optInt("Dev", 0) + "/" + request.optInt("Ch", request.optInt("Channel", 0))
                    + (data != null && data.has("AbilityType") ? "/" + data.opt("AbilityType") : "");
            synchronized (LOCK) {
                JSONObject stored = settings.get(key);
                if (stored == null) {
                    stored = factoryState(url, data);
                }
                if (type == 1 && ("frmSysConfigRestore".equals(url) || "frmParaSysRestore".equals(url))) {
                    // Back to the factory state.
                    settings.clear();
                    clockOffset = 0;
                } else if (type == 1 && "frmHDFormat".equals(url) && data != null) {
                    // A formatted disk is empty again.
                    String disksKey = "frmGetHDInfo/" + request.optInt("Dev", 0) + "/" + request.optInt("Ch", 0);
                    JSONObject disks = settings.containsKey(disksKey) ? settings.get(disksKey) : factoryState("frmGetHDInfo", null);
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
                    settings.put(disksKey, disks);
                } else if ("frmDeviceTimeCtrl".equals(url)) {
                    // The camera's clock runs on from the time last set.
                    java.util.Calendar clock = java.util.Calendar.getInstance();
                    JSONArray time = data == null ? null : data.optJSONArray("Time");
                    if (type == 1 && time != null && time.length() >= 6) {
                        clock.set(time.getInt(0), time.getInt(1) - 1, time.getInt(2), time.getInt(3), time.getInt(4), time.getInt(5));
                        clockOffset = clock.getTimeInMillis() - System.currentTimeMillis();
                    }
                    clock.setTimeInMillis(System.currentTimeMillis() + clockOffset);
                    reply.put("Data", new JSONObject().put("Time", new JSONArray().put(clock.get(java.util.Calendar.YEAR))
                            .put(clock.get(java.util.Calendar.MONTH) + 1).put(clock.get(java.util.Calendar.DAY_OF_MONTH))
                            .put(clock.get(java.util.Calendar.HOUR_OF_DAY)).put(clock.get(java.util.Calendar.MINUTE))
                            .put(clock.get(java.util.Calendar.SECOND))));
                } else if (type == 1) {
                    if (stored == null) {
                        stored = new JSONObject();
                    }
                    settings.put(key, stored);
                    if (data != null) {
                        Iterator<String> keys = data.keys();
                        while (keys.hasNext()) {
                            String k = keys.next();
                            stored.put(k, data.get(k));
                        }
                    }
                } else if ("frmUserRights_V2".equals(url) && data != null && accounts.containsKey(data.optString("UserName"))) {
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
                    // The camera has no recordings.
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

    /** Searches the recordings; the camera has none, so the list is empty. */
    public static int FindFilev2(long handle, String context, byte[] out) {
        if (!loggedIn(handle)) {
            return fail(ERR_HANDLE);
        }
        return write("[]", out, null) ? 1 : 0;
    }

    /** Marks the days of the month with recordings as bits of result[0]; there are none. */
    public static int FindFile4Monthly(long handle, int channel, int year, int month, int days, int[] result) {
        if (!loggedIn(handle)) {
            return fail(ERR_HANDLE);
        }
        result[0] = 0;
        return 1;
    }

    public static int FindFile4Monthly(long handle, int channel, int year, int month, int days, byte[] result) {
        if (!loggedIn(handle)) {
            return fail(ERR_HANDLE);
        }
        for (int i = 0; i < Math.min(days, result.length); i++) {
            result[i] = 0;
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

    public static int PTZControl(long handle, int channel, int command, int stop, int speed) {
        return loggedIn(handle) ? 1 : fail(ERR_HANDLE);
    }

    /** The stand-in gives no picture. */
    public static int CaptureJPEGPicture(long handle, int channel, byte[] buffer, int[] length) {
        if (!loggedIn(handle)) {
            return fail(ERR_HANDLE);
        }
        return fail(ERR_NO_DATA);
    }

    /** There are no recordings to download. */
    public static long DownloadFileByTime(long handle, int channel, String start, String stop, String path) {
        if (!loggedIn(handle)) {
            return fail(ERR_HANDLE);
        }
        return fail(ERR_NO_DATA);
    }

    public static int GetDownloadPos(long handle) {
        return fail(ERR_HANDLE);
    }

    public static int StopDownloadFile(long handle) {
        return fail(ERR_HANDLE);
    }

    /** Reports the stand-in camera to callback.DiscoveryCB(String, Object) as the LAN search finds it. */
    public static int StartDiscovery(String iface, final Object callback) {
        if (!initialized) {
            return fail(ERR_NOT_INIT);
        }
        discovering = true;
        final String info;
        try {
            JSONObject device = new JSONObject();
            device.put("SerialNo", SERIAL_NO);
            // The camera lives in this process; it reports the loopback address, which its login
            // accepts like any other host.
            device.put("Ports", new JSONArray().put(80).put(80).put(554));
            device.put("NetInfos", new JSONArray().put(new JSONObject().put("LocalIP",
                    java.net.InetAddress.getLoopbackAddress().getHostAddress())));
            synchronized (LOCK) {
                device.put("Username", "admin");
            }
            info = device.toString();
        } catch (Exception e) {
            return fail(ERR_PARAM);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!discovering || callback == null) {
                    return;
                }
                try {
                    Method m = callback.getClass().getMethod("DiscoveryCB", String.class, Object.class);
                    m.invoke(callback, info, null);
                } catch (Exception ignored) {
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

    private static final Map<Long, java.io.FileOutputStream> mp4Files = new HashMap<>();

    /** Opens a recording file; the stand-in writes the stream packets as given, without muxing. */
    public static long CreateMP4File(String path) {
        try {
            java.io.FileOutputStream out = new java.io.FileOutputStream(path);
            synchronized (LOCK) {
                long handle = nextHandle.getAndIncrement();
                mp4Files.put(handle, out);
                return handle;
            }
        } catch (java.io.IOException e) {
            return fail(ERR_PARAM);
        }
    }

    public static int WriteMP4File(long handle, byte[] data, int len) {
        java.io.FileOutputStream out;
        synchronized (LOCK) {
            out = mp4Files.get(handle);
        }
        if (out == null) {
            return fail(ERR_HANDLE);
        }
        try {
            out.write(data, 0, len);
            return 1;
        } catch (java.io.IOException e) {
            return fail(ERR_PARAM);
        }
    }

    public static int DestroyMP4File(long handle) {
        java.io.FileOutputStream out;
        synchronized (LOCK) {
            out = mp4Files.remove(handle);
        }
        if (out == null) {
            return fail(ERR_HANDLE);
        }
        try {
            out.close();
            return 1;
        } catch (java.io.IOException e) {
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
