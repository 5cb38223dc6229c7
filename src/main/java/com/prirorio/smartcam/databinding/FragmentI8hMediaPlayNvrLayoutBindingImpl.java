/*
 * Keeps five observable Boolean switches in step with four views. Each setter swaps the listener
 * for its field, sets one dirty bit and asks for a rebind, and each later change of the field sets
 * the same bit through onFieldChange. executeBindings then takes and clears the dirty bits under
 * the lock and recomputes only the visibilities whose inputs are marked; the 0x20 bit set by
 * invalidateAll marks all of them. A field that is null, or that holds null, reads as false.
 */
package com.prirorio.smartcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;

/**
 * Dirty bits 0x1 fullscreen, 0x2 landfunction, 0x4 onespil, 0x8 showPtz2 and 0x10 showshot follow
 * the local field ids; 0x20 marks a full rebind. mboundView2 is the landscape control row.
 */
public class FragmentI8hMediaPlayNvrLayoutBindingImpl extends FragmentI8hMediaPlayNvrLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 hold the views tagged binding_N; the views below are only looked up by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number here is the index the private constructor casts, so moving one means
        // changing both places.
        sViewsWithIds.put(R.id.media_play_cl, 5);
        sViewsWithIds.put(R.id.video_cl, 6);
        // Panes 1 to 16 take slots 7 to 22 in order, so pane N sits at slot N + 6; for example,
        // pane 16 is at slot 22.
        sViewsWithIds.put(R.id.mediaplaylayoutvideo1, 7);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo2, 8);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo3, 9);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo4, 10);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo5, 11);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo6, 12);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo7, 13);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo8, 14);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo9, 15);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo10, 16);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo11, 17);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo12, 18);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo13, 19);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo14, 20);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo15, 21);
        sViewsWithIds.put(R.id.mediaplaylayoutvideo16, 22);
        // The landscape buttons at slots 23 to 28 get no binding expression and keep whatever
        // state the fragment gives them.
        sViewsWithIds.put(R.id.landscape_back, 23);
        sViewsWithIds.put(R.id.clarity_l, 24);
        sViewsWithIds.put(R.id.video_l, 25);
        sViewsWithIds.put(R.id.shot_l, 26);
        sViewsWithIds.put(R.id.talk_l, 27);
        sViewsWithIds.put(R.id.monitor_l, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The landscape control row has no public field, so it is reachable only here; its visibility
     * follows landfunction.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public FragmentI8hMediaPlayNvrLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots hold the root, the four tagged views and 24 id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentI8hMediaPlayNvrLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 5 observed local fields, ids 0 to 4, one per switch. The casts follow the base
        // constructor order, so fullScreen comes from slot 1, landscapePtz from 3 and showshot
        // from 4.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (com.prirorio.smartcam.view.RemoteControlView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[7]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[16]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[17]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[18]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[19]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[20]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[21]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[22]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[8]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[9]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[10]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[11]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[12]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[13]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[14]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[15]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[25]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The views in slots 1 to 4 also carried marker tags for mapping; clearing them leaves
        // their plain tags unused.
        this.fullScreen.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.landscapePtz.setTag(null);
        this.showshot.setTag(null);
        setRootTag(root);
        // Sets only bit 0x20, so the first pass computes all four visibilities from whatever
        // switches have been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, but 0x20 alone already selects every branch in
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether it came from a setter, a field change or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch casts the Object without a generic check, so a value that is not an
        // ObservableField throws ClassCastException. Any unknown id returns false without touching
        // state.
        if (BR.fullscreen == variableId) {
            setFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.landfunction == variableId) {
            setLandfunction((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.onespil == variableId) {
            setOnespil((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.showPtz2 == variableId) {
            setShowPtz2((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.showshot == variableId) {
            setShowshot((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFullscreen(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen) {
        // Moves the listener from the previous field to this one for local id 0; with null, the
        // old listener is removed and nothing is observed.
        updateRegistration(0, Fullscreen);
        this.mFullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding itself that the property changed, then schedules the pass
        // that reads the new field.
        notifyPropertyChanged(BR.fullscreen);
        super.requestRebind();
    }

    @Override
    public void setLandfunction(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Landfunction) {
        updateRegistration(1, Landfunction);
        this.mLandfunction = Landfunction;
        synchronized(this) {
            // Bit 0x2 feeds both the control row's visibility and the PTZ pad's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.landfunction);
        super.requestRebind();
    }

    @Override
    public void setOnespil(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Onespil) {
        updateRegistration(2, Onespil);
        this.mOnespil = Onespil;
        synchronized(this) {
            // Bit 0x4 feeds only the PTZ pad.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onespil);
        super.requestRebind();
    }

    @Override
    public void setShowPtz2(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowPtz2) {
        updateRegistration(3, ShowPtz2);
        this.mShowPtz2 = ShowPtz2;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showPtz2);
        super.requestRebind();
    }

    @Override
    public void setShowshot(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Showshot) {
        updateRegistration(4, Showshot);
        this.mShowshot = Showshot;
        synchronized(this) {
            // Bit 0x10 feeds only the snapshot thumbnail.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showshot);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration, so case N handles the field of
        // the Nth setter in the order fullscreen, landfunction, onespil, showPtz2, showshot.
        switch (localFieldId) {
            case 0 :
                return onChangeFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLandfunction((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeOnespil((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeShowPtz2((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeShowshot((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // Ids outside 0 to 4 report no change, so no rebind follows.
        return false;
    }
    private boolean onChangeFullscreen(androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen, int fieldId) {
        // ObservableField.set reports its change as BR._all, so only that id marks the bit;
        // returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other property id is ignored, and no rebind is requested.
        return false;
    }
    private boolean onChangeLandfunction(androidx.databinding.ObservableField<java.lang.Boolean> Landfunction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnespil(androidx.databinding.ObservableField<java.lang.Boolean> Onespil, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPtz2(androidx.databinding.ObservableField<java.lang.Boolean> ShowPtz2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowshot(androidx.databinding.ObservableField<java.lang.Boolean> Showshot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock means a change that arrives during the
            // pass sets fresh bits for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // Fields are copied once, so every expression below reads the same objects even if a
        // setter runs meanwhile.
        androidx.databinding.ObservableField<java.lang.Boolean> fullscreen = mFullscreen;
        androidx.databinding.ObservableField<java.lang.Boolean> landfunction = mLandfunction;
        androidx.databinding.ObservableField<java.lang.Boolean> onespil = mOnespil;
        androidx.databinding.ObservableField<java.lang.Boolean> showPtz2 = mShowPtz2;
        androidx.databinding.ObservableField<java.lang.Boolean> showshot = mShowshot;
        // The zero defaults are used only in branches whose bits are also unset, so they never
        // reach a view.
        int fullScreenVisibility = 0;
        int landfunctionVisibility = 0;
        int landscapePtzVisibility = 0;
        int showshotVisibility = 0;

        // 0x21 is the fullscreen bit or the full-rebind bit. For example, after setFullscreen with
        // a field holding true, flags 0x1 give GONE; with null, the button stays VISIBLE.
        if ((dirtyFlags & 0x21L) != 0) {
                // read fullscreen.get() ? View.GONE : View.VISIBLE
                fullScreenVisibility = androidx.databinding.ViewDataBinding.safeUnbox((fullscreen != null) ? fullscreen.get() : null) ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x22L) != 0) {
                // read landfunction.get() ? View.VISIBLE : View.GONE
                landfunctionVisibility = androidx.databinding.ViewDataBinding.safeUnbox((landfunction != null) ? landfunction.get() : null) ? View.VISIBLE : View.GONE;
        }

        // 0x2e joins bits 0x2, 0x4, 0x8 and 0x20, so a change in any of the three inputs
        // recomputes the pad. For example, true, true and null give GONE, because safeUnbox turns
        // null into false.
        if ((dirtyFlags & 0x2eL) != 0) {
                // the landscape PTZ pad needs the landscape controls, a single pane and PTZ permission
                landscapePtzVisibility = (androidx.databinding.ViewDataBinding.safeUnbox((landfunction != null) ? landfunction.get() : null) && androidx.databinding.ViewDataBinding.safeUnbox((onespil != null) ? onespil.get() : null) && androidx.databinding.ViewDataBinding.safeUnbox((showPtz2 != null) ? showPtz2.get() : null)) ? View.VISIBLE : View.GONE;
        }

        // 0x30 is showshot's bit 0x10 plus 0x20.
        if ((dirtyFlags & 0x30L) != 0) {
                // read showshot.get() ? View.VISIBLE : View.GONE
                showshotVisibility = androidx.databinding.ViewDataBinding.safeUnbox((showshot != null) ? showshot.get() : null) ? View.VISIBLE : View.GONE;
        }
        // Views are touched only for marked inputs, so a visibility set elsewhere survives passes
        // caused by other switches.
        if ((dirtyFlags & 0x21L) != 0) {

            this.fullScreen.setVisibility(fullScreenVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView2.setVisibility(landfunctionVisibility);
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            // Once one of its inputs changes, this overrides any visibility the caller set on
            // landscapePtz directly.
            this.landscapePtz.setVisibility(landscapePtzVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.showshot.setVisibility(showshotVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fullscreen
        flag 1 (0x2L): landfunction
        flag 2 (0x4L): onespil
        flag 3 (0x8L): showPtz2
        flag 4 (0x10L): showshot
        flag 5 (0x20L): null
    flag mapping end*/
}
