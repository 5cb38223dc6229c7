/*
 * Declares the typed binding for the share_time_context_channel_item_layout row. It exposes the
 * row's root ConstraintLayout, holds the ShareAdapterItemBean the row shows, and offers static
 * factories that either inflate the layout or attach to a view that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one layout id.
 * A subclass supplies setBean, which stores the bean in mBean so that getBean can return it.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.ShareAdapterItemBean;

public abstract class ShareTimeContextChannelItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Only setBean in a subclass sets this, so getBean returns null until a bean is given.
   */
  @Bindable
  protected ShareAdapterItemBean mBean;

  protected ShareTimeContextChannelItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setBean(@Nullable ShareAdapterItemBean bean);

  @Nullable
  public ShareAdapterItemBean getBean() {
    return mBean;
  }

  @NonNull
  public static ShareTimeContextChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default binding component so callers need not supply one. With
    // attachToRoot true, the inflated row is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareTimeContextChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareTimeContextChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.share_time_context_channel_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShareTimeContextChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.share_time_context_channel_item_layout, null, false, component);
  }

  /**
   * The view should be the root of an inflated share_time_context_channel_item_layout so the
   * library can map its views into this binding.
   */
  public static ShareTimeContextChannelItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareTimeContextChannelItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ShareTimeContextChannelItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.share_time_context_channel_item_layout);
  }
}
