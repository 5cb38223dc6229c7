/*
 * Gives typed access to three views of i8h_device_set_layout and provides static factories that
 * inflate the layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding with R.layout.i8h_device_set_layout, and the public overloads only add the
 * default DataBindingComponent. The class declares no bindable variables, so after creation the
 * caller works with the view fields directly.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Binding for i8h_device_set_layout: title bar, the column of setting rows and the fl container
 * for the screens opened from them.
 */
public abstract class I8hDeviceSetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final LinearLayout itemList;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * The subclass casts bindings slots 3, 2 and 1 to FrameLayout, LinearLayout and
   * TitleViewForStandard and passes them in that order. Reordering either side breaks
   * construction.
   */
  protected I8hDeviceSetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl,
      LinearLayout itemList,
      TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.itemList = itemList;
    this.title = title;
  }

  @NonNull
  public static I8hDeviceSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the inflater still uses root for layout params
    // but leaves the view detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hDeviceSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<I8hDeviceSetLayoutBinding>inflateInternal(inflater, R.layout.i8h_device_set_layout, root, attachToRoot, component);
  }

  @NonNull
  public static I8hDeviceSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hDeviceSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached view that has no layout params from a parent.
    return ViewDataBinding.<I8hDeviceSetLayoutBinding>inflateInternal(inflater, R.layout.i8h_device_set_layout, null, false, component);
  }

  /**
   * view must be the root of i8h_device_set_layout.
   */
  public static I8hDeviceSetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hDeviceSetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for view is not of this type.
    return (I8hDeviceSetLayoutBinding)ViewDataBinding.bind(component, view, R.layout.i8h_device_set_layout);
  }
}
