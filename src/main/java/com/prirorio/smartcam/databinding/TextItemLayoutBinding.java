/*
 * Abstract binding for text_item_layout that exposes two views, tv and v1, and declares no
 * bindable variables. Every static inflate and bind overload ends in a ViewDataBinding call naming
 * R.layout.text_item_layout. When no component is given, the overloads use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class TextItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  @NonNull
  public final View v1;

  protected TextItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv, View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
    this.v1 = v1;
  }

  @NonNull
  public static TextItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The convenience path that most callers use; it differs from the next overload only by
    // supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextItemLayoutBinding>inflateInternal(inflater, R.layout.text_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TextItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<TextItemLayoutBinding>inflateInternal(inflater, R.layout.text_item_layout, null, false, component);
  }

  public static TextItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that ViewDataBinding.bind builds a TextItemLayoutBinding for this layout.
    return (TextItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.text_item_layout);
  }
}
