/*
 * Typed holder for the device_help_for_offline_layout layout. Four final fields, set once by the
 * constructor, reference a Guideline, the root ConstraintLayout, a RecyclerView and a title
 * TextView. It declares no bindable variables. Instances come from the inflate or bind factories,
 * each of which passes this layout's id to ViewDataBinding with a given or default component.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.R;

public abstract class DeviceHelpForOfflineLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Guideline gl;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView title;

    /**
     * Stores the views already located by the caller; _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected DeviceHelpForOfflineLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Guideline gl, ConstraintLayout root, RecyclerView rv,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gl = gl;
        this.root = root;
        this.rv = rv;
        this.title = title;
    }

    /**
     * The convenience forms use DataBindingUtil.getDefaultComponent and forward to the deprecated
     * overloads below, which call inflateInternal.
     */
    @NonNull
    public static DeviceHelpForOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceHelpForOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceHelpForOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.device_help_for_offline_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DeviceHelpForOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.device_help_for_offline_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout; the cast in the overload below requires the
     * resulting binding to be of this type.
     */
    public static DeviceHelpForOfflineLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceHelpForOfflineLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (DeviceHelpForOfflineLayoutBinding) ViewDataBinding.bind(component, view, R.layout.device_help_for_offline_layout);
    }
}
