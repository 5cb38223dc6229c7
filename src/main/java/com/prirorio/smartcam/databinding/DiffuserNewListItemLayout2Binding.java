/*
 * Supplies typed inflate and bind entry points for diffuser_new_list_item_layout2, with no view
 * fields or variables of its own. The plain overloads fill in
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated ones taking a component. Those
 * pass R.layout.diffuser_new_list_item_layout2 to ViewDataBinding, which creates the concrete
 * binding. Callers use getRoot() and the inherited rebind methods.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Typed holder for R.layout.diffuser_new_list_item_layout2. Nothing in the app reads a view of this layout or
 * sets a variable on it, so it declares neither.
 */
public abstract class DiffuserNewListItemLayout2Binding extends ViewDataBinding {
  /**
   * Subclasses pass how many observable slots they reserve; DiffuserNewListItemLayout2BindingImpl
   * passes 0.
   */
  protected DiffuserNewListItemLayout2Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DiffuserNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on as it is, null included.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiffuserNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiffuserNewListItemLayout2Binding>inflateInternal(inflater, R.layout.diffuser_new_list_item_layout2, root, attachToRoot, component);
  }

  @NonNull
  public static DiffuserNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiffuserNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller attaches the root itself.
    return ViewDataBinding.<DiffuserNewListItemLayout2Binding>inflateInternal(inflater, R.layout.diffuser_new_list_item_layout2, null, false, component);
  }

  /**
   * view must be the root of diffuser_new_list_item_layout2.
   */
  public static DiffuserNewListItemLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiffuserNewListItemLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    return (DiffuserNewListItemLayout2Binding)ViewDataBinding.bind(component, view, R.layout.diffuser_new_list_item_layout2);
  }
}
