/*
 * Declares the views of the alarm list layout and four observable inputs: edit and select as
 * Boolean fields, time as a Long field and type as a String field. The subclass implements the
 * abstract setters, which store the field in the matching m-prefixed member and register for its
 * changes; the getters return that member as it is. Static inflate and bind overloads reach
 * inflateInternal or ViewDataBinding.bind with alarm_list_layout. They use DataBindingUtil's
 * default component unless one is given.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Alarm message list. type and time label the two filters, edit switches between the edit
 * button and the bottom edit bar, and select drives the select-all check image.
 */
public abstract class AlarmListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView read;

  @NonNull
  public final RecyclerView rv;

  /**
   * The select state shows through this view's background, set by the subclass.
   */
  @NonNull
  public final ImageView selectAll;

  @NonNull
  public final SwipeRefreshLayout sl;

  @NonNull
  public final TextView time;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView type;

  @Bindable
  protected ObservableField<Boolean> mEdit;

  @Bindable
  protected ObservableField<Boolean> mSelect;

  /**
   * Holds a millisecond value for TimeUtils.millisecondToDate, or -1 or null, which the subclass
   * shows as the any-date string.
   */
  @Bindable
  protected ObservableField<Long> mTime;

  @Bindable
  protected ObservableField<String> mType;

  /**
   * _localFieldCount reserves observable slots; the subclass passes 4, one for each of edit,
   * select, time and type.
   */
  protected AlarmListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clear,
      TextView delete,
      TextView edit,
      FrameLayout fl,
      TextView read,
      RecyclerView rv,
      ImageView selectAll,
      SwipeRefreshLayout sl,
      TextView time,
      TitleViewForStandard title,
      TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.delete = delete;
    this.edit = edit;
    this.fl = fl;
    this.read = read;
    this.rv = rv;
    this.selectAll = selectAll;
    this.sl = sl;
    this.time = time;
    this.title = title;
    this.type = type;
  }

  /**
   * A null field is allowed; the subclass then treats edit as false.
   */
  public abstract void setEdit(@Nullable ObservableField<Boolean> edit);

  @Nullable
  public ObservableField<Boolean> getEdit() {
    return mEdit;
  }

  public abstract void setSelect(@Nullable ObservableField<Boolean> select);

  @Nullable
  public ObservableField<Boolean> getSelect() {
    return mSelect;
  }

  public abstract void setTime(@Nullable ObservableField<Long> time);

  @Nullable
  public ObservableField<Long> getTime() {
    return mTime;
  }

  /**
   * The field's value is shown unchanged in the type TextView.
   */
  public abstract void setType(@Nullable ObservableField<String> type);

  @Nullable
  public ObservableField<String> getType() {
    return mType;
  }

  @NonNull
  public static AlarmListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlarmListLayoutBinding>inflateInternal(inflater, R.layout.alarm_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AlarmListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds without a parent, so the caller must attach the root.
    return ViewDataBinding.<AlarmListLayoutBinding>inflateInternal(inflater, R.layout.alarm_list_layout, null, false, component);
  }

  public static AlarmListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from alarm_list_layout.
    return (AlarmListLayoutBinding)ViewDataBinding.bind(component, view, R.layout.alarm_list_layout);
  }
}
