/*
 * Defines the binding for smart_link_config_layout. It has final public fields for its rows (each
 * a ConstraintLayout), seven guidelines, a FrameLayout, a list, a text view and a title bar, plus
 * eight bindable ObservableField holders. Every setter is abstract, so the concrete binding
 * decides how a holder is stored, watched and turned into view state. Each getter returns the
 * protected field, which stays null until it is assigned. The static inflate and bind methods
 * resolve through ViewDataBinding with R.layout.smart_link_config_layout, and use
 * DataBindingUtil's default component unless one is given.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Binding for smart_link_config_layout, the linkage settings screen. The eight observable fields
 * drive the rows' values and visibility; SmartLinkConfigLayoutBindingImpl does the binding.
 */
public abstract class SmartLinkConfigLayoutBinding extends ViewDataBinding {
  /**
   * The row fields are set once in the constructor and never reassigned.
   */
  @NonNull
  public final ConstraintLayout alarmOutput;

  @NonNull
  public final ConstraintLayout armTime;

  @NonNull
  public final ConstraintLayout audition;

  @NonNull
  public final FrameLayout fl;

  /**
   * gl1 to gl7 are Guideline views that serve as layout anchors and carry no data in this class.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final Guideline gl4;

  @NonNull
  public final Guideline gl5;

  @NonNull
  public final Guideline gl6;

  @NonNull
  public final Guideline gl7;

  @NonNull
  public final ConstraintLayout lightDuration;

  @NonNull
  public final ConstraintLayout linkEnble;

  @NonNull
  public final ConstraintLayout numberBroadcasts;

  @NonNull
  public final ConstraintLayout promptVoice;

  @NonNull
  public final ConstraintLayout ptzEnble;

  @NonNull
  public final ConstraintLayout ptzNumber;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView str;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * A holder is kept by reference. A value put into it reaches the views only through whatever the
   * concrete binding registers on it, while replacing the holder itself needs the setter.
   */
  @Bindable
  protected ObservableField<Integer> mEnableSwitch;

  @Bindable
  protected ObservableField<Integer> mArmingTime;

  /**
   * Picks the rows that show: 1 adds the audio rows, 2 the light-duration row, 0 neither.
   */
  @Bindable
  protected ObservableField<Integer> mType;

  /**
   * Integer holders can carry null, since ObservableField.get returns null until a value is set.
   */
  @Bindable
  protected ObservableField<Integer> mPromptVoice;

  @Bindable
  protected ObservableField<String> mLightDuration;

  /**
   * The name is used as spelled, and its getter and setter use the same spelling.
   */
  @Bindable
  protected ObservableField<String> mNumberNroadcasts;

  @Bindable
  protected ObservableField<Integer> mPtzEnableSwitch;

  @Bindable
  protected ObservableField<String> mPtzNumber;

  /**
   * The twenty views are stored unchanged in this parameter order, and the subclass must supply
   * them in the same order.
   */
  protected SmartLinkConfigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout alarmOutput, ConstraintLayout armTime, ConstraintLayout audition,
      FrameLayout fl, Guideline gl1, Guideline gl2, Guideline gl3, Guideline gl4, Guideline gl5,
      Guideline gl6, Guideline gl7, ConstraintLayout lightDuration, ConstraintLayout linkEnble,
      ConstraintLayout numberBroadcasts, ConstraintLayout promptVoice, ConstraintLayout ptzEnble,
      ConstraintLayout ptzNumber, RecyclerView rv, TextView str, TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmOutput = alarmOutput;
    this.armTime = armTime;
    this.audition = audition;
    this.fl = fl;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.gl5 = gl5;
    this.gl6 = gl6;
    this.gl7 = gl7;
    this.lightDuration = lightDuration;
    this.linkEnble = linkEnble;
    this.numberBroadcasts = numberBroadcasts;
    this.promptVoice = promptVoice;
    this.ptzEnble = ptzEnble;
    this.ptzNumber = ptzNumber;
    this.rv = rv;
    this.str = str;
    this.title = title;
  }

  /**
   * Abstract, so the concrete binding decides how the new holder is stored and when a rebind
   * happens.
   */
  public abstract void setEnableSwitch(@Nullable ObservableField<Integer> enableSwitch);

  @Nullable
  public ObservableField<Integer> getEnableSwitch() {
    // Returns the holder itself, not its value, so callers can set values on it directly.
    return mEnableSwitch;
  }

  public abstract void setArmingTime(@Nullable ObservableField<Integer> armingTime);

  @Nullable
  public ObservableField<Integer> getArmingTime() {
    return mArmingTime;
  }

  /**
   * Passing a new holder replaces the old one, which getType then no longer returns.
   */
  public abstract void setType(@Nullable ObservableField<Integer> type);

  @Nullable
  public ObservableField<Integer> getType() {
    return mType;
  }

  public abstract void setPromptVoice(@Nullable ObservableField<Integer> promptVoice);

  @Nullable
  public ObservableField<Integer> getPromptVoice() {
    return mPromptVoice;
  }

  public abstract void setLightDuration(@Nullable ObservableField<String> lightDuration);

  @Nullable
  public ObservableField<String> getLightDuration() {
    return mLightDuration;
  }

  public abstract void setNumberNroadcasts(@Nullable ObservableField<String> numberNroadcasts);

  @Nullable
  public ObservableField<String> getNumberNroadcasts() {
    return mNumberNroadcasts;
  }

  public abstract void setPtzEnableSwitch(@Nullable ObservableField<Integer> ptzEnableSwitch);

  @Nullable
  public ObservableField<Integer> getPtzEnableSwitch() {
    return mPtzEnableSwitch;
  }

  public abstract void setPtzNumber(@Nullable ObservableField<String> ptzNumber);

  @Nullable
  public ObservableField<String> getPtzNumber() {
    return mPtzNumber;
  }

  @NonNull
  public static SmartLinkConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root before it is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartLinkConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartLinkConfigLayoutBinding>inflateInternal(inflater, R.layout.smart_link_config_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SmartLinkConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartLinkConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root.
    return ViewDataBinding.<SmartLinkConfigLayoutBinding>inflateInternal(inflater, R.layout.smart_link_config_layout, null, false, component);
  }

  /**
   * view must be the root of smart_link_config_layout.
   */
  public static SmartLinkConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartLinkConfigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding ViewDataBinding builds, and the cast assumes it is this
    // type.
    return (SmartLinkConfigLayoutBinding)ViewDataBinding.bind(component, view, R.layout.smart_link_config_layout);
  }
}
