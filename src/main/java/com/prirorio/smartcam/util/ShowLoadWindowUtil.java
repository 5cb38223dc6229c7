package com.prirorio.smartcam.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.prirorio.smartcam.R;

/**
 * One message dialog at a time: a title, a text, optional links and two buttons. The buttons only
 * run their listeners; a listener closes the dialog with dismiss() when it should.
 */
public class ShowLoadWindowUtil {

    /**
     * Holds the one open dialog; each new show replaces it.
     */
    private static Dialog dialog;

    /**
     * Dialog with a title, a message and a cancel and a confirm button.
     */
    public static void showMsgCS(Activity activity, String title, String msg, boolean cancelable,
                                 String cancelText, View.OnClickListener cancelListener,
                                 String sureText, View.OnClickListener sureListener) {
        View content = View.inflate(activity, R.layout.msg_cs_dlog_layout, null);
        show(activity, cancelable, content, title, msg, cancelText, cancelListener, sureText, sureListener);
    }

    /**
     * The privacy notice: a title, the notice text, a link to the privacy policy and one to the
     * user agreement, and a refuse and an agree button.
     */
    public static void showDialogInfoProtectionGuidelines(Activity activity, boolean cancelable,
                                                          String title, String msg, String privacyLinkText,
                                                          View.OnClickListener privacyListener,
                                                          View.OnClickListener agreementListener,
                                                          String refuseText, View.OnClickListener refuseListener,
                                                          String agreeText, View.OnClickListener agreeListener) {
        // The layout must contain both link ids as well as the common ids set in show().
        View content = View.inflate(activity, R.layout.info_protection_guidelines_dlog_layout, null);
        TextView privacyLink = content.findViewById(R.id.dialog_privacy_link);
        privacyLink.setText(privacyLinkText);
        link(privacyLink, privacyListener);
        // The agreement link keeps the text from its layout; only the privacy link text is set
        // here.
        link((TextView) content.findViewById(R.id.dialog_agreement_link), agreementListener);
        show(activity, cancelable, content, title, msg, refuseText, refuseListener, agreeText, agreeListener);
    }

    /**
     * The update offer: a title, the version log (scrollable) and a later and an update button.
     */
    public static void showDialogUpdateApp(Activity activity, boolean cancelable, String title, String log,
                                           String laterText, View.OnClickListener laterListener,
                                           String updateText, View.OnClickListener updateListener) {
        View content = View.inflate(activity, R.layout.update_app_dlog_layout, null);
        show(activity, cancelable, content, title, log, laterText, laterListener, updateText, updateListener);
    }

    public static void dismiss() {
        if (dialog != null) {
            // Skips dismissing a dialog the user has already closed. The reference is cleared
            // either way.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    private static void link(TextView view, View.OnClickListener listener) {
        view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Adds the underline to the existing paint flags, so flags such as anti-alias are kept.
        view.setOnClickListener(listener);
    }

    private static void show(Activity activity, boolean cancelable, View content, String title, String msg,
                             String leftText, View.OnClickListener leftListener,
                             String rightText, View.OnClickListener rightListener) {
        // A finishing activity can't show a dialog. The call then does nothing, and any previous
        // dialog stays.
        if (activity.isFinishing()) {
            return;
        }
        ((TextView) content.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) content.findViewById(R.id.dialog_content)).setText(msg);
        TextView left = content.findViewById(R.id.dialog_left);
        left.setText(leftText);
        left.setOnClickListener(leftListener);
        TextView right = content.findViewById(R.id.dialog_right);
        right.setText(rightText);
        right.setOnClickListener(rightListener);

        // Closes the previous dialog before the field is reassigned, so at most one is shown and
        // none is left open without a reference.
        dismiss();
        dialog = new Dialog(activity, R.style.LoadWindowEditDialogStyle);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        // Touching outside follows the same flag as cancelling with back.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }
}
