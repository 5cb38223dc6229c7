/*
 * Keeps the select-all icon in step with an ObservableField<Boolean> by way of one dirty-flag
 * word. setSelect and whole-value changes of the watched holder set bit 0x1, invalidateAll sets
 * 0x2, and each is followed by a rebind request. executeBindings takes and clears the flags under
 * the lock and, if either bit was set, loads the matching icon and sets it on selectAllTime. The
 * constructor ends with invalidateAll, so the icon is set on the first pass even before a holder
 * is supplied.
 */
package com.prirorio.smartcam.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * select picks the checked or unchecked icon of the select-all control.
 */
public class ShareDeviceForChannelLayoutBindingImpl extends ShareDeviceForChannelLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only title and rv are looked up by id, into slots 2 and 3. Slot 0 is the root and slot 1
        // the select-all image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ShareDeviceForChannelLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots in all, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShareDeviceForChannelLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot. rv comes from slot 3, selectAllTime from 1 and title from 2.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (ImageView) bindings[1]
            , (TitleViewForStandard) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // selectAllTime is written by executeBindings, so its tag is cleared as well as the
        // root's.
        this.selectAllTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x2 alone still passes the 0x3 test in
                // executeBindings.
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
        // Any other id returns false, telling the caller that this layout declares no such
        // variable.
        if (BR.select == variableId) {
            setSelect((ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelect(@Nullable ObservableField<Boolean> Select) {
        // The listener in slot 0 moves to the new holder; null stops observing.
        updateRegistration(0, Select);
        this.mSelect = Select;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.select);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelect((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelect(ObservableField<Boolean> Select, int fieldId) {
        // ObservableField reports set calls as a whole-object change. Returning true tells the
        // base class to request a rebind.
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
            // Copy and clear under the lock, so changes made during the view update trigger their
            // own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> select = mSelect;
        Drawable selectAllTimeDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox maps null to false, so a null holder or a holder with no value shows
            // check_select_false. Example: with the holder set to TRUE the flags are 0x1, 0x1 &
            // 0x3 is not 0, and check_select_true is loaded.
            boolean selectGet = safeUnbox(select != null ? select.get() : null);
            selectAllTimeDrawable = selectGet ? getDrawableFromResource(this.selectAllTime, R.mipmap.check_select_true)
                    : getDrawableFromResource(this.selectAllTime, R.mipmap.check_select_false);
        }
        // With neither bit set, the image keeps what it already shows.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.selectAllTime, selectAllTimeDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): select
        flag 1 (0x2L): null
    flag mapping end*/
}
