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
 * Binding for alarm_new_item_layout. Holds only the root; no code reads views or sets variables on it yet.
 */
public abstract class AlarmNewItemLayoutBinding extends ViewDataBinding {
  protected AlarmNewItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AlarmNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlarmNewItemLayoutBinding>inflateInternal(inflater, R.layout.alarm_new_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AlarmNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlarmNewItemLayoutBinding>inflateInternal(inflater, R.layout.alarm_new_item_layout, null, false, component);
  }

  public static AlarmNewItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmNewItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlarmNewItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.alarm_new_item_layout);
  }
}
