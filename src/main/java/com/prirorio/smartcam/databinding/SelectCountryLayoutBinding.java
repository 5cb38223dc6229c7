/*
 * Declares the typed view handles and the bindable country holder for the country selection
 * screen, and the static ways to get an instance. Every inflate and bind call goes through
 * ViewDataBinding with R.layout.select_country_layout and gives back an instance of a subclass,
 * since this class is abstract. That subclass fills the four view fields through the protected
 * constructor and implements setCountry. The forms without a component argument use
 * DataBindingUtil's default component.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForSearch;

/**
 * Binding for select_country_layout: a search title, the chosen country, the country list, the
 * confirm button and the dialog container fl.
 */
public abstract class SelectCountryLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView complete;
    @NonNull
    public final RecyclerView countryRv;
    @NonNull
    public final TitleViewForSearch countryTitle;
    @NonNull
    public final FrameLayout fl;
    /**
     * Holder of the selected country. It stays null until setCountry is called, and getCountry
     * returns it unchanged.
     */
    @Bindable
    protected ObservableField<IoTSmart.Country> mCountry;

    /**
     * _localFieldCount is the number of observables the subclass watches; the Impl passes 1, for
     * the country holder. The view arguments are stored as given.
     */
    protected SelectCountryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView complete, RecyclerView countryRv, TitleViewForSearch countryTitle,
            FrameLayout fl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.complete = complete;
        this.countryRv = countryRv;
        this.countryTitle = countryTitle;
        this.fl = fl;
    }

    /**
     * Implemented by the subclass, which also starts observing the holder so that later set calls
     * on it refresh the name text.
     */
    public abstract void setCountry(@Nullable ObservableField<IoTSmart.Country> country);

    @Nullable
    public ObservableField<IoTSmart.Country> getCountry() {
        return mCountry;
    }

    @NonNull
    public static SelectCountryLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component. With attachToRoot true
        // the inflated view is added to root as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectCountryLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.select_country_layout and returns the binding attached
        // to it.
        return ViewDataBinding.<SelectCountryLayoutBinding>inflateInternal(inflater, R.layout.select_country_layout, root, attachToRoot, component);
    }

    @NonNull
    public static SelectCountryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same result as inflating with a null root and attachToRoot false: the layout is inflated
        // without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectCountryLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SelectCountryLayoutBinding>inflateInternal(inflater, R.layout.select_country_layout, null, false, component);
    }

    public static SelectCountryLayoutBinding bind(@NonNull View view) {
        // Wraps a view already inflated from select_country_layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectCountryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (SelectCountryLayoutBinding)bind(component, view, R.layout.select_country_layout);
    }
}
