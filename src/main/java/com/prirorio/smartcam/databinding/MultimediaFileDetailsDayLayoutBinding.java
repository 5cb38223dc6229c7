/*
 * Abstract binding that exposes one view of its layout, the TextView back, and no bindable
 * variables, so callers attach its behaviour themselves. The inflate overloads and bind all target
 * the same layout resource. The generated Impl subclass supplies back from slot 1 of its mapped
 * views.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Local media files of one day: the back row.
 */
public abstract class MultimediaFileDetailsDayLayoutBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; it is the only view this class exposes.
   */
  @NonNull
  public final TextView back;

  /**
   * The Impl passes 0 for _localFieldCount because it registers no observable.
   */
  protected MultimediaFileDetailsDayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static MultimediaFileDetailsDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultimediaFileDetailsDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultimediaFileDetailsDayLayoutBinding>inflateInternal(inflater, R.layout.multimedia_file_details_day_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root comes back unattached.
   */
  @NonNull
  public static MultimediaFileDetailsDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultimediaFileDetailsDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MultimediaFileDetailsDayLayoutBinding>inflateInternal(inflater, R.layout.multimedia_file_details_day_layout, null, false, component);
  }

  /**
   * view must be the root of multimedia_file_details_day_layout; the base result is cast to this
   * type.
   */
  public static MultimediaFileDetailsDayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultimediaFileDetailsDayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MultimediaFileDetailsDayLayoutBinding)ViewDataBinding.bind(component, view, R.layout.multimedia_file_details_day_layout);
  }
}
