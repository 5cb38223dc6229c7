package com.prirorio.smartcam.yuv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent layer over the video that draws the given lines, scaled to its own size.
 */
public class LineDrawView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<LineBean> drawData = new ArrayList<>();

    public LineDrawView(Context context) {
        super(context);
        // 2 dp turned into pixels, e.g. 6 px at density 3.
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Replaces the lines; null clears them. Shown after requestRender.
     */
    public void setDrawData(List<LineBean> data) {
        // Copied so later changes to the caller's list do not reach onDraw. This method does not
        // redraw by itself.
        drawData = data == null ? new ArrayList<LineBean>() : new ArrayList<>(data);
    }

    public void requestRender() {
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        for (LineBean line : drawData) {
            paint.setColor(line.color);
            // Fractions are scaled at draw time, e.g. startX 0.5 on a 1080 px wide view draws from
            // x 540.
            canvas.drawLine(line.startX * width, line.startY * height, line.endX * width, line.endY * height, paint);
        }
    }
}
