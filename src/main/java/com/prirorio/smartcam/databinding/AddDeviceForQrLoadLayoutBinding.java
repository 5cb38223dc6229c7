/*
 * Exposes the QR waiting screen's progress text, RadarView and title view as final fields, and
 * builds the binding from add_device_for_qr_load_layout. The two- and three-argument inflate calls
 * and the one-argument bind look up DataBindingUtil's default component. They delegate to the
 * deprecated overloads that take an explicit component, and those call inflateInternal or
 * ViewDataBinding.bind with this layout id. There are no bindable variables, so callers update the
 * views directly.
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
import com.prirorio.smartcam.view.RadarView;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Waiting screen of the QR add flow: a radar animation and the progress text.
 */
public abstract class AddDeviceForQrLoadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView progress;

  @NonNull
  public final RadarView radar;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * The subclass supplies the three views already cast from its mapped array; they are stored once
   * and cannot be replaced.
   */
  protected AddDeviceForQrLoadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView progress,
      RadarView radar,
      TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.radar = radar;
    this.title = title;
  }

  @NonNull
  public static AddDeviceForQrLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForQrLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout parameters
    // and leaves attaching to the caller.
    return ViewDataBinding.<AddDeviceForQrLoadLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_qr_load_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceForQrLoadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForQrLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<AddDeviceForQrLoadLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_qr_load_layout, null, false, component);
  }

  public static AddDeviceForQrLoadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceForQrLoadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated add_device_for_qr_load_layout; the returned object is
    // cast to this class.
    return (AddDeviceForQrLoadLayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_for_qr_load_layout);
  }
}
