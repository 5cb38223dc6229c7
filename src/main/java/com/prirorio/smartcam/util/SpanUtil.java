/*
 * Builds SpannableString objects with text size, text color or underline over a character range.
 * Each String overload wraps the text in a new SpannableString and passes it to the matching
 * SpannableString overload. That overload adds the span to the same object and returns it, so
 * calls can be chained on one instance. Size and color resource ids are resolved through
 * AApplication's resources.
 */
package com.prirorio.smartcam.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

import com.aliyun.iot.aep.sdk.framework.AApplication;

public class SpanUtil {
    public static SpannableString getSpannableStringSizeColor(String str, int start, int end, @DimenRes int size, @ColorRes int color) {
        return getSpannableStringSizeColor(new SpannableString(str), start, end, size, color);
    }

    public static SpannableString getSpannableStringSizeColor(SpannableString content, int start,
                                                              int end, @DimenRes int size, @ColorRes int color) {
        // Applies color, then size, over the same range. For "Total 12" with start 6 and end 8,
        // only "12" is styled.
        content = getSpannableStringColor(content, start, end, color);
        content = getSpannableStringSize(content, start, end, size);
        return content;
    }

    public static SpannableString getSpannableStringSize(String str, int start, int end, @DimenRes int size) {
        return getSpannableStringSize(new SpannableString(str), start, end, size);
    }


    public static SpannableString getSpannableStringSize(SpannableString str, int start, int end, @DimenRes int size) {
        // The dimension resource becomes whole pixels. INCLUSIVE_EXCLUSIVE means text inserted at
        // start joins the span, while text inserted at end does not. A range outside the text
        // makes setSpan throw.
        str.setSpan(new AbsoluteSizeSpan(AApplication.getInstance().getResources().getDimensionPixelSize(size)), start, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return str;
    }

    public static SpannableString getSpannableStringColor(String str, int start, int end, @ColorRes int color) {
        return getSpannableStringColor(new SpannableString(str), start, end, color);
    }

    public static SpannableString getSpannableStringColor(SpannableString str, int start, int end, @ColorRes int color) {
        str.setSpan(new ForegroundColorSpan(AApplication.getInstance().getResources().getColor(color)), start, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return str;
    }

    public static SpannableString getSpannableStringLine(SpannableString str, int start, int end) {
        str.setSpan(new UnderlineSpan(), start, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return str;
    }

    public static SpannableString addLine(String str) {
        SpannableString content = new SpannableString(str);
        // The underline runs from index 0 to the string's length, so the whole text is underlined.
        content.setSpan(new UnderlineSpan(), 0, str.length(), 0);
        return content;
    }
}
