package com.prirorio.smartcam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Function button of the preview screen: an icon with its label below.
 */
public class IconTextView extends AppCompatTextView {

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This centres the label and the icon above it within the view.
        setGravity(Gravity.CENTER);
    }

    /**
     * Changes the icon and keeps the label.
     */
    public void setIcon(int iconRes) {
        // The drawable goes into the top slot, so it sits above the text. The zeros leave the
        // start, end and bottom slots empty.
        setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
    }

    public void setIcon(int iconRes, int textRes) {
        setIcon(iconRes);
        // textRes is a string resource id.
        setText(textRes);
    }
}
