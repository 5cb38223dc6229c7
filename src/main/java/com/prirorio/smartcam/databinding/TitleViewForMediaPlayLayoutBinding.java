/*
 * Holds the back and right-hand image views and the title text of title_view_for_media_play_layout
 * as final fields. A concrete binding sets them once through the protected constructor. The static
 * factories either inflate that layout or wrap a view already built from it. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() and forward to the ones that take
 * it, which give the layout id to ViewDataBinding.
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
 * Binding for title_view_for_media_play_layout: the back button, the title text and the right-hand
 * image. Callers react to the ids back, title and im_right.
 */
public abstract class TitleViewForMediaPlayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imRight;

  @NonNull
  public final TextView title;

  /**
   * Views come in alphabetical field order back, imRight, title. _localFieldCount is the number of
   * observed objects the base class makes room for.
   */
  protected TitleViewForMediaPlayLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ImageView imRight, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.imRight = imRight;
    this.title = title;
  }

  @NonNull
  public static TitleViewForMediaPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewForMediaPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent. The
    // returned binding's getRoot() is the inflated view.
    return ViewDataBinding.<TitleViewForMediaPlayLayoutBinding>inflateInternal(inflater, R.layout.title_view_for_media_play_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TitleViewForMediaPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewForMediaPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller places getRoot() in a hierarchy.
    return ViewDataBinding.<TitleViewForMediaPlayLayoutBinding>inflateInternal(inflater, R.layout.title_view_for_media_play_layout, null, false, component);
  }

  /**
   * view must be the root of title_view_for_media_play_layout.
   */
  public static TitleViewForMediaPlayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleViewForMediaPlayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from this layout, so that the binding made for it
    // is of this type.
    return (TitleViewForMediaPlayLayoutBinding)ViewDataBinding.bind(component, view, R.layout.title_view_for_media_play_layout);
  }
}
