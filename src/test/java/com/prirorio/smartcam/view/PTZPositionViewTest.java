/*
 * Drives PTZPositionView with touch events on a 300 by 300 layout and records each RemoteListener
 * callback as cmd/action/id. A press sends a command code with action 2. A release or cancel sends
 * 100 with action 0 once 200 ms of looper time have passed. A new press before then means no stop
 * is sent. The main looper is advanced by hand so these delays can be checked to the millisecond.
 */
package com.prirorio.smartcam.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The direction pad of the preview and PTZ screens: a touch on a part of the pad gives the PTZ
 * command of that direction, and releasing it gives the stop command shortly after.
 */
@RunWith(RobolectricTestRunner.class)
public class PTZPositionViewTest {

    private PTZPositionView pad;
    /**
     * Filled by the listener; its toString is the string the asserts compare.
     */
    private final List<String> sent = new ArrayList<>();

    @Before
    public void setUp() {
        pad = new PTZPositionView(RuntimeEnvironment.getApplication());
        // An exact 300 by 300 size fixes the pixel centres the tests use, 50, 150 and 250 on each
        // axis.
        pad.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 300, 300);
        pad.setRemoteListener(new RemoteControlView.RemoteListener() {
            @Override
            public void onRemoteListener(int cmd, int action, int id) {
                sent.add(cmd + "/" + action + "/" + id);
            }

            @Override
            public void onCloseViewImage() {
                sent.add("close");
            }
        });
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        pad.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aPressOnEachPartOfThePadSendsItsDirection() {
        // The centres of a 3 by 3 grid of 100-pixel cells.
        float[][] points = {{150, 50}, {150, 250}, {50, 150}, {250, 150}, {50, 50}, {50, 250}, {250, 50}, {250, 250}, {150, 150}};
        for (float[] p : points) {
            touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
            touch(MotionEvent.ACTION_UP, p[0], p[1]);
        }
        // up, down, left, right, up-left, down-left, up-right, down-right, then the idle middle
        assertEquals("[101/2/0, 102/2/0, 103/2/0, 104/2/0, 105/2/0, 106/2/0, 107/2/0, 108/2/0, 100/2/0]",
                sent.toString());
    }

    @Test
    public void releaseStopsAfter200MsUnlessPressedAgainBefore() {
        touch(MotionEvent.ACTION_DOWN, 150, 50);
        touch(MotionEvent.ACTION_UP, 150, 50);
        // Only 100 ms pass before the next press, so the first release's stop is dropped. Another
        // 300 ms still sends nothing because the finger is down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        touch(MotionEvent.ACTION_DOWN, 250, 150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("[101/2/0, 104/2/0]", sent.toString());

        touch(MotionEvent.ACTION_UP, 250, 150);
        // At 199 ms nothing has been sent; the 200th millisecond delivers 100/0/0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertEquals(2, sent.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("[101/2/0, 104/2/0, 100/0/0]", sent.toString());
    }

    @Test
    public void aCancelledPressStopsToo() {
        touch(MotionEvent.ACTION_DOWN, 150, 50);
        // A cancel is handled like a release.
        touch(MotionEvent.ACTION_CANCEL, 150, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("[101/2/0, 100/0/0]", sent.toString());
    }
}
