/*
 * Butter Knife binding for PresetDlogFragment. The constructor fills its six dialog views by id
 * from the inflated view, and unbind() clears them once and throws if called again.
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

public class PresetDlogFragment_ViewBinding implements Unbinder {
  /**
   * The bound dialog fragment; nulling it on unbind is what marks the binding as spent.
   */
  private PresetDlogFragment target;

  @UiThread
  public PresetDlogFragment_ViewBinding(PresetDlogFragment target, View source) {
    this.target = target;

    target.presetPorintLayoutTitle = Utils.findRequiredViewAsType(source, R.id.preset_porint_layout_title, "field 'presetPorintLayoutTitle'", TextView.class);
    target.presetPorintLayoutCancle = Utils.findRequiredViewAsType(source, R.id.preset_porint_layout_cancle, "field 'presetPorintLayoutCancle'", TextView.class);
    target.presetPorintLayoutSure = Utils.findRequiredViewAsType(source, R.id.preset_porint_layout_sure, "field 'presetPorintLayoutSure'", TextView.class);
    target.presetPorintLayoutIm = Utils.findRequiredViewAsType(source, R.id.preset_porint_layout_im, "field 'presetPorintLayoutIm'", ImageView.class);
    // The name input is looked up as an EditText, so the layout view with this id has to be one.
    target.presetPorintLayoutEdit = Utils.findRequiredViewAsType(source, R.id.preset_porint_layout_edit_et, "field 'presetPorintLayoutEdit'", EditText.class);
    // The clear control is the ImageView with the _edit_iv id; it is stored in
    // presetPorintLayoutClear.
    target.presetPorintLayoutClear = Utils.findRequiredViewAsType(source, R.id.preset_porint_layout_edit_iv, "field 'presetPorintLayoutClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresetDlogFragment target = this.target;
    // Throws if the bindings were already cleared, so unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.presetPorintLayoutTitle = null;
    target.presetPorintLayoutCancle = null;
    target.presetPorintLayoutSure = null;
    target.presetPorintLayoutIm = null;
    target.presetPorintLayoutEdit = null;
    target.presetPorintLayoutClear = null;
  }
}
