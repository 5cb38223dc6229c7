/*
 * Declares the binding for a playback screen. It holds public final fields for seven views, one
 * observable boolean variable, and static factories that inflate or bind
 * remote_record_base_layout. The generated subclass passes the views to the constructor and
 * implements setType; getType returns what that setter last stored.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForMediaPlay;

/**
 * Binding for remote_record_base_layout: the playback screen with its title, the card/cloud mode
 * bar, the container for the playback fragments and the overlay container fl.
 */
public abstract class RemoteRecordBaseLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView cardModel;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ImageView setYun;
    @NonNull
    public final TitleViewForMediaPlay title;
    @NonNull
    public final ConstraintLayout typeCl;
    @NonNull
    public final ConstraintLayout videoCl;
    @NonNull
    public final TextView yunModel;
    /**
     * Stays null until setType runs; the subclass reads it through safeUnbox, so null counts as
     * false.
     */
    @Bindable
    protected ObservableField<Boolean> mType;

    /**
     * The view arguments arrive positionally from the subclass's mapped array, so their order must
     * match that call.
     */
    protected RemoteRecordBaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cardModel, FrameLayout fl, ImageView setYun, TitleViewForMediaPlay title,
            ConstraintLayout typeCl, ConstraintLayout videoCl, TextView yunModel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardModel = cardModel;
        this.fl = fl;
        this.setYun = setYun;
        this.title = title;
        this.typeCl = typeCl;
        this.videoCl = videoCl;
        this.yunModel = yunModel;
    }

    /**
     * The subclass implementation observes the field, so later calls to set on it also refresh the
     * views.
     */
    public abstract void setType(@Nullable ObservableField<Boolean> type);

    @Nullable
    public ObservableField<Boolean> getType() {
        return mType;
    }

    /**
     * Inflates remote_record_base_layout with the default component. root gives layout parameters
     * and takes the view as a child only when attachToRoot is true.
     */
    @NonNull
    public static RemoteRecordBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload takes a caller-supplied component; the others pass DataBindingUtil's default
     * one.
     */
    @NonNull
    @Deprecated
    public static RemoteRecordBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RemoteRecordBaseLayoutBinding>inflateInternal(inflater, R.layout.remote_record_base_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RemoteRecordBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RemoteRecordBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RemoteRecordBaseLayoutBinding>inflateInternal(inflater, R.layout.remote_record_base_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from remote_record_base_layout, using the default component.
     */
    public static RemoteRecordBaseLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RemoteRecordBaseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (RemoteRecordBaseLayoutBinding)bind(component, view, R.layout.remote_record_base_layout);
    }
}
