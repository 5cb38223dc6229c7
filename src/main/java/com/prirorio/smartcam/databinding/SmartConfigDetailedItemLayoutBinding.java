/*
 * Declares the typed binding for one smart_config_detailed_item_layout row. It exposes the people
 * and car TextViews and the gl1 Guideline to callers and holds the SmartConfigItemBean that the
 * row shows. Its static inflate and bind factories all pass this one layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass implements setBean, which
 * stores the bean in mBean for getBean.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.SmartConfigItemBean;

public abstract class SmartConfigDetailedItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView car;

  @NonNull
  public final Guideline gl1;

  /**
   * The subclass rewrites the visibility and left drawable of people and car on rebinds, so values
   * an owner sets on them directly may be overwritten.
   */
  @NonNull
  public final TextView people;

  /**
   * Null until setBean runs, so getBean may return null.
   */
  @Bindable
  protected SmartConfigItemBean mBean;

  protected SmartConfigDetailedItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView car, Guideline gl1, TextView people) {
    super(_bindingComponent, _root, _localFieldCount);
    this.car = car;
    this.gl1 = gl1;
    this.people = people;
  }

  public abstract void setBean(@Nullable SmartConfigItemBean bean);

  @Nullable
  public SmartConfigItemBean getBean() {
    return mBean;
  }

  @NonNull
  public static SmartConfigDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // params and the caller must add the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmartConfigDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartConfigDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.smart_config_detailed_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SmartConfigDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.smart_config_detailed_item_layout, null, false, component);
  }

  /**
   * The view should be the root of an inflated smart_config_detailed_item_layout so the library
   * can map its children, including gl1.
   */
  public static SmartConfigDetailedItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartConfigDetailedItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SmartConfigDetailedItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.smart_config_detailed_item_layout);
  }
}
