/*
 * Abstract binding for phone_login_layout. It exposes the page's ten views as final fields and
 * four observable variables: account, verification, agree and country. The protected constructor
 * stores the views the subclass has already mapped. The setters are abstract, so the subclass both
 * stores each ObservableField and registers it for change tracking, while the getters just return
 * the protected fields those setters fill. The inflate and bind overloads go through
 * ViewDataBinding with the layout id and use DataBindingUtil's default component when none is
 * given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.prirorio.smartcam.R;

/**
 * Binding for the phone and verification code login page. The phone number and the code are
 * written back from their inputs; country fills the region name and dialing code.
 */
public abstract class PhoneLoginLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView agree;

  @NonNull
  public final ImageView agreeIm;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView getVerificationCode;

  @NonNull
  public final EditText loginName;

  @NonNull
  public final EditText verificationCode;

  /**
   * The subclass binds loginName's text to this field in both directions.
   */
  @Bindable
  protected ObservableField<String> mAccount;

  /**
   * Paired both ways with the verificationCode input in the same way as mAccount.
   */
  @Bindable
  protected ObservableField<String> mVerification;

  /**
   * Chooses agreeIm's image. A null field or a null value counts as false.
   */
  @Bindable
  protected ObservableField<Boolean> mAgree;

  /**
   * Supplies the region name shown in country and the dialing code shown in countryCode.
   */
  @Bindable
  protected ObservableField<IoTSmart.Country> mCountry;

  /**
   * The view parameters follow this order, not the slot order. The subclass casts each slot to the
   * type listed here, so changing a view's type in the layout makes that cast fail.
   */
  protected PhoneLoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agree, ImageView agreeIm, ImageView back, TextView complete, TextView country,
      TextView countryCode, FrameLayout fl, TextView getVerificationCode, EditText loginName,
      EditText verificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.agreeIm = agreeIm;
    this.back = back;
    this.complete = complete;
    this.country = country;
    this.countryCode = countryCode;
    this.fl = fl;
    this.getVerificationCode = getVerificationCode;
    this.loginName = loginName;
    this.verificationCode = verificationCode;
  }

  /**
   * Implemented by the subclass, which also registers the field so that later set calls on it
   * trigger a rebind.
   */
  public abstract void setAccount(@Nullable ObservableField<String> account);

  @Nullable
  public ObservableField<String> getAccount() {
    // Null until setAccount has been called.
    return mAccount;
  }

  public abstract void setVerification(@Nullable ObservableField<String> verification);

  @Nullable
  public ObservableField<String> getVerification() {
    return mVerification;
  }

  public abstract void setAgree(@Nullable ObservableField<Boolean> agree);

  @Nullable
  public ObservableField<Boolean> getAgree() {
    return mAgree;
  }

  public abstract void setCountry(@Nullable ObservableField<IoTSmart.Country> country);

  @Nullable
  public ObservableField<IoTSmart.Country> getCountry() {
    return mCountry;
  }

  @NonNull
  public static PhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends layout parameters.
    return ViewDataBinding.<PhoneLoginLayoutBinding>inflateInternal(inflater, R.layout.phone_login_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is not attached.
    return ViewDataBinding.<PhoneLoginLayoutBinding>inflateInternal(inflater, R.layout.phone_login_layout, null, false, component);
  }

  /**
   * view must be the root of phone_login_layout.
   */
  public static PhoneLoginLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneLoginLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps view's tree under this layout id and casts the binding the runtime returns.
    return (PhoneLoginLayoutBinding)ViewDataBinding.bind(component, view, R.layout.phone_login_layout);
  }
}
