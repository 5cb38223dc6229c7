package com.prirorio.smartcam.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Presenter of an activity: it reports to the attached view on the main thread; messages sent
 * while no view is attached are dropped.
 */
public class BaseActivityPersenter {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PersenterToView mView;

    public void attchView(PersenterToView view) {
        mView = view;
    }

    public void deatchView() {
        mView = null;
    }

    public void onCreat() {
    }

    public void onDestory() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void MessageToView(final Message msg) {
        // Off the main thread, the call is reposted and entered again on the main thread. The view
        // is checked only then, so a view detached in between gets nothing.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    MessageToView(msg);
                }
            });
            return;
        }
        if (mView != null) {
            mView.handleMessage(msg);
        }
    }
}
