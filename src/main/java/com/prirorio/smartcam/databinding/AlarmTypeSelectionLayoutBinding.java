/*
 * Gives typed access to the alarm_type_selection_layout view tree, whose one exposed view is the
 * RecyclerView rv. inflate builds a new tree and bind wraps a root that already exists. Every
 * overload ends in a ViewDataBinding call keyed by R.layout.alarm_type_selection_layout, and the
 * forms without a component fill in DataBindingUtil's default component, which is null unless one
 * was set. AlarmTypeSelectionLayoutBindingImpl supplies rv through the protected constructor.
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

/**
 * Alarm type picker: the list of type names.
 */
public abstract class AlarmTypeSelectionLayoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view with id rv, and not reassigned afterwards.
   */
  @NonNull
  public final RecyclerView rv;

  protected AlarmTypeSelectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static AlarmTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlarmTypeSelectionLayoutBinding>inflateInternal(inflater, R.layout.alarm_type_selection_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AlarmTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left unattached and its layout_ attributes are ignored
    // until a parent adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlarmTypeSelectionLayoutBinding>inflateInternal(inflater, R.layout.alarm_type_selection_layout, null, false, component);
  }

  public static AlarmTypeSelectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmTypeSelectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlarmTypeSelectionLayoutBinding)ViewDataBinding.bind(component, view, R.layout.alarm_type_selection_layout);
  }
}
