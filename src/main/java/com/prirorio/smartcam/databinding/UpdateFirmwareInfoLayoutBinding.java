/*
 * Holds the firmware info screen's frame, change-log list, title view and upgrade button, plus the
 * two observable version strings that drive the version texts. Callers set nowVersion and
 * newVersion through the abstract setters, which the concrete subclass implements to listen for
 * changes and schedule a rebind; the getters return the last field object set. Creation goes
 * through the inflate and bind overloads, each short one supplying the default component.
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
 * Binding for update_firmware_info_layout: the current and new version texts, the change log list
 * and the upgrade button tv. Progress and result pages are shown in fl.
 */
public abstract class UpdateFirmwareInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv;

  /**
   * Set by setNowVersion in the subclass; null until that is called.
   */
  @Bindable
  protected ObservableField<String> mNowVersion;

  @Bindable
  protected ObservableField<String> mNewVersion;

  protected UpdateFirmwareInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fl, RecyclerView rv, TitleViewForStandard title,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.rv = rv;
    this.title = title;
    this.tv = tv;
  }

  /**
   * Implementations also register for the field's changes, so later set() calls on it refresh the
   * text without calling this again.
   */
  public abstract void setNowVersion(@Nullable ObservableField<String> nowVersion);

  /**
   * Returns the field object, not its string; call get() on it for the text.
   */
  @Nullable
  public ObservableField<String> getNowVersion() {
    return mNowVersion;
  }

  public abstract void setNewVersion(@Nullable ObservableField<String> newVersion);

  @Nullable
  public ObservableField<String> getNewVersion() {
    return mNewVersion;
  }

  @NonNull
  public static UpdateFirmwareInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateFirmwareInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpdateFirmwareInfoLayoutBinding>inflateInternal(inflater, R.layout.update_firmware_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateFirmwareInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateFirmwareInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false give a detached view whose root layout_ attributes are not applied.
    return ViewDataBinding.<UpdateFirmwareInfoLayoutBinding>inflateInternal(inflater, R.layout.update_firmware_info_layout, null, false, component);
  }

  /**
   * view must be the root of update_firmware_info_layout.
   */
  public static UpdateFirmwareInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateFirmwareInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for this layout id, and the cast narrows it.
    return (UpdateFirmwareInfoLayoutBinding)ViewDataBinding.bind(component, view, R.layout.update_firmware_info_layout);
  }
}
