/*
 * Typed handle for wifi_help_layout that exposes the i_see text, a ScrollView and a title
 * TextView. It also holds two observable string variables, context and title. Both setters are
 * abstract. The getters return mContext and titleField as last stored, or null before any set. The
 * static inflate and bind overloads resolve this layout id through inflateInternal or
 * ViewDataBinding.bind, and the shorter ones fill in DataBindingUtil's default component.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Binding for wifi_help_layout: a title and a scrolling text above the i_see button.
 */
public abstract class WifiHelpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView iSee;

  @NonNull
  public final ScrollView sc;

  @NonNull
  public final TextView title;

  /**
   * Null until setContext is called; getContext returns it as stored.
   */
  @Bindable
  protected ObservableField<String> mContext;

  /**
   * Named titleField so it does not clash with the title TextView.
   */
  @Bindable
  protected ObservableField<String> titleField;

  /**
   * The three views are stored as passed in and stay fixed.
   */
  protected WifiHelpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView iSee, ScrollView sc, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iSee = iSee;
    this.sc = sc;
    this.title = title;
  }

  public abstract void setContext(@Nullable ObservableField<String> context);

  @Nullable
  public ObservableField<String> getContext() {
    return mContext;
  }

  /**
   * getTitle reads titleField, so an implementation of setTitle has to store its argument there
   * for the getter to see it.
   */
  public abstract void setTitle(@Nullable ObservableField<String> title);

  @Nullable
  public ObservableField<String> getTitle() {
    return titleField;
  }

  @NonNull
  public static WifiHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WifiHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view joins root or only takes layout params from it.
    return ViewDataBinding.<WifiHelpLayoutBinding>inflateInternal(inflater, R.layout.wifi_help_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WifiHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WifiHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and no attach, so the caller places the root.
    return ViewDataBinding.<WifiHelpLayoutBinding>inflateInternal(inflater, R.layout.wifi_help_layout, null, false, component);
  }

  /**
   * view must be the root of wifi_help_layout.
   */
  public static WifiHelpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WifiHelpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view tree already inflated from this layout; nothing is inflated.
    return (WifiHelpLayoutBinding)ViewDataBinding.bind(component, view, R.layout.wifi_help_layout);
  }
}
