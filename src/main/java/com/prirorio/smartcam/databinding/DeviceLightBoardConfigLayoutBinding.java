/*
 * Exposes the views of the light board configuration layout as final fields and stores the bound
 * variables that drive them: ten ObservableFields, one of them holding a String, plus a
 * DeviceInfoBean. Each variable has a protected field, a public getter and an abstract setter, so
 * the concrete subclass decides how setting a value registers listeners and schedules rebinding.
 * Callers inflate or bind through the static methods, then call the setters. Getters return
 * whatever was last stored, or null before that.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.view.NewMediaPlayLayout;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Base binding for device_light_board_config_layout. It holds the preview, the light switch,
 * mode, day/night and luminance rows with their time ranges, and the eleven variables that
 * DeviceLightBoardConfigLayoutBindingImpl writes into them. Variables carry an m prefix because
 * speed is also the name of a view.
 */
public abstract class DeviceLightBoardConfigLayoutBinding extends ViewDataBinding {
  /**
   * All thirty view fields are assigned once in the constructor and never reassigned, so
   * references taken from them stay valid as long as the binding does.
   */
  @NonNull
  public final TextView contrastTv;

  @NonNull
  public final TextView contrastTv2;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ConstraintLayout lightDayCl;

  @NonNull
  public final ConstraintLayout lightLuminance;

  @NonNull
  public final ConstraintLayout lightModelCl;

  @NonNull
  public final ImageView lightModelIm;

  @NonNull
  public final TextView lightModelTv;

  @NonNull
  public final ConstraintLayout lightOpenCl;

  @NonNull
  public final ImageView lightOpenIm;

  @NonNull
  public final TextView lightOpenTv;

  /**
   * Nothing in this class ties the seekbar to mLuminance; any range or listener for it is set
   * elsewhere.
   */
  @NonNull
  public final SeekBar seekbarLightLuminance;

  /**
   * The TextView named speed is separate from the speed variable: getSpeed returns mSpeed, not
   * this view.
   */
  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView start1;

  @NonNull
  public final TextView start2;

  @NonNull
  public final TextView startTv1;

  @NonNull
  public final TextView startTv2;

  @NonNull
  public final TextView stop1;

  @NonNull
  public final TextView stop2;

  @NonNull
  public final TextView stopTv1;

  @NonNull
  public final TextView stopTv2;

  @NonNull
  public final TextView sure;

  @NonNull
  public final ConstraintLayout time1;

  @NonNull
  public final ConstraintLayout time2;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final NewMediaPlayLayout video;

  /**
   * Holds the ObservableField instance, not a value; a caller can keep its own reference and
   * change the value through it.
   */
  @Bindable
  protected ObservableField<Integer> mLightswitch;

  @Bindable
  protected ObservableField<Integer> mStartdaytime;

  /**
   * mModle is the only ObservableField here that holds a String; the other nine hold Integer.
   */
  @Bindable
  protected ObservableField<String> mModle;

  @Bindable
  protected ObservableField<Integer> mLuminance;

  @Bindable
  protected ObservableField<Integer> mStarttime;

  @Bindable
  protected ObservableField<Integer> mType;

  @Bindable
  protected ObservableField<Integer> mEnddayTime;

  @Bindable
  protected ObservableField<Integer> mEndTime;

  @Bindable
  protected ObservableField<Integer> mDaylight;

  @Bindable
  protected ObservableField<Integer> mSpeed;

  /**
   * mBean is a plain DeviceInfoBean reference, not wrapped in an ObservableField, so replacing it
   * means calling setBean again.
   */
  @Bindable
  protected DeviceInfoBean mBean;

  /**
   * The parameters after _localFieldCount follow the alphabetical order of the view fields. A
   * subclass that passed them in another order would store views under the wrong names with no
   * error whenever the types match, for example any two TextViews.
   */
  protected DeviceLightBoardConfigLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contrastTv, TextView contrastTv2, FrameLayout fl, ImageView im,
      ConstraintLayout lightDayCl, ConstraintLayout lightLuminance, ConstraintLayout lightModelCl,
      ImageView lightModelIm, TextView lightModelTv, ConstraintLayout lightOpenCl,
      ImageView lightOpenIm, TextView lightOpenTv, SeekBar seekbarLightLuminance, TextView speed,
      TextView start1, TextView start2, TextView startTv1, TextView startTv2, TextView stop1,
      TextView stop2, TextView stopTv1, TextView stopTv2, TextView sure, ConstraintLayout time1,
      ConstraintLayout time2, TitleViewForStandard title, TextView tv, View v1, View v2,
      NewMediaPlayLayout video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contrastTv = contrastTv;
    this.contrastTv2 = contrastTv2;
    this.fl = fl;
    this.im = im;
    this.lightDayCl = lightDayCl;
    this.lightLuminance = lightLuminance;
    this.lightModelCl = lightModelCl;
    this.lightModelIm = lightModelIm;
    this.lightModelTv = lightModelTv;
    this.lightOpenCl = lightOpenCl;
    this.lightOpenIm = lightOpenIm;
    this.lightOpenTv = lightOpenTv;
    this.seekbarLightLuminance = seekbarLightLuminance;
    this.speed = speed;
    this.start1 = start1;
    this.start2 = start2;
    this.startTv1 = startTv1;
    this.startTv2 = startTv2;
    this.stop1 = stop1;
    this.stop2 = stop2;
    this.stopTv1 = stopTv1;
    this.stopTv2 = stopTv2;
    this.sure = sure;
    this.time1 = time1;
    this.time2 = time2;
    this.title = title;
    this.tv = tv;
    this.v1 = v1;
    this.v2 = v2;
    this.video = video;
  }

  /**
   * Each setter is abstract; the base class keeps only the field and getter and stores nothing
   * itself.
   */
  public abstract void setLightswitch(@Nullable ObservableField<Integer> lightswitch);

  @Nullable
  public ObservableField<Integer> getLightswitch() {
    return mLightswitch;
  }

  public abstract void setStartdaytime(@Nullable ObservableField<Integer> startdaytime);

  @Nullable
  public ObservableField<Integer> getStartdaytime() {
    return mStartdaytime;
  }

  public abstract void setModle(@Nullable ObservableField<String> modle);

  @Nullable
  public ObservableField<String> getModle() {
    return mModle;
  }

  public abstract void setLuminance(@Nullable ObservableField<Integer> luminance);

  @Nullable
  public ObservableField<Integer> getLuminance() {
    return mLuminance;
  }

  public abstract void setStarttime(@Nullable ObservableField<Integer> starttime);

  @Nullable
  public ObservableField<Integer> getStarttime() {
    return mStarttime;
  }

  public abstract void setType(@Nullable ObservableField<Integer> type);

  @Nullable
  public ObservableField<Integer> getType() {
    return mType;
  }

  public abstract void setEnddayTime(@Nullable ObservableField<Integer> enddayTime);

  @Nullable
  public ObservableField<Integer> getEnddayTime() {
    return mEnddayTime;
  }

  public abstract void setEndTime(@Nullable ObservableField<Integer> endTime);

  @Nullable
  public ObservableField<Integer> getEndTime() {
    return mEndTime;
  }

  public abstract void setDaylight(@Nullable ObservableField<Integer> daylight);

  @Nullable
  public ObservableField<Integer> getDaylight() {
    return mDaylight;
  }

  /**
   * Shares its name with the speed view field, but this setter takes the variable and does nothing
   * to that TextView here.
   */
  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

  @Nullable
  public ObservableField<Integer> getSpeed() {
    return mSpeed;
  }

  /**
   * setBean takes the bean directly instead of an ObservableField, unlike the ten setters above
   * it.
   */
  public abstract void setBean(@Nullable DeviceInfoBean bean);

  @Nullable
  public DeviceInfoBean getBean() {
    return mBean;
  }

  /**
   * All four inflate overloads end in inflateInternal with
   * R.layout.device_light_board_config_layout; the two without a component argument use
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static DeviceLightBoardConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is typed as Object here and passed unchanged to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static DeviceLightBoardConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceLightBoardConfigLayoutBinding>inflateInternal(inflater, R.layout.device_light_board_config_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceLightBoardConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the returned root is detached and its XML layout
   * params are not applied.
   */
  @Deprecated
  @NonNull
  public static DeviceLightBoardConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceLightBoardConfigLayoutBinding>inflateInternal(inflater, R.layout.device_light_board_config_layout, null, false, component);
  }

  /**
   * view must be the root of device_light_board_config_layout.
   */
  public static DeviceLightBoardConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to an existing view tree instead of inflating; the cast assumes that
   * ViewDataBinding.bind returns a binding built for this layout id.
   */
  @Deprecated
  public static DeviceLightBoardConfigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceLightBoardConfigLayoutBinding)ViewDataBinding.bind(component, view, R.layout.device_light_board_config_layout);
  }
}
