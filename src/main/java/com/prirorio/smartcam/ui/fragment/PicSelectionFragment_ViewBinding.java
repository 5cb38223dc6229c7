/*
 * Butter Knife binding for PicSelectionFragment. The constructor fills its three option TextViews
 * from the inflated view by id, and unbind() clears them once, throwing on a second call.
 */
package com.prirorio.smartcam.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirorio.smartcam.R;

public class PicSelectionFragment_ViewBinding implements Unbinder {
  private PicSelectionFragment target;

  @UiThread
  public PicSelectionFragment_ViewBinding(PicSelectionFragment target, View source) {
    this.target = target;

    // The id cancle must exist in the layout as a TextView, or binding fails here.
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
    target.takePicture = Utils.findRequiredViewAsType(source, R.id.take_picture, "field 'takePicture'", TextView.class);
    target.photoAlbum = Utils.findRequiredViewAsType(source, R.id.photo_album, "field 'photoAlbum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicSelectionFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancle = null;
    target.takePicture = null;
    target.photoAlbum = null;
  }
}
