/*
 * Abstract binding for alarm_push_time_layout that exposes the RecyclerView and title view, with
 * static factories to inflate the layout or wrap an inflated view. Inflation ends in
 * ViewDataBinding.inflateInternal with R.layout.alarm_push_time_layout, and wrapping ends in
 * ViewDataBinding.bind. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * No variables are declared, so callers fill the list and title through rv and title.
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
 * Alarm push interval screen: the title and the list of intervals.
 */
public abstract class AlarmPushTimeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * rv comes before title; subclasses must pass the views in this order.
   */
  protected AlarmPushTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv,
      TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.title = title;
  }

  @NonNull
  public static AlarmPushTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmPushTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<AlarmPushTimeLayoutBinding>inflateInternal(inflater, R.layout.alarm_push_time_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AlarmPushTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmPushTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<AlarmPushTimeLayoutBinding>inflateInternal(inflater, R.layout.alarm_push_time_layout, null, false, component);
  }

  public static AlarmPushTimeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmPushTimeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated alarm_push_time_layout for the cast to hold.
    return (AlarmPushTimeLayoutBinding)ViewDataBinding.bind(component, view, R.layout.alarm_push_time_layout);
  }
}
