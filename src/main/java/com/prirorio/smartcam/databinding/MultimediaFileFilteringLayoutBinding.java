/*
 * Abstract binding that exposes the ListView of its layout and no bindable variables, so filling
 * and handling the list is left to callers. Every inflate overload and bind target the same layout
 * resource. The generated Impl subclass supplies listView from slot 1 of its mapped views.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Filter of the local media lists: the list of names to pick from.
 */
public abstract class MultimediaFileFilteringLayoutBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; it is the only view this class exposes.
   */
  @NonNull
  public final ListView listView;

  /**
   * The Impl passes 0 for _localFieldCount because it registers no observable.
   */
  protected MultimediaFileFilteringLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static MultimediaFileFilteringLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultimediaFileFilteringLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultimediaFileFilteringLayoutBinding>inflateInternal(inflater, R.layout.multimedia_file_filtering_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root comes back unattached.
   */
  @NonNull
  public static MultimediaFileFilteringLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultimediaFileFilteringLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MultimediaFileFilteringLayoutBinding>inflateInternal(inflater, R.layout.multimedia_file_filtering_layout, null, false, component);
  }

  /**
   * view must be the root of multimedia_file_filtering_layout; the base result is cast to this
   * type.
   */
  public static MultimediaFileFilteringLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultimediaFileFilteringLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MultimediaFileFilteringLayoutBinding)ViewDataBinding.bind(component, view, R.layout.multimedia_file_filtering_layout);
  }
}
