/*
 * Drives the IPC and NVR tabs of the device list from three ObservableField<Boolean> values: each
 * tab gets its own visibility, and selectType sets both text colours. Each setter registers its
 * field with the base class under local id 0, 1 or 2. A later set() on that field therefore
 * reaches onFieldChange, sets the same bit and schedules a rebind. executeBindings takes and
 * clears the flags under the lock, then recomputes and writes only the properties whose own bit,
 * or the full-rebind bit, is set.
 */
package com.prirorio.smartcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;

/**
 * Binds the tab row. Dirty bits 0x1 hasIpcType, 0x2 hasNvrType and 0x4 selectType follow the local
 * field ids 0 to 2; 0x8 marks a full rebind.
 */
public class I8hDeviceListLayoutBindingImpl extends I8hDeviceListLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 2 hold the views tagged binding_N; the views below are only looked up by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.sl, 4);
        sViewsWithIds.put(R.id.tv, 5);
        sViewsWithIds.put(R.id.no_data, 6);
        sViewsWithIds.put(R.id.no_data_im, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public I8hDeviceListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of 8: slot 0 is the root, 1 and 2 are the tagged tab texts, and 3 to 7 are the
        // id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private I8hDeviceListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the ids used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.prirorio.smartcam.view.TitleViewForSearch) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.deviceIpc.setTag(null);
        this.deviceNvr.setTag(null);
        setRootTag(root);
        // Schedules the first pass with only 0x8, which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // An object that is not an ObservableField fails the cast here. An ObservableField holding
        // another type passes the cast and fails later, when executeBindings unboxes its value as
        // Boolean. Unknown ids return false.
        if (BR.hasIpcType == variableId) {
            setHasIpcType((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.hasNvrType == variableId) {
            setHasNvrType((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.selectType == variableId) {
            setSelectType((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasIpcType(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> HasIpcType) {
        // updateRegistration drops the listener on the field previously in slot 0 and listens to
        // the new one; with null it only drops the old listener.
        updateRegistration(0, HasIpcType);
        this.mHasIpcType = HasIpcType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasIpcType);
        super.requestRebind();
    }

    @Override
    public void setHasNvrType(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> HasNvrType) {
        updateRegistration(1, HasNvrType);
        this.mHasNvrType = HasNvrType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasNvrType);
        super.requestRebind();
    }

    @Override
    public void setSelectType(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> SelectType) {
        // The same steps as the two setters above, in slot 2 with bit 0x4.
        updateRegistration(2, SelectType);
        this.mSelectType = SelectType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so these case numbers must stay
        // equal to those used in the setters.
        switch (localFieldId) {
            case 0 :
                return onChangeHasIpcType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeHasNvrType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSelectType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHasIpcType(androidx.databinding.ObservableField<java.lang.Boolean> HasIpcType, int fieldId) {
        // ObservableField.set reports its change with BR._all, so each set marks the bit; any
        // other field id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasNvrType(androidx.databinding.ObservableField<java.lang.Boolean> HasNvrType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectType(androidx.databinding.ObservableField<java.lang.Boolean> SelectType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change arriving during this pass
            // sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> hasIpcType = mHasIpcType;
        androidx.databinding.ObservableField<java.lang.Boolean> hasNvrType = mHasNvrType;
        androidx.databinding.ObservableField<java.lang.Boolean> selectType = mSelectType;
        int deviceIpcVisibility = 0;
        int deviceNvrVisibility = 0;
        int deviceIpcTextColor = 0;
        int deviceNvrTextColor = 0;

        // 0x9 is hasIpcType plus the full-rebind bit, 0xa is hasNvrType plus it and 0xc is
        // selectType plus it, so a change to one flag leaves the other properties untouched.
        if ((dirtyFlags & 0x9L) != 0) {
                // read hasIpcType.get() ? View.VISIBLE : View.GONE
                deviceIpcVisibility = androidx.databinding.ViewDataBinding.safeUnbox((hasIpcType != null) ? hasIpcType.get() : null) ? View.VISIBLE : View.GONE;
        }

        // Example: hasNvrType holding Boolean.TRUE gives VISIBLE; a null field, or a null value
        // inside it, unboxes to false and gives GONE.
        if ((dirtyFlags & 0xaL) != 0) {
                // read hasNvrType.get() ? View.VISIBLE : View.GONE
                deviceNvrVisibility = androidx.databinding.ViewDataBinding.safeUnbox((hasNvrType != null) ? hasNvrType.get() : null) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xcL) != 0) {
                // true selects the IPC tab, false the NVR tab
                boolean selectTypeIpc = androidx.databinding.ViewDataBinding.safeUnbox((selectType != null) ? selectType.get() : null);
                // Example: with selectType unset, safeUnbox yields false, so deviceNvr gets
                // base_blue and deviceIpc gets font_base_color_gray_new.
                deviceIpcTextColor = getRoot().getContext().getResources().getColor(selectTypeIpc ? R.color.base_blue : R.color.font_base_color_gray_new);
                deviceNvrTextColor = getRoot().getContext().getResources().getColor(selectTypeIpc ? R.color.font_base_color_gray_new : R.color.base_blue);
        }
        // The writes come in a second pass under the same masks, after all values are computed;
        // views whose bits are clear keep their last value.
        if ((dirtyFlags & 0x9L) != 0) {

            this.deviceIpc.setVisibility(deviceIpcVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.deviceNvr.setVisibility(deviceNvrVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.deviceIpc.setTextColor(deviceIpcTextColor);
            this.deviceNvr.setTextColor(deviceNvrTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasIpcType
        flag 1 (0x2L): hasNvrType
        flag 2 (0x4L): selectType
        flag 3 (0x8L): null
    flag mapping end*/
}
