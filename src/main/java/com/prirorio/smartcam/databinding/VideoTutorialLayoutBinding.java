/*
 * Gives typed entry points for inflating video_tutorial_layout or wrapping a root already built
 * from it. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated forms. Those forms call inflateInternal or ViewDataBinding.bind with this
 * layout id.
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
 * Binding for video_tutorial_layout. No caller reads a view or sets a variable, so it only
 * holds the root.
 */
public abstract class VideoTutorialLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its observer slots from
   * it.
   */
  protected VideoTutorialLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VideoTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only provides layout params unless attachToRoot is true, in which case the inflated
    // view is added to it.
    return ViewDataBinding.<VideoTutorialLayoutBinding>inflateInternal(inflater, R.layout.video_tutorial_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VideoTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<VideoTutorialLayoutBinding>inflateInternal(inflater, R.layout.video_tutorial_layout, null, false, component);
  }

  /**
   * view must be the root of video_tutorial_layout.
   */
  public static VideoTutorialLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoTutorialLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding over a view that is already inflated, then casts it to this type;
    // nothing is inflated.
    return (VideoTutorialLayoutBinding)ViewDataBinding.bind(component, view, R.layout.video_tutorial_layout);
  }
}
