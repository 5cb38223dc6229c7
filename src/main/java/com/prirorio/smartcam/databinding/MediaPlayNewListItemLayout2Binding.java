/*
 * Declares the binding for the media_play_new_list_item_layout2 layout: two views, im and t2, and
 * three bindable variables (a channel-name field, a show flag and a DeviceInfoBean). A subclass
 * implements the setters. Static inflate and bind methods create an instance from the layout
 * resource, using the default binding component when none is given.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;

public abstract class MediaPlayNewListItemLayout2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView im;

  @NonNull
  public final AppCompatTextView t2;

  /**
   * The bindable variables are null until a subclass setter stores them; the getters return
   * whatever is stored.
   */
  @Bindable
  protected ObservableField<String> channelName;

  @Bindable
  protected ObservableField<Boolean> show;

  @Bindable
  protected DeviceInfoBean bean;

  /**
   * _localFieldCount is the number of observed-variable slots the subclass uses; im and t2 come
   * from the mapped layout.
   */
  protected MediaPlayNewListItemLayout2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView im, AppCompatTextView t2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.im = im;
    this.t2 = t2;
  }

  public abstract void setChannelName(@Nullable ObservableField<String> channelName);

  @Nullable
  public ObservableField<String> getChannelName() {
    return channelName;
  }

  @Nullable
  public ObservableField<Boolean> getShow() {
    return show;
  }

  public abstract void setShow(@Nullable ObservableField<Boolean> show);

  @Nullable
  public DeviceInfoBean getBean() {
    return bean;
  }

  public abstract void setBean(@Nullable DeviceInfoBean bean);

  /**
   * Inflates with a null root and attachToRoot false, so the new views get no parent.
   */
  @NonNull
  public static MediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding as this type.
    return ViewDataBinding.<MediaPlayNewListItemLayout2Binding>inflateInternal(inflater, R.layout.media_play_new_list_item_layout2, null, false, component);
  }

  @NonNull
  public static MediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaPlayNewListItemLayout2Binding>inflateInternal(inflater, R.layout.media_play_new_list_item_layout2, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from media_play_new_list_item_layout2; uses the default component.
   */
  public static MediaPlayNewListItemLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaPlayNewListItemLayout2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this type.
    return (MediaPlayNewListItemLayout2Binding)bind(component, view, R.layout.media_play_new_list_item_layout2);
  }
}
