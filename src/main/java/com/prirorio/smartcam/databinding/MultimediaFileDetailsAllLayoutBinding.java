/*
 * Abstract binding that exposes two views of its layout, a TextView named back and a ListView, and
 * declares no bindable variables, so callers wire these views themselves. Instances come from the
 * inflate overloads or from bind on a view already inflated from the same layout resource. The
 * generated Impl subclass supplies both fields from its mapped views.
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
 * All local media files of one type: a back row and the list of file names.
 */
public abstract class MultimediaFileDetailsAllLayoutBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so handlers are attached to this instance without a
   * view lookup.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final ListView listView;

  /**
   * The Impl passes 0 for _localFieldCount because it registers no observable.
   */
  protected MultimediaFileDetailsAllLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.listView = listView;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static MultimediaFileDetailsAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultimediaFileDetailsAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultimediaFileDetailsAllLayoutBinding>inflateInternal(inflater, R.layout.multimedia_file_details_all_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root is returned unattached.
   */
  @NonNull
  public static MultimediaFileDetailsAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultimediaFileDetailsAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MultimediaFileDetailsAllLayoutBinding>inflateInternal(inflater, R.layout.multimedia_file_details_all_layout, null, false, component);
  }

  /**
   * Casts the result of the base bind to this type; view must come from the same layout.
   */
  public static MultimediaFileDetailsAllLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultimediaFileDetailsAllLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MultimediaFileDetailsAllLayoutBinding)ViewDataBinding.bind(component, view, R.layout.multimedia_file_details_all_layout);
  }
}
