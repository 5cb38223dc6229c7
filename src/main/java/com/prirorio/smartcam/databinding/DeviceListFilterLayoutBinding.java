/*
 * Declares the abstract binding for device_list_filter_layout. It holds nine views as public final
 * fields and three observable variables: mode, sort and totalText. Static bind and inflate helpers
 * obtain the concrete binding through the data binding library, and the three setters are left
 * abstract.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

public abstract class DeviceListFilterLayoutBinding extends ViewDataBinding {

    @NonNull
    public final Guideline gl;
    @NonNull
    public final TextView modeBig;
    @NonNull
    public final TextView modeSmall;
    @NonNull
    public final TextView sortDefault;
    @NonNull
    public final TextView sortOnline;
    @NonNull
    public final TextView sortUser;
    @NonNull
    public final TextView total;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tv2;
    @Bindable
    protected ObservableField<Integer> mode;
    @Bindable
    protected ObservableField<Integer> sort;
    @Bindable
    protected ObservableField<String> totalText;

    /**
     * Stores the views passed in by the subclass. _localFieldCount goes to the base and sets how
     * many observables a subclass can register.
     */
    protected DeviceListFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            Guideline gl, TextView modeBig, TextView modeSmall, TextView sortDefault,
                                            TextView sortOnline, TextView sortUser, TextView total, TextView tv,
                                            TextView tv2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gl = gl;
        this.modeBig = modeBig;
        this.modeSmall = modeSmall;
        this.sortDefault = sortDefault;
        this.sortOnline = sortOnline;
        this.sortUser = sortUser;
        this.total = total;
        this.tv = tv;
        this.tv2 = tv2;
    }

    /**
     * Binds an already inflated view with the default component; the result is cast to this type.
     */
    public static DeviceListFilterLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the device_list_filter_layout id so the library can pick the matching binding for the
     * view.
     */
    @Deprecated
    public static DeviceListFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DeviceListFilterLayoutBinding) bind(component, view, R.layout.device_list_filter_layout);
    }

    /**
     * Inflates without a parent, using the default component.
     */
    @NonNull
    public static DeviceListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the new view is added to root; root may be null.
     */
    @NonNull
    public static DeviceListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        return (DeviceListFilterLayoutBinding) inflateInternal(inflater, R.layout.device_list_filter_layout, root,
                attachToRoot, component);
    }

    /**
     * Same as the four-argument form with no parent and no attaching.
     */
    @NonNull
    @Deprecated
    public static DeviceListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DeviceListFilterLayoutBinding) inflateInternal(inflater, R.layout.device_list_filter_layout, null, false,
                component);
    }

    @Nullable
    public ObservableField<Integer> getMode() {
        return this.mode;
    }

    /**
     * Left abstract; the shown class stores nothing here itself.
     */
    public abstract void setMode(@Nullable ObservableField<Integer> mode);

    @Nullable
    public ObservableField<Integer> getSort() {
        return this.sort;
    }

    public abstract void setSort(@Nullable ObservableField<Integer> sort);

    /**
     * The getter name differs from the field: getTotal returns totalText, and setTotal takes that
     * same variable.
     */
    @Nullable
    public ObservableField<String> getTotal() {
        return this.totalText;
    }

    public abstract void setTotal(@Nullable ObservableField<String> totalText);
}
