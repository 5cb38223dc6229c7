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
 * Typed holder for R.layout.calendar_new_layout. Nothing in the app reads a view of this layout or
 * sets a variable on it, so it declares neither.
 */
public abstract class CalendarNewLayoutBinding extends ViewDataBinding {
  protected CalendarNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CalendarNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalendarNewLayoutBinding>inflateInternal(inflater, R.layout.calendar_new_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CalendarNewLayoutBinding>inflateInternal(inflater, R.layout.calendar_new_layout, null, false, component);
  }

  /**
   * view must be the root of calendar_new_layout.
   */
  public static CalendarNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CalendarNewLayoutBinding)ViewDataBinding.bind(component, view, R.layout.calendar_new_layout);
  }
}
