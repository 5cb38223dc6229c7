/*
 * Abstract binding type for R.layout.share_device_layout. It holds that layout's views as public
 * final fields, set once by the constructor. Static inflate factories create a new view tree
 * through inflateInternal, and bind factories wrap a tree that already exists through
 * ViewDataBinding.bind. ShareDeviceLayoutBindingImpl locates the views and supplies them. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Share screen of a device: back button, share count, new share button and the fl container
 * of the share steps.
 */
public abstract class ShareDeviceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView newShare;

  @NonNull
  public final TextView shareAccount;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final TextView shareTime;

  @NonNull
  public final RecyclerView rv;

  /**
   * Callers pass the views in this parameter order: back, fl, newShare, shareCount, shareAccount,
   * shareTime, rv. Here shareCount comes before shareAccount, unlike the field declarations, so a
   * swap here would silently exchange two TextViews.
   */
  protected ShareDeviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      FrameLayout fl,
      TextView newShare,
      TextView shareCount,
      TextView shareAccount,
      TextView shareTime,
      RecyclerView rv) {
    // _localFieldCount sizes the table ViewDataBinding keeps for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.fl = fl;
    this.newShare = newShare;
    this.shareAccount = shareAccount;
    this.shareCount = shareCount;
    this.shareTime = shareTime;
    this.rv = rv;
  }

  @NonNull
  public static ShareDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated tree
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates share_device_layout and returns the binding created for its root, typed as this
    // class.
    return ViewDataBinding.<ShareDeviceLayoutBinding>inflateInternal(inflater, R.layout.share_device_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShareDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated tree gets no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the caller must add the returned root to a
    // parent itself.
    return ViewDataBinding.<ShareDeviceLayoutBinding>inflateInternal(inflater, R.layout.share_device_layout, null, false, component);
  }

  public static ShareDeviceLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from share_device_layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareDeviceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of share_device_layout.
    return (ShareDeviceLayoutBinding)ViewDataBinding.bind(component, view, R.layout.share_device_layout);
  }
}
