/*
 * Declares the views of the context_dlog_layout dialog, including a scroll view and addLayoutCl,
 * along with two bindable Boolean fields and static factories that inflate that layout or bind an
 * existing view to it. The setters are abstract: a subclass registers the fields and keeps the
 * views updated, while the getters return the last value set, which may be null. The one-argument
 * inflate and the bind overload without a component forward DataBindingUtil's default component to
 * the deprecated overloads.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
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

public abstract class ContextDlogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addLayoutCl;

  @NonNull
  public final ConstraintLayout dialogCl;

  @NonNull
  public final ConstraintLayout dialogClRoot;

  @NonNull
  public final Guideline gline1;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ScrollView scrollviewContext;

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
   * _localFieldCount is the number of observable slots the subclass registers. The ten views
   * arrive already cast from its mapped bindings array.
   */
  protected ContextDlogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addLayoutCl, ConstraintLayout dialogCl, ConstraintLayout dialogClRoot,
      Guideline gline1, View line1, View line2, ScrollView scrollviewContext, TextView textLeft,
      TextView textRight, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLayoutCl = addLayoutCl;
    this.dialogCl = dialogCl;
    this.dialogClRoot = dialogClRoot;
    this.gline1 = gline1;
    this.line1 = line1;
    this.line2 = line2;
    this.scrollviewContext = scrollviewContext;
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
  public static ContextDlogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where the root is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContextDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContextDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ContextDlogLayoutBinding)inflateInternal(inflater, R.layout.context_dlog_layout, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ContextDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
    // The parent lets the inflater build layout params for the root, and attachToParent decides
    // whether the root is also added to it.
    return (ContextDlogLayoutBinding)inflateInternal(inflater, R.layout.context_dlog_layout, root, attachToParent, bindingComponent);
  }

  public static ContextDlogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContextDlogLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from context_dlog_layout instead of inflating a new one.
    return (ContextDlogLayoutBinding)bind(bindingComponent, view, R.layout.context_dlog_layout);
  }
}
