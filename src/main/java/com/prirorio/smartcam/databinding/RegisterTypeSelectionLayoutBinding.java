/*
 * Declares the typed binding for the register type selection layout. Public fields hold the
 * layout's title, container, guideline, phone, email and divider views. Static methods either
 * inflate that layout or bind an existing view and return the binding. The forms without a
 * component argument pass DataBindingUtil's default component to the deprecated forms that take
 * one.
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

import com.prirorio.smartcam.R;

public abstract class RegisterTypeSelectionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancle;
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final Guideline gl;
    @NonNull
    public final ConstraintLayout reTitle;
    @NonNull
    public final TextView registerEmail;
    @NonNull
    public final TextView registerPhone;
    @NonNull
    public final View v1;
    @NonNull
    public final View v2;

    /**
     * Argument order is fixed: the sixth view becomes registerEmail and the seventh registerPhone,
     * and the subclass passes its slots in that order. i is the count of observable slots handed
     * to ViewDataBinding.
     */
    protected RegisterTypeSelectionLayoutBinding(Object obj, View view, int i, TextView textView, ConstraintLayout constraintLayout, Guideline guideline, ConstraintLayout constraintLayout2, TextView textView2, TextView textView3, View view2, View view3) {
        super(obj, view, i);
        this.cancle = textView;
        this.cl = constraintLayout;
        this.gl = guideline;
        this.reTitle = constraintLayout2;
        this.registerEmail = textView2;
        this.registerPhone = textView3;
        this.v1 = view2;
        this.v2 = view3;
    }

    @NonNull
    public static RegisterTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and attachToRoot false, so layout params from a parent are not
        // applied and the caller must add the root view itself.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegisterTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (RegisterTypeSelectionLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.register_type_selection_layout, null, false, obj);
    }

    public static RegisterTypeSelectionLayoutBinding bind(@NonNull View view) {
        // The view must be the root of register_type_selection_layout for the cast to this type to
        // hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RegisterTypeSelectionLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        return (RegisterTypeSelectionLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.register_type_selection_layout);
    }

    @NonNull
    public static RegisterTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        // Passes parent and attachToRoot through to the inflater, unlike the one-argument form, so
        // the parent's layout params apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegisterTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RegisterTypeSelectionLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.register_type_selection_layout, (ViewGroup) root, attachToRoot, bindingComponent);
    }
}
