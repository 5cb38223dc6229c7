/*
 * Drives IpConnectionActivity's pages under Robolectric by tapping real views, then checks toasts,
 * texts and the state left in the controller and the DB. The pages reach cameras through
 * IPDirectConnectionController and I8HAPI, so the helpers poll the main looper with short sleeps
 * until a toast or text appears. top() is the fragment in R.id.main, and nested pages are looked
 * up in each fragment's child manager under R.id.fl. tearDown empties the saved devices and cleans
 * the controller, both of which outlive the activity.
 */
package com.i8h.ipconnection.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8hsdk.I8H.I8HAPI;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.sql.DB;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The LAN part's screens in their activity, with the LAN camera stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IpConnectionActivityTest {

    private IpConnectionActivity activity;

    @Before
    public void setUp() {
        // setup() carries the activity through create, start and resume, so its first page's views
        // exist before a test taps.
        activity = Robolectric.buildActivity(IpConnectionActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // the phone's store outlives the test: a camera left saved would log in during the next one
        for (String serialNo : DB.getInstance().queryI8HDeviceInfo("0").keySet()) {
            // Saved cameras are deleted by serial number before the controller is cleaned.
            DB.getInstance().deletI8HDeviceInfo("0", serialNo);
        }
        IPDirectConnectionController.getInstance().clean();
    }

    private Fragment top() {
        // The answer changes with each navigation, so tests call it again after each tap instead
        // of holding a fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main);
    }

    /** A tap well after the last one: the screens take quicker ones for double taps. */
    private static void tap(View view) throws InterruptedException {
        // Both the real clock (sleep) and the looper's clock move past the double-tap window,
        // whichever one a page compares.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // Idling after the click runs the fragment transactions and posted work that the click
        // caused.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the replies of the camera arrive until the toast shows text. */
    private static void waitForToast(String text) throws InterruptedException {
        // Up to 200 rounds, each of 10 ms real time and 100 ms of looper time. The final assert
        // shows the last toast if the expected text never came.
        for (int i = 0; i < 200 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void waitForText(TextView view, String text) throws InterruptedException {
        // The same polling as waitForToast, but against a view's text; contentEquals compares the
        // CharSequence directly, spans included.
        for (int i = 0; i < 200 && !text.contentEquals(view.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(text, view.getText().toString());
    }

    @Test
    public void theHotspotRowOpensTheWifiConnectionPageAndBackReturns() throws Exception {
        activity.creatAddDeviceFragment();
        shadowOf(Looper.getMainLooper()).idle();
        // The hotspot row leads from AddDeviceFragment to AddWifiConnectionFragment, and back pops
        // that page off again.
        tap(top().getView().findViewById(R.id.hotspot_direct_connection_cl));
        assertTrue(top() instanceof AddWifiConnectionFragment);

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top() instanceof AddDeviceFragment);
    }

    private void addByHand(String ip) throws InterruptedException {
        // The add page opens with an empty I8HDeviceInfo; only the IP and password are filled in.
        activity.creatI8hAddDeviceFragment(new I8HDeviceInfo());
        shadowOf(Looper.getMainLooper()).idle();
        View page = top().getView();
        ((EditText) page.findViewById(R.id.ip_et)).setText(ip);
        ((EditText) page.findViewById(R.id.password_et)).setText("123456");
        tap(page.findViewById(R.id.add));
    }

    /** Adds the camera at ip by hand and gives back its entry in the device list. */
    private I8HDeviceInfo addedByHand(String ip) throws InterruptedException {
        addByHand(ip);
        waitForToast("Device added");
        // null is returned if no listed camera has that IP; if several do, the last one wins.
        I8HDeviceInfo camera = null;
        for (I8HDeviceInfo info : IPDirectConnectionController.getInstance().getDeviceList()) {
            if (ip.equals(info.getIp())) {
                camera = info;
            }
        }
        return camera;
    }

    /** Taps the row of rows whose text view textId shows text. */
    private static void tapRow(ViewGroup rows, int textId, String text) throws InterruptedException {
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every matching row is tapped, not only the first.
            if (text.contentEquals(((TextView) rows.getChildAt(i).findViewById(textId)).getText())) {
                tap(rows.getChildAt(i));
            }
        }
    }

    @Test
    public void addingACameraThatIsInTheListAlreadyShowsTheAppsText() throws Exception {
        // The second add of the same IP must be refused with the app's text rather than adding a
        // second entry.
        addByHand("192.168.4.1");
        waitForToast("Device added");
        addByHand("192.168.4.1");
        waitForToast("The device already exists");
    }

    @Test
    public void theLightScheduleShowsTheCamerasTimesAndSavesAChosenOne() throws Exception {
        // The settings page gets a bare I8HDeviceInfo with a session opened directly and isLogin
        // set to 1, without going through the add page.
        long handle = I8HAPI.Loginv2("192.168.4.2", 80, 554, "admin", "123456", new byte[1024]);
        I8HDeviceInfo camera = new I8HDeviceInfo();
        camera.setOperator(handle);
        camera.setIsLogin(1);
        activity.creatDeviceSetFragment(camera);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = top().getView().findViewById(R.id.item_list);
        tapRow(rows, R.id.device_set_item_layout_tv, "Light settings");
        // The light page is a child of the settings fragment in R.id.fl; its time picker is in
        // turn a child of the light page under the same id.
        Fragment light = top().getChildFragmentManager().findFragmentById(R.id.fl);
        assertTrue(light instanceof I8HDeviceLightingConfigFragment);
        View page = light.getView();
        // the camera's factory schedule
        waitForText((TextView) page.findViewById(R.id.start1), "18:00");
        assertEquals("06:00", ((TextView) page.findViewById(R.id.stop1)).getText().toString());

        tap(page.findViewById(R.id.start1));
        Fragment picker = light.getChildFragmentManager().findFragmentById(R.id.fl);
        assertNotNull(picker);
        TimePicker wheels = picker.getView().findViewById(R.id.time_picker);
        wheels.setHour(19);
        wheels.setMinute(30);
        tap(picker.getView().findViewById(R.id.dialog_sure));
        // Confirming the picker writes 19:30 back into start1 before anything is saved to the
        // camera.
        assertEquals("19:30", ((TextView) page.findViewById(R.id.start1)).getText().toString());

        tap(page.findViewById(R.id.sure));
        waitForToast(activity.getString(R.string.success));
        byte[] out = new byte[4096];
        int[] len = new int[2];
        // A Type 0 read on frmVideoParaEx, made directly on the SDK, shows what the camera kept.
        I8HAPI.TranData(handle, "frmVideoParaEx", "{\"Type\":0,\"Dev\":1,\"Ch\":1,\"Data\":{}}".getBytes(StandardCharsets.UTF_8), out, len);
        JSONObject kept = new JSONObject(new String(out, 0, len[0], StandardCharsets.UTF_8)).getJSONObject("Data");
        // LightOnTime is in seconds since midnight: 19*3600 + 30*60 = 70200.
        assertEquals(19 * 3600 + 30 * 60, kept.getInt("LightOnTime"));
    }

    @Test
    public void aPresetNumberTooLongForAnIntShowsTheRangeToast() throws Exception {
        I8HDeviceInfo camera = addedByHand("192.168.4.4");
        activity.enterNewMediaPlay(camera, IPDirectConnectionController.getInstance().getDeviceList());
        shadowOf(Looper.getMainLooper()).idle();
        Fragment preview = top();
        tapRow(preview.getView().findViewById(R.id.rv_operation), R.id.operation_text, "PTZ");
        Fragment ptz = preview.getChildFragmentManager().findFragmentById(R.id.fl);
        assertTrue(ptz instanceof I8hPtzControlFragment);
        ((EditText) ptz.getView().findViewById(R.id.preset_et)).setText("99999999999");
        // 99999999999 is larger than Integer.MAX_VALUE (2147483647). The toast is checked at once,
        // with no waiting, so the page refuses it before any camera call.
        tap(ptz.getView().findViewById(R.id.preset_set));
        assertEquals(activity.getString(R.string.please_enter_correct_preset_point_number), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCameraDeletedFromItsSettingsIsGoneFromTheListAndTheStore() throws Exception {
        I8HDeviceInfo camera = addedByHand("192.168.4.3");
        assertNotNull(camera);
        assertNotNull(DB.getInstance().queryI8HDeviceInfo("0").get(camera.getSerialNo()));

        activity.creatDeviceSetFragment(camera);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = top().getView().findViewById(R.id.item_list);
        // The delete row is expected to be the last row of the settings list.
        View delete = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("Delete device", ((TextView) delete.findViewById(R.id.device_set_item_layout_tv)).getText().toString());
        tap(delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the dialog's positive button confirms, the serial must be gone both from the
        // controller's list and from the store.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(IPDirectConnectionController.getInstance().getDeviceInfo(camera.getSerialNo()));
        assertFalse(DB.getInstance().queryI8HDeviceInfo("0").containsKey(camera.getSerialNo()));
    }
}
