/*
 * Binds the small device-list item to one DeviceInfoBean: the nickname text, falling back to the
 * device name, and the offlineBg visibility from status. Setter and bean callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings then copies and clears the bits, recomputes
 * the values whose masks match, and writes them to the views.
 */
package com.prirorio.smartcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.util.Utils;

public class DeviceListItemMinLayoutBindingImpl extends DeviceListItemMinLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 3 to 6 of the 7-slot bindings array come from these ids, and the constructor casts
     * those same slot numbers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.play, 3);
        sViewsWithIds.put(R.id.view_help, 4);
        sViewsWithIds.put(R.id.play2, 5);
        sViewsWithIds.put(R.id.device_type, 6);
    }

    public DeviceListItemMinLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the number of observed fields (info, local id 0). Slot 0 is the root view, passed
     * in as itemMinRoot.
     */
    private DeviceListItemMinLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.deivceNickName.setTag(null);
        this.itemMinRoot.setTag(null);
        this.offlineBg.setTag(null);
        setRootTag(root);
        // Queues a full bind for the next rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough, since both masks in executeBindings (0xb and 0xd)
                // include it.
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

    /**
     * Only id 64 is accepted and goes to setInfo; other ids return false, and a wrong value type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (64 == variableId) {
            setInfo((com.prirorio.smartcam.bean.DeviceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.prirorio.smartcam.bean.DeviceInfoBean Info) {
        // Registers the new bean as local field 0 so its change callbacks reach onFieldChange.
        updateRegistration(0, Info);
        this.info = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports that variable 64 changed and schedules executeBindings.
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.prirorio.smartcam.bean.DeviceInfoBean) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all marks 0x1, like a new bean; 148 marks 0x2 and 37 marks 0x4. Other field ids return
     * false and do not rebind, so deviceName is re-read only when a nickname-related pass finds
     * the nickname empty.
     */
    private boolean onChangeInfo(com.prirorio.smartcam.bean.DeviceInfoBean Info, int fieldId) {
        if (fieldId == com.prirorio.smartcam.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // info.status
        else if (fieldId == 148) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // info.deviceNickName
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works from a snapshot of the flags, so changes during the pass set fresh bits and cause
     * another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prirorio.smartcam.bean.DeviceInfoBean info = this.info;
        int offlineBgVisibleGone = 0;
        int infoStatus = 0;
        java.lang.String deivceNickNameInfoDeviceNickNameInfoDeviceNickName = null;
        java.lang.String infoDeviceName = null;
        java.lang.String infoDeviceNickName = null;
        boolean infoStatusEquals1 = false;
        boolean textIsEmptyInfoDeviceNickName = false;

        // Example: a nickname change sets 0x4, which hits 0xd but not 0xb, so only the text is
        // rebuilt and offlineBg keeps its visibility.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xbL) != 0) {
                        // With info null, status stays 0, so offlineBg is shown.
                        if (info != null) {
                            // read info.status
                            infoStatus = info.getStatus();
                        }

                    // read info.status == 1
                    infoStatusEquals1 = (infoStatus) == (1);
                    // Status 1 hides offlineBg (GONE), and any other value, such as 0, shows it.
                    // Bits 0x80 and 0x40 lie above both masks, so they do not change which blocks
                    // run.
                    if((dirtyFlags & 0xbL) != 0) {
                        if(infoStatusEquals1) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }
                    }

                    // read info.status == 1 ? View.GONE : View.VISIBLE
                    offlineBgVisibleGone = ((infoStatusEquals1) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0xdL) != 0) {
                        if (info != null) {
                            // read info.deviceNickName
                            infoDeviceNickName = info.getDeviceNickName();
                        }

                    // read Utils.textIsEmpty(info.deviceNickName)
                    textIsEmptyInfoDeviceNickName = Utils.textIsEmpty(infoDeviceNickName);
                    // When textIsEmpty is true, bit 0x20 enables the deviceName read below.
                    // Otherwise deviceName stays null and the nickname is used.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(textIsEmptyInfoDeviceNickName) {
                            dirtyFlags |= 0x20L;
                        }
                        else {
                            dirtyFlags |= 0x10L;
                        }
                    }
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                if (info != null) {
                    // read info.deviceName
                    infoDeviceName = info.getDeviceName();
                }
        }

        // Uses deviceName for an empty nickname, else the nickname; both are null when info is
        // null.
        if ((dirtyFlags & 0xdL) != 0) {

                    // read Utils.textIsEmpty(info.deviceNickName) ? info.deviceName : info.deviceNickName
                    deivceNickNameInfoDeviceNickNameInfoDeviceNickName = ((textIsEmptyInfoDeviceNickName) ? (infoDeviceName) : (infoDeviceNickName));
        }
        // Each write shares the mask of its value's computation, so a view is never overwritten
        // with a declared default.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deivceNickName, deivceNickNameInfoDeviceNickNameInfoDeviceNickName);
        }
        // In this layout, status drives only offlineBg's visibility.
        if ((dirtyFlags & 0xbL) != 0) {

            this.offlineBg.setVisibility(offlineBgVisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: info
        0x2L: info.status
        0x4L: info.deviceNickName
        0x8L: invalidateAll
        0x10L, 0x20L: Utils.textIsEmpty(info.deviceNickName)
        0x40L, 0x80L: info.status == 1
    flag mapping end*/
}
