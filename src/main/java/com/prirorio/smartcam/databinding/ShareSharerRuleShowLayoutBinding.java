/*
 * Keeps the views of share_sharer_rule_show_layout as final public fields: a title bar, the device
 * name, three text views for the share content, time and time range, a divider view and a
 * ConstraintLayout row. The static inflate and bind methods all go through ViewDataBinding with
 * that layout id. The forms without a component use DataBindingUtil's default. No bindable
 * variables are declared, so nothing here writes text into these views.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Binding for share_sharer_rule_show_layout, which shows a shared user the rule of the device: the
 * device name, the shared days, permissions and time range, and a row that opens the shared
 * channels. The layout has no variables.
 */
public abstract class ShareSharerRuleShowLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout shareDeviceLayoutClCh;
    @NonNull
    public final TextView shareDeviceLayoutDeviceName;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View shareDeviceLayoutLine4;
    @NonNull
    public final TextView shareDeviceLayoutShareContext;
    @NonNull
    public final TextView shareDeviceLayoutShareTimeContext;
    @NonNull
    public final TextView shareDeviceLayoutShareTimeQuantum;
    @NonNull
    public final TitleViewForStandard shareDeviceLayoutTitle;

    /**
     * Stores each view unchanged. The subclass passes them in this parameter order, so any
     * reordering must be matched there.
     */
    protected ShareSharerRuleShowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout shareDeviceLayoutClCh, TextView shareDeviceLayoutDeviceName,
            View shareDeviceLayoutLine4, TextView shareDeviceLayoutShareContext,
            TextView shareDeviceLayoutShareTimeContext, TextView shareDeviceLayoutShareTimeQuantum,
            TitleViewForStandard shareDeviceLayoutTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareDeviceLayoutClCh = shareDeviceLayoutClCh;
        this.shareDeviceLayoutDeviceName = shareDeviceLayoutDeviceName;
        this.shareDeviceLayoutLine4 = shareDeviceLayoutLine4;
        this.shareDeviceLayoutShareContext = shareDeviceLayoutShareContext;
        this.shareDeviceLayoutShareTimeContext = shareDeviceLayoutShareTimeContext;
        this.shareDeviceLayoutShareTimeQuantum = shareDeviceLayoutShareTimeQuantum;
        this.shareDeviceLayoutTitle = shareDeviceLayoutTitle;
    }

    @NonNull
    public static ShareSharerRuleShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root before it is returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareSharerRuleShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShareSharerRuleShowLayoutBinding>inflateInternal(inflater, R.layout.share_sharer_rule_show_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ShareSharerRuleShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareSharerRuleShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so placing the view is left to the
        // caller.
        return ViewDataBinding.<ShareSharerRuleShowLayoutBinding>inflateInternal(inflater, R.layout.share_sharer_rule_show_layout, null, false, component);
    }

    public static ShareSharerRuleShowLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareSharerRuleShowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of share_sharer_rule_show_layout.
        return (ShareSharerRuleShowLayoutBinding)bind(component, view, R.layout.share_sharer_rule_show_layout);
    }
}
