/*
 * Gives typed access to the views of the add_device_for_sn_layout layout and holds one
 * ObservableField<String> variable, mSn. A caller creates the binding through inflate or bind and
 * hands it an observable with setSn; the concrete subclass stores it, writes its value into
 * adddeviceLayoutProductKey and copies typed text back. Overloads without a component forward to
 * deprecated ones using DataBindingUtil's default component, all ending in inflateInternal or
 * ViewDataBinding.bind with this layout id.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Add-by-serial-number screen. sn is two-way bound to the serial number field.
 */
public abstract class AddDeviceForSnLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView adddeviceLayoutAddSure;

  @NonNull
  public final TextView adddeviceLayoutNoProductKeyFound;

  /**
   * This EditText is the only view the subclass writes text to; the other three fields are looked
   * up by id.
   */
  @NonNull
  public final EditText adddeviceLayoutProductKey;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * In the shown code only setSn in the subclass assigns this, so getSn returns null until setSn
   * is called.
   */
  @Bindable
  protected ObservableField<String> mSn;

  /**
   * The subclass passes 1 for _localFieldCount, the single observable slot it uses.
   */
  protected AddDeviceForSnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adddeviceLayoutAddSure,
      TextView adddeviceLayoutNoProductKeyFound,
      EditText adddeviceLayoutProductKey,
      TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adddeviceLayoutAddSure = adddeviceLayoutAddSure;
    this.adddeviceLayoutNoProductKeyFound = adddeviceLayoutNoProductKeyFound;
    this.adddeviceLayoutProductKey = adddeviceLayoutProductKey;
    this.title = title;
  }

  public abstract void setSn(@Nullable ObservableField<String> sn);

  @Nullable
  public ObservableField<String> getSn() {
    return mSn;
  }

  /**
   * With attachToRoot false the returned root has no parent yet and root only lends its layout
   * parameters.
   */
  @NonNull
  public static AddDeviceForSnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForSnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddDeviceForSnLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_sn_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceForSnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForSnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddDeviceForSnLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_sn_layout, null, false, component);
  }

  /**
   * Only valid for a view inflated from this layout; the binding found for it is cast to this
   * type.
   */
  public static AddDeviceForSnLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceForSnLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddDeviceForSnLayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_for_sn_layout);
  }
}
