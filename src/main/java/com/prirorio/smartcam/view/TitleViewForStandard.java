package com.prirorio.smartcam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prirorio.smartcam.databinding.TitleViewForStandardLayoutBinding;

/**
 * Standard title bar: back button, centred title, and an optional right-hand text or image. Taps
 * on them reach the TitleClick with the ids back, tv_right and im_right.
 */
public class TitleViewForStandard extends FrameLayout {

    public interface TitleClick extends View.OnClickListener {
    }

    private final TitleViewForStandardLayoutBinding binding;

    public TitleViewForStandard(Context context) {
        this(context, null);
    }

    public TitleViewForStandard(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleViewForStandard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = TitleViewForStandardLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setInit(String title, TitleClick click) {
        setTitle(title);
        setClick(click);
    }

    /**
     * Also shows the right-hand text.
     */
    public void setInit(String title, String rightText, TitleClick click) {
        setInit(title, click);
        binding.tvRight.setText(rightText);
        setTvRightShow(true);
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setClick(TitleClick click) {
        binding.back.setOnClickListener(click);
        binding.tvRight.setOnClickListener(click);
        binding.imRight.setOnClickListener(click);
    }

    public void setTvRightShow(boolean show) {
        binding.tvRight.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the right-hand image with the given drawable.
     */
    public void setImRightShow(int imageRes) {
        binding.imRight.setImageResource(imageRes);
        binding.imRight.setVisibility(View.VISIBLE);
    }

    public TextView getTvRight() {
        return binding.tvRight;
    }
}
