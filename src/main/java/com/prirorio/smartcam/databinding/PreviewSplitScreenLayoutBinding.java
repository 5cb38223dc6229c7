/*
 * Declares the abstract binding for the split-screen layout: it holds public final references to
 * the top ConstraintLayout, a second ConstraintLayout and four IconTextViews, and offers static
 * inflate and bind factories. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.preview_split_screen_layout and casts the result to this
 * type; the overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
 */
package com.prirorio.smartcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

public abstract class PreviewSplitScreenLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout deviceSplitScreenLayoutRoot2;
    @NonNull
    public final com.prirorio.smartcam.view.IconTextView deviceSplitScreenLayoutTv1;
    @NonNull
    public final com.prirorio.smartcam.view.IconTextView deviceSplitScreenLayoutTv2;
    @NonNull
    public final com.prirorio.smartcam.view.IconTextView deviceSplitScreenLayoutTv3;
    @NonNull
    public final com.prirorio.smartcam.view.IconTextView deviceSplitScreenLayoutTv4;
    /**
     * Separate from the _root constructor parameter; the subclass passes the two in independently.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;


    /**
     * Only subclasses construct this; _localFieldCount is the number of observable slots the base
     * class reserves, and each view argument is stored as given.
     */
    protected PreviewSplitScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout deviceSplitScreenLayoutRoot2
        , com.prirorio.smartcam.view.IconTextView deviceSplitScreenLayoutTv1
        , com.prirorio.smartcam.view.IconTextView deviceSplitScreenLayoutTv2
        , com.prirorio.smartcam.view.IconTextView deviceSplitScreenLayoutTv3
        , com.prirorio.smartcam.view.IconTextView deviceSplitScreenLayoutTv4
        , androidx.constraintlayout.widget.ConstraintLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceSplitScreenLayoutRoot2 = deviceSplitScreenLayoutRoot2;
        this.deviceSplitScreenLayoutTv1 = deviceSplitScreenLayoutTv1;
        this.deviceSplitScreenLayoutTv2 = deviceSplitScreenLayoutTv2;
        this.deviceSplitScreenLayoutTv3 = deviceSplitScreenLayoutTv3;
        this.deviceSplitScreenLayoutTv4 = deviceSplitScreenLayoutTv4;
        this.root = root;
    }

    /**
     * Inflates with no parent and the default component.
     */
    @NonNull
    public static PreviewSplitScreenLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the new view is added to root; root may be null when attachToRoot is
     * false.
     */
    @NonNull
    public static PreviewSplitScreenLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PreviewSplitScreenLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding generated for this layout.
        return (PreviewSplitScreenLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.preview_split_screen_layout, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static PreviewSplitScreenLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above with no parent and attachToRoot false.
        return (PreviewSplitScreenLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.preview_split_screen_layout, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static PreviewSplitScreenLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PreviewSplitScreenLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (PreviewSplitScreenLayoutBinding)ViewDataBinding.bind(component, view, R.layout.preview_split_screen_layout);
    }
}
