/*
 * Abstract binding for permission_request_layout that holds three TextViews that callers reach
 * directly: description and the two buttons cancle and sure. The fields are final and are filled
 * once by the protected constructor from views the subclass has already looked up. The static
 * inflate and bind overloads delegate to ViewDataBinding with the layout id. When no component is
 * given, they use DataBindingUtil's default component.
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

/**
 * Permission explanation dialog: its description text and the cancel and OK buttons.
 */
public abstract class PermissionRequestLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView sure;

  /**
   * The view parameters come in the order cancle, description, sure. Subclasses must pass them in
   * this order, whatever slot each view came from.
   */
  protected PermissionRequestLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancle,
      TextView description,
      TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.description = description;
    this.sure = sure;
  }

  @NonNull
  public static PermissionRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot false, a non-null root only lends layout parameters.
    return ViewDataBinding.<PermissionRequestLayoutBinding>inflateInternal(inflater, R.layout.permission_request_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PermissionRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<PermissionRequestLayoutBinding>inflateInternal(inflater, R.layout.permission_request_layout, null, false, component);
  }

  public static PermissionRequestLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionRequestLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps view's tree under this layout id and casts the binding the runtime returns.
    return (PermissionRequestLayoutBinding)ViewDataBinding.bind(component, view, R.layout.permission_request_layout);
  }
}
