/*
 * Turns an ObservableField<Integer> permission value into the open or closed switch image on
 * selectAllTime, tracked by one dirty-flag word. setPermission and whole-value changes of the
 * watched holder set bit 0x1, invalidateAll sets 0x2, and each asks for a rebind. executeBindings
 * takes and clears the flags under the lock, passes the current value to
 * ShareWeekAndContentUtils.hasAllPermissionBoolean and sets the matching image. The constructor
 * ends with invalidateAll, so the image is chosen on the first pass even with no holder.
 */
package com.prirorio.smartcam.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.prirorio.smartcam.util.ShareWeekAndContentUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * The select-all switch is on while the permission mask holds every permission.
 */
public class ShareDeviceForContextLayoutBindingImpl extends ShareDeviceForContextLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // title, the text view and rv have ids and go to slots 2, 3 and 4. Slot 0 is the root and
        // slot 1 the select-all image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.share_device_for_share_layout_tv, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ShareDeviceForContextLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShareDeviceForContextLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot. The array is read as rv from 4, selectAllTime from 1,
        // shareDeviceForShareLayoutTv from 3 and title from 2.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TitleViewForStandard) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags of the two views the binding holds: the root and the image it sets.
        this.selectAllTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1, but 0x2 alone passes the same 0x3 test, so the
                // image is still recomputed.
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
        // Any other id gives false, so the caller knows this layout has no such variable.
        if (BR.permission == variableId) {
            setPermission((ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPermission(@Nullable ObservableField<Integer> Permission) {
        // Moves the slot-0 listener to the new holder; passing null stops observing.
        updateRegistration(0, Permission);
        this.mPermission = Permission;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own listeners, then schedules the rebind rather than running it
        // here.
        notifyPropertyChanged(BR.permission);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePermission((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePermission(ObservableField<Integer> Permission, int fieldId) {
        // Only whole-object changes, the kind ObservableField sends on set, mark the image dirty.
        // Returning true makes the base class request a rebind.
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
            // Read and cleared together under the lock. A change that comes in while the image is
            // being set raises the flags again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> permission = mPermission;
        Drawable selectAllTimeDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {
            Integer permissionGet = permission != null ? permission.get() : null;
            // The value may be null, from a null holder or an unset one, and is passed on as is;
            // how null is treated is decided inside hasAllPermissionBoolean.
            boolean hasAllPermission = ShareWeekAndContentUtils.hasAllPermissionBoolean(permissionGet);
            // true loads switch_open and false loads switch_close, both drawn from the image
            // view's resources.
            selectAllTimeDrawable = hasAllPermission ? getDrawableFromResource(this.selectAllTime, R.mipmap.switch_open)
                    : getDrawableFromResource(this.selectAllTime, R.mipmap.switch_close);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Skipped when neither bit is set, keeping the image already shown.
            ImageViewBindingAdapter.setImageDrawable(this.selectAllTime, selectAllTimeDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): permission
        flag 1 (0x2L): null
    flag mapping end*/
}
