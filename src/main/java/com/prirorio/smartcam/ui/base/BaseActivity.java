/*
 * onCreate stores the support fragment manager and calls the subclass's registerLiveData.
 * onDestroy calls unregisterLiveData before super, so subclasses pair the two calls. onClick sends
 * each click to onSingleClick or onFastClick by the time since the last single click. One
 * LoadingDlogFragment per activity is created on first use and reused. The creatLoadDialog
 * overloads default countdown to 0 and noTouch to false, and the cancel methods close the dialog,
 * some only when its event tag matches.
 */
package com.prirorio.smartcam.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.ui.fragment.LoadingDlogFragment;
import com.prirorio.smartcam.util.FragmentCheckUtil;

/**
 * Keeps the fragment manager, registers on the LiveDataBus for the activity's lifetime, splits
 * clicks into single and fast ones and shows the shared loading dialog.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, LiveDataBusController.LiveDataBusCallBack {

    // Clicks closer together than this count as fast clicks.
    private static final long CLICK_INTERVAL = 500L;

    public FragmentManager mFragmentManager;
    /**
     * Updated only by single clicks. With clicks at 0, 300 and 600 ms from a single click at 0,
     * they go single, fast, single, because the fast click at 300 does not move the window.
     */
    private long mLastClickTime;
    private LoadingDlogFragment loadingDlogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentManager = getSupportFragmentManager();
        registerLiveData();
    }

    @Override
    protected void onDestroy() {
        unregisterLiveData();
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initCreat();

    public abstract void registerLiveData();

    public abstract void unregisterLiveData();

    public abstract void onSingleClick(View v);

    public abstract void onFastClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // The comparison is strict, so a click exactly 500 ms after the last single click still
        // counts as fast.
        if (now - mLastClickTime > CLICK_INTERVAL) {
            mLastClickTime = now;
            onSingleClick(v);
        } else {
            onFastClick(v);
        }
    }

    public void creatLoadDialog(String msg, int flag) {
        creatLoadDialog(msg, flag, 0);
    }

    public void creatLoadDialog(String msg, int flag, int countdown) {
        creatLoadDialog(msg, flag, countdown, false);
    }

    public void creatLoadDialog(String msg, int flag, boolean noTouch) {
        creatLoadDialog(msg, flag, 0, noTouch);
    }

    public void creatLoadDialog(String msg, int flag, int countdown, boolean noTouch) {
        if (loadingDlogFragment == null) {
            loadingDlogFragment = new LoadingDlogFragment();
        }
        // Text, flag and noTouch are passed to the fragment even when it is already showing. The
        // countdown is set only when a new show happens.
        loadingDlogFragment.setText(msg, flag);
        loadingDlogFragment.setFlag(noTouch);
        // The tag lookup also blocks a second show when the manager already holds any fragment
        // under this tag, whichever instance it is.
        if (FragmentCheckUtil.dialogFragmentIsShow(loadingDlogFragment) || mFragmentManager.findFragmentByTag("LoadingDlogFragment") != null) {
            return;
        }
        loadingDlogFragment.setCountdown(countdown);
        try {
            // showNow commits at once, so the tag lookup above finds the dialog on the very next
            // call.
            loadingDlogFragment.showNow(mFragmentManager, "LoadingDlogFragment");
        } catch (IllegalStateException e) {
            // Asked for while a screen is being added (from its start): no dialog can be shown then.
        }
    }

    public void cancleLoadDialog() {
        if (loadingDlogFragment != null && FragmentCheckUtil.dialogFragmentIsShow(loadingDlogFragment)) {
            // dismissAllowingStateLoss lets the dialog close even after the activity's state has
            // been saved.
            loadingDlogFragment.dismissAllowingStateLoss();
        }
    }

    // Closes the dialog only when it is showing and was opened with this flag.
    public void cancleLoadDialog(int flag) {
        if (loadingDlogFragment != null && FragmentCheckUtil.dialogFragmentIsShow(loadingDlogFragment) && flag == loadingDlogFragment.getEventTag()) {
            loadingDlogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Skips the showing check, so the dialog is dismissed whenever its tag matches, whether or not
     * it is reported as showing.
     */
    public void cancleLoadDialogNoCheckIsShow(int flag) {
        if (loadingDlogFragment != null && flag == loadingDlogFragment.getEventTag()) {
            loadingDlogFragment.dismissAllowingStateLoss();
        }
    }
}
