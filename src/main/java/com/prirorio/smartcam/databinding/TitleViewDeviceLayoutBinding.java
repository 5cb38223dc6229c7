/*
 * Declares the typed binding for the title_view_device_layout layout: public final references to
 * the views it exposes and four bindable observable fields for dropDown, search, isSearch and
 * type. The setters are abstract so a subclass decides how a new field is registered and which
 * views it refreshes, while each getter returns its stored field. Static inflate and bind methods
 * create a binding for that layout or attach one to an existing view, and each shorter overload
 * forwards to a longer one with DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

public abstract class TitleViewDeviceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addDevice;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ConstraintLayout dropdown;

  @NonNull
  public final TextView ipModel;

  @NonNull
  public final TextView p2pModel;

  @NonNull
  public final ImageView sacnQrCode;

  @NonNull
  public final EditText search;

  @NonNull
  public final ConstraintLayout searchCl;

  @NonNull
  public final ImageView searchDevice;

  @NonNull
  public final ImageView searchIm;

  @NonNull
  public final ConstraintLayout titleTv;

  @Bindable
  protected ObservableField<Boolean> dropDown;

  /**
   * Stored as searchValue although the property is exposed as search through setSearch and
   * getSearch; the inverse text listener in the implementation reads this field directly.
   */
  @Bindable
  protected ObservableField<String> searchValue;

  @Bindable
  protected ObservableField<Boolean> isSearch;

  @Bindable
  protected ObservableField<Boolean> type;

  /**
   * The caller passes views already located in the inflated hierarchy, in this parameter order;
   * _localFieldCount sizes the base class's table of observed fields and must cover every slot a
   * subclass registers.
   */
  protected TitleViewDeviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addDevice, TextView cancle, ImageView clear, ConstraintLayout dropdown,
      TextView ipModel, TextView p2pModel, ImageView sacnQrCode, EditText search,
      ConstraintLayout searchCl, ImageView searchDevice, ImageView searchIm,
      ConstraintLayout titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDevice = addDevice;
    this.cancle = cancle;
    this.clear = clear;
    this.dropdown = dropdown;
    this.ipModel = ipModel;
    this.p2pModel = p2pModel;
    this.sacnQrCode = sacnQrCode;
    this.search = search;
    this.searchCl = searchCl;
    this.searchDevice = searchDevice;
    this.searchIm = searchIm;
    this.titleTv = titleTv;
  }

  public abstract void setDropDown(@Nullable ObservableField<Boolean> dropDown);

  @Nullable
  public ObservableField<Boolean> getDropDown() {
    return dropDown;
  }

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
  public static TitleViewDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleViewDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.title_view_device_layout and returns the binding created
    // for it, typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.title_view_device_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static TitleViewDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.title_view_device_layout, null, false, component);
  }

  public static TitleViewDeviceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleViewDeviceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from title_view_device_layout; the cast
    // assumes the view belongs to that layout.
    return (TitleViewDeviceLayoutBinding)ViewDataBinding.bind(component, view, R.layout.title_view_device_layout);
  }
}
