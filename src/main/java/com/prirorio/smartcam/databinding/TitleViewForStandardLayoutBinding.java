/*
 * Exposes the four views of the standard title bar as public final fields and creates the binding
 * either by inflating title_view_for_standard_layout or by wrapping an existing root. The fields
 * are set once in the constructor from views the concrete subclass looked up; the static inflate
 * and bind overloads without a component supply the default one and forward to those that take it.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Binding for title_view_for_standard_layout: the back button, the title text and the right-hand
 * text and image. Clicks on them reach the callers with the ids back, tv_right and im_right.
 */
public abstract class TitleViewForStandardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imRight;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRight;

  /**
   * _localFieldCount is how many observables the subclass tracks; the views must arrive in the
   * order back, imRight, title, tvRight, and the subclass passes its slots to match.
   */
  protected TitleViewForStandardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ImageView imRight, TextView title, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.imRight = imRight;
    this.title = title;
    this.tvRight = tvRight;
  }

  @NonNull
  public static TitleViewForStandardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewForStandardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is also added to root.
    return ViewDataBinding.<TitleViewForStandardLayoutBinding>inflateInternal(inflater, R.layout.title_view_for_standard_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TitleViewForStandardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewForStandardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and its layout_ attributes have no
    // parent to apply to.
    return ViewDataBinding.<TitleViewForStandardLayoutBinding>inflateInternal(inflater, R.layout.title_view_for_standard_layout, null, false, component);
  }

  /**
   * view must be the root of title_view_for_standard_layout.
   */
  public static TitleViewForStandardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleViewForStandardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for this layout id, and the cast narrows it.
    return (TitleViewForStandardLayoutBinding)ViewDataBinding.bind(component, view, R.layout.title_view_for_standard_layout);
  }
}
