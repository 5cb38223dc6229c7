/*
 * Exposes the views of smart_link_time_time_list_layout and four RecordPlanTime variables, each
 * shown in its own row. The getters read the protected fields directly. The abstract setters are
 * left to the subclass, which stores the value, watches it and schedules a rebind. The static
 * factories inflate the layout or wrap a view already built from it; each overload without a
 * component uses DataBindingUtil.getDefaultComponent() and forwards to the one that takes it.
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
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.RecordPlanTime;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Binding for smart_link_time_time_list_layout: four time slots, each with a start and a stop
 * text. The slots are observed, so edits to a bound RecordPlanTime show without setting it again.
 */
public abstract class SmartLinkTimeTimeListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView start1;

  @NonNull
  public final TextView start2;

  @NonNull
  public final TextView start3;

  @NonNull
  public final TextView start4;

  @NonNull
  public final TextView stop1;

  @NonNull
  public final TextView stop2;

  @NonNull
  public final TextView stop3;

  @NonNull
  public final TextView stop4;

  @NonNull
  public final TitleViewForStandard title;

  @Bindable
  protected RecordPlanTime mTime1;

  @Bindable
  protected RecordPlanTime mTime2;

  @Bindable
  protected RecordPlanTime mTime3;

  @Bindable
  protected RecordPlanTime mTime4;

  /**
   * The subclass passes views in this alphabetical order, so fl comes first and title last even
   * though their slots are the highest.
   */
  protected SmartLinkTimeTimeListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fl, TextView start1, TextView start2, TextView start3,
      TextView start4, TextView stop1, TextView stop2, TextView stop3, TextView stop4,
      TitleViewForStandard title) {
    // _localFieldCount reserves one observed-object entry per RecordPlanTime the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.start1 = start1;
    this.start2 = start2;
    this.start3 = start3;
    this.start4 = start4;
    this.stop1 = stop1;
    this.stop2 = stop2;
    this.stop3 = stop3;
    this.stop4 = stop4;
    this.title = title;
  }

  /**
   * The value may be null, in which case the subclass clears both texts of row 1 on the next bind.
   * The same holds for setTime2 to setTime4 and their rows.
   */
  public abstract void setTime1(@Nullable RecordPlanTime time1);

  @Nullable
  public RecordPlanTime getTime1() {
    // Returns whatever setTime1 or setVariable last stored, which may be null.
    return mTime1;
  }

  public abstract void setTime2(@Nullable RecordPlanTime time2);

  @Nullable
  public RecordPlanTime getTime2() {
    return mTime2;
  }

  public abstract void setTime3(@Nullable RecordPlanTime time3);

  @Nullable
  public RecordPlanTime getTime3() {
    return mTime3;
  }

  public abstract void setTime4(@Nullable RecordPlanTime time4);

  @Nullable
  public RecordPlanTime getTime4() {
    return mTime4;
  }

  @NonNull
  public static SmartLinkTimeTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartLinkTimeTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent. The
    // returned binding's getRoot() is the inflated view.
    return ViewDataBinding.<SmartLinkTimeTimeListLayoutBinding>inflateInternal(inflater, R.layout.smart_link_time_time_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SmartLinkTimeTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartLinkTimeTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<SmartLinkTimeTimeListLayoutBinding>inflateInternal(inflater, R.layout.smart_link_time_time_list_layout, null, false, component);
  }

  /**
   * view must be the root of smart_link_time_time_list_layout.
   */
  public static SmartLinkTimeTimeListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartLinkTimeTimeListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from this layout.
    return (SmartLinkTimeTimeListLayoutBinding)ViewDataBinding.bind(component, view, R.layout.smart_link_time_time_list_layout);
  }
}
