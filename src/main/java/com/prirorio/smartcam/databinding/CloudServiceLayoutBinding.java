/*
 * Declares the typed view handles and bindable state for the cloud service layout, together with
 * the static factories that build it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and both bind overloads end in ViewDataBinding.bind, each with
 * R.layout.cloud_service_layout. The view fields are final and set once in the constructor. The
 * six observable fields are protected, readable through getters and replaced only through abstract
 * setters, so a concrete subclass decides how a new value is tracked.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

public abstract class CloudServiceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout g4Cl;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline glOpen;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final AppCompatImageView im6;

  @NonNull
  public final ImageView imOpen;

  @NonNull
  public final ImageView is;

  @NonNull
  public final ImageView is1;

  @NonNull
  public final ImageView isOpen;

  @NonNull
  public final AppCompatImageView noData;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv2Open;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final ConstraintLayout yunCl;

  @NonNull
  public final ConstraintLayout yunOpenCl;

  /**
   * Protected so the concrete setter can replace it; getSt1 hands back this reference, which is
   * null until a value is set.
   */
  @Bindable
  protected ObservableField<String> st1;

  @Bindable
  protected ObservableField<String> st2;

  @Bindable
  protected ObservableField<String> st3;

  @Bindable
  protected ObservableField<String> st4;

  /**
   * An Integer value, so it may be null like the string fields.
   */
  @Bindable
  protected ObservableField<Integer> type;

  /**
   * A Boolean value; a field left unset or holding null reads as null here.
   */
  @Bindable
  protected ObservableField<Boolean> yunOpen;

  /**
   * _localFieldCount tells the base class how many observables a subclass will track. The view
   * arguments must arrive in exactly this order, because they are assigned by position.
   */
  protected CloudServiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout g4Cl, Guideline gl, Guideline gl1, Guideline glOpen, ImageView im,
      ImageView im1, AppCompatImageView im6, ImageView imOpen, ImageView is, ImageView is1,
      ImageView isOpen, AppCompatImageView noData, TitleViewForStandard title, TextView tv,
      TextView tv2, TextView tv2Open, TextView tv3, TextView tv4, TextView tv5, TextView tv6,
      TextView tvOpen, ConstraintLayout yunCl, ConstraintLayout yunOpenCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.g4Cl = g4Cl;
    this.gl = gl;
    this.gl1 = gl1;
    this.glOpen = glOpen;
    this.im = im;
    this.im1 = im1;
    this.im6 = im6;
    this.imOpen = imOpen;
    this.is = is;
    this.is1 = is1;
    this.isOpen = isOpen;
    this.noData = noData;
    this.title = title;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv2Open = tv2Open;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvOpen = tvOpen;
    this.yunCl = yunCl;
    this.yunOpenCl = yunOpenCl;
  }

  @NonNull
  public static CloudServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CloudServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with attachToRoot false, root only supplies layout parameters
    // and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloudServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cloud_service_layout and wraps the result in the binding type for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cloud_service_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CloudServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach: the view gets no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cloud_service_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from cloud_service_layout.
   */
  public static CloudServiceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloudServiceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because ViewDataBinding.bind is asked for the binding of this layout id.
    return (CloudServiceLayoutBinding)ViewDataBinding.bind(component, view, R.layout.cloud_service_layout);
  }

  @Nullable
  public ObservableField<String> getSt1() {
    return st1;
  }

  /**
   * Abstract, so the concrete binding decides how st1 is stored and tracked.
   */
  public abstract void setSt1(@Nullable ObservableField<String> st1);

  @Nullable
  public ObservableField<String> getSt2() {
    return st2;
  }

  public abstract void setSt2(@Nullable ObservableField<String> st2);

  @Nullable
  public ObservableField<String> getSt3() {
    return st3;
  }

  public abstract void setSt3(@Nullable ObservableField<String> st3);

  @Nullable
  public ObservableField<String> getSt4() {
    return st4;
  }

  public abstract void setSt4(@Nullable ObservableField<String> st4);

  @Nullable
  public ObservableField<Integer> getType() {
    return type;
  }

  public abstract void setType(@Nullable ObservableField<Integer> type);

  @Nullable
  public ObservableField<Boolean> getYunOpen() {
    return yunOpen;
  }

  /**
   * Like the other setters, left to the concrete binding; getYunOpen returns whatever it stored.
   */
  public abstract void setYunOpen(@Nullable ObservableField<Boolean> yunOpen);
}
