/*
 * Abstract binding for time_select_dlog_layout. It exposes the layout's views, including a
 * TimePicker and the dialogSure TextView, as public final fields and declares no bindable
 * variables. Every inflate and bind overload ends in a ViewDataBinding call that names
 * R.layout.time_select_dlog_layout. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), so the two-step chain always reaches the same internal
 * call.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

public abstract class TimeSelectDlogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final Guideline gline1;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final View v;

  @NonNull
  public final View v1;

  protected TimeSelectDlogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, TextView dialogSure, Guideline gline1,
      ConstraintLayout root, TimePicker timePicker, View v, View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.dialogSure = dialogSure;
    this.gline1 = gline1;
    this.root = root;
    this.timePicker = timePicker;
    this.v = v;
    this.v1 = v1;
  }

  @NonNull
  public static TimeSelectDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimeSelectDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only given layout
    // parameters from it.
    return ViewDataBinding.<TimeSelectDlogLayoutBinding>inflateInternal(inflater, R.layout.time_select_dlog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TimeSelectDlogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimeSelectDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view has no layout parameters until the caller attaches
    // it.
    return ViewDataBinding.<TimeSelectDlogLayoutBinding>inflateInternal(inflater, R.layout.time_select_dlog_layout, null, false, component);
  }

  public static TimeSelectDlogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeSelectDlogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that ViewDataBinding.bind builds a binding extending this class for this
    // layout.
    return (TimeSelectDlogLayoutBinding)ViewDataBinding.bind(component, view, R.layout.time_select_dlog_layout);
  }
}
