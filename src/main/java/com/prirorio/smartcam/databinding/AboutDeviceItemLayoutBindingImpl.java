/*
 * Turns an AboutDeviceItemBean into the row's views and keeps them in step with it. The bean is
 * watched as observable slot 0, and changes are recorded as bits in mDirtyFlags: 0x1 for a new or
 * wholly changed bean, 0x2 for a switchState notice, and 0x4 for a full invalidate.
 * executeBindings takes and clears those bits under the lock, then rewrites only the views each
 * bit affects. For example, a switchState notice sets just 0x2, so only sw's background and
 * visibility are redrawn.
 */
package com.prirorio.smartcam.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AboutDeviceItemBean;

/**
 * Shows the row title and text, the optional right icon (-1 for none) and the switch
 * (-1 for none, 1 on, 0 off). The switch follows the bean's switchState notices.
 */
public class AboutDeviceItemLayoutBindingImpl extends AboutDeviceItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so all five views are found by their binding tags rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public AboutDeviceItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: 0 is the root, 1 the title text, 2 the context text, 3 im and
        // 4 sw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AboutDeviceItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which holds the observed bean.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            );
        // Clears the tag that mapBindings used to find each view.
        this.im.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.sw.setTag(null);
        // Stores this binding on the root view so a later bind call on that view can find it
        // again.
        setRootTag(root);
        // Schedules the first full pass so the row does not stay blank before a bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x5 and 0x7 masks in executeBindings, so every view is
                // rewritten.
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
        // Only BR.info is accepted. Any other id returns false and changes nothing.
        if (BR.info == variableId) {
            setInfo((AboutDeviceItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable AboutDeviceItemBean Info) {
        // Moves the slot 0 listener to the new bean, so its property notices reach onFieldChange.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            // 0x1 makes the next pass rewrite the title, context, icon and switch.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((AboutDeviceItemBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-bean notices and switchState notices return true. A notice for any other
     * property, such as the title, is not redrawn until setInfo or invalidateAll runs again.
     */
    private boolean onChangeInfo(AboutDeviceItemBean Info, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.switchState) {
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
            // The bits are taken and cleared in one locked step, so a change that arrives during
            // the pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutDeviceItemBean info = mInfo;
        String infoTitle = null;
        String infoContext = null;
        int infoRightImage = 0;
        int infoSwitchState = 0;
        int imVisibility = 0;
        Drawable imDrawable = null;
        int swVisibility = 0;
        Drawable swBackground = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 means a new bean or a full invalidate. A switchState-only pass (0x2) skips these
            // reads and the writes that follow.
            if ((dirtyFlags & 0x5L) != 0) {
                    if (info != null) {
                        // read info.title, info.context and info.rightImage
                        infoTitle = info.getTitle();
                        infoContext = info.getContext();
                        infoRightImage = info.getRightImage();
                    }
                    // -1 (or 0 before a bean is set) means the row has no icon
                    imVisibility = ((infoRightImage > 0) ? (View.VISIBLE) : (View.GONE));
                    // For example, rightImage -1 leaves imDrawable null and im GONE, while a
                    // positive resource id is loaded and shown.
                    imDrawable = ((infoRightImage > 0) ? (getRoot().getContext().getDrawable(infoRightImage)) : (null));
            }
                if (info != null) {
                    // read info.switchState
                    infoSwitchState = info.getSwitchState();
                }
                // For example, -1 gives GONE. A value of 1 gives switch_open, and 0 or any other
                // value gives switch_close while the switch stays visible. With no bean set the
                // value is 0, so a closed switch is shown.
                swVisibility = ((infoSwitchState == -1) ? (View.GONE) : (View.VISIBLE));
                swBackground = getRoot().getContext().getDrawable((infoSwitchState == 1) ? (R.mipmap.switch_open) : (R.mipmap.switch_close));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, infoTitle);
            TextViewBindingAdapter.setText(this.mboundView2, infoContext);
            ImageViewBindingAdapter.setImageDrawable(this.im, imDrawable);
            this.im.setVisibility(imVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.sw, swBackground);
            this.sw.setVisibility(swVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): info.switchState
        flag 2 (0x4L): null
    flag mapping end*/
}
