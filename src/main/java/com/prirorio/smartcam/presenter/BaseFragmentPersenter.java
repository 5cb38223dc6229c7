package com.prirorio.smartcam.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.prirorio.smartcam.ui.base.BaseFragment;

/**
 * Presenter of a fragment: it reports to the attached fragment's handleMessage on the main
 * thread; messages sent while no fragment is attached are dropped.
 */
public class BaseFragmentPersenter {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BaseFragment mView;

    public void attchView(BaseFragment view) {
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
        // The message is reposted to the main thread. mView is read when it runs, not when it was
        // sent, so detaching first drops it.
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
