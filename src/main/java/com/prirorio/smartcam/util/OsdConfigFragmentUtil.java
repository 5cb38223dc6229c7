package com.prirorio.smartcam.util;

import androidx.databinding.ObservableField;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.other.SeeApplication;

/**
 * Texts and row choices of the OSD settings screens. type is the kind of device: TYPE_WIFI for a
 * WiFi camera (time switch and three text lines), any other value for a camera or NVR channel
 * (time and text show rows).
 */
public class OsdConfigFragmentUtil {

    public static final int TYPE_WIFI = 1;

    // date formats by the device's date type number
    private static final String[] DATE_FORMATS = {
            "YYYY-MM-DD", "MM-DD-YYYY", "DD-MM-YYYY", "YYYY/MM/DD", "MM/DD/YYYY", "DD/MM/YYYY"};

    /**
     * A null field and a null value both give null, so the helpers below work before the binding
     * has a value.
     */
    private static Integer value(ObservableField<Integer> field) {
        return field == null ? null : field.get();
    }

    public static boolean isWifi(ObservableField<Integer> type) {
        Integer value = value(type);
        // The null check comes first because unboxing a null Integer throws.
        return value != null && value == TYPE_WIFI;
    }

    /**
     * Text rows show for every type except WiFi, including an unset type.
     */
    public static boolean showContext(ObservableField<Integer> type) {
        return !isWifi(type);
    }

    /**
     * The OSD font size of a stream as its number; "" when unknown.
     */
    public static String OsdStreamFont(ObservableField<Integer> fontSize) {
        Integer value = value(fontSize);
        // A missing size shows an empty row instead of "null".
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Whether the time is shown: 1 enabled, anything else disabled.
     */
    public static String OsdShowTime(ObservableField<Integer> timeShow) {
        return showText(value(timeShow));
    }

    /**
     * Whether the text lines are shown: 1 enabled, anything else disabled.
     */
    public static String OsdContextFormat(ObservableField<Integer> contextShow) {
        return showText(value(contextShow));
    }

    private static String showText(Integer value) {
        return SeeApplication.getResourcesContext().getResources().getString(value != null && value == 1 ? R.string.start_using : R.string.forbidden);
    }

    /**
     * The date format for the device's date type number; "" for an unknown number.
     */
    public static String OsdTimeFormat(ObservableField<Integer> timeFormat, ObservableField<Integer> type) {
        Integer value = value(timeFormat);
        // type is not read; the index alone picks the format, e.g. 2 gives "DD-MM-YYYY". Negative
        // and too large numbers give "".
        return value != null && value >= 0 && value < DATE_FORMATS.length ? DATE_FORMATS[value] : "";
    }

    /**
     * The hour system: "12h" for 12 or 1, "24h" otherwise.
     */
    public static String timeShowFormat(ObservableField<Integer> timeShowFormat, ObservableField<Integer> type) {
        Integer value = value(timeShowFormat);
        // Both 12 and 1 mean 12-hour. Null and any other value, such as 0 or 24, give "24h".
        return value != null && (value == 12 || value == 1) ? "12h" : "24h";
    }

    /**
     * The hour system of a LAN (I8H) device, as timeShowFormat.
     */
    public static String timeShowFormat2(ObservableField<Integer> timeShowFormat, ObservableField<Integer> type) {
        return timeShowFormat(timeShowFormat, type);
    }
}
