/*
 * Holds the device-type picker's six ConstraintLayout cards, six text views and title view as
 * final fields, and builds the binding from add_device_for_select_device_type_layout. There are no
 * bindable variables, so callers attach listeners to the cards and write the text views directly.
 * Inflate and bind overloads without a component fetch DataBindingUtil's default component. They
 * pass it to the deprecated overloads, which call inflateInternal or ViewDataBinding.bind with the
 * layout id.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Device type picker: six clickable cards, each with the label the fragment sets.
 */
public abstract class AddDeviceForSelectDeviceTypeLayoutBinding extends ViewDataBinding {
  /**
   * Cards are numbered from 1 while the text views start at tv, so in the layout's id order card1
   * is followed by tv and card6 by tv5.
   */
  @NonNull
  public final ConstraintLayout card1;

  @NonNull
  public final ConstraintLayout card2;

  @NonNull
  public final ConstraintLayout card3;

  @NonNull
  public final ConstraintLayout card4;

  @NonNull
  public final ConstraintLayout card5;

  @NonNull
  public final ConstraintLayout card6;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  /**
   * The subclass passes all six cards, then title, then the six texts; this parameter order, not
   * the slot order, decides which view lands in which field.
   */
  protected AddDeviceForSelectDeviceTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout card1,
      ConstraintLayout card2,
      ConstraintLayout card3,
      ConstraintLayout card4,
      ConstraintLayout card5,
      ConstraintLayout card6,
      TitleViewForStandard title,
      TextView tv,
      TextView tv1,
      TextView tv2,
      TextView tv3,
      TextView tv4,
      TextView tv5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.card6 = card6;
    this.title = title;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @NonNull
  public static AddDeviceForSelectDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means root only supplies layout parameters, and the caller must attach
    // the returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForSelectDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddDeviceForSelectDeviceTypeLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_select_device_type_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceForSelectDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForSelectDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are produced for the root.
    return ViewDataBinding.<AddDeviceForSelectDeviceTypeLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_select_device_type_layout, null, false, component);
  }

  public static AddDeviceForSelectDeviceTypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceForSelectDeviceTypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated picker layout; the result of ViewDataBinding.bind is
    // cast to this class.
    return (AddDeviceForSelectDeviceTypeLayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_for_select_device_type_layout);
  }
}
