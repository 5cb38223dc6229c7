/*
 * Typed handle for wifi_device_video_manage_layout that exposes seven views and one bean variable,
 * dto. The concrete binding implements setDto: it stores the bean, watches it as an observable and
 * schedules a rebind that fills the texts. getDto returns the last bean set, or null before any.
 * The static inflate and bind overloads resolve this layout id through inflateInternal or
 * ViewDataBinding.bind, and the short forms pass DataBindingUtil's default component.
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
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.VideoManageBean;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Binding for wifi_device_video_manage_layout: SD card state, record mode and record schedule of
 * a device, all read from dto.
 */
public abstract class WifiDeviceVideoManageLayoutBinding extends ViewDataBinding {
  /**
   * fl and im1 are exposed for callers only; the binding writes no value into them.
   */
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView im1;

  /**
   * A project view class, looked up by id and handed in from slot 8.
   */
  @NonNull
  public final TitleViewForStandard title;

  /**
   * The two time texts and videoModel are filled from dto; videoManageSdFormat is looked up by id
   * and never written by the binding.
   */
  @NonNull
  public final TextView videoManageEtime;

  @NonNull
  public final TextView videoManageSdFormat;

  @NonNull
  public final TextView videoManageStime;

  @NonNull
  public final TextView videoModel;

  /**
   * Observed, so a record mode changed on the bean shows without setting it again.
   */
  @Bindable
  protected VideoManageBean.DataDTO mDto;

  /**
   * The subclass hands in the views from its bindings array in this parameter order; they are then
   * fixed for the binding's life.
   */
  protected WifiDeviceVideoManageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fl, ImageView im1, TitleViewForStandard title,
      TextView videoManageEtime, TextView videoManageSdFormat, TextView videoManageStime,
      TextView videoModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.im1 = im1;
    this.title = title;
    this.videoManageEtime = videoManageEtime;
    this.videoManageSdFormat = videoManageSdFormat;
    this.videoManageStime = videoManageStime;
    this.videoModel = videoModel;
  }

  /**
   * Accepts null: the rebind still runs, clearing the size and mode texts and passing null to the
   * other formatters.
   */
  public abstract void setDto(@Nullable VideoManageBean.DataDTO dto);

  @Nullable
  public VideoManageBean.DataDTO getDto() {
    return mDto;
  }

  @NonNull
  public static WifiDeviceVideoManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WifiDeviceVideoManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WifiDeviceVideoManageLayoutBinding>inflateInternal(inflater, R.layout.wifi_device_video_manage_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WifiDeviceVideoManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WifiDeviceVideoManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WifiDeviceVideoManageLayoutBinding>inflateInternal(inflater, R.layout.wifi_device_video_manage_layout, null, false, component);
  }

  /**
   * view must be the root of wifi_device_video_manage_layout.
   */
  public static WifiDeviceVideoManageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WifiDeviceVideoManageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (WifiDeviceVideoManageLayoutBinding)ViewDataBinding.bind(component, view, R.layout.wifi_device_video_manage_layout);
  }
}
