/*
 * Drives the app's account flows end to end under Robolectric, tapping and typing into real views
 * while a local ApiStubServer answers the app's network calls. Each test starts from
 * WelcomeActivity through start(), which accepts the privacy dialog. The helpers find the topmost
 * shown view by id and optional text, click the nearest clickable ancestor, and let settle() run
 * the main looper and follow any activity the app launches into the shared screen field. Results
 * are read from toasts, visible views, UserInfoController, and the server's record of the codes
 * and picture digits it issued.
 */
package com.prirorio.smartcam.ui.fragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.framework.region.RegionManager;
import com.prirorio.smartcam.AppLauncher;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.stub.ApiStubServer;
import com.prirorio.smartcam.ui.activity.WelcomeActivity;
import com.prirorio.smartcam.util.AndroidDes3Util;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/**
 * The account jobs as a user walks them from the start, with the server stand-in on loopback:
 * registration, codes, passwords, the picture check, user information, country, deletion and
 * the no-login page.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static ApiStubServer server;
    /**
     * The activity currently in front. start() and settle() replace it, so view lookups and back
     * presses always act on what the app is showing.
     */
    private Activity screen;

    @Before
    public void startServer() throws Exception {
        // Only the first test of the class starts the server; later tests reuse it.
        if (server == null) {
            // The app keeps the server address it first read in this JVM, so the port stays.
            String url = System.getProperty("smartcam.server.url");
            server = new ApiStubServer();
            server.start(url == null ? 0 : Integer.parseInt(url.replaceAll(".*:", "")));
        }
        // Set on every test, before any activity is built, so the app reads this server's base
        // URL.
        System.setProperty("smartcam.server.url", server.getBaseUrl());
        System.setProperty("smartcam.des3.key", "key-for-this-test-only-24");
        System.setProperty("smartcam.des3.iv", "iv-test8");
        // Every permission the flows touch is granted up front, so no runtime request dialog comes
        // between a tap and the screen the test expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @AfterClass
    public static void stopServer() {
        // Runs once after all tests in the class, on the shared static server.
        server.stop();
    }

    /** Opens the app from its launcher activity (again, keeping what it saved) and agrees to the privacy notice. */
    private void start() throws Exception {
        // The previous activity is finished so it is not left alive beside the new launch.
        // Whatever the app stored persists, which the restart-based tests rely on.
        if (screen != null) {
            screen.finish();
        }
        screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        settle();
        // The dialog is checked rather than assumed, because getLatestDialog may return null or a
        // dialog that is no longer showing.
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.dialog_right).performClick();
            settle();
        }
    }

    /** Lets ten seconds of the app's time pass; follows the activity the app starts. */
    private void settle() throws InterruptedException {
        // Twenty rounds of 500 ms give ten seconds of looper time. Each short real sleep gives
        // work off the main thread, such as calls to the server, time to answer before the looper
        // runs again.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Checked after every round, so a chain of launches is followed. Building from the
            // started intent carries its extras into the new activity.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** The shown view with that id (and text) drawn on top. */
    private View view(int id, String text) {
        // Searches the whole window from the decor view, so views inside the activity's layout and
        // its fragments are both found.
        View found = topmost(screen.getWindow().getDecorView(), id, text);
        assertNotNull("no view " + screen.getResources().getResourceEntryName(id) + " " + text, found);
        return found;
    }

    /**
     * Depth-first search that skips any subtree that is not shown. Children are visited from last
     * to first, so the child drawn on top wins when two match. When text is given, the matching
     * view must be a TextView, or the cast fails.
     */
    private static View topmost(View view, int id, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = topmost(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Text is compared after trimming, the same way text() reads it.
        return view.getId() == id && (text == null || text.equals(((TextView) view).getText().toString().trim())) ? view : null;
    }

    private void tap(int id, String text) throws InterruptedException {
        View view = view(id, text);
        // Climbs from a label to the first clickable ancestor, for example from a TextView to its
        // clickable row. If none is clickable, the click lands on the topmost view reached.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private void tap(int id) throws InterruptedException {
        tap(id, null);
    }

    /**
     * Sets the text directly, without key events, so input filters driven by keystrokes are not
     * exercised.
     */
    private void type(int id, String text) {
        ((EditText) view(id, null)).setText(text);
    }

    private String text(int id) {
        return ((TextView) view(id, null)).getText().toString().trim();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void signIn(String account, String password) throws InterruptedException {
        // The sign-in tab is chosen by the account's form: any "@" picks the email tab, anything
        // else the phone tab.
        tap(account.contains("@") ? R.id.login_email : R.id.login_phone);
        type(R.id.login_name, account);
        type(R.id.login_password, password);
        // The agreement box is tapped before login on every call.
        tap(R.id.agree_im);
        tap(R.id.login);
    }

    private static String signedIn() {
        // Null when no user is stored, so assertions on it fail with a clear value instead of
        // throwing.
        return UserInfoController.getInstance().getUserInfoBean() == null ? null : UserInfoController.getInstance().getUserInfoBean().getAccount();
    }

    private void chooseCountry(String name) throws InterruptedException {
        tap(R.id.search_device);
        // Types only the first three letters (for example "Germany" gives "Ger"). The settle lets
        // the filtered list rebuild before the row with the full name is tapped.
        type(R.id.search, name.substring(0, 3));
        settle();
        tap(R.id.channel_encode_adapter_item_layout_tv, name);
        tap(R.id.complete);
    }

    /**
     * byWhat is the tab to register with, such as R.id.register_email.
     */
    private void openRegistration(int byWhat, String country) throws InterruptedException {
        tap(R.id.register);
        tap(byWhat);
        chooseCountry(country);
    }

    /** Starts the app, signs in with that account and opens its personal settings. */
    private void openPersonalSettings(String account) throws Exception {
        start();
        // Always signs in with "secret123", the password the tests seed their accounts with.
        signIn(account, "secret123");
        tap(R.id.homepage_layout_my);
        tap(R.id.personal_center_item_layout_tv, "Personal settings");
    }

    @Test
    public void registrationWithTheSentCodeSignsInInTheChosenCountry() throws Exception {
        start();
        openRegistration(R.id.register_email, "Germany");
        type(R.id.login_name, "anna@example.com");
        type(R.id.login_password, "secret123");
        tap(R.id.get_verification_code);
        tap(R.id.agree_im);
        type(R.id.verification_code, "000000");
        tap(R.id.complete);
        // A made-up code must fail first. The toast text is passed as the message so a failure
        // shows what appeared.
        assertTrue(toast(), toast().startsWith("Registration failed"));

        // The real code is read from the server's record of what it sent to that address.
        type(R.id.verification_code, server.lastCodeSentTo("anna@example.com"));
        tap(R.id.complete);
        assertEquals("Registration succeeded", toast());
        assertEquals("anna@example.com", signedIn());
        // The sign-in answers the country registered with, and the app takes its region.
        assertEquals("3", RegionManager.getStoredShortRegionId());
    }

    @Test
    public void signInBySmsCodeReachesHome() throws Exception {
        start();
        tap(R.id.login_other_verification_code);
        type(R.id.login_name, "13900139000");
        tap(R.id.get_verification_code);
        type(R.id.verification_code, server.lastCodeSentTo("13900139000"));
        tap(R.id.agree_im);
        tap(R.id.complete);
        // The rv list being shown is taken as reaching the home page.
        assertTrue(view(R.id.rv, null).isShown());
        assertEquals("13900139000", signedIn());
    }

    @Test
    public void passwordResetWithTheSentCodeSignsInWithTheNewPassword() throws Exception {
        // The account is seeded with its password in the form produced by
        // AndroidDes3Util.encodeBase1_2.
        server.addAccount("13800138000", AndroidDes3Util.encodeBase1_2("secret456"));
        start();
        tap(R.id.forget_password);
        tap(R.id.register_phone);
        type(R.id.account, "13800138000");
        tap(R.id.get_verification_code);
        type(R.id.verification_code, server.lastCodeSentTo("13800138000"));
        type(R.id.login_password, "newpass99");
        tap(R.id.complete);
        assertEquals("Password reset succeeded", toast());

        // Signs in from whatever page the reset left in front, using the new password.
        signIn("13800138000", "newpass99");
        assertEquals("13800138000", signedIn());
    }

    @Test
    public void changedPasswordEndsTheSessionAndOnlyTheNewOneSignsIn() throws Exception {
        server.addAccount("carl@example.com", AndroidDes3Util.encodeBase1_2("secret123"));
        openPersonalSettings("carl@example.com");
        tap(R.id.user_info_layout_edit_password);
        tap(R.id.get_verification_code);
        type(R.id.verification_code, server.lastCodeSentTo("carl@example.com"));
        type(R.id.login_password, "newpass77");
        type(R.id.login_password2, "newpass77");
        tap(R.id.complete);
        assertEquals("Password changed, please log in again", toast());

        // The old password must now be refused. The second attempt only retypes the password and
        // taps login, leaving the account and the agreement from the first attempt in place.
        signIn("carl@example.com", "secret123");
        assertEquals("wrong account or password", toast());
        type(R.id.login_password, "newpass77");
        tap(R.id.login);
        assertEquals("carl@example.com", signedIn());
    }

    @Test
    public void aRepeatedCodeRequestPassesThePictureCheckFirst() throws Exception {
        start();
        openRegistration(R.id.register_email, "Germany");
        type(R.id.login_name, "dora@example.com");
        tap(R.id.get_verification_code);
        String first = server.lastCodeSentTo("dora@example.com");
        // Two back presses and a settle return to the page where openRegistration can tap register
        // again, so the second code request is a repeat for the same address.
        screen.onBackPressed();
        screen.onBackPressed();
        settle();
        openRegistration(R.id.register_email, "Germany");
        type(R.id.login_name, "dora@example.com");
        tap(R.id.get_verification_code);

        String drawn = server.lastPictureDigits();
        // The wrong entry always differs from the drawn digits: "1111" if the server drew "0000",
        // otherwise "0000".
        type(R.id.picture_code, drawn.equals("0000") ? "1111" : "0000");
        tap(R.id.argee);
        assertEquals("Error code: 1056", toast());
        // A rejected picture check must not send a new code, so the last code is still the first
        // one.
        assertEquals(first, server.lastCodeSentTo("dora@example.com"));

        type(R.id.picture_code, server.lastPictureDigits());
        tap(R.id.argee);
        assertEquals("Get code succeeded", toast());
        // The correct digits let a fresh code through, which differs from the first.
        assertNotEquals(first, server.lastCodeSentTo("dora@example.com"));
    }

    @Test
    public void nicknameRowShowsTheChangedNickname() throws Exception {
        server.addAccount("emma@example.com", AndroidDes3Util.encodeBase1_2("secret123"));
        openPersonalSettings("emma@example.com");
        tap(R.id.user_info_layout_edit_nickname);
        type(R.id.user_info_edit_layout_edit, "Anna Garden");
        // tv_right saves the edited nickname.
        tap(R.id.tv_right);
        // Both the settings row and the name header must show the new nickname.
        assertEquals("Anna Garden", text(R.id.user_info_layout_edit_nickname_tv_right));
        assertEquals("Anna Garden", text(R.id.user_name));
    }

    @Test
    public void avatarChosenFromTheAlbumIsUploadedAndKept() throws Exception {
        server.addAccount("finn@example.com", AndroidDes3Util.encodeBase1_2("secret123"));
        // Registers the app's Gallery provider under the MediaStore authority, so the album's
        // media queries are answered by it.
        Robolectric.buildContentProvider(AppLauncher.Gallery.class).create(MediaStore.AUTHORITY);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The test resource is copied into the public Pictures directory for the album to list.
        // REPLACE_EXISTING keeps a file left by an earlier run from failing the copy.
        try (InputStream in = getClass().getResourceAsStream("/avatar.jpg")) {
            Files.copy(in, new File(pictures, "avatar.jpg").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        openPersonalSettings("finn@example.com");
        tap(R.id.user_info_layout_user_icon);
        tap(R.id.photo_album);
        tap(R.id.iv_item_check);
        tap(R.id.image_load_sure);

        String avatar = UserInfoController.getInstance().getUserInfoBean().getUserAvatarUrl();
        // The stored URL must end with the uploaded file's name prefixed with Thumbnail_.
        assertTrue(avatar, avatar.endsWith("/user/avatar/Thumbnail_avatar.jpg"));
        HttpURLConnection served = (HttpURLConnection) new URL(avatar).openConnection();
        // Fetching the URL from the server proves the upload is actually served, not just recorded
        // in the app.
        assertEquals(200, served.getResponseCode());
        // The next start shows the same avatar.
        start();
        // After a fresh start, the user info must still carry the same avatar URL.
        assertEquals(avatar, UserInfoController.getInstance().getUserInfoBean().getUserAvatarUrl());
    }

    @Test
    public void countrySearchListsOnlyMatchesAndAnEmptyResultChoosesNothing() throws Exception {
        start();
        tap(R.id.register);
        tap(R.id.register_email);
        // The add_device button inside the country title bar must stay hidden on this page.
        assertFalse(screen.findViewById(R.id.country_title).findViewById(R.id.add_device).isShown());
        tap(R.id.search_device);
        type(R.id.search, "Ger");
        settle();
        // "Ger" must leave exactly one row.
        assertEquals(1, ((ViewGroup) view(R.id.country_rv, null)).getChildCount());
        // Germany is tapped first, then the search is changed to "xyz", which empties the list.
        // Completing after that must still prompt for a country.
        tap(R.id.channel_encode_adapter_item_layout_tv, "Germany");
        type(R.id.search, "xyz");
        settle();
        assertEquals(0, ((ViewGroup) view(R.id.country_rv, null)).getChildCount());
        tap(R.id.complete);
        assertEquals("Please select a country or region", toast());
    }

    @Test
    public void deletedAccountStartsAtTheLoginPageNextTime() throws Exception {
        server.addAccount("gina@example.com", AndroidDes3Util.encodeBase1_2("secret123"));
        openPersonalSettings("gina@example.com");
        tap(R.id.user_info_layout_edit_unaccount);
        // The confirm button's text is checked before it is tapped.
        assertEquals("I have read and agree.", text(R.id.tv8));
        tap(R.id.tv8);

        start();
        // After deletion, a fresh start must land on the login page.
        assertTrue(view(R.id.login, null).isShown());
        signIn("gina@example.com", "secret123");
        assertEquals("wrong account or password", toast());
    }

    @Test
    public void expiredSessionShowsTheNoLoginPageThatSignsInAgain() throws Exception {
        server.addAccount("hugo@example.com", AndroidDes3Util.encodeBase1_2("secret123"));
        start();
        signIn("hugo@example.com", "secret123");
        // Sessions are expired after a successful sign-in, so the next start meets a stale session
        // for a known account.
        server.expireSessions();

        start();
        // The no-login page names the remembered account.
        assertEquals("hugo@example.com", text(R.id.tv_account));
        tap(R.id.tv_login);
        // The login page it opens comes with the account already filled in.
        assertEquals("hugo@example.com", text(R.id.login_name));
        tap(R.id.agree_im);
        tap(R.id.login);
        assertTrue(view(R.id.rv, null).isShown());
    }
}
