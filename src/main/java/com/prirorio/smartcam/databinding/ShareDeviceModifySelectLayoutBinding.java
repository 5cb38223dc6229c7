/*
 * Abstract binding type for R.layout.share_device_modify_select_layout. It declares no view fields
 * and passes its constructor arguments straight to ViewDataBinding. Its static factories either
 * inflate the layout through inflateInternal or wrap an already inflated root through
 * ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). ShareDeviceModifySelectLayoutBindingImpl is the concrete
 * subclass.
 */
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
 * Binding for share_device_modify_select_layout. It has no variables and exposes no views beyond
 * the root.
 */
public abstract class ShareDeviceModifySelectLayoutBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields ViewDataBinding must track for this
     * binding.
     */
    protected ShareDeviceModifySelectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ShareDeviceModifySelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the inflated tree is added to root. If it is false, root only
        // provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareDeviceModifySelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates share_device_modify_select_layout and returns the binding made for it, typed as
        // this class.
        return ViewDataBinding.<ShareDeviceModifySelectLayoutBinding>inflateInternal(inflater, R.layout.share_device_modify_select_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ShareDeviceModifySelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root has no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareDeviceModifySelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must attach the returned
        // root.
        return ViewDataBinding.<ShareDeviceModifySelectLayoutBinding>inflateInternal(inflater, R.layout.share_device_modify_select_layout, null, false, component);
    }

    public static ShareDeviceModifySelectLayoutBinding bind(@NonNull View view) {
        // Binds a view that already exists rather than inflating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareDeviceModifySelectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of share_device_modify_select_layout.
        return (ShareDeviceModifySelectLayoutBinding)bind(component, view, R.layout.share_device_modify_select_layout);
    }
}
