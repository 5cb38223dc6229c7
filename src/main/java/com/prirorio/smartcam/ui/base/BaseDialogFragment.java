package com.prirorio.smartcam.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog with a ButterKnife-bound layout, sized by getDialogWH, that receives its own key events
 * and splits clicks into single and fast ones.
 */
public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener, DialogInterface.OnKeyListener {

    // Clicks closer together than this count as fast clicks.
    private static final long CLICK_INTERVAL = 500L;

    public FragmentActivity mActivity;
    /**
     * Set in onCreateView and released in onDestroyView; null outside that span.
     */
    private Unbinder unbinder;
    /**
     * Starts at 0, so the first click is always a single one.
     */
    private long mLastClickTime;
    private boolean transparentBg;

    public abstract int getLayoutId();

    public abstract void initCreat();

    // Width and height of the dialog window in pixels.
    public abstract int[] getDialogWH();

    public abstract void onSingleClick(View v);

    public abstract void onFastClick(View v);

    /**
     * True gives the dialog window a transparent background, so only the layout itself is drawn.
     */
    public void setTransparentBg(boolean transparentBg) {
        this.transparentBg = transparentBg;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Set first, so that anything the attach runs can already use it.
        mActivity = requireActivity();
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initCreat();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Set on every start. onKey returns false, so keys still get the dialog's default
        // handling.
        dialog.setOnKeyListener(this);
        Window window = dialog.getWindow();
        int[] wh = getDialogWH();
        if (window == null) {
            return;
        }
        if (transparentBg) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // A null array or one with fewer than two entries leaves the window at its default size.
        if (wh != null && wh.length >= 2) {
            window.setLayout(wh[0], wh[1]);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard keeps a second call from unbinding again; a binding that is already cleared
        // throws on unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // A fast click does not move mLastClickTime, so the interval runs from the last single
        // click. Clicks at T, T+400 and T+900 ms give single, fast, single.
        if (now - mLastClickTime > CLICK_INTERVAL) {
            mLastClickTime = now;
            onSingleClick(v);
        } else {
            onFastClick(v);
        }
    }

    // Keys are left to the dialog's default handling.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }
}
