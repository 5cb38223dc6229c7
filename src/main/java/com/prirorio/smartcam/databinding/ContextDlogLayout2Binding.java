/*
 * Declares the view fields and the two bindable Boolean fields of the context_dlog_layout2 dialog,
 * along with static factories that inflate that layout or bind an existing view to it. The setters
 * are abstract: a subclass registers the fields and updates the views, while the getters here only
 * return what was last set, which may be null. The one-argument inflate and the bind overload
 * without a component pass DataBindingUtil's default component to their deprecated counterparts.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

public abstract class ContextDlogLayout2Binding extends ViewDataBinding {
  @NonNull
  public final TextView context;

  @NonNull
  public final ConstraintLayout dialogCl;

  @NonNull
  public final ConstraintLayout dialogClRoot;

  @NonNull
  public final Guideline gline1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView title;

  /**
   * Assigned only through the subclass's setGropShow, and may be null.
   */
  @Bindable
  protected ObservableField<Boolean> gropShow;

  @Bindable
  protected ObservableField<Boolean> titleShow;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The view
   * arguments come from the subclass's mapped bindings array, in this order.
   */
  protected ContextDlogLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView context, ConstraintLayout dialogCl, ConstraintLayout dialogClRoot,
      Guideline gline1, View line2, View line3, TextView textLeft, TextView textRight,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.context = context;
    this.dialogCl = dialogCl;
    this.dialogClRoot = dialogClRoot;
    this.gline1 = gline1;
    this.line2 = line2;
    this.line3 = line3;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.title = title;
  }

  public abstract void setGropShow(@Nullable ObservableField<Boolean> gropShow);

  @Nullable
  public ObservableField<Boolean> getGropShow() {
    return gropShow;
  }

  public abstract void setTitleShow(@Nullable ObservableField<Boolean> titleShow);

  @Nullable
  public ObservableField<Boolean> getTitleShow() {
    return titleShow;
  }

  @NonNull
  public static ContextDlogLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContextDlogLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContextDlogLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    return (ContextDlogLayout2Binding)inflateInternal(inflater, R.layout.context_dlog_layout2, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ContextDlogLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
    // The parent lets the inflater build layout params for the root, and attachToParent decides
    // whether the root is also added to it.
    return (ContextDlogLayout2Binding)inflateInternal(inflater, R.layout.context_dlog_layout2, root, attachToParent, bindingComponent);
  }

  public static ContextDlogLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContextDlogLayout2Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from context_dlog_layout2 rather than inflating a new one.
    return (ContextDlogLayout2Binding)bind(bindingComponent, view, R.layout.context_dlog_layout2);
  }
}
