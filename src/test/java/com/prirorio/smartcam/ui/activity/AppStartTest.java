package com.prirorio.smartcam.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.stub.ApiStubServer;
import com.prirorio.smartcam.util.AndroidDes3Util;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The app's start as Android runs it, with its server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    // One server for the run: the app keeps the server address it first read.
    private static ApiStubServer server;

    @Before
    public void startServer() throws Exception {
        // Started once and kept for the whole run, since the app would not pick up a new address.
        if (server == null) {
            server = new ApiStubServer();
            server.start(0);
        }
        // Set before every test, ahead of any activity that reads the server address or the des3
        // key and iv.
        System.setProperty("smartcam.server.url", server.getBaseUrl());
        System.setProperty("smartcam.des3.key", "key-for-this-test-only-24");
        System.setProperty("smartcam.des3.iv", "iv-test8");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Starts the launcher activity, agrees to the privacy notice and returns the login screen. */
    private MainAcitivty startToLogin() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // The user allows what the manifest asks for, notifications included.
        for (String permission : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions) {
            shadowOf(app).grantPermissions(permission);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher must be WelcomeActivity.
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();

        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // dialog_right is the agree button of the privacy notice.
        privacy.findViewById(R.id.dialog_right).performClick();
        // Runs main-looper work posted up to 3 seconds ahead, so the hand-off to MainAcitivty has
        // been started before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainAcitivty.class.getName(), next.getComponent().getClassName());
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class, next).setup().get();
        // Runs what MainAcitivty posted during setup, so the login view is in place.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** A tap well after the last one: the screens take quicker ones for double taps. */
    private static void tap(MainAcitivty main, int id) throws InterruptedException {
        // A 600 ms pause in real time between taps, then work still pending on the main looper is
        // run before the click.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(id).performClick();
    }

    @Test
    public void launcherShowsThePrivacyDialogThenLogin() throws Exception {
        assertTrue(startToLogin().findViewById(R.id.login).isShown());
    }

    @Test
    public void signingInReachesTheDeviceList() throws Exception {
        // The account is registered with the encoded form of the password, not the plain text
        // typed below.
        server.addAccount("me@example.com", AndroidDes3Util.encodeBase1_2("secret123"));
        MainAcitivty main = startToLogin();

        tap(main, R.id.login_email);
        ((EditText) main.findViewById(R.id.login_name)).setText("me@example.com");
        ((EditText) main.findViewById(R.id.login_password)).setText("secret123");
        // The agreement box is ticked before login is tapped.
        tap(main, R.id.agree_im);
        tap(main, R.id.login);

        // Sign-in goes to the server and the cloud on background threads.
        View deviceList = null;
        // Waits up to 100 rounds, about 2 s of real sleep and 20 s of looper time. It stops as
        // soon as the list is shown.
        for (int i = 0; i < 100 && (deviceList == null || !deviceList.isShown()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            deviceList = main.findViewById(R.id.rv);
        }
        assertNotNull(deviceList);
        assertTrue(deviceList.isShown());

        // Reopened, the app signs in again by itself and opens home; once the server has forgotten
        // its sessions, it offers the saved account on the no-login page.
        assertEquals(12293, reopen().getIntExtra("home.activiyt.show.fragment.tag", 0));
        server.expireSessions();
        assertEquals(12320, reopen().getIntExtra("home.activiyt.show.fragment.tag", 0));
    }

    /** Starts the launcher activity again and returns what it opens. */
    private static Intent reopen() throws InterruptedException {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = null;
        // Waits up to 100 rounds for WelcomeActivity to start its next activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            next = shadowOf(welcome).getNextStartedActivity();
        }
        assertEquals(MainAcitivty.class.getName(), next.getComponent().getClassName());
        return next;
    }
}
