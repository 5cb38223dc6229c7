/*
 * Exposes the next, qr and title views of the add_device_for_show_qr_layout layout as final fields
 * and offers the factory methods that create or attach the binding. It declares no bindable
 * variables, so once created a caller only reads the view fields. The overloads without a
 * component argument forward to deprecated ones with DataBindingUtil's default component, and
 * those end in inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Wi-Fi QR code page of adding a device: title bar, the QR image and the next button.
 */
public abstract class AddDeviceForShowQrLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView next;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * The subclass passes 0 for _localFieldCount because there is nothing observable to watch.
   */
  protected AddDeviceForShowQrLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView next,
      ImageView qr,
      TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.qr = qr;
    this.title = title;
  }

  /**
   * attachToRoot decides whether the new view is added to root or root only supplies its layout
   * parameters.
   */
  @NonNull
  public static AddDeviceForShowQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForShowQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddDeviceForShowQrLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_show_qr_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceForShowQrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForShowQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddDeviceForShowQrLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_show_qr_layout, null, false, component);
  }

  /**
   * The view must come from this layout; the binding found for it is cast to this type.
   */
  public static AddDeviceForShowQrLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceForShowQrLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddDeviceForShowQrLayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_for_show_qr_layout);
  }
}
