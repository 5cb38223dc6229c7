/*
 * Declares the typed view holder for the image-config layout: one final reference per view with an
 * id, plus five ObservableField<Integer> slots whose setters a subclass implements. The static
 * bind and inflate methods resolve an existing view or a fresh inflation through the data-binding
 * library, always against R.layout.preview_image_config_layout, and cast the result to this type.
 * Callers hand observables in through the setters. The getters only return whatever was last
 * stored, and the view updates happen in the subclass.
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
import com.prirorio.smartcam.view.NewMediaPlayLayout;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Abstract because the five setters are left to the subclass, which owns the dirty-flag
 * bookkeeping; the getters here read the protected fields that those setters assign.
 */
public abstract class PreviewImageConfigLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout chromaCl;
    @NonNull
    public final TextView chromaTv;
    @NonNull
    public final TextView chromaTv2;
    @NonNull
    public final ConstraintLayout contrastCl;
    @NonNull
    public final TextView contrastTv;
    @NonNull
    public final TextView contrastTv2;
    @NonNull
    public final ConstraintLayout luminanceCl;
    @NonNull
    public final TextView luminanceTv;
    @NonNull
    public final TextView luminanceTv2;
    @NonNull
    public final TextView restoreDefault;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout root2;
    @NonNull
    public final ConstraintLayout saturabilityCl;
    @NonNull
    public final TextView saturabilityTv;
    @NonNull
    public final TextView saturabilityTv2;
    @NonNull
    public final SeekBar seekbarChroma;
    @NonNull
    public final SeekBar seekbarContrast;
    @NonNull
    public final SeekBar seekbarLuminance;
    @NonNull
    public final SeekBar seekbarSaturability;
    @NonNull
    public final TextView speed;
    @NonNull
    public final TitleViewForStandard title;
    @NonNull
    public final NewMediaPlayLayout video;
    /**
     * Each of these five fields stays null until its setter runs; the getters return it as-is, so
     * a caller can receive null.
     */
    @Bindable
    protected ObservableField<Integer> mChroma;
    @Bindable
    protected ObservableField<Integer> mContrast;
    @Bindable
    protected ObservableField<Integer> mLuminance;
    @Bindable
    protected ObservableField<Integer> mSaturability;
    @Bindable
    protected ObservableField<Integer> mSpeed;

    /**
     * Views arrive already resolved and are only stored. _localFieldCount tells the base class how
     * many observables it may track; the subclass passes 5, one per ObservableField slot.
     */
    protected PreviewImageConfigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout chromaCl, TextView chromaTv, TextView chromaTv2, ConstraintLayout contrastCl, TextView contrastTv, TextView contrastTv2, ConstraintLayout luminanceCl, TextView luminanceTv, TextView luminanceTv2, TextView restoreDefault, ConstraintLayout root, ConstraintLayout root2, ConstraintLayout saturabilityCl, TextView saturabilityTv, TextView saturabilityTv2, SeekBar seekbarChroma, SeekBar seekbarContrast, SeekBar seekbarLuminance, SeekBar seekbarSaturability, TextView speed, TitleViewForStandard title, NewMediaPlayLayout video) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chromaCl = chromaCl;
        this.chromaTv = chromaTv;
        this.chromaTv2 = chromaTv2;
        this.contrastCl = contrastCl;
        this.contrastTv = contrastTv;
        this.contrastTv2 = contrastTv2;
        this.luminanceCl = luminanceCl;
        this.luminanceTv = luminanceTv;
        this.luminanceTv2 = luminanceTv2;
        this.restoreDefault = restoreDefault;
        this.root = root;
        this.root2 = root2;
        this.saturabilityCl = saturabilityCl;
        this.saturabilityTv = saturabilityTv;
        this.saturabilityTv2 = saturabilityTv2;
        this.seekbarChroma = seekbarChroma;
        this.seekbarContrast = seekbarContrast;
        this.seekbarLuminance = seekbarLuminance;
        this.seekbarSaturability = seekbarSaturability;
        this.speed = speed;
        this.title = title;
        this.video = video;
    }

    /**
     * Binds an already inflated view using the library's default component by delegating to the
     * two-argument overload.
     */
    public static PreviewImageConfigLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PreviewImageConfigLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The library returns the binding registered for the given layout id, which is why the
        // result can be cast to this type.
        return (PreviewImageConfigLayoutBinding)ViewDataBinding.bind(component, view, R.layout.preview_image_config_layout);
    }

    /**
     * Goes through the component overload below, so the view is inflated with no parent and is not
     * attached.
     */
    @NonNull
    public static PreviewImageConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PreviewImageConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root, attachToRoot decides whether the inflated view is added to root or
        // only takes layout parameters from it, following LayoutInflater's usual rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PreviewImageConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PreviewImageConfigLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.preview_image_config_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PreviewImageConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false means the root view gets no parent layout parameters and is
        // returned unattached.
        return (PreviewImageConfigLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.preview_image_config_layout, null, false, component);
    }

    /**
     * The subclass must also register the observable, so that later set() calls on it refresh the
     * views.
     */
    public abstract void setChroma(@Nullable ObservableField<Integer> chroma);

    @Nullable
    public ObservableField<Integer> getChroma() {
        return mChroma;
    }

    public abstract void setContrast(@Nullable ObservableField<Integer> contrast);

    @Nullable
    public ObservableField<Integer> getContrast() {
        return mContrast;
    }

    public abstract void setLuminance(@Nullable ObservableField<Integer> luminance);

    @Nullable
    public ObservableField<Integer> getLuminance() {
        return mLuminance;
    }

    public abstract void setSaturability(@Nullable ObservableField<Integer> saturability);

    @Nullable
    public ObservableField<Integer> getSaturability() {
        return mSaturability;
    }

    public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

    @Nullable
    public ObservableField<Integer> getSpeed() {
        return mSpeed;
    }
}
