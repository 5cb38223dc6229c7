/*
 * Exposes the views of i8h_add_device_layout as public final fields: a title bar, six EditTexts
 * and a TextView. Static factories either inflate that layout or wrap an existing tree from it.
 * Overloads without a component fill in DataBindingUtil's default component and forward to the
 * component-taking overloads. Those call ViewDataBinding with R.layout.i8h_add_device_layout and
 * cast the result. Only the constructor sets the fields, and the concrete subclass calls it with
 * views found by id.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Binding for i8h_add_device_layout: title bar, the address, port, login and name fields of a
 * LAN device and the add button.
 */
public abstract class I8hAddDeviceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final EditText ipEt;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final EditText portEt;

  @NonNull
  public final EditText rtspPortEt;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final EditText userNameEt;

  /**
   * Parameters are in alphabetical order of field name, not screen order. A subclass must match
   * each view to its parameter by name, because two EditTexts swapped here would compile but fill
   * the wrong fields.
   */
  protected I8hAddDeviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add,
      EditText ipEt,
      EditText nameEt,
      EditText passwordEt,
      EditText portEt,
      EditText rtspPortEt,
      TitleViewForStandard title,
      EditText userNameEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.ipEt = ipEt;
    this.nameEt = nameEt;
    this.passwordEt = passwordEt;
    this.portEt = portEt;
    this.rtspPortEt = rtspPortEt;
    this.title = title;
    this.userNameEt = userNameEt;
  }

  @NonNull
  public static I8hAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into a new tree; when attachToRoot is true the tree is added to root, and the
    // binding is returned in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<I8hAddDeviceLayoutBinding>inflateInternal(inflater, R.layout.i8h_add_device_layout, root, attachToRoot, component);
  }

  @NonNull
  public static I8hAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree stays detached and the root layout params from the
    // XML are not applied.
    return ViewDataBinding.<I8hAddDeviceLayoutBinding>inflateInternal(inflater, R.layout.i8h_add_device_layout, null, false, component);
  }

  /**
   * view must be the root of i8h_add_device_layout.
   */
  public static I8hAddDeviceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hAddDeviceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind creates the binding for this layout id from the given view, and the
    // cast relies on that id matching this class.
    return (I8hAddDeviceLayoutBinding)ViewDataBinding.bind(component, view, R.layout.i8h_add_device_layout);
  }
}
