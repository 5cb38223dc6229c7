/*
 * Exposes three views of diffuser_channel_list_layout as public final fields: two text views and a
 * ListView. It also offers static helpers to inflate the layout or bind an existing root. No
 * variables are declared, so callers fill the list and attach listeners through the fields
 * directly. Every non-deprecated helper forwards to the matching deprecated one with
 * DataBindingUtil.getDefaultComponent().
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Broadcast channel choice: the list of channels and the cancel and OK buttons.
 */
public abstract class DiffuserChannelListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancle;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView sure;

  /**
   * The order of views here is cancle, listView, sure, and the Impl passes slots 2, 1 and 3 to
   * match. Reordering either side must keep the two aligned.
   */
  protected DiffuserChannelListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancle,
      ListView listView,
      TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.listView = listView;
    this.sure = sure;
  }

  @NonNull
  public static DiffuserChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiffuserChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiffuserChannelListLayoutBinding>inflateInternal(inflater, R.layout.diffuser_channel_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DiffuserChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiffuserChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is not attached anywhere.
    return ViewDataBinding.<DiffuserChannelListLayoutBinding>inflateInternal(inflater, R.layout.diffuser_channel_list_layout, null, false, component);
  }

  /**
   * view has to be the root of diffuser_channel_list_layout, and the returned binding is cast to
   * this class.
   */
  public static DiffuserChannelListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiffuserChannelListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiffuserChannelListLayoutBinding)ViewDataBinding.bind(component, view, R.layout.diffuser_channel_list_layout);
  }
}
