/*
 * Provides typed access to the single status TextView of disk_format_layout, along with static
 * inflate and bind helpers. There are no variables, so whoever holds the binding sets the text of
 * status through the field. The plain helpers supply DataBindingUtil.getDefaultComponent() and
 * defer to the deprecated overloads. Those hand R.layout.disk_format_layout to ViewDataBinding.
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
 * Disk format progress screen: the status text.
 */
public abstract class DiskFormatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView status;

  /**
   * status is stored as passed; DiskFormatLayoutBindingImpl supplies slot 1 of its mapped array.
   */
  protected DiskFormatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.status = status;
  }

  @NonNull
  public static DiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiskFormatLayoutBinding>inflateInternal(inflater, R.layout.disk_format_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.<DiskFormatLayoutBinding>inflateInternal(inflater, R.layout.disk_format_layout, null, false, component);
  }

  /**
   * view must be the root of disk_format_layout, and the result is cast to this class.
   */
  public static DiskFormatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiskFormatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiskFormatLayoutBinding)ViewDataBinding.bind(component, view, R.layout.disk_format_layout);
  }
}
