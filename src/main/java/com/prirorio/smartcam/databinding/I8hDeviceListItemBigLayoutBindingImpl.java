/*
 * Turns one I8HDeviceInfo into the look of a device card. It sets the name text and picks a type
 * icon from NVR or IPC and from online or offline. It also decides whether the play button or the
 * offline preview, help and re-add views are visible. setInfo stores the bean, sets its flag and
 * asks for a rebind; executeBindings later reads the bean once and writes all six bound views
 * together. The views found only by id (set, set1, play) are passed to the parent but never
 * written here.
 */
package com.prirorio.smartcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;

/**
 * Binds one LAN device card from info: the name, the type icon, and online (play button) or
 * offline (dimmed preview, help and re-add) state. info is a plain bean, so only setInfo triggers
 * a rebind. Dirty bit 0x1 is info, 0x2 a full rebind.
 */
public class I8hDeviceListItemBigLayoutBindingImpl extends I8hDeviceListItemBigLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 hold the views tagged binding_N; the views below are only looked up by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.set, 7);
        sViewsWithIds.put(R.id.set1, 8);
        sViewsWithIds.put(R.id.play, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public I8hDeviceListItemBigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: 0 for the root, 1 to 6 for the tagged views and 7 to 9 for the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private I8hDeviceListItemBigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags of the seven tagged views, root included, are cleared after lookup; setRootTag then
        // records this binding on root so DataBindingUtil.getBinding(root) returns it.
        this.mboundView0.setTag(null);
        this.deviceType.setTag(null);
        this.deivceNickName.setTag(null);
        this.play2.setTag(null);
        this.offlineBg.setTag(null);
        this.viewHelp.setTag(null);
        this.tvReAdd.setTag(null);
        setRootTag(root);
        // The first bind is only scheduled, so the views keep their layout defaults until
        // executeBindings runs or executePendingBindings is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is the full-rebind bit; executeBindings tests 0x3, so this redraws
                // every bound view just as setInfo would.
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
        // Any other variable id returns false; a value of the wrong class for info fails the cast
        // with a ClassCastException.
        if (BR.info == variableId) {
            setInfo((com.i8h.ipconnection.bean.I8HDeviceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.i8h.ipconnection.bean.I8HDeviceInfo Info) {
        // mInfo is read only in executeBindings, so several setInfo calls before the rebind runs
        // produce one bind with the last bean.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies mInfo once so every view in this pass uses the same bean even if setInfo runs
        // meanwhile.
        com.i8h.ipconnection.bean.I8HDeviceInfo info = mInfo;
        java.lang.String infoDeviceName = null;
        int infoOnlineVisibility = 0;
        int infoOfflineVisibility = 0;
        android.graphics.drawable.Drawable deviceTypeDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {
                boolean infoOnline = false;
                boolean infoNvr = false;
                // With info null the defaults stay: name null, offline, not NVR. The card then
                // shows the IPC offline icon and the offline views, and hides the play button.
                if (info != null) {
                    // read info.deviceName
                    infoDeviceName = info.getDeviceName();
                    // getIsLogin() == 1 means the device is logged in, anything else is offline
                    infoOnline = info.getIsLogin() == 1;
                    infoNvr = info.getDeviceType() == com.i8h.ipconnection.bean.I8HDeviceInfo.I8HDeviceType.NVR;
                }
                infoOnlineVisibility = infoOnline ? View.VISIBLE : View.GONE;
                infoOfflineVisibility = infoOnline ? View.GONE : View.VISIBLE;
                // Example: an NVR with getIsLogin() 1 gets deivce_type_nvr; an IPC with
                // getIsLogin() 0 gets device_type_ipc_offline. The drawable is loaded again from
                // the root view's context on every pass.
                deviceTypeDrawable = getRoot().getContext().getDrawable(infoNvr
                        ? (infoOnline ? R.mipmap.deivce_type_nvr : R.mipmap.deivce_type_nvr_offline)
                        : (infoOnline ? R.mipmap.device_type_ipc_online : R.mipmap.device_type_ipc_offline));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deivceNickName, infoDeviceName);
            this.deviceType.setImageDrawable(deviceTypeDrawable);
            // offlineBg, tvReAdd and viewHelp always share one visibility and play2 always has the
            // opposite one, so the card shows exactly one of the two states.
            this.offlineBg.setVisibility(infoOfflineVisibility);
            this.play2.setVisibility(infoOnlineVisibility);
            this.tvReAdd.setVisibility(infoOfflineVisibility);
            this.viewHelp.setVisibility(infoOfflineVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
