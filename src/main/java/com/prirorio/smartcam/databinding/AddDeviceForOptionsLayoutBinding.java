/*
 * Gives typed access to the add-options screen's RecyclerView and title view, and creates the
 * binding from the add_device_for_options_layout resource. Each inflate overload without a
 * component argument fetches DataBindingUtil's default component. It then hands off to the
 * deprecated overload, which calls inflateInternal with the layout id. bind does the same for a
 * view that is already inflated. The concrete subclass finds the two views and passes them to the
 * protected constructor.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * List of the ways to add a device.
 */
public abstract class AddDeviceForOptionsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * _localFieldCount is the number of observables the subclass may register; the subclass shown
   * passes 0.
   */
  protected AddDeviceForOptionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler,
      TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.title = title;
  }

  @NonNull
  public static AddDeviceForOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddDeviceForOptionsLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_options_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceForOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are produced for the root.
    return ViewDataBinding.<AddDeviceForOptionsLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_options_layout, null, false, component);
  }

  public static AddDeviceForOptionsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceForOptionsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated add_device_for_options_layout; the result of
    // ViewDataBinding.bind is cast to this class.
    return (AddDeviceForOptionsLayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_for_options_layout);
  }
}
