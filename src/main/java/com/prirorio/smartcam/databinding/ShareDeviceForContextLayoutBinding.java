/*
 * Declares the typed handles of the permission sharing screen (the permission list, the select-all
 * image, a text view and the title bar) plus the bindable Integer holder for the permission value.
 * The static inflate and bind methods go through ViewDataBinding with
 * R.layout.share_device_for_context_layout and return a subclass instance, as this class is
 * abstract. The methods without a component argument use DataBindingUtil's default component. The
 * subclass implements setPermission, which drives the select-all image, and fills the view fields
 * through the protected constructor.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Binding for share_device_for_context_layout, the list of permissions to share, a select-all
 * switch and the link to the permission description.
 */
public abstract class ShareDeviceForContextLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final ImageView selectAllTime;
    @NonNull
    public final TextView shareDeviceForShareLayoutTv;
    @NonNull
    public final TitleViewForStandard title;
    /**
     * Integer holder that the subclass reads when choosing the switch icon. It is null until
     * setPermission is called, and getPermission returns it unchanged.
     */
    @Bindable
    protected ObservableField<Integer> mPermission;

    /**
     * Stores each view as given; _localFieldCount counts the observables the subclass watches.
     */
    protected ShareDeviceForContextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rv, ImageView selectAllTime, TextView shareDeviceForShareLayoutTv,
            TitleViewForStandard title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.selectAllTime = selectAllTime;
        this.shareDeviceForShareLayoutTv = shareDeviceForShareLayoutTv;
        this.title = title;
    }

    /**
     * Implemented by the subclass, which starts observing the holder so that later set calls
     * refresh the switch icon.
     */
    public abstract void setPermission(@Nullable ObservableField<Integer> permission);

    @Nullable
    public ObservableField<Integer> getPermission() {
        return mPermission;
    }

    @NonNull
    public static ShareDeviceForContextLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot controls whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareDeviceForContextLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShareDeviceForContextLayoutBinding>inflateInternal(inflater, R.layout.share_device_for_context_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ShareDeviceForContextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: root is null and attachToRoot is false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareDeviceForContextLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ShareDeviceForContextLayoutBinding>inflateInternal(inflater, R.layout.share_device_for_context_layout, null, false, component);
    }

    public static ShareDeviceForContextLayoutBinding bind(@NonNull View view) {
        // Wraps a view already inflated from share_device_for_context_layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareDeviceForContextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShareDeviceForContextLayoutBinding)bind(component, view, R.layout.share_device_for_context_layout);
    }
}
