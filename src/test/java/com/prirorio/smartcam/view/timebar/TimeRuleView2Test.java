/*
 * Drives the ruler view with real touch events on an 800×100 layout and records every listener
 * call, in order, in one list. Each test sets the time parts and a current time, then drags. It
 * then checks the ruler's current time, the part handed to onReflashVideoPath and the exact
 * sequence of calls.
 */
package com.prirorio.smartcam.view.timebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The ruler of the recordings screen (RemoteRecordFragment): it sets the time the playback is at,
 * reads it back to start playing, and gets the time parts callback when a drag ends.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeRuleView2Test {

    private TimeRuleView2 rule;
    private float hourPx;
    /**
     * Each listener call appends a line here, so a test can check both the order of calls and that
     * no other call was made.
     */
    private final List<String> calls = new ArrayList<>();
    private TimeRuleView2.TimePart reported;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        rule = new TimeRuleView2(context);
        rule.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        rule.layout(0, 0, 800, 100);
        // The assertions take one hour of ruler to be 80 dp, scaled by the screen density, so the
        // drags below are measured in hours.
        hourPx = 80 * context.getResources().getDisplayMetrics().density;
        rule.setOnTimeChangedListener(new TimeRuleView2.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(int time) {
                calls.add("changed " + time);
            }

            @Override
            public void onTimeNotTimePart() {
                calls.add("no part");
            }

            @Override
            public void onReflashVideoPath(TimeRuleView2.TimePart part) {
                reported = part;
                calls.add("path");
            }

            // Raw touches are ignored; the tests judge the ruler only by its time callbacks.
            @Override
            public void ruleOnTouch(MotionEvent event, int time) {
            }
        });
    }

    private static TimeRuleView2.TimePart part(int start, int end) {
        TimeRuleView2.TimePart part = new TimeRuleView2.TimePart();
        part.startTime = start;
        part.endTime = end;
        part.iotid = "rec" + start;
        return part;
    }

    private void touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        // y is 50, the middle of the 100 px tall view, and down time equals event time because
        // each event is built on its own.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 50, 0);
        rule.dispatchTouchEvent(event);
        // The event goes back to the shared pool as soon as it has been dispatched.
        event.recycle();
    }

    private void drag(float fromX, float toX) {
        touch(MotionEvent.ACTION_DOWN, fromX);
        // Two moves, one midway and one at the end, let the ruler see motion before the finger
        // lifts at the same x.
        touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2);
        touch(MotionEvent.ACTION_MOVE, toX);
        touch(MotionEvent.ACTION_UP, toX);
    }

    @Test
    public void dragLeftByAnHourAndAHalfLandsInThePartAndReportsIt() {
        TimeRuleView2.TimePart early = part(0, 1800);
        TimeRuleView2.TimePart late = part(3600, 7200);
        List<TimeRuleView2.TimePart> parts = new ArrayList<>();
        Collections.addAll(parts, early, late);
        rule.setTimePartList(parts);
        rule.setCurrentTime(early.startTime);

        // Dragging left advances time. Moving 1.5 hours left from 0 ends at 0 + 5400 s, which is
        // inside the late part (3600–7200) and past the early one (0–1800).
        drag(400, 400 - 1.5f * hourPx);

        assertEquals(5400, rule.getCurrentTime());
        assertSame(late, reported);
        // The part is reported before the time change.
        assertEquals("[path, changed 5400]", calls.toString());
    }

    @Test
    public void dragEndingOutsideEveryPartSaysSoAndPlaybackCannotMoveTheRuleMeanwhile() {
        List<TimeRuleView2.TimePart> parts = new ArrayList<>();
        parts.add(part(3600, 7200));
        rule.setTimePartList(parts);
        rule.setCurrentTime(3600);

        touch(MotionEvent.ACTION_DOWN, 400);
        // Moving two hours left from 3600 gives 3600 + 7200 = 10800 s, past the end of the only
        // part at 7200.
        touch(MotionEvent.ACTION_MOVE, 400 - 2 * hourPx);
        // the playback's progress arrives while the finger is still down
        rule.setCurrentTime(4000);
        // While the finger is down the ruler still shows the dragged 10800, so
        // setCurrentTime(4000) had no effect.
        assertEquals(3 * 3600, rule.getCurrentTime());
        touch(MotionEvent.ACTION_UP, 400 - 2 * hourPx);

        assertNull(reported);
        // Ending outside every part brings only onTimeNotTimePart, with no time change and no part
        // reported.
        assertEquals("[no part]", calls.toString());
        rule.setCurrentTime(4000);
        // Once the finger is up, setCurrentTime moves the ruler again.
        assertEquals(4000, rule.getCurrentTime());
    }
}
