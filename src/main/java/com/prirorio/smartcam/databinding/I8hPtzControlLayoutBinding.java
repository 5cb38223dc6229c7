/*
 * Holds typed references to the sixteen named views of the PTZ control screen: a panel, eight
 * direction images, a speed text and slider, a preset edit box, three preset text buttons and the
 * title. It declares no variables, so the binding carries references only and sets nothing on the
 * views. Instances come from the static inflate and bind methods, which resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.i8h_ptz_control_layout.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Binding for i8h_ptz_control_layout: title bar, the eight direction keys, the speed slider and
 * the preset number with its set, call and delete buttons.
 */
public abstract class I8hPtzControlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final TextView presetCall;

  @NonNull
  public final TextView presetDelete;

  /**
   * Holds the preset number as text; nothing in the binding parses or limits it.
   */
  @NonNull
  public final EditText presetEt;

  @NonNull
  public final TextView presetSet;

  @NonNull
  public final ImageView ptzDown;

  @NonNull
  public final ImageView ptzLeft;

  @NonNull
  public final ImageView ptzLeftDown;

  @NonNull
  public final ImageView ptzLeftUp;

  @NonNull
  public final ImageView ptzRight;

  @NonNull
  public final ImageView ptzRightDown;

  @NonNull
  public final ImageView ptzRightUp;

  @NonNull
  public final ImageView ptzUp;

  /**
   * The binding sets no range, progress or listener on the slider.
   */
  @NonNull
  public final SeekBar speedSeekbar;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * The implementation relies on this argument order when it passes its cast slots positionally:
   * for example, ptzDown receives slot 9 and ptzUp receives slot 4. Two swapped ImageView
   * parameters would still compile but point at the wrong key.
   */
  protected I8hPtzControlLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout panel,
      TextView presetCall,
      TextView presetDelete,
      EditText presetEt,
      TextView presetSet,
      ImageView ptzDown,
      ImageView ptzLeft,
      ImageView ptzLeftDown,
      ImageView ptzLeftUp,
      ImageView ptzRight,
      ImageView ptzRightDown,
      ImageView ptzRightUp,
      ImageView ptzUp,
      SeekBar speedSeekbar,
      TextView speedTv,
      TitleViewForStandard title) {
    // ViewDataBinding keeps the component and root; the final fields below are each set exactly
    // once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.panel = panel;
    this.presetCall = presetCall;
    this.presetDelete = presetDelete;
    this.presetEt = presetEt;
    this.presetSet = presetSet;
    this.ptzDown = ptzDown;
    this.ptzLeft = ptzLeft;
    this.ptzLeftDown = ptzLeftDown;
    this.ptzLeftUp = ptzLeftUp;
    this.ptzRight = ptzRight;
    this.ptzRightDown = ptzRightDown;
    this.ptzRightUp = ptzRightUp;
    this.ptzUp = ptzUp;
    this.speedSeekbar = speedSeekbar;
    this.speedTv = speedTv;
    this.title = title;
  }

  @NonNull
  public static I8hPtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short forms supply DataBindingUtil's default component, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hPtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<I8hPtzControlLayoutBinding>inflateInternal(inflater, R.layout.i8h_ptz_control_layout, root, attachToRoot, component);
  }

  @NonNull
  public static I8hPtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hPtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is unattached.
    return ViewDataBinding.<I8hPtzControlLayoutBinding>inflateInternal(inflater, R.layout.i8h_ptz_control_layout, null, false, component);
  }

  /**
   * view must be the root of i8h_ptz_control_layout.
   */
  public static I8hPtzControlLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hPtzControlLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a binding built for this layout.
    return (I8hPtzControlLayoutBinding)ViewDataBinding.bind(component, view, R.layout.i8h_ptz_control_layout);
  }
}
