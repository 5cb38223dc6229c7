/*
 * Checks OmpDetectTask against the in-memory cloud. A stream id of a camera bound to the signed-in
 * account succeeds with code 200 and a request id. An unbound id fails with the cloud's code 6205
 * and its message.
 */
package com.aliyun.aiot.lv.netdetect.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aliyun.aiot.lv.netdetect.beans.omp.OmpDetectParams;
import com.aliyun.aiot.lv.netdetect.beans.omp.OmpDetectResult;
import com.aliyun.iot.aep.sdk.apiclient.InMemoryCloud;
import com.prirorio.smartcam.CloudFixture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OmpDetectTaskTest {

    private static OmpDetectResult detect(String streamId) {
        OmpDetectParams params = new OmpDetectParams();
        params.setStreamId(streamId);
        // A one-element array lets the anonymous callback store the result from inside the inner
        // class.
        final OmpDetectResult[] result = new OmpDetectResult[1];
        new OmpDetectTask().detect(params, new TaskCallback<OmpDetectResult>() {
            @Override
            public void onResult(OmpDetectResult r) {
                result[0] = r;
            }
        });
        // Running the main looper's pending tasks delivers the callback before the assertion, so
        // no latch is needed.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(result[0]);
        return result[0];
    }

    /** A signed-in account with one camera bound to it, as after adding a camera in the app. */
    private static String boundCamera() throws Exception {
        InMemoryCloud.getInstance().signIn("detect-user");
        // The id that bind returns is the stream id later passed to detect.
        return CloudFixture.bind(CloudFixture.onWifi("a1O9RaKCB4A"));
    }

    /**
     * Signing out after each test keeps the shared InMemoryCloud singleton from carrying the
     * account into the next test.
     */
    @After
    public void signOut() {
        InMemoryCloud.getInstance().signOut();
    }

    @Test
    public void liveStreamOfABoundCameraSucceedsAndOfAForeignOneFailsWithTheCloudsCode() throws Exception {
        OmpDetectResult ok = detect(boundCamera());
        assertTrue(ok.isSuccess());
        assertEquals(200, ok.getCode());
        assertNotNull(ok.getRequestId());

        // This id was never bound, so the cloud rejects it for the signed-in account.
        OmpDetectResult foreign = detect("iot-of-someone-else");
        assertFalse(foreign.isSuccess());
        assertEquals(6205, foreign.getCode());
        assertEquals("the device is not bound to this account", foreign.getMessage());
    }
}
