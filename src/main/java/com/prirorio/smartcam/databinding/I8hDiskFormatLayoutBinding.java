package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Binding for i8h_disk_format_layout. No code looks up views of this layout or sets variables on
 * it yet, so it has no ids and no variables; the binding only gives access to the root view.
 */
public abstract class I8hDiskFormatLayoutBinding extends ViewDataBinding {
    protected I8hDiskFormatLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates with the default DataBindingComponent. attachToRoot decides whether the root view is
     * added to root; the binding is returned either way.
     */
    @NonNull
    public static I8hDiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static I8hDiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<I8hDiskFormatLayoutBinding>inflateInternal(inflater, R.layout.i8h_disk_format_layout, root, attachToRoot, component);
    }

    @NonNull
    public static I8hDiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static I8hDiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<I8hDiskFormatLayoutBinding>inflateInternal(inflater, R.layout.i8h_disk_format_layout, null, false, component);
    }

    /**
     * view must be the root of i8h_disk_format_layout, otherwise the cast fails.
     */
    public static I8hDiskFormatLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static I8hDiskFormatLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (I8hDiskFormatLayoutBinding)bind(component, view, R.layout.i8h_disk_format_layout);
    }
}
