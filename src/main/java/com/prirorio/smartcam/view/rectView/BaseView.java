/*
 * Abstract custom view that stores its size each time layout changes it: width, height, the
 * smaller of the two and the centre point, for subclasses to draw and hit-test against. These
 * fields are only filled once onSizeChanged has run, so before the first layout the ints are 0 and
 * centerPoint is null.
 */
package com.prirorio.smartcam.view.rectView;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public abstract class BaseView extends View {
    protected Point centerPoint;
    protected int minWH;
    protected int mWidth, mHeight;

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    protected void onSizeChanged(int w, int hq, int oldw, int oldh) {
        super.onSizeChanged(w, hq, oldw, oldh);
        mWidth = w;
        mHeight = hq;
        minWH = Math.min(mWidth, mHeight);
        // Integer division, so a 1079-pixel width gives a centre x of 539.
        centerPoint = new Point(mWidth / 2, mHeight / 2);
    }

}
