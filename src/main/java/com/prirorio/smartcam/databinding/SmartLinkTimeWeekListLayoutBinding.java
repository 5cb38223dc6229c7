/*
 * Exposes the views of smart_link_time_week_list_layout together with a bindable week field: the
 * rv recycler list, the select_all_time text, the title and fl. getWeek reads the field directly.
 * setWeek is left to the subclass, which observes the field so that later set calls on it repaint
 * the toggle. The static factories inflate the layout or wrap an existing root; each overload
 * without a component uses DataBindingUtil.getDefaultComponent() and forwards to the one that
 * takes it.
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

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Binding for smart_link_time_week_list_layout: the weekday list and the select-all toggle, whose
 * check mark follows the week field.
 */
public abstract class SmartLinkTimeWeekListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView selectAllTime;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * True when every day is selected.
   */
  @Bindable
  protected ObservableField<Boolean> mWeek;

  /**
   * Views come in alphabetical order fl, rv, selectAllTime, title. The subclass reads them from
   * slots 4, 3, 1, 2.
   */
  protected SmartLinkTimeWeekListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fl, RecyclerView rv, TextView selectAllTime,
      TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.rv = rv;
    this.selectAllTime = selectAllTime;
    this.title = title;
  }

  /**
   * Null is allowed and shows the unchecked box. The ObservableField itself, not only its current
   * value, is what the subclass watches.
   */
  public abstract void setWeek(@Nullable ObservableField<Boolean> week);

  @Nullable
  public ObservableField<Boolean> getWeek() {
    return mWeek;
  }

  @NonNull
  public static SmartLinkTimeWeekListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartLinkTimeWeekListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, receives the inflated view
    // as a child.
    return ViewDataBinding.<SmartLinkTimeWeekListLayoutBinding>inflateInternal(inflater, R.layout.smart_link_time_week_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SmartLinkTimeWeekListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartLinkTimeWeekListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<SmartLinkTimeWeekListLayoutBinding>inflateInternal(inflater, R.layout.smart_link_time_week_list_layout, null, false, component);
  }

  /**
   * view must be the root of smart_link_time_week_list_layout.
   */
  public static SmartLinkTimeWeekListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartLinkTimeWeekListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from this layout.
    return (SmartLinkTimeWeekListLayoutBinding)ViewDataBinding.bind(component, view, R.layout.smart_link_time_week_list_layout);
  }
}
