/*
 * Declares the binding type for account_binding_item_layout. It exposes no view fields and no
 * bindable variables. The static inflate and bind methods name that layout resource and let
 * ViewDataBinding create or find the concrete subclass, which is the only place binding state
 * lives.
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
 * Binding for account_binding_item_layout. Holds only the root; no code reads views or sets variables on it yet.
 */
public abstract class AccountBindingItemLayoutBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 for _localFieldCount, because nothing on this layout is observed.
   */
  protected AccountBindingItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AccountBindingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component set for the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountBindingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root as well as returned.
    return ViewDataBinding.<AccountBindingItemLayoutBinding>inflateInternal(inflater, R.layout.account_binding_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AccountBindingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountBindingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout params are taken from a container.
    return ViewDataBinding.<AccountBindingItemLayoutBinding>inflateInternal(inflater, R.layout.account_binding_item_layout, null, false, component);
  }

  public static AccountBindingItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountBindingItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from account_binding_item_layout, which gives the cast its
    // type.
    return (AccountBindingItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.account_binding_item_layout);
  }
}
