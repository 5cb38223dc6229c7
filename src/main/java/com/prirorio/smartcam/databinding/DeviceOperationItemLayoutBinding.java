/*
 * Exposes the icon and two text views of one operation row as final fields. Its static inflate and
 * bind entry points all funnel into ViewDataBinding, which looks up the concrete binding class for
 * device_operation_item_layout.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Typed holder for R.layout.device_operation_item_layout: the icon, title and explanation of one
 * way of adding a device. It has no variables; the adapter fills the views itself.
 */
public abstract class DeviceOperationItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView context;

  @NonNull
  public final ImageView im;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable slots to reserve; the concrete binding passes 0
   * because nothing here is observed.
   */
  protected DeviceOperationItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView context, ImageView im, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.context = context;
    this.im = im;
    this.title = title;
  }

  @NonNull
  public static DeviceOperationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceOperationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root, if given, only supplies
    // layout parameters.
    return ViewDataBinding.<DeviceOperationItemLayoutBinding>inflateInternal(inflater, R.layout.device_operation_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceOperationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceOperationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout_ attributes on the layout's root element are not applied.
    return ViewDataBinding.<DeviceOperationItemLayoutBinding>inflateInternal(inflater, R.layout.device_operation_item_layout, null, false, component);
  }

  /**
   * view must be the root of device_operation_item_layout.
   */
  public static DeviceOperationItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceOperationItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The data binding mapper chooses the binding class from the layout id and the view's tag; the
    // cast assumes the view was inflated from this layout.
    return (DeviceOperationItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.device_operation_item_layout);
  }
}
