/*
 * Holds the firmware progress page's progress bar and two observable strings, progress and status,
 * which feed the percentage and status texts. The abstract setters are implemented by the concrete
 * subclass to observe the fields and rebind; the getters hand back the last field object set, or
 * null before any set. Instances come from the inflate and bind overloads, the short ones
 * supplying the default component.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Binding for update_firmware_progerss_layout: the progress bar circle, which callers drive
 * directly, and the bound percentage and status texts.
 */
public abstract class UpdateFirmwareProgerssLayoutBinding extends ViewDataBinding {
  /**
   * Neither string feeds this bar; its value is set through this reference.
   */
  @NonNull
  public final ProgressBar circle;

  @Bindable
  protected ObservableField<String> mProgress;

  @Bindable
  protected ObservableField<String> mStatus;

  protected UpdateFirmwareProgerssLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar circle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
  }

  /**
   * Passing a new field replaces the old one; later set() calls on the new field update the
   * percentage text.
   */
  public abstract void setProgress(@Nullable ObservableField<String> progress);

  @Nullable
  public ObservableField<String> getProgress() {
    return mProgress;
  }

  public abstract void setStatus(@Nullable ObservableField<String> status);

  @Nullable
  public ObservableField<String> getStatus() {
    return mStatus;
  }

  @NonNull
  public static UpdateFirmwareProgerssLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateFirmwareProgerssLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is also added to root.
    return ViewDataBinding.<UpdateFirmwareProgerssLayoutBinding>inflateInternal(inflater, R.layout.update_firmware_progerss_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateFirmwareProgerssLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateFirmwareProgerssLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false give a detached view whose root layout_ attributes are not applied.
    return ViewDataBinding.<UpdateFirmwareProgerssLayoutBinding>inflateInternal(inflater, R.layout.update_firmware_progerss_layout, null, false, component);
  }

  /**
   * view must be the root of update_firmware_progerss_layout.
   */
  public static UpdateFirmwareProgerssLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateFirmwareProgerssLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for this layout id, and the cast narrows it.
    return (UpdateFirmwareProgerssLayoutBinding)ViewDataBinding.bind(component, view, R.layout.update_firmware_progerss_layout);
  }
}
