/*
 * Concrete binding for the split-screen layout with no variables and no observables. The
 * constructor looks up the six views, clears the root tag and requests one pass, and
 * executeBindings only clears the dirty flag because nothing is written to the views.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirorio.smartcam.R;

public class PreviewSplitScreenLayoutBindingImpl extends PreviewSplitScreenLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are found by id and slot 0 holds the root, so mapBindings gets a size of 6.
        sViewsWithIds.put(R.id.device_split_screen_layout_root2, 1);
        sViewsWithIds.put(R.id.device_split_screen_layout_tv1, 2);
        sViewsWithIds.put(R.id.device_split_screen_layout_tv2, 3);
        sViewsWithIds.put(R.id.device_split_screen_layout_tv3, 4);
        sViewsWithIds.put(R.id.device_split_screen_layout_tv4, 5);
    }

    public PreviewSplitScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PreviewSplitScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so no field is ever registered for onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.prirorio.smartcam.view.IconTextView) bindings[2]
            , (com.prirorio.smartcam.view.IconTextView) bindings[3]
            , (com.prirorio.smartcam.view.IconTextView) bindings[4]
            , (com.prirorio.smartcam.view.IconTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 only marks that a pass is due; executeBindings clears it.
                mDirtyFlags = 0x1L;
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
     * Returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag under the lock makes hasPendingBindings return false after the first pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
