/*
 * Declares the abstract binding for media_play_new_layout, with one final field for each bound
 * view and seven @Bindable variables. Six variables are ObservableFields of String, Boolean or
 * Integer, and one is a plain DeviceInfoBean. Each variable pairs an abstract setter, which the
 * concrete binding supplies, with a getter that returns the stored field. The static inflate and
 * bind factories pass the default or a given component to ViewDataBinding with
 * R.layout.media_play_new_layout, which creates the concrete class.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.view.NewMediaPlayLayout;
import com.prirorio.smartcam.view.PTZPositionView2;

/**
 * Binding for the live preview player: sixteen play cells, the top and bottom status bars and
 * the landscape controls. PreviewFragment sets the seven variables and drives the cells.
 */
public abstract class MediaPlayNewLayoutBinding extends ViewDataBinding {
  /**
   * The view fields are declared in name order, and the constructor takes its view parameters in
   * that same order.
   */
  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final ImageView clarityL;

  @NonNull
  public final TextView flow;

  @NonNull
  public final AppCompatImageView fullScreen;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView landscapeBack;

  @NonNull
  public final PTZPositionView2 landscapePtz;

  @NonNull
  public final ConstraintLayout mediaPlayCl;

  /**
   * In name order the cells run 1, then 10 to 16, then 2 to 9. The constructor parameter after
   * mediaplaylayoutvideo1 is therefore mediaplaylayoutvideo10, and passing the views by cell
   * number would put cell 2 into the field for cell 10.
   */
  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo1;

  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo10;

  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo11;

  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo12;

  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo13;

  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo14;

  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo15;

  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo16;

  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo2;

  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo3;

  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo4;

  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo5;

  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo6;

  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo7;

  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo8;

  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo9;

  @NonNull
  public final ImageView monitorL;

  @NonNull
  public final TextView operator;

  @NonNull
  public final ImageView shotL;

  @NonNull
  public final ImageView showshot;

  @NonNull
  public final ImageView signal;

  @NonNull
  public final ImageView talkL;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final AppCompatTextView tvRemind;

  @NonNull
  public final ConstraintLayout videoCl;

  @NonNull
  public final ImageView videoL;

  @NonNull
  public final TextView yunService;

  @Bindable
  protected ObservableField<String> mDirvecount;

  @Bindable
  protected ObservableField<Boolean> mLandfunction;

  @Bindable
  protected ObservableField<Boolean> mShowshot;

  @Bindable
  protected ObservableField<Boolean> mFullscreen;

  @Bindable
  protected ObservableField<Integer> mSpeed;

  @Bindable
  protected ObservableField<Boolean> mOnespil;

  /**
   * Unlike the other six variables, this one is a plain bean and not an ObservableField wrapper.
   */
  @Bindable
  protected DeviceInfoBean mBean;

  /**
   * The concrete binding calls this with views already found in the inflated tree.
   * _localFieldCount is the number of observable slots ViewDataBinding keeps for change listeners.
   */
  protected MediaPlayNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomCl, ImageView clarityL, TextView flow, AppCompatImageView fullScreen,
      ImageView im, ImageView landscapeBack, PTZPositionView2 landscapePtz,
      ConstraintLayout mediaPlayCl, NewMediaPlayLayout mediaplaylayoutvideo1,
      NewMediaPlayLayout mediaplaylayoutvideo10, NewMediaPlayLayout mediaplaylayoutvideo11,
      NewMediaPlayLayout mediaplaylayoutvideo12, NewMediaPlayLayout mediaplaylayoutvideo13,
      NewMediaPlayLayout mediaplaylayoutvideo14, NewMediaPlayLayout mediaplaylayoutvideo15,
      NewMediaPlayLayout mediaplaylayoutvideo16, NewMediaPlayLayout mediaplaylayoutvideo2,
      NewMediaPlayLayout mediaplaylayoutvideo3, NewMediaPlayLayout mediaplaylayoutvideo4,
      NewMediaPlayLayout mediaplaylayoutvideo5, NewMediaPlayLayout mediaplaylayoutvideo6,
      NewMediaPlayLayout mediaplaylayoutvideo7, NewMediaPlayLayout mediaplaylayoutvideo8,
      NewMediaPlayLayout mediaplaylayoutvideo9, ImageView monitorL, TextView operator,
      ImageView shotL, ImageView showshot, ImageView signal, ImageView talkL,
      ConstraintLayout topCl, TextView tv, TextView tv2, AppCompatTextView tvRemind,
      ConstraintLayout videoCl, ImageView videoL, TextView yunService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCl = bottomCl;
    this.clarityL = clarityL;
    this.flow = flow;
    this.fullScreen = fullScreen;
    this.im = im;
    this.landscapeBack = landscapeBack;
    this.landscapePtz = landscapePtz;
    this.mediaPlayCl = mediaPlayCl;
    this.mediaplaylayoutvideo1 = mediaplaylayoutvideo1;
    this.mediaplaylayoutvideo10 = mediaplaylayoutvideo10;
    this.mediaplaylayoutvideo11 = mediaplaylayoutvideo11;
    this.mediaplaylayoutvideo12 = mediaplaylayoutvideo12;
    this.mediaplaylayoutvideo13 = mediaplaylayoutvideo13;
    this.mediaplaylayoutvideo14 = mediaplaylayoutvideo14;
    this.mediaplaylayoutvideo15 = mediaplaylayoutvideo15;
    this.mediaplaylayoutvideo16 = mediaplaylayoutvideo16;
    this.mediaplaylayoutvideo2 = mediaplaylayoutvideo2;
    this.mediaplaylayoutvideo3 = mediaplaylayoutvideo3;
    this.mediaplaylayoutvideo4 = mediaplaylayoutvideo4;
    this.mediaplaylayoutvideo5 = mediaplaylayoutvideo5;
    this.mediaplaylayoutvideo6 = mediaplaylayoutvideo6;
    this.mediaplaylayoutvideo7 = mediaplaylayoutvideo7;
    this.mediaplaylayoutvideo8 = mediaplaylayoutvideo8;
    this.mediaplaylayoutvideo9 = mediaplaylayoutvideo9;
    this.monitorL = monitorL;
    this.operator = operator;
    this.shotL = shotL;
    this.showshot = showshot;
    this.signal = signal;
    this.talkL = talkL;
    this.topCl = topCl;
    this.tv = tv;
    this.tv2 = tv2;
    this.tvRemind = tvRemind;
    this.videoCl = videoCl;
    this.videoL = videoL;
    this.yunService = yunService;
  }

  /**
   * The concrete binding supplies each setter. Every getter here returns its m field, which stays
   * null until the matching setter has stored a value.
   */
  public abstract void setDirvecount(@Nullable ObservableField<String> dirvecount);

  @Nullable
  public ObservableField<String> getDirvecount() {
    return mDirvecount;
  }

  public abstract void setLandfunction(@Nullable ObservableField<Boolean> landfunction);

  @Nullable
  public ObservableField<Boolean> getLandfunction() {
    return mLandfunction;
  }

  /**
   * The variable getter getShowshot returns the ObservableField, while the view with the same name
   * is reached through the showshot field.
   */
  public abstract void setShowshot(@Nullable ObservableField<Boolean> showshot);

  @Nullable
  public ObservableField<Boolean> getShowshot() {
    return mShowshot;
  }

  public abstract void setFullscreen(@Nullable ObservableField<Boolean> fullscreen);

  @Nullable
  public ObservableField<Boolean> getFullscreen() {
    return mFullscreen;
  }

  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

  @Nullable
  public ObservableField<Integer> getSpeed() {
    return mSpeed;
  }

  public abstract void setOnespil(@Nullable ObservableField<Boolean> onespil);

  @Nullable
  public ObservableField<Boolean> getOnespil() {
    return mOnespil;
  }

  /**
   * Takes the DeviceInfoBean itself rather than a wrapper, so showing another device means calling
   * this again with the new bean.
   */
  public abstract void setBean(@Nullable DeviceInfoBean bean);

  @Nullable
  public DeviceInfoBean getBean() {
    // Null until setBean has run.
    return mBean;
  }

  @NonNull
  public static MediaPlayNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaPlayNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root still supplies layout params for the top
    // view, as LayoutInflater does.
    return ViewDataBinding.<MediaPlayNewLayoutBinding>inflateInternal(inflater, R.layout.media_play_new_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MediaPlayNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaPlayNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the top view gets no layout params from a parent, so its layout_ attributes
    // are not applied at inflation.
    return ViewDataBinding.<MediaPlayNewLayoutBinding>inflateInternal(inflater, R.layout.media_play_new_layout, null, false, component);
  }

  /**
   * view must be the root of media_play_new_layout.
   */
  public static MediaPlayNewLayoutBinding bind(@NonNull View view) {
    // For a view tree already inflated from media_play_new_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaPlayNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to this class.
    return (MediaPlayNewLayoutBinding)ViewDataBinding.bind(component, view, R.layout.media_play_new_layout);
  }
}
