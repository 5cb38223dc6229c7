/*
 * Declares the views of the large device list item layout as final fields, filled once through the
 * protected constructor, plus an I8HDeviceInfo variable that a subclass supplies through setInfo.
 * The static inflate overloads build the binding from the layout resource, and bind attaches it to
 * a view already inflated from that layout. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.prirorio.smartcam.R;

public abstract class I8hDeviceListItemBigLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView deivceNickName;

  @NonNull
  public final AppCompatImageView deviceType;

  @NonNull
  public final AppCompatImageView offlineBg;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView play2;

  @NonNull
  public final ConstraintLayout set;

  @NonNull
  public final AppCompatTextView set1;

  @NonNull
  public final AppCompatTextView tvReAdd;

  @NonNull
  public final AppCompatTextView viewHelp;

  /**
   * Returned unchanged by getInfo. Only a subclass assigns it, and it stays null until then.
   */
  @Bindable
  protected I8HDeviceInfo mInfo;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The view arguments are stored by
   * position, so the caller must pass them in this order.
   */
  protected I8hDeviceListItemBigLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView deivceNickName, AppCompatImageView deviceType,
      AppCompatImageView offlineBg, AppCompatImageView play, AppCompatImageView play2,
      ConstraintLayout set, AppCompatTextView set1, AppCompatTextView tvReAdd,
      AppCompatTextView viewHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deivceNickName = deivceNickName;
    this.deviceType = deviceType;
    this.offlineBg = offlineBg;
    this.play = play;
    this.play2 = play2;
    this.set = set;
    this.set1 = set1;
    this.tvReAdd = tvReAdd;
    this.viewHelp = viewHelp;
  }

  /**
   * Abstract, so the concrete binding decides how a new info value, or null, reaches the views.
   */
  public abstract void setInfo(@Nullable I8HDeviceInfo info);

  @Nullable
  public I8HDeviceInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static I8hDeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated view is added to root,
    // following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hDeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<I8hDeviceListItemBigLayoutBinding>inflateInternal(inflater, R.layout.i8h_device_list_item_big_layout, root, attachToRoot, component);
  }

  @NonNull
  public static I8hDeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hDeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<I8hDeviceListItemBigLayoutBinding>inflateInternal(inflater, R.layout.i8h_device_list_item_big_layout, null, false, component);
  }

  public static I8hDeviceListItemBigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hDeviceListItemBigLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from i8h_device_list_item_big_layout.
    return (I8hDeviceListItemBigLayoutBinding)bind(component, view, R.layout.i8h_device_list_item_big_layout);
  }
}
