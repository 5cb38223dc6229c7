/*
 * Declares the typed view fields and the six observable variables of change_password_layout. Each
 * view field is final and set once by the constructor. Each variable is a @Bindable
 * ObservableField that is read through a concrete getter and written through an abstract setter,
 * so the implementing subclass decides how a new value reaches the views. inflate creates the tree
 * and bind wraps an existing root, both ending in ViewDataBinding with
 * R.layout.change_password_layout.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Base binding for change_password_layout: account, verification code and the two new password
 * fields with their show/hide toggles. The variables carry an m prefix because account is also
 * the name of a view.
 */
public abstract class ChangePasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView account;

  @NonNull
  public final ConstraintLayout accountCl;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView complete;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView getVerificationCode;

  /**
   * A Guideline only positions other views and is not drawn; it is exposed like any other view
   * with an id.
   */
  @NonNull
  public final Guideline gl;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final EditText loginPassword2;

  @NonNull
  public final ImageView showHidePassword;

  @NonNull
  public final ImageView showHidePassword2;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final EditText verificationCode;

  @NonNull
  public final ConstraintLayout verificationCodeCl;

  @Bindable
  protected ObservableField<String> mVerification;

  @Bindable
  protected ObservableField<String> mPassword;

  /**
   * ObservableField.get() returns null until a value is set, so readers of the two Boolean
   * variables can see null as well as true or false.
   */
  @Bindable
  protected ObservableField<Boolean> mShowPassword2;

  @Bindable
  protected ObservableField<Boolean> mShowPassword;

  @Bindable
  protected ObservableField<String> mAccount;

  @Bindable
  protected ObservableField<String> mPassword2;

  /**
   * Arguments come in alphabetical order of the view ids, which is also field order. The seventeen
   * views must be passed in exactly this order; several share a type, so a slip would not fail the
   * compile and would silently land views in the wrong fields.
   */
  protected ChangePasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView account, ConstraintLayout accountCl, ConstraintLayout cl, TextView complete,
      FrameLayout fl, TextView getVerificationCode, Guideline gl, EditText loginPassword,
      EditText loginPassword2, ImageView showHidePassword, ImageView showHidePassword2,
      TitleViewForStandard title, TextView tv3, TextView tv4, TextView tv5,
      EditText verificationCode, ConstraintLayout verificationCodeCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.accountCl = accountCl;
    this.cl = cl;
    this.complete = complete;
    this.fl = fl;
    this.getVerificationCode = getVerificationCode;
    this.gl = gl;
    this.loginPassword = loginPassword;
    this.loginPassword2 = loginPassword2;
    this.showHidePassword = showHidePassword;
    this.showHidePassword2 = showHidePassword2;
    this.title = title;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.verificationCode = verificationCode;
    this.verificationCodeCl = verificationCodeCl;
  }

  /**
   * Abstract: the subclass stores the field and decides whether and how the views are refreshed,
   * while getVerification only returns what was stored.
   */
  public abstract void setVerification(@Nullable ObservableField<String> verification);

  @Nullable
  public ObservableField<String> getVerification() {
    return mVerification;
  }

  public abstract void setPassword(@Nullable ObservableField<String> password);

  @Nullable
  public ObservableField<String> getPassword() {
    return mPassword;
  }

  public abstract void setShowPassword2(@Nullable ObservableField<Boolean> showPassword2);

  @Nullable
  public ObservableField<Boolean> getShowPassword2() {
    return mShowPassword2;
  }

  public abstract void setShowPassword(@Nullable ObservableField<Boolean> showPassword);

  @Nullable
  public ObservableField<Boolean> getShowPassword() {
    return mShowPassword;
  }

  /**
   * setAccount takes the observable variable, while the account field above is the TextView.
   * Callers reach the text view directly, and reach the value only through these methods.
   */
  public abstract void setAccount(@Nullable ObservableField<String> account);

  @Nullable
  public ObservableField<String> getAccount() {
    return mAccount;
  }

  public abstract void setPassword2(@Nullable ObservableField<String> password2);

  @Nullable
  public ObservableField<String> getPassword2() {
    return mPassword2;
  }

  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root, while the binding still covers the layout's own
    // root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangePasswordLayoutBinding>inflateInternal(inflater, R.layout.change_password_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the root's layout_ attributes take effect only when a parent adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChangePasswordLayoutBinding>inflateInternal(inflater, R.layout.change_password_layout, null, false, component);
  }

  /**
   * view must be the root of change_password_layout.
   */
  public static ChangePasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to this abstract type; the object returned is whatever subclass data binding
    // maps the layout id to.
    return (ChangePasswordLayoutBinding)ViewDataBinding.bind(component, view, R.layout.change_password_layout);
  }
}
