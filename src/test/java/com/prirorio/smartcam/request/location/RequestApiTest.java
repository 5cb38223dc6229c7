/*
 * Checks that RequestApi.getObservable turns a queued Message into a call only when its what is a
 * request code it knows and its JSON holds every key that request needs. Otherwise it returns
 * null.
 */
package com.prirorio.smartcam.request.location;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Message;

import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestApiTest {

    /**
     * The request JSON rides in the message's obj, a ParcelablePoolObject, under the "httpRequest"
     * key, with arg1 set to 1.
     */
    private static Message queued(int what, String httpRequest) {
        ParcelablePoolObject pool = new ParcelablePoolObject();
        pool.getData().putString("httpRequest", httpRequest);
        return Message.obtain(null, what, 1, 0, pool);
    }

    @Test
    public void queuedMessageBecomesItsCallOnlyWithEveryRequiredKey() {
        // Building the call sends nothing; no one subscribes here.
        RequestApi api = new RequestApi();
        assertNotNull(api.getObservable(queued(65622, "{\"type\":\"android\",\"name\":\"smartcam\",\"language\":\"en\"}")));
        // The same code without "language" yields null, and code 1 with the full JSON yields null
        // because it is not a known request.
        assertNull(api.getObservable(queued(65622, "{\"type\":\"android\",\"name\":\"smartcam\"}")));
        assertNull(api.getObservable(queued(1, "{\"type\":\"android\",\"name\":\"smartcam\",\"language\":\"en\"}")));
    }
}
