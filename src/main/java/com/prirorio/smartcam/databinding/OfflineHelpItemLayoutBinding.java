/*
 * Binds the offline_help_item_layout row and exposes its single TextView, itemDialogMsgListSTxt,
 * so code can set the row text directly. The inflate overloads load
 * R.layout.offline_help_item_layout via ViewDataBinding.inflateInternal, either with a given
 * component or with DataBindingUtil.getDefaultComponent(). bind attaches to a root that was
 * already inflated from that layout.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Row of the offline help list: one text view that DeviceHelpForOfflineAdapter fills.
 */
public abstract class OfflineHelpItemLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view found by id; it is non-null and never replaced.
   */
  @NonNull
  public final TextView itemDialogMsgListSTxt;

  protected OfflineHelpItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemDialogMsgListSTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDialogMsgListSTxt = itemDialogMsgListSTxt;
  }

  /**
   * For list rows, passing the list as root with attachToRoot false gives the row correct layout
   * params without adding it.
   */
  @NonNull
  public static OfflineHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OfflineHelpItemLayoutBinding>inflateInternal(inflater, R.layout.offline_help_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OfflineHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row root has no layout params until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OfflineHelpItemLayoutBinding>inflateInternal(inflater, R.layout.offline_help_item_layout, null, false, component);
  }

  /**
   * view must be the root of offline_help_item_layout.
   */
  public static OfflineHelpItemLayoutBinding bind(@NonNull View view) {
    // Creates no new views, so it suits a row root kept from an earlier inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfflineHelpItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (OfflineHelpItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.offline_help_item_layout);
  }
}
