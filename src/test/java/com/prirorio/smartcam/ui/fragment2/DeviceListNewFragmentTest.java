/*
 * Checks that tapping the ip_model switch in DeviceListNewFragment, hosted in MainAcitivty with a
 * user present in UserInfoController, starts IpConnectionActivity with FROM_ACTIVITY set to 1. The
 * @After clears the controller singleton so the user does not carry over into later tests.
 */
package com.prirorio.smartcam.ui.fragment2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.i8h.ipconnection.ui.IpConnectionActivity;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.ui.activity.MainAcitivty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The device list's P2P/IP switch. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListNewFragmentTest {

    @After
    public void signOut() {
        UserInfoController.getInstance().clean();
    }

    @Test
    public void ipOpensTheLanPartFromTheMainPage() {
        // A user with only an id is stored before MainAcitivty is built, so the main page has a
        // signed-in user.
        UserInfoBean user = new UserInfoBean();
        user.setUserId("lister");
        UserInfoController.getInstance().setUserInfoBean(user);
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        DeviceListNewFragment list = new DeviceListNewFragment();
        // commitNow attaches the fragment at once, so getView() is non-null below. The idle runs
        // any work the setup posted.
        main.getSupportFragmentManager().beginTransaction().add(R.id.home, list).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Discards launches made during setup, so the next started activity can only come from the
        // click.
        shadowOf(main).clearNextStartedActivities();

        list.onSingleClick(list.getView().findViewById(R.id.ip_model));

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(IpConnectionActivity.class.getName(), next.getComponent().getClassName());
        // The default 0 makes a missing extra fail the assertion.
        assertEquals(1, next.getIntExtra("FROM_ACTIVITY", 0));
    }
}
