/*
 * Drives the share page of a camera end to end under Robolectric. Each test starts the server from
 * CloudFixture with two accounts, signs the owner in to both the server and the in-memory cloud,
 * and binds a new camera. The owner shares through the account dialog. The friend then accepts,
 * either through the message center or straight through the cloud's confirm call. Assertions read
 * share state back from the cloud or from the rendered lists. The cloud and UserInfoController are
 * singletons, so which account is active depends on the order of signIn calls, and teardown signs
 * out and cleans both.
 */
package com.prirorio.smartcam.ui.fragment2;

import static com.prirorio.smartcam.CloudFixture.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.apiclient.InMemoryCloud;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.prirorio.smartcam.CloudFixture;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.ShareChBean;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.stub.ApiStubServer;
import com.prirorio.smartcam.ui.activity.MainAcitivty;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;

/** The share page: sharing a camera with another account of the app, and taking it back. */
@RunWith(RobolectricTestRunner.class)
public class ShareDeviceFragmentTest {

    /**
     * The same instance serves every test. Teardown only signs it out, so cameras and shares bound
     * in earlier tests remain.
     */
    private final InMemoryCloud cloud = InMemoryCloud.getInstance();
    private ApiStubServer server;
    private String iotId;
    private String ownerAuthCode;
    // A new camera for each test: the cloud stand-in keeps what earlier tests bound.
    private static int cameras;
    /**
     * The pre-increment gives the first test a serial ending in 1, the next one ending in 2, and
     * so on. The counter is static because JUnit builds a new instance for each test.
     */
    private final String serial = "SHAR000" + ++cameras;

    @Before
    public void ownerSignedInWithACamera() throws Exception {
        server = CloudFixture.startServer();
        server.addAccount("owner@example.com", "secret");
        server.addAccount("friend@example.com", "secret");
        JSONObject login = signIn("owner@example.com");
        // Kept so a test can switch the cloud back to the owner after the friend has signed in.
        ownerAuthCode = login.getString("authCode");
        UserInfoBean user = new UserInfoBean();
        user.setUserId(login.getString("userId"));
        user.setToken(login.getString("token"));
        user.setIdentity(login.getString("identityId"));
        UserInfoController.getInstance().setUserInfoBean(user);
        iotId = CloudFixture.bind(cloud.makeCamera("a1O9RaKCB4A", serial));
    }

    @After
    public void stopServer() throws Exception {
        // Undoes setup in full: the server is stopped, the cloud signed out, the user singleton
        // cleared and CloudFixture's server address forgotten, so the next test starts signed out.
        server.stop();
        cloud.signOut();
        UserInfoController.getInstance().clean();
        CloudFixture.forgetServerAddress();
    }

    private static void waitForReplies() throws InterruptedException {
        // Each of the 40 rounds sleeps 25 ms of real time, letting background replies post to the
        // main looper, then advances the looper 500 ms. That is about 1 s of real time and 20 s of
        // looper time in all.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /** Signs in to the server and the cloud; the server's login body. */
    private JSONObject signIn(String account) throws Exception {
        // The account and password go into the query unencoded. The \A delimiter matches only at
        // the start of input, so next() returns the whole reply in one token.
        try (InputStream in = new URL(server.getBaseUrl() + "/oauth/login/password?account=" + account + "&password=secret").openStream()) {
            JSONObject login = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("body");
            // The authCode from the server's login is what signs the cloud in, so cloud requests
            // after this call act as this account.
            cloud.signIn(login.getString("authCode"));
            return login;
        }
    }

    /** The friend, signed in, accepts the share notice in its message center; its login body. */
    private JSONObject friendAccepts() throws Exception {
        JSONObject login = signIn("friend@example.com");
        // Only the notice at index 0 is confirmed, so this relies on the list holding the share
        // just sent. An empty list makes getJSONObject(0) throw JSONException.
        JSONArray notices = ((JSONObject) cloud.handle(new IoTRequestBuilder().setPath("/uc/getShareNoticeList").build()).getData()).getJSONArray("data");
        // Afterwards the cloud is still signed in as the friend, so callers sign the owner back in
        // themselves.
        cloud.handle(new IoTRequestBuilder().setPath("/uc/confirmShare").addParam("batchId", notices.getJSONObject(0).getString("batchId"))
                .addParam("agree", 1).build());
        return login;
    }

    private ShareDeviceFragment openSharePage(MainAcitivty main) {
        // The bean carries the same iotId, product key and serial as the bound camera. commitNow
        // attaches the fragment synchronously, so its view exists on return.
        DeviceInfoBean device = new DeviceInfoBean();
        device.setDeviceId(iotId);
        device.setProductKey("a1O9RaKCB4A");
        device.setDeviceName(serial);
        ShareDeviceFragment share = new ShareDeviceFragment();
        share.setDeviceInfoBean(device);
        main.getSupportFragmentManager().beginTransaction().add(R.id.home, share).commitNow();
        return share;
    }

    private void shareWithFriend(ShareDeviceFragment share) throws InterruptedException {
        // Opens the account dialog as a child fragment. Idling the looper lets the dialog be
        // created before it is looked up by tag.
        share.onSingleClick(share.getView().findViewById(R.id.share_account));
        shadowOf(Looper.getMainLooper()).idle();
        ShareDeviceWithInitiativeFragment initiative = (ShareDeviceWithInitiativeFragment) share.getChildFragmentManager()
                .findFragmentByTag(ShareDeviceWithInitiativeFragment.TAG);
        ((EditText) initiative.getView().findViewById(R.id.account_name)).setText("friend@example.com");
        // Confirms the typed account. The share request completes in the background, hence
        // waitForReplies.
        initiative.onSingleClick(initiative.getView().findViewById(R.id.sure));
        waitForReplies();
    }

    @Test
    public void accountTypedOnTheSharePageGetsTheCameraSharedOnceTheShareeAccepts() throws Exception {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        ShareDeviceFragment share = openSharePage(main);
        shareWithFriend(share);
        // The toast shows the request went out, yet the cloud reports no share until the friend
        // accepts.
        assertEquals(main.getString(R.string.share_choose38), ShadowToast.getTextOfLatestToast());
        assertFalse(cloud.isSharedWith(iotId, "friend@example.com"));

        // The friend signs in and answers the notice in the message center.
        signIn("friend@example.com");
        main.getSupportFragmentManager().beginTransaction().remove(share).commitNow();
        main.creatMessageCenterFragment();
        waitForReplies();
        Fragment center = main.getSupportFragmentManager().findFragmentByTag("MsgCenterFragment");
        RecyclerView notices = center.getView().findViewById(R.id.msg_center_rv);
        // Exactly one notice is expected: the share just sent.
        assertEquals(1, notices.getAdapter().getItemCount());
        // Clicking the row opens its detail. Idling lets that view appear before agree is clicked.
        notices.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        center.getView().findViewById(R.id.argee).performClick();
        waitForReplies();

        assertTrue(cloud.isSharedWith(iotId, "friend@example.com"));
    }

    @Test
    public void ownerRemovesTheShareeListedOnTheSharePage() throws Exception {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        ShareDeviceFragment first = openSharePage(main);
        shareWithFriend(first);
        friendAccepts();
        // friendAccepts leaves the friend signed in, so the owner's authCode switches the cloud
        // back before the sharee list is loaded.
        cloud.signIn(ownerAuthCode);
        main.getSupportFragmentManager().beginTransaction().remove(first).commitNow();
        // A second share page is added so its sharee list is fetched after the acceptance.
        ShareDeviceFragment share = openSharePage(main);
        waitForReplies();
        RecyclerView sharees = share.getView().findViewById(R.id.rv);
        assertEquals(1, sharees.getAdapter().getItemCount());
        assertNotNull(find(sharees.getChildAt(0), "friend@example.com"));

        // The delete button must both revoke the share in the cloud and drop the row from the
        // adapter; the two asserts below check each.
        sharees.getChildAt(0).findViewById(R.id.delete).performClick();
        waitForReplies();

        assertFalse(cloud.isSharedWith(iotId, "friend@example.com"));
        assertEquals(0, sharees.getAdapter().getItemCount());
    }

    @Test
    public void shareeFindsItsRuleOnTheRulePageOnceTheSharedCameraIsListed() throws Exception {
        // The activity here is only used to send the share; only the cloud state carries over.
        shareWithFriend(openSharePage(Robolectric.buildActivity(MainAcitivty.class).setup().get()));
        JSONObject friend = friendAccepts();
        // Points UserInfoController at the friend so the new activity loads the friend's lists.
        // The cloud is already the friend's after friendAccepts.
        UserInfoController.getInstance().getUserInfoBean().setUserId(friend.getString("userId"));
        UserInfoController.getInstance().getUserInfoBean().setToken(friend.getString("token"));
        // The extra is read when the activity starts. The test relies on it leading to a screen
        // whose card list has the id rv.
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class, new Intent().putExtra("home.activiyt.show.fragment.tag", 12293)).setup().get();
        waitForReplies();

        // The cloud stand-in keeps the cameras shared with the friend by earlier tests.
        RecyclerView cards = main.findViewById(R.id.rv);
        // The card is found by its serial text because cameras shared in earlier tests are listed
        // too; its share button is then clicked.
        cards.findContainingItemView(find(cards, serial)).findViewById(R.id.share).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The rule page's context field must show the first entry of share_device_context_type.
        assertEquals(main.getResources().getStringArray(R.array.share_device_context_type)[0],
                ((TextView) main.findViewById(R.id.share_device_layout_share_context)).getText().toString());
    }

    @Test
    public void nvrSharedByChannelGetsItsQrCode() throws Exception {
        // Replaces the test's iotId with a second camera bound under another product key. Its
        // subdevice list supplies the channel iotIds.
        iotId = CloudFixture.bind(cloud.makeCamera("a14DlpdtDGF", "NVR" + serial));
        JSONArray channels = ((JSONObject) cloud.handle(new IoTRequestBuilder().setPath("/subdevices/list")
                .addParam("iotId", iotId).build()).getData()).getJSONArray("data");
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        ShareDeviceFragment share = openSharePage(main);
        ShareRuleHasPowerBean rule = new ShareRuleHasPowerBean();
        // The rule is built by hand: power 1, week mask 0x7F, no time ranges, and one channel,
        // number 2, whose iotId is taken from the second listed subdevice.
        rule.power = 1;
        rule.rule = new ShareRuleHasPowerBean.RuleBean();
        rule.rule.week = 0x7F;
        rule.rule.time = new ArrayList<>();
        rule.sharelist = new ArrayList<>();
        ShareChBean channel = new ShareChBean();
        channel.setCh(2);
        channel.setIotId(channels.getJSONObject(1).getString("iotId"));
        rule.sharelist.add(channel);

        // Once the request completes, the page is expected to show a child fragment tagged
        // ShareDeviceWithQRFragment.TAG.
        share.creatShareNewType(rule);
        waitForReplies();

        assertNotNull(share.getChildFragmentManager().findFragmentByTag(ShareDeviceWithQRFragment.TAG));
    }
}
