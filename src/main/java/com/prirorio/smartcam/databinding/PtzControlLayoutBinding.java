/*
 * Holds typed references to the views of the ptz_control_layout layout that carry ids, plus four
 * observable variables (type, wifi, preset and speed) that drive the layout's visibility, colours
 * and text. Callers get an instance through one of the inflate overloads or through bind. Each of
 * these resolves to ViewDataBinding with R.layout.ptz_control_layout and, unless a component is
 * given, the default binding component. The view fields are set once in the constructor and never
 * change. The variables are stored by abstract setters, which a subclass implements so that each
 * assignment also schedules a rebind of the views.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.PTZPositionView;

/**
 * Left abstract because the variable setters and all binding logic live in a subclass, while this
 * type fixes the public fields and factory methods callers compile against.
 */
public abstract class PtzControlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView delete2;

  @NonNull
  public final TextView deleteGuard;

  /**
   * Diaphragm, focus, zoom and electronic zoom each come as a label, a ConstraintLayout container,
   * a value text and a reduce/add ImageView pair. No listeners are attached to them by the
   * binding, so click handling must be wired up by whoever holds it.
   */
  @NonNull
  public final TextView diaphragm;

  @NonNull
  public final ImageView diaphragmAdd;

  @NonNull
  public final ConstraintLayout diaphragmCl;

  @NonNull
  public final ImageView diaphragmReduce;

  @NonNull
  public final TextView diaphragmTv;

  @NonNull
  public final ImageView dropdown;

  @NonNull
  public final TextView electronicZoom;

  @NonNull
  public final ImageView electronicZoomAdd;

  @NonNull
  public final ConstraintLayout electronicZoomCl;

  @NonNull
  public final ImageView electronicZoomReduce;

  @NonNull
  public final AppCompatTextView electronicZoomTv;

  @NonNull
  public final TextView focus;

  @NonNull
  public final ImageView focusAdd;

  @NonNull
  public final ConstraintLayout focusCl;

  @NonNull
  public final ImageView focusReduce;

  @NonNull
  public final AppCompatTextView focusTv;

  @NonNull
  public final View fullScreen;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Group gp;

  @NonNull
  public final GridView gv;

  @NonNull
  public final View imRight;

  /**
   * This view is two-way bound: the subclass writes the preset field's text into it, and a text
   * watcher writes user edits back into that field.
   */
  @NonNull
  public final EditText presetEt;

  @NonNull
  public final ConstraintLayout presetEtCl;

  /**
   * presetModel and ptzModel swap text colours with type. When type is true, ptzModel is blue and
   * presetModel gray; otherwise the reverse.
   */
  @NonNull
  public final TextView presetModel;

  @NonNull
  public final PTZPositionView ptz;

  @NonNull
  public final TextView ptzModel;

  @NonNull
  public final TextView rename;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView set;

  @NonNull
  public final AppCompatTextView setGuard;

  /**
   * Shows the speed variable's string one way only, so edits to this view never reach mSpeed.
   */
  @NonNull
  public final TextView speed;

  @NonNull
  public final View touchView;

  @NonNull
  public final TextView transfer;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View v1;

  @NonNull
  public final View v10;

  @NonNull
  public final View v11;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View v5;

  @NonNull
  public final View v6;

  @NonNull
  public final TextView wifiSet;

  @NonNull
  public final View yunService;

  @NonNull
  public final TextView zoom;

  @NonNull
  public final ImageView zoomAdd;

  @NonNull
  public final ConstraintLayout zoomCl;

  @NonNull
  public final ImageView zoomReduce;

  @NonNull
  public final AppCompatTextView zoomTv;

  /**
   * Each variable is an ObservableField, so later set calls on the field itself, not only setter
   * calls, trigger a rebind. A null field is allowed and binds as null text or as false.
   */
  @Bindable
  protected ObservableField<Boolean> mType;

  @Bindable
  protected ObservableField<String> mPreset;

  @Bindable
  protected ObservableField<Boolean> mWifi;

  @Bindable
  protected ObservableField<String> mSpeed;

  /**
   * Receives every view already cast by the subclass. The parameter order is the contract with
   * that subclass's argument list, so adding, removing or reordering a view here must be mirrored
   * there, or views end up in the wrong fields.
   */
  protected PtzControlLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View back, ImageView close, TextView complete, TextView delete, TextView delete2,
        TextView deleteGuard, TextView diaphragm, ImageView diaphragmAdd,
        ConstraintLayout diaphragmCl, ImageView diaphragmReduce, TextView diaphragmTv,
        ImageView dropdown, TextView electronicZoom, ImageView electronicZoomAdd,
        ConstraintLayout electronicZoomCl, ImageView electronicZoomReduce,
        AppCompatTextView electronicZoomTv, TextView focus, ImageView focusAdd,
        ConstraintLayout focusCl, ImageView focusReduce, AppCompatTextView focusTv, View fullScreen,
        Guideline gl, Guideline gl1, Group gp, GridView gv, View imRight, EditText presetEt,
        ConstraintLayout presetEtCl, TextView presetModel, PTZPositionView ptz, TextView ptzModel,
        TextView rename, SeekBar seekbar, TextView set, AppCompatTextView setGuard, TextView speed,
        View touchView, TextView transfer, TextView tv, View v1, View v10, View v11, View v2,
        View v3, View v4, View v5, View v6, TextView wifiSet, View yunService, TextView zoom,
        ImageView zoomAdd, ConstraintLayout zoomCl, ImageView zoomReduce, AppCompatTextView zoomTv) {
    // _localFieldCount reserves one observer slot per observable variable; the subclass passes
    // four, one each for wifi, preset, type and speed.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.close = close;
    this.complete = complete;
    this.delete = delete;
    this.delete2 = delete2;
    this.deleteGuard = deleteGuard;
    this.diaphragm = diaphragm;
    this.diaphragmAdd = diaphragmAdd;
    this.diaphragmCl = diaphragmCl;
    this.diaphragmReduce = diaphragmReduce;
    this.diaphragmTv = diaphragmTv;
    this.dropdown = dropdown;
    this.electronicZoom = electronicZoom;
    this.electronicZoomAdd = electronicZoomAdd;
    this.electronicZoomCl = electronicZoomCl;
    this.electronicZoomReduce = electronicZoomReduce;
    this.electronicZoomTv = electronicZoomTv;
    this.focus = focus;
    this.focusAdd = focusAdd;
    this.focusCl = focusCl;
    this.focusReduce = focusReduce;
    this.focusTv = focusTv;
    this.fullScreen = fullScreen;
    this.gl = gl;
    this.gl1 = gl1;
    this.gp = gp;
    this.gv = gv;
    this.imRight = imRight;
    this.presetEt = presetEt;
    this.presetEtCl = presetEtCl;
    this.presetModel = presetModel;
    this.ptz = ptz;
    this.ptzModel = ptzModel;
    this.rename = rename;
    this.seekbar = seekbar;
    this.set = set;
    this.setGuard = setGuard;
    this.speed = speed;
    this.touchView = touchView;
    this.transfer = transfer;
    this.tv = tv;
    this.v1 = v1;
    this.v10 = v10;
    this.v11 = v11;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.v6 = v6;
    this.wifiSet = wifiSet;
    this.yunService = yunService;
    this.zoom = zoom;
    this.zoomAdd = zoomAdd;
    this.zoomCl = zoomCl;
    this.zoomReduce = zoomReduce;
    this.zoomTv = zoomTv;
  }

  /**
   * Implementations must store the field, register for its changes and request a rebind; assigning
   * mType directly would skip all three.
   */
  public abstract void setType(@Nullable ObservableField<Boolean> type);

  @Nullable
  public ObservableField<Boolean> getType() {
    return mType;
  }

  public abstract void setPreset(@Nullable ObservableField<String> preset);

  @Nullable
  public ObservableField<String> getPreset() {
    return mPreset;
  }

  public abstract void setWifi(@Nullable ObservableField<Boolean> wifi);

  @Nullable
  public ObservableField<Boolean> getWifi() {
    return mWifi;
  }

  public abstract void setSpeed(@Nullable ObservableField<String> speed);

  @Nullable
  public ObservableField<String> getSpeed() {
    return mSpeed;
  }

  /**
   * Inflates with no parent, so layout params on the root element are not resolved against any
   * container; use the root overload when the result will be added to a ViewGroup.
   */
  @NonNull
  public static PtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated hierarchy is added to root, which must then be non-null.
   */
  @NonNull
  public static PtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated overloads are still the paths the public inflate methods delegate to.
   * component supplies custom binding adapters and may be null.
   */
  @NonNull
  @Deprecated
  public static PtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PtzControlLayoutBinding>inflateInternal(inflater, R.layout.ptz_control_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PtzControlLayoutBinding>inflateInternal(inflater, R.layout.ptz_control_layout, null, false, component);
  }

  /**
   * view must be the root of a hierarchy inflated from ptz_control_layout, since that layout id is
   * what selects the binding class.
   */
  public static PtzControlLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PtzControlLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PtzControlLayoutBinding)bind(component, view, R.layout.ptz_control_layout);
  }
}
