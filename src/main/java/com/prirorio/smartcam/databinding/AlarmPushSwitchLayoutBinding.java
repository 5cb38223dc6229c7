/*
 * Abstract binding for alarm_push_switch_layout that exposes the sound_alarm_cl container and the
 * title view, and holds one bindable variable, the ObservableField<Integer> bean. The subclass
 * implements setBean, while getBean returns whatever was last set, possibly null. Factories
 * inflate the layout or wrap an existing view. Each reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.alarm_push_switch_layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Alarm push on/off screen. bean holds 1 for on and 0 for off.
 */
public abstract class AlarmPushSwitchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout soundAlarmCl;

  @NonNull
  public final TitleViewForStandard title;

  @Bindable
  protected ObservableField<Integer> mBean;

  /**
   * soundAlarmCl comes before title; subclasses must pass the views in this order.
   */
  protected AlarmPushSwitchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout soundAlarmCl,
      TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.soundAlarmCl = soundAlarmCl;
    this.title = title;
  }

  /**
   * An implementation must start observing the field so that later set calls on it refresh the
   * views.
   */
  public abstract void setBean(@Nullable ObservableField<Integer> bean);

  @Nullable
  public ObservableField<Integer> getBean() {
    // Null until setBean is called.
    return mBean;
  }

  @NonNull
  public static AlarmPushSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmPushSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<AlarmPushSwitchLayoutBinding>inflateInternal(inflater, R.layout.alarm_push_switch_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AlarmPushSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmPushSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent.
    return ViewDataBinding.<AlarmPushSwitchLayoutBinding>inflateInternal(inflater, R.layout.alarm_push_switch_layout, null, false, component);
  }

  public static AlarmPushSwitchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmPushSwitchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated alarm_push_switch_layout for the cast to hold.
    return (AlarmPushSwitchLayoutBinding)ViewDataBinding.bind(component, view, R.layout.alarm_push_switch_layout);
  }
}
