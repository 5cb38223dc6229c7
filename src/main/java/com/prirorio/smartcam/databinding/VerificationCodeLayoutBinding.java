/*
 * Typed handle for verification_code_layout that exposes five of its views and one observable
 * string variable, context. setContext is abstract; the concrete binding stores the field in
 * mContext, watches it and schedules a rebind. getContext returns whatever was last stored, or
 * null before any set. The static inflate and bind overloads all end in inflateInternal or
 * ViewDataBinding.bind for this layout id, and the shorter ones supply DataBindingUtil's default
 * component.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Binding for verification_code_layout, the image captcha dialog. context is bound both ways to
 * the code input, so it always holds what the user typed.
 */
public abstract class VerificationCodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView argee;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView im;

  @NonNull
  public final TextView refuse;

  /**
   * The same object as getRoot(), slot 0, typed as ConstraintLayout instead of View.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Null until setContext runs; each rebind reads it, and typing writes into it.
   */
  @Bindable
  protected ObservableField<String> mContext;

  /**
   * The subclass takes these views from its bindings array; they are stored as given and stay
   * fixed for the binding's life.
   */
  protected VerificationCodeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView argee, ConstraintLayout cl, ImageView im, TextView refuse,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.argee = argee;
    this.cl = cl;
    this.im = im;
    this.refuse = refuse;
    this.root = root;
  }

  public abstract void setContext(@Nullable ObservableField<String> context);

  @Nullable
  public ObservableField<String> getContext() {
    return mContext;
  }

  @NonNull
  public static VerificationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerificationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VerificationCodeLayoutBinding>inflateInternal(inflater, R.layout.verification_code_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VerificationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerificationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot false here, so the caller must add the returned root to a
    // parent.
    return ViewDataBinding.<VerificationCodeLayoutBinding>inflateInternal(inflater, R.layout.verification_code_layout, null, false, component);
  }

  /**
   * view must be the root of verification_code_layout.
   */
  public static VerificationCodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerificationCodeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree by this layout id; nothing is inflated.
    return (VerificationCodeLayoutBinding)ViewDataBinding.bind(component, view, R.layout.verification_code_layout);
  }
}
