package com.prirorio.smartcam.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.prirorio.smartcam.bean.AliyunIoTResponse;

/**
 * Shows toasts on the main thread; a new toast replaces the one still on screen.
 */
public class ToastUtils {

    /**
     * The instance is created when the class loads. The Handler is tied to the main looper, so it
     * works whichever thread loads the class.
     */
    private static final ToastUtils toastUtils = new ToastUtils();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * This field is only read and written on the main thread, so no locking is needed.
     */
    private Toast toast;

    public static ToastUtils getToastUtils() {
        return toastUtils;
    }

    public void showToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * duration is Toast.LENGTH_SHORT, Toast.LENGTH_LONG or a time in ms; times over 2 s show long.
     */
    public void showToast(Context context, final String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Toast takes only LENGTH_SHORT or LENGTH_LONG: 3000 shows long and 1500 shows short.
        final int length = (duration == Toast.LENGTH_LONG || duration > 2000) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        // The application context keeps a posted toast from holding on to an Activity.
        final Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(appContext, msg, length);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(appContext, msg, length);
                }
            });
        }
    }

    private void show(Context context, String msg, int length) {
        if (toast != null) {
            // Cancelling first stops messages from queueing behind each other.
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, length);
        toast.show();
    }

    /**
     * Shows the text known for the response code, else the localized message of the response.
     */
    public void showToastAliyunError(Context context, AliyunIoTResponse response) {
        if (response == null) {
            return;
        }
        String info = AliyunErrorInfoUtils.getAilyunErrorInfo(response.getCode());
        // If the localized message is empty as well, nothing is shown.
        showToast(context, TextUtils.isEmpty(info) ? response.getLocalizedMsg() : info);
    }
}
