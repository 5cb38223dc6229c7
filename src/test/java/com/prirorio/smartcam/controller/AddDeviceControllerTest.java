/*
 * Tests how AddDeviceController and the hotspot pages bind a camera made in InMemoryCloud to the
 * signed-in account. Before each test the cloud singleton is signed in as "adder" with no
 * auth-code exchange, and SystemController's CallBack is handed a message with code 65634 whose
 * success_msg holds the batch list GCAM and HCAM. The label-code tests parse a code string, pump
 * the main looper until replies settle, and check the camera's owner in the cloud. The hotspot
 * test walks MainAcitivty's Wi-Fi pages while changing the phone's SSID through Robolectric's
 * WifiManager shadow. After each test the cloud session and the user singleton are cleared, since
 * both outlive a test.
 */
package com.prirorio.smartcam.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Settings;

import com.aliyun.iot.aep.sdk.apiclient.CloudCamera;
import com.aliyun.iot.aep.sdk.apiclient.InMemoryCloud;
import com.google.gson.JsonParser;
import com.prirorio.smartcam.CloudFixture;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.stub.ApiStubServer;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.fragment2.AddDeviceForWifiLoadFragment;
import com.prirorio.smartcam.ui.fragment2.AddDeviceWiFiDistributionNetworkFragment;
import com.prirorio.smartcam.util.JSONModelingUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

/** Adding a camera the factory made, from the code on its label or through its hotspot. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceControllerTest {

    /**
     * The same singleton the app code talks to, so cameras and sign-ins made here are what the
     * controller sees.
     */
    private final InMemoryCloud cloud = InMemoryCloud.getInstance();

    @Before
    public void signInWithTheFactorysBatches() {
        // Without the app server's exchange, the auth code names the account.
        cloud.setAuthCodeExchange(null);
        cloud.signIn("adder");
        ParcelablePoolObject pool = new ParcelablePoolObject();
        // jsonToMpdel turns the body array into the bean for code 65634; the cast is needed
        // because a Bundle stores it as a Parcelable.
        pool.getData().putParcelable("success_msg", (Parcelable) JSONModelingUtil.jsonToMpdel(65634,
                JsonParser.parseString("{\"body\":[\"GCAM\",\"HCAM\"]}").getAsJsonObject()));
        // arg1 0 marks the reply as a success, so the controller takes the batch list from it.
        SystemController.getInstance().CallBack(Message.obtain(null, 65634, 0, 0, pool));
    }

    @After
    public void signOut() {
        cloud.signOut();
        UserInfoController.getInstance().clean();
    }

    /**
     * Sleeping lets work on other threads run and idling runs what they post to the main looper;
     * 40 rounds give about 1 s of real time and 40 x 500 ms = 20 s of looper time.
     */
    private static void waitForReplies() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    @Test
    public void labelCodeBindsTheCameraWithTheTokenItGivesOnTheLocalNetwork() throws Exception {
        // The camera exists in the cloud without an owner; the label code names the same product
        // key and device name.
        cloud.makeCamera("a1dYnwitxHF", "GCAM0001");

        AddDeviceController.getInstance().parseNewQR("sn=GCAM0001&act=1&pk=a1dYnwitxHF&dn=GCAM0001");
        waitForReplies();

        assertEquals("adder", cloud.ownerOf("GCAM0001"));
    }

    /**
     * KCAM is not among the batches loaded before each test, so the code is only accepted after
     * the batch list is fetched again from the server started here.
     */
    @Test
    public void labelCodeOfANewBatchIsReadAgainOnceTheBatchesAreRefreshed() throws Exception {
        cloud.makeCamera("a1dYnwitxHF", "KCAM0001");
        ApiStubServer server = CloudFixture.startServer();
        try {
            AddDeviceController.getInstance().parseNewQR("sn=KCAM0001&act=1&pk=a1dYnwitxHF&dn=KCAM0001");
            waitForReplies();
        } finally {
            // Stopping in finally frees the port even if parsing throws; the system properties set
            // by startServer stay set.
            server.stop();
        }

        assertEquals("adder", cloud.ownerOf("KCAM0001"));
    }

    @Test
    public void cameraOffLineIsNotAdded() throws Exception {
        cloud.makeCamera("a1dYnwitxHF", "HCAM0001");
        // An unplugged camera cannot be found on the local network, so binding must not happen.
        cloud.setPlugged("HCAM0001", false);

        AddDeviceController.getInstance().parseNewQR("sn=HCAM0001&act=1&pk=a1dYnwitxHF&dn=HCAM0001");
        waitForReplies();

        assertNull(cloud.ownerOf("HCAM0001"));
        // The toast names the camera as product key and device name joined by a slash.
        assertEquals("no device a1dYnwitxHF/HCAM0001 on the local network", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hotspotPathShowsItsProgressOnceThePhoneJoinsTheCamerasHotspot() throws Exception {
        CloudCamera camera = cloud.makeCamera("a1O9RaKCB4A", "WCAM0002");
        // The phone starts on the network whose name is passed to the Wi-Fi page below, so it is
        // not yet on the camera's hotspot.
        phoneJoins("HomeNet");
        UserInfoBean user = new UserInfoBean();
        user.setUserId("adder");
        // The activity reads the user from UserInfoController; setup only signed in at the cloud,
        // so the user is set here too.
        UserInfoController.getInstance().setUserInfoBean(user);
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        main.creatAddDeviceConnectWifiFragment("HomeNet", "wifipass1");
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the intents started while the activity came up, so the next one read is the one
        // the tap starts.
        shadowOf(main).clearNextStartedActivities();
        AddDeviceWiFiDistributionNetworkFragment hotspotPage = (AddDeviceWiFiDistributionNetworkFragment) main.getFragment("AddDeviceWiFiDistributionNetworkFragment");

        // While the phone is still on HomeNet, the tap only opens the system Wi-Fi settings and no
        // progress page appears.
        hotspotPage.onSingleClick(hotspotPage.getView().findViewById(R.id.device_ap_layout_tv3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertNull(main.getFragment("AddDeviceForWifiProcessFragment"));

        // Joining the camera's hotspot SSID brings up the progress page; it is checked before
        // waitForReplies, so the camera is still unbound at that point.
        phoneJoins(camera.getApName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(main.getFragment("AddDeviceForWifiProcessFragment") instanceof AddDeviceForWifiLoadFragment);
        assertNull(cloud.ownerOf("WCAM0002"));

        waitForReplies();
        assertEquals("adder", cloud.ownerOf("WCAM0002"));
    }

    /**
     * Sets the shadow's connection info, so later getConnectionInfo calls report this SSID.
     */
    private static void phoneJoins(String ssid) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
    }
}
