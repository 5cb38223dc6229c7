/*
 * Holds typed references to the seven views of the LAN device list screen and to the observable
 * Boolean flags that drive its tab row. Static factories inflate or bind
 * R.layout.i8h_device_list_layout. The views are final and fixed in the constructor; the flags sit
 * in protected fields that the subclass's setters assign and the public getters read back. The
 * factories without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForSearch;

/**
 * LAN device list: search title, IPC/NVR tabs, the pull-to-refresh list and the empty state.
 * hasIpcType and hasNvrType show the tabs, selectType (true for IPC) colours them.
 */
public abstract class I8hDeviceListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView deviceIpc;

    @NonNull
    public final TextView deviceNvr;

    @NonNull
    public final ConstraintLayout noData;

    @NonNull
    public final ImageView noDataIm;

    @NonNull
    public final SwipeRefreshLayout sl;

    @NonNull
    public final TitleViewForSearch title;

    /**
     * Named tv but typed RecyclerView; the Impl fills it from slot 5, found by R.id.tv.
     */
    @NonNull
    public final RecyclerView tv;

    /**
     * The Boolean inside each field may be null; the Impl unboxes null as false, so an unset
     * hasIpcType hides the IPC tab.
     */
    @Bindable
    protected ObservableField<Boolean> mHasIpcType;

    @Bindable
    protected ObservableField<Boolean> mHasNvrType;

    @Bindable
    protected ObservableField<Boolean> mSelectType;

    /**
     * Views arrive in the alphabetical order of their names. deviceIpc and deviceNvr share the
     * TextView type, so swapping them compiles but binds each tab to the other's flags.
     */
    protected I8hDeviceListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView deviceIpc, TextView deviceNvr, ConstraintLayout noData, ImageView noDataIm,
            SwipeRefreshLayout sl, TitleViewForSearch title, RecyclerView tv) {
        // The Impl passes 3 here, one observable slot for each Boolean field.
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceIpc = deviceIpc;
        this.deviceNvr = deviceNvr;
        this.noData = noData;
        this.noDataIm = noDataIm;
        this.sl = sl;
        this.title = title;
        this.tv = tv;
    }

    public abstract void setHasIpcType(@Nullable ObservableField<Boolean> hasIpcType);

    @Nullable
    public ObservableField<Boolean> getHasIpcType() {
        return mHasIpcType;
    }

    public abstract void setHasNvrType(@Nullable ObservableField<Boolean> hasNvrType);

    @Nullable
    public ObservableField<Boolean> getHasNvrType() {
        return mHasNvrType;
    }

    public abstract void setSelectType(@Nullable ObservableField<Boolean> selectType);

    @Nullable
    public ObservableField<Boolean> getSelectType() {
        return mSelectType;
    }

    /**
     * Inflates with the default DataBindingComponent. attachToRoot decides whether the root view is
     * added to root; the binding is returned either way.
     */
    @NonNull
    public static I8hDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static I8hDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the list layout into root or standalone and returns its
        // binding, cast to this type; component may be null.
        return ViewDataBinding.<I8hDeviceListLayoutBinding>inflateInternal(inflater, R.layout.i8h_device_list_layout, root, attachToRoot, component);
    }

    @NonNull
    public static I8hDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent view the root's layout_ attributes are not applied, so they must be
        // supplied when the view is added to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static I8hDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false mean the returned root is never attached.
        return ViewDataBinding.<I8hDeviceListLayoutBinding>inflateInternal(inflater, R.layout.i8h_device_list_layout, null, false, component);
    }

    /**
     * view must be the root of i8h_device_list_layout, otherwise the cast fails.
     */
    public static I8hDeviceListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static I8hDeviceListLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Delegates to the base class's static bind with the list layout id and the given
        // component, then narrows the result.
        return (I8hDeviceListLayoutBinding)bind(component, view, R.layout.i8h_device_list_layout);
    }
}
