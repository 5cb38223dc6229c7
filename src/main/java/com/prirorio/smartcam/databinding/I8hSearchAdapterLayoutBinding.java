/*
 * Declares typed references to one search row's views, a CheckBox and two TextViews, together with
 * the static factories that produce the binding. The inflate overloads inflate
 * R.layout.i8h_search_adapter_layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. Each non-deprecated overload only adds
 * DataBindingUtil's default component and forwards to its deprecated twin, so both paths end in
 * the same library call. The final view fields are assigned only in the protected constructor,
 * which the implementation class calls with the views it mapped.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Binding for i8h_search_adapter_layout: the choice box, serial number and state line of one LAN
 * search result. It has no variables; the adapter fills the views itself.
 */
public abstract class I8hSearchAdapterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvSerial;

  protected I8hSearchAdapterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox check, TextView tvDetail, TextView tvSerial) {
    // _localFieldCount is how many observables the subclass may register; the implementation
    // passes 0 because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.tvDetail = tvDetail;
    this.tvSerial = tvSerial;
  }

  @NonNull
  public static I8hSearchAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was installed with DataBindingUtil, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hSearchAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is also
    // added to root.
    return ViewDataBinding.<I8hSearchAdapterLayoutBinding>inflateInternal(inflater, R.layout.i8h_search_adapter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static I8hSearchAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hSearchAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<I8hSearchAdapterLayoutBinding>inflateInternal(inflater, R.layout.i8h_search_adapter_layout, null, false, component);
  }

  /**
   * view must be the root of i8h_search_adapter_layout.
   */
  public static I8hSearchAdapterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hSearchAdapterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the concrete binding from the layout id, and the cast narrows it to this
    // type.
    return (I8hSearchAdapterLayoutBinding)ViewDataBinding.bind(component, view, R.layout.i8h_search_adapter_layout);
  }
}
