package com.prirorio.smartcam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.prirorio.smartcam.databinding.TitleViewForMediaPlayLayoutBinding;

/**
 * Title bar of the playback screens: back button and the device title with an optional arrow
 * beside it. Taps reach the TitleClick with the ids back, title and im_right.
 */
public class TitleViewForMediaPlay extends FrameLayout {

    public interface TitleClick extends View.OnClickListener {
    }

    private final TitleViewForMediaPlayLayoutBinding binding;

    public TitleViewForMediaPlay(Context context) {
        this(context, null);
    }

    public TitleViewForMediaPlay(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleViewForMediaPlay(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = TitleViewForMediaPlayLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setInit(String title, TitleClick click) {
        binding.title.setText(title);
        binding.back.setOnClickListener(click);
        binding.title.setOnClickListener(click);
        binding.imRight.setOnClickListener(click);
    }

    public void setImRightShow(boolean show) {
        binding.imRight.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
