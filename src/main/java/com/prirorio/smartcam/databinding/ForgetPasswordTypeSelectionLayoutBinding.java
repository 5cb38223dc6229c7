/*
 * Declares the three tappable text views of the recovery-type sheet and the static ways to get a
 * binding for it. The inflate variants build the view tree from
 * forget_password_type_selection_layout, and the bind variants wrap a tree that already exists.
 * Every path without a component argument forwards to the deprecated overload with
 * DataBindingUtil's default component, and those overloads hand the real work to ViewDataBinding.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Bottom sheet that lets the user pick phone or email for password recovery. It has no variables;
 * ForgetPasswordTypeSelectionFragment sets the click listeners.
 */
public abstract class ForgetPasswordTypeSelectionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancle;

    @NonNull
    public final TextView registerEmail;

    @NonNull
    public final TextView registerPhone;

    /**
     * Takes the views in field order cancle, registerEmail, registerPhone, while the subclass maps
     * them from slots 3, 2 and 1. Keeping the two orders in step is what puts each view in the
     * right field.
     */
    protected ForgetPasswordTypeSelectionLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView cancle, TextView registerEmail, TextView registerPhone) {
        // _localFieldCount is the number of observable fields the base class tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancle = cancle;
        this.registerEmail = registerEmail;
        this.registerPhone = registerPhone;
    }

    /**
     * Inflates with the default DataBindingComponent. attachToRoot decides whether the root view is
     * added to root; the binding is returned either way.
     */
    @NonNull
    public static ForgetPasswordTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ForgetPasswordTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Even with attachToRoot false, a non-null root still supplies the layout params for the
        // inflated view.
        return ViewDataBinding.<ForgetPasswordTypeSelectionLayoutBinding>inflateInternal(inflater, R.layout.forget_password_type_selection_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ForgetPasswordTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ForgetPasswordTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent, so the root view gets no layout params from a container and is not
        // attached.
        return ViewDataBinding.<ForgetPasswordTypeSelectionLayoutBinding>inflateInternal(inflater, R.layout.forget_password_type_selection_layout, null, false, component);
    }

    /**
     * view must be the root of forget_password_type_selection_layout, otherwise the cast fails.
     */
    public static ForgetPasswordTypeSelectionLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ForgetPasswordTypeSelectionLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Returns the binding registered for forget_password_type_selection_layout, cast down to
        // this type.
        return (ForgetPasswordTypeSelectionLayoutBinding)bind(component, view, R.layout.forget_password_type_selection_layout);
    }
}
