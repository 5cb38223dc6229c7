/*
 * Lets the user draw, resize and drag one rectangular region over a grid, and converts it to and
 * from a MinionsRegionBean that holds the region as fractions of the view size. onSizeChanged
 * builds the paints and both rectangles, filling them from the bean when one is set, and
 * setMinionsRegionBean reruns it so a new bean takes effect. A touch-down picks a handle with
 * checkNear. Later move events then resize from that corner or shift the whole rectangle, each one
 * requesting a redraw. onDraw paints the grid, the region as last loaded in green outline, the
 * current region in translucent red, and its corner dots.
 */
package com.prirorio.smartcam.view.rectView;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.prirorio.smartcam.bean.MinionsRegionBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RectView extends BaseView {
    final String TAG = "RectView";

    /**
     * Handle codes returned by checkNear and kept in currentNEAR: nothing hit, one of the four
     * corners, or the inside of the rectangle.
     */
    public static final int NONE_POINT = 0;
    public static final int LEFT_TOP = 1;
    public static final int RIGHT_TOP = 2;
    public static final int RIGHT_BOTTOM = 3;
    public static final int LEFT_BOTTOM = 4;
    public static final int MOVE_POINT = 5;

    private Paint paint, oldPaint, pointPaint;

    private Matrix matrix;

    private Paint paintLine;

    private Point center;
    private float lineLen;
    /**
     * oval is the region being edited; ovalOld keeps the region as last loaded from the bean,
     * drawn beside it for comparison.
     */
    private RectF oval, ovalOld;

    /**
     * Handle chosen on the last ACTION_DOWN; it decides what every following ACTION_MOVE does
     * until the next touch-down.
     */
    int currentNEAR = 0;

    @IntDef({MOVE_H, MOVE_V, MOVE_VH, MOVE_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    @interface MoveDirection {
    }

    public static final int MOVE_H = 90;
    public static final int MOVE_V = 91;
    public static final int MOVE_VH = 92;
    public static final int MOVE_ERROR = -1024;

    int canMove() {
        return MOVE_VH;
    }

    private float currentX, currentY;

    /**
     * Finger position at touch-down, then updated on each whole-rectangle move so that every move
     * applies only the step since the previous event.
     */
    private float downX;
    private float downY;
    /**
     * Hit radius in pixels for the corners, set in onSizeChanged; it stays 0 until the first
     * layout.
     */
    private float NEAR = 0;

    public RectView(Context context) {
        super(context);
    }

    public RectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Draws 22 vertical and 18 horizontal lines starting at the left and top edges; a 1100-pixel
     * width gives a step of 50 and vertical lines at 0 through 1050.
     */
    private void canvasDrawGrid(Canvas canvas) {
        float min = 0;
        float x = mWidth / 22.0f;
        float y = mHeight / 18.0f;
        for (int i = 0; i < 22; i++) { //每间隔
            canvas.drawLine(min, 0, min, mHeight, paintLine);
            min += x;
        }
        min = 0;

        for (int i = 0; i < 18; i++) { //每间隔
            canvas.drawLine(0, min, mWidth, min, paintLine);
            min += y;
        }
    }

    /**
     * Green 3-pixel outline used for ovalOld.
     */
    void initOldPaint() {
        oldPaint = new Paint();
        oldPaint.setStyle(Paint.Style.STROKE);
        oldPaint.setColor(Color.GREEN);
        oldPaint.setStrokeWidth(3f);
        oldPaint.setAntiAlias(true);
    }

    /**
     * Solid red fill for the corner dots.
     */
    void initPointPaint() {
        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(Color.RED);
        pointPaint.setAntiAlias(true);
    }

    /**
     * 两个点距离
     */
    boolean near(float x, float y, float x2, float y2) {
        // Euclidean distance between the two points, compared inclusively with NEAR, so with NEAR
        // at 72 a point exactly 72 pixels away still counts as near.
        float x3, y3;
        x3 = Math.abs(x - x2);
        y3 = Math.abs(y - y2);

        return Math.pow(x3 * x3 + y3 * y3, 0.5) <= NEAR;
    }

    private void canvasPoint(Canvas canvas) {
        if (oval != null) {
            // An all-zero rectangle means there is no region, as set by clearMinionsRegionBean, so
            // no dots are drawn; otherwise each corner gets a 6-pixel dot, with right and bottom
            // ones pulled 3 pixels inward and negative coordinates raised to 0.
            if (oval.left == 0 && oval.right == 0 && oval.top == 0 && oval.bottom == 0) {

            } else {
                canvas.drawCircle(oval.right - 3 < 0 ? 0 : oval.right - 3, oval.bottom - 3 < 0 ? 0 : oval.bottom - 3, 6, pointPaint);
                canvas.drawCircle(oval.left < 0 ? 0 : oval.left, oval.bottom - 3 < 0 ? 0 : oval.bottom - 3, 6, pointPaint);
                canvas.drawCircle(oval.right - 3 < 0 ? 0 : oval.right - 3, oval.top < 0 ? 0 : oval.top, 6, pointPaint);
                canvas.drawCircle(oval.left < 0 ? 0 : oval.left, oval.top < 0 ? 0 : oval.top, 6, pointPaint);

            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Relies on onSizeChanged having created the paints and both rectangles; this order puts
        // the grid at the back and the corner dots on top.
        canvasDrawGrid(canvas);
        canvas.drawRect(ovalOld, oldPaint);
        canvas.drawRect(oval, paint);
        canvasPoint(canvas);
    }

    /**
     * Corners are tested before the inside, in a fixed order: on a small rectangle with several
     * corners within NEAR of the touch, left-top wins, then left-bottom, right-top, right-bottom.
     * A touch inside but near no corner moves the whole rectangle.
     */
    private int checkNear() {
        if (near(currentX, currentY, oval.left, oval.top)) {
            return LEFT_TOP;
        } else if (near(currentX, currentY, oval.left, oval.bottom)) {
            return LEFT_BOTTOM;
        } else if (near(currentX, currentY, oval.right, oval.top)) {
            return RIGHT_TOP;
        } else if (near(currentX, currentY, oval.right, oval.bottom)) {
            return RIGHT_BOTTOM;
        }
        if (isMove(oval.left, oval.right, currentX, oval.top, oval.bottom, currentY)) {
            return MOVE_POINT;
        }
        return NONE_POINT;
    }

    /**
     * Clamps a coordinate to 0..mWidth so a dragged edge never leaves the view; roundY does the
     * same with mHeight.
     */
    private float roundX(float currentX) {
        if (currentX < 0) {
            return 0;
        }
        return currentX > mWidth ? mWidth : currentX;
    }

    private float roundY(float currentY) {
        if (currentY < 0) {
            return 0;
        }
        return currentY > mHeight ? mHeight : currentY;
    }

    //判断这个点在哪个区域
    private boolean isMove(float left, float right, float currentX, float top, float bottom, float currentY) {
        boolean xb, yb;
        // The rectangle can be inverted after a corner is dragged past its opposite, so the edges
        // are ordered first; max(left, x) equals min(x, right) exactly when left <= x <= right,
        // edges included.
        if (left < right) {
            xb = Math.max(left, currentX) == Math.min(currentX, right);
        } else {
            xb = Math.max(right, currentX) == Math.min(currentX, left);
        }

        if (top < bottom) {
            yb = Math.max(top, currentY) == Math.min(currentY, bottom);
        } else {
            yb = Math.max(bottom, currentY) == Math.min(currentY, top);
        }
        return xb && yb;
    }

    /**
     * Returns true when the drag offset on either axis differs by more than 0.001 from the
     * rectangle's extent on that axis.
     */
    private boolean distortionInMove(RectF old, float currentX0, float currentY0, float downX0, float downY0) {

        //1.判断是移动还是放大缩小
        float lXCur = old.right - old.left;
        float lYCur = old.bottom - old.top;

        return Math.abs(((downX0 - currentX0) - lXCur)) > 0.001 || Math.abs(((downY0 - currentY0) - lYCur)) > 0.001;
    }


    /**
     * Region last set; onSizeChanged overwrites its viewW and viewH with the current size before
     * scaling its fractions.
     */
    MinionsRegionBean minionsRegionBean;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Must run first: it sets mWidth and mHeight, which everything below reads.
        super.onSizeChanged(w, h, oldw, oldh);
        //防止旧数据错误 尺寸发生变化
        if (minionsRegionBean != null) {
            minionsRegionBean.setViewW(mWidth);
            minionsRegionBean.setViewH(mHeight);
        }
        matrix = new Matrix();
        center = new Point(mWidth / 2, mHeight / 2);
        // Integer division before widening to float: a 1080 by 720 view gives NEAR 72 and lineLen
        // 43.2.
        NEAR = Math.min(mWidth, mHeight) / 10;
        lineLen = NEAR * 0.6f;
        paint = new Paint();
        paint.setAntiAlias(true);
        // Each size change replaces both rectangles, so an edit not yet read back is dropped, and
        // without a bean the region starts empty.
        oval = new RectF();
        ovalOld = new RectF();
        if (minionsRegionBean != null) {
            // Bean values are fractions of the view size: x 0.25 and w 0.5 on an 800-pixel width
            // give left 200 and right 600, and the results are then cut to the view bounds.
            float left = minionsRegionBean.getX() * minionsRegionBean.getViewW();
            float top = minionsRegionBean.getY() * minionsRegionBean.getViewH();
            float right = left + minionsRegionBean.getW() * minionsRegionBean.getViewW();
            float bottom = top + minionsRegionBean.getH() * minionsRegionBean.getViewH();
            left = left < 0 ? 0 : left;
            top = top < 0 ? 0 : top;
            right = right > mWidth ? mWidth : right;
            bottom = bottom > mHeight ? mHeight : bottom;
            oval.set(left, top, right, bottom);
            ovalOld.set(oval);
        }

        // Sets up the dot, region, grid and old-region paints that onDraw uses.
        initPointPaint();
        pointPaint();
        pointLine();
        initOldPaint();
    }

    public void clearMinionsRegionBean() {
        // Only zeroes the rectangle; the bean stays, so getMinionsRegionBean afterwards returns a
        // zero-size region at 0,0. A null oval means no layout has happened yet, so there is
        // nothing to clear.
        if (oval != null) {
            oval.set(0, 0, 0, 0);
            postInvalidate();
        }
    }

    public RectF getOval() {
        return oval;
    }

    public MinionsRegionBean getMinionsRegionBean() {
        // Builds a new bean from the current rectangle as fractions of the stored view size,
        // taking the smaller edge as x or y and the absolute extent as w or h; an inverted
        // rectangle from 600 to 200 on an 800-pixel view gives x 0.25 and w 0.5. Returns null when
        // no bean was set or an exception is thrown.
        if (minionsRegionBean != null) {
            try {
                MinionsRegionBean minionsRegionBean = new MinionsRegionBean();
                float width = oval.right - oval.left;
                if (width < 0) {
                    minionsRegionBean.setW(Math.abs(width) / this.minionsRegionBean.getViewW());

                    minionsRegionBean.setX(oval.right / this.minionsRegionBean.getViewW());
                } else {
                    minionsRegionBean.setW(Math.abs(width) / this.minionsRegionBean.getViewW());

                    minionsRegionBean.setX(oval.left / this.minionsRegionBean.getViewW());
                }
                float height = oval.bottom - oval.top;
                if (height < 0) {
                    minionsRegionBean.setH(Math.abs(height) / this.minionsRegionBean.getViewH());

                    minionsRegionBean.setY(oval.bottom / this.minionsRegionBean.getViewH());
                } else {
                    minionsRegionBean.setH(Math.abs(height) / this.minionsRegionBean.getViewH());

                    minionsRegionBean.setY(oval.top / this.minionsRegionBean.getViewH());
                }
                return minionsRegionBean;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public void setMinionsRegionBean(MinionsRegionBean minionsRegionBean) {
        this.minionsRegionBean = minionsRegionBean;
        // Before the first layout oval is null, so the bean is only stored and gets applied when
        // onSizeChanged runs; after layout, onSizeChanged is rerun at the current size to rebuild
        // both rectangles from it.
        if (oval != null) {
            onSizeChanged(mWidth, mHeight, mWidth, mHeight);
            postInvalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        currentX = event.getX();
        currentY = event.getY();
        float tempLeft, tempRight, tempTop, tempBottom;

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Whole-rectangle drag: xx and yy are the finger's step since the last event,
                // negative when moving right or down.
                if (currentNEAR == MOVE_POINT) {
                    currentX = roundX(currentX);
                    currentY = roundY(currentY);
                    float xx = downX - currentX;
                    float yy = downY - currentY;
                    {
                        float xx1, xx2, yy1, yy2;
                        xx1 = oval.left;
                        xx2 = oval.right;
                        yy1 = oval.top;
                        yy2 = oval.bottom;
                        // an axis that would leave the view keeps its current edges
                        tempLeft = xx1;
                        tempRight = xx2;
                        tempTop = yy1;
                        tempBottom = yy2;
                        // Each axis moves only if both edges stay within the view, and an inverted
                        // pair is written back in order. With left 100, right 300 and width 400, a
                        // 50-pixel step right gives 150 to 350, but a further 150-pixel step would
                        // push right to 500, so that axis stays put. An axis of zero extent is
                        // left unchanged.
                        if (xx1 < xx2) {
                            if (xx1 - xx >= 0 && xx2 - xx <= mWidth) {
                                tempLeft = xx1 - xx >= 0 ? xx1 - xx : 0;

                                tempRight = oval.right - xx <= mWidth ? oval.right - xx : mWidth;
                            }
                        } else if (xx2 < xx1) {
                            if (xx2 - xx >= 0 && xx1 - xx <= mWidth) {
                                tempLeft = xx2 - xx >= 0 ? xx2 - xx : 0;

                                tempRight = oval.left - xx <= mWidth ? oval.left - xx : mWidth;
                            }
                        }
                        if (yy1 < yy2) {
                            if (yy1 - yy >= 0 && yy2 - yy <= mHeight) {
                                tempTop = yy1 - yy >= 0 ? yy1 - yy : 0;

                                tempBottom = oval.bottom - yy <= mHeight ? oval.bottom - yy : mHeight;
                            }
                        } else if (yy2 < yy1) {
                            if (yy2 - yy >= 0 && yy1 - yy <= mHeight) {
                                tempTop = yy2 - yy >= 0 ? yy2 - yy : 0;

                                tempBottom = oval.top - yy <= mHeight ? oval.top - yy : mHeight;
                            }
                        }
                        oval.set(tempLeft, tempTop, tempRight, tempBottom);
                        // Resetting the reference point makes the next move event apply only its
                        // own step.
                        downX = currentX;
                        downY = currentY;
                    }


                } else {
                    currentX = roundX(currentX);
                    currentY = roundY(currentY);
                    // The dragged corner follows the clamped finger while the opposite edges stay
                    // fixed; dragging past them inverts the rectangle, which isMove and
                    // getMinionsRegionBean allow for. With NONE_POINT no case matches and the
                    // rectangle is unchanged.
                    switch (currentNEAR) {
                        case LEFT_TOP:
                            oval.set(currentX, currentY, oval.right, oval.bottom);
                            break;
                        case RIGHT_TOP:
                            oval.set(oval.left, currentY, currentX, oval.bottom);
                            break;
                        case LEFT_BOTTOM:
                            oval.set(currentX, oval.top, oval.right, currentY);
                            break;
                        case RIGHT_BOTTOM:
                            oval.set(oval.left, oval.top, currentX, currentY);
                            break;
                    }
                    Gson gson = new Gson();
                    String s = gson.toJson(oval);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // An empty region is seeded as a 1 by 1 rectangle at the touch; its left-top
                // corner lies at distance 0, so checkNear picks LEFT_TOP and the drag draws a new
                // rectangle from that point.
                if (oval.left == 0 && oval.right == 0 && oval.top == 0 && oval.bottom == 0) {
                    oval.set(downX, downY, downX + 1, downY + 1);
                }
                currentNEAR = checkNear();
                if (currentNEAR == NONE_POINT) {
                    //不在点上 不重绘
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:

                break;
        }
        postInvalidate();
        // Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    /**
     * White 1-pixel paint for the grid lines.
     */
    void pointLine() {
        paintLine = new Paint();
        paintLine.setStyle(Paint.Style.FILL);
        paintLine.setColor(Color.WHITE);
        paintLine.setStrokeWidth(1f);
        paintLine.setAntiAlias(true);
    }

    /**
     * Translucent red fill for the current region, alpha 127 out of 255.
     */
    void pointPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        paint.setAlpha(127);
        paint.setStrokeCap(Paint.Cap.ROUND);

    }
}
