/*
 * Shows a loading dialog whose owner sets the text, tag, flag and countdown before showing it.
 * onViewCreated displays the text. For a positive countdown it also starts a one-second tick on
 * the main looper, which decrements the count, redraws and dismisses at zero. getEventTag only
 * returns the stored tag for callers to compare. onDestroyView drops pending ticks and resets the
 * countdown.
 */
package com.prirorio.smartcam.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.prirorio.smartcam.R;

/**
 * Loading dialog with a spinner and a message. The event tag names the caller that opened it, so
 * only that caller closes it; a countdown closes it by itself after that many seconds.
 */
public class LoadingDlogFragment extends DialogFragment {

    private String text = "";
    private int eventTag;
    private boolean noTouch;
    private int countdown;
    private TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * With countdown 3, the shown seconds go 2, then 1, and on the third tick the count reaches 0
     * and the dialog closes. The tick reposts itself only while the count stays above zero.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if (countdown <= 0) {
                dismissAllowingStateLoss();
                return;
            }
            showText();
            handler.postDelayed(this, 1000);
        }
    };

    public void setText(String text, int eventTag) {
        this.text = text;
        this.eventTag = eventTag;
        // textView is null before onCreateView and after onDestroyView. The stored text then waits
        // for onViewCreated.
        if (textView != null) {
            showText();
        }
    }

    // True keeps the dialog open against back presses and outside touches.
    public void setFlag(boolean noTouch) {
        this.noTouch = noTouch;
        // Cancelable is the inverse of the flag, so back presses close the dialog only when
        // noTouch is false.
        setCancelable(!noTouch);
    }

    public void setCountdown(int countdown) {
        // Read when the view is created; a value set later only changes a tick already running and
        // does not start one.
        this.countdown = countdown;
    }

    public int getEventTag() {
        return eventTag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.LoadWindowEditDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.loading_dlog_layout, container, false);
        textView = view.findViewById(R.id.loading_dlog_layout_text);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showText();
        if (countdown > 0) {
            handler.postDelayed(tick, 1000);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Outside touches never close the dialog, even when it is cancelable.
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setDimAmount(0.3f);
        }
    }

    private void showText() {
        // With seconds left, the text and the count are formatted through a string resource. At
        // zero the plain text shows, and it is hidden when empty.
        String shown = countdown > 0 ? getResources().getString(R.string.loading_with_countdown, text, countdown) : text;
        textView.setText(shown);
        textView.setVisibility(TextUtils.isEmpty(shown) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Drops pending ticks so none runs after textView has been nulled below.
        handler.removeCallbacksAndMessages(null);
        countdown = 0;
        textView = null;
        super.onDestroyView();
    }
}
