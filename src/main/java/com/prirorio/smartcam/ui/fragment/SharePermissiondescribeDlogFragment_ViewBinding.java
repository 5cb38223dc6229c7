/*
 * Binds the title, description and acknowledge TextViews of SharePermissiondescribeDlogFragment by
 * id under the root view, failing at once if any of them is absent or has another type. unbind
 * nulls those fields and the target reference.
 */
package com.prirorio.smartcam.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirorio.smartcam.R;

public class SharePermissiondescribeDlogFragment_ViewBinding implements Unbinder {
  private SharePermissiondescribeDlogFragment target;

  @UiThread
  public SharePermissiondescribeDlogFragment_ViewBinding(
      SharePermissiondescribeDlogFragment target, View source) {
    this.target = target;

    target.sharingPermissionDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.sharing_permission_description_title, "field 'sharingPermissionDescriptionTitle'", TextView.class);
    target.sharingPermissionDescriptionLog = Utils.findRequiredViewAsType(source, R.id.sharing_permission_description_log, "field 'sharingPermissionDescriptionLog'", TextView.class);
    target.iSee = Utils.findRequiredViewAsType(source, R.id.i_see, "field 'iSee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePermissiondescribeDlogFragment target = this.target;
    // Unbinding twice is rejected with IllegalStateException, because the first call has already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sharingPermissionDescriptionTitle = null;
    target.sharingPermissionDescriptionLog = null;
    target.iSee = null;
  }
}
