/*
 * Declares the typed view handles of the time slot layout and the static ways to get an instance,
 * with no bindable variables. Inflate calls go through ViewDataBinding.inflateInternal and bind
 * calls through ViewDataBinding.bind, both with R.layout.share_device_for_time_layout. Each
 * returns an instance of a subclass, as this class is abstract. The ten view fields are final and
 * set once in the protected constructor, so they stay fixed for the binding's life. Forms without
 * a component argument use DataBindingUtil's default component.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Time slots of a share: back button, start and stop texts of the four slots and the fl
 * container of the time picker.
 */
public abstract class ShareDeviceForTimeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView start1;

  @NonNull
  public final TextView start2;

  @NonNull
  public final TextView start3;

  @NonNull
  public final TextView start4;

  @NonNull
  public final TextView stop1;

  @NonNull
  public final TextView stop2;

  @NonNull
  public final TextView stop3;

  @NonNull
  public final TextView stop4;

  /**
   * Parameters arrive in the order back, fl, then start1 to start4, then stop1 to stop4, and are
   * stored as given.
   */
  protected ShareDeviceForTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      FrameLayout fl,
      TextView start1,
      TextView start2,
      TextView start3,
      TextView start4,
      TextView stop1,
      TextView stop2,
      TextView stop3,
      TextView stop4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.fl = fl;
    this.start1 = start1;
    this.start2 = start2;
    this.start3 = start3;
    this.start4 = start4;
    this.stop1 = stop1;
    this.stop2 = stop2;
    this.stop3 = stop3;
    this.stop4 = stop4;
  }

  @NonNull
  public static ShareDeviceForTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root as a child; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareDeviceForTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareDeviceForTimeLayoutBinding>inflateInternal(inflater, R.layout.share_device_for_time_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShareDeviceForTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareDeviceForTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareDeviceForTimeLayoutBinding>inflateInternal(inflater, R.layout.share_device_for_time_layout, null, false, component);
  }

  public static ShareDeviceForTimeLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating another.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareDeviceForTimeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShareDeviceForTimeLayoutBinding)ViewDataBinding.bind(component, view, R.layout.share_device_for_time_layout);
  }
}
