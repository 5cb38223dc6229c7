package com.prirorio.smartcam.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.yuv.LineDrawView;

/**
 * Live video with the editable smart-rule lines on top, for the regional settings screen.
 */
public class SmartLinkPlayLayout extends FrameLayout {

    private final ZoomableTextureView textureView;
    private final LineDrawView rectView;
    private final ProgressBar progressBar;

    public SmartLinkPlayLayout(Context context) {
        this(context, null);
    }

    public SmartLinkPlayLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartLinkPlayLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        LayoutInflater.from(context).inflate(R.layout.smart_link_play_layout, this, true);
        textureView = findViewById(R.id.smart_link_play_texture);
        progressBar = findViewById(R.id.smart_link_play_progress);
        // the line overlay has no XML constructor; it lies right above the video
        rectView = new LineDrawView(context);
        addView(rectView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ZoomableTextureView getTextureView() {
        return textureView;
    }

    public LineDrawView getRectView() {
        return rectView;
    }

    public void showProgressbar() {
        progressBar.setVisibility(VISIBLE);
    }

    public void hideProgressbar() {
        progressBar.setVisibility(GONE);
    }
}
