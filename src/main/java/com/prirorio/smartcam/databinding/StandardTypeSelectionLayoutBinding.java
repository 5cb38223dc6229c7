/*
 * Abstract binding for the standard_type_selection_layout layout. It holds the layout's views as
 * public final fields and two bindable ObservableField<String> slots, contextField and titleField,
 * whose abstract setters a subclass must supply. Every static inflate and bind overload ends in a
 * ViewDataBinding call that names R.layout.standard_type_selection_layout. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). Callers read views from the
 * fields and push text through setTitle and setContext, and the subclass decides when the views
 * are refreshed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.R;

public abstract class StandardTypeSelectionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancle;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView context;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final ConstraintLayout reTitle;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  @NonNull
  public final View v1;

  /**
   * Protected, so only this class or a subclass assigns it. getContext returns it as it stands,
   * which is null until a setter stores something.
   */
  @Bindable
  protected ObservableField<String> contextField;

  @Bindable
  protected ObservableField<String> titleField;

  /**
   * Assigns each view reference once. _localFieldCount is passed to the base class, which sizes
   * its observable-slot tracking from it.
   */
  protected StandardTypeSelectionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancle, ConstraintLayout cl, TextView context, Guideline gl,
      ConstraintLayout reTitle, ConstraintLayout root, RecyclerView rv, TextView title, View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.cl = cl;
    this.context = context;
    this.gl = gl;
    this.reTitle = reTitle;
    this.root = root;
    this.rv = rv;
    this.title = title;
    this.v1 = v1;
  }

  /**
   * This takes the observable that holds the context text, not a view, even though it shares a
   * name with the TextView field context.
   */
  public abstract void setContext(@Nullable ObservableField<String> context);

  @Nullable
  public ObservableField<String> getContext() {
    return contextField;
  }

  public abstract void setTitle(@Nullable ObservableField<String> title);

  @Nullable
  public ObservableField<String> getTitle() {
    return titleField;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root is only used to
   * build layout parameters.
   */
  @NonNull
  public static StandardTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StandardTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StandardTypeSelectionLayoutBinding>inflateInternal(inflater, R.layout.standard_type_selection_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StandardTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StandardTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root view has no layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<StandardTypeSelectionLayoutBinding>inflateInternal(inflater, R.layout.standard_type_selection_layout, null, false, component);
  }

  public static StandardTypeSelectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StandardTypeSelectionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind builds a binding of this type for this layout.
    return (StandardTypeSelectionLayoutBinding)ViewDataBinding.bind(component, view, R.layout.standard_type_selection_layout);
  }
}
