/*
 * Holds the three views of one aliyun_search_device_item row: the title and context text views and
 * the select image, each final and filled once by the constructor. inflate creates a row from
 * R.layout.aliyun_search_device_item and bind wraps one that already exists. All overloads end in
 * ViewDataBinding with that layout id, and the shorter ones fill in DataBindingUtil's default
 * component.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Binding for aliyun_search_device_item: the select mark, name and add state of one found device.
 * It has no variables; the adapter fills the views itself.
 */
public abstract class AliyunSearchDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView context;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView title;

  /**
   * Views arrive in field order; AliyunSearchDeviceItemBindingImpl passes slots 3, 1 and 2 to
   * match.
   */
  protected AliyunSearchDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView context, ImageView select, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.context = context;
    this.select = select;
    this.title = title;
  }

  @NonNull
  public static AliyunSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AliyunSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // From a RecyclerView adapter attachToRoot must be false, because the list adds the row to
    // itself later.
    return ViewDataBinding.<AliyunSearchDeviceItemBinding>inflateInternal(inflater, R.layout.aliyun_search_device_item, root, attachToRoot, component);
  }

  @NonNull
  public static AliyunSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AliyunSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the row is built detached, so its root's layout_ attributes
    // wait for a parent.
    return ViewDataBinding.<AliyunSearchDeviceItemBinding>inflateInternal(inflater, R.layout.aliyun_search_device_item, null, false, component);
  }

  public static AliyunSearchDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AliyunSearchDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AliyunSearchDeviceItemBinding)ViewDataBinding.bind(component, view, R.layout.aliyun_search_device_item);
  }
}
