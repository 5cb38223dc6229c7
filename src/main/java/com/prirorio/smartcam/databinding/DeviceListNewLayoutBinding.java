/*
 * Declares the device list page's views and three Boolean flags, plus the static inflate and bind
 * entry points. The subclass receives the eight views through the constructor and implements the
 * three setters. Callers keep the ObservableFields and change their values afterwards. Getters
 * return the field last passed to the matching setter, or null before the first call.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForSearch;

/**
 * Base binding for device_list_new_layout, the device list page: search title bar, IPC/NVR tabs,
 * the refreshable list with its empty and retry states, and a container for dialogs. The three
 * flags say which tabs exist and which one is selected.
 */
public abstract class DeviceListNewLayoutBinding extends ViewDataBinding {
  /**
   * All eight view fields are final and assigned only in the constructor, so they cannot be
   * swapped after binding.
   */
  @NonNull
  public final TextView deviceIpc;

  @NonNull
  public final TextView deviceNvr;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView retryGetList;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout sl;

  @NonNull
  public final TitleViewForSearch title;

  /**
   * Each flag is an ObservableField<Boolean>, so its value can be null as well as true or false;
   * this class stores the field and does no unboxing.
   */
  @Bindable
  protected ObservableField<Boolean> hasIpcType;

  @Bindable
  protected ObservableField<Boolean> hasNvrType;

  @Bindable
  protected ObservableField<Boolean> selectType;

  /**
   * _localFieldCount comes from the subclass and sets how many observable slots the base
   * ViewDataBinding keeps; the eight views follow in alphabetical order.
   */
  protected DeviceListNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceIpc, TextView deviceNvr, FrameLayout fl, TextView noData,
      TextView retryGetList, RecyclerView rv, SwipeRefreshLayout sl, TitleViewForSearch title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIpc = deviceIpc;
    this.deviceNvr = deviceNvr;
    this.fl = fl;
    this.noData = noData;
    this.retryGetList = retryGetList;
    this.rv = rv;
    this.sl = sl;
    this.title = title;
  }

  /**
   * Abstract because the base keeps only the field and getter, so all change tracking for the
   * three flags lives in the subclass.
   */
  public abstract void setHasIpcType(@Nullable ObservableField<Boolean> hasIpcType);

  @Nullable
  public ObservableField<Boolean> getHasIpcType() {
    return hasIpcType;
  }

  public abstract void setHasNvrType(@Nullable ObservableField<Boolean> hasNvrType);

  @Nullable
  public ObservableField<Boolean> getHasNvrType() {
    return hasNvrType;
  }

  public abstract void setSelectType(@Nullable ObservableField<Boolean> selectType);

  @Nullable
  public ObservableField<Boolean> getSelectType() {
    return selectType;
  }

  /**
   * Use this overload when a parent is at hand so that the root's layout params from the XML are
   * honoured; attachToRoot true also adds the root to that parent.
   */
  @NonNull
  public static DeviceListNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceListNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceListNewLayoutBinding>inflateInternal(inflater, R.layout.device_list_new_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, using the default component, which is null unless one was
   * set through DataBindingUtil.
   */
  @NonNull
  public static DeviceListNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceListNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceListNewLayoutBinding>inflateInternal(inflater, R.layout.device_list_new_layout, null, false, component);
  }

  /**
   * view must be the root of device_list_new_layout.
   */
  public static DeviceListNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated together with the other component overloads; component is passed untyped straight
   * to ViewDataBinding.bind.
   */
  @Deprecated
  public static DeviceListNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceListNewLayoutBinding)ViewDataBinding.bind(component, view, R.layout.device_list_new_layout);
  }
}
