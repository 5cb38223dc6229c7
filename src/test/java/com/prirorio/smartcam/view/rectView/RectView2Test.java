package com.prirorio.smartcam.view.rectView;

import static com.prirorio.smartcam.view.rectView.RectViewTest.assertArea;
import static com.prirorio.smartcam.view.rectView.RectViewTest.drag;
import static com.prirorio.smartcam.view.rectView.RectViewTest.laidOut;
import static com.prirorio.smartcam.view.rectView.RectViewTest.quarterArea;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The second region editor: same area in fractions, but clearing goes back to the area it was
 * given and only a touch strictly inside the area moves it.
 */
@RunWith(RobolectricTestRunner.class)
public class RectView2Test {

    private RectView2 view;

    @Before
    public void setUp() {
        view = new RectView2(RuntimeEnvironment.getApplication());
        // The area is given before layout, which makes it 400 × 300 px by the fractions checked
        // below. The quarter area is then 100..300 by 75..225 px.
        view.setMinionsRegionBean(quarterArea());
        laidOut(view);
    }

    @Test
    public void draggingInsideMovesTheAreaButNotPastTheBorder() {
        // A move of (50, 20) px puts the left edge at 100 + 50 = 150 and the top at 75 + 20 = 95.
        drag(view, 200, 150, 250, 170);
        assertArea(view.getMinionsRegionBean(), 150 / 400f, 95 / 300f, 0.5f, 0.5f);

        // A move of (100, 10) would put the left edge at 250 and the right at 450 > 400. x is held
        // at 400 - 200 = 200 while y still moves to 105.
        drag(view, 250, 170, 350, 180);
        assertArea(view.getMinionsRegionBean(), 200 / 400f, 105 / 300f, 0.5f, 0.5f);
    }

    @Test
    public void cornerDraggedPastTheOppositeOneGivesTheAreaFromItsSmallerEdges() {
        // The top-left corner goes past the opposite one at (300, 225). The area keeps the smaller
        // edges, 300 and 225, with size 350 - 300 = 50 by 280 - 225 = 55.
        drag(view, 100, 75, 350, 280);
        assertArea(view.getMinionsRegionBean(), 300 / 400f, 225 / 300f, 50 / 400f, 55 / 300f);
    }

    @Test
    public void clearingGoesBackToTheGivenAreaAndATouchOnTheEdgeMovesNothing() {
        drag(view, 200, 150, 250, 170);
        // Clearing restores the area given in setUp, not an empty one.
        view.clearMinionsRegionBean();
        assertArea(view.getMinionsRegionBean(), 0.25f, 0.25f, 0.5f, 0.5f);

        // on the left edge, away from the corners
        drag(view, 100, 150, 160, 150);
        // x = 100 is exactly the left edge (0.25 × 400), not strictly inside, so the drag moves
        // nothing.
        assertArea(view.getMinionsRegionBean(), 0.25f, 0.25f, 0.5f, 0.5f);
    }
}
