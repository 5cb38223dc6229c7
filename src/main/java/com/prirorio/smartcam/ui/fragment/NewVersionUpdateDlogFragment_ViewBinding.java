/*
 * Binds the update dialog's sure and cancel text views onto NewVersionUpdateDlogFragment from the
 * root view passed to the constructor, and unbind sets both fields back to null; each binding can
 * be cleared only once.
 */
package com.prirorio.smartcam.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirorio.smartcam.R;

public class NewVersionUpdateDlogFragment_ViewBinding implements Unbinder {
  private NewVersionUpdateDlogFragment target;

  @UiThread
  public NewVersionUpdateDlogFragment_ViewBinding(NewVersionUpdateDlogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // naming the field in the message.
    target.updataVersionSure = Utils.findRequiredViewAsType(source, R.id.updata_version_sure, "field 'updataVersionSure'", TextView.class);
    target.updataVersionCancle = Utils.findRequiredViewAsType(source, R.id.updata_version_cancle, "field 'updataVersionCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVersionUpdateDlogFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updataVersionSure = null;
    target.updataVersionCancle = null;
  }
}
