/*
 * Screen measurements in pixels from the context's display metrics or the default display's real
 * metrics, the platform status bar height, and a pixel to dip conversion.
 */
package com.prirorio.smartcam.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtil {

    public static int getSrceenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getSrceenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the whole display, including the system bars.
     */
    public static int getSrceenHeightv2(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the platform defines no status_bar_height dimen, so the
        // height is 0 then.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static int px2dip(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest dip: 301 px at density 2.0 gives
        // 150.5 + 0.5 = 151.
        return (int) (px / scale + 0.5f);
    }
}
