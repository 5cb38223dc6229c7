/*
 * Declares the typed view holder for the record-type selection layout. The constructor fills its
 * four public view fields once, from views that a subclass looks up. It also holds an
 * ObservableField<Integer> type variable for the layout. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with the same layout resource, so callers get
 * the concrete subclass without naming it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.R;

/**
 * Binding for remote_record_type_selection_layout, the bottom panel that lists the record types.
 * root is the dimmed backdrop that closes the panel when tapped.
 */
public abstract class RemoteRecordTypeSelectionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancle;
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView rv;
    /**
     * Written only by the subclass setType; getType returns whatever was last set, and null before
     * any call.
     */
    @Bindable
    protected ObservableField<Integer> mType;

    /**
     * _localFieldCount tells ViewDataBinding how many observable registration slots to reserve.
     * The view arguments arrive already cast, in the order the subclass pulls them from its lookup
     * array.
     */
    protected RemoteRecordTypeSelectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cancle, ConstraintLayout cl, ConstraintLayout root, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancle = cancle;
        this.cl = cl;
        this.root = root;
        this.rv = rv;
    }

    /**
     * Left abstract so the subclass decides whether storing the variable also marks anything dirty
     * or schedules a rebind.
     */
    public abstract void setType(@Nullable ObservableField<Integer> type);

    @Nullable
    public ObservableField<Integer> getType() {
        return mType;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the inflated view is
     * not added to it.
     */
    @NonNull
    public static RemoteRecordTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RemoteRecordTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding in one step; the type
        // argument gives the return type, so no cast is needed here.
        return ViewDataBinding.<RemoteRecordTypeSelectionLayoutBinding>inflateInternal(inflater, R.layout.remote_record_type_selection_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RemoteRecordTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated view gets no layout parameters from a container until
        // it is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RemoteRecordTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the caller must add getRoot() to a view
        // hierarchy itself.
        return ViewDataBinding.<RemoteRecordTypeSelectionLayoutBinding>inflateInternal(inflater, R.layout.remote_record_type_selection_layout, null, false, component);
    }

    public static RemoteRecordTypeSelectionLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RemoteRecordTypeSelectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class is built, so the view should be the root
        // inflated from remote_record_type_selection_layout.
        return (RemoteRecordTypeSelectionLayoutBinding)bind(component, view, R.layout.remote_record_type_selection_layout);
    }
}
