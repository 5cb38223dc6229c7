/*
 * Abstract binding for title_view_device_i8h_layout. The layout's views, among them an EditText
 * search box, ImageViews and AppCompatImageViews, are exposed as public final fields. Three
 * bindable observable slots, isSearch, searchValue and type, are protected, so only this class or
 * a subclass assigns them. The public setters are abstract, and the getters return the slots
 * directly. The static inflate and bind overloads all call ViewDataBinding with
 * R.layout.title_view_device_i8h_layout, taking DataBindingUtil.getDefaultComponent() when no
 * component is passed.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

public abstract class TitleViewDeviceI8hLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addDevice;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView p2pModel;

  @NonNull
  public final EditText search;

  @NonNull
  public final ConstraintLayout searchCl;

  @NonNull
  public final AppCompatImageView searchDevice;

  @NonNull
  public final ImageView searchIm;

  @NonNull
  public final ConstraintLayout titleTv;

  @NonNull
  public final AppCompatImageView toP2p;

  /**
   * getIsSearch returns this unchanged, so a caller must handle both a null field and a null value
   * inside it.
   */
  @Bindable
  protected ObservableField<Boolean> isSearch;

  /**
   * getSearch reads this slot, so the getter name search and the field name searchValue refer to
   * the same observable.
   */
  @Bindable
  protected ObservableField<String> searchValue;

  /**
   * Boolean like isSearch. The field reference itself may be null, so readers must check it
   * before calling get().
   */
  @Bindable
  protected ObservableField<Boolean> type;

  protected TitleViewDeviceI8hLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addDevice, TextView cancle, ImageView clear, TextView p2pModel,
      EditText search, ConstraintLayout searchCl, AppCompatImageView searchDevice, ImageView searchIm,
      ConstraintLayout titleTv, AppCompatImageView toP2p) {
    // Assigns each of the ten views once. _localFieldCount goes to the base class for its
    // observable tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.addDevice = addDevice;
    this.cancle = cancle;
    this.clear = clear;
    this.p2pModel = p2pModel;
    this.search = search;
    this.searchCl = searchCl;
    this.searchDevice = searchDevice;
    this.searchIm = searchIm;
    this.titleTv = titleTv;
    this.toP2p = toP2p;
  }

  /**
   * Takes an ObservableField<String>, not a view, despite sharing its name with the EditText field
   * search.
   */
  public abstract void setSearch(@Nullable ObservableField<String> search);

  @Nullable
  public ObservableField<String> getSearch() {
    return searchValue;
  }

  public abstract void setIsSearch(@Nullable ObservableField<Boolean> isSearch);

  @Nullable
  public ObservableField<Boolean> getIsSearch() {
    return isSearch;
  }

  public abstract void setType(@Nullable ObservableField<Boolean> type);

  @Nullable
  public ObservableField<Boolean> getType() {
    return type;
  }

  @NonNull
  public static TitleViewDeviceI8hLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewDeviceI8hLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<TitleViewDeviceI8hLayoutBinding>inflateInternal(inflater, R.layout.title_view_device_i8h_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TitleViewDeviceI8hLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewDeviceI8hLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<TitleViewDeviceI8hLayoutBinding>inflateInternal(inflater, R.layout.title_view_device_i8h_layout, null, false, component);
  }

  public static TitleViewDeviceI8hLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleViewDeviceI8hLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns a binding of this type for this layout.
    return (TitleViewDeviceI8hLayoutBinding)ViewDataBinding.bind(component, view, R.layout.title_view_device_i8h_layout);
  }
}
