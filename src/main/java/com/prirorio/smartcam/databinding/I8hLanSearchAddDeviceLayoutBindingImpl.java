/*
 * Connects the LAN search layout to two observable Boolean flags: selectAll picks the check icon
 * drawn left of the select-all text, and tvShow shows or hides the hint text view. Setters and
 * field listeners only set dirty bits under the instance lock and ask for a rebind.
 * executeBindings later takes and clears the bits in one step and touches only the views whose
 * bits were set.
 */
package com.prirorio.smartcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;

/**
 * Dirty bits 0x1 selectAll and 0x2 tvShow follow the local field ids; 0x4 marks a full rebind.
 */
public class I8hLanSearchAddDeviceLayoutBindingImpl extends I8hLanSearchAddDeviceLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 2 hold the views tagged binding_N; the views below are only looked up by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.edits, 4);
        sViewsWithIds.put(R.id.reset_search, 5);
        sViewsWithIds.put(R.id.rl, 6);
        sViewsWithIds.put(R.id.fl, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public I8hLanSearchAddDeviceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private I8hLanSearchAddDeviceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order: slot 4 edits, 7 fl,
        // 5 resetSearch, 6 rl, 1 selectAll, 3 title. The 2 reserves local field ids 0 and 1 for
        // selectAll and tvShow.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.prirorio.smartcam.view.TitleViewForStandard) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectAll.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks in executeBindings include bit 0x4, so this one bit reapplies both
                // flags. Assigning it drops any other pending bits, which 0x4 already covers.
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
        // Routes by BR id, and any other id returns false. A value that is not an ObservableField
        // throws ClassCastException at the cast.
        if (BR.selectAll == variableId) {
            setSelectAll((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.tvShow == variableId) {
            setTvShow((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectAll(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> SelectAll) {
        // updateRegistration drops the listener on the field previously held under local id 0 and
        // listens to the new one, so a replaced field no longer reaches onFieldChange. Passing
        // null only unregisters.
        updateRegistration(0, SelectAll);
        this.mSelectAll = SelectAll;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectAll);
        super.requestRebind();
    }

    @Override
    public void setTvShow(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> TvShow) {
        // Same sequence as setSelectAll, using local id 1 and bit 0x2.
        updateRegistration(1, TvShow);
        this.mTvShow = TvShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tvShow);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectAll((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTvShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectAll(androidx.databinding.ObservableField<java.lang.Boolean> SelectAll, int fieldId) {
        // ObservableField.set reports its change with BR._all, so that is the only id that sets
        // 0x1. Returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTvShow(androidx.databinding.ObservableField<java.lang.Boolean> TvShow, int fieldId) {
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
            // Because the flags are taken and cleared in one locked step, a change that arrives
            // during this pass sets fresh bits and gets its own later pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> selectAll = mSelectAll;
        androidx.databinding.ObservableField<java.lang.Boolean> tvShow = mTvShow;
        android.graphics.drawable.Drawable selectAllDrawableLeft = null;
        int tvShowVisibility = 0;

        // Mask 0x5 is selectAll plus full rebind. For example, flags of 0x2 after only setTvShow
        // give 0x2 & 0x5 = 0, so the icon is left alone. safeUnbox turns a null field or a null
        // value into false, which shows check_select_false.
        if ((dirtyFlags & 0x5L) != 0) {
                // read selectAll.get() ? @mipmap/check_select_true : @mipmap/check_select_false
                selectAllDrawableLeft = getRoot().getContext().getDrawable(androidx.databinding.ViewDataBinding.safeUnbox((selectAll != null) ? selectAll.get() : null) ? R.mipmap.check_select_true : R.mipmap.check_select_false);
        }

        // With the same flags, 0x2 & 0x6 = 0x2, so only the visibility is recomputed. GONE also
        // removes the hint from the layout.
        if ((dirtyFlags & 0x6L) != 0) {
                // read tvShow.get() ? View.VISIBLE : View.GONE
                tvShowVisibility = androidx.databinding.ViewDataBinding.safeUnbox((tvShow != null) ? tvShow.get() : null) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the left compound drawable changes; the drawables on the other sides are kept.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.selectAll, selectAllDrawableLeft);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setVisibility(tvShowVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectAll
        flag 1 (0x2L): tvShow
        flag 2 (0x4L): null
    flag mapping end*/
}
