/*
 * Abstract binding for receive_alarm_switch_layout that holds three final view fields: back,
 * switchRow and switchView. The protected constructor takes them in that order from the subclass.
 * The inflate overloads call ViewDataBinding.inflateInternal and the bind overloads call
 * ViewDataBinding.bind, both with the layout id, and both use DataBindingUtil's default component
 * when the caller gives none. No variables are declared, so callers work with the views directly.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Alarm notification switch: back button, the switch row and its switch image.
 */
public abstract class ReceiveAlarmSwitchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final LinearLayout switchRow;

  @NonNull
  public final ImageView switchView;

  /**
   * ReceiveAlarmSwitchLayoutBindingImpl passes 0 for _localFieldCount because it observes nothing.
   * The views come in the order back, switchRow, switchView.
   */
  protected ReceiveAlarmSwitchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      LinearLayout switchRow,
      ImageView switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.switchRow = switchRow;
    this.switchView = switchView;
  }

  @NonNull
  public static ReceiveAlarmSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceiveAlarmSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the view gets root's layout parameters but is
    // not added to it.
    return ViewDataBinding.<ReceiveAlarmSwitchLayoutBinding>inflateInternal(inflater, R.layout.receive_alarm_switch_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiveAlarmSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceiveAlarmSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ReceiveAlarmSwitchLayoutBinding>inflateInternal(inflater, R.layout.receive_alarm_switch_layout, null, false, component);
  }

  public static ReceiveAlarmSwitchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiveAlarmSwitchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of receive_alarm_switch_layout. The layout id decides which binding
    // the runtime builds, and the result is cast to this type.
    return (ReceiveAlarmSwitchLayoutBinding)ViewDataBinding.bind(component, view, R.layout.receive_alarm_switch_layout);
  }
}
