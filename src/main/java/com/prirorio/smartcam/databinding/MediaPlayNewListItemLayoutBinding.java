/*
 * Abstract binding for one row of a device list: it holds the status image view im and two
 * bindable variables, a DeviceInfoBean and an ObservableField<Boolean>, and leaves their setters
 * to the generated Impl subclass, which turns them into view updates. Callers get an instance from
 * an inflate overload or from bind on a row already inflated from the same layout resource, and
 * then set the variables. The getters return whatever was last set, or null before that.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;

/**
 * Row of the preview device list. bean gives the device name, show marks the device that is
 * already open; PreviewChannelListAdapter sets the status icon on im itself.
 */
public abstract class MediaPlayNewListItemLayoutBinding extends ViewDataBinding {
  /**
   * The one view this class exposes; it is set once in the constructor from the mapped views.
   */
  @NonNull
  public final AppCompatImageView im;

  /**
   * Filled by the subclass's setBean; getBean returns null until then.
   */
  @Bindable
  protected DeviceInfoBean mBean;

  @Bindable
  protected ObservableField<Boolean> mShow;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, 2 here for bean and
   * show.
   */
  protected MediaPlayNewListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView im) {
    super(_bindingComponent, _root, _localFieldCount);
    this.im = im;
  }

  public abstract void setBean(@Nullable DeviceInfoBean bean);

  @Nullable
  public DeviceInfoBean getBean() {
    return mBean;
  }

  public abstract void setShow(@Nullable ObservableField<Boolean> show);

  @Nullable
  public ObservableField<Boolean> getShow() {
    return mShow;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the row is not added to it.
   */
  @NonNull
  public static MediaPlayNewListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaPlayNewListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaPlayNewListItemLayoutBinding>inflateInternal(inflater, R.layout.media_play_new_list_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent to apply to.
   */
  @NonNull
  public static MediaPlayNewListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaPlayNewListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MediaPlayNewListItemLayoutBinding>inflateInternal(inflater, R.layout.media_play_new_list_item_layout, null, false, component);
  }

  /**
   * view must be the root of media_play_new_list_item_layout.
   */
  public static MediaPlayNewListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaPlayNewListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MediaPlayNewListItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.media_play_new_list_item_layout);
  }
}
