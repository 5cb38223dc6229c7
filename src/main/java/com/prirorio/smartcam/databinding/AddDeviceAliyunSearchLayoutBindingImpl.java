/*
 * Shows the selectAll image as checked or unchecked from an observed ObservableField<Boolean>. The
 * field sits in observable slot 0. Both setSelectAll and a value change set dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings reads the value, null counting as false, and sets the
 * background to check_select_true or check_select_false. The other five views are only found by id
 * and handed to the parent, and no bound value touches them.
 */
package com.prirorio.smartcam.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

public class AddDeviceAliyunSearchLayoutBindingImpl extends AddDeviceAliyunSearchLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // selectAll is left out of this map, so it is found by its binding tag in slot 1. The
        // other views are found by id in slots 2 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.reset_search, 4);
        sViewsWithIds.put(R.id.no_data, 5);
        sViewsWithIds.put(R.id.fl, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public AddDeviceAliyunSearchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddDeviceAliyunSearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is fl, noData, resetSearch, rv, selectAll, title, which is why the
        // slot indexes here are not in sequence.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[3]
            , (ImageView) bindings[1]
            , (TitleViewForStandard) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag used to find this view, as with the root.
        this.selectAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only BR.selectAll is accepted. The cast is unchecked, so a value of another type fails
        // only when it is read.
        if (BR.selectAll == variableId) {
            setSelectAll((ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectAll(@Nullable ObservableField<Boolean> SelectAll) {
        // Moves the listener to the new field, so its set calls reach onFieldChange as slot 0.
        updateRegistration(0, SelectAll);
        this.mSelectAll = SelectAll;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectAll);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectAll((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectAll(ObservableField<Boolean> SelectAll, int fieldId) {
        // ObservableField reports each set call as BR._all, so this branch is the one that redraws
        // the check after a value change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // The bits are taken and cleared under the lock, so a set call during the pass sets
            // bits for the next one.
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> selectAllField = mSelectAll;
        boolean selectAllGet = false;
        Drawable selectAllBackground = null;

        // 0x3 covers both a field change (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                if (selectAllField != null) {
                    // read selectAll.get()
                    selectAllGet = ViewDataBinding.safeUnbox(selectAllField.get());
                }
                // For example, after set(true) the drawable is check_select_true; after set(false)
                // or set(null) it is check_select_false.
                selectAllBackground = getRoot().getContext().getDrawable((selectAllGet) ? (R.mipmap.check_select_true) : (R.mipmap.check_select_false));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.selectAll, selectAllBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectAll
        flag 1 (0x2L): null
    flag mapping end*/
}
