/*
 * Declares the typed handles of the channel sharing screen (the list, the select-all image and the
 * title bar) and the bindable Boolean holder behind the select-all state. Instances come from the
 * static inflate and bind methods, which go through ViewDataBinding with
 * R.layout.share_device_for_channel_layout and return a subclass instance, since the class is
 * abstract. The subclass implements setSelect and fills the fields through the protected
 * constructor. The forms without a component use DataBindingUtil's default one.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Binding for share_device_for_channel_layout, the list of channels to share with a select-all
 * control.
 */
public abstract class ShareDeviceForChannelLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final ImageView selectAllTime;
    @NonNull
    public final TitleViewForStandard title;
    /**
     * Holder of the select-all state. It is null until setSelect is called, and getSelect returns
     * it unchanged.
     */
    @Bindable
    protected ObservableField<Boolean> mSelect;

    /**
     * The view arguments are stored as given; _localFieldCount is how many observables the
     * subclass watches.
     */
    protected ShareDeviceForChannelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rv, ImageView selectAllTime, TitleViewForStandard title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.selectAllTime = selectAllTime;
        this.title = title;
    }

    /**
     * Implemented by the subclass, which watches the holder so that set calls on it swap the
     * select-all icon.
     */
    public abstract void setSelect(@Nullable ObservableField<Boolean> select);

    @Nullable
    public ObservableField<Boolean> getSelect() {
        return mSelect;
    }

    @NonNull
    public static ShareDeviceForChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot decides whether root receives the
        // inflated view as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareDeviceForChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShareDeviceForChannelLayoutBinding>inflateInternal(inflater, R.layout.share_device_for_channel_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ShareDeviceForChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareDeviceForChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ShareDeviceForChannelLayoutBinding>inflateInternal(inflater, R.layout.share_device_for_channel_layout, null, false, component);
    }

    public static ShareDeviceForChannelLayoutBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareDeviceForChannelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShareDeviceForChannelLayoutBinding)bind(component, view, R.layout.share_device_for_channel_layout);
    }
}
