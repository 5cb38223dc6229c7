/*
 * Holds the title bar and the next button of the password recovery page as final fields, and
 * routes every inflate and bind call through ViewDataBinding for device_retrieve_password_layout.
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
 * Base binding for device_retrieve_password_layout: a title bar and the next button of the device
 * password recovery page. It has no bound variables.
 */
public abstract class DeviceRetrievePasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView next;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * The views arrive already found by the concrete binding, which passes 0 for _localFieldCount
   * because nothing is observed.
   */
  protected DeviceRetrievePasswordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView next, TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.title = title;
  }

  @NonNull
  public static DeviceRetrievePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceRetrievePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the page is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<DeviceRetrievePasswordLayoutBinding>inflateInternal(inflater, R.layout.device_retrieve_password_layout, root, attachToRoot, component);
  }

  /**
   * Shorthand for inflating without a parent.
   */
  @NonNull
  public static DeviceRetrievePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceRetrievePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so layout_ attributes on the root element are not applied.
    return ViewDataBinding.<DeviceRetrievePasswordLayoutBinding>inflateInternal(inflater, R.layout.device_retrieve_password_layout, null, false, component);
  }

  /**
   * view must be the root of device_retrieve_password_layout.
   */
  public static DeviceRetrievePasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceRetrievePasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper picks the binding class from the layout id and the root's tag; the cast assumes
    // the view came from this layout.
    return (DeviceRetrievePasswordLayoutBinding)ViewDataBinding.bind(component, view, R.layout.device_retrieve_password_layout);
  }
}
