/*
 * Binds one large device-list card to a DeviceInfoBean and a DevicePropertyBean. Setters and bean
 * change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits, re-reads only the bean values whose masks the bits hit, and pushes text,
 * visibility and background drawables to the views. The card shows the nickname, or the device
 * name when the nickname is empty. It switches the play and offline views on status 1, shows the
 * arm icon unless armState is -1, and shows the cloud block when Utils.showCloud agrees. Every
 * method here touches mDirtyFlags only inside synchronized(this).
 */
package com.prirorio.smartcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.util.Utils;

/**
 * Observes two beans under local field ids 0 (info) and 1 (infoProperty); onFieldChange switches
 * on those same ids, so they must stay in step with the updateRegistration calls in the setters.
 */
public class DeviceListItemBigLayoutBindingImpl extends DeviceListItemBigLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a fixed slot in the bindings array, and slots 16 to 32 all come from
     * here. The constructor casts those slots by number, so a slot changed here must be changed
     * there too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.play, 16);
        sViewsWithIds.put(R.id.offline_time_ly, 17);
        sViewsWithIds.put(R.id.offline_time_tv, 18);
        sViewsWithIds.put(R.id.device_type, 19);
        sViewsWithIds.put(R.id.set, 20);
        sViewsWithIds.put(R.id.set_tv, 21);
        sViewsWithIds.put(R.id.yun, 22);
        sViewsWithIds.put(R.id.yun_tv, 23);
        sViewsWithIds.put(R.id.service, 24);
        sViewsWithIds.put(R.id.service_tv, 25);
        sViewsWithIds.put(R.id.playback, 26);
        sViewsWithIds.put(R.id.playback_tv, 27);
        sViewsWithIds.put(R.id.alarm, 28);
        sViewsWithIds.put(R.id.alarm_tv, 29);
        sViewsWithIds.put(R.id.alarmread, 30);
        sViewsWithIds.put(R.id.share, 31);
        sViewsWithIds.put(R.id.share_tv, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1; its visibility follows the Utils.showCloud result in executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Slot 3; its text is info.cloud.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings fills a 33-element array, slots 0 to 32, with the views under root; the private
     * constructor then casts each entry to its view type.
     */
    public DeviceListItemBigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private DeviceListItemBigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields (info and infoProperty). The casts hand the
        // views to the superclass constructor in its parameter order, so each cast type must match
        // the view at that slot or a ClassCastException follows.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[23]
            );
        // Sets the tags of the bound views to null once each one sits in its field.
        this.alarm1.setTag(null);
        this.deivceNickName.setTag(null);
        this.deviceArm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.offlineBg.setTag(null);
        this.offlineTime.setTag(null);
        this.play2.setTag(null);
        this.playback1.setTag(null);
        this.service1.setTag(null);
        this.set1.setTag(null);
        this.share1.setTag(null);
        this.viewHelp.setTag(null);
        this.yun1.setTag(null);
        this.yunIm.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Schedules the first full bind; until it runs, every view keeps its layout default.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing into them. Bit 0x20 alone is enough because every
     * mask in executeBindings includes it, so the next pass re-reads every value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, for example right after construction (0x20), or after a setter or
     * field change and before executeBindings clears the flags.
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
     * Routes a variable id to its setter: 64 goes to setInfo and 65 to setInfoProperty. Any other
     * id returns false and changes nothing, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (64 == variableId) {
            setInfo((com.prirorio.smartcam.bean.DeviceInfoBean) variable);
        }
        else if (65 == variableId) {
            setInfoProperty((com.prirorio.smartcam.bean.DevicePropertyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.prirorio.smartcam.bean.DeviceInfoBean Info) {
        // Moves observation to the new bean under local field id 0, so its later change
        // notifications arrive in onFieldChange.
        updateRegistration(0, Info);
        this.info = Info;
        synchronized(this) {
            // Bit 0x1 marks the whole bean as replaced, which hits every info-related mask in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 64 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setInfoProperty(@Nullable com.prirorio.smartcam.bean.DevicePropertyBean InfoProperty) {
        // Same steps as setInfo, but with local field id 1, bit 0x2 and variable 65.
        updateRegistration(1, InfoProperty);
        this.infoProperty = InfoProperty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    /**
     * Called when an observed bean reports a change; localFieldId is the id given to
     * updateRegistration. Returning true means the change affects a binding and a rebind is
     * wanted, while false ignores it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.prirorio.smartcam.bean.DeviceInfoBean) object, fieldId);
            case 1 :
                return onChangeInfoProperty((com.prirorio.smartcam.bean.DevicePropertyBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a bean field id to its dirty bit: BR._all to 0x1 (treated like a new bean), 148 to 0x4,
     * 92 to 0x8 and 37 to 0x10. Any other field id returns false and causes no rebind. So cloud is
     * re-read only on bit 0x1 or 0x20, and productKey also on 0x2.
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
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // info.offlineTime
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // info.deviceNickName
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all is handled, marking bit 0x2; any other field notification from this bean
     * returns false and does not rebind.
     */
    private boolean onChangeInfoProperty(com.prirorio.smartcam.bean.DevicePropertyBean InfoProperty, int fieldId) {
        if (fieldId == com.prirorio.smartcam.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind that setters and field changes request. It works on a local copy of the
     * flags, so changes arriving mid-pass set fresh bits in mDirtyFlags and trigger another pass
     * instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock makes hasPendingBindings false until the next change.
            mDirtyFlags = 0;
        }
        // Both beans are read once into locals, and every value below comes from them. A null bean
        // leaves its derived values at the defaults declared here: null, 0 or false.
        com.prirorio.smartcam.bean.DeviceInfoBean info = this.info;
        android.graphics.drawable.Drawable infoInfoOnlineGetContextGetDrawableItemAlarmOnline = null;
        int boolean1VisibleInvisible = 0;
        java.lang.String infoProductKey = null;
        android.graphics.drawable.Drawable infoInfoOnlineGetContextGetDrawableYunServiceOnlie = null;
        int infoPropertyArmState = 0;
        java.lang.String infoOfflineTime = null;
        int infoStatus = 0;
        int int1Visibility = 0;
        int infoStatusVisibleGone = 0;
        java.lang.String statusEqual1InfoInfoDeviceNickNameDeviceNickNameInfoDeviceName = null;
        android.graphics.drawable.Drawable infoInfoOnlineGetContextGetDrawableItemSetOnline = null;
        android.graphics.drawable.Drawable infoInfoOnlineGetContextGetDrawableItemPlaybackOnline = null;
        int arm1VisibleGone = 0;
        com.prirorio.smartcam.bean.DevicePropertyBean infoProperty = this.infoProperty;
        android.graphics.drawable.Drawable infoInfoOnlineGetContextGetDrawableItemServiceOnline = null;
        android.graphics.drawable.Drawable infoInfoOnlineGetContextGetDrawableItemYunOnline = null;
        java.lang.String infoCloud = null;
        android.graphics.drawable.Drawable infoInfoOnlineGetContextGetDrawableItemShareOnline = null;
        boolean infoStatusEquals1 = false;
        boolean textIsEmptyInfoDeviceNickName = false;
        boolean booleanShowCloudInfoProductKeyInfoProperty = false;
        boolean infoPropertyHasArmState = false;
        java.lang.String infoDeviceName = null;
        java.lang.String infoDeviceNickName = null;

        // 0x3f covers bits 0x1 to 0x20, every source of an info-derived value. Example: a status
        // change alone sets 0x4, which passes 0x25 but fails 0x23, 0x29, 0x31 and 0x21, so only
        // the status-driven views are touched.
        if ((dirtyFlags & 0x3fL) != 0) {
                // productKey feeds Utils.showCloud together with infoProperty, so its mask 0x23
                // includes bit 0x2 as well as 0x1 and 0x20.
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
                // Nickname block, mask 0x31: info replaced (0x1), nickname changed (0x10) or full
                // invalidate (0x20).
                if ((dirtyFlags & 0x31L) != 0) {
                        if (info != null) {
                            // read info.deviceNickName
                            infoDeviceNickName = info.getDeviceNickName();
                        }


                    // read Utils.textIsEmpty(info.deviceNickName)
                    textIsEmptyInfoDeviceNickName = Utils.textIsEmpty(infoDeviceNickName);
                    // When Utils.textIsEmpty is true, bit 0x20000000 lets the deviceName read
                    // below run. Otherwise 0x10000000 is set, deviceName stays null, and the
                    // ternary picks the nickname instead.
                    if((dirtyFlags & 0x31L) != 0) {
                        if(textIsEmptyInfoDeviceNickName) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                }
                // With info null, infoStatus stays 0, so a missing bean gets the status-not-1
                // appearance.
                if ((dirtyFlags & 0x25L) != 0) {
                        if (info != null) {
                            // read info.status
                            infoStatus = info.getStatus();
                        }


                    // read info.status == 1
                    infoStatusEquals1 = (infoStatus) == (1);
                    // The bits set here lie above every mask tested later in this method, so they
                    // do not change which later blocks run.
                    if((dirtyFlags & 0x25L) != 0) {
                        if(infoStatusEquals1) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x4000000L;
                        }
                    }


                    // the item icons use the online image whatever the status
                    infoInfoOnlineGetContextGetDrawableItemAlarmOnline = getRoot().getContext().getDrawable(R.mipmap.item_alarm_online);
                    infoInfoOnlineGetContextGetDrawableItemSetOnline = getRoot().getContext().getDrawable(R.mipmap.item_set_online);
                    infoInfoOnlineGetContextGetDrawableItemPlaybackOnline = getRoot().getContext().getDrawable(R.mipmap.item_playback_online);
                    // read info.status == 1 ? View.VISIBLE : View.GONE
                    infoStatusVisibleGone = ((infoStatusEquals1) ? (View.VISIBLE) : (View.GONE));
                    // read info.status == 1 ? View.GONE : View.VISIBLE
                    int1Visibility = ((infoStatusEquals1) ? (View.GONE) : (View.VISIBLE));
                    infoInfoOnlineGetContextGetDrawableItemServiceOnline = getRoot().getContext().getDrawable(R.mipmap.item_service_online);
                    infoInfoOnlineGetContextGetDrawableItemYunOnline = getRoot().getContext().getDrawable(R.mipmap.item_yun_online);
                    infoInfoOnlineGetContextGetDrawableItemShareOnline = getRoot().getContext().getDrawable(R.mipmap.item_share_online);
                    // read info.status == 1 ? @mipmap/yun_service_onlie : @mipmap/yun_service_offlie
                    infoInfoOnlineGetContextGetDrawableYunServiceOnlie = ((infoStatusEquals1) ? (getRoot().getContext().getDrawable(R.mipmap.yun_service_onlie)) : (getRoot().getContext().getDrawable(R.mipmap.yun_service_offlie)));
                }
                // cloud has no field bit of its own, so mask 0x21 reloads it only when info is
                // replaced or all bindings are invalidated.
                if ((dirtyFlags & 0x21L) != 0) {
                        if (info != null) {
                            // read info.cloud
                            infoCloud = info.getCloud();
                        }
                }
        }
        // Covers values that depend on infoProperty: the arm visibility (mask 0x22) and the cloud
        // block visibility (mask 0x23, which also uses info.productKey).
        if ((dirtyFlags & 0x23L) != 0) {
                if ((dirtyFlags & 0x22L) != 0) {
                        // A null infoProperty leaves armState at 0, which is not -1, so the arm
                        // icon is shown.
                        if (infoProperty != null) {
                            // read infoProperty.armState
                            infoPropertyArmState = infoProperty.getArmState();
                        }


                    // read (infoProperty.armState) != -1
                    infoPropertyHasArmState = (infoPropertyArmState) != (-1);
                    // Bit 0x200 or 0x100 records the branch. Worked case: armState -1 gives
                    // deviceArm GONE, while 0 or any other value gives VISIBLE.
                    if((dirtyFlags & 0x22L) != 0) {
                        if(infoPropertyHasArmState) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read (infoProperty.armState) != -1 ? View.VISIBLE : View.GONE
                    arm1VisibleGone = ((infoPropertyHasArmState) ? (View.VISIBLE) : (View.GONE));
                }

                    // read Utils.showCloud(info.productKey, infoProperty)
                    booleanShowCloudInfoProductKeyInfoProperty = Utils.showCloud(infoProductKey, infoProperty);
                // Utils.showCloud runs whenever this outer block does, so it is called for a
                // change to either bean or a full invalidate. When info is null it receives a null
                // productKey.
                if((dirtyFlags & 0x23L) != 0) {
                    if(booleanShowCloudInfoProductKeyInfoProperty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read Utils.showCloud(info.productKey, infoProperty) ? View.VISIBLE : View.GONE
                    boolean1VisibleInvisible = ((booleanShowCloudInfoProductKeyInfoProperty) ? (View.VISIBLE) : (View.GONE));
        }
        // Reads deviceName only when the nickname check set bit 0x20000000, so a non-empty
        // nickname never calls this getter.
        if ((dirtyFlags & 0x20000000L) != 0) {
                if (info != null) {
                    // read info.deviceName
                    infoDeviceName = info.getDeviceName();
                }
        }
        // Uses deviceName when the nickname is empty, else the nickname; with info null both are
        // null and the text view receives null.
        if ((dirtyFlags & 0x31L) != 0) {

                    // read Utils.textIsEmpty(info.deviceNickName) ? info.deviceName : info.deviceNickName
                    statusEqual1InfoInfoDeviceNickNameDeviceNickNameInfoDeviceName = ((textIsEmptyInfoDeviceNickName) ? (infoDeviceName) : (infoDeviceNickName));
        }
        // Status 1 gives play2 VISIBLE and hides offlineBg and viewHelp (GONE). Any other status,
        // for example 0 or 2, gives the reverse, and yunIm takes the offline drawable.
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.alarm1, infoInfoOnlineGetContextGetDrawableItemAlarmOnline);
            this.offlineBg.setVisibility(int1Visibility);
            this.play2.setVisibility(infoStatusVisibleGone);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.playback1, infoInfoOnlineGetContextGetDrawableItemPlaybackOnline);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.service1, infoInfoOnlineGetContextGetDrawableItemServiceOnline);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.set1, infoInfoOnlineGetContextGetDrawableItemSetOnline);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.share1, infoInfoOnlineGetContextGetDrawableItemShareOnline);
            this.viewHelp.setVisibility(int1Visibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.yun1, infoInfoOnlineGetContextGetDrawableItemYunOnline);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.yunIm, infoInfoOnlineGetContextGetDrawableYunServiceOnlie);
        }
        // Each view write uses the same mask as the computation of its value. A wider mask here
        // would push the declared default (null or 0) over the view's real value.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deivceNickName, statusEqual1InfoInfoDeviceNickNameDeviceNickNameInfoDeviceName);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.deviceArm.setVisibility(arm1VisibleGone);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Uses GONE rather than INVISIBLE when showCloud is false, so the cloud block takes no
            // space.
            this.mboundView1.setVisibility(boolean1VisibleInvisible);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoCloud);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The offline time text is refreshed when info is replaced (0x1), offlineTime changes
            // (0x8) or everything is invalidated (0x20).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offlineTime, infoOfflineTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: info
        0x2L: infoProperty
        0x4L: info.status
        0x8L: info.offlineTime
        0x10L: info.deviceNickName
        0x20L: invalidateAll
        0x40L, 0x80L: Utils.showCloud(info.productKey, infoProperty)
        0x100L, 0x200L: (infoProperty.armState) != -1
        0x400L - 0x8000000L: info.status == 1
        0x10000000L, 0x20000000L: Utils.textIsEmpty(info.deviceNickName)
    flag mapping end*/
}
