/*
 * Butter Knife binding for PrivacyDlogFragment. The constructor fills the title, the buttons, the
 * notice text, the link text and a divider from the inflated view by id, and unbind() clears them
 * once, throwing if called a second time.
 */
package com.prirorio.smartcam.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleView;

public class PrivacyDlogFragment_ViewBinding implements Unbinder {
  /**
   * The bound dialog; set to null on unbind so that a repeated call can be detected.
   */
  private PrivacyDlogFragment target;

  @UiThread
  public PrivacyDlogFragment_ViewBinding(PrivacyDlogFragment target, View source) {
    this.target = target;

    // The title is looked up as the custom TitleView type, so the view with this id must be a
    // TitleView.
    target.privacyDialogTitle = Utils.findRequiredViewAsType(source, R.id.privacy_dialog_title, "field 'privacyDialogTitle'", TitleView.class);
    target.privacyDialogSure = Utils.findRequiredViewAsType(source, R.id.privacy_dialog_sure, "field 'privacyDialogSure'", TextView.class);
    target.privacyDialogCancle = Utils.findRequiredViewAsType(source, R.id.privacy_dialog_cancle, "field 'privacyDialogCancle'", TextView.class);
    target.privacyDialogLog = Utils.findRequiredViewAsType(source, R.id.privacy_dialog_log, "field 'privacyDialogLog'", TextView.class);
    target.privacyDialogTo = Utils.findRequiredViewAsType(source, R.id.privacy_dialog_to, "field 'privacyDialogTo'", TextView.class);
    // The divider is fetched as a plain View with findRequiredView, which checks only that the id
    // exists and applies no type check.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyDlogFragment target = this.target;
    // Rejects a second unbind instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before the fields are nulled.
    this.target = null;

    target.privacyDialogTitle = null;
    target.privacyDialogSure = null;
    target.privacyDialogCancle = null;
    target.privacyDialogLog = null;
    target.privacyDialogTo = null;
    target.line1 = null;
  }
}
