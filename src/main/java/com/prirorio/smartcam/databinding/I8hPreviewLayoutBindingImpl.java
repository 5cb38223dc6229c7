/*
 * Keeps the visibility of the title and the PTZ pad in step with the fullscreen and showptz
 * observable fields. A setter registers its field under a local id, marks that field's dirty bit
 * and requests a rebind. Later changes on a registered field arrive through onFieldChange, which
 * marks the same bit. executeBindings swaps the flags out under the lock and writes only the views
 * whose masks match: the title under 0x5, the PTZ pad under 0x6.
 */
package com.prirorio.smartcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;

/**
 * Dirty bits 0x1 fullscreen and 0x2 showptz follow the local field ids; 0x4 marks a full rebind.
 */
public class I8hPreviewLayoutBindingImpl extends I8hPreviewLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 2 hold the views tagged binding_N; the views below are only looked up by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.media_play, 3);
        sViewsWithIds.put(R.id.gl, 4);
        sViewsWithIds.put(R.id.media_play_layout_loding, 5);
        sViewsWithIds.put(R.id.rv_operation, 6);
        sViewsWithIds.put(R.id.open_list, 7);
        sViewsWithIds.put(R.id.fl, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public I8hPreviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the two tagged views at 1 and 2, and the six id slots 3 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private I8hPreviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves registration slots 0 and 1 for fullscreen and showptz.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.prirorio.smartcam.view.RemoteControlView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.prirorio.smartcam.view.TitleViewForStandard) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding tags of title and ptzPosition are only needed for mapping, so they are
        // cleared once the views sit in their slots.
        this.title.setTag(null);
        this.ptzPosition.setTag(null);
        setRootTag(root);
        // Sets only the 0x4 bit. Both read masks include it, so the first pass writes both
        // visibilities even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (BR.fullscreen == variableId) {
            setFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.showptz == variableId) {
            setShowptz((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFullscreen(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen) {
        // Registers before storing. updateRegistration drops the listener on a previously set
        // field and listens on the new one, so changes on a replaced field no longer reach this
        // binding. Passing null just removes the registration.
        updateRegistration(0, Fullscreen);
        this.mFullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding itself that the variable changed. The views are updated
        // on the rebind requested next, not here.
        notifyPropertyChanged(BR.fullscreen);
        super.requestRebind();
    }

    @Override
    public void setShowptz(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Showptz) {
        updateRegistration(1, Showptz);
        this.mShowptz = Showptz;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showptz);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFullscreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeShowptz((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFullscreen(androidx.databinding.ObservableField<java.lang.Boolean> Fullscreen, int fieldId) {
        // ObservableField.set notifies with BR._all, so a value change marks bit 0x1, and
        // returning true has the base class request a rebind. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowptz(androidx.databinding.ObservableField<java.lang.Boolean> Showptz, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> fullscreen = mFullscreen;
        androidx.databinding.ObservableField<java.lang.Boolean> showptz = mShowptz;
        int titleVisibility = 0;
        int ptzPositionVisibility = 0;

        // Example: after fullscreen.set(true) only 0x1 is dirty. 0x1 & 0x5 is nonzero, so the
        // title becomes GONE, while 0x1 & 0x6 is 0, so the PTZ pad keeps its visibility.
        if ((dirtyFlags & 0x5L) != 0) {
                // read fullscreen.get() ? View.GONE : View.VISIBLE
                titleVisibility = androidx.databinding.ViewDataBinding.safeUnbox((fullscreen != null) ? fullscreen.get() : null) ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // read showptz.get() ? View.VISIBLE : View.GONE
                ptzPositionVisibility = androidx.databinding.ViewDataBinding.safeUnbox((showptz != null) ? showptz.get() : null) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.title.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.ptzPosition.setVisibility(ptzPositionVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fullscreen
        flag 1 (0x2L): showptz
        flag 2 (0x4L): null
    flag mapping end*/
}
