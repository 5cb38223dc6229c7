/*
 * Renders a string as black text on a transparent ARGB_8888 bitmap and returns the bitmap with its
 * width and height in a LatticeBean. StringToLattice replaces a null string with an empty one and
 * passes it on to getNewBitMap. getNewBitMap sizes the canvas from the paint's measured width and
 * font height, then draws the text through a StaticLayout.
 */
package com.prirorio.smartcam.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.prirorio.smartcam.bean.LatticeBean;

/**
 * 描述：OSD时间戳字符串转图像
 */
public class OsdStringToLatticeUtils {

    public static LatticeBean StringToLattice(String mTimeData, int mInteger) {
        String osdMsg = mTimeData;
        if (osdMsg == null) {
            osdMsg = "";
        }
        return getNewBitMap(osdMsg, mInteger);
    }

    public static LatticeBean getNewBitMap(String text, int mInteger) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(mInteger);
        textPaint.setColor(Color.BLACK);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        //计算画布宽高，宽度向上对齐到8的倍数
        int tempWidth = (int) Math.ceil(textPaint.measureText(text));
        if (tempWidth % 8 != 0) {
            // Rounds the width up to the next multiple of 8. For example, a measured 37 gives 37 %
            // 8 = 5, so the width becomes 37 + 8 - 5 = 40. A width that is already a multiple of 8
            // is left unchanged.
            tempWidth = tempWidth + 8 - tempWidth % 8;
        }
        int tempHeight = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);

        // Empty text measures 0 wide, and Bitmap.createBitmap rejects a zero dimension, so the
        // width falls back to 8. The same fallback applies to the height below.
        if (tempWidth == 0) {
            tempWidth = 8;
        }
        if (tempHeight == 0) {
            tempHeight = 8;
        }
        //生成透明的 Bitmap
        Bitmap bitmap = Bitmap.createBitmap(tempWidth, tempHeight, Bitmap.Config.ARGB_8888);
        //生成新画布
        Canvas canvas = new Canvas(bitmap);
        //初始化画布
        canvas.drawColor(Color.TRANSPARENT);
        //将原始位图图画到展示上
        canvas.drawBitmap(bitmap, 0, 0, null);
        // The layout is as wide as the bitmap, which is at least the measured text width. So for
        // ordinary single-line input the text does not wrap, and any padding added by the rounding
        // stays empty on the right.
        StaticLayout layoutflag = new StaticLayout(text, textPaint, bitmap.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.translate(0, 0);
        layoutflag.draw(canvas);
        return new LatticeBean(bitmap, tempWidth, tempHeight);
    }

}
