/*
 * Holds the views of free_password_layout as public final fields and offers static factories that
 * either inflate that layout into a new view tree or wrap a tree already inflated from it. The
 * factories without a component pass DataBindingUtil's default component and forward to the
 * overloads that take one. Those overloads call ViewDataBinding with R.layout.free_password_layout
 * and return the result typed as this class. A concrete subclass finds the views and passes them
 * to the constructor, which stores each one once.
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
 * Start page with the saved account and the button that leads to the login page.
 */
public abstract class FreePasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvLogin;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the concrete
   * subclass passes 0.
   */
  protected FreePasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAccount,
      TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAccount = tvAccount;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static FreePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates a new tree and returns the binding; attachToRoot only decides whether that tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FreePasswordLayoutBinding>inflateInternal(inflater, R.layout.free_password_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FreePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FreePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree stays detached and LayoutInflater drops
    // the layout params declared on the XML root, so the caller must add it with its own params.
    return ViewDataBinding.<FreePasswordLayoutBinding>inflateInternal(inflater, R.layout.free_password_layout, null, false, component);
  }

  public static FreePasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreePasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from free_password_layout.
    return (FreePasswordLayoutBinding)ViewDataBinding.bind(component, view, R.layout.free_password_layout);
  }
}
