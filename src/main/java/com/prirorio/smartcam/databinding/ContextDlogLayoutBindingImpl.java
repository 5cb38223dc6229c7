/*
 * Drives the visibility of three views in context_dlog_layout from two observable Boolean
 * variables, titleShow and gropShow. A setter stores the field, registers it for change notices
 * and marks its dirty bit; a later set() on the field comes back through onFieldChange, which
 * marks the same bit. executeBindings then snapshots and clears the bits and updates only the
 * views whose inputs changed.
 */
package com.prirorio.smartcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;

/**
 * Binding for context_dlog_layout. mDirtyFlags bits: titleShow 0x1, gropShow 0x2, full rebind
 * 0x4.
 */
public class ContextDlogLayoutBindingImpl extends ContextDlogLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 to 9 hold id-only views. Slots 0 to 3 hold the root and the three views whose
        // visibility is bound. mapBindings is given 10 slots.
        sViewsWithIds.put(R.id.gline1, 4);
        sViewsWithIds.put(R.id.dialog_cl, 5);
        sViewsWithIds.put(R.id.scrollview_context, 6);
        sViewsWithIds.put(R.id.add_layout_cl, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.text_right, 9);
    }
    private long mDirtyFlags = -1L;

    public ContextDlogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ContextDlogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, registration slots 0 and 1, matching the indexes
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // These four views were found by tag; their tags are cleared once mapped, and setRootTag
        // records the binding on the root.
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
                // 0x4 is not tied to either variable. It lies inside both masks 0x5 and 0x6 in
                // executeBindings, so one invalidateAll refreshes all three views.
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
        // Replaces any listener on the old field in slot 0 with one on the new field; a null
        // argument just drops the old listener.
        updateRegistration(0, TitleShow);
        this.titleShow = TitleShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
    private boolean onChangeTitleShow(androidx.databinding.ObservableField<java.lang.Boolean> TitleShow, int fieldId) {
        // ObservableField.set reports its change with BR._all, so that is the only id acted on.
        // Returning true lets the base class schedule a rebind.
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
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change arriving while the views
            // update sets fresh bits and a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> titleShow = this.titleShow;
        androidx.databinding.ObservableField<java.lang.Boolean> gropShow = this.gropShow;
        int titleVisibility = 0;
        int line2Visibility = 0;
        int textLeftVisibility = 0;

        // 0x5 covers titleShow's bit or a full rebind. Example: setTitleShow alone leaves 0x1, so
        // 0x1 & 0x5 is 1 and the title updates, while 0x1 & 0x6 is 0 and line2 and textLeft keep
        // their state.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null field or null value into false, so an unset titleShow hides
            // the title with GONE.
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
            line2Visibility = ((gropShowOn) ? (View.VISIBLE) : (View.INVISIBLE));
            textLeftVisibility = ((gropShowOn) ? (View.VISIBLE) : (View.GONE));
        }
        // Same mask as the block that computed the values, so the zero defaults above are never
        // applied to the views.
        if ((dirtyFlags & 0x6L) != 0) {
            this.line2.setVisibility(line2Visibility);
            this.textLeft.setVisibility(textLeftVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.title.setVisibility(titleVisibility);
        }
    }
}
