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
 * Binding for multimedia_file_details_all_layout. No code reads its views or sets a variable on it, so it holds
 * nothing beyond the root.
 */
public abstract class MultimediaFileDetailsAllLayoutBinding extends ViewDataBinding {
  protected MultimediaFileDetailsAllLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MultimediaFileDetailsAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultimediaFileDetailsAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultimediaFileDetailsAllLayoutBinding>inflateInternal(inflater, R.layout.multimedia_file_details_all_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MultimediaFileDetailsAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultimediaFileDetailsAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MultimediaFileDetailsAllLayoutBinding>inflateInternal(inflater, R.layout.multimedia_file_details_all_layout, null, false, component);
  }

  /**
   * view must be the root of multimedia_file_details_all_layout.
   */
  public static MultimediaFileDetailsAllLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultimediaFileDetailsAllLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MultimediaFileDetailsAllLayoutBinding)ViewDataBinding.bind(component, view, R.layout.multimedia_file_details_all_layout);
  }
}
