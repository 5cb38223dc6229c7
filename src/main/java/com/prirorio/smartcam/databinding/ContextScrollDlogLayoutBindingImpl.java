/*
 * Drives the scroll dialog's visibility: titleShow controls the title, and gropShow controls the
 * left button and the divider view. Each setter registers a listener on its ObservableField slot,
 * marks a dirty bit and requests a rebind. A later value change in that field reaches
 * onFieldChange, which marks the same bit. executeBindings snapshots and clears the bits under the
 * lock, then writes only to the views whose bits are set, so unchanged views are not touched.
 */
package com.prirorio.smartcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;

/**
 * Binding for context_scroll_dlog_layout. mDirtyFlags bits: titleShow 0x1, gropShow 0x2, full rebind
 * 0x4.
 */
public class ContextScrollDlogLayoutBindingImpl extends ContextScrollDlogLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 to 6 hold id-only views. Slots 0 to 3 hold the root, the button divider, the left
        // button and the title, whose visibility is bound. mapBindings is given 7 slots.
        sViewsWithIds.put(R.id.dialog_cl, 4);
        sViewsWithIds.put(R.id.context, 5);
        sViewsWithIds.put(R.id.text_right, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4, which both
     * masks in executeBindings include.
     */
    private long mDirtyFlags = -1L;

    public ContextScrollDlogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns seven views, indexed by the slots in
        // sViewsWithIds plus the tagged bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContextScrollDlogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, leaving each view's tag slot
        // free for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.textLeft.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first pass so the title and buttons get a visibility before any flag is set.
        // With both fields null, safeUnbox yields false, so the title and left button end up GONE
        // and the divider INVISIBLE.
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

    /**
     * Returns false for ids this layout does not declare; a value of the wrong type for titleShow
     * or gropShow fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleShow == variableId) {
            setTitleShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.gropShow == variableId) {
            setGropShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> TitleShow) {
        // Slot 0 matches case 0 in onFieldChange. updateRegistration drops the listener on any
        // earlier field in that slot before adding one to the new field.
        updateRegistration(0, TitleShow);
        this.titleShow = TitleShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, then schedules executeBindings instead of
        // running it at once.
        notifyPropertyChanged(BR.titleShow);
        super.requestRebind();
    }
    @Override
    public void setGropShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> GropShow) {
        updateRegistration(1, GropShow);
        this.gropShow = GropShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.gropShow);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeGropShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), which ObservableField.set sends, marks the title bit.
     * Returning true asks the base class to schedule a rebind.
     */
    private boolean onChangeTitleShow(androidx.databinding.ObservableField<java.lang.Boolean> TitleShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGropShow(androidx.databinding.ObservableField<java.lang.Boolean> GropShow, int fieldId) {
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
        long dirtyFlags;
        // Reading and zeroing the flags together means that a setter running meanwhile leaves its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> titleShow = this.titleShow;
        androidx.databinding.ObservableField<java.lang.Boolean> gropShow = this.gropShow;
        int titleVisibility = 0;
        int mboundView1Visibility = 0;
        int textLeftVisibility = 0;

        // 0x5 covers titleShow or a full rebind. Example: after setGropShow only 0x2 is set; 0x2 &
        // 0x5 is 0, so the title keeps its current visibility while the 0x6 branches run.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean titleShowOn = ViewDataBinding.safeUnbox(
                    ((titleShow != null) ? titleShow.get() : null)
                    );
            titleVisibility = ((titleShowOn) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            boolean gropShowOn = ViewDataBinding.safeUnbox(
                    ((gropShow != null) ? gropShow.get() : null)
                    );
            // Without the button pair the divider keeps its space and the left button collapses.
            mboundView1Visibility = ((gropShowOn) ? (View.VISIBLE) : (View.INVISIBLE));
            textLeftVisibility = ((gropShowOn) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.textLeft.setVisibility(textLeftVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.title.setVisibility(titleVisibility);
        }
    }
}
