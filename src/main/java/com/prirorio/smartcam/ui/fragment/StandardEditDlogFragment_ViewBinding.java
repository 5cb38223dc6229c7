/*
 * Finds the edit dialog's title, edit box, clear icon and two buttons in the given root view and
 * assigns them to the fragment's package-private fields, and unbind sets the same fields to null.
 * Each lookup throws if its id is missing or the view has another type. A second unbind throws
 * because target has already been cleared.
 */
package com.prirorio.smartcam.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirorio.smartcam.R;

public class StandardEditDlogFragment_ViewBinding implements Unbinder {
  private StandardEditDlogFragment target;

  @UiThread
  public StandardEditDlogFragment_ViewBinding(StandardEditDlogFragment target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing view stops the binding with an exception
    // and leaves the later fields unset.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.contextEt = Utils.findRequiredViewAsType(source, R.id.context, "field 'contextEt'", EditText.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
    target.textLeft = Utils.findRequiredViewAsType(source, R.id.text_left, "field 'textLeft'", TextView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandardEditDlogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contextEt = null;
    target.clear = null;
    target.textLeft = null;
    target.textRight = null;
  }
}
