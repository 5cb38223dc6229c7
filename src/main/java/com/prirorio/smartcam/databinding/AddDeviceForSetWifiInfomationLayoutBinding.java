/*
 * Gives typed access to the views of the add_device_for_set_wifi_infomation_layout layout and
 * holds the two ObservableField<String> variables that carry the screen's text. A caller gets an
 * instance from inflate or bind, then supplies the observables through setName and setPassword;
 * the concrete subclass stores them in mName and mPassword and copies their values into the views.
 * Each inflate overload without a component argument forwards to a deprecated one with
 * DataBindingUtil's default component, and every factory path ends in inflateInternal or
 * ViewDataBinding.bind with this same layout id.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Wi-Fi name and password step of the add flow. name and password are two-way bound to the two
 * edit fields.
 */
public abstract class AddDeviceForSetWifiInfomationLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once by the constructor from the view the subclass looked
   * up.
   */
  @NonNull
  public final TextView addDeviceSetWifiLayoutCheckWifi;

  @NonNull
  public final TextView addDeviceSetWifiLayoutNext;

  @NonNull
  public final TextView addDeviceSetWifiLayoutNoFind;

  @NonNull
  public final TitleViewForStandard addDeviceSetWifiLayoutTitle;

  @NonNull
  public final TextView addDeviceSetWifiLayoutTv2;

  @NonNull
  public final ImageView addDeviceSetWifiLayoutWifiNameIm;

  /**
   * This is the password EditText; the EditText that shows name has no public field here and is
   * held privately by the subclass.
   */
  @NonNull
  public final EditText addDeviceSetWifiLayoutWifiPassword;

  @NonNull
  public final ImageView addDeviceSetWifiLayoutWifiPasswordIm;

  /**
   * In the shown code only the subclass setters assign these, so getName and getPassword return
   * null until setName or setPassword has been called.
   */
  @Bindable
  protected ObservableField<String> mName;

  @Bindable
  protected ObservableField<String> mPassword;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 2, slot 0 for name and slot 1 for password.
   */
  protected AddDeviceForSetWifiInfomationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addDeviceSetWifiLayoutCheckWifi,
      TextView addDeviceSetWifiLayoutNext,
      TextView addDeviceSetWifiLayoutNoFind,
      TitleViewForStandard addDeviceSetWifiLayoutTitle,
      TextView addDeviceSetWifiLayoutTv2,
      ImageView addDeviceSetWifiLayoutWifiNameIm,
      EditText addDeviceSetWifiLayoutWifiPassword,
      ImageView addDeviceSetWifiLayoutWifiPasswordIm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDeviceSetWifiLayoutCheckWifi = addDeviceSetWifiLayoutCheckWifi;
    this.addDeviceSetWifiLayoutNext = addDeviceSetWifiLayoutNext;
    this.addDeviceSetWifiLayoutNoFind = addDeviceSetWifiLayoutNoFind;
    this.addDeviceSetWifiLayoutTitle = addDeviceSetWifiLayoutTitle;
    this.addDeviceSetWifiLayoutTv2 = addDeviceSetWifiLayoutTv2;
    this.addDeviceSetWifiLayoutWifiNameIm = addDeviceSetWifiLayoutWifiNameIm;
    this.addDeviceSetWifiLayoutWifiPassword = addDeviceSetWifiLayoutWifiPassword;
    this.addDeviceSetWifiLayoutWifiPasswordIm = addDeviceSetWifiLayoutWifiPasswordIm;
  }

  /**
   * The implementation registers the new observable in slot 0, stores it in mName and schedules a
   * rebind, so the view shows its value on the next pass.
   */
  public abstract void setName(@Nullable ObservableField<String> name);

  @Nullable
  public ObservableField<String> getName() {
    return mName;
  }

  public abstract void setPassword(@Nullable ObservableField<String> password);

  @Nullable
  public ObservableField<String> getPassword() {
    return mPassword;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters and the caller must add the view.
   */
  @NonNull
  public static AddDeviceForSetWifiInfomationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForSetWifiInfomationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddDeviceForSetWifiInfomationLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_set_wifi_infomation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceForSetWifiInfomationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForSetWifiInfomationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddDeviceForSetWifiInfomationLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_set_wifi_infomation_layout, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from this layout; the binding found for it
   * is cast to this type.
   */
  public static AddDeviceForSetWifiInfomationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceForSetWifiInfomationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddDeviceForSetWifiInfomationLayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_for_set_wifi_infomation_layout);
  }
}
