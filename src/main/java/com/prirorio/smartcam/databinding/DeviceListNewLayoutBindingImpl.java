/*
 * Drives the two tab labels of the device list from three observable Boolean fields. Two fields
 * decide whether each tab is shown, and the third decides which tab is drawn in the highlight
 * color. Setters and change callbacks do no view work; they only OR a bit into mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears the bits under the lock and writes only the
 * views whose mask matches. Every mask it tests includes the full-rebind bit, so the pass after
 * invalidateAll writes every view.
 */
package com.prirorio.smartcam.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForSearch;

/**
 * Shows the IPC and NVR tabs of the device list. Dirty bits: 0x1 hasIpcType, 0x2 hasNvrType, 0x4
 * selectType, 0x8 full rebind.
 */
public class DeviceListNewLayoutBindingImpl extends DeviceListNewLayoutBinding {

    /**
     * No other layout is included here, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are the two tabs, found by their binding tags; id-only views take slots 3
        // to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.sl, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.no_data, 6);
        sViewsWithIds.put(R.id.retry_get_list, 7);
        sViewsWithIds.put(R.id.fl, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true from the moment the object exists;
     * the constructor then narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public DeviceListNewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once into nine slots; slot 0 is the root
        // ConstraintLayout, and the rest come from the binding tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DeviceListNewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 hasIpcType, 1 hasNvrType, 2 selectType.
        super(bindingComponent, root, 3
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[5]
            , (SwipeRefreshLayout) bindings[4]
            , (TitleViewForSearch) bindings[3]
            );
        // The root and both tabs were located by their binding tags; resetting the tags to null
        // leaves them free once mapping is done.
        this.deviceIpc.setTag(null);
        this.deviceNvr.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, which is how a later lookup from the view finds
        // it.
        setRootTag(root);
        // Marks the full-rebind bit so the first executeBindings sets visibility and color on both
        // tabs even if no variable is ever set.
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
        // Ids not listed here return false, telling the caller this layout has no such variable; a
        // value of another type fails at the cast.
        if (BR.hasIpcType == variableId) {
            setHasIpcType((ObservableField<Boolean>) variable);
        }
        else if (BR.hasNvrType == variableId) {
            setHasNvrType((ObservableField<Boolean>) variable);
        }
        else if (BR.selectType == variableId) {
            setSelectType((ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasIpcType(@Nullable ObservableField<Boolean> HasIpcType) {
        // updateRegistration drops the listener on the previous field in slot 0 and listens to the
        // new one, so later set() calls on it come back through onFieldChange; null just removes
        // the listener.
        updateRegistration(0, HasIpcType);
        this.hasIpcType = HasIpcType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding object itself, separate from the view update that
        // requestRebind schedules.
        notifyPropertyChanged(BR.hasIpcType);
        super.requestRebind();
    }
    @Override
    public void setHasNvrType(@Nullable ObservableField<Boolean> HasNvrType) {
        updateRegistration(1, HasNvrType);
        this.hasNvrType = HasNvrType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasNvrType);
        super.requestRebind();
    }
    @Override
    public void setSelectType(@Nullable ObservableField<Boolean> SelectType) {
        updateRegistration(2, SelectType);
        this.selectType = SelectType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false and
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeHasIpcType((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeHasNvrType((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeSelectType((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHasIpcType(ObservableField<Boolean> HasIpcType, int fieldId) {
        // Only a whole-field change counts; returning true lets the base class schedule a rebind,
        // and false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasNvrType(ObservableField<Boolean> HasNvrType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectType(ObservableField<Boolean> SelectType, int fieldId) {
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
        // Copying and clearing under the lock means a change that lands during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> hasIpcType = this.hasIpcType;
        ObservableField<Boolean> hasNvrType = this.hasNvrType;
        ObservableField<Boolean> selectType = this.selectType;
        // These zeros are never written to a view: each is used only under the same mask that
        // computed it.
        int deviceIpcVisibility = 0;
        int deviceNvrVisibility = 0;
        int deviceIpcTextColor = 0;
        int deviceNvrTextColor = 0;

        // A null field or a null value unboxes to false, so a missing type hides its tab.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean hasIpc = ViewDataBinding.safeUnbox(((hasIpcType != null) ? hasIpcType.get() : null));
            deviceIpcVisibility = ((hasIpc) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            boolean hasNvr = ViewDataBinding.safeUnbox(((hasNvrType != null) ? hasNvrType.get() : null));
            deviceNvrVisibility = ((hasNvr) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: after setSelectType only 0x4 is dirty, so 0x4 & 0x9 and 0x4 & 0xa are 0 and
        // only this block and the color writes run; tab visibility is left as it was.
        if ((dirtyFlags & 0xcL) != 0) {
            // selectType true selects the IPC tab and false the NVR tab; the selected one is blue.
            boolean ipcSelected = ViewDataBinding.safeUnbox(((selectType != null) ? selectType.get() : null));
            // Colors are read from the root view's context on every pass that reaches this block.
            Resources resources = getRoot().getContext().getResources();
            deviceIpcTextColor = ipcSelected ? resources.getColor(R.color.base_blue) : resources.getColor(R.color.font_base_color_gray_new);
            deviceNvrTextColor = ipcSelected ? resources.getColor(R.color.font_base_color_gray_new) : resources.getColor(R.color.base_blue);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            this.deviceIpc.setVisibility(deviceIpcVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.deviceNvr.setVisibility(deviceNvrVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Both colors are written together from one boolean, so after any pass the two tabs
            // hold opposite colors of the pair.
            this.deviceIpc.setTextColor(deviceIpcTextColor);
            this.deviceNvr.setTextColor(deviceNvrTextColor);
        }
    }
}
