/*
 * Connects StationMsgDetailsFragment's fields to views in its inflated layout and clears them
 * again later. The constructor fills six fields and unbind nulls the same six, so both lists must
 * change together when a bound field is added.
 */
package com.prirorio.smartcam.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirorio.smartcam.R;

public class StationMsgDetailsFragment_ViewBinding implements Unbinder {
  private StationMsgDetailsFragment target;

  @UiThread
  public StationMsgDetailsFragment_ViewBinding(StationMsgDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the
    // requested class. The quoted field name appears in that exception's message.
    target.mMsgTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mMsgTitle'", TextView.class);
    target.mMsgTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mMsgTime'", TextView.class);
    target.mMsgContext = Utils.findRequiredViewAsType(source, R.id.context, "field 'mMsgContext'", TextView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", ImageView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.root2 = Utils.findRequiredView(source, R.id.root2, "field 'root2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StationMsgDetailsFragment target = this.target;
    // A second unbind is rejected, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgTitle = null;
    target.mMsgTime = null;
    target.mMsgContext = null;
    target.mClose = null;
    target.root = null;
    target.root2 = null;
  }
}
