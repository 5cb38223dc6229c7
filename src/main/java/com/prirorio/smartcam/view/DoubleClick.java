package com.prirorio.smartcam.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Click listener that tells single from double taps: a second tap on the same view within
 * DOUBLE_CLICK_TIME is a double click, otherwise the single click is reported once that time has
 * passed. One instance can serve several views.
 */
public class DoubleClick implements View.OnClickListener {

    /**
     * Delay in ms that a single click waits for a possible second tap on the same view.
     */
    private static final long DOUBLE_CLICK_TIME = 300;

    public interface DoubleClickInterface {
        void singleClick(View v);

        void doubleClick(View v);
    }

    private final DoubleClickInterface listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View pendingView;
    private Runnable pendingSingle;

    public DoubleClick(DoubleClickInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(final View v) {
        // A tap while a single click is pending does one of two things. On the same view it
        // completes a double click. On another view it reports the earlier view's single click at
        // once.
        if (pendingSingle != null) {
            handler.removeCallbacks(pendingSingle);
            Runnable previous = pendingSingle;
            View previousView = pendingView;
            pendingSingle = null;
            pendingView = null;
            // The views are compared by identity, so taps on two different views never pair into a
            // double click.
            if (previousView == v) {
                listener.doubleClick(v);
                return;
            }
            previous.run();
        }
        pendingView = v;
        pendingSingle = new Runnable() {
            @Override
            public void run() {
                // This clears the pending state only if no newer tap has replaced this runnable
                // since it was posted.
                if (pendingSingle == this) {
                    pendingSingle = null;
                    pendingView = null;
                }
                listener.singleClick(v);
            }
        };
        handler.postDelayed(pendingSingle, DOUBLE_CLICK_TIME);
    }
}
