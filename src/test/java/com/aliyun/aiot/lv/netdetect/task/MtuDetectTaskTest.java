/*
 * Runs MtuDetectTask against real hosts and checks the MTU it reports. An out-of-range request
 * falls back to 1500, an in-range request is answered as asked by localhost, and a host that
 * cannot be parsed yields -1.
 */
package com.aliyun.aiot.lv.netdetect.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aliyun.aiot.lv.netdetect.beans.mtu.MtuDetectParams;
import com.aliyun.aiot.lv.netdetect.beans.mtu.MtuDetectResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class MtuDetectTaskTest {

    private static int probe(String dest, int mtu) throws InterruptedException {
        MtuDetectParams params = new MtuDetectParams();
        params.setDest(dest);
        params.setMtu(mtu);
        params.setTimeout(2);
        final CountDownLatch done = new CountDownLatch(1);
        // Starts at Integer.MIN_VALUE so a result that was never set matches none of the expected
        // values.
        final AtomicInteger found = new AtomicInteger(Integer.MIN_VALUE);
        // The callback may run on another thread, so the latch and the atomic carry the result
        // back to the test.
        new MtuDetectTask().detect(params, new TaskCallback<MtuDetectResult>() {
            @Override
            public void onResult(MtuDetectResult result) {
                found.set(result.getMtu());
                done.countDown();
            }
        });
        // Fails the test if no result arrives within 20 seconds, instead of blocking forever.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return found.get();
    }

    @Test
    public void localhostAnswersTheFirstSizeAndAnUnknownHostGivesMinusOne() throws Exception {
        // out of (100, 1500] the probe starts from the standard 1500
        assertEquals(1500, probe("localhost", 2000));
        // 1400 lies inside the range, so localhost answers with exactly the requested size.
        assertEquals(1400, probe("localhost", 1400));
        // "[bad" cannot be parsed as a host, and the task reports -1.
        assertEquals(-1, probe("[bad", 1500));
    }
}
