package com.prirorio.smartcam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.prirorio.smartcam.databinding.PlayVideoNewLayoutBinding;

/**
 * Playback-video window: the surface the player draws into with the loading, retry, pause and
 * recording-time views. Taps on the window reach its click listener; the retry, pause and help
 * buttons and swipes go to the PlayLayoutListener.
 */
public class NewMediaPlayLayout2 extends FrameLayout {

    public interface PlayLayoutListener {
        void PlayLayoutRefreshVideo();

        void calculateDistanceTraveled(float x1, float y1, float x2, float y2);

        /** isPlay is false while the window shows the paused state. */
        void playLayoutResumeVideo(boolean isPlay);

        int getNowScreenSpil();

        void offlineHelp();
    }

    private final PlayVideoNewLayoutBinding binding;
    private final ObservableField<Boolean> showProgressbar = new ObservableField<>(false);
    private final ObservableField<String> error = new ObservableField<>("");
    private final ObservableField<Boolean> videoReset = new ObservableField<>(false);
    private final ObservableField<Boolean> videoPause = new ObservableField<>(false);
    private final ObservableField<String> videoTime = new ObservableField<>("");
    private PlayLayoutListener listener;
    /**
     * These are not reset after a gesture. An ACTION_UP without its ACTION_DOWN uses the last
     * stored point.
     */
    private float starX, starY;

    public NewMediaPlayLayout2(Context context) {
        this(context, null);
    }

    public NewMediaPlayLayout2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewMediaPlayLayout2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = PlayVideoNewLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setShowProgressbar(showProgressbar);
        binding.setError(error);
        binding.setVideoReset(videoReset);
        binding.setVideoPause(videoPause);
        binding.setVideoTime(videoTime);
        binding.videoReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.PlayLayoutRefreshVideo();
                }
            }
        });
        binding.videoPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // A null pause state counts as not paused, so the listener then gets true.
                    listener.playLayoutResumeVideo(!Boolean.TRUE.equals(videoPause.get()));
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
        setClickable(true);
    }

    public void setClick(PlayLayoutListener listener) {
        this.listener = listener;
    }

    public ZoomableTextureView getTextureView() {
        return binding.textureview;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            starX = event.getX();
            starY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            // Every lift is reported, taps included. Unlike the live window, the listener cannot
            // decline the swipe.
            listener.calculateDistanceTraveled(starX, starY, event.getX(), event.getY());
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // Movement past the touch slop on either axis counts as a swipe. The cancel copy sent
            // to super keeps it from also firing a click.
            if (Math.abs(event.getX() - starX) > slop || Math.abs(event.getY() - starY) > slop) {
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setVideoPause(boolean pause) {
        videoPause.set(pause);
    }

    public void showProgressbar() {
        showProgressbar.set(true);
    }

    public void hideProgressbar() {
        showProgressbar.set(false);
    }

    public void showReset() {
        videoReset.set(true);
    }

    public void hideReset() {
        videoReset.set(false);
    }

    public void hideError() {
        error.set("");
    }

    /**
     * An empty text hides the recording time.
     */
    public void showHideRecord(String time) {
        videoTime.set(time);
    }

    public void clearScale() {
        // Only the surface is reset, since this window has no overlay.
        binding.textureview.setScaleX(1);
        binding.textureview.setScaleY(1);
    }
}
