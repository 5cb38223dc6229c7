/*
 * Builds one video window from PlayVideoNewLayoutBinding, with a VmjDrawView overlay inserted into
 * its root at construction. Visible state lives in ObservableFields bound to the layout, so the
 * show and hide methods only set those fields. Exceptions are the help link, padding and PTZ
 * arrows, which change views directly. Zoom steps scale the texture and the overlay together, and
 * onTouchEvent only offers a swipe to the listener while the scale is 1. The listener comes from
 * setClick; until it is set, the reset and help taps do nothing and swipes fall through as
 * ordinary touches.
 */
package com.prirorio.smartcam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.PlayVideoNewLayoutBinding;

/**
 * One live-video window: the surface the player draws into, the smart-rule overlay, and the
 * state views (loading, retry, offline, recording time, channel name, PTZ direction hints).
 * Taps on the window reach its click listener; a swipe is offered to the PlayLayoutListener
 * first.
 */
public class NewMediaPlayLayout extends FrameLayout {

    /**
     * The codes setZoom accepts; any other value leaves the scale unchanged but still reapplies
     * it.
     */
    private static final int ZOOM_IN = 200;
    private static final int ZOOM_OUT = 201;
    /**
     * Upper bound for scale, so zoom runs from 1x to 4x in whole steps.
     */
    private static final int MAX_SCALE = 4;

    /**
     * Callbacks from this window to the screen that hosts it; every use checks for a null listener
     * first.
     */
    public interface PlayLayoutListener {
        void PlayLayoutRefreshVideo();

        /** Returns true when the swipe from (x1, y1) to (x2, y2) was used. */
        boolean calculateDistanceTraveled(float x1, float y1, float x2, float y2);

        /**
         * Read by showOffline: a result of 1 or less shows the help link.
         */
        int getNowScreenSpil();

        void offlineHelp();
    }

    private final PlayVideoNewLayoutBinding binding;
    private final VmjDrawView drawView;
    /**
     * Each field is handed to the binding in the constructor, so setting it updates the layout
     * without touching views.
     */
    private final ObservableField<String> channelName = new ObservableField<>("");
    private final ObservableField<Boolean> offLine = new ObservableField<>(false);
    private final ObservableField<Boolean> showProgressbar = new ObservableField<>(false);
    private final ObservableField<String> error = new ObservableField<>("");
    private final ObservableField<Boolean> videoReset = new ObservableField<>(false);
    private final ObservableField<Boolean> videoPause = new ObservableField<>(false);
    private final ObservableField<String> videoTime = new ObservableField<>("");
    private PlayLayoutListener listener;
    /**
     * Current zoom factor, always between 1 and MAX_SCALE; a value other than 1 turns off swipe
     * detection.
     */
    private int scale = 1;
    /**
     * Touch-down position of the current gesture, or -1 when no gesture is in progress.
     */
    private float starX = -1, starY = -1;

    public NewMediaPlayLayout(Context context) {
        this(context, null);
    }

    public NewMediaPlayLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewMediaPlayLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToParent true, so the layout's views become children of this
        // FrameLayout.
        binding = PlayVideoNewLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setChannelName(channelName);
        binding.setOffLine(offLine);
        binding.setShowProgressbar(showProgressbar);
        binding.setError(error);
        binding.setVideoReset(videoReset);
        binding.setVideoPause(videoPause);
        binding.setVideoTime(videoTime);
        // the overlay lies right above the video surface
        drawView = new VmjDrawView(context);
        // Zero width and height with all four edges tied to the parent make the overlay fill the
        // root.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        drawView.setVisibility(View.GONE);
        // Index 1 places the overlay second in the root's child order, so it draws above the first
        // child.
        binding.playVideoRoot.addView(drawView, 1, params);
        binding.videoReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.PlayLayoutRefreshVideo();
                }
            }
        });
        binding.viewHelp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.offlineHelp();
                }
            }
        });
        // Without this the view would ignore touches, and onTouchEvent would never see the
        // ACTION_UP that carries a tap or a swipe.
        setClickable(true);
    }

    public void setClick(PlayLayoutListener listener) {
        this.listener = listener;
    }

    public ZoomableTextureView getTextureView() {
        return binding.textureview;
    }

    public VmjDrawView getVmjDrawViewT() {
        return drawView;
    }

    /**
     * A gesture counts as a swipe only if the listener accepts the start and end points and the
     * window is not zoomed. A zoomed window lets the texture view handle the motion.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                starX = event.getX();
                starY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // a swipe on an unzoomed window goes to the listener instead of being a tap
                if (listener != null && scale == 1
                        && listener.calculateDistanceTraveled(starX, starY, event.getX(), event.getY())) {
                    starX = starY = -1;
                    // The parent gets a copy turned into ACTION_CANCEL instead of the up event.
                    // Its pressed state is then cleared and no click fires for the swipe. The copy
                    // is recycled right away because it came from the pool.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                starX = starY = -1;
                break;
            default:
                break;
        }
        // Every other action, including an up event not taken as a swipe, goes to FrameLayout so
        // taps reach the click listener.
        return super.onTouchEvent(event);
    }

    /**
     * Redraws the overlay after the decoders changed its data.
     */
    public void setSmartframe() {
        // postInvalidate is used because decoder callbacks may arrive on a thread other than the
        // UI thread.
        drawView.postInvalidate();
    }

    public void setRulePointColor(boolean red) {
        setRulePointColor(red, false);
    }

    public void setRulePointColor(boolean red, boolean redraw) {
        drawView.setRulePointColor(red);
        if (redraw) {
            drawView.postInvalidate();
        }
    }

    public void showSmartFrameView(int[] videoResolution) {
        // Expects an array of at least two entries, width first and height second.
        drawView.setVideoResolution(videoResolution[0], videoResolution[1]);
    }

    public void creatSmartView(boolean show) {
        showSmartView(show);
    }

    public void showSmartView(boolean show) {
        drawView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void hideSmartView() {
        drawView.setVisibility(View.GONE);
    }

    public void clearSmartView() {
        drawView.clear();
    }

    public void showProgressbar() {
        setShowProgressbar(true);
    }

    public void hideProgressbar() {
        setShowProgressbar(false);
    }

    public void setShowProgressbar(boolean show) {
        showProgressbar.set(show);
    }

    /**
     * The help link fits only in a single window.
     */
    public void showOffline() {
        // Decided on each call, so a layout change between calls takes effect the next time
        // offline is shown.
        binding.viewHelp.setVisibility(listener == null || listener.getNowScreenSpil() <= 1 ? View.VISIBLE : View.GONE);
        setOffLine(true);
    }

    public void hideOffline() {
        setOffLine(false);
    }

    public void setOffLine(boolean show) {
        offLine.set(show);
    }

    public void showReset() {
        setVideoReset(true);
    }

    public void hideReset() {
        setVideoReset(false);
    }

    public void setVideoReset(boolean show) {
        videoReset.set(show);
    }

    public void showError(String text) {
        error.set(text);
    }

    public void hideError() {
        error.set("");
    }

    public void setOpenVideoTime(long millis) {
        // Shows the raw count, e.g. 350 becomes "350ms".
        binding.openTime.setText(millis + "ms");
    }

    public void setChannelName(String name) {
        channelName.set(name);
    }

    /**
     * An empty text hides the recording time.
     */
    public void showHideRecord(String time) {
        videoTime.set(time);
    }

    /**
     * Frames the selected window.
     */
    public void showHidePlayVideoRootPadding(boolean show) {
        // Two density-independent pixels, e.g. 6 px on a screen with density 3.0; the blue
        // background shows through this padding as the frame.
        int padding = show ? Math.round(getResources().getDisplayMetrics().density * 2) : 0;
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(show ? ContextCompat.getColor(getContext(), R.color.base_blue) : 0);
    }

    public void showHideDirectionUp(boolean show) {
        binding.ptzDirectionUp.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showHideDirectionDown(boolean show) {
        binding.ptzDirectionDown.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showHideDirectionLeft(boolean show) {
        binding.ptzDirectionLeft.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showHideDirectionRight(boolean show) {
        binding.ptzDirectionRight.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showHideDirectionLeftUp(boolean show) {
        binding.ptzDirectionLeftUp.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showHideDirectionLeftDown(boolean show) {
        binding.ptzDirectionLeftDown.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showHideDirectionRightUp(boolean show) {
        binding.ptzDirectionRightUp.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showHideDirectionRightDown(boolean show) {
        binding.ptzDirectionRightDown.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 200 zooms in and 201 out, one step between 1x and MAX_SCALE; returns the new scale.
     */
    public int setZoom(int zoom) {
        // Example: at scale 4 a ZOOM_IN keeps 4, and a ZOOM_OUT then gives 3. A code at the limit
        // is ignored rather than rejected.
        if (zoom == ZOOM_IN && scale < MAX_SCALE) {
            scale++;
        } else if (zoom == ZOOM_OUT && scale > 1) {
            scale--;
        }
        applyScale();
        return scale;
    }

    public void clearScale() {
        scale = 1;
        applyScale();
    }

    /**
     * The texture and the overlay get the same factor so the drawn rules stay aligned with the
     * video.
     */
    private void applyScale() {
        binding.textureview.setScaleX(scale);
        binding.textureview.setScaleY(scale);
        drawView.setScaleX(scale);
        drawView.setScaleY(scale);
    }
}
