/*
 * Binds the play_video_new_layout layout: the constructor receives the layout's views, and it also
 * holds seven observable values that drive text and visibility. Callers get an instance through
 * bind, for a view that is already inflated, or through inflate, which creates the views. The
 * overloads without a component argument pass DataBindingUtil's default component, and every path
 * hands the layout id to the base class. The getters return the stored observable fields. The
 * setters are abstract, so a subclass must store each field, listen for its changes and schedule a
 * rebind.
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

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.prirorio.smartcam.R;

/**
 * Abstract, because the work of pushing values into views (registration, dirty tracking,
 * executeBindings) is left to the subclass that implements the setters.
 */
public abstract class PlayVideoNewLayoutBinding extends ViewDataBinding {

  @Bindable protected ObservableField<String> mChannelName;
  @Bindable protected ObservableField<Boolean> mOffLine;
  @Bindable protected ObservableField<Boolean> mShowProgressbar;
  @Bindable protected ObservableField<String> mError;
  @Bindable protected ObservableField<Boolean> mVideoReset;
  @Bindable protected ObservableField<Boolean> mVideoPause;
  @Bindable protected ObservableField<String> mVideoTime;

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
  public final ZoomableTextureView textureview;
  @NonNull
  public final TextView tv;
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
   * Each view is stored as passed in. _localFieldCount goes to ViewDataBinding, which sizes its
   * table of observable-listener slots from it, so it must cover every slot index the subclass
   * registers.
   */
  protected PlayVideoNewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView channelName, Guideline gl,
      AppCompatTextView openTime, ConstraintLayout playVideoRoot, ProgressBar progressbar,
      ImageView ptzDirectionDown, ImageView ptzDirectionLeft, ImageView ptzDirectionLeftDown,
      ImageView ptzDirectionLeftUp, ImageView ptzDirectionRight, ImageView ptzDirectionRightDown,
      ImageView ptzDirectionRightUp, ImageView ptzDirectionUp, TextView record,
      ZoomableTextureView textureview, TextView tv, ConstraintLayout videoOffline,
      TextView videoOffline2, ImageView videoPause, ImageView videoReset, TextView viewHelp) {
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
   * Attaches a binding to a view hierarchy already inflated from play_video_new_layout, using the
   * default binding component.
   */
  public static PlayVideoNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind for this layout id. The cast only holds if the mapping for
   * that id yields this binding type.
   */
  @Deprecated
  public static PlayVideoNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayVideoNewLayoutBinding) bind(component, view, R.layout.play_video_new_layout);
  }

  @NonNull
  public static PlayVideoNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows LayoutInflater rules for the container. When attachToParent is true, the root is added
   * to container. When it is false, container only supplies layout parameters.
   */
  @NonNull
  public static PlayVideoNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayVideoNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return (PlayVideoNewLayoutBinding) inflateInternal(inflater, R.layout.play_video_new_layout, container,
        attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container until the caller adds it somewhere.
   */
  @Deprecated
  @NonNull
  public static PlayVideoNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PlayVideoNewLayoutBinding) inflateInternal(inflater, R.layout.play_video_new_layout, null, false, component);
  }

  /**
   * Returns the field last passed to setChannelName, or null if none was set.
   */
  @Nullable
  public ObservableField<String> getChannelName() {
    return mChannelName;
  }

  @Nullable
  public ObservableField<Boolean> getOffLine() {
    return mOffLine;
  }

  @Nullable
  public ObservableField<Boolean> getShowProgressbar() {
    return mShowProgressbar;
  }

  @Nullable
  public ObservableField<String> getError() {
    return mError;
  }

  @Nullable
  public ObservableField<Boolean> getVideoReset() {
    return mVideoReset;
  }

  @Nullable
  public ObservableField<Boolean> getVideoPause() {
    return mVideoPause;
  }

  @Nullable
  public ObservableField<String> getVideoTime() {
    return mVideoTime;
  }

  /**
   * Implementations must do three things here: register the new field for change callbacks,
   * replacing any earlier one; store it; and mark it dirty so the next rebind updates the bound
   * view.
   */
  public abstract void setChannelName(@Nullable ObservableField<String> channelName);

  public abstract void setOffLine(@Nullable ObservableField<Boolean> offLine);

  public abstract void setShowProgressbar(@Nullable ObservableField<Boolean> showProgressbar);

  public abstract void setError(@Nullable ObservableField<String> error);

  public abstract void setVideoReset(@Nullable ObservableField<Boolean> videoReset);

  public abstract void setVideoPause(@Nullable ObservableField<Boolean> videoPause);

  public abstract void setVideoTime(@Nullable ObservableField<String> videoTime);
}
