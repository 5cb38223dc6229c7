/*
 * Declares the binding for a registration screen. It holds a public final field for each view with
 * an id, seven protected observable variables, and static factories that inflate or bind
 * register_account_layout. The constructor only stores the view references handed in by the
 * generated subclass, which also implements the abstract setters. Each getter returns whatever
 * field that setter last stored, or null before then. The view fields are fixed once the
 * constructor runs, while the setters can swap the variables at any time.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.prirorio.smartcam.R;

/**
 * Binding for register_account_layout, registration by phone or email. It holds every view with an
 * id and the seven observable fields the screen reads. agree and country name views, so those two
 * variables are kept in agreeField and countryField.
 */
public abstract class RegisterAccountLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView agree;
    @NonNull
    public final AppCompatImageView agreeIm;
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
    /**
     * The Guideline fields are ConstraintLayout anchors and carry no bound data.
     */
    @NonNull
    public final Guideline gl;
    @NonNull
    public final Guideline gl1;
    @NonNull
    public final Guideline gl3;
    @NonNull
    public final Guideline gl4;
    @NonNull
    public final EditText loginName;
    @NonNull
    public final EditText loginPassword;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView logoTv;
    @NonNull
    public final ImageView showHidePassword;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final View v1;
    @NonNull
    public final EditText verificationCode;
    @NonNull
    public final ConstraintLayout verificationCodeCl;
    /**
     * Each variable stays null until the subclass setter stores one, so code that reads them
     * through the getters must allow for null.
     */
    @Bindable
    protected ObservableField<String> verification;
    @Bindable
    protected ObservableField<String> password;
    @Bindable
    protected ObservableField<Integer> type;
    @Bindable
    protected ObservableField<Boolean> agreeField;
    @Bindable
    protected ObservableField<Boolean> showPassword;
    @Bindable
    protected ObservableField<IoTSmart.Country> countryField;
    @Bindable
    protected ObservableField<String> account;

    /**
     * The view arguments must come in exactly this order because the subclass passes them
     * positionally from its mapped array; _localFieldCount sizes the base class's table of
     * observed variables.
     */
    protected RegisterAccountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView agree, AppCompatImageView agreeIm, ImageView back, TextView complete,
            TextView country, TextView countryCode, FrameLayout fl, TextView getVerificationCode,
            Guideline gl, Guideline gl1, Guideline gl3, Guideline gl4, EditText loginName,
            EditText loginPassword, ImageView logo, TextView logoTv, ImageView showHidePassword,
            TextView tv, TextView tv2, TextView tv3, TextView tv4, TextView tv5, View v1,
            EditText verificationCode, ConstraintLayout verificationCodeCl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agree = agree;
        this.agreeIm = agreeIm;
        this.back = back;
        this.complete = complete;
        this.country = country;
        this.countryCode = countryCode;
        this.fl = fl;
        this.getVerificationCode = getVerificationCode;
        this.gl = gl;
        this.gl1 = gl1;
        this.gl3 = gl3;
        this.gl4 = gl4;
        this.loginName = loginName;
        this.loginPassword = loginPassword;
        this.logo = logo;
        this.logoTv = logoTv;
        this.showHidePassword = showHidePassword;
        this.tv = tv;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.v1 = v1;
        this.verificationCode = verificationCode;
        this.verificationCodeCl = verificationCodeCl;
    }

    public abstract void setVerification(@Nullable ObservableField<String> verification);

    @Nullable
    public ObservableField<String> getVerification() {
        return verification;
    }

    public abstract void setPassword(@Nullable ObservableField<String> password);

    @Nullable
    public ObservableField<String> getPassword() {
        return password;
    }

    public abstract void setType(@Nullable ObservableField<Integer> type);

    @Nullable
    public ObservableField<Integer> getType() {
        return type;
    }

    /**
     * The parameter is the agreement variable, not the agree view; its ObservableField<Boolean>
     * type is what tells the two apart.
     */
    public abstract void setAgree(@Nullable ObservableField<Boolean> agree);

    @Nullable
    public ObservableField<Boolean> getAgree() {
        return agreeField;
    }

    public abstract void setShowPassword(@Nullable ObservableField<Boolean> showPassword);

    @Nullable
    public ObservableField<Boolean> getShowPassword() {
        return showPassword;
    }

    /**
     * getCountry returns the holder of the selected IoTSmart.Country, not the country TextView, so
     * callers must not confuse the two.
     */
    public abstract void setCountry(@Nullable ObservableField<IoTSmart.Country> country);

    @Nullable
    public ObservableField<IoTSmart.Country> getCountry() {
        return countryField;
    }

    public abstract void setAccount(@Nullable ObservableField<String> account);

    @Nullable
    public ObservableField<String> getAccount() {
        return account;
    }

    /**
     * Inflates register_account_layout with the default component. root supplies layout
     * parameters, and it also receives the new view as a child only when attachToRoot is true.
     */
    @NonNull
    public static RegisterAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload takes a caller-supplied component; the others pass DataBindingUtil's default
     * one.
     */
    @NonNull
    @Deprecated
    public static RegisterAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RegisterAccountLayoutBinding>inflateInternal(inflater, R.layout.register_account_layout, root, attachToRoot, component);
    }

    /**
     * With no parent, the layout is inflated unattached and its root gets no layout parameters
     * from a parent.
     */
    @NonNull
    public static RegisterAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegisterAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RegisterAccountLayoutBinding>inflateInternal(inflater, R.layout.register_account_layout, null, false, component);
    }

    /**
     * Builds the binding for a view that is already inflated from register_account_layout, using
     * the default component; the view must be that layout's root.
     */
    public static RegisterAccountLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RegisterAccountLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (RegisterAccountLayoutBinding)bind(component, view, R.layout.register_account_layout);
    }
}
