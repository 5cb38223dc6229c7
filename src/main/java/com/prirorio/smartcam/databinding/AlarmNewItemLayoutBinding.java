/*
 * Abstract binding for alarm_new_item_layout that exposes the layout's four views as final fields
 * and offers static factories to inflate the layout or wrap a view that is already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.alarm_new_item_layout,
 * and both bind overloads end in ViewDataBinding.bind, so the data binding library picks the
 * concrete subclass. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Binding for alarm_new_item_layout: the select mark, alarm time and play button of one alarm
 * message. It has no variables; the adapter fills the views itself.
 */
public abstract class AlarmNewItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView play;

  /**
   * The layout root; the adapter reports taps on it by its id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView time;

  /**
   * Subclasses pass the views they looked up, in the order play, root, select, time; the fields
   * are final, so these references stay fixed for the life of the binding.
   */
  protected AlarmNewItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView play, ConstraintLayout root, ImageView select, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.play = play;
    this.root = root;
    this.select = select;
    this.time = time;
  }

  @NonNull
  public static AlarmNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<AlarmNewItemLayoutBinding>inflateInternal(inflater, R.layout.alarm_new_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AlarmNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<AlarmNewItemLayoutBinding>inflateInternal(inflater, R.layout.alarm_new_item_layout, null, false, component);
  }

  public static AlarmNewItemLayoutBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmNewItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated alarm_new_item_layout for this cast to hold.
    return (AlarmNewItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.alarm_new_item_layout);
  }
}
