/*
 * Exposes the views of the multi-pane player layout and five observable Boolean switches that
 * drive their visibility. Callers set each switch through its abstract setter, implemented in the
 * subclass, which registers a listener on the ObservableField so that later set calls on the field
 * itself update the views. The getters return the last field passed in. The static inflate and
 * bind methods create the binding from fragment_i8h_media_play_nvr_layout, and the short overloads
 * use DataBindingUtil's default component.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.i8h.ipconnection.view.I8hPlayLayout;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.RemoteControlView;

/**
 * Player grid of the LAN preview: media_play_cl holds video_cl with the 16 panes
 * (mediaplaylayoutvideo1 to 16, children 0 to 15 in that order, which MediaPlayHelp relies on),
 * the landscape control row, the landscape PTZ pad and the snapshot thumbnail.
 */
public abstract class FragmentI8hMediaPlayNvrLayoutBinding extends ViewDataBinding {
    /**
     * Like the other landscape buttons mapped by id, no binding expression touches it; the caller
     * owns its state.
     */
    @NonNull
    public final ImageView clarityL;

    /**
     * Shown while fullscreen holds false or null, and hidden while it holds true.
     */
    @NonNull
    public final ImageView fullScreen;

    @NonNull
    public final ImageView landscapeBack;

    /**
     * Visible only when landfunction, onespil and showPtz2 all hold true; a null field counts as
     * false.
     */
    @NonNull
    public final RemoteControlView landscapePtz;

    @NonNull
    public final ConstraintLayout mediaPlayCl;

    /**
     * The subclass passes panes in field order 1, 10 to 16, then 2 to 9, matching this declaration
     * order rather than the numeric one.
     */
    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo1;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo10;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo11;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo12;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo13;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo14;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo15;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo16;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo2;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo3;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo4;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo5;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo6;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo7;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo8;

    @NonNull
    public final I8hPlayLayout mediaplaylayoutvideo9;

    @NonNull
    public final ImageView monitorL;

    @NonNull
    public final ImageView shotL;

    /**
     * Shown only while the showshot switch holds true.
     */
    @NonNull
    public final ImageView showshot;

    @NonNull
    public final ImageView talkL;

    @NonNull
    public final ConstraintLayout videoCl;

    @NonNull
    public final ImageView videoL;

    /**
     * The last ObservableField given to setFullscreen, or null; the subclass listens to it under
     * local field id 0.
     */
    @Bindable
    protected ObservableField<Boolean> mFullscreen;

    /**
     * Uses local field id 1, and is also one of the three inputs to the PTZ pad's visibility.
     */
    @Bindable
    protected ObservableField<Boolean> mLandfunction;

    /**
     * Uses local field id 2 and affects only the PTZ pad.
     */
    @Bindable
    protected ObservableField<Boolean> mOnespil;

    /**
     * Uses local field id 3 and affects only the PTZ pad.
     */
    @Bindable
    protected ObservableField<Boolean> mShowPtz2;

    /**
     * Uses local field id 4 and controls the snapshot thumbnail alone.
     */
    @Bindable
    protected ObservableField<Boolean> mShowshot;

    /**
     * Views arrive in alphabetical field order, which puts panes 10 to 16 before pane 2; the
     * subclass casts its slots in this same order.
     */
    protected FragmentI8hMediaPlayNvrLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView clarityL, ImageView fullScreen, ImageView landscapeBack,
            RemoteControlView landscapePtz, ConstraintLayout mediaPlayCl,
            I8hPlayLayout mediaplaylayoutvideo1, I8hPlayLayout mediaplaylayoutvideo10,
            I8hPlayLayout mediaplaylayoutvideo11, I8hPlayLayout mediaplaylayoutvideo12,
            I8hPlayLayout mediaplaylayoutvideo13, I8hPlayLayout mediaplaylayoutvideo14,
            I8hPlayLayout mediaplaylayoutvideo15, I8hPlayLayout mediaplaylayoutvideo16,
            I8hPlayLayout mediaplaylayoutvideo2, I8hPlayLayout mediaplaylayoutvideo3,
            I8hPlayLayout mediaplaylayoutvideo4, I8hPlayLayout mediaplaylayoutvideo5,
            I8hPlayLayout mediaplaylayoutvideo6, I8hPlayLayout mediaplaylayoutvideo7,
            I8hPlayLayout mediaplaylayoutvideo8, I8hPlayLayout mediaplaylayoutvideo9,
            ImageView monitorL, ImageView shotL, ImageView showshot, ImageView talkL,
            ConstraintLayout videoCl, ImageView videoL) {
        // The subclass passes 5 here, one tracked slot per observable switch.
        super(_bindingComponent, _root, _localFieldCount);
        this.clarityL = clarityL;
        this.fullScreen = fullScreen;
        this.landscapeBack = landscapeBack;
        this.landscapePtz = landscapePtz;
        this.mediaPlayCl = mediaPlayCl;
        this.mediaplaylayoutvideo1 = mediaplaylayoutvideo1;
        this.mediaplaylayoutvideo10 = mediaplaylayoutvideo10;
        this.mediaplaylayoutvideo11 = mediaplaylayoutvideo11;
        this.mediaplaylayoutvideo12 = mediaplaylayoutvideo12;
        this.mediaplaylayoutvideo13 = mediaplaylayoutvideo13;
        this.mediaplaylayoutvideo14 = mediaplaylayoutvideo14;
        this.mediaplaylayoutvideo15 = mediaplaylayoutvideo15;
        this.mediaplaylayoutvideo16 = mediaplaylayoutvideo16;
        this.mediaplaylayoutvideo2 = mediaplaylayoutvideo2;
        this.mediaplaylayoutvideo3 = mediaplaylayoutvideo3;
        this.mediaplaylayoutvideo4 = mediaplaylayoutvideo4;
        this.mediaplaylayoutvideo5 = mediaplaylayoutvideo5;
        this.mediaplaylayoutvideo6 = mediaplaylayoutvideo6;
        this.mediaplaylayoutvideo7 = mediaplaylayoutvideo7;
        this.mediaplaylayoutvideo8 = mediaplaylayoutvideo8;
        this.mediaplaylayoutvideo9 = mediaplaylayoutvideo9;
        this.monitorL = monitorL;
        this.shotL = shotL;
        this.showshot = showshot;
        this.talkL = talkL;
        this.videoCl = videoCl;
        this.videoL = videoL;
    }

    /**
     * The subclass swaps the observed field, sets dirty bit 0x1 and requests a rebind. Passing
     * null stops observing and leaves fullScreen visible.
     */
    public abstract void setFullscreen(@Nullable ObservableField<Boolean> fullscreen);

    @Nullable
    public ObservableField<Boolean> getFullscreen() {
        return mFullscreen;
    }

    public abstract void setLandfunction(@Nullable ObservableField<Boolean> landfunction);

    @Nullable
    public ObservableField<Boolean> getLandfunction() {
        // Returns the field object itself, not its current Boolean.
        return mLandfunction;
    }

    public abstract void setOnespil(@Nullable ObservableField<Boolean> onespil);

    @Nullable
    public ObservableField<Boolean> getOnespil() {
        return mOnespil;
    }

    /**
     * A change here affects only the PTZ pad, which also needs landfunction and onespil to be
     * true.
     */
    public abstract void setShowPtz2(@Nullable ObservableField<Boolean> showPtz2);

    @Nullable
    public ObservableField<Boolean> getShowPtz2() {
        return mShowPtz2;
    }

    /**
     * A null field hides the thumbnail.
     */
    public abstract void setShowshot(@Nullable ObservableField<Boolean> showshot);

    @Nullable
    public ObservableField<Boolean> getShowshot() {
        return mShowshot;
    }

    /**
     * Inflates with the default DataBindingComponent. attachToRoot decides whether the root view is
     * added to root; the binding is returned either way.
     */
    @NonNull
    public static FragmentI8hMediaPlayNvrLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, the inflated view still gets layout params
        // from root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentI8hMediaPlayNvrLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentI8hMediaPlayNvrLayoutBinding>inflateInternal(inflater, R.layout.fragment_i8h_media_play_nvr_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentI8hMediaPlayNvrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentI8hMediaPlayNvrLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, leaving the root detached.
        return ViewDataBinding.<FragmentI8hMediaPlayNvrLayoutBinding>inflateInternal(inflater, R.layout.fragment_i8h_media_play_nvr_layout, null, false, component);
    }

    /**
     * view must be the root of fragment_i8h_media_play_nvr_layout, otherwise the cast fails.
     */
    public static FragmentI8hMediaPlayNvrLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentI8hMediaPlayNvrLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base lookup by layout id picks the subclass, and the cast narrows it to this type.
        return (FragmentI8hMediaPlayNvrLayoutBinding)bind(component, view, R.layout.fragment_i8h_media_play_nvr_layout);
    }
}
