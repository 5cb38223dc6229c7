/*
 * Tests DeviceListAdapter under Robolectric by binding two DeviceInfoBeans into a RecyclerView
 * hosted by a bare Activity and checking the views of each row. setUp signs in user "u1", builds
 * the device list and stores an alarm flag for d1 in shared preferences before any adapter exists.
 * show() then attaches a fresh adapter with a show model and a layout manager, forces a 1080x4000
 * measure and layout, and idles the main looper so the bound rows exist. Tests read rows by child
 * index, so child 0 is always the Wi-Fi camera and child 1 the NVR, in list order.
 */
package com.prirorio.smartcam.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.util.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The device list of the main screen (DeviceListNewFragment): big cards in a list or compact rows
 * in a two-column grid, one per camera of the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceListAdapterTest {

    /**
     * Hosts the RecyclerView and gives the rows a context for inflating layouts and reading
     * strings.
     */
    private Activity activity;
    private RecyclerView rv;
    /**
     * JUnit makes a new test instance per test, so this list starts empty each time; the order of
     * the adds in setUp fixes each device's row index.
     */
    private final List<DeviceInfoBean> devices = new ArrayList<>();

    /**
     * Sets only the fields the rows read; status is passed through unchanged, with 1 used for the
     * online camera and 3 for the offline NVR.
     */
    private static DeviceInfoBean device(String id, String productKey, String nickName, String name, int status) {
        DeviceInfoBean device = new DeviceInfoBean();
        device.setDeviceId(id);
        device.setProductKey(productKey);
        device.setDeviceNickName(nickName);
        device.setDeviceName(name);
        device.setStatus(status);
        return device;
    }

    @Before
    public void setUp() {
        // The id must match the first part of the preference key below, because the alarm flag is
        // looked up per user and device.
        UserInfoBean user = new UserInfoBean();
        user.setUserId("u1");
        UserInfoController.getInstance().setUserInfoBean(user);
        // an online Wi-Fi camera with a name given by the user and an unread alarm
        devices.add(device("d1", "a1O9RaKCB4A", "Front door", "SC0000000001", 1));
        // an offline NVR without one
        devices.add(device("d2", "a14DlpdtDGF", "", "NVR-0002", 3));
        // The key joins user id, device id and "notice_num" with asterisks, so only d1 gets a flag
        // and only its card shows the unread mark.
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "u1*d1*notice_num", true);
        // setup() takes the Activity through create, start and resume so that views set on it can
        // be laid out.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        rv = new RecyclerView(activity);
        activity.setContentView(rv);
    }

    @After
    public void tearDown() {
        // The user singleton outlives the test; clearing it keeps "u1" from leaking into later
        // tests in the same JVM.
        UserInfoController.getInstance().clean();
    }

    /**
     * model selects the row layout: 0 gives big cards and 1 compact rows, as the two tests use it.
     */
    private View show(int model, RecyclerView.LayoutManager layoutManager) {
        DeviceListAdapter adapter = new DeviceListAdapter();
        // Stable ids must be set before the adapter is attached: RecyclerView throws if this
        // changes while the adapter has observers.
        adapter.setHasStableIds(true);
        rv.setAdapter(adapter);
        rv.setLayoutManager(layoutManager);
        adapter.setShowModel(model);
        adapter.setData(devices);
        // Without an explicit measure and layout the RecyclerView has no size and creates no rows;
        // 4000 px of height fits both rows in list and grid.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // the rows' bindings are written on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Fails early if a row is missing, since the tests would otherwise read a wrong or null
        // child.
        assertEquals(2, rv.getChildCount());
        return rv;
    }

    /**
     * A null view or a non-TextView id fails the test with an exception instead of an assertion.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    @Test
    public void bigCardsShowTheNameAndTheButtonsOfTheDeviceType() {
        show(0, new LinearLayoutManager(activity));
        View wifi = rv.getChildAt(0);
        View nvr = rv.getChildAt(1);

        assertEquals("Front door", text(wifi, R.id.deivce_nick_name));
        // The NVR has an empty nickname, so its card falls back to the device name.
        assertEquals("NVR-0002", text(nvr, R.id.deivce_nick_name));
        assertEquals(activity.getString(R.string.settings), text(nvr, R.id.set_tv));

        // Wi-Fi cameras offer cloud storage, the others their own recordings
        assertEquals(View.VISIBLE, visibility(wifi, R.id.yun));
        // INVISIBLE, unlike GONE, still keeps the playback button's space in the card.
        assertEquals(View.INVISIBLE, visibility(wifi, R.id.playback));
        assertEquals(View.GONE, visibility(nvr, R.id.yun));
        assertEquals(View.VISIBLE, visibility(nvr, R.id.playback));

        // Follows the preference flag from setUp: only d1 has one.
        assertEquals(View.VISIBLE, visibility(wifi, R.id.alarmread));
        assertEquals(View.GONE, visibility(nvr, R.id.alarmread));
    }

    @Test
    public void compactRowsShowTheNameOnly() {
        show(1, new GridLayoutManager(activity, 2));
        assertEquals("Front door", text(rv.getChildAt(0), R.id.deivce_nick_name));
        assertEquals("NVR-0002", text(rv.getChildAt(1), R.id.deivce_nick_name));
        assertEquals(View.GONE, visibility(rv.getChildAt(0), R.id.view_help));
    }
}
