package com.prirorio.smartcam.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;

import com.aliyun.iot.aep.sdk.apiclient.InMemoryCloud;
import com.google.gson.JsonParser;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.JSONModelingUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Adding a camera the factory made, from the code on its label. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceControllerTest {

    private final InMemoryCloud cloud = InMemoryCloud.getInstance();

    @Before
    public void signInWithTheFactorysBatches() {
        // Without the app server's exchange, the auth code names the account.
        cloud.setAuthCodeExchange(null);
        cloud.signIn("adder");
        ParcelablePoolObject pool = new ParcelablePoolObject();
        pool.getData().putParcelable("success_msg", (Parcelable) JSONModelingUtil.jsonToMpdel(65634,
                JsonParser.parseString("{\"body\":[\"GCAM\",\"HCAM\"]}").getAsJsonObject()));
        SystemController.getInstance().CallBack(Message.obtain(null, 65634, 0, 0, pool));
    }

    @After
    public void signOut() {
        cloud.signOut();
    }

    private static void waitForReplies() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    @Test
    public void labelCodeBindsTheCameraWithTheTokenItGivesOnTheLocalNetwork() throws Exception {
        cloud.makeCamera("a1dYnwitxHF", "GCAM0001");

        AddDeviceController.getInstance().parseNewQR("sn=GCAM0001&act=1&pk=a1dYnwitxHF&dn=GCAM0001");
        waitForReplies();

        assertEquals("adder", cloud.ownerOf("GCAM0001"));
    }

    @Test
    public void cameraOffLineIsNotAdded() throws Exception {
        cloud.makeCamera("a1dYnwitxHF", "HCAM0001");
        cloud.setPlugged("HCAM0001", false);

        AddDeviceController.getInstance().parseNewQR("sn=HCAM0001&act=1&pk=a1dYnwitxHF&dn=HCAM0001");
        waitForReplies();

        assertNull(cloud.ownerOf("HCAM0001"));
        assertEquals("no device a1dYnwitxHF/HCAM0001 on the local network", ShadowToast.getTextOfLatestToast());
    }
}
