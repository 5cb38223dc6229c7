/*
 * Exposes four views of new_version_update_layout2 (line1, updataVersionCancle, updataVersionLog
 * and updataVersionSure) as public final fields for code to read and change. The static inflate
 * overloads load R.layout.new_version_update_layout2 via ViewDataBinding.inflateInternal, and bind
 * wraps a root that is already inflated. Either way, the subclass constructor looks the views up
 * and hands them to this constructor. There are no bindable variables, so the fields are the only
 * way to touch the views.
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
 * Binding for the new-version prompt. It has no variables; UpdateVersionFragment fills the log
 * and shows or hides the cancel button and its divider.
 */
public abstract class NewVersionUpdateLayout2Binding extends ViewDataBinding {
  /**
   * A plain View rather than a TextView, so only generic View calls such as visibility changes
   * apply to it.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView updataVersionCancle;

  @NonNull
  public final TextView updataVersionLog;

  @NonNull
  public final TextView updataVersionSure;

  /**
   * The views arrive already found, and the fields are final, so each binding instance stays tied
   * to the one view tree it was built for.
   */
  protected NewVersionUpdateLayout2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View line1, TextView updataVersionCancle, TextView updataVersionLog,
      TextView updataVersionSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.updataVersionCancle = updataVersionCancle;
    this.updataVersionLog = updataVersionLog;
    this.updataVersionSure = updataVersionSure;
  }

  @NonNull
  public static NewVersionUpdateLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewVersionUpdateLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot true the new tree is also
    // added to root.
    return ViewDataBinding.<NewVersionUpdateLayout2Binding>inflateInternal(inflater, R.layout.new_version_update_layout2, root, attachToRoot, component);
  }

  @NonNull
  public static NewVersionUpdateLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewVersionUpdateLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root view before it is laid out.
    return ViewDataBinding.<NewVersionUpdateLayout2Binding>inflateInternal(inflater, R.layout.new_version_update_layout2, null, false, component);
  }

  /**
   * view must be the root of new_version_update_layout2.
   */
  public static NewVersionUpdateLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewVersionUpdateLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing root instead of inflating, so view must come from
    // new_version_update_layout2 for the cast to hold.
    return (NewVersionUpdateLayout2Binding)ViewDataBinding.bind(component, view, R.layout.new_version_update_layout2);
  }
}
