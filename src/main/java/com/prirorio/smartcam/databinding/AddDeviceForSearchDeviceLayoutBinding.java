/*
 * Declares the search-and-add screen's views and three observable inputs, and builds the binding
 * from add_device_for_search_device_layout. Callers pass in ObservableField objects through the
 * setters, and the subclass registers each one. After that, a set call on the field itself
 * refreshes the views without calling the setter again. The getters return the field last given,
 * or null before any setter call. Inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and defer to the deprecated ones, which use this layout id.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.RadarView;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Automatic search-and-add screen: the progress bar follows schedule, the status text follows
 * status and the retry button follows sureshow.
 */
public abstract class AddDeviceForSearchDeviceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RadarView ratingBar;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TitleViewForStandard title;

  @Bindable
  protected ObservableField<Integer> mSchedule;

  @Bindable
  protected ObservableField<Boolean> mSureshow;

  @Bindable
  protected ObservableField<String> mStatus;

  /**
   * The subclass passes 3 as _localFieldCount, one slot for each of the three observables it
   * registers.
   */
  protected AddDeviceForSearchDeviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl,
      RadarView ratingBar,
      TextView sure,
      TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.ratingBar = ratingBar;
    this.sure = sure;
    this.title = title;
  }

  /**
   * Abstract so the subclass can register the observable and mark its dirty bit; a null field, or
   * a null value inside one, drives the progress bar to 0.
   */
  public abstract void setSchedule(@Nullable ObservableField<Integer> schedule);

  @Nullable
  public ObservableField<Integer> getSchedule() {
    return mSchedule;
  }

  /**
   * A null field or null value hides the sure view with GONE.
   */
  public abstract void setSureshow(@Nullable ObservableField<Boolean> sureshow);

  @Nullable
  public ObservableField<Boolean> getSureshow() {
    return mSureshow;
  }

  /**
   * A null field or null value clears the status text.
   */
  public abstract void setStatus(@Nullable ObservableField<String> status);

  @Nullable
  public ObservableField<String> getStatus() {
    return mStatus;
  }

  @NonNull
  public static AddDeviceForSearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForSearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the caller attaches the
    // returned root.
    return ViewDataBinding.<AddDeviceForSearchDeviceLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_search_device_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceForSearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForSearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied to the root.
    return ViewDataBinding.<AddDeviceForSearchDeviceLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_search_device_layout, null, false, component);
  }

  public static AddDeviceForSearchDeviceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceForSearchDeviceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated add_device_for_search_device_layout; the result is
    // cast to this class.
    return (AddDeviceForSearchDeviceLayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_for_search_device_layout);
  }
}
