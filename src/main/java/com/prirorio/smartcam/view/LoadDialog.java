package com.prirorio.smartcam.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.prirorio.smartcam.R;

/**
 * Waiting dialog: a spinner and a message. Given a number of seconds above 0 it closes itself
 * when they have passed; the listener hears every close.
 */
public class LoadDialog extends Dialog {

    public interface LoadDialogListener {
        void dismiss();
    }

    private final int seconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoadDialogListener dialogListener;

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            // The check avoids dismissing a dialog that is no longer on screen.
            if (isShowing()) {
                dismiss();
            }
        }
    };

    public LoadDialog(Context context, String message, int seconds) {
        super(context, R.style.LoadWindowEditDialogStyle);
        this.seconds = seconds;
        setContentView(R.layout.load_dialog_layout);
        ((TextView) findViewById(R.id.load_dialog_text)).setText(message);
        // This runs for the timeout and for any other dismiss. Removing the timeout keeps a
        // leftover callback from closing a later show early.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.removeCallbacks(timeout);
                if (dialogListener != null) {
                    dialogListener.dismiss();
                }
            }
        });
    }

    public void setDialogListener(LoadDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void show() {
        super.show();
        // Calling show again restarts the countdown instead of adding a second timer.
        handler.removeCallbacks(timeout);
        if (seconds > 0) {
            // For example, 5 seconds gives 5000 ms. The long multiplication keeps large values
            // from overflowing an int.
            handler.postDelayed(timeout, seconds * 1000L);
        }
    }
}
