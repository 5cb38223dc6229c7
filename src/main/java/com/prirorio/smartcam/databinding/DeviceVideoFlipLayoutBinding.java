/*
 * Declares the typed view fields and the two observable integer holders of
 * device_video_flip_layout. setModel and setSpeed are left abstract, so the concrete binding can
 * register observers and mark dirty bits. The constructor only stores the views it receives;
 * DeviceVideoFlipLayoutBindingImpl chooses which mapped slot becomes which field. The static
 * inflate and bind overloads funnel into ViewDataBinding with R.layout.device_video_flip_layout.
 * The plain overloads supply DataBindingUtil.getDefaultComponent() as the component.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.NewMediaPlayLayout;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Base binding for device_video_flip_layout: a live preview, the mirror mode row and a container
 * for the mode picker. model is the device flip mode and speed the preview traffic.
 */
public abstract class DeviceVideoFlipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView lightOpenIm;

  /**
   * Receives the text the Impl derives from model. Any text set here directly is replaced on the
   * next rebind that touches model.
   */
  @NonNull
  public final TextView lightOpenTv;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final NewMediaPlayLayout video;

  /**
   * getModel returns this reference as it is. setModel in the Impl both stores it and starts
   * observing it.
   */
  @Bindable
  protected ObservableField<Integer> model;

  /**
   * The Impl passes on the holder's current Integer, not the holder, for formatting. A null holder
   * is passed on as a null value.
   */
  @Bindable
  protected ObservableField<Integer> speed;

  /**
   * _localFieldCount must cover both observable holders; the Impl passes 2.
   */
  protected DeviceVideoFlipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl, ImageView lightOpenIm, TextView lightOpenTv, TitleViewForStandard title,
      NewMediaPlayLayout video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.lightOpenIm = lightOpenIm;
    this.lightOpenTv = lightOpenTv;
    this.title = title;
    this.video = video;
  }

  /**
   * Setting a new holder moves the observer off the previous one. Passing null stops observation
   * but still schedules a rebind.
   */
  public abstract void setModel(@Nullable ObservableField<Integer> model);

  @Nullable
  public ObservableField<Integer> getModel() {
    return model;
  }

  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

  @Nullable
  public ObservableField<Integer> getSpeed() {
    return speed;
  }

  @NonNull
  public static DeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceVideoFlipLayoutBinding>inflateInternal(inflater, R.layout.device_video_flip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back without a parent, and the caller decides where to add it.
    return ViewDataBinding.<DeviceVideoFlipLayoutBinding>inflateInternal(inflater, R.layout.device_video_flip_layout, null, false, component);
  }

  /**
   * view must be the root of device_video_flip_layout.
   */
  public static DeviceVideoFlipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceVideoFlipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceVideoFlipLayoutBinding)ViewDataBinding.bind(component, view, R.layout.device_video_flip_layout);
  }
}
