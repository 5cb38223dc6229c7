/*
 * Holds typed references to the three views of the channel encoding layout and offers static
 * factories that inflate that layout or attach to an existing view tree. The three views are final
 * public fields, set once by the protected constructor. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.i8h_channel_encode_config_layout and casts
 * the result to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which pass it on unchanged.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Encoding settings of a LAN channel: title bar, the settings list and the fl container for the
 * selection overlays. No variables are bound.
 */
public abstract class I8hChannelEncodeConfigLayoutBinding extends ViewDataBinding {
    /**
     * List view of the layout; the Impl passes slot 2 of its mapped array here, a view found by
     * its id rather than by a binding tag.
     */
    @NonNull
    public final RecyclerView channelChannelEncodeSetLayoutRl;

    @NonNull
    public final TitleViewForStandard channelChannelEncodeSetLayoutTitle;

    /**
     * Slot 3 of the Impl's mapping; like the other two views it is found by R.id.fl, not by a
     * binding tag.
     */
    @NonNull
    public final FrameLayout fl;

    protected I8hChannelEncodeConfigLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView channelChannelEncodeSetLayoutRl,
            TitleViewForStandard channelChannelEncodeSetLayoutTitle, FrameLayout fl) {
        // _localFieldCount is the number of observable slots the base class tracks for change
        // listeners; the Impl passes 0 because it registers none.
        super(_bindingComponent, _root, _localFieldCount);
        this.channelChannelEncodeSetLayoutRl = channelChannelEncodeSetLayoutRl;
        this.channelChannelEncodeSetLayoutTitle = channelChannelEncodeSetLayoutTitle;
        this.fl = fl;
    }

    /**
     * Inflates with the default DataBindingComponent. attachToRoot decides whether the root view is
     * added to root; the binding is returned either way.
     */
    @NonNull
    public static I8hChannelEncodeConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static I8hChannelEncodeConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource into root or standalone and returns its
        // binding, cast to this type; component may be null.
        return ViewDataBinding.<I8hChannelEncodeConfigLayoutBinding>inflateInternal(inflater, R.layout.i8h_channel_encode_config_layout, root, attachToRoot, component);
    }

    @NonNull
    public static I8hChannelEncodeConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent view the root's layout_ attributes are not turned into LayoutParams, so
        // they must be supplied when the view is added to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static I8hChannelEncodeConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the returned root is never attached.
        return ViewDataBinding.<I8hChannelEncodeConfigLayoutBinding>inflateInternal(inflater, R.layout.i8h_channel_encode_config_layout, null, false, component);
    }

    /**
     * view must be the root of i8h_channel_encode_config_layout, otherwise the cast fails.
     */
    public static I8hChannelEncodeConfigLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static I8hChannelEncodeConfigLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Delegates to the base class's static bind with this layout's id and the given component,
        // then narrows the result.
        return (I8hChannelEncodeConfigLayoutBinding)bind(component, view, R.layout.i8h_channel_encode_config_layout);
    }
}
