/*
 * Binds the views of DiskInfomationFragment by id and clears them again. The constructor writes
 * six views from the inflated source into the fragment's fields, and unbind sets each of them back
 * to null. The two calls must come in that order. Unbind may run only once, because a second call
 * finds target null and throws.
 */
package com.prirorio.smartcam.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirorio.smartcam.R;

/**
 * Binds the disk list, its loading and status views and the buttons by id; unbind nulls them.
 */
public class DiskInfomationFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between binding and unbind; null here marks the bindings as cleared.
   */
  private DiskInfomationFragment target;

  @UiThread
  public DiskInfomationFragment_ViewBinding(DiskInfomationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is missing from
    // source or the view has another type, so a layout change shows up here at bind time.
    target.mBackImageView = Utils.findRequiredViewAsType(source, R.id.hd_back, "field 'mBackImageView'", ImageView.class);
    target.diskLoading = Utils.findRequiredViewAsType(source, R.id.disk_loading, "field 'diskLoading'", ProgressBar.class);
    target.mDiskView = Utils.findRequiredViewAsType(source, R.id.hd_view, "field 'mDiskView'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.hd_lv, "field 'mListView'", ListView.class);
    target.mOKView = Utils.findRequiredViewAsType(source, R.id.disk_ok, "field 'mOKView'", Button.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.disk_status, "field 'mStatusView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiskInfomationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated call fails at the check above instead of
    // touching the fragment twice.
    this.target = null;

    target.mBackImageView = null;
    target.diskLoading = null;
    target.mDiskView = null;
    target.mListView = null;
    target.mOKView = null;
    target.mStatusView = null;
  }
}
