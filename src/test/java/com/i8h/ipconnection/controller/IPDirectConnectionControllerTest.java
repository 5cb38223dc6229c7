package com.i8h.ipconnection.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.i8h.ipconnection.bean.I8HAboutDeviceBean;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8hsdk.I8H.I8HAPI;
import com.prirorio.smartcam.bean.VideoManageBean;
import com.prirorio.smartcam.controller.LiveDataBusController;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The LAN part: the screens queue tasks on the controller, which talks to the camera through the
 * I8H SDK (its stand-in here) and hands each reply to the screen's tag on the bus.
 */
@RunWith(RobolectricTestRunner.class)
public class IPDirectConnectionControllerTest {

    private IPDirectConnectionController controller;

    @Before
    public void setUp() {
        controller = IPDirectConnectionController.getInstance();
    }

    @After
    public void tearDown() {
        controller.clean();
    }

    /** Runs send, then waits for the first message the controller hands to tag. */
    private static Message reply(String tag, Runnable send) throws InterruptedException {
        final List<Message> got = new ArrayList<>();
        LiveDataBusController.LiveDataBusCallBack screen = new LiveDataBusController.LiveDataBusCallBack() {
            @Override
            public boolean handleMessage(Message msg) {
                got.add(Message.obtain(msg));
                return false;
            }
        };
        LiveDataBusController.getInstance().addRegister(tag, screen, null);
        try {
            send.run();
            for (int i = 0; i < 1000 && got.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } finally {
            LiveDataBusController.getInstance().removeRegister(tag, screen, null);
        }
        assertEquals(1, got.size());
        return got.get(0);
    }

    private static Message task(String tag, final int what, final Object request) throws InterruptedException {
        return reply(tag, new Runnable() {
            @Override
            public void run() {
                IPDirectConnectionController.getInstance().addTask(Message.obtain(null, what, 0, 0, request));
            }
        });
    }

    private static long session() {
        long handle = I8HAPI.Loginv2("127.0.0.1", 80, 554, "admin", "123456", new byte[1024]);
        assertNotEquals(0, handle);
        return handle;
    }

    private static I8HReplayRequsetBean<Object> request(long handle, int channel, String context) {
        I8HReplayRequsetBean<Object> request = new I8HReplayRequsetBean<>();
        request.setUserHandler(handle);
        request.setChannel(channel);
        request.setContext(context);
        return request;
    }

    /** What the camera holds for url: a plain read on the SDK, beside the controller. */
    private static JSONObject cameraHolds(long handle, String url) throws Exception {
        byte[] out = new byte[4096];
        int[] len = new int[2];
        String read = "{\"Type\":0,\"Dev\":1,\"Ch\":1,\"Data\":{}}";
        assertEquals(1, I8HAPI.TranData(handle, url, read.getBytes(StandardCharsets.UTF_8), out, len));
        return new JSONObject(new String(out, 0, len[0], StandardCharsets.UTF_8)).getJSONObject("Data");
    }

    @Test
    public void loginWithAWrongPasswordFailsAndTheRightOneAddsTheCamera() throws Exception {
        Message refused = reply("I8hAddDeviceFragment", new Runnable() {
            @Override
            public void run() {
                assertTrue(controller.loginDevice("", "127.0.0.1", "80", "554", "", "admin", "wrong"));
            }
        });
        assertEquals(1, refused.arg1);
        assertEquals(I8HAPI.ERR_PASSWORD, refused.arg2);

        Message added = reply("I8hAddDeviceFragment", new Runnable() {
            @Override
            public void run() {
                assertTrue(controller.loginDevice("", "127.0.0.1", "80", "554", "", "admin", "123456"));
            }
        });
        assertEquals(0, added.arg1);
        I8HDeviceInfo camera = (I8HDeviceInfo) added.obj;
        assertEquals(I8HAPI.deviceSerialNo(), camera.getSerialNo());
        // without a name given, the camera is named by its serial number
        assertEquals(I8HAPI.deviceSerialNo(), camera.getDeviceName());
        assertEquals(1, camera.getIsLogin());
        assertNotEquals(0, camera.getOperator());
        assertEquals(camera, controller.getDeviceInfo(I8HAPI.deviceSerialNo()));
    }

    @Test
    public void recordSettingsAreWrittenToTheIotRecordCommandAndReadBackIntoTheBean() throws Exception {
        long handle = session();
        String write = "{\"Type\":1,\"Dev\":1,\"Ch\":1,\"Data\":{\"RecordMode\":2,\"RecordSched\":[8,0,18,30]}}";
        Message saved = task("I8HWifiDeviceVideoManageViewModel", 1048707, request(handle, 1, write));
        assertEquals(0, saved.arg1);
        assertEquals(Boolean.TRUE, ((I8HReplayRequsetBean<?>) saved.obj).getResultData());
        assertEquals(2, cameraHolds(handle, "frmIotRecordCfg").getInt("RecordMode"));

        String read = "{\"Type\":0,\"Dev\":1,\"Ch\":1,\"Data\":{}}";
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
        I8HAPI.TranData(handle, "GetFactoryInfo", ("{\"Type\":1,\"Dev\":1,\"Ch\":1,\"Data\":"
                + "{\"FirmwareVersion\":\"N3.1\",\"BuildDate\":\"230505\",\"Vendor\":\"Acme\"}}").getBytes(), out, len);
        String ask = new JSONObject().put("Type", 0).put("Dev", 1).put("Ch", 1).put("Data", new JSONObject()).toString();

        Message ipc = task("DevcieBaseInfoFragment", 20503, request(handle, -1, ask));
        I8HAboutDeviceBean ipcInfo = (I8HAboutDeviceBean) ((I8HReplayRequsetBean<?>) ipc.obj).getResultData();
        assertEquals("V5.2.240101", ipcInfo.getVersion());
        assertEquals("", ipcInfo.getVendor());

        Message nvr = task("DevcieBaseInfoFragment", 20503, request(handle, 1, ask));
        I8HAboutDeviceBean nvrInfo = (I8HAboutDeviceBean) ((I8HReplayRequsetBean<?>) nvr.obj).getResultData();
        assertEquals("N3.1.230505", nvrInfo.getVersion());
        assertEquals("Acme", nvrInfo.getVendor());
    }

    @Test
    public void aTaskOnASessionThatIsNoLongerLoggedInFailsWithTheSdkError() throws Exception {
        long handle = session();
        controller.logout(handle);
        Message got = task("I8HWifiDeviceVideoManageViewModel", 1048706,
                request(handle, 1, "{\"Type\":0,\"Dev\":1,\"Ch\":1,\"Data\":{}}"));
        assertEquals(1, got.arg1);
        assertEquals(I8HAPI.ERR_HANDLE, got.arg2);
    }
}
