/*
 * Declares the typed view holder for the preview screen layout. It holds final references to its
 * views, such as the PTZ position view, zoom buttons, progress bar and a row of IconTextView
 * functions, and five bindable slots: a DeviceInfoBean and four ObservableField values for
 * fullscreen, isShowScale, scale and showptz. The static bind and inflate methods resolve a view
 * or layout through the data-binding library against R.layout.preview_layout and cast the result
 * to this type. The setters are left to a subclass; the getters only return the last value stored.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.view.IconTextView;
import com.prirorio.smartcam.view.PTZPositionView;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Abstract because all five setters are left to a subclass. Each getter returns the protected
 * field with the same stem plus a Field suffix; for example, getBean reads mBeanField.
 */
public abstract class PreviewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final IconTextView clarity;
    @NonNull
    public final IconTextView drive;
    @NonNull
    public final AppCompatImageView electronicZoomAdd;
    @NonNull
    public final AppCompatImageView electronicZoomRemove;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ConstraintLayout functionCl;
    @NonNull
    public final Guideline gl;
    @NonNull
    public final IconTextView intercomRadio;
    @NonNull
    public final ConstraintLayout mediaPlay;
    @NonNull
    public final ConstraintLayout mediaPlayLayoutLoding;
    @NonNull
    public final IconTextView monitor;
    @NonNull
    public final ImageView openList;
    @NonNull
    public final IconTextView playback;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final IconTextView ptz;
    @NonNull
    public final PTZPositionView ptzPosition;
    @NonNull
    public final AppCompatTextView scale;
    @NonNull
    public final IconTextView shot;
    @NonNull
    public final IconTextView smartRlue;
    @NonNull
    public final IconTextView splitScreen;
    @NonNull
    public final IconTextView talk;
    @NonNull
    public final TitleViewForStandard title;
    @NonNull
    public final TextView tv;
    @NonNull
    public final IconTextView video;
    /**
     * Held as a plain DeviceInfoBean, while the other four slots wrap Boolean or Integer values in
     * ObservableField. All five stay null until their setters run.
     */
    @Bindable
    protected DeviceInfoBean mBeanField;
    @Bindable
    protected ObservableField<Boolean> mFullscreenField;
    @Bindable
    protected ObservableField<Boolean> mIsShowScaleField;
    @Bindable
    protected ObservableField<Integer> mScaleField;
    @Bindable
    protected ObservableField<Boolean> mShowptzField;

    /**
     * Views arrive already resolved and are only stored. A subclass must pass them in exactly this
     * order, because many parameters share a type, such as the IconTextView ones. _localFieldCount
     * sets how many observables the base class may track.
     */
    protected PreviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, IconTextView clarity, IconTextView drive, AppCompatImageView electronicZoomAdd, AppCompatImageView electronicZoomRemove, FrameLayout fl, ConstraintLayout functionCl, Guideline gl, IconTextView intercomRadio, ConstraintLayout mediaPlay, ConstraintLayout mediaPlayLayoutLoding, IconTextView monitor, ImageView openList, IconTextView playback, ProgressBar progress, IconTextView ptz, PTZPositionView ptzPosition, AppCompatTextView scale, IconTextView shot, IconTextView smartRlue, IconTextView splitScreen, IconTextView talk, TitleViewForStandard title, TextView tv, IconTextView video) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clarity = clarity;
        this.drive = drive;
        this.electronicZoomAdd = electronicZoomAdd;
        this.electronicZoomRemove = electronicZoomRemove;
        this.fl = fl;
        this.functionCl = functionCl;
        this.gl = gl;
        this.intercomRadio = intercomRadio;
        this.mediaPlay = mediaPlay;
        this.mediaPlayLayoutLoding = mediaPlayLayoutLoding;
        this.monitor = monitor;
        this.openList = openList;
        this.playback = playback;
        this.progress = progress;
        this.ptz = ptz;
        this.ptzPosition = ptzPosition;
        this.scale = scale;
        this.shot = shot;
        this.smartRlue = smartRlue;
        this.splitScreen = splitScreen;
        this.talk = talk;
        this.title = title;
        this.tv = tv;
        this.video = video;
    }

    /**
     * Uses the library's default component by delegating to the two-argument overload.
     */
    public static PreviewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PreviewLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds because the library returns the binding registered for preview_layout.
        return (PreviewLayoutBinding)ViewDataBinding.bind(component, view, R.layout.preview_layout);
    }

    @NonNull
    public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root, attachToRoot decides whether the inflated view is added to root or
        // only takes layout parameters from it, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PreviewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.preview_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the view is returned unattached and without parent layout
        // parameters.
        return (PreviewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.preview_layout, null, false, component);
    }

    /**
     * Accepts null, as the annotation allows; getBean then returns null.
     */
    public abstract void setBean(@Nullable DeviceInfoBean bean);

    @Nullable
    public DeviceInfoBean getBean() {
        return mBeanField;
    }

    public abstract void setFullscreen(@Nullable ObservableField<Boolean> fullscreen);

    @Nullable
    public ObservableField<Boolean> getFullscreen() {
        return mFullscreenField;
    }

    public abstract void setIsShowScale(@Nullable ObservableField<Boolean> isShowScale);

    @Nullable
    public ObservableField<Boolean> getIsShowScale() {
        return mIsShowScaleField;
    }

    /**
     * Scale is the only Integer observable here; fullscreen, isShowScale and showptz carry
     * Booleans.
     */
    public abstract void setScale(@Nullable ObservableField<Integer> scale);

    @Nullable
    public ObservableField<Integer> getScale() {
        return mScaleField;
    }

    public abstract void setShowptz(@Nullable ObservableField<Boolean> showptz);

    @Nullable
    public ObservableField<Boolean> getShowptz() {
        return mShowptzField;
    }
}
