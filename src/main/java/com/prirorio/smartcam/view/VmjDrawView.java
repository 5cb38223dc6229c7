package com.prirorio.smartcam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Overlay of the smart (AI) rules and detection results over a video. The decoders fill the two
 * maps, keyed by rule or target id, in video pixels; the view scales them to its size using the
 * video resolution it was given. The maps may be filled from a player thread.
 */
public class VmjDrawView extends View {

    /** Rule id to the points of its line or area. */
    public final Map<Integer, List<PointF>> rulePointsDic = new ConcurrentHashMap<>();
    /** Target id to its detection rectangle. */
    public final Map<Integer, RectF> resultRectsDic = new ConcurrentHashMap<>();

    private final Paint rulePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint resultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int videoWidth = 0;
    private int videoHeight = 0;

    public VmjDrawView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        rulePaint.setStyle(Paint.Style.STROKE);
        rulePaint.setStrokeWidth(2 * density);
        rulePaint.setColor(Color.GREEN);
        resultPaint.setStyle(Paint.Style.STROKE);
        resultPaint.setStrokeWidth(2 * density);
        resultPaint.setColor(Color.YELLOW);
    }

    public void setVideoResolution(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        // postInvalidate, so the resolution may be set from a non-UI thread.
        postInvalidate();
    }

    /**
     * Rules turn red while a target breaks them.
     */
    public void setRulePointColor(boolean red) {
        // Does not invalidate; the new colour shows at the next redraw.
        rulePaint.setColor(red ? Color.RED : Color.GREEN);
    }

    public void clear() {
        rulePointsDic.clear();
        resultRectsDic.clear();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until a resolution is set there is no scale, so nothing is drawn; this also keeps the
        // division below from using zero.
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        // Scale from video pixels to view pixels per axis, so the overlay stretches with the view;
        // e.g. a 1920 wide video in a 960 px view gives sx 0.5.
        float sx = getWidth() / (float) videoWidth;
        float sy = getHeight() / (float) videoHeight;
        // Iterating the concurrent maps tolerates writes from the player thread; entries added
        // meanwhile may or may not be drawn this frame.
        for (List<PointF> points : rulePointsDic.values()) {
            int size = points.size();
            // Consecutive points are joined; a single point draws nothing and two points draw one
            // line.
            for (int i = 0; i + 1 < size; i++) {
                canvas.drawLine(points.get(i).x * sx, points.get(i).y * sy,
                        points.get(i + 1).x * sx, points.get(i + 1).y * sy, rulePaint);
            }
            // more than two points make a closed area
            if (size > 2) {
                canvas.drawLine(points.get(size - 1).x * sx, points.get(size - 1).y * sy,
                        points.get(0).x * sx, points.get(0).y * sy, rulePaint);
            }
        }
        for (RectF rect : resultRectsDic.values()) {
            canvas.drawRect(rect.left * sx, rect.top * sy, rect.right * sx, rect.bottom * sy, resultPaint);
        }
    }
}
