/*
 * Gives typed access to the single TextView of the firmware upgrade item layout and the static
 * ways to get a binding for it. inflate creates a fresh view tree and bind wraps one already
 * inflated. Every path goes through ViewDataBinding with
 * R.layout.firmware_upgrade_info_item_layout, and the overloads without a component pass
 * DataBindingUtil's default one on. There are no observable variables or setters, so nothing here
 * schedules a rebind.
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

/**
 * Typed holder for R.layout.firmware_upgrade_info_item_layout, one log line of the firmware
 * upgrade list. It has no bound variables, so the adapter fills tv itself.
 */
public abstract class FirmwareUpgradeInfoItemLayoutBinding extends ViewDataBinding {
  /**
   * The single view held. It is final and set by the constructor, so it stays the same for the
   * binding's lifetime.
   */
  @NonNull
  public final TextView tv;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observed slots.
   */
  protected FirmwareUpgradeInfoItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static FirmwareUpgradeInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FirmwareUpgradeInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FirmwareUpgradeInfoItemLayoutBinding>inflateInternal(inflater, R.layout.firmware_upgrade_info_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FirmwareUpgradeInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FirmwareUpgradeInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters.
    return ViewDataBinding.<FirmwareUpgradeInfoItemLayoutBinding>inflateInternal(inflater, R.layout.firmware_upgrade_info_item_layout, null, false, component);
  }

  /**
   * view must be the root of firmware_upgrade_info_item_layout.
   */
  public static FirmwareUpgradeInfoItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FirmwareUpgradeInfoItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id and casts it to this type.
    return (FirmwareUpgradeInfoItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.firmware_upgrade_info_item_layout);
  }
}
