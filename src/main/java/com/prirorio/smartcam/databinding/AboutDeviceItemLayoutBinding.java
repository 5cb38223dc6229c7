/*
 * Declares the view holder for one about-device row: two ImageView references, im and sw, and the
 * AboutDeviceItemBean the row shows. The static inflate and bind methods tie it to the
 * about_device_item_layout resource and pass the work to ViewDataBinding, which builds the
 * concrete subclass. That subclass stores the bean through setInfo and turns it into view state.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AboutDeviceItemBean;

/**
 * Row of the about-device list. The adapter sets info and listens for clicks on im, sw and
 * the root.
 */
public abstract class AboutDeviceItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView sw;

  /**
   * Set by the subclass's setInfo and read back by getInfo; it is null until a bean is given.
   */
  @Bindable
  protected AboutDeviceItemBean mInfo;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the row's subclass
   * passes 1, for the bean.
   */
  protected AboutDeviceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView im,
      ImageView sw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.im = im;
    this.sw = sw;
  }

  public abstract void setInfo(@Nullable AboutDeviceItemBean info);

  @Nullable
  public AboutDeviceItemBean getInfo() {
    return mInfo;
  }

  @NonNull
  public static AboutDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row gets layout params from root but is not added to it, so the
    // caller attaches it later.
    return ViewDataBinding.<AboutDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.about_device_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AboutDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view's layout attributes that need a parent are not applied.
    return ViewDataBinding.<AboutDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.about_device_item_layout, null, false, component);
  }

  public static AboutDeviceItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutDeviceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from about_device_item_layout for the cast to this type to
    // hold.
    return (AboutDeviceItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.about_device_item_layout);
  }
}
