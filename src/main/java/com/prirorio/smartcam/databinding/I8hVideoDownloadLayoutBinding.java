/*
 * Exposes thirteen typed views of i8h_video_download_layout and four bindable ObservableField
 * variables, three holding String and one holding Boolean. The constructor only stores the views.
 * The variable setters are abstract, so storing a field, listening to it and scheduling a rebind
 * are left to the implementation, and the getters read back the protected field that
 * implementation writes. The static inflate and bind methods pass the layout id to ViewDataBinding
 * and cast the binding it returns.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Binding for the LAN video download page: the time range pickers, the progress panel and the
 * action button. The four variables carry the button text, progress text and status.
 */
public abstract class I8hVideoDownloadLayoutBinding extends ViewDataBinding {
  /**
   * The implementation shows this only while showProgress holds true and sets it GONE otherwise.
   */
  @NonNull
  public final ProgressBar circle;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ConstraintLayout clTiming;

  @NonNull
  public final FrameLayout fl;

  /**
   * The implementation always gives this the opposite visibility to circle.
   */
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView start1;

  @NonNull
  public final TextView start2;

  @NonNull
  public final TextView stop1;

  @NonNull
  public final TextView stop2;

  @NonNull
  public final ConstraintLayout time1;

  @NonNull
  public final ConstraintLayout time2;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Its text comes from btStr whenever that variable's bit or the rebind-all bit is dirty.
   */
  @NonNull
  public final TextView tvDownload;

  /**
   * The field object itself, not its text. Replacing it needs setBtStr so the change listener
   * moves to the new object, while changing the text only needs set on the existing field.
   */
  @Bindable
  protected ObservableField<String> mBtStr;

  @Bindable
  protected ObservableField<String> mProgress;

  /**
   * In the implementation, a null field or a null value counts as false and hides the progress
   * views.
   */
  @Bindable
  protected ObservableField<Boolean> mShowProgress;

  /**
   * Its text lands in a view that has no public field here; the implementation keeps it privately.
   */
  @Bindable
  protected ObservableField<String> mStatus;

  protected I8hVideoDownloadLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar circle, ConstraintLayout clProgress,
      ConstraintLayout clTiming, FrameLayout fl, ImageView ivImg, TextView start1, TextView start2,
      TextView stop1, TextView stop2, ConstraintLayout time1, ConstraintLayout time2,
      TitleViewForStandard title, TextView tvDownload) {
    // The count bounds the local ids the subclass may pass to updateRegistration; the
    // implementation passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
    this.clProgress = clProgress;
    this.clTiming = clTiming;
    this.fl = fl;
    this.ivImg = ivImg;
    this.start1 = start1;
    this.start2 = start2;
    this.stop1 = stop1;
    this.stop2 = stop2;
    this.time1 = time1;
    this.time2 = time2;
    this.title = title;
    this.tvDownload = tvDownload;
  }

  /**
   * The implementation registers the new field under local id 0, marks its bit and requests a
   * rebind.
   */
  public abstract void setBtStr(@Nullable ObservableField<String> btStr);

  @Nullable
  public ObservableField<String> getBtStr() {
    // Returns null until a setter has run, because nothing in this class assigns the field.
    return mBtStr;
  }

  public abstract void setProgress(@Nullable ObservableField<String> progress);

  @Nullable
  public ObservableField<String> getProgress() {
    return mProgress;
  }

  public abstract void setShowProgress(@Nullable ObservableField<Boolean> showProgress);

  @Nullable
  public ObservableField<Boolean> getShowProgress() {
    return mShowProgress;
  }

  public abstract void setStatus(@Nullable ObservableField<String> status);

  @Nullable
  public ObservableField<String> getStatus() {
    return mStatus;
  }

  @NonNull
  public static I8hVideoDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hVideoDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the page to root; false only borrows root's layout parameters.
    return ViewDataBinding.<I8hVideoDownloadLayoutBinding>inflateInternal(inflater, R.layout.i8h_video_download_layout, root, attachToRoot, component);
  }

  @NonNull
  public static I8hVideoDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hVideoDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached view with no parent layout parameters.
    return ViewDataBinding.<I8hVideoDownloadLayoutBinding>inflateInternal(inflater, R.layout.i8h_video_download_layout, null, false, component);
  }

  /**
   * view must be the root of i8h_video_download_layout.
   */
  public static I8hVideoDownloadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hVideoDownloadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the concrete binding from the layout id, and the result is cast to this
    // type.
    return (I8hVideoDownloadLayoutBinding)ViewDataBinding.bind(component, view, R.layout.i8h_video_download_layout);
  }
}
