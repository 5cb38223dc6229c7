package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Binding for foot_view_layout, the loading footer of paged lists: one progress spinner. It has no
 * variables.
 */
public abstract class FootViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progress;

    /**
     * FootViewLayoutBindingImpl passes a local field count of 0 and the spinner taken from slot 1.
     */
    protected FootViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
    }

    /**
     * Inflates with the default DataBindingComponent. attachToRoot decides whether the root view is
     * added to root; the binding is returned either way.
     */
    @NonNull
    public static FootViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FootViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FootViewLayoutBinding>inflateInternal(inflater, R.layout.foot_view_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FootViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_width and layout_height get no LayoutParams. Use the
        // three-argument form with the list as root to keep them.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FootViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // component is handed to the binding unchanged, and null is accepted.
        return ViewDataBinding.<FootViewLayoutBinding>inflateInternal(inflater, R.layout.foot_view_layout, null, false, component);
    }

    /**
     * view must be the root of foot_view_layout, otherwise the cast fails.
     */
    public static FootViewLayoutBinding bind(@NonNull View view) {
        // If view already has a binding, it is returned instead of a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FootViewLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FootViewLayoutBinding)bind(component, view, R.layout.foot_view_layout);
    }
}
