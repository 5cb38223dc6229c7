/*
 * Abstract binding for other_login_bind_account_layout that offers only static factories. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout's resource id, and
 * every bind overload ends in ViewDataBinding.bind on a view that is already inflated. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent. The object returned is
 * the concrete binding the runtime builds for that layout id, and callers use it through this
 * type.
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
 * Binding for other_login_bind_account_layout. No code reads its views or sets a variable on it, so it holds
 * nothing beyond the root.
 */
public abstract class OtherLoginBindAccountLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable slots the subclass tracks.
   * OtherLoginBindAccountLayoutBindingImpl passes 0.
   */
  protected OtherLoginBindAccountLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static OtherLoginBindAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherLoginBindAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<OtherLoginBindAccountLayoutBinding>inflateInternal(inflater, R.layout.other_login_bind_account_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OtherLoginBindAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherLoginBindAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated without parent layout parameters and is left
    // unattached.
    return ViewDataBinding.<OtherLoginBindAccountLayoutBinding>inflateInternal(inflater, R.layout.other_login_bind_account_layout, null, false, component);
  }

  /**
   * view must be the root of other_login_bind_account_layout.
   */
  public static OtherLoginBindAccountLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherLoginBindAccountLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to build for view's tree. The result is cast
    // to this type.
    return (OtherLoginBindAccountLayoutBinding)ViewDataBinding.bind(component, view, R.layout.other_login_bind_account_layout);
  }
}
