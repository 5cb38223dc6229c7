/*
 * Exposes the back text, the ll linear layout and the fl frame layout of
 * smart_link_time_list_layout as final fields. It also offers static factories that inflate that
 * layout or wrap a view already built from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and forward to the ones that take it, which give the
 * layout id to ViewDataBinding. The subclass finds the three views and hands them to the protected
 * constructor, so the fields are set once.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Per-day linkage times: back button, the ll list the day rows go into and the fl container
 * of the time picker.
 */
public abstract class SmartLinkTimeListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final LinearLayout ll;

  /**
   * Parameters come in alphabetical order, back, fl, ll, which is not the order of their slots in
   * the subclass.
   */
  protected SmartLinkTimeListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      FrameLayout fl,
      LinearLayout ll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.fl = fl;
    this.ll = ll;
  }

  @NonNull
  public static SmartLinkTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartLinkTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent. The
    // returned binding's getRoot() is the inflated view.
    return ViewDataBinding.<SmartLinkTimeListLayoutBinding>inflateInternal(inflater, R.layout.smart_link_time_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SmartLinkTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartLinkTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the new root is not attached, so the caller adds getRoot() to a hierarchy.
    return ViewDataBinding.<SmartLinkTimeListLayoutBinding>inflateInternal(inflater, R.layout.smart_link_time_list_layout, null, false, component);
  }

  public static SmartLinkTimeListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartLinkTimeListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must already be the root of smart_link_time_list_layout. The result is its binding cast
    // to this type.
    return (SmartLinkTimeListLayoutBinding)ViewDataBinding.bind(component, view, R.layout.smart_link_time_list_layout);
  }
}
