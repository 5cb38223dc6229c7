package com.prirorio.smartcam.viewhelp;

import android.graphics.Color;

import com.prirorio.smartcam.bean.SmartLinkAreaForTraverseDetectBean;
import com.prirorio.smartcam.bean.SmartLinkDetectAreaBean;
import com.prirorio.smartcam.yuv.LineBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Turns the smart-rule shapes (all in fractions of the picture) into the lines the regional
 * setting screen draws, and edits the motion-detection grid (22 rows by 18 columns, 1 = marked).
 */
public class SmartDrawHelp {

    private static final int AREA_COLOR = Color.GREEN;
    private static final int HANDLE_COLOR = Color.YELLOW;
    private static final int ARROW_COLOR = Color.RED;
    /** Half size of a vertex handle and length of an arrow head, in pixels. */
    private static final float HANDLE_PX = 12;

    private static void addLine(LinkedList<LineBean> list, float x1, float y1, float x2, float y2, int color) {
        list.add(new LineBean(x1, y1, x2, y2, color));
    }

    /**
     * The closed outline of the area and a square handle on each vertex; width and height are the
     * view size that sets the handle size.
     */
    public static LinkedList<LineBean> drawPorint(SmartLinkDetectAreaBean area, int width, int height) {
        LinkedList<LineBean> list = new LinkedList<>();
        if (area == null || area.getPoint() == null) {
            return list;
        }
        List<List<Float>> points = area.getPoint();
        int size = points.size();
        for (int i = 0; i < size; i++) {
            List<Float> from = points.get(i);
            // (i + 1) % size closes the outline back to the first point; a single point gives a
            // zero-length line to itself, and an empty list gives nothing.
            List<Float> to = points.get((i + 1) % size);
            addLine(list, from.get(0), from.get(1), to.get(0), to.get(1), AREA_COLOR);
        }
        if (width > 0 && height > 0) {
            // The 12 px half size turned into fractions per axis, e.g. width 1200 gives dx 0.01,
            // so the handle stays square on screen whatever the aspect ratio.
            float dx = HANDLE_PX / width;
            float dy = HANDLE_PX / height;
            for (List<Float> point : points) {
                float x = point.get(0);
                float y = point.get(1);
                addLine(list, x - dx, y - dy, x + dx, y - dy, HANDLE_COLOR);
                addLine(list, x + dx, y - dy, x + dx, y + dy, HANDLE_COLOR);
                addLine(list, x + dx, y + dy, x - dx, y + dy, HANDLE_COLOR);
                addLine(list, x - dx, y + dy, x - dx, y - dy, HANDLE_COLOR);
            }
        }
        return list;
    }

    /**
     * The cordon line and its direction arrow from PointA to PointB, with the arrow head worked
     * out in view pixels so it keeps its shape.
     */
    public static LinkedList<LineBean> drawDetectwire(SmartLinkAreaForTraverseDetectBean.DetectLine line, int width, int height) {
        LinkedList<LineBean> list = new LinkedList<>();
        if (line == null || line.getPoint() == null || line.getPoint().size() < 2) {
            return list;
        }
        List<Float> p1 = line.getPoint().get(0);
        List<Float> p2 = line.getPoint().get(1);
        addLine(list, p1.get(0), p1.get(1), p2.get(0), p2.get(1), AREA_COLOR);
        List<Float> a = line.getPointA();
        List<Float> b = line.getPointB();
        if (a == null || b == null) {
            return list;
        }
        addLine(list, a.get(0), a.get(1), b.get(0), b.get(1), ARROW_COLOR);
        if (width > 0 && height > 0) {
            // Direction worked out in pixels, since fractions of a non-square picture would bend
            // the angle.
            float dx = (b.get(0) - a.get(0)) * width;
            float dy = (b.get(1) - a.get(1)) * height;
            double length = Math.hypot(dx, dy);
            // A zero-length A to B has no direction, so no head is drawn.
            if (length > 0) {
                double angle = Math.atan2(dy, dx);
                // Turning ±150° from the line's direction gives the two barbs, each 12 px,
                // pointing back from PointB.
                for (double side : new double[]{Math.PI * 5 / 6, -Math.PI * 5 / 6}) {
                    float hx = (float) (HANDLE_PX * Math.cos(angle + side)) / width;
                    float hy = (float) (HANDLE_PX * Math.sin(angle + side)) / height;
                    addLine(list, b.get(0), b.get(1), b.get(0) + hx, b.get(1) + hy, ARROW_COLOR);
                }
            }
        }
        return list;
    }

    /**
     * The four sides of the rectangle with corner (x, y), width w and height h.
     */
    public static LinkedList<LineBean> drawRectangleXYWH(float x, float y, float w, float h) {
        LinkedList<LineBean> list = new LinkedList<>();
        addLine(list, x, y, x + w, y, AREA_COLOR);
        addLine(list, x + w, y, x + w, y + h, AREA_COLOR);
        addLine(list, x + w, y + h, x, y + h, AREA_COLOR);
        addLine(list, x, y + h, x, y, AREA_COLOR);
        return list;
    }

    /**
     * The outline of every marked cell of the grid.
     */
    public static LinkedList<LineBean> drawMotiondetect(List<List<Integer>> grid) {
        LinkedList<LineBean> list = new LinkedList<>();
        if (grid == null || grid.isEmpty()) {
            return list;
        }
        int rows = grid.size();
        for (int r = 0; r < rows; r++) {
            List<Integer> row = grid.get(r);
            int columns = row.size();
            for (int c = 0; c < columns; c++) {
                // Any non-zero value counts as marked; null cells are skipped.
                if (row.get(c) != null && row.get(c) != 0) {
                    // Cell (r, c) starts at c / columns across and r / rows down; e.g. with 18
                    // columns, column 9 starts at 0.5.
                    list.addAll(drawRectangleXYWH(c / (float) columns, r / (float) rows, 1f / columns, 1f / rows));
                }
            }
        }
        return list;
    }

    public static List<List<Integer>> copyMotiondetect(List<List<Integer>> grid) {
        List<List<Integer>> copy = new ArrayList<>();
        if (grid != null) {
            for (List<Integer> row : grid) {
                // A new list per row, so the snapshot keeps its values while the grid is edited.
                copy.add(new ArrayList<>(row));
            }
        }
        return copy;
    }

    /**
     * Applies a drag over the grid: the cells in rows startx..endx and columns starty..endy are
     * flipped against the snapshot taken when the drag began, and the cells that were in the
     * previous rectangle (lastStartx is -1 when there is none) but are no longer covered get their
     * snapshot value back.
     */
    public static void calculateMoveMotiondetect(List<List<Integer>> grid, int startx, int starty, int endx, int endy,
                                                 int lastStartx, int lastStarty, int lastEndx, int lastEndy,
                                                 List<List<Integer>> copy) {
        if (grid == null || copy == null || grid.isEmpty()) {
            return;
        }
        // Rows are x and columns y here; the column count comes from row 0, so all rows are
        // expected to be as long. Ranges are clamped to the grid, so drag ends outside it are
        // fine.
        int maxRow = grid.size() - 1;
        int maxColumn = grid.get(0).size() - 1;
        if (lastStartx != -1) {
            for (int r = Math.max(0, lastStartx); r <= Math.min(maxRow, lastEndx); r++) {
                for (int c = Math.max(0, lastStarty); c <= Math.min(maxColumn, lastEndy); c++) {
                    // Cells still inside the new rectangle are left to the loop below.
                    if (r < startx || r > endx || c < starty || c > endy) {
                        grid.get(r).set(c, copy.get(r).get(c));
                    }
                }
            }
        }
        for (int r = Math.max(0, startx); r <= Math.min(maxRow, endx); r++) {
            for (int c = Math.max(0, starty); c <= Math.min(maxColumn, endy); c++) {
                // Flips against the snapshot, not the current value, so moving over the same cell
                // again does not toggle it back and forth; snapshot cells must not be null.
                grid.get(r).set(c, copy.get(r).get(c) == 0 ? 1 : 0);
            }
        }
    }
}
