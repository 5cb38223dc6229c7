/*
 * Exposes four views of i8h_add_device_type_layout as public final fields: three ConstraintLayout
 * rows and a TitleViewForStandard. Static factories either inflate the layout into a new tree or
 * wrap a tree already inflated from it. Factories without a component supply DataBindingUtil's
 * default component and forward to the component-taking ones. Those pass
 * R.layout.i8h_add_device_type_layout to ViewDataBinding. A concrete subclass finds the views and
 * hands them to the constructor, which stores each one once.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Entry screen for adding a LAN device: a title bar and one row each for hotspot, LAN search and
 * manual entry. No variables are bound.
 */
public abstract class I8hAddDeviceTypeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout hotspotDirectConnectionCl;

    @NonNull
    public final ConstraintLayout lanCl;

    @NonNull
    public final ConstraintLayout manullyCl;

    @NonNull
    public final TitleViewForStandard title;

    /**
     * _localFieldCount sizes the base class's array of observed fields; the concrete subclass
     * passes 0 because it observes nothing.
     */
    protected I8hAddDeviceTypeLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout hotspotDirectConnectionCl,
            ConstraintLayout lanCl, ConstraintLayout manullyCl, TitleViewForStandard title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotspotDirectConnectionCl = hotspotDirectConnectionCl;
        this.lanCl = lanCl;
        this.manullyCl = manullyCl;
        this.title = title;
    }

    /**
     * Inflates with the default DataBindingComponent. attachToRoot decides whether the root view is
     * added to root; the binding is returned either way.
     */
    @NonNull
    public static I8hAddDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static I8hAddDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal performs the inflation, and the explicit type argument types its result
        // as this class.
        return ViewDataBinding.<I8hAddDeviceTypeLayoutBinding>inflateInternal(inflater, R.layout.i8h_add_device_type_layout, root, attachToRoot, component);
    }

    @NonNull
    public static I8hAddDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static I8hAddDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false keeps the tree detached, and LayoutInflater then ignores the
        // layout params declared on the XML root, so the caller must attach it with its own
        // params.
        return ViewDataBinding.<I8hAddDeviceTypeLayoutBinding>inflateInternal(inflater, R.layout.i8h_add_device_type_layout, null, false, component);
    }

    /**
     * view must be the root of i8h_add_device_type_layout, otherwise the cast fails.
     */
    public static I8hAddDeviceTypeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static I8hAddDeviceTypeLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Calls the inherited static ViewDataBinding.bind with this layout id; the result is cast
        // to this type.
        return (I8hAddDeviceTypeLayoutBinding)bind(component, view, R.layout.i8h_add_device_type_layout);
    }
}
