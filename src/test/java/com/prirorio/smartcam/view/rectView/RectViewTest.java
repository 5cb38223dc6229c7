/*
 * Checks RectView and supplies helpers that RectView2Test imports statically. laidOut sizes a view
 * to 400 by 300, and quarterArea gives the area from pixel 100,75 to 300,225. drag sends a down,
 * two moves and an up, and assertArea compares the four fractions within EPS. The helpers are
 * static and package-visible so the other test in this package can reuse them.
 */
package com.prirorio.smartcam.view.rectView;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.prirorio.smartcam.bean.MinionsRegionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The region editor: the area is given and read back as fractions of the view, and a drag moves
 * it or one of its corners.
 */
@RunWith(RobolectricTestRunner.class)
public class RectViewTest {

    /**
     * Pixel results divided by 400 or 300 are not exact in float, hence the tolerance.
     */
    static final float EPS = 1e-4f;

    /** Lays the view out at 400x300. */
    static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 300);
        return view;
    }

    /** x 0.25, y 0.25, w 0.5, h 0.5: pixels 100,75 to 300,225 of the 400x300 view. */
    static MinionsRegionBean quarterArea() {
        MinionsRegionBean bean = new MinionsRegionBean();
        bean.setX(0.25f);
        bean.setY(0.25f);
        bean.setW(0.5f);
        bean.setH(0.5f);
        return bean;
    }

    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        // The middle point lies halfway along the drag. The end point is used twice, as the last
        // move and as the up, so the final position is reported before release.
        float[][] points = {{fromX, fromY}, {(fromX + toX) / 2, (fromY + toY) / 2}, {toX, toY}, {toX, toY}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(now, now, actions[i], points[i][0], points[i][1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    static void assertArea(MinionsRegionBean area, float x, float y, float w, float h) {
        assertEquals(x, area.getX(), EPS);
        assertEquals(y, area.getY(), EPS);
        assertEquals(w, area.getW(), EPS);
        assertEquals(h, area.getH(), EPS);
    }

    private RectView view() {
        RectView view = new RectView(RuntimeEnvironment.getApplication());
        view.setMinionsRegionBean(quarterArea());
        return laidOut(view);
    }

    @Test
    public void draggingInsideMovesTheAreaButNotPastTheBorder() {
        RectView view = view();
        drag(view, 200, 150, 250, 170);
        // A drag of 50 right and 20 down moves the top-left corner from 100,75 to 150,95, giving
        // 150/400 and 95/300 with the size unchanged.
        assertArea(view.getMinionsRegionBean(), 150 / 400f, 95 / 300f, 0.5f, 0.5f);

        // the first half of this drag brings the area to the right border, the second half only
        // moves it down
        drag(view, 250, 170, 350, 180);
        // After the first drag the area spans x 150 to 350. The first move adds 50 and 5, putting
        // the right edge at 400. The second move's 50 in x is held back, but its 5 in y applies,
        // so x is 200 and y is 105.
        assertArea(view.getMinionsRegionBean(), 200 / 400f, 105 / 300f, 0.5f, 0.5f);
    }

    @Test
    public void cornerDraggedPastTheOppositeOneGivesTheAreaFromItsSmallerEdges() {
        RectView view = view();
        // The bottom-right corner at 300,225 is dragged to 40,30, past the top-left at 100,75. The
        // area becomes x 40 to 100 and y 30 to 75, that is 60 by 45 pixels.
        drag(view, 300, 225, 40, 30);
        assertArea(view.getMinionsRegionBean(), 40 / 400f, 30 / 300f, 60 / 400f, 45 / 300f);
    }

    @Test
    public void afterClearingATouchStartsANewAreaAndATouchBesideItDoesNothing() {
        RectView view = view();
        view.clearMinionsRegionBean();
        // Clearing leaves all four fractions at zero.
        assertArea(view.getMinionsRegionBean(), 0, 0, 0, 0);

        // On an empty view the touch starts a new area. Dragging from 120,100 to 40,40 gives x 40
        // and y 40 with width 81 and height 61, one pixel more each than the 80 by 60 difference.
        drag(view, 120, 100, 40, 40);
        assertArea(view.getMinionsRegionBean(), 40 / 400f, 40 / 300f, 81 / 400f, 61 / 300f);

        // This drag starts at 390,290, outside the area, and leaves the area unchanged.
        drag(view, 390, 290, 300, 200);
        assertArea(view.getMinionsRegionBean(), 40 / 400f, 40 / 300f, 81 / 400f, 61 / 300f);
    }
}
