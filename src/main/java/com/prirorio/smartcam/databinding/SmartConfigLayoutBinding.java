/*
 * Keeps the three views of smart_config_layout as final public fields set once by the constructor:
 * an ImageView im, a RecyclerView rv and a TitleViewForStandard title. Every static factory ends
 * in ViewDataBinding with R.layout.smart_config_layout, which builds the concrete subclass. The
 * public forms without a component pass DataBindingUtil's default, and the deprecated forms take a
 * component explicitly.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Binding for smart_config_layout. It has no variables; the caller fills the title and the list
 * and hides im once the list has items.
 */
public abstract class SmartConfigLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView im;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Stores each view unchanged. The subclass passes them in this order, so the two must match.
   */
  protected SmartConfigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView im, RecyclerView rv, TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.im = im;
    this.rv = rv;
    this.title = title;
  }

  @NonNull
  public static SmartConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartConfigLayoutBinding>inflateInternal(inflater, R.layout.smart_config_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SmartConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root.
    return ViewDataBinding.<SmartConfigLayoutBinding>inflateInternal(inflater, R.layout.smart_config_layout, null, false, component);
  }

  /**
   * view must be the root of smart_config_layout.
   */
  public static SmartConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartConfigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type.
    return (SmartConfigLayoutBinding)ViewDataBinding.bind(component, view, R.layout.smart_config_layout);
  }
}
