/*
 * Runs TmpDetectTask against the in-memory cloud and checks the result it reports for a device id
 * bound to the signed-in account and for one that is not. The detect helper starts the task, idles
 * the main looper so the callback runs, and returns what the callback captured. boundCamera signs
 * an account in and binds a Wi-Fi camera to it. signOut runs after each test because the cloud is
 * a shared singleton.
 */
package com.aliyun.aiot.lv.netdetect.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aliyun.aiot.lv.netdetect.beans.tmp.TmpDetectParams;
import com.aliyun.aiot.lv.netdetect.beans.tmp.TmpDetectResult;
import com.aliyun.iot.aep.sdk.apiclient.InMemoryCloud;
import com.prirorio.smartcam.CloudFixture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmpDetectTaskTest {

    private static TmpDetectResult detect(String iotId) {
        TmpDetectParams params = new TmpDetectParams();
        params.setIotId(iotId);
        // A one-element array lets the anonymous callback store the result, since an inner class
        // can only capture effectively final locals.
        final TmpDetectResult[] result = new TmpDetectResult[1];
        new TmpDetectTask().detect(params, new TaskCallback<TmpDetectResult>() {
            @Override
            public void onResult(TmpDetectResult r) {
                result[0] = r;
            }
        });
        // The callback is delivered through the main looper, so idling it runs the queued work
        // before the assertion; if the task never calls back, assertNotNull fails here instead of
        // the test reading null later.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(result[0]);
        return result[0];
    }

    /** A signed-in account with one camera bound to it, as after adding a camera in the app. */
    private static String boundCamera() throws Exception {
        InMemoryCloud.getInstance().signIn("detect-user");
        return CloudFixture.bind(CloudFixture.onWifi("a1O9RaKCB4A"));
    }

    @After
    public void signOut() {
        // InMemoryCloud is a process-wide singleton, so without this the next test would start
        // already signed in.
        InMemoryCloud.getInstance().signOut();
    }

    @Test
    public void historyOfABoundCameraSucceedsAndOfAForeignOneFailsWithTheCloudsCode() throws Exception {
        TmpDetectResult ok = detect(boundCamera());
        assertTrue(ok.isSuccess());
        assertEquals(200, ok.getCode());
        assertNotNull(ok.getRequestId());

        // The same signed-in account asks about an id it never bound; the cloud's own code 6205
        // and message must come through unchanged in the result, with isSuccess false.
        TmpDetectResult foreign = detect("iot-of-someone-else");
        assertFalse(foreign.isSuccess());
        assertEquals(6205, foreign.getCode());
        assertEquals("the device is not bound to this account", foreign.getMessage());
    }
}
