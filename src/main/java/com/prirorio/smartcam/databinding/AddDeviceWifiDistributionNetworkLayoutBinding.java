/*
 * Exposes the three named views of add_device_wifi_distribution_network_layout and the static ways
 * to get a binding for it. The inflate overloads without a component fetch DataBindingUtil's
 * default component and delegate to the deprecated overloads, which call inflateInternal with this
 * layout's id. bind works the same way on a view that is already inflated. The concrete subclass
 * supplies the views through the protected constructor.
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
 * Hotspot connection step of the add flow.
 */
public abstract class AddDeviceWifiDistributionNetworkLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TitleViewForStandard deviceApLayoutTitle;

  @NonNull
  public final TextView deviceApLayoutTv3;

  @NonNull
  public final TextView deviceApLayoutTv4;

  /**
   * _localFieldCount is the number of observable slots the base class reserves; the subclass
   * passes 0 because this layout binds no variables.
   */
  protected AddDeviceWifiDistributionNetworkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleViewForStandard deviceApLayoutTitle,
      TextView deviceApLayoutTv3,
      TextView deviceApLayoutTv4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceApLayoutTitle = deviceApLayoutTitle;
    this.deviceApLayoutTv3 = deviceApLayoutTv3;
    this.deviceApLayoutTv4 = deviceApLayoutTv4;
  }

  @NonNull
  public static AddDeviceWifiDistributionNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller still has to
    // add the returned binding's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceWifiDistributionNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddDeviceWifiDistributionNetworkLayoutBinding>inflateInternal(inflater, R.layout.add_device_wifi_distribution_network_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceWifiDistributionNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceWifiDistributionNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is built without parent layout parameters.
    return ViewDataBinding.<AddDeviceWifiDistributionNetworkLayoutBinding>inflateInternal(inflater, R.layout.add_device_wifi_distribution_network_layout, null, false, component);
  }

  public static AddDeviceWifiDistributionNetworkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceWifiDistributionNetworkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (AddDeviceWifiDistributionNetworkLayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_wifi_distribution_network_layout);
  }
}
