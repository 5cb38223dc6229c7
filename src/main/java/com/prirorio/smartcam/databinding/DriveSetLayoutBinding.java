/*
 * Holds the typed views of drive_set_layout: four ConstraintLayouts, a SeekBar and a title view.
 * It also holds a bindable DriveSetBean whose setter is left abstract for the concrete binding.
 * The constructor stores the views in the order given, and the concrete class decides which mapped
 * slot fills each field. Static inflate and bind helpers route to ViewDataBinding with
 * R.layout.drive_set_layout. The plain helpers pass DataBindingUtil.getDefaultComponent().
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DriveSetBean;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Base binding for drive_set_layout. It exposes the rows the drive-away settings page clicks and
 * the duration seek bar, plus the DriveSetBean whose switches and duration the Impl shows.
 */
public abstract class DriveSetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout alarmTimeCl;

  @NonNull
  public final ConstraintLayout lightAlarmCl;

  /**
   * The layout root; the page sets its own click listener on it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SeekBar seekbarMic;

  @NonNull
  public final ConstraintLayout soundAlarmCl;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * getBean returns this reference as it is; the subclass's setBean assigns it.
   */
  @Bindable
  protected DriveSetBean bean;

  /**
   * The field root and the _root passed to the super constructor are separate parameters, and
   * nothing here requires them to be the same view.
   */
  protected DriveSetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout alarmTimeCl, ConstraintLayout lightAlarmCl, ConstraintLayout root,
      SeekBar seekbarMic, ConstraintLayout soundAlarmCl, TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmTimeCl = alarmTimeCl;
    this.lightAlarmCl = lightAlarmCl;
    this.root = root;
    this.seekbarMic = seekbarMic;
    this.soundAlarmCl = soundAlarmCl;
    this.title = title;
  }

  public abstract void setBean(@Nullable DriveSetBean bean);

  @Nullable
  public DriveSetBean getBean() {
    return bean;
  }

  /**
   * Here root is the ViewGroup parameter, the would-be parent, not the view field named root.
   */
  @NonNull
  public static DriveSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DriveSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DriveSetLayoutBinding>inflateInternal(inflater, R.layout.drive_set_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DriveSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DriveSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the root.
    return ViewDataBinding.<DriveSetLayoutBinding>inflateInternal(inflater, R.layout.drive_set_layout, null, false, component);
  }

  /**
   * view must be the root of drive_set_layout.
   */
  public static DriveSetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DriveSetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DriveSetLayoutBinding)ViewDataBinding.bind(component, view, R.layout.drive_set_layout);
  }
}
