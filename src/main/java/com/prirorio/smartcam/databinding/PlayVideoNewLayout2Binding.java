/*
 * Binds the views of the play_video_new_layout2 layout to seven observable inputs: channel name,
 * offline state, progress bar, error text, reset, pause and video time. Callers get an instance
 * through inflate or bind, which pass R.layout.play_video_new_layout2 to the data binding library
 * so that it builds the concrete binding. They then pass ObservableFields to the abstract setters.
 * The implementations register listeners on those fields and schedule a rebind. The getters only
 * return what the setters stored, so each one is null until its setter has run.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.yuv.GLTextureView;

/**
 * The view fields are final and filled once in the constructor, so code that reads them never
 * needs a null check. The observable fields below change over the binding's lifetime.
 */
public abstract class PlayVideoNewLayout2Binding extends ViewDataBinding {
  @NonNull
  public final TextView channelName;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final AppCompatTextView openTime;

  @NonNull
  public final ConstraintLayout playVideoRoot;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ImageView ptzDirectionDown;

  @NonNull
  public final ImageView ptzDirectionLeft;

  @NonNull
  public final ImageView ptzDirectionLeftDown;

  @NonNull
  public final ImageView ptzDirectionLeftUp;

  @NonNull
  public final ImageView ptzDirectionRight;

  @NonNull
  public final ImageView ptzDirectionRightDown;

  @NonNull
  public final ImageView ptzDirectionRightUp;

  @NonNull
  public final ImageView ptzDirectionUp;

  @NonNull
  public final TextView record;

  @NonNull
  public final GLTextureView textureview;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final ConstraintLayout videoOffline;

  @NonNull
  public final TextView videoOffline2;

  @NonNull
  public final ImageView videoPause;

  @NonNull
  public final ImageView videoReset;

  @NonNull
  public final TextView viewHelp;

  /**
   * Written only by the subclass setters, which also register a change listener on the field.
   * Assigning these fields directly would skip that registration, so the views would not follow
   * later changes.
   */
  @Bindable
  protected ObservableField<String> channelNameObservable;

  @Bindable
  protected ObservableField<Boolean> offLineObservable;

  @Bindable
  protected ObservableField<Boolean> showProgressbarObservable;

  @Bindable
  protected ObservableField<String> errorObservable;

  @Bindable
  protected ObservableField<Boolean> videoResetObservable;

  @Bindable
  protected ObservableField<Boolean> videoPauseObservable;

  @Bindable
  protected ObservableField<String> videoTimeObservable;

  /**
   * _localFieldCount is the number of observable slots the base class keeps listeners for; the
   * subclass passes 7, one per observable field. Every view must already be found and cast by the
   * caller, in the same order as these parameters.
   */
  protected PlayVideoNewLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView channelName, Guideline gl, AppCompatTextView openTime,
      ConstraintLayout playVideoRoot, ProgressBar progressbar, ImageView ptzDirectionDown,
      ImageView ptzDirectionLeft, ImageView ptzDirectionLeftDown, ImageView ptzDirectionLeftUp,
      ImageView ptzDirectionRight, ImageView ptzDirectionRightDown, ImageView ptzDirectionRightUp,
      ImageView ptzDirectionUp, TextView record, GLTextureView textureview, AppCompatTextView tv,
      ConstraintLayout videoOffline, TextView videoOffline2, ImageView videoPause,
      ImageView videoReset, TextView viewHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelName = channelName;
    this.gl = gl;
    this.openTime = openTime;
    this.playVideoRoot = playVideoRoot;
    this.progressbar = progressbar;
    this.ptzDirectionDown = ptzDirectionDown;
    this.ptzDirectionLeft = ptzDirectionLeft;
    this.ptzDirectionLeftDown = ptzDirectionLeftDown;
    this.ptzDirectionLeftUp = ptzDirectionLeftUp;
    this.ptzDirectionRight = ptzDirectionRight;
    this.ptzDirectionRightDown = ptzDirectionRightDown;
    this.ptzDirectionRightUp = ptzDirectionRightUp;
    this.ptzDirectionUp = ptzDirectionUp;
    this.record = record;
    this.textureview = textureview;
    this.tv = tv;
    this.videoOffline = videoOffline;
    this.videoOffline2 = videoOffline2;
    this.videoPause = videoPause;
    this.videoReset = videoReset;
    this.viewHelp = viewHelp;
  }

  /**
   * Implementations must store the field in channelNameObservable as well as registering it,
   * because getChannelName reads that field back.
   */
  public abstract void setChannelName(@Nullable ObservableField<String> channelName);

  /**
   * Returns the same ObservableField instance last passed to setChannelName, not a copy of its
   * value, or null if none was set.
   */
  @Nullable
  public ObservableField<String> getChannelName() {
    return channelNameObservable;
  }

  public abstract void setOffLine(@Nullable ObservableField<Boolean> offLine);

  @Nullable
  public ObservableField<Boolean> getOffLine() {
    return offLineObservable;
  }

  public abstract void setShowProgressbar(@Nullable ObservableField<Boolean> showProgressbar);

  @Nullable
  public ObservableField<Boolean> getShowProgressbar() {
    return showProgressbarObservable;
  }

  public abstract void setError(@Nullable ObservableField<String> error);

  @Nullable
  public ObservableField<String> getError() {
    return errorObservable;
  }

  public abstract void setVideoReset(@Nullable ObservableField<Boolean> videoReset);

  @Nullable
  public ObservableField<Boolean> getVideoReset() {
    return videoResetObservable;
  }

  public abstract void setVideoPause(@Nullable ObservableField<Boolean> videoPause);

  @Nullable
  public ObservableField<Boolean> getVideoPause() {
    return videoPauseObservable;
  }

  public abstract void setVideoTime(@Nullable ObservableField<String> videoTime);

  @Nullable
  public ObservableField<String> getVideoTime() {
    return videoTimeObservable;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true, the inflated layout is added
   * to root as a child.
   */
  @NonNull
  public static PlayVideoNewLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.play_video_new_layout2 and wraps the result in its binding in one step, so
   * the views are located by the library rather than by findViewById.
   */
  @NonNull
  @Deprecated
  public static PlayVideoNewLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayVideoNewLayout2Binding>inflateInternal(inflater, R.layout.play_video_new_layout2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment. The caller must add binding.getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static PlayVideoNewLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayVideoNewLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attachToRoot mean the layout is inflated with no parent.
    return ViewDataBinding.<PlayVideoNewLayout2Binding>inflateInternal(inflater, R.layout.play_video_new_layout2, null, false, component);
  }

  /**
   * For a view tree that is already inflated. The view passed must be the root of this layout.
   */
  public static PlayVideoNewLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayVideoNewLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by layout id and returns a general ViewDataBinding, hence
    // the cast.
    return (PlayVideoNewLayout2Binding)bind(component, view, R.layout.play_video_new_layout2);
  }
}
