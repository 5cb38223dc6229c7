/*
 * Abstract binding type for R.layout.share_device_with_initiative_layout. It holds four of that
 * layout's views in public final fields, including the EditText accountName, which are set once by
 * the constructor. Static inflate factories create a new tree through inflateInternal, and bind
 * factories wrap an existing root through ViewDataBinding.bind. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). ShareDeviceWithInitiativeLayoutBindingImpl
 * finds the views and supplies them.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Binding for share_device_with_initiative_layout. It has no variables; it exposes the views
 * looked up by id.
 */
public abstract class ShareDeviceWithInitiativeLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView back;

    @NonNull
    public final TextView scan;

    @NonNull
    public final EditText accountName;

    @NonNull
    public final TextView sure;

    /**
     * Callers pass views in this parameter order: back, scan, accountName, sure. This differs from
     * the slot numbers the subclass assigns, so each argument must be matched by position.
     */
    protected ShareDeviceWithInitiativeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView back,
            TextView scan,
            EditText accountName,
            TextView sure) {
        // _localFieldCount sets how many observable fields ViewDataBinding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.scan = scan;
        this.accountName = accountName;
        this.sure = sure;
    }

    @NonNull
    public static ShareDeviceWithInitiativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree joins root. Otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareDeviceWithInitiativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates share_device_with_initiative_layout and returns the binding built for its root,
        // typed as this class.
        return ViewDataBinding.<ShareDeviceWithInitiativeLayoutBinding>inflateInternal(inflater, R.layout.share_device_with_initiative_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ShareDeviceWithInitiativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root gets no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareDeviceWithInitiativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must add the root to a
        // parent.
        return ViewDataBinding.<ShareDeviceWithInitiativeLayoutBinding>inflateInternal(inflater, R.layout.share_device_with_initiative_layout, null, false, component);
    }

    public static ShareDeviceWithInitiativeLayoutBinding bind(@NonNull View view) {
        // Wraps an already inflated root instead of inflating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareDeviceWithInitiativeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of share_device_with_initiative_layout.
        return (ShareDeviceWithInitiativeLayoutBinding)bind(component, view, R.layout.share_device_with_initiative_layout);
    }
}
