/*
 * Holds typed references to the nineteen views of login_layout and the seven bindable variables,
 * along with the static factories that inflate or bind that layout. Six variables are
 * ObservableFields: an Integer type, account and password Strings, and three Boolean flags. The
 * seventh is a ShowOtherLoginBean. The setters are abstract, so storing a variable, observing it
 * and scheduling a rebind are left to the implementation, while each getter returns the protected
 * field that implementation assigns. The constructor only stores the views it receives.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.ShowOtherLoginBean;

/**
 * Binding for the account login page used on large screens. LoginFragment sets the seven
 * variables and wires the clicks; account and password are written back from the inputs.
 */
public abstract class LoginLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView agree;

  @NonNull
  public final ImageView agreeIm;

  @NonNull
  public final AppCompatTextView connection;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView loginEmail;

  /**
   * One of the two EditText fields; the other is loginPassword.
   */
  @NonNull
  public final EditText loginName;

  @NonNull
  public final TextView loginOtherOneClick;

  @NonNull
  public final ImageView loginOtherOneClickIm;

  @NonNull
  public final TextView loginOtherVerificationCode;

  @NonNull
  public final ImageView loginOtherVerificationCodeIm;

  @NonNull
  public final TextView loginOtherWx;

  @NonNull
  public final ImageView loginOtherWxIm;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final TextView loginPhone;

  @NonNull
  public final TextView register;

  @NonNull
  public final ImageView showHidePassword;

  @NonNull
  public final AppCompatTextView wifiConnection;

  /**
   * The getter returns the ObservableField itself, so callers read the number with get() and must
   * allow for a null field or a null value.
   */
  @Bindable
  protected ObservableField<Integer> mType;

  @Bindable
  protected ObservableField<String> mAccount;

  @Bindable
  protected ObservableField<String> mPassword;

  /**
   * Calling get() and unboxing directly throws NullPointerException when the value is null;
   * ViewDataBinding.safeUnbox reads null as false.
   */
  @Bindable
  protected ObservableField<Boolean> mAgree;

  @Bindable
  protected ObservableField<Boolean> mShowNoNetWork;

  @Bindable
  protected ObservableField<Boolean> mShowPassword;

  /**
   * Unlike the other six variables, this is a plain bean rather than an ObservableField, so
   * pointing the binding at a different bean needs another setShowOtherLogin call.
   */
  @Bindable
  protected ShowOtherLoginBean mShowOtherLogin;

  /**
   * The nineteen view parameters follow the alphabetical order of the field names and are stored
   * as given; the implementation decides which mapped slot feeds each one.
   */
  protected LoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agree, ImageView agreeIm, AppCompatTextView connection, FrameLayout fl,
      TextView forgetPassword, TextView login, TextView loginEmail, EditText loginName,
      TextView loginOtherOneClick, ImageView loginOtherOneClickIm,
      TextView loginOtherVerificationCode, ImageView loginOtherVerificationCodeIm,
      TextView loginOtherWx, ImageView loginOtherWxIm, EditText loginPassword, TextView loginPhone,
      TextView register, ImageView showHidePassword, AppCompatTextView wifiConnection) {
    // The implementation's count must cover every local id it passes to updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.agreeIm = agreeIm;
    this.connection = connection;
    this.fl = fl;
    this.forgetPassword = forgetPassword;
    this.login = login;
    this.loginEmail = loginEmail;
    this.loginName = loginName;
    this.loginOtherOneClick = loginOtherOneClick;
    this.loginOtherOneClickIm = loginOtherOneClickIm;
    this.loginOtherVerificationCode = loginOtherVerificationCode;
    this.loginOtherVerificationCodeIm = loginOtherVerificationCodeIm;
    this.loginOtherWx = loginOtherWx;
    this.loginOtherWxIm = loginOtherWxIm;
    this.loginPassword = loginPassword;
    this.loginPhone = loginPhone;
    this.register = register;
    this.showHidePassword = showHidePassword;
    this.wifiConnection = wifiConnection;
  }

  /**
   * Abstract, so assigning mType, listening for its changes and requesting a rebind all happen in
   * the implementation.
   */
  public abstract void setType(@Nullable ObservableField<Integer> type);

  @Nullable
  public ObservableField<Integer> getType() {
    // Returns whatever the implementation last stored, or null before any setter has run.
    return mType;
  }

  public abstract void setAccount(@Nullable ObservableField<String> account);

  @Nullable
  public ObservableField<String> getAccount() {
    return mAccount;
  }

  public abstract void setPassword(@Nullable ObservableField<String> password);

  @Nullable
  public ObservableField<String> getPassword() {
    return mPassword;
  }

  public abstract void setAgree(@Nullable ObservableField<Boolean> agree);

  @Nullable
  public ObservableField<Boolean> getAgree() {
    return mAgree;
  }

  public abstract void setShowNoNetWork(@Nullable ObservableField<Boolean> showNoNetWork);

  @Nullable
  public ObservableField<Boolean> getShowNoNetWork() {
    return mShowNoNetWork;
  }

  public abstract void setShowPassword(@Nullable ObservableField<Boolean> showPassword);

  @Nullable
  public ObservableField<Boolean> getShowPassword() {
    return mShowPassword;
  }

  public abstract void setShowOtherLogin(@Nullable ShowOtherLoginBean showOtherLogin);

  @Nullable
  public ShowOtherLoginBean getShowOtherLogin() {
    return mShowOtherLogin;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the page to root; false only borrows root's layout parameters.
    return ViewDataBinding.<LoginLayoutBinding>inflateInternal(inflater, R.layout.login_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false return a detached view without parent layout parameters.
    return ViewDataBinding.<LoginLayoutBinding>inflateInternal(inflater, R.layout.login_layout, null, false, component);
  }

  /**
   * view must be the root of login_layout.
   */
  public static LoginLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the concrete binding from the layout id, and the result is cast to this
    // type.
    return (LoginLayoutBinding)ViewDataBinding.bind(component, view, R.layout.login_layout);
  }
}
