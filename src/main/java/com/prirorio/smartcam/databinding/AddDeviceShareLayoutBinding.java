/*
 * Gives typed access to the clean, title and tv views of the add_device_share_layout layout and
 * holds one ObservableField<String> variable, mContext. A caller creates the binding through
 * inflate or bind and passes the observable with setContext, which a concrete subclass implements;
 * getContext just returns what was stored. Overloads without a component forward to deprecated
 * ones with DataBindingUtil's default component, ending in inflateInternal or ViewDataBinding.bind
 * with this layout id.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Add-shared-device screen. context is two-way bound to the share link field.
 */
public abstract class AddDeviceShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clean;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv;

  /**
   * Nothing in this class assigns it, so getContext returns null until a subclass stores a value.
   */
  @Bindable
  protected ObservableField<String> mContext;

  /**
   * Each view is assigned once here from what the subclass looked up; _localFieldCount goes to the
   * base class as the number of observable slots.
   */
  protected AddDeviceShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clean,
      TitleViewForStandard title,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clean = clean;
    this.title = title;
    this.tv = tv;
  }

  public abstract void setContext(@Nullable ObservableField<String> context);

  @Nullable
  public ObservableField<String> getContext() {
    return mContext;
  }

  /**
   * With attachToRoot true the new view is added to root; otherwise root only lends layout
   * parameters.
   */
  @NonNull
  public static AddDeviceShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddDeviceShareLayoutBinding>inflateInternal(inflater, R.layout.add_device_share_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddDeviceShareLayoutBinding>inflateInternal(inflater, R.layout.add_device_share_layout, null, false, component);
  }

  public static AddDeviceShareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceShareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddDeviceShareLayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_share_layout);
  }
}
