/*
 * Holds the three TextViews of i_see_layout, content, iSee and title, along with the factories
 * that inflate or bind that layout through ViewDataBinding. It declares no variables, so nothing
 * in the binding writes these views; text and listeners are set by the caller through the fields.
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
 * Binding for i_see_layout, the notice page with a title, a content text and a confirm button.
 */
public abstract class ISeeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView iSee;

  @NonNull
  public final TextView title;

  protected ISeeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView iSee, TextView title) {
    // The count is how many observables the subclass may register; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.iSee = iSee;
    this.title = title;
  }

  @NonNull
  public static ISeeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ISeeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the view to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ISeeLayoutBinding>inflateInternal(inflater, R.layout.i_see_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ISeeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ISeeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false return a detached view without parent layout parameters.
    return ViewDataBinding.<ISeeLayoutBinding>inflateInternal(inflater, R.layout.i_see_layout, null, false, component);
  }

  /**
   * view must be the root of i_see_layout.
   */
  public static ISeeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ISeeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the concrete binding from the layout id, and the result is cast to this
    // type.
    return (ISeeLayoutBinding)ViewDataBinding.bind(component, view, R.layout.i_see_layout);
  }
}
