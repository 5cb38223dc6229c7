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
 * Binding for aliyun_search_device_item. Holds only the root; no code reads views or sets variables on it yet.
 */
public abstract class AliyunSearchDeviceItemBinding extends ViewDataBinding {
  protected AliyunSearchDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AliyunSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AliyunSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AliyunSearchDeviceItemBinding>inflateInternal(inflater, R.layout.aliyun_search_device_item, root, attachToRoot, component);
  }

  @NonNull
  public static AliyunSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AliyunSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AliyunSearchDeviceItemBinding>inflateInternal(inflater, R.layout.aliyun_search_device_item, null, false, component);
  }

  public static AliyunSearchDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AliyunSearchDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AliyunSearchDeviceItemBinding)ViewDataBinding.bind(component, view, R.layout.aliyun_search_device_item);
  }
}
