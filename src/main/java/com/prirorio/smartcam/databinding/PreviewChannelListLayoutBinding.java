/*
 * Binds the preview_channel_list_layout layout: the constructor receives its five views, and the
 * class has no variables. Instances come from bind, for a view that is already inflated, or from
 * inflate. The overloads without a component argument pass DataBindingUtil's default component,
 * and every path passes this layout id to the base class.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.R;

public abstract class PreviewChannelListLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeList;
  @NonNull
  public final Guideline gl;
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final View root2;
  @NonNull
  public final RecyclerView rv;

  /**
   * The five views are stored once and never reassigned. _localFieldCount goes to ViewDataBinding
   * to size its listener slots.
   */
  protected PreviewChannelListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeList, Guideline gl, ConstraintLayout root, View root2,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeList = closeList;
    this.gl = gl;
    this.root = root;
    this.root2 = root2;
    this.rv = rv;
  }

  /**
   * Attaches a binding to a view already inflated from preview_channel_list_layout, using the
   * default component.
   */
  public static PreviewChannelListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewChannelListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreviewChannelListLayoutBinding) bind(component, view, R.layout.preview_channel_list_layout);
  }

  @NonNull
  public static PreviewChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToParent is true, the inflated root is added to container. When it is false,
   * container only supplies layout parameters.
   */
  @NonNull
  public static PreviewChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreviewChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return (PreviewChannelListLayoutBinding) inflateInternal(inflater, R.layout.preview_channel_list_layout, container,
        attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no container layout parameters
   * until the caller adds it.
   */
  @Deprecated
  @NonNull
  public static PreviewChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PreviewChannelListLayoutBinding) inflateInternal(inflater, R.layout.preview_channel_list_layout, null, false, component);
  }
}
