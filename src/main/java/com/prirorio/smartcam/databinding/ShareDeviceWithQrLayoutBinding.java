/*
 * Abstract binding type for R.layout.share_device_with_qr_layout. It holds five of that layout's
 * views as public final fields, including a TitleViewForStandard and an ImageView, all set once by
 * the constructor. Static inflate factories create a new tree through inflateInternal, and bind
 * factories wrap an existing root through ViewDataBinding.bind. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). ShareDeviceWithQrLayoutBindingImpl supplies
 * the views after locating them.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Binding for share_device_with_qr_layout: the share QR code, its note and expiry texts and the
 * share button. The layout has no variables.
 */
public abstract class ShareDeviceWithQrLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView qrimage;
    @NonNull
    public final TextView share;
    @NonNull
    public final TitleViewForStandard title;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv5;

    /**
     * Callers pass views in this parameter order: qrimage, share, title, tv2, tv5. Since tv2 and
     * tv5 share a type, swapping them here would compile but wire the wrong views.
     */
    protected ShareDeviceWithQrLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView qrimage, TextView share, TitleViewForStandard title, TextView tv2,
            TextView tv5) {
        // _localFieldCount sizes ViewDataBinding's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.qrimage = qrimage;
        this.share = share;
        this.title = title;
        this.tv2 = tv2;
        this.tv5 = tv5;
    }

    @NonNull
    public static ShareDeviceWithQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new tree is added to root. With false, root only provides
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareDeviceWithQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates share_device_with_qr_layout and returns the binding created for its root, typed
        // as this class.
        return ViewDataBinding.<ShareDeviceWithQrLayoutBinding>inflateInternal(inflater, R.layout.share_device_with_qr_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ShareDeviceWithQrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no parent layout parameters apply to the new root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareDeviceWithQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller attaches the returned root.
        return ViewDataBinding.<ShareDeviceWithQrLayoutBinding>inflateInternal(inflater, R.layout.share_device_with_qr_layout, null, false, component);
    }

    public static ShareDeviceWithQrLayoutBinding bind(@NonNull View view) {
        // Binds an already inflated root instead of inflating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareDeviceWithQrLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of share_device_with_qr_layout.
        return (ShareDeviceWithQrLayoutBinding)bind(component, view, R.layout.share_device_with_qr_layout);
    }
}
