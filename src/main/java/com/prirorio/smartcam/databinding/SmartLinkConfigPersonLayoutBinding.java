/*
 * Exposes the five text views of the person-detection linkage screen as final fields and offers
 * static factories that either inflate smart_link_config_person_layout or wrap a view already
 * inflated from it. Each inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() and forwards to the matching overload that takes one. That
 * overload hands the layout id to ViewDataBinding. The concrete subclass looks the views up and
 * passes them in through the protected constructor, so the fields are set once and never change.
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
 * Person detection linkage: back, title and save of the title row, the arming time row and
 * the prompt voice row.
 */
public abstract class SmartLinkConfigPersonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView armTime;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView promptVoice;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  /**
   * The views arrive already found and cast by the subclass. _localFieldCount is how many observed
   * objects the base class tracks, which the subclass sets to zero for this layout.
   */
  protected SmartLinkConfigPersonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView armTime,
      TextView back,
      TextView promptVoice,
      TextView save,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.armTime = armTime;
    this.back = back;
    this.promptVoice = promptVoice;
    this.save = save;
    this.title = title;
  }

  @NonNull
  public static SmartLinkConfigPersonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartLinkConfigPersonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view and, when attachToRoot is true,
    // receives it as a child. The result is the binding whose getRoot() is the new view.
    return ViewDataBinding.<SmartLinkConfigPersonLayoutBinding>inflateInternal(inflater, R.layout.smart_link_config_person_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SmartLinkConfigPersonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartLinkConfigPersonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<SmartLinkConfigPersonLayoutBinding>inflateInternal(inflater, R.layout.smart_link_config_person_layout, null, false, component);
  }

  public static SmartLinkConfigPersonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartLinkConfigPersonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must already be the root of smart_link_config_person_layout. The result is the binding
    // for it, cast to this type.
    return (SmartLinkConfigPersonLayoutBinding)ViewDataBinding.bind(component, view, R.layout.smart_link_config_person_layout);
  }
}
