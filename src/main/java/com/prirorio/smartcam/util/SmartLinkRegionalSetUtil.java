/*
 * Maps a detection type (BaesType) or a number field to the labels and show/hide flags of a
 * region-setting screen. Each static method stands alone, with no shared state and no call order.
 * Text comes from string resources through SeeApplication.getResourcesContext(). Every method
 * wraps its work in a try block that discards any exception, so a failure returns the starting
 * value: an empty string, or the boolean the method began with.
 */
package com.prirorio.smartcam.util;

import androidx.databinding.ObservableField;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.viewhelp.DevcieBaseInfoFragmentHelp;

public class SmartLinkRegionalSetUtil {
    /***
     * 区域序号标题
     *
     * */
    public static String regionalName(DevcieBaseInfoFragmentHelp.BaesType mType) {
        String s = "";
        try {
            // Three-way choice: person detection, tripwire, and every other type. A null type
            // matches no branch and gets the detection-area label.
            if (mType == DevcieBaseInfoFragmentHelp.BaesType.smart_persondetect) {
                s = SeeApplication.getResourcesContext().getString(R.string.smart_string_areatype);
            } else if (mType == DevcieBaseInfoFragmentHelp.BaesType.smart_detectwire) {
                s = SeeApplication.getResourcesContext().getString(R.string.cordon_serial_number);
            } else {
                s = SeeApplication.getResourcesContext().getString(R.string.detection_area_serial_number);
            }

        } catch (Exception e) {
        }
        return s;
    }

    /***
     * 显示警戒线
     *
     * */
    public static boolean showRegional(DevcieBaseInfoFragmentHelp.BaesType mType) {
        boolean b = true;
        try {

            // Only motion detection, video hiding and person detection hide the area. Every other
            // type, null included, keeps it shown.
            if (mType != DevcieBaseInfoFragmentHelp.BaesType.smart_motiondetect
                    && mType != DevcieBaseInfoFragmentHelp.BaesType.smart_videohide
                    && mType != DevcieBaseInfoFragmentHelp.BaesType.smart_persondetect
            ) {
                b = true;
            } else {
                b = false;
            }

        } catch (Exception e) {
        }
        return b;
    }


    /***
     * 显示检测方向
     *
     * */
    public static boolean showDirection(DevcieBaseInfoFragmentHelp.BaesType mType) {
        boolean b = false;
        try {

            // Tripwire is the only type that shows a direction choice.
            if (mType == DevcieBaseInfoFragmentHelp.BaesType.smart_detectwire) {
                b = true;
            } else {
                b = false;
            }

        } catch (Exception e) {
        }
        return b;
    }


    /***
     * 显示警戒值
     *
     * */
    public static boolean showTestLine(DevcieBaseInfoFragmentHelp.BaesType mType) {
        boolean b = false;
        try {

            // Only retrograde turns this on. Every other type gets false.
            if (mType == DevcieBaseInfoFragmentHelp.BaesType.smart_retrograde) {
                b = true;
            } else {
                b = false;
            }

        } catch (Exception e) {
        }
        return b;
    }

    /***
     * 区域形状名称
     *
     * */
    public static String areaType(ObservableField<Integer> mCamreaBodyBean) {
        String type = "";
        try {
            // The Integer is unboxed on each compare, so a null value or a null field throws, and
            // the caught exception leaves the empty string. The vertex count picks the shape: 3, 5
            // and 6 have their own names, and any other number, such as 4 or 8, falls to
            // quadrilateral.
            if (mCamreaBodyBean.get() == 3) {
                type = SeeApplication.getResourcesContext().getString(R.string.triangle);
            } else if (mCamreaBodyBean.get() == 5) {
                type = SeeApplication.getResourcesContext().getString(R.string.pentagon);
            } else if (mCamreaBodyBean.get() == 6) {
                type = SeeApplication.getResourcesContext().getString(R.string.hexagon);
            } else {
                type = SeeApplication.getResourcesContext().getString(R.string.quadrilateral);
            }
        } catch (Exception e) {
        }
        return type;
    }

    /***
     * 区域类型显示
     *
     * */
    public static boolean showAreaType(DevcieBaseInfoFragmentHelp.BaesType mType) {
        boolean b = true;
        try {
            // These four types hide the shape row. Retrograde, for example, reaches the else
            // branch and gets true.
            if (mType == DevcieBaseInfoFragmentHelp.BaesType.smart_motiondetect
                    || mType == DevcieBaseInfoFragmentHelp.BaesType.smart_videohide
                    || mType == DevcieBaseInfoFragmentHelp.BaesType.smart_persondetect
                    || mType == DevcieBaseInfoFragmentHelp.BaesType.smart_detectwire
            ) {
                b = false;
            } else {
                b = true;
            }

        } catch (Exception e) {
        }
        return b;
    }

    /***
     * 注意事项显示
     *
     * */
    public static String precautions(DevcieBaseInfoFragmentHelp.BaesType mType) {
        String text = "";
        try {
            if (mType == DevcieBaseInfoFragmentHelp.BaesType.smart_motiondetect) {
                // Motion detection joins two hint strings with a newline, so they show as two
                // lines.
                text = SeeApplication.getResourcesContext().getString(R.string.select_square_area_with_your_finger_and_slide_and_drag);
                text = text + "\n" + SeeApplication.getResourcesContext().getString(R.string.arbitrarily_select_red_solid_point_drag_position);
            } else if (mType == DevcieBaseInfoFragmentHelp.BaesType.smart_videohide
                    || mType == DevcieBaseInfoFragmentHelp.BaesType.smart_persondetect) {
                text = SeeApplication.getResourcesContext().getString(R.string.smart_retrograde_precautions);
            } else if (mType == DevcieBaseInfoFragmentHelp.BaesType.smart_detectwire) {
                text = SeeApplication.getResourcesContext().getString(R.string.smart_detectwire_precautions);
            } else {
                // This is the same hint as video hiding and person detection, so those branches
                // and this fallback give the same text.
                text = SeeApplication.getResourcesContext().getString(R.string.smart_retrograde_precautions);
            }

        } catch (Exception e) {
        }
        return text;
    }
    /***
     * 区域设置区域资源名称
     *
     * */
    public static String regionalContext(DevcieBaseInfoFragmentHelp.BaesType mType, ObservableField<Integer> mTypes) {
        String context = "";
        try {
            if (mType == DevcieBaseInfoFragmentHelp.BaesType.smart_persondetect) {
                // Person detection gets a fixed non-detection-zone label instead of a number.
                context = SeeApplication.getResourcesContext().getString(R.string.smart_string_nondetectionzone);
            } else {
                // Appending to the empty string turns the field's number into text; for example, 2
                // becomes "2".
                context = context + String.valueOf(mTypes.get());
            }

        } catch (Exception e) {
        }
        return context;
    }

}
