/*
 * Draws one live video cell and routes its touches. Decoded YUV frames go to the GLTextureView's
 * renderer and are drawn on request, while a VmjDrawView, built in code and added to the binding's
 * root, draws the smart-rule overlay over them. Every touch goes first to a ScaleGestureDetector,
 * which zooms only the texture view, between 1x and 4x. The touch handler then reports an unzoomed
 * one-finger gesture to the listener as start and end points, and turns a short one into a click.
 * The remaining methods only set the visibility or text of views in the inflated binding.
 */
package com.i8h.ipconnection.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.I8hPlayVideoLayoutBinding;
import com.prirorio.smartcam.view.VmjDrawView;
import com.prirorio.smartcam.yuv.GLTextureView;
import com.prirorio.smartcam.yuv.YUVData;

/**
 * One live view cell: the YUV picture, the smart-rule overlay, a loading spinner, an error text,
 * the reload button, the recording time, the PTZ direction marks and a selection border. A
 * pinch zooms the picture; a horizontal swipe is reported to the listener.
 */
public class I8hPlayLayout extends FrameLayout {

    /**
     * Callbacks to the owner of the cell; each is sent only while a listener is set through
     * setClick, and release sets it back to null.
     */
    public interface PlayLayoutListener {
        /** The reload button was tapped. */
        void PlayLayoutRefreshVideo();

        /** A touch went from (x1, y1) to (x2, y2). */
        void calculateDistanceTraveled(float x1, float y1, float x2, float y2);
    }

    private final I8hPlayVideoLayoutBinding binding;
    private final GLTextureView textureView;
    private final VmjDrawView vmjDrawView;
    private final ScaleGestureDetector scaleDetector;
    private PlayLayoutListener listener;
    /**
     * Current zoom of the texture view, kept between 1 and 4 by onScale; swipes are reported only
     * while it is exactly 1.
     */
    private float scale = 1f;
    /**
     * Start point of the current gesture; -1 in downX marks a gesture that must not be reported as
     * a swipe.
     */
    private float downX = -1f;
    private float downY = -1f;

    public I8hPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        binding = I8hPlayVideoLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        textureView = binding.textureview;
        // the overlay has no XML constructor; it lies right above the picture
        vmjDrawView = new VmjDrawView(context);
        // In ConstraintLayout a size of 0 means match constraint, so with all four edges tied to
        // the parent the overlay takes the full size of the root.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        vmjDrawView.setVisibility(GONE);
        // Index 1 puts the overlay second in the root's child order, so it draws over the first
        // child and under any child after it.
        binding.playVideoRoot.addView(vmjDrawView, 1, params);
        binding.videoReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.PlayLayoutRefreshVideo();
                }
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the running zoom by this step's factor and clamps it, e.g. 3.5 x 1.5
                // = 5.25 becomes 4 and 1.0 x 0.8 = 0.8 becomes 1, so pinching back in lands on
                // exactly 1 and swipes work again.
                scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                textureView.setScaleX(scale);
                textureView.setScaleY(scale);
                return true;
            }
        });
    }

    /**
     * Always returns true so the cell gets the whole gesture from ACTION_DOWN to ACTION_UP;
     * without that the later events, and with them the swipe and the click, would not arrive.
     */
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
                // Only a gesture whose ACTION_DOWN was recorded and that no second finger joined
                // is passed on, and only while unzoomed, so panning a zoomed picture is not taken
                // for a swipe.
                if (listener != null && scale == 1f && downX != -1f) {
                    listener.calculateDistanceTraveled(downX, downY, event.getX(), event.getY());
                }
                // A move under 10 px on both axes counts as a tap, e.g. down at (100, 200) and up
                // at (105, 207); such a tap is still sent to calculateDistanceTraveled first when
                // that call's conditions hold.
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
        // The renderer keeps the frame, and it is drawn when the texture view renders after this
        // request.
        textureView.getRenderer().setYuvdata(data);
        textureView.requestRender();
    }

    /** Clears the picture. */
    public void uplaodTextureClean() {
        textureView.getRenderer().setYuvdata(null);
        textureView.requestRender();
    }

    public void release() {
        // Clears the picture and the overlay and drops the listener so no callback reaches the old
        // owner; the zoom is left as it is until clearScale.
        uplaodTextureClean();
        vmjDrawView.clear();
        listener = null;
    }

    public void clearScale() {
        // The field must be reset along with the view scale, or swipes would stay blocked although
        // the picture looks unzoomed.
        scale = 1f;
        textureView.setScaleX(1f);
        textureView.setScaleY(1f);
    }

    public void showProgressbar() {
        binding.progressbar.setVisibility(VISIBLE);
    }

    public void hideProgressbar() {
        binding.progressbar.setVisibility(GONE);
    }

    public boolean getShowProgressbar() {
        // Reads the spinner's own visibility, so it reflects the show and hide calls here and any
        // other change to that view.
        return binding.progressbar.getVisibility() == VISIBLE;
    }

    public void showError(String text) {
        // The text is replaced on each call; hideError only hides the view and leaves the old text
        // in it.
        binding.tvError.setText(text);
        binding.tvError.setVisibility(VISIBLE);
    }

    public void hideError() {
        binding.tvError.setVisibility(GONE);
    }

    public void showPreview() {
        binding.preview.setVisibility(VISIBLE);
    }

    public void hidePreview() {
        binding.preview.setVisibility(GONE);
    }

    public void showReset() {
        binding.videoReset.setVisibility(VISIBLE);
    }

    public boolean isShowResetFlag() {
        return binding.videoReset.getVisibility() == VISIBLE;
    }

    /** Shows the recording time; an empty text hides it. */
    public void showHideRecord(String text) {
        binding.record.setText(text);
        // TextUtils.isEmpty treats null and an empty string alike, so both hide the label after
        // setting that text.
        binding.record.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /** The selected cell gets a 1 dp border. */
    public void showHidePlayVideoRootPadding(boolean show) {
        // The 1 dp width is converted to pixels for this screen, e.g. 3 px at a density of 3; the
        // padding insets the children so the red background shows around them as the border, and 0
        // with black removes it.
        int border = show ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()) : 0;
        setPadding(border, border, border, border);
        setBackgroundColor(show ? getResources().getColor(R.color.red_base) : Color.BLACK);
    }

    /** Sizes the smart overlay to the video resolution {width, height} and shows it. */
    public void showSmartFrameView(int[] resolution) {
        // A null or short array keeps the overlay's previous resolution, but the overlay is still
        // shown.
        if (resolution != null && resolution.length >= 2) {
            vmjDrawView.setVideoResolution(resolution[0], resolution[1]);
        }
        vmjDrawView.setVisibility(VISIBLE);
    }

    /** Redraws the overlay after new smart data. */
    public void setSmartframe() {
        // postInvalidate may be called from any thread, so smart data handled off the UI thread
        // can still trigger the redraw.
        vmjDrawView.postInvalidate();
    }

    public void showSmartView() {
        vmjDrawView.setVisibility(VISIBLE);
    }

    public void hideSmartView() {
        vmjDrawView.setVisibility(GONE);
    }

    public void clearSmartView() {
        // Redraws after clearing so the old shapes vanish at once.
        vmjDrawView.clear();
        vmjDrawView.postInvalidate();
    }

    /**
     * Each of the eight direction marks is switched on its own; showing one does not hide the
     * others.
     */
    public void showHideDirectionUp(boolean show) {
        binding.ptzDirectionUp.setVisibility(show ? VISIBLE : GONE);
    }

    public void showHideDirectionDown(boolean show) {
        binding.ptzDirectionDown.setVisibility(show ? VISIBLE : GONE);
    }

    public void showHideDirectionLeft(boolean show) {
        binding.ptzDirectionLeft.setVisibility(show ? VISIBLE : GONE);
    }

    public void showHideDirectionRight(boolean show) {
        binding.ptzDirectionRight.setVisibility(show ? VISIBLE : GONE);
    }

    public void showHideDirectionLeftUp(boolean show) {
        binding.ptzDirectionLeftUp.setVisibility(show ? VISIBLE : GONE);
    }

    public void showHideDirectionRightUp(boolean show) {
        binding.ptzDirectionRightUp.setVisibility(show ? VISIBLE : GONE);
    }

    public void showHideDirectionLeftDown(boolean show) {
        binding.ptzDirectionLeftDown.setVisibility(show ? VISIBLE : GONE);
    }

    public void showHideDirectionRightDown(boolean show) {
        binding.ptzDirectionRightDown.setVisibility(show ? VISIBLE : GONE);
    }
}
