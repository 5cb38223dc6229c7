/*
 * Abstract binding for the player page layout: it exposes six views that callers drive directly,
 * among them the TextureView and the SeekBar, plus four bindable ObservableField variables whose
 * setters the Impl subclass implements. The Impl registers each field object as an observable, so
 * setting it once and then changing its value in place refreshes the matching view. The getters
 * return the last object set, or null before any setter runs.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Binding for the local video player page. show toggles the control bar, isPlay the big play
 * button, and the two times fill the labels beside the seek bar.
 */
public abstract class MultimediaFilePlayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * Its visibility is written by the Impl from isPlay, so a visibility set here directly is
   * overwritten by the next pass that covers isPlay.
   */
  @NonNull
  public final ImageView bigPlay;

  @NonNull
  public final ImageView play;

  /**
   * The layout's root ConstraintLayout; the Impl fills it from slot 0, the same view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Driven by no variable; progress and listeners are left to callers.
   */
  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextureView textureview;

  /**
   * A null field, or a field holding null, gives its label null text.
   */
  @Bindable
  protected ObservableField<String> mNowTime;

  @Bindable
  protected ObservableField<String> mTotalTime;

  /**
   * The Impl reads show and isPlay through safeUnbox, so null counts as false.
   */
  @Bindable
  protected ObservableField<Boolean> mShow;

  @Bindable
  protected ObservableField<Boolean> mIsPlay;

  /**
   * The parameter order is back, bigPlay, play, root, seekbar, textureview; the Impl passes mapped
   * slots 6, 1, 7, 0, 8, 5 in that order.
   */
  protected MultimediaFilePlayLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ImageView bigPlay, ImageView play,
      ConstraintLayout root, SeekBar seekbar, TextureView textureview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bigPlay = bigPlay;
    this.play = play;
    this.root = root;
    this.seekbar = seekbar;
    this.textureview = textureview;
  }

  /**
   * The Impl registers the given field object, so later set calls on it refresh the label without
   * calling this again.
   */
  public abstract void setNowTime(@Nullable ObservableField<String> nowTime);

  @Nullable
  public ObservableField<String> getNowTime() {
    return mNowTime;
  }

  public abstract void setTotalTime(@Nullable ObservableField<String> totalTime);

  @Nullable
  public ObservableField<String> getTotalTime() {
    return mTotalTime;
  }

  public abstract void setShow(@Nullable ObservableField<Boolean> show);

  @Nullable
  public ObservableField<Boolean> getShow() {
    return mShow;
  }

  /**
   * Passing the same field object again still marks its bit and schedules a pass.
   */
  public abstract void setIsPlay(@Nullable ObservableField<Boolean> isPlay);

  @Nullable
  public ObservableField<Boolean> getIsPlay() {
    return mIsPlay;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static MultimediaFilePlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultimediaFilePlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultimediaFilePlayLayoutBinding>inflateInternal(inflater, R.layout.multimedia_file_play_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root comes back unattached.
   */
  @NonNull
  public static MultimediaFilePlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultimediaFilePlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MultimediaFilePlayLayoutBinding>inflateInternal(inflater, R.layout.multimedia_file_play_layout, null, false, component);
  }

  /**
   * view must be the root of multimedia_file_play_layout.
   */
  public static MultimediaFilePlayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultimediaFilePlayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MultimediaFilePlayLayoutBinding)ViewDataBinding.bind(component, view, R.layout.multimedia_file_play_layout);
  }
}
