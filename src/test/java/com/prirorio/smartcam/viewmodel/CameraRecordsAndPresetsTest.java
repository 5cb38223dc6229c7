/*
 * Talks to a bound camera through the preview, playback and video-management view models and reads
 * their answers from the shared message bus. Two bus callbacks copy every message sent to the
 * preview and playback screen names into lists. next() pulls the first message of a given kind out
 * of a list while running the main looper. Tests wait for each reply before sending the next
 * request, so commands reach the camera in a fixed order.
 */
package com.prirorio.smartcam.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.aliyun.iot.aep.sdk.apiclient.CloudCamera;
import com.aliyun.iot.aep.sdk.apiclient.InMemoryCloud;
import com.prirorio.smartcam.CloudFixture;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.PTZ2Bean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.view.timebar.TimeRuleView2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * What the live view and playback ask of a camera, through the app's view models and the cloud to
 * the camera stand-in: PTZ presets kept by number, and the memory card's recordings as the
 * recording settings say.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraRecordsAndPresetsTest {

    private final List<Message> preview = new ArrayList<>();
    private final List<Message> playback = new ArrayList<>();
    /**
     * Messages are copied so they stay intact in the list after handling returns.
     */
    private final LiveDataBusController.LiveDataBusCallBack previewBus = new LiveDataBusController.LiveDataBusCallBack() {
        @Override
        public boolean handleMessage(Message msg) {
            preview.add(Message.obtain(msg));
            return false;
        }
    };
    private final LiveDataBusController.LiveDataBusCallBack playbackBus = new LiveDataBusController.LiveDataBusCallBack() {
        @Override
        public boolean handleMessage(Message msg) {
            playback.add(Message.obtain(msg));
            return false;
        }
    };
    private String iotId;
    private CloudCamera camera;

    @Before
    public void boundCamera() throws Exception {
        InMemoryCloud.getInstance().signIn("camera-jobs-user");
        camera = CloudFixture.onWifi("a1O9RaKCB4A");
        iotId = CloudFixture.bind(camera);
        // These names route the view models' replies for the two screens to the test's lists.
        LiveDataBusController.getInstance().addRegister("PreviewFragment", previewBus, null);
        LiveDataBusController.getInstance().addRegister("RemoteRecordFragment", playbackBus, null);
    }

    @After
    public void unregister() {
        // The controller outlives each test, so both callbacks are removed after every test.
        LiveDataBusController.getInstance().removeRegister("PreviewFragment", previewBus, null);
        LiveDataBusController.getInstance().removeRegister("RemoteRecordFragment", playbackBus, null);
    }

    /** Waits for the next message of that kind on the bus. */
    private static Message next(List<Message> bus, int what) throws InterruptedException {
        // Up to 200 rounds, each a 10 ms real sleep that lets background work finish plus 100 ms
        // of looper time, before giving up.
        for (int i = 0; i < 200; i++) {
            for (Message msg : bus) {
                if (msg.what == what) {
                    // Removing inside the loop is fine because the method returns at once, and
                    // later calls for the same kind then find a newer message.
                    bus.remove(msg);
                    return msg;
                }
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("no message " + what);
    }

    @Test
    public void presetsAreAddedRenamedRemovedAndListedByNumber() throws Exception {
        PreviewViewModel model = new PreviewViewModel();
        // Sets preset 1 "Door", then 2 "Gate", renames 2 to "Back gate" and deletes 1, so the
        // listing should hold only number 2 with its new title.
        model.setPreset(iotId, "frmIotPresetControl", 1, "Door", 2, 1, 10, 1048724);
        // Waiting for each reply keeps the four commands in order.
        assertEquals(0, next(preview, 1048724).arg1);
        model.setPreset(iotId, "frmIotPresetControl", 2, "Gate", 2, 1048724);
        next(preview, 1048724);
        model.setPreset(iotId, "frmIotPresetControl", 2, "Back gate", 1, 1048724);
        next(preview, 1048724);
        model.deletePreset(iotId, "frmIotPresetControl", 1, 1048726);
        next(preview, 1048726);

        model.getPreset(iotId, "frmIotPresetControl", 1048722);
        // The listing's reply carries the presets as a PTZ2Bean.
        PTZ2Bean presets = (PTZ2Bean) next(preview, 1048722).obj;
        assertEquals(1, presets.getData().getPresetList().size());
        assertEquals(Integer.valueOf(2), presets.getData().getPresetList().get(0).getNo());
        assertEquals("Back gate", presets.getData().getPresetList().get(0).getTitle());
    }

    @Test
    public void aPadDirectionReachesTheCameraAsItsCommand() throws Exception {
        // The pad's "right" (PTZPositionView) as the preview hands it on.
        new PreviewViewModel().onRemoteListener(iotId, 104, 2, 1);
        JSONObject told = null;
        // Up to 100 polls; each advances the looper and asks the camera's PtzControl with an empty
        // object until its answer carries a Cmd.
        for (int i = 0; i < 100 && (told == null || !told.has("Cmd")); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            told = camera.invoke("PtzControl", new JSONObject());
        }
        // The command and speed the pad sent arrive unchanged.
        assertEquals(104, told.getInt("Cmd"));
        assertEquals(2, told.getInt("Speed"));
    }

    @Test
    public void theCardRecordsFromComingOnLineUntilRecordingIsSwitchedOff() throws Exception {
        RemoteRecordBaseViewModel model = new RemoteRecordBaseViewModel();
        Calendar today = Calendar.getInstance();
        // The month is made 1-based because Calendar counts months from 0, and neither month nor
        // day is zero-padded.
        String day = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
        // More than a second passes after binding before the card is queried, so the recording
        // found can end after it starts.
        Thread.sleep(1100);

        model.queryRecordFileDay(iotId, today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
        int days = (Integer) next(playback, 65618).obj;
        // The month answer is a bit mask with bit day − 1 set for each day that has recordings; on
        // the 5th only 1 << 4 = 16 is expected.
        assertEquals(1 << (today.get(Calendar.DAY_OF_MONTH) - 1), days);

        model.preQueryRecordList(iotId, day);
        // The reply (65565) lists the day's parts, with arg1 as the base their times are counted
        // from.
        Message parts = next(playback, 65565);
        @SuppressWarnings("unchecked")
        List<TimeRuleView2.TimePart> recorded = (List<TimeRuleView2.TimePart>) parts.obj;
        assertEquals(1, recorded.size());
        assertTrue(recorded.get(0).endTime > recorded.get(0).startTime);

        // Alarm recording only: the camera raises no alarm, so it records nothing from now on.
        new WifiDeviceVideoManageViewModel().setVideoManage(iotId, "frmIotRecordCfg",
                "{\"Type\":1,\"Dev\":1,\"Ch\":1,\"Data\":{\"RecordMode\":2,\"RecordSched\":[0,0,0,0]}}", 0, 1048707);
        // A short real wait plus looper time lets the setting reach the camera before the stop
        // time is taken.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The current time in seconds, shifted by arg1 into the same base as the parts' times.
        int stoppedAt = (int) ((System.currentTimeMillis() / 1000) - parts.arg1);
        // Over two seconds pass, so any recording still running would end after stoppedAt.
        Thread.sleep(2100);
        // A new view model makes the second query start from nothing.
        RemoteRecordBaseViewModel later = new RemoteRecordBaseViewModel();
        later.preQueryRecordList(iotId, day);
        @SuppressWarnings("unchecked")
        List<TimeRuleView2.TimePart> after = (List<TimeRuleView2.TimePart>) next(playback, 65565).obj;
        assertEquals(1, after.size());
        // The part did not grow past the moment recording was switched off.
        assertTrue(after.get(0).endTime <= stoppedAt);

        // Nothing was recorded the day before.
        today.add(Calendar.DAY_OF_MONTH, -1);
        // Clearing drops any leftover playback message, so next() sees only this query's reply.
        playback.clear();
        later.preQueryRecordList(iotId, today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH));
        // A day with no recordings answers with 65593 and a toast asking the user to check that
        // day's files.
        next(playback, 65593);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day),
                ShadowToast.getTextOfLatestToast());
    }
}
