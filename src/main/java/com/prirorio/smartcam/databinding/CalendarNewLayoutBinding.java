/*
 * Gives typed access to calendar_new_layout: the prev and next images, the month text, the week
 * LinearLayout and the rv RecyclerView, each final and filled once by the constructor. inflate
 * creates the tree and bind wraps an existing root. Every overload ends in ViewDataBinding with
 * R.layout.calendar_new_layout, and those without a component use DataBindingUtil's default.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.R;

/**
 * Month calendar: previous and next month buttons, the month text, the week row the day names
 * go into and the rv grid of days.
 */
public abstract class CalendarNewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView month;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout week;

  /**
   * Views arrive in alphabetical field order rather than by slot; CalendarNewLayoutBindingImpl
   * does the slot mapping.
   */
  protected CalendarNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView month,
      ImageView next,
      ImageView prev,
      RecyclerView rv,
      LinearLayout week) {
    super(_bindingComponent, _root, _localFieldCount);
    this.month = month;
    this.next = next;
    this.prev = prev;
    this.rv = rv;
    this.week = week;
  }

  @NonNull
  public static CalendarNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root, but the returned binding still covers the
    // layout's own root.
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
    // No parent: the tree stays detached, and its root's layout_ attributes are applied only once
    // it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CalendarNewLayoutBinding>inflateInternal(inflater, R.layout.calendar_new_layout, null, false, component);
  }

  public static CalendarNewLayoutBinding bind(@NonNull View view) {
    // view must be the root of calendar_new_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CalendarNewLayoutBinding)ViewDataBinding.bind(component, view, R.layout.calendar_new_layout);
  }
}
