package com.prirorio.smartcam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.prirorio.smartcam.databinding.TitleViewForStandardLayoutBinding;

/**
 * Older title bar: a left image, the title and a right-hand text, each reported to titleClick by
 * its own callback.
 */
public class TitleView extends FrameLayout {

    public interface titleClick {
        void leftClick();

        void rigthClick();

        void centerTvClick();
    }

    private final TitleViewForStandardLayoutBinding binding;
    private titleClick click;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = TitleViewForStandardLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    click.leftClick();
                }
            }
        });
        binding.title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    click.centerTvClick();
                }
            }
        });
        binding.tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    click.rigthClick();
                }
            }
        });
    }

    public void initTitleView(int leftImageRes, String title, titleClick click) {
        binding.back.setImageResource(leftImageRes);
        binding.back.setVisibility(View.VISIBLE);
        binding.title.setText(title);
        this.click = click;
    }

    /**
     * Title text only, without the left image.
     */
    public void initTitleViewOnlyHasTitle(String title, titleClick click) {
        binding.back.setVisibility(View.GONE);
        binding.title.setText(title);
        this.click = click;
    }

    public void setLayoutBg(int colorRes) {
        binding.getRoot().setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setTitleColor(int colorRes) {
        binding.title.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
