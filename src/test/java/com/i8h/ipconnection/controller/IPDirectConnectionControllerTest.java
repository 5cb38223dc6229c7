/*
 * Exercises IPDirectConnectionController under Robolectric. The tests queue Messages with addTask
 * or call loginDevice and searchDevice, and the controller answers on a LiveDataBusController tag,
 * where the reply helper listens. A reply puts success in arg1 (0 ok, 1 failure), the SDK error in
 * arg2, and the result in obj, usually an I8HReplayRequsetBean whose getResultData holds the
 * parsed value. I8HAPI is also called directly to open sessions and to read what a camera holds,
 * so the controller's writes can be checked apart from its own reads. The controller singleton and
 * the DB persist across tests, so tearDown empties both.
 */
package com.i8h.ipconnection.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.i8h.ipconnection.ViewModel.I8HPlayBackViewModel;
import com.i8h.ipconnection.ViewModel.I8HVideoDownloadViewModel;
import com.i8h.ipconnection.ViewModel.I8hPreviewViewModel;
import com.i8h.ipconnection.bean.I8HAboutDeviceBean;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.IPConnnectionSearchBean;
import com.i8hsdk.I8H.I8HAPI;
import com.prirorio.smartcam.bean.DownloadVideoBean;
import com.prirorio.smartcam.bean.VideoManageBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.sql.DB;
import com.prirorio.smartcam.view.timebar.TimeRuleView2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The LAN part: the screens queue tasks on the controller, which talks to the camera through the
 * I8H SDK (its stand-in here) and hands each reply to the screen's tag on the bus.
 */
@RunWith(RobolectricTestRunner.class)
public class IPDirectConnectionControllerTest {

    /**
     * The singleton is shared by every test; its state is only reset through clean() in tearDown.
     */
    private IPDirectConnectionController controller;

    @Before
    public void setUp() {
        controller = IPDirectConnectionController.getInstance();
    }

    @After
    public void tearDown() {
        // the phone's store outlives the test: a camera left saved would log in during the next one
        for (String serialNo : DB.getInstance().queryI8HDeviceInfo("0").keySet()) {
            DB.getInstance().deletI8HDeviceInfo("0", serialNo);
        }
        // Rows are deleted from the store first, then clean() drops the devices held in memory, so
        // neither layer carries a camera into the next test.
        controller.clean();
    }

    /** Runs send, then waits for the first message the controller hands to tag. */
    private static Message reply(String tag, Runnable send) throws InterruptedException {
        // Each message is copied with Message.obtain(msg) so its what, arg1, arg2 and obj survive
        // even if the original is recycled after dispatch.
        final List<Message> got = new ArrayList<>();
        LiveDataBusController.LiveDataBusCallBack screen = new LiveDataBusController.LiveDataBusCallBack() {
            @Override
            public boolean handleMessage(Message msg) {
                got.add(Message.obtain(msg));
                return false;
            }
        };
        // Registration comes before send runs: a reply posted earlier would be missed, and the
        // loop would wait its full time and then fail.
        LiveDataBusController.getInstance().addRegister(tag, screen, null);
        try {
            send.run();
            // Polls up to 1000 rounds of 10 ms (about 10 s). Sleeping lets background work
            // progress, and idling runs whatever it posted to the main looper. The loop stops at
            // the first message.
            for (int i = 0; i < 1000 && got.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } finally {
            // The finally block unregisters even when send throws, so a stale listener is never
            // left on the tag for later tests.
            LiveDataBusController.getInstance().removeRegister(tag, screen, null);
        }
        // Exactly one reply is required; a second message that arrived in the same idle round also
        // fails the test.
        assertEquals(1, got.size());
        return got.get(0);
    }

    private static Message task(String tag, final int what, final Object request) throws InterruptedException {
        return reply(tag, new Runnable() {
            @Override
            public void run() {
                // what selects the controller operation, arg1 and arg2 are zero, and obj carries
                // the request bean.
                IPDirectConnectionController.getInstance().addTask(Message.obtain(null, what, 0, 0, request));
            }
        });
    }

    private static long session() {
        // A handle of 0 means the login failed, which the assertion rules out before any test uses
        // the session.
        long handle = I8HAPI.Loginv2("127.0.0.1", 80, 554, "admin", "123456", new byte[1024]);
        assertNotEquals(0, handle);
        return handle;
    }

    /**
     * The bean tasks take: the session handle, the channel, and the JSON command text as context.
     * In these tests Type 0 is used for reads and Type 1 for writes.
     */
    private static I8HReplayRequsetBean<Object> request(long handle, int channel, String context) {
        I8HReplayRequsetBean<Object> request = new I8HReplayRequsetBean<>();
        request.setUserHandler(handle);
        request.setChannel(channel);
        request.setContext(context);
        return request;
    }

    /** What the camera holds for url: a plain read on the SDK, beside the controller. */
    private static JSONObject cameraHolds(long handle, String url) throws Exception {
        // TranData fills out and stores the reply length in len[0]. A return of 1 is taken as
        // success, and 4096 bytes bounds the reply.
        byte[] out = new byte[4096];
        int[] len = new int[2];
        String read = "{\"Type\":0,\"Dev\":1,\"Ch\":1,\"Data\":{}}";
        assertEquals(1, I8HAPI.TranData(handle, url, read.getBytes(StandardCharsets.UTF_8), out, len));
        // The reply is a JSON envelope; only its Data object is returned.
        return new JSONObject(new String(out, 0, len[0], StandardCharsets.UTF_8)).getJSONObject("Data");
    }

    @Test
    public void loginWithAWrongPasswordFailsAndTheRightOneAddsTheCamera() throws Exception {
        Message refused = reply("I8hAddDeviceFragment", new Runnable() {
            @Override
            public void run() {
                // loginDevice returns true even for a wrong password; the outcome arrives later as
                // the bus reply.
                assertTrue(controller.loginDevice("", "127.0.0.1", "80", "554", "", "admin", "wrong"));
            }
        });
        // The failure is reported with arg1 1 and the SDK's ERR_PASSWORD passed through in arg2.
        assertEquals(1, refused.arg1);
        assertEquals(I8HAPI.ERR_PASSWORD, refused.arg2);

        Message added = reply("I8hAddDeviceFragment", new Runnable() {
            @Override
            public void run() {
                assertTrue(controller.loginDevice("", "127.0.0.1", "80", "554", "", "admin", "123456"));
            }
        });
        // On success obj is the camera's I8HDeviceInfo.
        assertEquals(0, added.arg1);
        I8HDeviceInfo camera = (I8HDeviceInfo) added.obj;
        assertEquals(I8HAPI.deviceSerialNo(), camera.getSerialNo());
        // without a name given, the camera is named by its serial number
        assertEquals(I8HAPI.deviceSerialNo(), camera.getDeviceName());
        // The camera is logged in with a non-zero operator, and the controller returns the same
        // object by serial number.
        assertEquals(1, camera.getIsLogin());
        assertNotEquals(0, camera.getOperator());
        assertEquals(camera, controller.getDeviceInfo(I8HAPI.deviceSerialNo()));
    }

    @Test
    public void recordSettingsAreWrittenToTheIotRecordCommandAndReadBackIntoTheBean() throws Exception {
        long handle = session();
        String write = "{\"Type\":1,\"Dev\":1,\"Ch\":1,\"Data\":{\"RecordMode\":2,\"RecordSched\":[8,0,18,30]}}";
        // With a Type 1 context, task 1048707 replies Boolean.TRUE. cameraHolds then reads
        // frmIotRecordCfg directly, confirming that RecordMode 2 reached the camera.
        Message saved = task("I8HWifiDeviceVideoManageViewModel", 1048707, request(handle, 1, write));
        assertEquals(0, saved.arg1);
        assertEquals(Boolean.TRUE, ((I8HReplayRequsetBean<?>) saved.obj).getResultData());
        assertEquals(2, cameraHolds(handle, "frmIotRecordCfg").getInt("RecordMode"));

        String read = "{\"Type\":0,\"Dev\":1,\"Ch\":1,\"Data\":{}}";
        // Task 1048706 with a Type 0 context returns a VideoManageBean whose Data gives back mode
        // 2 and the schedule 8,0,18,30 exactly as written.
        Message got = task("I8HWifiDeviceVideoManageViewModel", 1048706, request(handle, 1, read));
        assertEquals(0, got.arg1);
        VideoManageBean.DataDTO data = ((VideoManageBean) ((I8HReplayRequsetBean<?>) got.obj).getResultData()).getData();
        assertEquals(Integer.valueOf(2), data.getRecordMode());
        assertEquals(Arrays.asList(8, 0, 18, 30), data.getRecordSched());
    }

    @Test
    public void aboutDeviceReadsTheFactoryInfoOfItsDeviceKind() throws Exception {
        long handle = session();
        byte[] out = new byte[1024];
        int[] len = new int[2];
        // the camera's factory data: an IPC answers frmGetFactoryInfo, a recorder GetFactoryInfo
        I8HAPI.TranData(handle, "frmGetFactoryInfo", ("{\"Type\":1,\"Dev\":1,\"Ch\":1,\"Data\":"
                + "{\"HwVersion\":\"V5.2\",\"BuildDate\":\"240101\"}}").getBytes(), out, len);
        // Together with the write above, this seeds different factory data under two URLs, so the
        // version string shows which one the controller read.
        I8HAPI.TranData(handle, "GetFactoryInfo", ("{\"Type\":1,\"Dev\":1,\"Ch\":1,\"Data\":"
                + "{\"FirmwareVersion\":\"N3.1\",\"BuildDate\":\"230505\",\"Vendor\":\"Acme\"}}").getBytes(), out, len);
        String ask = new JSONObject().put("Type", 0).put("Dev", 1).put("Ch", 1).put("Data", new JSONObject()).toString();

        // With channel -1, task 20503 uses the frmGetFactoryInfo record. The version joins
        // HwVersion and BuildDate with a dot (V5.2 and 240101 give V5.2.240101), and the vendor is
        // empty since that record has none.
        Message ipc = task("DevcieBaseInfoFragment", 20503, request(handle, -1, ask));
        I8HAboutDeviceBean ipcInfo = (I8HAboutDeviceBean) ((I8HReplayRequsetBean<?>) ipc.obj).getResultData();
        assertEquals("V5.2.240101", ipcInfo.getVersion());
        assertEquals("", ipcInfo.getVendor());

        // With channel 1, the same task uses GetFactoryInfo: N3.1 and 230505 give N3.1.230505, and
        // Vendor Acme is passed through.
        Message nvr = task("DevcieBaseInfoFragment", 20503, request(handle, 1, ask));
        I8HAboutDeviceBean nvrInfo = (I8HAboutDeviceBean) ((I8HReplayRequsetBean<?>) nvr.obj).getResultData();
        assertEquals("N3.1.230505", nvrInfo.getVersion());
        assertEquals("Acme", nvrInfo.getVendor());
    }

    @Test
    public void aTaskOnASessionThatIsNoLongerLoggedInFailsWithTheSdkError() throws Exception {
        long handle = session();
        // After logout the handle is no longer valid, so the later task's SDK call fails. The
        // error reaches the screen as arg1 1 with ERR_HANDLE in arg2 rather than being dropped.
        controller.logout(handle);
        Message got = task("I8HWifiDeviceVideoManageViewModel", 1048706,
                request(handle, 1, "{\"Type\":0,\"Dev\":1,\"Ch\":1,\"Data\":{}}"));
        assertEquals(1, got.arg1);
        assertEquals(I8HAPI.ERR_HANDLE, got.arg2);
    }

    /** Adds the camera at host as the add page does; the reply of the login. */
    private Message add(final String host, final String password) throws InterruptedException {
        // Goes through reply, so it waits for and returns exactly one message on
        // I8hAddDeviceFragment.
        return reply("I8hAddDeviceFragment", new Runnable() {
            @Override
            public void run() {
                assertTrue(controller.loginDevice("", host, "80", "554", "", "admin", password));
            }
        });
    }

    @Test
    public void eachAddressIsACameraOfItsOwnAndTheSearchFindsThem() throws Exception {
        // Each host address yields its own serial number, and the controller keeps each camera's
        // IP.
        I8HDeviceInfo first = (I8HDeviceInfo) add("192.168.3.1", "123456").obj;
        I8HDeviceInfo second = (I8HDeviceInfo) add("192.168.3.2", "123456").obj;
        assertNotEquals(first.getSerialNo(), second.getSerialNo());
        assertEquals("192.168.3.1", controller.getDeviceInfo(first.getSerialNo()).getIp());
        assertEquals("192.168.3.2", controller.getDeviceInfo(second.getSerialNo()).getIp());

        // the same camera again is refused with the app's text
        Message again = add("192.168.3.2", "123456");
        // A duplicate is reported with arg1 1, the code 2457 in arg2, and the text itself as obj.
        assertEquals(1, again.arg1);
        assertEquals(2457, again.arg2);
        assertEquals("The device already exists", again.obj);

        final List<String> found = new ArrayList<>();
        LiveDataBusController.LiveDataBusCallBack search = new LiveDataBusController.LiveDataBusCallBack() {
            @Override
            public boolean handleMessage(Message msg) {
                // The handler reads only messages with what 65703, casting obj to
                // IPConnnectionSearchBean; other messages on the tag are skipped.
                if (msg.what == 65703) {
                    found.add(((IPConnnectionSearchBean) msg.obj).getSerialNo());
                }
                return false;
            }
        };
        LiveDataBusController.getInstance().addRegister("LanSearchAdddDeviceFragment", search, null);
        controller.searchDevice();
        // Each message carries one serial, so the loop waits up to 300 rounds of 10 ms until the
        // second camera appears rather than stopping at the first result.
        for (int i = 0; i < 300 && !found.contains(second.getSerialNo()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        LiveDataBusController.getInstance().removeRegister("LanSearchAdddDeviceFragment", search, null);
        assertTrue(found.contains(first.getSerialNo()));
        assertTrue(found.contains(second.getSerialNo()));
    }

    @Test
    public void aCameraSavedBeforeARestartLogsInAgainWhenTheListLoadsItFromTheStore() throws Exception {
        I8HDeviceInfo saved = (I8HDeviceInfo) add("192.168.3.5", "123456").obj;
        // the app closed: the devices in memory are gone, the phone's store keeps the camera
        controller.clean();
        // clean() dropped the devices in memory but left the DB row, which this load finds;
        // loading it starts a login.
        controller.querySqlI8HDeviceInfo("0");
        // The login runs asynchronously, so getDeviceInfo is read again each round until isLogin
        // is 1 or about 300 rounds have passed.
        I8HDeviceInfo camera = controller.getDeviceInfo(saved.getSerialNo());
        for (int i = 0; i < 300 && camera.getIsLogin() != 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            camera = controller.getDeviceInfo(saved.getSerialNo());
        }
        assertEquals(1, camera.getIsLogin());
        assertNotEquals(0, camera.getOperator());
    }

    @Test
    public void theCameraAtTheHotspotAddressIsAWifiCameraWithItsRecordingSettings() throws Exception {
        Message added = reply("AddWifiConnectionFragment", new Runnable() {
            @Override
            public void run() {
                assertTrue(controller.loginDevice("192.168.10.1", "80", "554", "admin", "123456"));
            }
        });
        I8HDeviceInfo camera = (I8HDeviceInfo) added.obj;
        assertTrue(camera.isXhr());
        // The new camera's operator is its session handle, used directly as the request's handle.
        Message got = task("I8HWifiDeviceVideoManageViewModel", 1048706,
                request(camera.getOperator(), 1, "{\"Type\":0,\"Dev\":1,\"Ch\":1,\"Data\":{}}"));
        VideoManageBean.DataDTO data = ((VideoManageBean) ((I8HReplayRequsetBean<?>) got.obj).getResultData()).getData();
        // factory: a working card, all-day recording
        assertEquals(Integer.valueOf(0), data.getSDStatus());
        assertEquals(Integer.valueOf(1), data.getRecordMode());
    }

    @Test
    public void presetsAreKeptByNumberAndTheReplyReachesTheLiveView() throws Exception {
        final long handle = session();
        final I8hPreviewViewModel preview = new I8hPreviewViewModel();
        // Calling preset 7 before it exists fails with ERR_NO_DATA. After addPreset stores 7, the
        // same call succeeds, so presets are found by number. All three replies reach
        // I8hPreviewFragment's tag.
        Message never = reply("I8hPreviewFragment", new Runnable() {
            @Override
            public void run() {
                preview.callPreset(handle, 7, 1);
            }
        });
        assertEquals(1, never.arg1);
        assertEquals(I8HAPI.ERR_NO_DATA, never.arg2);
        Message set = reply("I8hPreviewFragment", new Runnable() {
            @Override
            public void run() {
                preview.addPreset(handle, 7, 1);
            }
        });
        assertEquals(0, set.arg1);
        Message call = reply("I8hPreviewFragment", new Runnable() {
            @Override
            public void run() {
                preview.callPreset(handle, 7, 1);
            }
        });
        assertEquals(0, call.arg1);
    }

    @Test
    public void theDaysRecordingsListFromWhenTheCameraWasMade() throws Exception {
        // a camera at an address of its own, made by this login: it has recorded since then
        final long handle = I8HAPI.Loginv2("192.168.7.1", 80, 554, "admin", "123456", new byte[1024]);
        // A camera at a new address starts recording at this login; the real 1.5 s sleep gives it
        // a recorded span to list.
        Thread.sleep(1500);
        final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        final I8HPlayBackViewModel playback = new I8HPlayBackViewModel();
        Message got = reply("I8HPlayBackFragment", new Runnable() {
            @Override
            public void run() {
                // The day is formatted from the local clock, and the answer arrives on
                // I8HPlayBackFragment as a list of TimeRuleView2.TimePart.
                playback.queryRecordList4IPC(handle, today, 1, 0xff, 0, 20493, 0);
            }
        });
        assertEquals(0, got.arg1);
        List<?> parts = (List<?>) ((I8HReplayRequsetBean<?>) got.obj).getResultData();
        assertEquals(1, parts.size());
        TimeRuleView2.TimePart part = (TimeRuleView2.TimePart) parts.get(0);
        // The reply's getTime() is subtracted from the current epoch seconds, and the one part
        // must end no later than that value and start within 60 s before it.
        int now = (int) (System.currentTimeMillis() / 1000 - ((I8HReplayRequsetBean<?>) got.obj).getTime());
        assertTrue(part.startTime < part.endTime && part.endTime <= now && part.startTime >= now - 60);
        // a timed recording
        assertEquals(0, part.type);
    }

    @Test
    public void aDownloadWithinTheRecordingsWritesTheFile() throws Exception {
        final long handle = I8HAPI.Loginv2("192.168.7.2", 80, 554, "admin", "123456", new byte[1024]);
        Thread.sleep(1500);
        // Times are formatted in UTC, covering two minutes ago to now, and each is split into a
        // date and a time of day. The span uses the start's date with both times.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        String[] from = utc.format(new Date(System.currentTimeMillis() - 120000)).split(" ");
        String[] to = utc.format(new Date()).split(" ");
        // createTempFile leaves an empty file, so a length above 0 afterwards shows the download
        // wrote into it.
        final File file = File.createTempFile("download", ".mp4");
        // The device info carries only the session handle, as its operator.
        final I8HDeviceInfo camera = new I8HDeviceInfo();
        camera.setOperator(handle);
        final DownloadVideoBean span = new DownloadVideoBean(from[0], from[1], to[1], file.getPath());
        // Download replies arrive on I8HDiskFormatFragment's tag.
        Message got = reply("I8HDiskFormatFragment", new Runnable() {
            @Override
            public void run() {
                new I8HVideoDownloadViewModel().downloadFile(camera, span);
            }
        });
        assertEquals(0, got.arg1);
        assertTrue(file.length() > 0);

        // the day before the camera was made holds nothing
        final DownloadVideoBean before = new DownloadVideoBean("2020-01-01", "10:00:00", "10:30:00", file.getPath());
        // The same file path is reused; this failure is reported as arg1 1 with ERR_NO_DATA in
        // arg2.
        Message none = reply("I8HDiskFormatFragment", new Runnable() {
            @Override
            public void run() {
                new I8HVideoDownloadViewModel().downloadFile(camera, before);
            }
        });
        assertEquals(1, none.arg1);
        assertEquals(I8HAPI.ERR_NO_DATA, none.arg2);
    }
}
