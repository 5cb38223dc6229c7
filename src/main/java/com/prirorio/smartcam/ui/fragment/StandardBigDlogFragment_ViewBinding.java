/*
 * Connects the three TextView fields of StandardBigDlogFragment to views in its inflated layout,
 * and nulls them again on unbind. Construction must happen on the UI thread, after the layout
 * exists.
 */
package com.prirorio.smartcam.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirorio.smartcam.R;

public class StandardBigDlogFragment_ViewBinding implements Unbinder {
  private StandardBigDlogFragment target;

  @UiThread
  public StandardBigDlogFragment_ViewBinding(StandardBigDlogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView. Note that the body
    // field is filled from sharing_permission_description_log.
    target.sharingPermissionDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.sharing_permission_description_title, "field 'sharingPermissionDescriptionTitle'", TextView.class);
    target.sureCancleDialogLayoutSure = Utils.findRequiredViewAsType(source, R.id.sure_cancle_big_dialog_layout_sure, "field 'sureCancleDialogLayoutSure'", TextView.class);
    target.sureCancleDialogLayoutContent = Utils.findRequiredViewAsType(source, R.id.sharing_permission_description_log, "field 'sureCancleDialogLayoutContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandardBigDlogFragment target = this.target;
    // Unbinding works once. Because target is nulled here, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sharingPermissionDescriptionTitle = null;
    target.sureCancleDialogLayoutSure = null;
    target.sureCancleDialogLayoutContent = null;
  }
}
