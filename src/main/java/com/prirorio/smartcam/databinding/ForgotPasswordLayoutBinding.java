/*
 * Holds the seven views of the forgot-password screen as public final fields and offers the static
 * inflate and bind entry points for forgot_password_layout. The overloads without a component
 * fetch DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * ViewDataBinding to inflate or bind. The concrete subclass then fills the fields through the
 * protected constructor.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Forgot password screen: title bar, account, code and password inputs, the code and done
 * buttons, and the fl container for the picture-code dialog.
 */
public abstract class ForgotPasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText account;

  @NonNull
  public final TextView complete;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView getVerificationCode;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final EditText verificationCode;

  /**
   * Parameters come in alphabetical field order, not screen order. The subclass must pass its
   * mapped views in exactly this order, because swapping two EditTexts would compile and bind the
   * wrong input without any error.
   */
  protected ForgotPasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText account,
      TextView complete,
      FrameLayout fl,
      TextView getVerificationCode,
      EditText loginPassword,
      TitleViewForStandard title,
      EditText verificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.complete = complete;
    this.fl = fl;
    this.getVerificationCode = getVerificationCode;
    this.loginPassword = loginPassword;
    this.title = title;
    this.verificationCode = verificationCode;
  }

  @NonNull
  public static ForgotPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgotPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates forgot_password_layout under root and returns the binding the base class creates
    // for that layout.
    return ViewDataBinding.<ForgotPasswordLayoutBinding>inflateInternal(inflater, R.layout.forgot_password_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ForgotPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgotPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root stays detached and has no container layout params.
    return ViewDataBinding.<ForgotPasswordLayoutBinding>inflateInternal(inflater, R.layout.forgot_password_layout, null, false, component);
  }

  public static ForgotPasswordLayoutBinding bind(@NonNull View view) {
    // Uses the default component; view has to be the root of forgot_password_layout for the cast
    // in the overload below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgotPasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ForgotPasswordLayoutBinding)ViewDataBinding.bind(component, view, R.layout.forgot_password_layout);
  }
}
