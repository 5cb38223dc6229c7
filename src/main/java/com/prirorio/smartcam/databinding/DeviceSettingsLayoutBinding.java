/*
 * Declares the binding for the device settings screen. It holds one final reference for each view
 * the layout gives an id, plus two bindable variables: a DeviceInfoBean and an ObservableField of
 * Integer. The static inflate and bind overloads all pass R.layout.device_settings_layout to
 * ViewDataBinding, which returns the concrete subclass whose constructor fills these fields.
 * Callers then supply data through setBean and setFromtype, which that subclass implements. The
 * getters here only read back what was last stored.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.view.TitleViewForMediaPlay;

public abstract class DeviceSettingsLayoutBinding extends ViewDataBinding {
    /**
     * advancedBody, like cradBody, intelligentBody, smartComfigBody and yunBody, is shown or
     * hidden together with its matching Title view according to the bean. baseBody and baseTitle
     * are not touched by the subclass bindings.
     */
    @NonNull
    public final ConstraintLayout advancedBody;
    @NonNull
    public final TextView advancedTitle;
    @NonNull
    public final RecyclerView baseBody;
    @NonNull
    public final TextView baseTitle;
    @NonNull
    public final TextView cardTitle;
    @NonNull
    public final ConstraintLayout cradBody;
    @NonNull
    public final TextView delete;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ImageView im;
    @NonNull
    public final ImageView im2;
    @NonNull
    public final ImageView im3;
    @NonNull
    public final ImageView im4;
    @NonNull
    public final ImageView im5;
    @NonNull
    public final ConstraintLayout intelligentBody;
    @NonNull
    public final TextView intelligentTitle;
    @NonNull
    public final ConstraintLayout smartComfigBody;
    @NonNull
    public final TextView smartComfigTitle;
    @NonNull
    public final TitleViewForMediaPlay title;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final ConstraintLayout yunBody;
    @NonNull
    public final TextView yunTitle;
    /**
     * Holds the last value given to setBean and is null until then. The subclass recomputes the
     * visibility of each section from it.
     */
    @Bindable
    protected DeviceInfoBean bean;
    /**
     * Holds the last value given to setFromtype and is null until then.
     */
    @Bindable
    protected ObservableField<Integer> fromtype;

    /**
     * Takes the views in the order the subclass constructor casts them out of its bindings array.
     * _localFieldCount sizes the observer slots that variables are registered into; the subclass
     * passes 2.
     */
    protected DeviceSettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout advancedBody, TextView advancedTitle, RecyclerView baseBody, TextView baseTitle,
            TextView cardTitle, ConstraintLayout cradBody, TextView delete, FrameLayout fl, ImageView im,
            ImageView im2, ImageView im3, ImageView im4, ImageView im5, ConstraintLayout intelligentBody,
            TextView intelligentTitle, ConstraintLayout smartComfigBody, TextView smartComfigTitle,
            TitleViewForMediaPlay title, TextView tv, TextView tv2, TextView tv3, TextView tv4, TextView tv5,
            ConstraintLayout yunBody, TextView yunTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advancedBody = advancedBody;
        this.advancedTitle = advancedTitle;
        this.baseBody = baseBody;
        this.baseTitle = baseTitle;
        this.cardTitle = cardTitle;
        this.cradBody = cradBody;
        this.delete = delete;
        this.fl = fl;
        this.im = im;
        this.im2 = im2;
        this.im3 = im3;
        this.im4 = im4;
        this.im5 = im5;
        this.intelligentBody = intelligentBody;
        this.intelligentTitle = intelligentTitle;
        this.smartComfigBody = smartComfigBody;
        this.smartComfigTitle = smartComfigTitle;
        this.title = title;
        this.tv = tv;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.yunBody = yunBody;
        this.yunTitle = yunTitle;
    }

    /**
     * Fills in the default DataBindingComponent. With attachToRoot false, a non-null root is used
     * only to supply layout parameters, as LayoutInflater does.
     */
    @NonNull
    public static DeviceSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, using the default component.
     */
    @NonNull
    public static DeviceSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DeviceSettingsLayoutBinding>inflateInternal(inflater, R.layout.device_settings_layout, null, false, component);
    }

    /**
     * Every inflate overload ends either here or in the overload above it. Both hand this layout's
     * resource id to inflateInternal, which builds the concrete binding.
     */
    @Deprecated
    @NonNull
    public static DeviceSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DeviceSettingsLayoutBinding>inflateInternal(inflater, R.layout.device_settings_layout, root, attachToRoot, component);
    }

    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static DeviceSettingsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of ViewDataBinding.bind for this layout resource. The view therefore has to
     * come from device_settings_layout for the cast to succeed.
     */
    @Deprecated
    public static DeviceSettingsLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (DeviceSettingsLayoutBinding)bind(component, view, R.layout.device_settings_layout);
    }

    /**
     * Returns the stored reference as is, or null before setBean has been called.
     */
    @Nullable
    public DeviceInfoBean getBean() {
        return bean;
    }

    @Nullable
    public ObservableField<Integer> getFromtype() {
        return fromtype;
    }

    /**
     * Implemented by the subclass, which also schedules the visibility rebind.
     */
    public abstract void setBean(@Nullable DeviceInfoBean bean);

    /**
     * Implemented by the subclass.
     */
    public abstract void setFromtype(@Nullable ObservableField<Integer> fromtype);
}
