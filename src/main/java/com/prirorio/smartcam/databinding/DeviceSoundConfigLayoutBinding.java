/*
 * Declares the binding for the sound settings screen. It holds one final reference per id-bearing
 * view, including two SeekBars and the text views beside them, plus two bindable ObservableField
 * of Integer variables, mic and trumpet. The static inflate and bind overloads pass
 * R.layout.device_sound_config_layout to ViewDataBinding, which returns the concrete subclass.
 * That subclass fills these fields and implements setMic and setTrumpet.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

public abstract class DeviceSoundConfigLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout micCl;
    @NonNull
    public final TextView micTv;
    @NonNull
    public final TextView micTv2;
    /**
     * Receives slot 0 of the bindings array, which is the layout's top ConstraintLayout, typed so
     * that callers need no cast.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final SeekBar seekbarMic;
    @NonNull
    public final SeekBar seekbarTrumpet;
    @NonNull
    public final TitleViewForStandard title;
    @NonNull
    public final ConstraintLayout trumpetCl;
    @NonNull
    public final TextView trumpetTv;
    @NonNull
    public final TextView trumpetTv2;
    /**
     * The subclass shows this holder's value both as a percentage label and as the progress of
     * seekbarMic.
     */
    @Bindable
    protected ObservableField<Integer> mic;
    /**
     * Plays the same role as mic for seekbarTrumpet and trumpetTv2.
     */
    @Bindable
    protected ObservableField<Integer> trumpet;

    /**
     * Receives the views in the order the subclass casts them out of its bindings array.
     */
    protected DeviceSoundConfigLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout micCl, TextView micTv, TextView micTv2,
            ConstraintLayout root, SeekBar seekbarMic, SeekBar seekbarTrumpet,
            TitleViewForStandard title, ConstraintLayout trumpetCl, TextView trumpetTv,
            TextView trumpetTv2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.micCl = micCl;
        this.micTv = micTv;
        this.micTv2 = micTv2;
        this.root = root;
        this.seekbarMic = seekbarMic;
        this.seekbarTrumpet = seekbarTrumpet;
        this.title = title;
        this.trumpetCl = trumpetCl;
        this.trumpetTv = trumpetTv;
        this.trumpetTv2 = trumpetTv2;
    }

    /**
     * Fills in the default DataBindingComponent. Every overload ends in inflateInternal with this
     * layout's resource id.
     */
    @NonNull
    public static DeviceSoundConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent.
     */
    @NonNull
    public static DeviceSoundConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceSoundConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DeviceSoundConfigLayoutBinding>inflateInternal(inflater, R.layout.device_sound_config_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DeviceSoundConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DeviceSoundConfigLayoutBinding>inflateInternal(inflater, R.layout.device_sound_config_layout, root, attachToRoot, component);
    }

    /**
     * Binds a view that was already inflated from this layout.
     */
    public static DeviceSoundConfigLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceSoundConfigLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (DeviceSoundConfigLayoutBinding)bind(component, view, R.layout.device_sound_config_layout);
    }

    /**
     * Returns the holder last given to setMic, or null if none has been given.
     */
    @Nullable
    public ObservableField<Integer> getMic() {
        return mic;
    }

    @Nullable
    public ObservableField<Integer> getTrumpet() {
        return trumpet;
    }

    /**
     * Implemented by the subclass, which also starts observing the new holder.
     */
    public abstract void setMic(@Nullable ObservableField<Integer> mic);

    public abstract void setTrumpet(@Nullable ObservableField<Integer> trumpet);
}
