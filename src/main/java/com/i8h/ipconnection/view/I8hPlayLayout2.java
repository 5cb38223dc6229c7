/*
 * Shows playback in a plain TextureView with a loading spinner, a replay button and a
 * recording-time label, all inflated from one layout and found by id in the constructor. A tap on
 * the replay button reaches the listener set through setClick; the other methods only change
 * visibility or text.
 */
package com.i8h.ipconnection.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirorio.smartcam.R;

/** The playback picture with a loading spinner, a replay button and the recording time. */
public class I8hPlayLayout2 extends FrameLayout {

    /**
     * Its one callback is sent only while a listener is set.
     */
    public interface PlayLayoutListener {
        /** The replay button was tapped. */
        void PlayLayoutRefreshVideo();
    }

    private final TextureView textureView;
    private final ProgressBar progressBar;
    private final ImageView reset;
    private final TextView record;
    private PlayLayoutListener listener;

    public I8hPlayLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // The layout is attached to this view, so the findViewById calls below search it; a
        // missing id yields null and the setOnClickListener call would then fail.
        LayoutInflater.from(context).inflate(R.layout.i8h_play_video_layout2, this, true);
        textureView = findViewById(R.id.play2_texture);
        progressBar = findViewById(R.id.play2_progress);
        reset = findViewById(R.id.play2_reset);
        record = findViewById(R.id.play2_record);
        reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.PlayLayoutRefreshVideo();
                }
            }
        });
    }

    public void setClick(PlayLayoutListener listener) {
        this.listener = listener;
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public void showProgressbar() {
        progressBar.setVisibility(VISIBLE);
    }

    public void hideProgressbar() {
        progressBar.setVisibility(GONE);
    }

    public void showReset() {
        reset.setVisibility(VISIBLE);
    }

    public void hideReset() {
        reset.setVisibility(GONE);
    }

    /** While paused the replay button stays up; playing hides it. */
    public void setVideoPauseRefush(boolean playing) {
        // True hides the replay button and false shows it, the same view that showReset and
        // hideReset switch.
        reset.setVisibility(playing ? GONE : VISIBLE);
    }

    public void showHideRecord(String text) {
        record.setText(text);
        // Null or empty text hides the label after setting it.
        record.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
