/*
 * Assigns the tips dialog's sure, cancel and content text views from the root view passed to the
 * constructor, and unbind nulls them. Each lookup throws when the id is absent or the view is not
 * a TextView. Target is cleared first, so a second unbind hits the guard and throws.
 */
package com.prirorio.smartcam.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirorio.smartcam.R;

public class StandardKindTipsDlogFragment_ViewBinding implements Unbinder {
  private StandardKindTipsDlogFragment target;

  @UiThread
  public StandardKindTipsDlogFragment_ViewBinding(StandardKindTipsDlogFragment target, View source) {
    this.target = target;

    // The lookups write to package-private fields of the dialog, which must stay non-private for
    // this class to compile.
    target.sureCancleDialogLayoutSure = Utils.findRequiredViewAsType(source, R.id.sure_cancle_dialog_layout_sure, "field 'sureCancleDialogLayoutSure'", TextView.class);
    target.sureCancleDialogLayoutCancle = Utils.findRequiredViewAsType(source, R.id.sure_cancle_dialog_layout_cancle, "field 'sureCancleDialogLayoutCancle'", TextView.class);
    target.sureCancleDialogLayoutContent = Utils.findRequiredViewAsType(source, R.id.sure_cancle_dialog_layout_content, "field 'sureCancleDialogLayoutContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandardKindTipsDlogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sureCancleDialogLayoutSure = null;
    target.sureCancleDialogLayoutCancle = null;
    target.sureCancleDialogLayoutContent = null;
  }
}
