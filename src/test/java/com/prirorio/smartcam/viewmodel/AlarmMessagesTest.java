/*
 * Exercises alarm handling against the in-memory cloud: a bound camera is made to sense motion.
 * The alarm list view model, the device list controller's pass-through requests and the push
 * settings are then checked against what the cloud holds. Before each test a camera is bound.
 * Requests go out through the app's own classes, and their replies are drained by idling the main
 * looper before any assertion. The count returned by the cloud's motion call is expected to be 1
 * when an alarm is raised and 0 when the settings hold it back.
 */
package com.prirorio.smartcam.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.aliyun.iot.aep.sdk.apiclient.CloudCamera;
import com.aliyun.iot.aep.sdk.apiclient.InMemoryCloud;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.google.gson.Gson;
import com.prirorio.smartcam.CloudFixture;
import com.prirorio.smartcam.bean.AlarmConfigBean;
import com.prirorio.smartcam.bean.DevicePushSetBean;
import com.prirorio.smartcam.bean.PushMessageBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.view.timebar.TimeRuleView2;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** Alarms a camera raises on movement, as the alarm list and the push settings read them. */
@RunWith(RobolectricTestRunner.class)
public class AlarmMessagesTest {

    /**
     * The cloud is a process-wide instance, so each test signs in before it binds its camera.
     */
    private final InMemoryCloud cloud = InMemoryCloud.getInstance();
    private CloudCamera camera;
    private String iotId;

    @Before
    public void bindCamera() throws Exception {
        cloud.signIn("alarm-user");
        camera = CloudFixture.onWifi("a1O9RaKCB4A");
        // The iotId returned by the bind is the key that every later request in the test uses.
        iotId = CloudFixture.bind(camera);
    }

    private AlarmListViewModel loadList() {
        AlarmListViewModel list = new AlarmListViewModel();
        list.getHistoryMessage(iotId);
        // Idling the main looper delivers the replies the view model posted there, so the list is
        // filled by the time this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void movementBecomesAMessageWithItsPictureThatCanBeReadAndDeleted() throws Exception {
        assertEquals(1, cloud.motion(camera.getDeviceName()));

        AlarmListViewModel list = loadList();
        assertEquals(1, list.getPushMessageList().size());
        PushMessageBean message = list.getPushMessageList().get(0);
        // Filtering by the event name "Motion detection" must keep the one message.
        assertEquals(1, list.getPushMessageList("Motion detection").size());
        // The message's picture is looked up by its event id and points to a local file.
        assertTrue(list.getAlarmEventIdPicBean(message.getExtData().getEventId()).getPicUrl().startsWith("file:"));

        list.changeReadMessage(Collections.singletonList(message.getKeyId()));
        shadowOf(Looper.getMainLooper()).idle();
        // A new view model reads the flag, which shows the read mark reached the cloud and not
        // just this model.
        assertEquals(1, loadList().getPushMessageList().get(0).getIsRead());

        list.deletMessage(Collections.singletonList(message.getKeyId()));
        shadowOf(Looper.getMainLooper()).idle();
        // After deletion, a fresh load finds no message at all.
        assertTrue(loadList().getPushMessageList().isEmpty());
    }

    /**
     * Wraps data as a pass-through request to the camera's alarm configuration page.
     */
    private static JSONObject alarmConfig(int type, Object data) throws Exception {
        return transControl("frmIotAlarmCfg", type, data);
    }

    private static JSONObject transControl(String url, int type, Object data) throws Exception {
        // Gson turns the map into the JSON text of the Payload field.
        String payload = new Gson().toJson(new JSONObjectMap(type, data));
        // Opt follows type: type 1, used here to write settings, gives 0, and any other type, such
        // as the read with type 0, gives 1. PayloadLen is the character count of that JSON text.
        return new JSONObject().put("TransType", 1).put("Opt", type == 1 ? 0 : 1).put("TransUrl", url)
                .put("PayloadType", 0).put("PayloadLen", payload.length()).put("Payload", payload);
    }

    /** The {Type, Dev, Ch, Data} body of a pass-through request. */
    private static final class JSONObjectMap extends HashMap<String, Object> {
        /**
         * As a HashMap subclass it is serialized by Gson as a plain JSON object with these four
         * keys; Dev and Ch are always 1.
         */
        JSONObjectMap(int type, Object data) {
            put("Type", type);
            put("Dev", 1);
            put("Ch", 1);
            put("Data", data);
        }
    }

    @Test
    public void alarmRecordedOnTheCardIsFoundForItsMessage() throws Exception {
        // A one-element array lets the anonymous callback pass its message out of the inner class.
        final Message[] got = new Message[1];
        HttpResultCallBack callBack = new HttpResultCallBack() {
            @Override
            public void CallBack(Message msg) {
                // The message is copied so its fields stay readable after the callback returns.
                got[0] = Message.obtain(msg);
            }
        };
        // The camera records on alarms only.
        DeviceListController.getInstance().aliyunService(1048712, iotId, "TransControlv2",
                transControl("frmIotRecordCfg", 1, Collections.singletonMap("RecordMode", 2)), callBack);
        shadowOf(Looper.getMainLooper()).idle();
        // arg1 0 is the success that the writes in these tests expect.
        assertEquals(0, got[0].arg1);
        assertEquals(1, cloud.motion(camera.getDeviceName()));
        AlarmListViewModel list = loadList();
        PushMessageBean message = list.getPushMessageList().get(0);
        final List<Message> replies = new ArrayList<>();
        LiveDataBusController.LiveDataBusCallBack fragment =
                new LiveDataBusController.LiveDataBusCallBack() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == 65565) {
                            replies.add(Message.obtain(msg));
                        }
                        return false;
                    }
                };
        // Registering under the alarm list screen's name routes queryHasRecord's reply (what
        // 65565) to this callback.
        LiveDataBusController.getInstance().addRegister("AlarmListFragment", fragment, null);
        // The alarm time in whole seconds, the unit the query and the recorded parts use.
        int alarm = (int) (message.getGmtCreate() / 1000);

        // queryHasRecord returns true at once for a window of ±10 s around the alarm; the parts
        // themselves arrive on the bus after the looper is idled.
        assertTrue(list.queryHasRecord(message, alarm - 10, alarm + 10));
        shadowOf(Looper.getMainLooper()).idle();
        // The controller is shared, so the callback is removed before the assertions to keep it
        // out of other tests.
        LiveDataBusController.getInstance().removeRegister("AlarmListFragment", fragment, null);

        assertEquals(1, replies.size());
        boolean clip = false;
        for (Object part : (List<?>) replies.get(0).obj) {
            TimeRuleView2.TimePart time = (TimeRuleView2.TimePart) part;
            // Part times are offsets from arg1. With arg1 at 1000, a part from 20 to 40 covers an
            // alarm at 1030 because 1020 < 1030 ≤ 1040. Only type 3 parts of this camera count.
            clip |= time.type == 3 && iotId.equals(time.iotid) && replies.get(0).arg1 + time.startTime < alarm
                    && replies.get(0).arg1 + time.endTime >= alarm;
        }
        assertTrue(clip);
    }

    @Test
    public void armingTimeIsReadFromTheCameraAndMovementOutsideItRaisesNothing() throws Exception {
        final Message[] got = new Message[1];
        HttpResultCallBack callBack = new HttpResultCallBack() {
            @Override
            public void CallBack(Message msg) {
                got[0] = Message.obtain(msg);
            }
        };
        // Type 0 with empty data reads the current alarm configuration, and the bean comes back
        // under "success_msg" in the reply's pool object.
        DeviceListController.getInstance().aliyunService(1048711, iotId, "TransControlv2", alarmConfig(0, new HashMap<String, Object>()), callBack);
        shadowOf(Looper.getMainLooper()).idle();
        AlarmConfigBean config = (AlarmConfigBean)
                ((ParcelablePoolObject) got[0].obj).getData().get("success_msg");
        // The camera starts with AlarmMode 0.
        assertEquals(0, config.getData().getPushCfg().getAlarmMode().intValue());

        // An hour that leaves the present out: from two hours ago (or, early in the day, from the
        // next hour on).
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // At hour 14 the window is 12:00–13:00, already over; at hour 1 it is 2:00–3:00, not yet
        // begun. from + 1 is at most 22, so the window never wraps past midnight.
        int from = hour >= 2 ? hour - 2 : hour + 1;
        config.getData().getPushCfg().setAlarmMode(1);
        // The entry holds start hour, start minute, end hour and end minute, and the list holds
        // this one window.
        config.getData().getPushCfg().setAlarmTime(Collections.singletonList(Arrays.asList(from, 0, from + 1, 0)));
        // The configuration that was read, changed in place, is written back with type 1.
        DeviceListController.getInstance().aliyunService(1048712, iotId, "TransControlv2", alarmConfig(1, config.getData()), callBack);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, got[0].arg1);
        // Motion outside the armed hours raises no alarm.
        assertEquals(0, cloud.motion(camera.getDeviceName()));
    }

    @Test
    public void movementRaisesNothingWhileTheAlarmIsOffOrItsPushIsOff() throws Exception {
        // The switch is set directly on the cloud's property path, without going through the app.
        cloud.handle(new IoTRequestBuilder().setPath("/thing/properties/set").addParam("iotId", iotId)
                .addParam("items", new JSONObject().put("AlarmSwitch", 0)).build());
        assertEquals(0, cloud.motion(camera.getDeviceName()));
        // Switching the alarm back on leaves the push setting as the only cause for the final
        // check.
        cloud.handle(new IoTRequestBuilder().setPath("/thing/properties/set").addParam("iotId", iotId)
                .addParam("items", new JSONObject().put("AlarmSwitch", 1)).build());

        final Message[] got = new Message[1];
        HttpResultCallBack callBack = new HttpResultCallBack() {
            @Override
            public void CallBack(Message msg) {
                got[0] = Message.obtain(msg);
            }
        };
        // got is reused, so after each idle it holds the newest reply.
        DeviceListController.getInstance().getPushSet(iotId, callBack);
        shadowOf(Looper.getMainLooper()).idle();
        // parsePushSet reads the reply's data into per-event entries keyed by event name.
        DevicePushSetBean push = AlarmPushItemSwitchViewModel.parsePushSet(((ParcelablePoolObject) got[0].obj).getData());
        assertNotNull(push.getPown().get("Person detection"));
        // Motion notices start enabled.
        assertTrue(push.getPown().get("Motion detection").isNoticeEnabled());

        push.getPown().get("Motion detection").setNoticeEnabled(false);
        DeviceListController.getInstance().setPushSet(push, callBack);
        shadowOf(Looper.getMainLooper()).idle();
        // Reading back after the write shows the cloud kept the change.
        DeviceListController.getInstance().getPushSet(iotId, callBack);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AlarmPushItemSwitchViewModel.parsePushSet(((ParcelablePoolObject) got[0].obj).getData())
                .getPown().get("Motion detection").isNoticeEnabled());
        // With its notice off, motion raises nothing even though the alarm is on.
        assertEquals(0, cloud.motion(camera.getDeviceName()));
    }
}
