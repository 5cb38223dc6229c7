/*
 * Declares the LAN search screen's binding: six views exposed as final fields and two observable
 * Boolean flags that the concrete subclass watches. Callers get an instance through inflate or
 * bind, both tied to R.layout.i8h_lan_search_add_device_layout. They then hand the flags to
 * setSelectAll and setTvShow, and the getters return whatever was last set, or null before that.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * LAN search screen: title, select-all / edit / search-again actions, the result list, an empty-
 * result hint and the fl container. selectAll drives the check icon, tvShow the hint.
 */
public abstract class I8hLanSearchAddDeviceLayoutBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor from the subclass's mapped views and is
     * never reassigned.
     */
    @NonNull
    public final ImageView edits;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final TextView resetSearch;

    @NonNull
    public final RecyclerView rl;

    @NonNull
    public final TextView selectAll;

    @NonNull
    public final TitleViewForStandard title;

    @Bindable
    protected ObservableField<Boolean> mSelectAll;

    @Bindable
    protected ObservableField<Boolean> mTvShow;

    protected I8hLanSearchAddDeviceLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView edits, FrameLayout fl, TextView resetSearch,
            RecyclerView rl, TextView selectAll, TitleViewForStandard title) {
        // The count tells ViewDataBinding how many observable fields to track. The subclass passes
        // 2, for selectAll and tvShow.
        super(_bindingComponent, _root, _localFieldCount);
        this.edits = edits;
        this.fl = fl;
        this.resetSearch = resetSearch;
        this.rl = rl;
        this.selectAll = selectAll;
        this.title = title;
    }

    /**
     * The subclass moves its listener to the new field, stores the field in mSelectAll and
     * schedules a rebind. Null is allowed; it stops the watching and shows the unchecked icon.
     */
    public abstract void setSelectAll(@Nullable ObservableField<Boolean> selectAll);

    @Nullable
    public ObservableField<Boolean> getSelectAll() {
        // Stays null until setSelectAll has been given a field.
        return mSelectAll;
    }

    public abstract void setTvShow(@Nullable ObservableField<Boolean> tvShow);

    @Nullable
    public ObservableField<Boolean> getTvShow() {
        return mTvShow;
    }

    /**
     * Inflates with the default DataBindingComponent. attachToRoot decides whether the root view is
     * added to root; the binding is returned either way.
     */
    @NonNull
    public static I8hLanSearchAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static I8hLanSearchAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is false, root only supplies layout params for
        // the inflated view.
        return ViewDataBinding.<I8hLanSearchAddDeviceLayoutBinding>inflateInternal(inflater, R.layout.i8h_lan_search_add_device_layout, root, attachToRoot, component);
    }

    @NonNull
    public static I8hLanSearchAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static I8hLanSearchAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, LayoutInflater has no container to build layout params from, so the
        // root's layout_ attributes from XML are not applied.
        return ViewDataBinding.<I8hLanSearchAddDeviceLayoutBinding>inflateInternal(inflater, R.layout.i8h_lan_search_add_device_layout, null, false, component);
    }

    /**
     * view must be the root of i8h_lan_search_add_device_layout, otherwise the cast fails.
     */
    public static I8hLanSearchAddDeviceLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static I8hLanSearchAddDeviceLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (I8hLanSearchAddDeviceLayoutBinding)bind(component, view, R.layout.i8h_lan_search_add_device_layout);
    }
}
