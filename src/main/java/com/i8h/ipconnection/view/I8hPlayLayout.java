package com.i8h.ipconnection.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.VmjDrawView;
import com.prirorio.smartcam.yuv.GLTextureView;
import com.prirorio.smartcam.yuv.YUVData;

/**
 * One live view cell: the YUV picture, the smart-rule overlay, a loading spinner, an error text,
 * the reload button, the recording time, the PTZ direction marks and a selection border. A
 * pinch zooms the picture; a horizontal swipe is reported to the listener.
 */
public class I8hPlayLayout extends FrameLayout {

    public interface PlayLayoutListener {
        /** The reload button was tapped. */
        void PlayLayoutRefreshVideo();

        /** A touch went from (x1, y1) to (x2, y2). */
        void calculateDistanceTraveled(float x1, float y1, float x2, float y2);
    }

    private final GLTextureView textureView;
    private final VmjDrawView vmjDrawView;
    private final ImageView preview;
    private final ProgressBar progressBar;
    private final TextView error;
    private final ImageView reset;
    private final TextView record;
    private final ImageView up;
    private final ImageView down;
    private final ImageView left;
    private final ImageView right;
    private final ImageView leftUp;
    private final ImageView rightUp;
    private final ImageView leftDown;
    private final ImageView rightDown;
    private final ScaleGestureDetector scaleDetector;
    private PlayLayoutListener listener;
    private float scale = 1f;
    private float downX = -1f;
    private float downY = -1f;

    public I8hPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        textureView = new GLTextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        vmjDrawView = new VmjDrawView(context);
        vmjDrawView.setVisibility(GONE);
        addView(vmjDrawView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        preview.setVisibility(GONE);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        error = new TextView(context);
        error.setTextColor(Color.WHITE);
        error.setGravity(Gravity.CENTER);
        error.setVisibility(GONE);
        addView(error, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        reset = new ImageView(context);
        reset.setImageResource(R.mipmap.item_play);
        reset.setVisibility(GONE);
        reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (listener != null) {
                    listener.PlayLayoutRefreshVideo();
                }
            }
        });
        addView(reset, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        record = new TextView(context);
        record.setTextColor(Color.RED);
        record.setVisibility(GONE);
        addView(record, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        up = direction(R.mipmap.ptz_top, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        down = direction(R.mipmap.ptz_bottom, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        left = direction(R.mipmap.ptz_left, Gravity.START | Gravity.CENTER_VERTICAL);
        right = direction(R.mipmap.ptz_right, Gravity.END | Gravity.CENTER_VERTICAL);
        leftUp = direction(R.mipmap.ptz_left_top, Gravity.TOP | Gravity.START);
        rightUp = direction(R.mipmap.ptz_right_top, Gravity.TOP | Gravity.END);
        leftDown = direction(R.mipmap.ptz_bottom_left, Gravity.BOTTOM | Gravity.START);
        rightDown = direction(R.mipmap.ptz_right_bottom, Gravity.BOTTOM | Gravity.END);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                textureView.setScaleX(scale);
                textureView.setScaleY(scale);
                return true;
            }
        });
    }

    private ImageView direction(int icon, int gravity) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(icon);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A pinch is not a swipe.
                downX = -1f;
                downY = -1f;
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null && scale == 1f) {
                    listener.calculateDistanceTraveled(downX, downY, event.getX(), event.getY());
                }
                if (Math.abs(event.getX() - downX) < 10 && Math.abs(event.getY() - downY) < 10) {
                    performClick();
                }
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setClick(PlayLayoutListener listener) {
        this.listener = listener;
    }

    public GLTextureView getTextureView() {
        return textureView;
    }

    public VmjDrawView getVmjDrawViewT() {
        return vmjDrawView;
    }

    /** Shows the decoded frame. */
    public void uplaodTexture(YUVData data) {
        textureView.getRenderer().setYuvdata(data);
        textureView.requestRender();
    }

    /** Clears the picture. */
    public void uplaodTextureClean() {
        textureView.getRenderer().setYuvdata(null);
        textureView.requestRender();
    }

    public void release() {
        uplaodTextureClean();
        vmjDrawView.clear();
        listener = null;
    }

    public void clearScale() {
        scale = 1f;
        textureView.setScaleX(1f);
        textureView.setScaleY(1f);
    }

    public void showProgressbar() {
        progressBar.setVisibility(VISIBLE);
    }

    public void hideProgressbar() {
        progressBar.setVisibility(GONE);
    }

    public boolean getShowProgressbar() {
        return progressBar.getVisibility() == VISIBLE;
    }

    public void showError(String text) {
        error.setText(text);
        error.setVisibility(VISIBLE);
    }

    public void hideError() {
        error.setVisibility(GONE);
    }

    public void showPreview() {
        preview.setVisibility(VISIBLE);
    }

    public void hidePreview() {
        preview.setVisibility(GONE);
    }

    public void showReset() {
        reset.setVisibility(VISIBLE);
    }

    public boolean isShowResetFlag() {
        return reset.getVisibility() == VISIBLE;
    }

    /** Shows the recording time; an empty text hides it. */
    public void showHideRecord(String text) {
        record.setText(text);
        record.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /** The selected cell gets a 1 dp border. */
    public void showHidePlayVideoRootPadding(boolean show) {
        int border = show ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()) : 0;
        setPadding(border, border, border, border);
        setBackgroundColor(show ? getResources().getColor(R.color.red_base) : Color.BLACK);
    }

    /** Sizes the smart overlay to the video resolution {width, height} and shows it. */
    public void showSmartFrameView(int[] resolution) {
        if (resolution != null && resolution.length >= 2) {
            vmjDrawView.setVideoResolution(resolution[0], resolution[1]);
        }
        vmjDrawView.setVisibility(VISIBLE);
    }

    /** Redraws the overlay after new smart data. */
    public void setSmartframe() {
        vmjDrawView.postInvalidate();
    }

    public void showSmartView() {
        vmjDrawView.setVisibility(VISIBLE);
    }

    public void hideSmartView() {
        vmjDrawView.setVisibility(GONE);
    }

    public void clearSmartView() {
        vmjDrawView.clear();
        vmjDrawView.postInvalidate();
    }

    public void showHideDirectionUp(boolean show) {
        up.setVisibility(show ? VISIBLE : GONE);
    }

    public void showHideDirectionDown(boolean show) {
        down.setVisibility(show ? VISIBLE : GONE);
    }

    public void showHideDirectionLeft(boolean show) {
        left.setVisibility(show ? VISIBLE : GONE);
    }

    public void showHideDirectionRight(boolean show) {
        right.setVisibility(show ? VISIBLE : GONE);
    }

    public void showHideDirectionLeftUp(boolean show) {
        leftUp.setVisibility(show ? VISIBLE : GONE);
    }

    public void showHideDirectionRightUp(boolean show) {
        rightUp.setVisibility(show ? VISIBLE : GONE);
    }

    public void showHideDirectionLeftDown(boolean show) {
        leftDown.setVisibility(show ? VISIBLE : GONE);
    }

    public void showHideDirectionRightDown(boolean show) {
        rightDown.setVisibility(show ? VISIBLE : GONE);
    }
}
