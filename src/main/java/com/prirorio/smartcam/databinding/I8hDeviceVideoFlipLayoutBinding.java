/*
 * Gives typed access to the modeList column and the title bar of i8h_device_video_flip_layout and
 * provides static factories that inflate that layout or attach to a view already inflated from it.
 * Every factory ends in ViewDataBinding with R.layout.i8h_device_video_flip_layout. The public
 * overloads only fill in the default DataBindingComponent, or a null root and false. No variables
 * are declared, so callers use the two view fields directly.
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
 * Binding for i8h_device_video_flip_layout: title bar and the column that holds one row per flip
 * mode.
 */
public abstract class I8hDeviceVideoFlipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout modeList;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * The subclass casts bindings slot 2 to LinearLayout and slot 1 to TitleViewForStandard and
   * passes them in that order. Any change to this parameter list has to be matched there.
   */
  protected I8hDeviceVideoFlipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout modeList,
      TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modeList = modeList;
    this.title = title;
  }

  @NonNull
  public static I8hDeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the inflater still takes layout params from
    // root but does not add the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hDeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<I8hDeviceVideoFlipLayoutBinding>inflateInternal(inflater, R.layout.i8h_device_video_flip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static I8hDeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hDeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached view with no parent layout params.
    return ViewDataBinding.<I8hDeviceVideoFlipLayoutBinding>inflateInternal(inflater, R.layout.i8h_device_video_flip_layout, null, false, component);
  }

  /**
   * view must be the root of i8h_device_video_flip_layout.
   */
  public static I8hDeviceVideoFlipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hDeviceVideoFlipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for view is of another type.
    return (I8hDeviceVideoFlipLayoutBinding)ViewDataBinding.bind(component, view, R.layout.i8h_device_video_flip_layout);
  }
}
