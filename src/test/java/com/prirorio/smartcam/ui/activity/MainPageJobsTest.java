/*
 * Drives the signed-in main page with Robolectric against a new ApiStubServer and the in-memory
 * cloud in each test. signIn logs in over HTTP, hands the returned auth code to the cloud and
 * stores the user in UserInfoController; openMain then starts MainAcitivty, whose device list
 * loads from them. Replies arrive from background threads, so each step that causes network work
 * ends with settle, and each tap first waits 600 ms so that taps are not taken as double taps.
 * stopServer resets every shared singleton so the next test starts signed out.
 */
package com.prirorio.smartcam.ui.activity;

import static com.prirorio.smartcam.CloudFixture.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.apiclient.CloudCamera;
import com.aliyun.iot.aep.sdk.apiclient.InMemoryCloud;
import com.prirorio.smartcam.CloudFixture;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.stub.ApiStubServer;
import com.prirorio.smartcam.util.AndroidDes3Util;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Scanner;

/** Jobs of the signed-in main page: the Me page's entries and the device list's cloud state. */
@RunWith(RobolectricTestRunner.class)
public class MainPageJobsTest {
    /**
     * Created in startServer and stopped in stopServer, so no test sees another's accounts or
     * published data.
     */
    private ApiStubServer server;

    @Before
    public void startServer() throws Exception {
        server = CloudFixture.startServer();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Signs out of the cloud, drops the stored user and forgets the server address, so the
        // next test's new server is the one the app reads.
        InMemoryCloud.getInstance().signOut();
        UserInfoController.getInstance().clean();
        CloudFixture.forgetServerAddress();
    }

    /** The app keeps the server address it first read; each test's server is a new one. */
    /** Signs in to the server and the cloud as the login page does. */
    private void signIn(String account) throws Exception {
        // The account is registered with the same encoded password that the request below sends,
        // so the login matches.
        server.addAccount(account, AndroidDes3Util.encodeBase1_2("secret123"));
        // URL-encoded because the encoded password goes into a query string and may hold
        // characters not allowed there.
        String password = URLEncoder.encode(AndroidDes3Util.encodeBase1_2("secret123"), "UTF-8");
        JSONObject body;
        try (InputStream in = new URL(server.getBaseUrl() + "/oauth/login/password?account=" + account + "&password=" + password).openStream()) {
            // The "\\A" delimiter makes next() return the whole reply at once; the "body" object
            // holds authCode, userId and token.
            body = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("body");
        }
        // The cloud session comes from the server's authCode; the test stops here if the cloud
        // rejects it.
        assertTrue(InMemoryCloud.getInstance().signIn(body.getString("authCode")));
        UserInfoBean user = new UserInfoBean();
        user.setUserId(body.getString("userId"));
        user.setToken(body.getString("token"));
        user.setAccount(account);
        // The app now sees a user with the same id and token the server issued, as after a real
        // login.
        UserInfoController.getInstance().setUserInfoBean(user);
    }

    /** Opens the main page of the signed-in user, which loads the device list. */
    private static MainAcitivty openMain() throws InterruptedException {
        // The same fragment tag value the launcher passes when automatic sign-in opens home.
        Intent intent = new Intent().putExtra("home.activiyt.show.fragment.tag", 12293);
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class, intent).setup().get();
        settle();
        return main;
    }

    /** Lets replies from the server's background threads arrive. */
    private static void settle() throws InterruptedException {
        // Each round sleeps 25 ms of real time so background threads can post, then runs 300 ms of
        // looper time to handle what they posted and any delayed work: about half a second of real
        // time and six seconds of looper time per settle.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    /** Taps the Me page's row with that label, scrolling the list to it. */
    private static void openMeItem(MainAcitivty main, int label) throws InterruptedException {
        // The Me tab first: its page is the pager's last.
        main.findViewById(R.id.homepage_layout_my).performClick();
        // Lets the tab switch finish before the list is searched.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = main.findViewById(R.id.my_layout_rv);
        String text = main.getString(label);
        for (int position = 0; position < rows.getAdapter().getItemCount(); position++) {
            // The RecyclerView lays out only the rows near its scroll position, so each position
            // is scrolled to before the laid-out children are compared with the label.
            rows.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < rows.getChildCount(); i++) {
                // Each row view is cast to TextView; the first one whose text equals the label is
                // clicked after the usual pause.
                if (text.equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                    Thread.sleep(600);
                    rows.getChildAt(i).performClick();
                    settle();
                    return;
                }
            }
        }
        // Reached only when every position was tried and no row's text matched.
        throw new AssertionError("no row " + text);
    }

    /**
     * The same pause and settle as openMeItem, for any view.
     */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(600);
        view.performClick();
        settle();
    }

    @Test
    public void aboutPageMarksANewVersionOnlyWhenOneIsPublished() throws Exception {
        signIn("about@example.com");
        MainAcitivty main = openMain();
        openMeItem(main, R.string.about_us);
        // With no version published, the new-version marker stays GONE.
        assertEquals(View.GONE, main.findViewById(R.id.has_updata_version).getVisibility());

        server.publishVersion("com.prirorio.smartcam", "2:0:Faster start;Fewer crashes");
        // A fresh main page, so the about page asks the server again and now sees the published
        // version.
        main = openMain();
        openMeItem(main, R.string.about_us);
        assertEquals(View.VISIBLE, main.findViewById(R.id.has_updata_version).getVisibility());
    }

    @Test
    public void feedbackReachesTheServerAndAnEmptyTextIsRefused() throws Exception {
        signIn("feedback@example.com");
        MainAcitivty main = openMain();
        openMeItem(main, R.string.feedback);
        // Choosing the feedback kind opens the text page whose title bar holds the done button.
        tap(main.findViewById(R.id.opinion_choose_layout_feedback));
        View done = main.findViewById(R.id.opinion_back_layout_title).findViewById(R.id.tv_right);

        // With the text empty, the page only shows a toast, and the server records nothing.
        tap(done);
        assertEquals(main.getString(R.string.can_not_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(server.getFeedback().isEmpty());

        ((EditText) main.findViewById(R.id.opinion_back_layout_edit)).setText("The night view is too dark");
        tap(done);
        assertEquals(main.getString(R.string.feedback_submitted), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getFeedback().size());
        // The server stores the signed-in account together with the text.
        assertEquals("feedback@example.com", server.getFeedback().get(0).getString("account"));
        assertEquals("The night view is too dark", server.getFeedback().get(0).getString("content"));
    }

    @Test
    public void helpOpensTheHelpPageOfTheWebPageHost() throws Exception {
        signIn("help@example.com");
        MainAcitivty main = openMain();
        openMeItem(main, R.string.help);
        // The help row starts WebViewActivity with a title and an https url on the HTTP_H5_URL
        // host.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(main.getString(R.string.help), page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").startsWith("https://" + StringConstantResource.HTTP_H5_URL + "/help/"));
    }

    /** A camera that joined the network and is bound to the signed-in account; its device name. */
    private static String bindCamera() throws Exception {
        CloudCamera camera = CloudFixture.onWifi("a1O9RaKCB4A");
        CloudFixture.bind(camera);
        return camera.getDeviceName();
    }

    @Test
    public void networkDetectionRunsTheChecksOnTheTappedCamera() throws Exception {
        signIn("detect@example.com");
        // Bound before the main page opens, because the device list is loaded when the page opens.
        String camera = bindCamera();
        MainAcitivty main = openMain();
        openMeItem(main, R.string.network_detection);
        TextView title = main.findViewById(R.id.detection_tool_title).findViewById(R.id.title);
        assertEquals(main.getString(R.string.network_detection), title.getText().toString());
        View row = main.findViewById(R.id.detection_tool_device);
        assertNotNull(row);
        // Tapping the camera row starts the checks on that camera.
        tap(row);
        // The MTU and telnet checks run on threads of their own.
        TextView results = main.findViewById(R.id.detection_tool_result);
        // Waits up to 100 settles for the Telnet line; the other lines are expected to be present
        // once it appears.
        for (int i = 0; i < 100 && !results.getText().toString().contains("Telnet"); i++) {
            settle();
        }
        String result = results.getText().toString();
        // Passing result as the message prints the whole output when an assertion fails; the
        // output starts with the camera's device name.
        assertTrue(result, result.startsWith(camera));
        assertTrue(result, result.contains("TMP: true code 200"));
        assertTrue(result, result.contains("OMP: true"));
        assertTrue(result, result.contains("MTU " + StringConstantResource.HTTP_H5_URL));
        assertTrue(result, result.contains("Telnet " + StringConstantResource.HTTP_H5_URL));
    }

    @Test
    public void deviceListShowsTheCloudStateTheServerAnswers() throws Exception {
        signIn("cloud@example.com");
        String camera = bindCamera();
        server.setCloudPlan(camera, 2, 3); // a free trial, which the server stand-in never sells
        MainAcitivty main = openMain();
        // Passes when find returns a match for the free-trial label inside rv, so the label must
        // come from the plan the server reports.
        assertNotNull(find(main.findViewById(R.id.rv), main.getString(R.string.in_free_trial)));
    }

    @Test
    public void nvrChannelBroadcastsToTheChannelChosenAndASecondTapStopsIt() throws Exception {
        signIn("broadcast@example.com");
        // This camera is made directly with a fixed product key and name; its preview offers four
        // channels.
        CloudFixture.bind(InMemoryCloud.getInstance().makeCamera("a14DlpdtDGF", "BRDC0001"));
        // Broadcast and talk record audio, so the permission is granted before the page opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainAcitivty main = openMain();
        // The play button of the first row opens the preview, where the broadcast control is
        // shown.
        tap(((RecyclerView) main.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.play));
        View broadcast = main.findViewById(R.id.intercom_radio);
        assertEquals(View.VISIBLE, broadcast.getVisibility());

        tap(broadcast);
        Fragment preview = main.getSupportFragmentManager().findFragmentByTag("PreviewFragment");
        // The channel choice is a child fragment of the preview, so it is found through the
        // preview's own fragment manager.
        View choice = preview.getChildFragmentManager().findFragmentByTag("DiffuserChannelListFragment").getView();
        ListView channels = choice.findViewById(R.id.list_view);
        assertEquals(4, channels.getCount());
        // Picks the channel at position 1 of four; sure then starts the broadcast, which asks the
        // user to start talking.
        channels.performItemClick(channels.getChildAt(1), 1, 0);
        tap(choice.findViewById(R.id.sure));
        assertEquals(main.getString(R.string.please_start_talking), ShadowToast.getTextOfLatestToast());

        tap(broadcast);
        // The second tap on broadcast stops it, and the reset clears the earlier toast, so the
        // assertion below passes only on a new toast from talk.
        ShadowToast.reset();
        tap(main.findViewById(R.id.talk)); // talk opens once the broadcast has stopped
        assertEquals(main.getString(R.string.please_start_talking), ShadowToast.getTextOfLatestToast());
    }
}
