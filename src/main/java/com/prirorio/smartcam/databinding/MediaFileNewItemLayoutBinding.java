/*
 * Declares the abstract binding for media_file_new_item_layout, whose only members are the
 * constructor and the inflate and bind factories. The short inflate and bind overloads pass
 * DataBindingUtil's default component to their deprecated overloads. Those call into
 * ViewDataBinding with R.layout.media_file_new_item_layout, which creates the concrete class.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Binding for media_file_new_item_layout. No code reads its views or sets a variable on it, so it holds
 * nothing beyond the root.
 */
public abstract class MediaFileNewItemLayoutBinding extends ViewDataBinding {
  /**
   * The local field count passes straight to ViewDataBinding; the concrete binding passes 0.
   */
  protected MediaFileNewItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MediaFileNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaFileNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has its LayoutInflater meaning: true adds the new tree to root, false only
    // borrows root's layout params.
    return ViewDataBinding.<MediaFileNewItemLayoutBinding>inflateInternal(inflater, R.layout.media_file_new_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MediaFileNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaFileNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false returns a detached tree for the caller to add wherever needed.
    return ViewDataBinding.<MediaFileNewItemLayoutBinding>inflateInternal(inflater, R.layout.media_file_new_item_layout, null, false, component);
  }

  /**
   * view must be the root of media_file_new_item_layout.
   */
  public static MediaFileNewItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaFileNewItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MediaFileNewItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.media_file_new_item_layout);
  }
}
