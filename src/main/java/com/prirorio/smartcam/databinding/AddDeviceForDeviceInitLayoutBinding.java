/*
 * Declares the binding type for add_device_for_device_init_layout. It holds a TitleViewForStandard
 * and three TextViews, and has no bindable variables. The static inflate and bind methods name
 * that layout and let ViewDataBinding supply the concrete subclass, which fills these final fields
 * once at construction.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Device initialisation step of the Wi-Fi add flow. The fragment fills the texts.
 */
public abstract class AddDeviceForDeviceInitLayoutBinding extends ViewDataBinding {
  /**
   * The app's own title bar view on this step.
   */
  @NonNull
  public final TitleViewForStandard title;

  /**
   * The first of three text views. Nothing in this binding writes to it.
   */
  @NonNull
  public final TextView tv1;

  /**
   * The second text view.
   */
  @NonNull
  public final TextView tv2;

  /**
   * The third text view.
   */
  @NonNull
  public final TextView tv3;

  /**
   * The subclass must pass the views in the order title, tv1, tv2, tv3. A swapped pair would still
   * compile, because tv1 to tv3 share a type.
   */
  protected AddDeviceForDeviceInitLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleViewForStandard title,
      TextView tv1,
      TextView tv2,
      TextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @NonNull
  public static AddDeviceForDeviceInitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForDeviceInitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the tree is also added to root; either way the binding is returned.
    return ViewDataBinding.<AddDeviceForDeviceInitLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_device_init_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceForDeviceInitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForDeviceInitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no container layout params are applied.
    return ViewDataBinding.<AddDeviceForDeviceInitLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_device_init_layout, null, false, component);
  }

  public static AddDeviceForDeviceInitLayoutBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceForDeviceInitLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from add_device_for_device_init_layout; for any other layout the
    // cast to this type does not hold.
    return (AddDeviceForDeviceInitLayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_for_device_init_layout);
  }
}
