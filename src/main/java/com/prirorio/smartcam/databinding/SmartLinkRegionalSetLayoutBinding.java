/*
 * Gives typed access to the views of the smart_link_regional_set_layout layout and holds its three
 * bindable variables: name, mAreaType and type. Each view is a final field set once in the
 * constructor. Getters return the stored variables, while the setters are abstract and left to the
 * implementing subclass. To get an instance, call inflate to build a new view tree from the
 * layout, or bind to wrap a view that was already inflated from it. Both routes go through
 * ViewDataBinding with either the default component or one passed in.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.SmartLinkPlayLayout;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewhelp.DevcieBaseInfoFragmentHelp;

public abstract class SmartLinkRegionalSetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout areaType;

  @NonNull
  public final AppCompatTextView clear;

  @NonNull
  public final ConstraintLayout direction;

  @NonNull
  public final AppCompatTextView directionSwitch;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final AppCompatImageView im;

  @NonNull
  public final AppCompatImageView im2;

  @NonNull
  public final SmartLinkPlayLayout play;

  @NonNull
  public final AppCompatTextView precautionsText;

  @NonNull
  public final AppCompatTextView precautionsTitle;

  @NonNull
  public final ConstraintLayout regionalSelect;

  @NonNull
  public final AppCompatTextView save;

  @NonNull
  public final ConstraintLayout testLine;

  @NonNull
  public final AppCompatTextView testLineSwitch;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final ConstraintLayout video;

  @Bindable
  protected ObservableField<Integer> name;

  /**
   * This field backs getAreaType and setAreaType under the name mAreaType because the field name
   * areaType is already taken by the ConstraintLayout view declared above.
   */
  @Bindable
  protected ObservableField<Integer> mAreaType;

  /**
   * Unlike name and mAreaType, this is a plain value rather than an ObservableField, so only a new
   * setType call can signal that it changed.
   */
  @Bindable
  protected DevcieBaseInfoFragmentHelp.BaesType type;

  /**
   * Every view argument is stored as is and annotated NonNull, so the caller must supply each one.
   * _localFieldCount goes to the base class as the number of observable variables it will track.
   */
  protected SmartLinkRegionalSetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout areaType, AppCompatTextView clear,
      ConstraintLayout direction, AppCompatTextView directionSwitch, FrameLayout fl, Guideline gl,
      AppCompatImageView im, AppCompatImageView im2, SmartLinkPlayLayout play,
      AppCompatTextView precautionsText, AppCompatTextView precautionsTitle,
      ConstraintLayout regionalSelect, AppCompatTextView save, ConstraintLayout testLine,
      AppCompatTextView testLineSwitch, TitleViewForStandard title, ConstraintLayout video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaType = areaType;
    this.clear = clear;
    this.direction = direction;
    this.directionSwitch = directionSwitch;
    this.fl = fl;
    this.gl = gl;
    this.im = im;
    this.im2 = im2;
    this.play = play;
    this.precautionsText = precautionsText;
    this.precautionsTitle = precautionsTitle;
    this.regionalSelect = regionalSelect;
    this.save = save;
    this.testLine = testLine;
    this.testLineSwitch = testLineSwitch;
    this.title = title;
    this.video = video;
  }

  /**
   * In the subclass, each setter records the new value, marks it dirty and schedules a rebind, so
   * the views change on the next binding pass rather than immediately.
   */
  public abstract void setName(@Nullable ObservableField<Integer> name);

  @Nullable
  public ObservableField<Integer> getName() {
    // Returns whatever setName last stored, which is null until a value is set.
    return name;
  }

  public abstract void setAreaType(@Nullable ObservableField<Integer> areaType);

  @Nullable
  public ObservableField<Integer> getAreaType() {
    return mAreaType;
  }

  public abstract void setType(@Nullable DevcieBaseInfoFragmentHelp.BaesType type);

  @Nullable
  public DevcieBaseInfoFragmentHelp.BaesType getType() {
    return type;
  }

  @NonNull
  public static SmartLinkRegionalSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the deprecated overload below with the default component: the view is created
    // without a parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmartLinkRegionalSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartLinkRegionalSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout to inflate and which binding class to
    // build. When attachToRoot is true, the inflated view is added to root. A non-null root also
    // supplies layout params to the new view.
    return ViewDataBinding.<SmartLinkRegionalSetLayoutBinding>inflateInternal(inflater, R.layout.smart_link_regional_set_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SmartLinkRegionalSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is returned detached and its layout
    // params from the XML are not resolved against any parent.
    return ViewDataBinding.<SmartLinkRegionalSetLayoutBinding>inflateInternal(inflater, R.layout.smart_link_regional_set_layout, null, false, component);
  }

  public static SmartLinkRegionalSetLayoutBinding bind(@NonNull View view) {
    // The view passed in must be the root of a view tree inflated from
    // smart_link_regional_set_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartLinkRegionalSetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is used to choose the binding for the view. The cast narrows the base
    // ViewDataBinding result to this type.
    return (SmartLinkRegionalSetLayoutBinding)ViewDataBinding.bind(component, view, R.layout.smart_link_regional_set_layout);
  }
}
