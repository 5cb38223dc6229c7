/*
 * Draws an editable rectangle over a white grid and turns it to and from a MinionsRegionBean whose
 * X, Y, W and H are fractions of the view size. onSizeChanged must run before drawing or touch: it
 * builds the paints, the pixel rectangle oval, its snapshot ovalOld (drawn as a green outline) and
 * the grab radius NEAR from the inherited mWidth and mHeight. onTouchEvent picks a corner or the
 * interior on ACTION_DOWN, then resizes or moves oval on each ACTION_MOVE and redraws.
 * getMinionsRegionBean converts the current pixels back to fractions.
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
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.prirorio.smartcam.bean.MinionsRegionBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RectView2 extends BaseView {
    final String TAG = "RectView";
    /**
     * Current region in view pixels. A corner drag can leave it inverted (left > right or top >
     * bottom).
     */
    private RectF oval;
    /**
     * Copy of oval taken whenever onSizeChanged reloads the bean; clearMinionsRegionBean restores
     * oval from it.
     */
    private RectF ovalOld;

    MinionsRegionBean minionsRegionBean;

    private Paint paint;
    private Paint pointPaint;
    private Paint oldPaint;
    private Paint paintLine;

    private float lineLen;

    private Point center;
    private Matrix matrix;

    private float downX, downY, currentX, currentY;

    public static final int NONE_POINT = 0;
    public static final int LEFT_TOP = 1;
    public static final int LEFT_BOTTOM = 4;
    public static final int RIGHT_TOP = 2;
    public static final int RIGHT_BOTTOM = 3;
    public static final int MOVE_POINT = 5;

    public static final int MOVE_ERROR = -1024;
    public static final int MOVE_H = 90;
    public static final int MOVE_V = 91;
    public static final int MOVE_VH = 92;
    @IntDef({MOVE_ERROR,MOVE_H,MOVE_V,MOVE_VH,})
    @Retention(RetentionPolicy.SOURCE)
    @interface MoveDirection{};

    int canMove(){
        return MOVE_VH;
    }

    /**
     * What the ACTION_DOWN touch grabbed: a corner code, MOVE_POINT or NONE_POINT. It is kept for
     * the following ACTION_MOVE events.
     */
    int currentNEAR = NONE_POINT;
    /**
     * Grab radius in pixels around each corner, set to a tenth of the shorter view side.
     */
    private float NEAR = 0;


    public RectView2(Context context) {
        super(context);
    }

    public RectView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RectView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public RectView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvasDrawGrid(canvas);
        canvas.drawRect(ovalOld, oldPaint);
        canvas.drawRect(oval, paint);
        canvasPoint(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 宽高变更的时候重新计算当前区域
        if(minionsRegionBean != null){
            minionsRegionBean.setViewW(mWidth);
            minionsRegionBean.setViewH(mHeight);
        }

        matrix = new Matrix();
        center = new Point(mWidth / 2, mHeight / 2);
        // For example, a 1000x600 view gives NEAR 60 and lineLen 36.
        NEAR = Math.min(mWidth, mHeight) / 10;
        lineLen = NEAR * 0.6f;

        paint = new Paint();
        paint.setAntiAlias(true);
        oval = new RectF();
        ovalOld = new RectF();

        // Fractions become pixels: X 0.1, Y 0.2, W 0.5, H 0.5 on 1000x600 give 100,120 to 600,420.
        // Each edge is clamped into the view, so X 0.8 with W 0.5 gives right 1300, cut to 1000.
        // With no bean, oval stays empty.
        if(minionsRegionBean!= null){
            float left = minionsRegionBean.getX() * minionsRegionBean.getViewW();
            float top = minionsRegionBean.getY() * minionsRegionBean.getViewH();
            float right = minionsRegionBean.getW() * minionsRegionBean.getViewW() +left;
            float bottom = minionsRegionBean.getH() * minionsRegionBean.getViewH() +top;
            oval.set(left<0? 0:left, top<0?0:top, right>mWidth? mWidth :right, bottom>mHeight? mHeight : bottom);
            ovalOld.set(oval);
        }

        // paint is replaced by pointPaint() here, so the region fill is half-transparent red
        // (alpha 127 of 255).
        initPointPaint();
        pointPaint();
        pointLine();
        initOldPaint();


    }

    void pointLine(){
        paintLine = new Paint();
        paintLine.setStyle(Paint.Style.FILL);
        paintLine.setColor(Color.WHITE);
        paintLine.setStrokeWidth(1f);
        paintLine.setAntiAlias(true);
    }

    void pointPaint(){
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        paint.setAlpha(127);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    void initOldPaint(){
        oldPaint = new Paint();
        oldPaint.setStyle(Paint.Style.STROKE);
        oldPaint.setColor(Color.GREEN);
        oldPaint.setStrokeWidth(3f);
        oldPaint.setAntiAlias(true);
    }

    void initPointPaint(){
        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(Color.RED);
        pointPaint.setAntiAlias(true);
    }



    /**
     * Draws 22 vertical and 18 horizontal lines, starting at 0. At width 1100 the vertical spacing
     * is 50 and the last line is at 1050, so no line sits on the right or bottom edge.
     */
    private void canvasDrawGrid(Canvas canvas){
        float rowNum = 22;
        float columnNum = 18;
        float row = mWidth / rowNum;
        float column = mHeight / columnNum;
        for (int i = 0; i < rowNum; i++) {
            float startX = row * i;
            float startY = 0f;
            float stopX = row * i;
            float stopY = mHeight;
            canvas.drawLine(startX,startY,stopX,stopY, paintLine);
        }

        for (int i = 0; i < columnNum; i++) {
            float startX = 0f;
            float startY = column * i;
            float stopX = mWidth;
            float stopY = column * i;
            canvas.drawLine(startX,startY,stopX,stopY,paintLine);
        }

    }

    // 画四边的点
    private void canvasPoint(Canvas canvas){
        // The right and bottom dots are pulled 3 px inward, and every coordinate is clamped at 0
        // so no dot centre is drawn at a negative position.
        if(oval != null){
            float radius = 6;
            canvas.drawCircle(oval.right-3<0? 0:oval.right-3,oval.bottom-3<0? 0:oval.bottom-3, radius, pointPaint);
            canvas.drawCircle(oval.left<0? 0:oval.left,oval.bottom-3<0? 0:oval.bottom-3, radius, pointPaint);
            canvas.drawCircle(oval.right-3<0? 0:oval.right-3,oval.top<0? 0:oval.top, radius, pointPaint);
            canvas.drawCircle(oval.left<0? 0:oval.left,oval.top<0? 0:oval.top, radius, pointPaint);
        }
    }

    // 靠近谁
    private int checkNear(){
        // Corners are tested in the order left-top, left-bottom, right-top, right-bottom. When the
        // rectangle is smaller than NEAR, several corners can match and the first one wins. The
        // interior test is strict, so a touch exactly on an edge and outside every corner radius
        // grabs nothing.
        if(near(currentX, currentY, oval.left, oval.top)){
            return LEFT_TOP;
        }
        if(near(currentX, currentY, oval.left, oval.bottom)){
            return LEFT_BOTTOM;
        }
        if(near(currentX, currentY, oval.right, oval.top)){
            return RIGHT_TOP;
        }
        if(near(currentX, currentY, oval.right, oval.bottom)){
            return RIGHT_BOTTOM;
        }

        if(oval.left<currentX && currentX<oval.right && oval.top<currentY && currentY< oval.bottom){
            return MOVE_POINT;
        }
        return NONE_POINT;

    }


    // 靠近
    boolean near(float mcurrentX, float mcurrentY, float mx, float my){
        // Euclidean distance from the touch to the corner: dx 30 and dy 40 give 50, which is
        // within a NEAR of 60.
        float dx = Math.abs(mcurrentX - mx);
        float dy = Math.abs(mcurrentY - my);
        double dir = Math.pow((dx*dx+dy*dy),0.5);
        return dir <= NEAR;
    }

    // 判断X Y值是不是超出屏幕
    private float roundX(float mCurrentX){
        // Clamps a touch coordinate into 0..mWidth (and 0..mHeight below), so dragged edges cannot
        // leave the view.
        return mCurrentX<0? 0: mCurrentX>mWidth? mWidth :mCurrentX;
    }
    private float roundY(float mCurrentY){
        return mCurrentY<0? 0: mCurrentY>mHeight? mHeight :mCurrentY;
    }

    // 移动时判断是否产生形变
    private boolean distortionInMove(RectF old, float startX, float startY, float endX, float endY){
        // True when the span from start to end differs from the width or height of old by more
        // than 0.001, meaning a change in size rather than a pure shift.
        return Math.abs((endX-startX)-(old.right - old.left))>0.001
                || Math.abs((endY-startY)-(old.bottom - old.top))>0.001;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        currentX = event.getX();
        currentY = event.getY();
        float left,top,right,bottom;
        float X,Y;
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                currentNEAR =checkNear();
                // Returning true still claims the gesture, so later moves keep arriving. With
                // NONE_POINT they match no case and leave oval unchanged.
                if (currentNEAR==NONE_POINT){
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(currentNEAR == MOVE_POINT){
                    // 移动
                    currentX = roundX(currentX);
                    currentY = roundY(currentY);
                    // X and Y are the reversed step since the previous event. With downX 200 and
                    // the finger at 230, X is -30, so left 100 and right 600 become 130 and 630.
                    X = downX - currentX;
                    Y = downY - currentY;
                    left = oval.left;
                    right = oval.right;
                    top = oval.top;
                    bottom = oval.bottom;


                    float sLeft,sRight,sTop,sBottom;
                    // The horizontal step is applied only if both edges stay inside the view;
                    // otherwise it is dropped entirely, so a move never changes the width. The
                    // vertical step below follows the same rule.
                    if(left-X >= 0 && right-X <= mWidth){
                        sLeft = left-X>=0? left-X:0;
                        sRight =right-X <= mWidth? right-X: mWidth;
                    }else {
                        sLeft = left;
                        sRight = right;
                    }

                    if(top-Y >= 0 && bottom-Y <= mHeight){
                        sTop = top-Y>=0? top-Y:0;
                        sBottom = bottom-Y <= mHeight? bottom-Y: mHeight;
                    }else {
                        sTop = top;
                        sBottom = bottom;
                    }

                    String msg =
                            "left="+sLeft+" "+
                                    "top="+sTop+" "+
                                    "right="+sRight+" "+
                                    "bottom="+sBottom+" "+
                                    "currentX="+currentX+
                                    " currentY="+currentY+
                                    " X="+X +" Y="+Y
                            ;
                    oval.set(sLeft, sTop, sRight, sBottom);
                    // Resetting the down point makes every move incremental, relative to the last
                    // event rather than the first touch.
                    downX = currentX;
                    downY = currentY;
                }else {
                    currentX = roundX(currentX);
                    currentY = roundY(currentY);
                    // The grabbed corner jumps to the clamped finger while the two opposite edges
                    // stay fixed. Dragging past the opposite edge inverts oval.
                    switch (currentNEAR){
                        case LEFT_TOP://左上
                            oval.set(currentX,currentY,oval.right,oval.bottom);
                            break;
                        case LEFT_BOTTOM://左下
                            oval.set(currentX,oval.top,oval.right,currentY);
                            break;
                        case RIGHT_TOP://右上
                            oval.set(oval.left,currentY,currentX,oval.bottom);
                            break;
                        case RIGHT_BOTTOM://右下
                            oval.set(oval.left,oval.top,currentX,currentY);
                            break;
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Called for every handled event, including ACTION_DOWN and ACTION_UP, which change
        // nothing.
        postInvalidate();
        return true;
    }

    /**
     * Puts the region back to where it was when the size or the area was last set, discarding
     * drags.
     */
    public void clearMinionsRegionBean() {
        // Before the first onSizeChanged, oval is null and nothing happens.
        if(oval!=null){
            oval.set(ovalOld);
            postInvalidate();
        }
    }

    /**
     * Returns a new bean and leaves the stored one untouched. Returns null when no bean was set or
     * the conversion throws.
     */
    public MinionsRegionBean getMinionsRegionBean() {
        if(minionsRegionBean!=null){
            try {
                MinionsRegionBean nowMinionsRegionBean = new MinionsRegionBean();
                float w = oval.right - oval.left;
                float h = oval.bottom - oval.top;
                // Handles an inverted oval by taking the absolute width and the smaller edge. With
                // viewW 1000, left 700 and right 300 give W 0.4 and X 0.3.
                if(w<0){
                    nowMinionsRegionBean.setW(Math.abs(w) / minionsRegionBean.getViewW());
                    nowMinionsRegionBean.setX(oval.right / minionsRegionBean.getViewW());
                }else {
                    nowMinionsRegionBean.setW(Math.abs(w) / minionsRegionBean.getViewW());
                    nowMinionsRegionBean.setX(oval.left / minionsRegionBean.getViewW());
                }

                if(h<0){
                    nowMinionsRegionBean.setH(Math.abs(h) / minionsRegionBean.getViewH());
                    nowMinionsRegionBean.setY(oval.bottom / minionsRegionBean.getViewH());
                }else {
                    nowMinionsRegionBean.setH(Math.abs(h) / minionsRegionBean.getViewH());
                    nowMinionsRegionBean.setY(oval.top / minionsRegionBean.getViewH());
                }
                return nowMinionsRegionBean;
            }catch (Exception e){
                return null;
            }

        }
        return null;
    }

    /**
     * Returns the live rectangle, so changes made by the caller alter what is drawn and what
     * getMinionsRegionBean reports.
     */
    public RectF getOval() {
        return oval;
    }

    public void setMinionsRegionBean(MinionsRegionBean minionsRegionBean) {
        this.minionsRegionBean = minionsRegionBean;
        // Before the first layout, the bean is only stored and the coming onSizeChanged loads it.
        // After layout, rerunning onSizeChanged at the same size rebuilds oval, ovalOld and the
        // paints from the new bean; passing null clears both rectangles.
        if (oval != null) {
            onSizeChanged(mWidth, mHeight, mWidth, mHeight);
            postInvalidate();
        }
    }

}
