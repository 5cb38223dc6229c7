/*
 * Declares the typed binding for the smart_config_detailed_layout screen. It exposes the screen's
 * FrameLayout, RecyclerView and TitleViewForStandard as public final fields that are set once in
 * the constructor. It declares no bindable variable, so callers fill these views directly. Its
 * static inflate and bind factories all pass this layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

public abstract class SmartConfigDetailedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  /**
   * This class sets no adapter or layout manager on rv; its owner must supply them before the list
   * can show items.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleViewForStandard title;

  protected SmartConfigDetailedLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fl, RecyclerView rv, TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.rv = rv;
    this.title = title;
  }

  @NonNull
  public static SmartConfigDetailedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmartConfigDetailedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no container until the caller attaches it, for
    // example as a screen's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartConfigDetailedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.smart_config_detailed_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SmartConfigDetailedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.smart_config_detailed_layout, null, false, component);
  }

  /**
   * The view should be the root of an inflated smart_config_detailed_layout so the library can map
   * fl, rv and title from it.
   */
  public static SmartConfigDetailedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartConfigDetailedLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SmartConfigDetailedLayoutBinding)ViewDataBinding.bind(component, view, R.layout.smart_config_detailed_layout);
  }
}
