/*
 * Holds public final references to the views of remote_record_layout, ten protected observable
 * variables, and static factories that inflate or bind that layout. The generated subclass passes
 * the views to the constructor in a fixed order and implements every abstract setter. It also
 * decides which variables are observed. Each getter here returns the field that setter last
 * stored, or null before then. Several controls exist twice, such as pause and pause2 or shotL and
 * shotLand, and each copy has its own field.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.NewMediaPlayLayout2;
import com.prirorio.smartcam.view.timebar.TimeRuleView2;

/**
 * Binding for remote_record_layout, card playback: the player with its portrait and landscape
 * controls, the day switcher, the record type, the time ruler and the segment list.
 */
public abstract class RemoteRecordLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout dayCl;
    @NonNull
    public final ImageView fullScreen;
    @NonNull
    public final ConstraintLayout functionCl;
    @NonNull
    public final ImageView landscapeBack;
    @NonNull
    public final ImageView lastMonth;
    @NonNull
    public final ImageView monitorL;
    @NonNull
    public final ImageView monitorLand;
    /**
     * monthDay receives the year-month-day text the subclass builds.
     */
    @NonNull
    public final TextView monthDay;
    @NonNull
    public final ImageView nextMonth;
    @NonNull
    public final ImageView pause;
    @NonNull
    public final ImageView pause2;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final ImageView shotL;
    @NonNull
    public final ImageView shotLand;
    /**
     * An image whose visibility follows the showshot variable: VISIBLE when true, GONE otherwise.
     */
    @NonNull
    public final ImageView showshot;
    @NonNull
    public final ImageView speedAdd;
    @NonNull
    public final ImageView speedAdd2;
    @NonNull
    public final ImageView speedRemove;
    @NonNull
    public final ImageView speedRemove2;
    /**
     * timeRule and rv have ids only, and nothing in the subclass's executeBindings writes them.
     */
    @NonNull
    public final TimeRuleView2 timeRule;
    @NonNull
    public final NewMediaPlayLayout2 video;
    @NonNull
    public final ConstraintLayout videoCl;
    @NonNull
    public final ImageView videoL;
    @NonNull
    public final ImageView videoLand;
    /**
     * videoTime shows the ruler position as HH:MM:SS and videoType the record type string, both
     * written by the subclass.
     */
    @NonNull
    public final TextView videoTime;
    @NonNull
    public final TextView videoType;
    /**
     * mYear, mMonth and mDay are joined without padding into the date text, and each null reads as
     * 0.
     */
    @Bindable
    protected ObservableField<Integer> mYear;
    @Bindable
    protected ObservableField<Integer> mMonth;
    @Bindable
    protected ObservableField<Integer> mDay;
    @Bindable
    protected ObservableField<String> mVideotype;
    @Bindable
    protected ObservableField<Integer> mVideotime;
    /**
     * Shown with an X after its Float.toString text, for example 1.0X.
     */
    @Bindable
    protected ObservableField<Float> mSpeed;
    @Bindable
    protected ObservableField<Boolean> mShowshot;
    /**
     * mFullscreen and mLandfunction together decide whether the landscape controls show: both must
     * hold true.
     */
    @Bindable
    protected ObservableField<Boolean> mFullscreen;
    @Bindable
    protected ObservableField<Boolean> mLandfunction;
    @Bindable
    protected ObservableField<Boolean> mPause;

    /**
     * The view arguments arrive positionally from the subclass's mapped array, so their order must
     * match that call; _localFieldCount sizes the base class's table of observed variables.
     */
    protected RemoteRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout dayCl, ImageView fullScreen, ConstraintLayout functionCl,
            ImageView landscapeBack, ImageView lastMonth, ImageView monitorL, ImageView monitorLand,
            TextView monthDay, ImageView nextMonth, ImageView pause, ImageView pause2,
            RecyclerView rv, ImageView shotL, ImageView shotLand, ImageView showshot,
            ImageView speedAdd, ImageView speedAdd2, ImageView speedRemove, ImageView speedRemove2,
            TimeRuleView2 timeRule, NewMediaPlayLayout2 video, ConstraintLayout videoCl,
            ImageView videoL, ImageView videoLand, TextView videoTime, TextView videoType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayCl = dayCl;
        this.fullScreen = fullScreen;
        this.functionCl = functionCl;
        this.landscapeBack = landscapeBack;
        this.lastMonth = lastMonth;
        this.monitorL = monitorL;
        this.monitorLand = monitorLand;
        this.monthDay = monthDay;
        this.nextMonth = nextMonth;
        this.pause = pause;
        this.pause2 = pause2;
        this.rv = rv;
        this.shotL = shotL;
        this.shotLand = shotLand;
        this.showshot = showshot;
        this.speedAdd = speedAdd;
        this.speedAdd2 = speedAdd2;
        this.speedRemove = speedRemove;
        this.speedRemove2 = speedRemove2;
        this.timeRule = timeRule;
        this.video = video;
        this.videoCl = videoCl;
        this.videoL = videoL;
        this.videoLand = videoLand;
        this.videoTime = videoTime;
        this.videoType = videoType;
    }

    /**
     * The subclass implements every setter; all of them except setPause register the field and
     * request a rebind.
     */
    public abstract void setYear(@Nullable ObservableField<Integer> year);

    @Nullable
    public ObservableField<Integer> getYear() {
        return mYear;
    }

    public abstract void setMonth(@Nullable ObservableField<Integer> month);

    @Nullable
    public ObservableField<Integer> getMonth() {
        return mMonth;
    }

    public abstract void setDay(@Nullable ObservableField<Integer> day);

    @Nullable
    public ObservableField<Integer> getDay() {
        return mDay;
    }

    public abstract void setVideotype(@Nullable ObservableField<String> videotype);

    @Nullable
    public ObservableField<String> getVideotype() {
        return mVideotype;
    }

    public abstract void setVideotime(@Nullable ObservableField<Integer> videotime);

    @Nullable
    public ObservableField<Integer> getVideotime() {
        return mVideotime;
    }

    public abstract void setSpeed(@Nullable ObservableField<Float> speed);

    @Nullable
    public ObservableField<Float> getSpeed() {
        return mSpeed;
    }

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

    public abstract void setLandfunction(@Nullable ObservableField<Boolean> landfunction);

    @Nullable
    public ObservableField<Boolean> getLandfunction() {
        return mLandfunction;
    }

    /**
     * Unlike the other setters, the subclass's setPause only stores the field.
     */
    public abstract void setPause(@Nullable ObservableField<Boolean> pause);

    @Nullable
    public ObservableField<Boolean> getPause() {
        return mPause;
    }

    /**
     * Inflates remote_record_layout with the default component. root gives layout parameters and
     * takes the view as a child only when attachToRoot is true.
     */
    @NonNull
    public static RemoteRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload takes a caller-supplied component; the others pass DataBindingUtil's default
     * one.
     */
    @NonNull
    @Deprecated
    public static RemoteRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RemoteRecordLayoutBinding>inflateInternal(inflater, R.layout.remote_record_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RemoteRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RemoteRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RemoteRecordLayoutBinding>inflateInternal(inflater, R.layout.remote_record_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from remote_record_layout, using the default component.
     */
    public static RemoteRecordLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RemoteRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (RemoteRecordLayoutBinding)bind(component, view, R.layout.remote_record_layout);
    }
}
