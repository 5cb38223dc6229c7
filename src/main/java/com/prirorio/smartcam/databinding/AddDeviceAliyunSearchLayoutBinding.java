/*
 * Declares the binding type for add_device_aliyun_search_layout. It exposes the title bar, the
 * RecyclerView, two TextViews, a FrameLayout and the selectAll image, plus an observable Boolean
 * field. The concrete subclass watches that field and redraws the selectAll background whenever it
 * is set. The static inflate and bind methods pass the layout id to ViewDataBinding, which builds
 * or finds that subclass.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * LAN search and batch add screen. selectAll drives the check image of the select_all view.
 */
public abstract class AddDeviceAliyunSearchLayoutBinding extends ViewDataBinding {
  /**
   * Filled from mapping slot 6.
   */
  @NonNull
  public final FrameLayout fl;

  /**
   * Filled from slot 5.
   */
  @NonNull
  public final TextView noData;

  /**
   * Filled from slot 4.
   */
  @NonNull
  public final TextView resetSearch;

  /**
   * Filled from slot 3.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * The only view whose look the subclass sets, from slot 1. Its background follows the mSelectAll
   * value.
   */
  @NonNull
  public final ImageView selectAll;

  /**
   * Filled from slot 2.
   */
  @NonNull
  public final TitleViewForStandard title;

  /**
   * Observed as slot 0 by the subclass. A null field, or a null value inside it, is shown as not
   * selected.
   */
  @Bindable
  protected ObservableField<Boolean> mSelectAll;

  /**
   * The subclass passes 1 for _localFieldCount, for the mSelectAll field.
   */
  protected AddDeviceAliyunSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl,
      TextView noData,
      TextView resetSearch,
      RecyclerView rv,
      ImageView selectAll,
      TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.noData = noData;
    this.resetSearch = resetSearch;
    this.rv = rv;
    this.selectAll = selectAll;
    this.title = title;
  }

  /**
   * The concrete class must register the new field for change notices and schedule a rebind.
   */
  public abstract void setSelectAll(@Nullable ObservableField<Boolean> selectAll);

  @Nullable
  public ObservableField<Boolean> getSelectAll() {
    return mSelectAll;
  }

  @NonNull
  public static AddDeviceAliyunSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceAliyunSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is also added to root.
    return ViewDataBinding.<AddDeviceAliyunSearchLayoutBinding>inflateInternal(inflater, R.layout.add_device_aliyun_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceAliyunSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceAliyunSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, no container layout params are applied to the root.
    return ViewDataBinding.<AddDeviceAliyunSearchLayoutBinding>inflateInternal(inflater, R.layout.add_device_aliyun_search_layout, null, false, component);
  }

  public static AddDeviceAliyunSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceAliyunSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from add_device_aliyun_search_layout.
    return (AddDeviceAliyunSearchLayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_aliyun_search_layout);
  }
}
