/*
 * Exposes the fl container, the rv list and the title of advanced_config_layout, plus static
 * factories. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which hand this layout's id to inflateInternal or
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

/**
 * Advanced settings list with the fl container for its child pages and dialogs.
 */
public abstract class AdvancedConfigLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * The views arrive in alphabetical parameter order (fl, rv, title), which differs from their
   * slot numbers in the subclass.
   */
  protected AdvancedConfigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl,
      RecyclerView rv,
      TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.rv = rv;
    this.title = title;
  }

  @NonNull
  public static AdvancedConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvancedConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvancedConfigLayoutBinding>inflateInternal(inflater, R.layout.advanced_config_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AdvancedConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvancedConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no parent layout parameters until the caller adds it
    // somewhere.
    return ViewDataBinding.<AdvancedConfigLayoutBinding>inflateInternal(inflater, R.layout.advanced_config_layout, null, false, component);
  }

  /**
   * Uses the default component, the same one the non-deprecated inflate overloads use.
   */
  public static AdvancedConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvancedConfigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from advanced_config_layout.
    return (AdvancedConfigLayoutBinding)ViewDataBinding.bind(component, view, R.layout.advanced_config_layout);
  }
}
