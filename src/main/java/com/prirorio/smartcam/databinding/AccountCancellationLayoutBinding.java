/*
 * Declares the binding type for account_cancellation_layout. It exposes a FrameLayout, a
 * TitleViewForStandard and a TextView, and has no bindable variables. The static inflate and bind
 * methods pass that layout id to ViewDataBinding, which returns the concrete subclass with these
 * fields filled from the view tree.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Account cancellation screen: title bar, the confirm text and the fl container for its
 * dialog.
 */
public abstract class AccountCancellationLayoutBinding extends ViewDataBinding {
  /**
   * The concrete subclass fills this from mapping slot 3.
   */
  @NonNull
  public final FrameLayout fl;

  /**
   * Filled from slot 1; this is the app's own title view class.
   */
  @NonNull
  public final TitleViewForStandard title;

  /**
   * Filled from slot 2.
   */
  @NonNull
  public final TextView tv8;

  /**
   * The three views must be given in the order fl, title, tv8. The subclass pulls them from its
   * mapping array in that order.
   */
  protected AccountCancellationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl,
      TitleViewForStandard title,
      TextView tv8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.title = title;
    this.tv8 = tv8;
  }

  @NonNull
  public static AccountCancellationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountCancellationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding in one call.
    return ViewDataBinding.<AccountCancellationLayoutBinding>inflateInternal(inflater, R.layout.account_cancellation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AccountCancellationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountCancellationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountCancellationLayoutBinding>inflateInternal(inflater, R.layout.account_cancellation_layout, null, false, component);
  }

  public static AccountCancellationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountCancellationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from account_cancellation_layout; for any other layout the result is
    // not of this type.
    return (AccountCancellationLayoutBinding)ViewDataBinding.bind(component, view, R.layout.account_cancellation_layout);
  }
}
