/*
 * Lets callers inflate device_set_new_item_layout, or attach to a copy of it that is already
 * inflated, and get a typed binding back. The three-argument inflate, the one-argument inflate and
 * the one-argument bind each forward to the overload that takes a component. They pass
 * DataBindingUtil.getDefaultComponent() as that component. Those overloads hand the layout id to
 * ViewDataBinding, which builds the concrete binding. Because the class has no view fields and no
 * variables, callers reach the layout through getRoot() and the rebind calls of ViewDataBinding.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Typed holder for R.layout.device_set_new_item_layout. Nothing in the app reads a view of this layout or
 * sets a variable on it, so it declares neither.
 */
public abstract class DeviceSetNewItemLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable slots a subclass reserves;
   * DeviceSetNewItemLayoutBindingImpl passes 0.
   */
  protected DeviceSetNewItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DeviceSetNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() may be null when no default has been set, and the component overload
    // accepts that null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSetNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceSetNewItemLayoutBinding>inflateInternal(inflater, R.layout.device_set_new_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSetNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSetNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, nothing is attached, so the caller must add the returned root to a view
    // group itself.
    return ViewDataBinding.<DeviceSetNewItemLayoutBinding>inflateInternal(inflater, R.layout.device_set_new_item_layout, null, false, component);
  }

  /**
   * view must be the root of device_set_new_item_layout.
   */
  public static DeviceSetNewItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSetNewItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceSetNewItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.device_set_new_item_layout);
  }
}
