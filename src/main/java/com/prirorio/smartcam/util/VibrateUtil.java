/*
 * Vibrates the device once for the given number of milliseconds through the system vibrator
 * service.
 */
package com.prirorio.smartcam.util;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtil {

    public static void vibrate(Context context, long milliseconds) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }
}
