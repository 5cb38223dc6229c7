/*
 * Drives the second dialog layout from two observable Booleans: titleShow toggles title, and
 * gropShow toggles textLeft and line2. Each setter registers its field under a local id and sets a
 * dirty bit, and value changes reach onFieldChange, which sets the same bit. executeBindings
 * consumes the bits and updates only the affected views, while bit 0x4 refreshes both groups.
 */
package com.prirorio.smartcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

public class ContextDlogLayout2BindingImpl extends ContextDlogLayout2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views found by id fill slots 4 to 8. Slots 0 to 3 are dialogClRoot, line2, textLeft and
     * title, which are found by tag and untagged in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gline1, 4);
        sViewsWithIds.put(R.id.dialog_cl, 5);
        sViewsWithIds.put(R.id.line3, 6);
        sViewsWithIds.put(R.id.text_right, 7);
        sViewsWithIds.put(R.id.context, 8);
    }
    /**
     * The bits are 0x1 for titleShow, 0x2 for gropShow and 0x4 for a full refresh. The starting
     * value -1 keeps every bit set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ContextDlogLayout2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContextDlogLayout2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local field slots, one for each registration, with ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.dialogClRoot.setTag(null);
        this.line2.setTag(null);
        this.textLeft.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks in executeBindings, so this bit alone refreshes every
                // bound view.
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
        // An unknown id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (170 == variableId) {
            setTitleShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (58 == variableId) {
            setGropShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> TitleShow) {
        // Local id 0 routes later changes of this field to onChangeTitleShow. The id passed to
        // notifyPropertyChanged is the same one setVariable matches.
        updateRegistration(0, TitleShow);
        this.titleShow = TitleShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setGropShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> GropShow) {
        updateRegistration(1, GropShow);
        this.gropShow = GropShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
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
    private boolean onChangeTitleShow(androidx.databinding.ObservableField<java.lang.Boolean> TitleShow, int fieldId) {
        // ObservableField.set reports field id 0, so a new Boolean value marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGropShow(androidx.databinding.ObservableField<java.lang.Boolean> GropShow, int fieldId) {
        if (fieldId == 0) {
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
        // Taking and clearing the bits under the lock lets a change made during this pass schedule
        // a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> titleShow = this.titleShow;
        androidx.databinding.ObservableField<java.lang.Boolean> gropShow = this.gropShow;
        // The zero starting values (View.VISIBLE) are applied only when their mask is set, and
        // that is also when they are recomputed.
        int titleVisibility = 0;
        int line2Visibility = 0;
        int textLeftVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null field or a null value unboxes to false, which hides the title.
            boolean titleShowOn = ViewDataBinding.safeUnbox(
                    ((titleShow != null) ? titleShow.get() : null)
                    );
            if (((dirtyFlags & 0x5L) != 0)) {
                dirtyFlags |= ((titleShowOn) ? (0x100L) : (0x80L));
            }
            titleVisibility = ((titleShowOn) ? (0) : (8));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            boolean gropShowOn = ViewDataBinding.safeUnbox(
                    ((gropShow != null) ? gropShow.get() : null)
                    );
            if (((dirtyFlags & 0x6L) != 0)) {
                dirtyFlags |= ((gropShowOn) ? (0x10L | 0x40L) : (0x8L | 0x20L));
            }
            // line2 uses 4 (View.INVISIBLE) so it keeps its space, while textLeft uses 8
            // (View.GONE). Example: setting gropShow to false marks 0x2, which leaves line2
            // invisible and textLeft gone.
            line2Visibility = ((gropShowOn) ? (0) : (4));
            textLeftVisibility = ((gropShowOn) ? (0) : (8));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.line2.setVisibility(line2Visibility);
            this.textLeft.setVisibility(textLeftVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.title.setVisibility(titleVisibility);
        }
    }
}
