/*
 * Gives typed access to the diskList column and the title bar of i8h_disk_format_layout and
 * provides static factories that inflate that layout or attach to a view already inflated from it.
 * Each factory ends in ViewDataBinding with R.layout.i8h_disk_format_layout. The public overloads
 * only fill in the default DataBindingComponent, or a null root and false. No variables are
 * declared, so callers work with the two view fields directly.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Binding for i8h_disk_format_layout: title bar and the column that holds one row per disk.
 */
public abstract class I8hDiskFormatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout diskList;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * The view arguments come in the order diskList, then title. Whatever subclass builds this
   * binding must pass its mapped views in that same order.
   */
  protected I8hDiskFormatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout diskList,
      TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diskList = diskList;
    this.title = title;
  }

  @NonNull
  public static I8hDiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the inflater still uses root for layout params
    // but leaves the view detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hDiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<I8hDiskFormatLayoutBinding>inflateInternal(inflater, R.layout.i8h_disk_format_layout, root, attachToRoot, component);
  }

  @NonNull
  public static I8hDiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hDiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached view with no layout params from a parent.
    return ViewDataBinding.<I8hDiskFormatLayoutBinding>inflateInternal(inflater, R.layout.i8h_disk_format_layout, null, false, component);
  }

  /**
   * view must be the root of i8h_disk_format_layout.
   */
  public static I8hDiskFormatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hDiskFormatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for view is not of this type.
    return (I8hDiskFormatLayoutBinding)ViewDataBinding.bind(component, view, R.layout.i8h_disk_format_layout);
  }
}
