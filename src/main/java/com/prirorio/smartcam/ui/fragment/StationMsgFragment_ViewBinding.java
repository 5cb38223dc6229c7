/*
 * Binds StationMsgFragment's title bar, list and no-data image from its layout and clears them
 * again. The constructor and unbind cover the same three fields.
 */
package com.prirorio.smartcam.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleView;

public class StationMsgFragment_ViewBinding implements Unbinder {
  private StationMsgFragment target;

  @UiThread
  public StationMsgFragment_ViewBinding(StationMsgFragment target, View source) {
    this.target = target;

    // R.id.title here must be a TitleView, unlike the TextView found under the same id in the
    // detail layout. A missing id or a wrong class throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.media_file_layout_no_data, "field 'mNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationMsgFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitle = null;
    target.mNoData = null;
  }
}
