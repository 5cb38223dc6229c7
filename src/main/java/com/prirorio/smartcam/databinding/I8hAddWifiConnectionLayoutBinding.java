package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Hotspot connection screen: buttons to open the Wi-Fi settings, to log in to the device hotspot
 * and to show help, plus the fl container for the help and failure overlays.
 */
public abstract class I8hAddWifiConnectionLayoutBinding extends ViewDataBinding {
    /**
     * Children added to fl stack in add order, with the last one drawn on top.
     */
    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final TitleViewForStandard title;

    @NonNull
    public final TextView tvAddSure;

    @NonNull
    public final TextView tvAddWifiPassword;

    @NonNull
    public final TextView tvToConnect;

    /**
     * Parameters are in field-name order. tvToConnect comes last here but is slot 2 in the layout
     * mapping, so any reordering must be matched in the subclass constructor.
     */
    protected I8hAddWifiConnectionLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout fl, TitleViewForStandard title, TextView tvAddSure,
            TextView tvAddWifiPassword, TextView tvToConnect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fl = fl;
        this.title = title;
        this.tvAddSure = tvAddSure;
        this.tvAddWifiPassword = tvAddWifiPassword;
        this.tvToConnect = tvToConnect;
    }

    /**
     * Inflates with the default DataBindingComponent. attachToRoot decides whether the root view is
     * added to root; the binding is returned either way.
     */
    @NonNull
    public static I8hAddWifiConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static I8hAddWifiConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout binds no expressions, so component has nothing to supply here beyond being
        // stored with the binding.
        return ViewDataBinding.<I8hAddWifiConnectionLayoutBinding>inflateInternal(inflater, R.layout.i8h_add_wifi_connection_layout, root, attachToRoot, component);
    }

    @NonNull
    public static I8hAddWifiConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static I8hAddWifiConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root's layout_ attributes are not applied and the view is not
        // attached; the caller must add it.
        return ViewDataBinding.<I8hAddWifiConnectionLayoutBinding>inflateInternal(inflater, R.layout.i8h_add_wifi_connection_layout, null, false, component);
    }

    /**
     * view must be the root of i8h_add_wifi_connection_layout, otherwise the cast fails.
     */
    public static I8hAddWifiConnectionLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static I8hAddWifiConnectionLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The three-argument call resolves to ViewDataBinding.bind, because this class declares
        // bind only with one or two arguments.
        return (I8hAddWifiConnectionLayoutBinding)bind(component, view, R.layout.i8h_add_wifi_connection_layout);
    }
}
