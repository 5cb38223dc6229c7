/*
 * Connects the three TextView fields of RetrieveDlogFragment to views found by id under the given
 * root view, and clears them again on unbind. findRequiredViewAsType fails if a view is missing or
 * is not a TextView, so the layout must contain all three ids.
 */
package com.prirorio.smartcam.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirorio.smartcam.R;

public class RetrieveDlogFragment_ViewBinding implements Unbinder {
  private RetrieveDlogFragment target;

  @UiThread
  public RetrieveDlogFragment_ViewBinding(RetrieveDlogFragment target, View source) {
    this.target = target;

    target.sureCancleDialogLayoutContent = Utils.findRequiredViewAsType(source, R.id.sure_cancle_dialog_layout_content, "field 'sureCancleDialogLayoutContent'", TextView.class);
    target.sureCancleDialogLayoutSure = Utils.findRequiredViewAsType(source, R.id.sure_cancle_dialog_layout_sure, "field 'sureCancleDialogLayoutSure'", TextView.class);
    target.sureCancleDialogLayoutCancle = Utils.findRequiredViewAsType(source, R.id.sure_cancle_dialog_layout_cancle, "field 'sureCancleDialogLayoutCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrieveDlogFragment target = this.target;
    // A second unbind throws because the first call nulled target; clearing the fields drops the
    // fragment's view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sureCancleDialogLayoutContent = null;
    target.sureCancleDialogLayoutSure = null;
    target.sureCancleDialogLayoutCancle = null;
  }
}
