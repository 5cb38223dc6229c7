/*
 * Exposes the progress and title views of the add_device_for_wifi_load_layout layout as final
 * fields and offers factory methods to inflate or attach the binding. It has no bindable
 * variables, so a caller only reads the two view fields. Overloads without a component argument
 * forward to deprecated ones with DataBindingUtil's default component, which end in
 * inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Waiting screen of the Wi-Fi hotspot add flow: the title and the progress text.
 */
public abstract class AddDeviceForWifiLoadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView progress;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * The subclass passes 0 for _localFieldCount since nothing observable is watched; both views are
   * set once here.
   */
  protected AddDeviceForWifiLoadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView progress,
      TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.title = title;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static AddDeviceForWifiLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForWifiLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddDeviceForWifiLoadLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_wifi_load_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceForWifiLoadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForWifiLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddDeviceForWifiLoadLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_wifi_load_layout, null, false, component);
  }

  /**
   * Only valid for a view inflated from this layout; the binding found for it is cast to this
   * type.
   */
  public static AddDeviceForWifiLoadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceForWifiLoadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddDeviceForWifiLoadLayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_for_wifi_load_layout);
  }
}
