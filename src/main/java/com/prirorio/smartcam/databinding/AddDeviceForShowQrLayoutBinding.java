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
 * Binding for add_device_for_show_qr_layout. Holds only the root; no code reads views or sets variables on it yet.
 */
public abstract class AddDeviceForShowQrLayoutBinding extends ViewDataBinding {
  protected AddDeviceForShowQrLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AddDeviceForShowQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForShowQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddDeviceForShowQrLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_show_qr_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceForShowQrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForShowQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddDeviceForShowQrLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_show_qr_layout, null, false, component);
  }

  public static AddDeviceForShowQrLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceForShowQrLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddDeviceForShowQrLayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_for_show_qr_layout);
  }
}
