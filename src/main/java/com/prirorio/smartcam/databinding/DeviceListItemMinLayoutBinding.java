/*
 * Declares the binding for the small device-list item. It holds seven view references and the
 * bound DeviceInfoBean, and its static inflate and bind methods create or attach a binding for
 * device_list_item_min_layout.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;

public abstract class DeviceListItemMinLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView deivceNickName;

  @NonNull
  public final ImageView deviceType;

  @NonNull
  public final ConstraintLayout itemMinRoot;

  @NonNull
  public final ImageView offlineBg;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView play2;

  @NonNull
  public final TextView viewHelp;

  /**
   * Assigned by setInfo in DeviceListItemMinLayoutBindingImpl and returned by getInfo; it is null
   * until setInfo is called.
   */
  @Bindable
  protected DeviceInfoBean info;

  /**
   * _localFieldCount is how many observed objects the binding tracks;
   * DeviceListItemMinLayoutBindingImpl passes 1, for info.
   */
  protected DeviceListItemMinLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deivceNickName, ImageView deviceType, ConstraintLayout itemMinRoot,
      ImageView offlineBg, ImageView play, ImageView play2, TextView viewHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deivceNickName = deivceNickName;
    this.deviceType = deviceType;
    this.itemMinRoot = itemMinRoot;
    this.offlineBg = offlineBg;
    this.play = play;
    this.play2 = play2;
    this.viewHelp = viewHelp;
  }

  public abstract void setInfo(@Nullable DeviceInfoBean info);

  @Nullable
  public DeviceInfoBean getInfo() {
    return info;
  }

  /**
   * The short overloads pass DataBindingUtil.getDefaultComponent() and end in one of the two
   * component overloads below, which inflate device_list_item_min_layout.
   */
  @NonNull
  public static DeviceListItemMinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceListItemMinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListItemMinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.device_list_item_min_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceListItemMinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.device_list_item_min_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view; the cast expects a view inflated from
   * device_list_item_min_layout.
   */
  public static DeviceListItemMinLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListItemMinLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceListItemMinLayoutBinding)ViewDataBinding.bind(component, view, R.layout.device_list_item_min_layout);
  }
}
