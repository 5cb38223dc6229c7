/*
 * Helpers for the PTZ screen: a zoom label and preset visibility flags read from observable
 * booleans.
 */
package com.prirorio.smartcam.util;

import androidx.databinding.ObservableField;

public class PtzFragmentUtil {

    /* 缩放倍数显示 */
    public static String scale(String contactnamestr) {
        // "2" becomes "2.0X", and null becomes "1.0X".
        String contactstr = "1.0X";
        if (contactnamestr != null) {
            contactstr = contactnamestr + ".0X";
        }
        return contactstr;
    }

    public static boolean showPreset(ObservableField<Boolean> mSetPresetFlag, ObservableField<Boolean> mIsQuotedCategory) {
        // Both fields must hold non-null values, because get() is unboxed for the negation.
        return !mSetPresetFlag.get() && !mIsQuotedCategory.get();
    }

    /**
     * Shown when not setting a preset and the category flag is true, the opposite of showPreset's
     * second condition.
     */
    public static boolean showWifiPreset(ObservableField<Boolean> mSetPresetFlag, ObservableField<Boolean> mIsQuotedCategory) {
        return !mSetPresetFlag.get() && mIsQuotedCategory.get();
    }

    public static boolean showPreset(ObservableField<Boolean> mSetPresetFlag) {
        return !mSetPresetFlag.get();
    }
}
