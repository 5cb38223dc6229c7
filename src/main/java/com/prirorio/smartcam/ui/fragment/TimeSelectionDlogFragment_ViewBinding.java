/*
 * Binds TimeSelectionDlogFragment's time picker and confirm button from its layout and clears both
 * on unbind.
 */
package com.prirorio.smartcam.ui.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirorio.smartcam.R;

public class TimeSelectionDlogFragment_ViewBinding implements Unbinder {
  private TimeSelectionDlogFragment target;

  @UiThread
  public TimeSelectionDlogFragment_ViewBinding(TimeSelectionDlogFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or its view has the wrong class.
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'timePicker'", TimePicker.class);
    target.dialogSure = Utils.findRequiredViewAsType(source, R.id.dialog_sure, "field 'dialogSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSelectionDlogFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timePicker = null;
    target.dialogSure = null;
  }
}
