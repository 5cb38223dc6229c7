/*
 * Builds the PTZ control binding by mapping a 17-slot array, with the root in slot 0 and the
 * sixteen views looked up by id in slots 1 to 16. It then hands the casts to the parent
 * constructor in that constructor's parameter order. With no variables and no observed fields,
 * invalidateAll in the constructor sets a single dirty bit. Each binding pass only clears
 * mDirtyFlags, so no view is ever changed here.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Adds only the root reference and the dirty-flag bookkeeping to the parent's view fields.
 */
public class I8hPtzControlLayoutBindingImpl extends I8hPtzControlLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its own slot, and every slot number must stay below the array size of 17
        // given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.panel, 2);
        sViewsWithIds.put(R.id.ptz_left_up, 3);
        sViewsWithIds.put(R.id.ptz_up, 4);
        sViewsWithIds.put(R.id.ptz_right_up, 5);
        sViewsWithIds.put(R.id.ptz_left, 6);
        sViewsWithIds.put(R.id.ptz_right, 7);
        sViewsWithIds.put(R.id.ptz_left_down, 8);
        sViewsWithIds.put(R.id.ptz_down, 9);
        sViewsWithIds.put(R.id.ptz_right_down, 10);
        sViewsWithIds.put(R.id.speed_tv, 11);
        sViewsWithIds.put(R.id.speed_seekbar, 12);
        sViewsWithIds.put(R.id.preset_et, 13);
        sViewsWithIds.put(R.id.preset_set, 14);
        sViewsWithIds.put(R.id.preset_call, 15);
        sViewsWithIds.put(R.id.preset_delete, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public I8hPtzControlLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private I8hPtzControlLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional arguments: slot 2 is the panel, and slots 15, 16, 13 and 14 are presetCall,
        // presetDelete, presetEt and presetSet. The eight direction keys follow, then the speed
        // slider from slot 12, the speed text from slot 11 and the title from slot 1.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (EditText) bindings[13]
            , (TextView) bindings[14]
            , (ImageView) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (SeekBar) bindings[12]
            , (TextView) bindings[11]
            , (TitleViewForStandard) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root needs its tag cleared, because the other views are found by id, not by
        // tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags is the whole pass, and it is what turns hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
