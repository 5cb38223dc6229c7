/*
 * Implements the binding for the detailed device layout: it maps the inflated views into an array,
 * watches the two beans for changes, and on each pass copies bean values into the views. All state
 * sits in one long, mDirtyFlags, guarded by synchronized(this). setInfo sets 0x1 and
 * setInfoProperty sets 0x2; field-level callbacks set 0x4, 0x8 or 0x10; invalidateAll sets 0x20.
 * executeBindings takes and clears that word, then tests it against masks so only views whose
 * inputs changed are re-read and re-set. Setters and callbacks only mark flags and request a
 * rebind; views are touched only in executeBindings.
 */
package com.prirorio.smartcam.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DevicePropertyBean;
import com.prirorio.smartcam.util.Utils;

public class DeviceCasdDetailedLayoutBindingImpl extends DeviceCasdDetailedLayoutBinding {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that get no bound value to array slots 16 to 33; slots 0 to 15 hold
     * the root and the views that receive bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root_view2, 16);
        sViewsWithIds.put(R.id.play, 17);
        sViewsWithIds.put(R.id.offline_time_ly, 18);
        sViewsWithIds.put(R.id.offline_time_tv, 19);
        sViewsWithIds.put(R.id.device_type, 20);
        sViewsWithIds.put(R.id.set, 21);
        sViewsWithIds.put(R.id.set_tv, 22);
        sViewsWithIds.put(R.id.yun, 23);
        sViewsWithIds.put(R.id.yun_tv, 24);
        sViewsWithIds.put(R.id.service, 25);
        sViewsWithIds.put(R.id.service_tv, 26);
        sViewsWithIds.put(R.id.playback, 27);
        sViewsWithIds.put(R.id.playback_tv, 28);
        sViewsWithIds.put(R.id.alarm, 29);
        sViewsWithIds.put(R.id.alarm_tv, 30);
        sViewsWithIds.put(R.id.alarmread, 31);
        sViewsWithIds.put(R.id.share, 32);
        sViewsWithIds.put(R.id.share_tv, 33);
    }
    /**
     * The container in slot 1 and the text view in slot 3 receive bound values but have no public
     * field, so they are kept here. mboundView1's visibility follows Utils.showCloud, and
     * mboundView3 shows info.cloud.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * 34 is the array size: 16 bound slots plus the 18 id-mapped slots from sViewsWithIds.
     */
    public DeviceCasdDetailedLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private DeviceCasdDetailedLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed objects, matching registration slot 0 for info and slot 1
        // for infoProperty. Each argument casts one slot; for example, rootView is slot 0 and
        // rootView2 is slot 16.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the tags of the views that receive bound values, now that mapBindings has used
        // them to locate those views.
        this.alarm1.setTag(null);
        this.deivceNickName.setTag(null);
        this.deviceArm.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.offlineBg.setTag(null);
        this.offlineTime.setTag(null);
        this.play2.setTag(null);
        this.playback1.setTag(null);
        this.rootView.setTag(null);
        this.service1.setTag(null);
        this.set1.setTag(null);
        this.share1.setTag(null);
        this.viewHelp.setTag(null);
        this.yun1.setTag(null);
        this.yunIm.setTag(null);
        // Attaches this binding to the root view, then marks everything dirty so the first
        // executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x20, because every mask tested in executeBindings includes that
     * bit, so it already covers any earlier flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any flag is set, meaning a setter or change callback has run since the last
     * executeBindings took the flags.
     */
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
     * Routes a generic variable id to a typed setter: 64 goes to setInfo and 65 to
     * setInfoProperty. Any other id returns false and changes nothing, and a value of the wrong
     * type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (64 == variableId) {
            setInfo((DeviceInfoBean) variable);
        }
        else if (65 == variableId) {
            setInfoProperty((DevicePropertyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new bean in observer slot 0, so its change events reach onFieldChange with
     * localFieldId 0. It then stores the bean, sets 0x1 under the lock, notifies listeners and
     * schedules a rebind. Every info mask in executeBindings contains 0x1, so a new bean refreshes
     * all info-driven views, while arm visibility (mask 0x22) is not recomputed.
     */
    @Override
    public void setInfo(@Nullable DeviceInfoBean Info) {
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Same pattern in slot 1 with bit 0x2. Example: with only 0x2 set, executeBindings re-reads
     * info.productKey for the 0x23 block and recomputes arm visibility and the cloud container.
     * The text, status and offline views are left untouched.
     */
    @Override
    public void setInfoProperty(@Nullable DevicePropertyBean InfoProperty) {
        updateRegistration(1, InfoProperty);
        this.mInfoProperty = InfoProperty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration slot used by the setters, and the result tells the caller
     * whether a rebind is needed; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((DeviceInfoBean) object, fieldId);
            case 1 :
                return onChangeInfoProperty((DevicePropertyBean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole bean as changed, exactly like setInfo. Each of the other ids sets
     * a bit that only one narrow mask includes: 148 sets 0x4, used only by the status mask 0x25;
     * 92 sets 0x8, only in the offline-time mask 0x29; 37 sets 0x10, only in the nickname mask
     * 0x31. Any other field id is ignored.
     */
    private boolean onChangeInfo(DeviceInfoBean Info, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 148) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change of the property bean is handled; field-level changes return false
     * and trigger no rebind.
     */
    private boolean onChangeInfoProperty(DevicePropertyBean InfoProperty, int fieldId) {
        if (fieldId == 0) {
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
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The beans are read once into locals, and every view in this pass is computed from these
        // two references.
        DeviceInfoBean info = mInfo;
        DevicePropertyBean infoProperty = mInfoProperty;
        // Defaults used when a bean is null: strings stay null, and status and arm state read as
        // 0.
        String infoProductKey = null;
        String infoOfflineTime = null;
        String infoDeviceNickName = null;
        String infoDeviceName = null;
        String displayName = null;
        String infoCloud = null;
        boolean infoDeviceNickNameIsEmpty = false;
        int playVisibility = 0;
        int offlineVisibility = 0;
        int armVisibility = 0;
        int cloudVisibility = 0;
        Drawable playbackDrawable = null;
        Drawable alarmDrawable = null;
        Drawable setDrawable = null;
        Drawable yunDrawable = null;
        Drawable serviceDrawable = null;
        Drawable shareDrawable = null;
        Drawable yunServiceDrawable = null;

        // 0x3f covers every bean and invalidate bit; each inner block reads only the getters its
        // own mask needs.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0) {
                if (info != null) {
                    // read info.productKey
                    infoProductKey = info.getProductKey();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (info != null) {
                    // read info.offlineTime
                    infoOfflineTime = info.getOfflineTime();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (info != null) {
                    // read info.deviceNickName
                    infoDeviceNickName = info.getDeviceNickName();
                }

                // read Utils.textIsEmpty(info.deviceNickName)
                infoDeviceNickNameIsEmpty = Utils.textIsEmpty(infoDeviceNickName);
                // The local bit 0x20000000 requests info.deviceName further down. It is set only
                // when Utils.textIsEmpty reports the nickname empty, so otherwise the device name
                // is never read.
                if (infoDeviceNickNameIsEmpty) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                int infoStatus = 0;
                if (info != null) {
                    // read info.status
                    infoStatus = info.getStatus();
                }

                // read (info.status) == (1)
                boolean infoStatusOnline = infoStatus == 1;
                // Status 1 counts as online; any other value, including 0 when info is null, is
                // treated as offline.
                if (infoStatusOnline) {
                        dirtyFlags |= 0x800L | 0x2000L | 0x8000L | 0x20000L | 0x80000L | 0x200000L
                                | 0x800000L | 0x2000000L | 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x40000L | 0x100000L
                                | 0x400000L | 0x1000000L | 0x4000000L;
                }
                playbackDrawable = getRoot().getContext().getDrawable(R.mipmap.item_playback_online);
                alarmDrawable = getRoot().getContext().getDrawable(R.mipmap.item_alarm_online);
                setDrawable = getRoot().getContext().getDrawable(R.mipmap.item_set_online);
                // the play icon shows for an online device, the offline hint otherwise
                playVisibility = infoStatusOnline ? 0 : 8;
                offlineVisibility = infoStatusOnline ? 8 : 0;
                yunDrawable = getRoot().getContext().getDrawable(R.mipmap.item_yun_online);
                serviceDrawable = getRoot().getContext().getDrawable(R.mipmap.item_service_online);
                shareDrawable = getRoot().getContext().getDrawable(R.mipmap.item_share_online);
                // yunIm's background is chosen by status: yun_service_onlie when online,
                // yun_service_offlie otherwise.
                yunServiceDrawable = getRoot().getContext().getDrawable(
                        infoStatusOnline ? R.mipmap.yun_service_onlie : R.mipmap.yun_service_offlie);
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (info != null) {
                    // read info.cloud
                    infoCloud = info.getCloud();
                }
            }
        }
        // This block depends on both beans because Utils.showCloud takes info's productKey
        // together with infoProperty. A new infoProperty alone (0x2) still passes the 0x23 check,
        // so showCloud is recomputed with the productKey re-read above.
        if ((dirtyFlags & 0x23L) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                // The arm icon is hidden only when armState is exactly -1. A null infoProperty
                // leaves the state at 0, so the icon shows.
                int infoPropertyArmState = 0;
                if (infoProperty != null) {
                    // read infoProperty.armState
                    infoPropertyArmState = infoProperty.getArmState();
                }

                // read (infoProperty.armState) != (-(1))
                boolean armStateKnown = infoPropertyArmState != -1;
                if (armStateKnown) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                armVisibility = armStateKnown ? 0 : 8;
            }

            // read Utils.showCloud(info.productKey, infoProperty)
            boolean showCloud = Utils.showCloud(infoProductKey, infoProperty);
            if (showCloud) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // VISIBLE (0) when showCloud is true, GONE (8) otherwise; applied to mboundView1
            // below.
            cloudVisibility = showCloud ? 0 : 8;
        }
        // Example: for an empty nickname, bit 0x20000000 was set above, so deviceName is read here
        // and becomes displayName.
        if ((dirtyFlags & 0x20000000L) != 0) {
            if (info != null) {
                // read info.deviceName
                infoDeviceName = info.getDeviceName();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // fall back to the device name when no nickname is set
            displayName = infoDeviceNickNameIsEmpty ? infoDeviceName : infoDeviceNickName;
        }

        // The apply masks mirror the evaluation masks, so each view is written only when its
        // inputs may have changed.
        if ((dirtyFlags & 0x25L) != 0) {
            ViewBindingAdapter.setBackground(this.alarm1, alarmDrawable);
            this.offlineBg.setVisibility(offlineVisibility);
            this.play2.setVisibility(playVisibility);
            ViewBindingAdapter.setBackground(this.playback1, playbackDrawable);
            ViewBindingAdapter.setBackground(this.service1, serviceDrawable);
            ViewBindingAdapter.setBackground(this.set1, setDrawable);
            ViewBindingAdapter.setBackground(this.share1, shareDrawable);
            // viewHelp shares offlineBg's visibility, so both appear together for a device that is
            // not online.
            this.viewHelp.setVisibility(offlineVisibility);
            ViewBindingAdapter.setBackground(this.yun1, yunDrawable);
            ViewBindingAdapter.setBackground(this.yunIm, yunServiceDrawable);
        }
        // displayName is null when info is null, and setText receives it as is.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.deivceNickName, displayName);
        }
        // Arm visibility uses 0x22, which ignores info; cloud visibility uses 0x23, which also
        // reacts to info because of productKey.
        if ((dirtyFlags & 0x22L) != 0) {
            this.deviceArm.setVisibility(armVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.mboundView1.setVisibility(cloudVisibility);
        }
        // info.cloud and info.offlineTime are written unchanged as text, and a null info leaves
        // both null.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, infoCloud);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.offlineTime, infoOfflineTime);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
