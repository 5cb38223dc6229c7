/*
 * Tests camera settings as DeviceListController sends and reads them against InMemoryCloud, and
 * several settings pages of MainAcitivty. Before each test a user is signed in at the cloud and a
 * new Wi-Fi camera bound, its iotId kept in a field that tests may point at another camera. Calls
 * go through reply(), which parks a capturing HttpResultCallBack in a ThreadLocal, runs the call,
 * idles the main looper and returns a copy of the message; result() requires arg1 0 and unwraps
 * success_msg from the ParcelablePoolObject, and service() joins both around aliyunService.
 * trans() builds the TransControlv2 envelope, and page tests idle the looper for set durations so
 * posted work finishes before values are read back from the cloud.
 */
package com.prirorio.smartcam.controller;

import static com.prirorio.smartcam.CloudFixture.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.CloudCamera;
import com.aliyun.iot.aep.sdk.apiclient.InMemoryCloud;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prirorio.smartcam.CloudFixture;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AlarmGeneralConfigBean;
import com.prirorio.smartcam.bean.AliyunDevicePropertyBean;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.DeviceAbilityBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DevicePropertyBean;
import com.prirorio.smartcam.bean.IpcOSDBean;
import com.prirorio.smartcam.bean.LinkBaseConfigBean;
import com.prirorio.smartcam.bean.PersonLinkBean;
import com.prirorio.smartcam.bean.SmartLinkAreaBean;
import com.prirorio.smartcam.bean.SmartLinkAreaForPersonDetectBean;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.bean.VideoManageBean;
import com.prirorio.smartcam.bean.WifIChangeBean;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.stub.ApiStubServer;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.fragment.AIHumanArmTimeFragment;
import com.prirorio.smartcam.ui.fragment.AIVideoHumanFragment;
import com.prirorio.smartcam.ui.fragment.DeviceConfigForAIFragment;
import com.prirorio.smartcam.view.SmartLinkPlayLayout;
import com.prirorio.smartcam.viewhelp.DevcieBaseInfoFragmentHelp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.Scanner;

/** Device settings of a Wi-Fi camera as the app's controller sends and reads them. */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingsTest {

    /**
     * The singleton keeps each camera's state, so a value written by one call is what the next
     * call reads.
     */
    private final InMemoryCloud cloud = InMemoryCloud.getInstance();
    /**
     * The camera every helper acts on; tests reassign it after binding another camera, and later
     * service calls follow the new value.
     */
    private String iotId;

    @Before
    public void bindCamera() throws Exception {
        cloud.signIn("settings-user");
        iotId = bind("a1O9RaKCB4A");
    }

    /** Binds a new camera of that product key (kind) on line by Wi-Fi; its iotId. */
    private static String bind(String productKey) throws Exception {
        // onWifi takes a fresh device name from the cloud, so each call binds another camera even
        // for the same product key.
        return CloudFixture.bind(CloudFixture.onWifi(productKey));
    }

    /** The reply the app's callback gets (arg1 0 on success), its data under "success_msg". */
    private static Message reply(Runnable send) {
        // A one-element array lets the anonymous callback hand the message out, since captured
        // locals must be effectively final.
        final Message[] got = new Message[1];
        // Set anew on every call, replacing the previous callback; the caller's Runnable fetches
        // it with CALLBACK.get().
        CALLBACK.set(new HttpResultCallBack() {
            @Override
            public void CallBack(Message msg) {
                // Message.obtain(msg) copies the fields, so the test keeps them whatever happens
                // to the delivered message afterwards.
                got[0] = Message.obtain(msg);
            }
        });
        send.run();
        // Runs what the call posted to the main looper; a reply that arrives only later leaves
        // got[0] null and fails the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(got[0]);
        return got[0];
    }

    /**
     * Static and per thread: the value is only meaningful between the set in reply() and the end
     * of that call.
     */
    private static final ThreadLocal<HttpResultCallBack> CALLBACK = new ThreadLocal<>();

    private static Object result(Message msg) {
        // A non-zero arg1 marks a failed call and fails the test before any data is read.
        assertEquals(0, msg.arg1);
        Bundle data = ((ParcelablePoolObject) msg.obj).getData();
        return data.get("success_msg");
    }

    /**
     * what is passed on unchanged as the request code; one identifier can go with several codes,
     * such as DetectArea with 20742 to read and 20749 to write.
     */
    private Object service(final int what, final String identifier, final JSONObject args) {
        return result(reply(new Runnable() {
            @Override
            public void run() {
                DeviceListController.getInstance().aliyunService(what, iotId, identifier, args, CALLBACK.get());
            }
        }));
    }

    /**
     * Example: trans("frmIotRecordCfg", 0, {}) yields Payload {"Type":0,"Dev":1,"Ch":1,"Data":{}},
     * PayloadLen 35 (its character count) and Opt 1; Type 1 gives Opt 0 instead.
     */
    private static JSONObject trans(String url, int type, JSONObject data) throws Exception {
        String payload = new JSONObject().put("Type", type).put("Dev", 1).put("Ch", 1).put("Data", data).toString();
        return new JSONObject().put("TransType", 1).put("Opt", type == 1 ? 0 : 1).put("TransUrl", url)
                .put("PayloadType", 0).put("PayloadLen", payload.length()).put("Payload", payload);
    }

    /**
     * Method 1 reads LightConfig; the reply's data is a JSON string, and its MinorMode is the flip
     * value checked by the test.
     */
    private int flip() throws Exception {
        JSONObject light = new JSONObject(((AliyunIoTResponse) service(1, "LightConfig",
                new JSONObject().put("Method", 1))).getData());
        return light.getInt("MinorMode");
    }

    @Test
    public void restoreBringsTheFactoryFlipBackAndAFullRestoreUnbinds() throws Exception {
        // Method 2 writes MinorMode 2, read back before the restore so the later 0 shows that the
        // restore changed it.
        service(1, "LightConfig", new JSONObject().put("Method", 2).put("MinorMode", 2));
        assertEquals(2, flip());

        result(reply(new Runnable() {
            @Override
            public void run() {
                JsonObject args = new JsonObject();
                args.addProperty("RestoreType", "Simple");
                DeviceListController.getInstance().setSimpleRecoveryIpc(iotId, args, CALLBACK.get());
            }
        }));
        assertEquals(0, flip());

        result(reply(new Runnable() {
            @Override
            public void run() {
                JsonObject args = new JsonObject();
                args.addProperty("RestoreType", "All");
                DeviceListController.getInstance().setFullRecoveryIpc(iotId, args, CALLBACK.get());
            }
        }));
        // A full restore unbinds the camera, so the read goes through reply() alone: result()
        // would fail on the non-zero arg1 expected here.
        Message after = reply(new Runnable() {
            @Override
            public void run() {
                DeviceListController.getInstance().aliyunService(1, iotId, "LightConfig", new JSONObject(), CALLBACK.get());
            }
        });
        assertEquals(1, after.arg1);
    }

    @Test
    public void aFullRestoreFromAdvancedSettingsDropsTheCameraFromTheList() throws Exception {
        cloud.signIn("restore-user"); // a list of one camera
        iotId = bind("a1O9RaKCB4A");
        UserInfoBean user = new UserInfoBean();
        user.setUserId("restore-user");
        UserInfoController.getInstance().setUserInfoBean(user);
        try {
            // The extra is passed to MainAcitivty as given and decides the page it opens with.
            MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class,
                    new Intent().putExtra("home.activiyt.show.fragment.tag", 12293)).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The list was loaded while the activity started; a missing camera gives null here and
            // the next line throws.
            DeviceInfoBean camera = DeviceListController.getInstance().getDeviceInfoBean(iotId);
            assertNotNull(find(main.findViewById(R.id.rv), camera.getDeviceName()));

            main.creatDeviceSetNewFragment(camera, 0);
            shadowOf(Looper.getMainLooper()).idle();
            // Taps the parent of the label, the row holding it, not the TextView itself.
            tap((View) find(main.findViewById(R.id.home), main.getString(R.string.device_set2_string4)).getParent());
            tap((View) find(main.findViewById(R.id.home), main.getString(R.string.fully_restore_default)).getParent());
            // Confirms the full restore in the dialog.
            tap(main.findViewById(R.id.text_right));
            // Six seconds of looper time for the restore, the unbind and the list reload to
            // finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertNull(find(main.findViewById(R.id.rv), camera.getDeviceName()));
        } finally {
            // Clears the user even when an assertion fails, so it cannot leak into later tests.
            UserInfoController.getInstance().clean();
        }
    }

    /** Opens the smart settings page of camera on the home page. */
    private static DeviceConfigForAIFragment aiPage(DeviceInfoBean camera) {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        DeviceConfigForAIFragment ai = new DeviceConfigForAIFragment();
        ai.setDeviceInfoBean(camera);
        // commitNow attaches the fragment at once, so its view and child fragments exist once the
        // looper is idled.
        main.getSupportFragmentManager().beginTransaction().add(R.id.home, ai).commitNow();
        return ai;
    }

    /**
     * Each tap first waits 600 ms of real time, then runs one second of main-looper work.
     */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(600);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void wifiListsTheNetworksAroundAndAChangeIsReadBack() throws Exception {
        // Adds an SSID that camera scans report, next to the camera's own network.
        CloudCamera.networkAround("office");
        WifIChangeBean scan = (WifIChangeBean) service(1048704, "WifiScan", null);
        // The working network is still "home", joined by onWifi.
        assertEquals("home", scan.getWorkInfo().getSsid());
        boolean office = false;
        for (WifIChangeBean.WifiScanListDTO network : scan.getWifiScanList()) {
            // The |= keeps the flag true once any scanned network matches.
            office |= "office".equals(network.getSsid());
        }
        assertTrue(office);

        service(1048705, "WifiChange", new JSONObject().put("Ssid", "office").put("Psk", "officepass").put("AuthType", 4));
        // After the change the camera reports "office" as its working network.
        assertEquals("office", ((WifIChangeBean) service(1048704, "WifiScan", null)).getWorkInfo().getSsid());
    }

    @Test
    public void recordingPageGetsTheCardsSpaceAndDays() throws Exception {
        VideoManageBean record = (VideoManageBean) service(1048706, "TransControlv2", trans("frmIotRecordCfg", 0, new JSONObject()));
        assertTrue(record.getData().getSDTotalSpace() > 0);
        assertTrue(record.getData().getSDRecordableDays() > 0);
    }

    @Test
    public void personAreaIsTheWholePictureUntilOneIsDrawn() throws Exception {
        // AlarmType 9 is the person alarm here; a width of 1 means the area covers the whole
        // picture.
        SmartLinkAreaForPersonDetectBean area = (SmartLinkAreaForPersonDetectBean) service(20742, "DetectArea",
                new JSONObject().put("Method", 1).put("AlarmType", 9));
        assertEquals(1f, area.getDetectAreaForSN(0).getW(), 0f);

        // Halves the width of area 0 and writes the whole bean back under PersonDetect with Method
        // 2.
        area.getDetectAreaForSN(0).setW(0.5f);
        service(20749, "DetectArea", new JSONObject().put("Method", 2).put("AlarmType", 9).put("PersonDetect", area.toJSONObject()));
        SmartLinkAreaForPersonDetectBean read = (SmartLinkAreaForPersonDetectBean) service(20742, "DetectArea",
                new JSONObject().put("Method", 1).put("AlarmType", 9));
        assertEquals(0.5f, read.getDetectAreaForSN(0).getW(), 0f);
    }

    @Test
    public void customSoundIsTheCamerasEighthAndOpensThePhrasePage() throws Exception {
        // Binds a second camera so that the properties come from this CloudCamera object.
        CloudCamera wifi = CloudFixture.onWifi("a1O9RaKCB4A");
        iotId = CloudFixture.bind(wifi);
        DevicePropertyBean properties = new DevicePropertyBean();
        // The properties go through JSON into AliyunDevicePropertyBean and from there into the
        // app's DevicePropertyBean.
        properties.AliyunDevicePropertyBeanToDevicePropertyBean(new Gson().fromJson(wifi.getProperties().toString(), AliyunDevicePropertyBean.class));
        DeviceInfoBean camera = new DeviceInfoBean();
        camera.setDeviceId(iotId);
        camera.setmDevicePropertyBean(properties);
        DeviceConfigForAIFragment ai = aiPage(camera);
        // Two seconds let the page add its child fragments, among them AIVideoHumanFragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AIVideoHumanFragment person = (AIVideoHumanFragment) ai.getChildFragmentManager().findFragmentByTag("AIVideoHumanFragment");

        // "Custom sound" is the eighth of the alarm sound list.
        person.typeSelectResult(R.id.videohide_nvr_alarm_sound_ly, 7, "Custom sound");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Picking the custom sound opens SmartLinkAudioFragment in the parent fragment manager.
        assertNotNull(ai.getParentFragmentManager().findFragmentByTag("SmartLinkAudioFragment"));
        // Saves the linkage; the read below expects AudioNo 8 for list index 7, one more than the
        // index.
        person.setLink();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PersonLinkBean link = (PersonLinkBean) service(65795, "TransControlv2", trans("frmDetectLinkPara", 0,
                new JSONObject().put("DetectLinkType", 14).put("AlarmTimeType", 1)));
        assertEquals(8, link.getData().getAudioNo());
    }

    @Test
    public void personLinkageReadAgainKeepsTheCamerasHandleTypeWhenSaved() throws Exception {
        // Binds a camera of another product key, used in these tests for an IPC.
        iotId = bind("a1pyfAoOlaY");
        DeviceInfoBean camera = new DeviceInfoBean();
        camera.setDeviceId(iotId);
        DeviceConfigForAIFragment ai = aiPage(camera);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AIVideoHumanFragment person = (AIVideoHumanFragment) ai.getChildFragmentManager().findFragmentByTag("AIVideoHumanFragment");

        // The light is switched on, not saved, and the linkage is read again (as on picking
        // another channel), then saved.
        ((Switch) person.getView().findViewById(R.id.videohide_nvr_alarm_sw4)).setChecked(true);
        // Reads the linkage again while the switch change is unsaved, before setLink saves.
        ai.getVideoPersonLinkBean();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        person.setLink();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        PersonLinkBean link = (PersonLinkBean) service(65795, "TransControlv2", trans("frmDetectLinkPara", 0,
                new JSONObject().put("DetectLinkType", 14).put("AlarmTimeType", 1)));
        // HandleType must still be the camera's own value, 0, after the save.
        assertEquals(0, link.getData().getHandleType());
    }

    @Test
    public void areaIntrusionPageOpensOnTheWholePictureAndSavesItsAreaForThatAlarmOnly() throws Exception {
        iotId = bind("a1pyfAoOlaY");
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        DeviceInfoBean camera = new DeviceInfoBean();
        camera.setDeviceId(iotId);
        main.creatSmartLinkRegionalSetFragment(DevcieBaseInfoFragmentHelp.BaesType.smart_regionalinvasion, camera);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The area's top-left corner is dragged to the middle of the picture, and saved.
        View rect = ((SmartLinkPlayLayout) main.findViewById(R.id.play)).getRectView();
        // Half the rect's width and height in its own pixels: the touch goes down at (1, 1) near
        // the top-left corner and is released at the centre.
        float x = rect.getWidth() / 2f;
        float y = rect.getHeight() / 2f;
        rect.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        rect.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        main.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        JSONObject read = new JSONObject().put("Method", 1).put("AlarmType", 3);
        SmartLinkAreaBean area = (SmartLinkAreaBean) service(20742, "DetectArea", read);
        // The saved corner is stored as fractions of the picture, 0.5 and 0.5, in area 1 of
        // AlarmType 3.
        assertEquals(Arrays.asList(0.5f, 0.5f), area.getDetectAreaForSN(1).getPoint().get(0));
        SmartLinkAreaBean staying = (SmartLinkAreaBean) service(20742, "DetectArea", read.put("AlarmType", 5));
        // AlarmType 5 still holds its corner at 0, 0, so the save touched only the alarm of this
        // page.
        assertEquals(Arrays.asList(0f, 0f), staying.getDetectAreaForSN(1).getPoint().get(0));
    }

    @Test
    public void aFormatEndsCompleteThoughTheCameraRebootsAfter() throws Exception {
        // As the disk page formats an IPC's disk 0 ({DiskId, DiskType}), then shows its progress.
        String format = "{\"Type\":1,\"Ch\":1,\"Data\":{\"FormatNum\":1,\"FormatList\":[{\"DiskId\":0,\"DiskType\":0}]}}";
        // Built by hand rather than with trans(): this payload has no Dev field, while Opt is 0 as
        // trans() would give for Type 1.
        service(66309, "TransControlv2", new JSONObject().put("TransType", 1).put("Opt", 0).put("TransUrl", "frmHDFormat")
                .put("PayloadType", 0).put("PayloadLen", format.length()).put("Payload", format));
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        DeviceInfoBean camera = new DeviceInfoBean();
        camera.setDeviceId(iotId);
        // The disk page is opened only after the format was sent and must still end on "Formatting
        // complete".
        main.creatDiskInfoFormatFragment(camera, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Formatting complete", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anIpcDetectsPersonsAsItsSmartPagesRead() throws Exception {
        iotId = bind("a1pyfAoOlaY");
        // The ability query takes no arguments.
        DeviceAbilityBean abilities = (DeviceAbilityBean) service(65582, "DevConfigAbility", null);
        assertEquals(DeviceAbilityBean.Type.TRUE, abilities.isHasPersonDetect());
        assertEquals(DeviceAbilityBean.Type.TRUE, abilities.isHasMotionDetect());
    }

    @Test
    public void osdText2OfAWifiCameraIsWrittenAndReadBack() throws Exception {
        // As the OSD page writes its texts: the OSD bean read, with Text 2 set, as the Data's OSD.
        IpcOSDBean osd = (IpcOSDBean) service(65673, "TransControlv2",
                trans("frmSingleLineOSD", 0, new JSONObject()));
        // Only Text2 changes; the other fields are written back as read, so ChanName must survive
        // the round trip.
        osd.setText2("Back door");
        // Gson turns the bean into JSON, placed under OSD, and type 1 makes trans() send it with
        // Opt 0.
        JSONObject data = new JSONObject().put("OSD", new JSONObject(new Gson().toJson(osd)));
        service(1048707, "TransControlv2", trans("frmSingleLineOSD", 1, data));
        IpcOSDBean read = (IpcOSDBean) service(65673, "TransControlv2",
                trans("frmSingleLineOSD", 0, new JSONObject()));
        assertEquals("Back door", read.getText2());
        assertEquals(osd.getChanName(), read.getChanName());
    }

    @Test
    public void personArmingTimeIsKeptByEachCamera() throws Exception {
        String other = iotId;
        iotId = bind("a1pyfAoOlaY");
        JSONObject query = new JSONObject().put("DetectLinkType", 14).put("AlarmTimeType", 1);
        PersonLinkBean link = (PersonLinkBean) service(65795, "TransControlv2",
                trans("frmDetectLinkPara", 0, query));
        DeviceInfoBean camera = new DeviceInfoBean();
        camera.setDeviceId(iotId);
        DeviceConfigForAIFragment ai = aiPage(camera);
        // The time page starts from the linkage just read from the camera.
        ai.creatAIVideoPersonTimeFragment(link.getData());
        shadowOf(Looper.getMainLooper()).idle();
        AIHumanArmTimeFragment time = (AIHumanArmTimeFragment)
                ai.getChildFragmentManager().findFragmentByTag("AIVideoHumanArmTimeFragment");
        // Sets the start to 7:30; the end stays 23:59, giving the range [7, 30, 23, 59] read
        // below.
        time.setChioseTime(AIHumanArmTimeFragment.TIME_START, 7, 30);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        link = (PersonLinkBean) service(65795, "TransControlv2", trans("frmDetectLinkPara", 0, query));
        assertEquals(Arrays.asList(7, 30, 23, 59), link.getData().getAlarmTime().get(0));
        // A new camera of the same kind still reads [0, 0, 23, 59], so the time was stored for one
        // camera only.
        iotId = bind("a1pyfAoOlaY");
        link = (PersonLinkBean) service(65795, "TransControlv2", trans("frmDetectLinkPara", 0, query));
        assertEquals(Arrays.asList(0, 0, 23, 59), link.getData().getAlarmTime().get(0));
    }

    @Test
    public void smartAlarmsAndTheirLinkageScheduleAreKeptPerAlarmType() throws Exception {
        iotId = bind("a1pyfAoOlaY");
        AlarmGeneralConfigBean motion = (AlarmGeneralConfigBean) service(20739, "AlarmCfg",
                new JSONObject().put("Method", 1).put("AlarmType", 1));
        // Motion alarms start disabled, Enable 0.
        assertEquals(0, motion.getEnable());

        // One range [start hour, start minute, end hour, end minute], here 8:00 to 18:00, written
        // for AlarmType 1 with LinkType 3.
        JSONObject armed = new JSONObject().put("AlarmTime", new JSONArray().put(new JSONArray("[8,0,18,0]")));
        service(20744, "AlarmLinkCfg", new JSONObject().put("Method", 2).put("AlarmType", 1).put("LinkType", 3).put("LinkageCfg", armed));
        LinkBaseConfigBean link = (LinkBaseConfigBean) service(20738, "AlarmLinkCfg",
                new JSONObject().put("Method", 1).put("AlarmType", 1).put("LinkType", 3));
        assertEquals("[[8,0,18,0]]", link.toJSONObject().getJSONArray("AlarmTime").toString());
        LinkBaseConfigBean person = (LinkBaseConfigBean) service(20738, "AlarmLinkCfg",
                new JSONObject().put("Method", 1).put("AlarmType", 9).put("LinkType", 3));
        // AlarmType 9 keeps an empty schedule: its first range has length 0.
        assertEquals(0, person.toJSONObject().getJSONArray("AlarmTime").getJSONArray(0).length());
    }

    @Test
    public void anNvrsPasswordCodeScannedShowsItsTemporaryPassword() throws Exception {
        // The camera is neither registered nor bound; only its recovery code is used.
        CloudCamera nvr = new CloudCamera("a14DlpdtDGF", cloud.newDeviceName());
        String code = nvr.passwordRecoveryCode();
        scanOnNvrSettings(code);
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView password = shown.getContentView().findViewById(R.id.pup_showinfo_tv2);
        // The expected password is the temp_password field of the code's JSON, Base64-decoded as
        // UTF-8.
        String expected = new String(Base64.getDecoder().decode(new JSONObject(code).getString("temp_password")), "UTF-8");
        assertEquals(expected, String.valueOf(password.getText()));
    }

    @Test
    public void aBoundNvrsPasswordCodeScannedHasItsPasswordMailedToTheOwner() throws Exception {
        // Signs in under the account the server will mail to, and binds the NVR so the account
        // owns it.
        cloud.signIn("nvr-owner@example.com");
        CloudCamera nvr = CloudFixture.onWifi("a14DlpdtDGF");
        CloudFixture.bind(nvr);
        String code = nvr.passwordRecoveryCode();
        ApiStubServer server = CloudFixture.startServer();
        try {
            server.addAccount("nvr-owner@example.com", "secret");
            JSONObject body;
            // Logs in through the server's HTTP endpoint for a userId and token; the \A delimiter
            // reads the whole reply as one token.
            try (InputStream in = new URL(server.getBaseUrl() + "/oauth/login/password?account=nvr-owner@example.com&password=secret").openStream()) {
                body = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("body");
            }
            UserInfoBean user = new UserInfoBean();
            user.setUserId(body.getString("userId"));
            user.setToken(body.getString("token"));
            // The app then sends its requests as this user.
            UserInfoController.getInstance().setUserInfoBean(user);

            scanOnNvrSettings(code);
            // Polls at most 20 rounds of 25 ms sleep plus 300 ms of looper time until the server
            // has recorded a code.
            for (int i = 0; i < 20 && server.lastCodeSentTo("nvr-owner@example.com") == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            }
            String expected = new String(Base64.getDecoder().decode(new JSONObject(code).getString("temp_password")), "UTF-8");
            assertEquals(expected, server.lastCodeSentTo("nvr-owner@example.com"));
            // More looper time, so the toast shown after the reply is the latest one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals("The device password has been sent to nvr-owner@example.com", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
            UserInfoController.getInstance().clean();
            // startServer left the app's HTTP client pointed at this server; dropping it again
            // makes later tests build a new client.
            CloudFixture.forgetServerAddress();
        }
    }

    /** The scanner's result on an NVR's "Recover password" page, as the activity hands it on. */
    private void scanOnNvrSettings(String code) {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        DeviceInfoBean camera = new DeviceInfoBean();
        camera.setDeviceId(iotId);
        camera.setProductKey("a14DlpdtDGF");
        // Opens the device settings page, then the password page on top of it.
        main.creatDeviceSetNewFragment(camera, 0);
        main.creatDeviceResetPasswordFragment();
        shadowOf(Looper.getMainLooper()).idle();

        // The scanner's result, as the activity hands it to the settings page.
        Intent scanned = new Intent().putExtra("QRScanResult", code);
        // The message with code 11005 carrying the Intent goes through LiveDataBusController under
        // the key DeviceSettingFragment; the idle below delivers it.
        LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment",
                Message.obtain(null, 11005, scanned));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
