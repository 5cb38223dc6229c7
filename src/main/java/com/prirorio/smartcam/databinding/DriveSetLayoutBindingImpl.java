/*
 * Keeps the drive settings screen in step with a DriveSetBean: two switch icons show enableAudio
 * and enableLight, and a label and the seek bar show duration. Setters and bean property callbacks
 * only set bits in mDirtyFlags under a lock and then ask for a rebind. executeBindings later reads
 * and clears those bits in one step and touches only the views whose bits are set. The constructor
 * calls invalidateAll last, so the first pass fills every view.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DriveSetBean;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Binds drive_set_layout to the observable DriveSetBean. Dirty bits: 0x1 the bean itself, 0x2
 * bean.enableAudio, 0x4 bean.enableLight, 0x8 bean.duration, 0x10 full rebind.
 */
public class DriveSetLayoutBindingImpl extends DriveSetLayoutBinding {

    /**
     * Null because the layout maps no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills, for views that are reached by id
     * rather than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 are the bound views found by their binding tags; the rows that are only
        // clicked take slots 5 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.sound_alarm_cl, 6);
        sViewsWithIds.put(R.id.light_alarm_cl, 7);
        sViewsWithIds.put(R.id.alarm_time_cl, 8);
    }
    // views
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to the full-rebind bit
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns nine slots: 0 for the root and 1 to 8
     * from the binding tags and sViewsWithIds.
     */
    public DriveSetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DriveSetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: 0 for the bean.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (SeekBar) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (TitleViewForStandard) bindings[5]
            );
        // Removes each view's binding tag once the view is held in a field.
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.root.setTag(null);
        this.seekbarMic.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view finds it
        // again.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them, since 0x10 alone makes every block in
     * executeBindings run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, between a change and the next executeBindings.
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
     * Any id other than BR.bean returns false, which tells the caller the variable is not part of
     * this layout. A value of the wrong type for bean throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((DriveSetBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order matters: updateRegistration first moves the slot-0 listener from the old bean to
     * the new one, and then bit 0x1 marks all three bean-driven views dirty. A null bean drops the
     * listener, and the next pass shows both switches closed and "0s".
     */
    @Override
    public void setBean(@Nullable DriveSetBean Bean) {
        updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    /**
     * Only slot 0 exists, so a change reported for any other slot is not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((DriveSetBean) object, fieldId);
        }
        return false;
    }
    /**
     * Other property ids return false, so properties that no view reads cause no rebind.
     */
    private boolean onChangeBean(DriveSetBean Bean, int fieldId) {
        // The whole bean and each of its three bindable properties own a bit, so a single setter
        // on the bean refreshes only the views that read that property.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.enableAudio) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.enableLight) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.duration) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the flags inside the lock means a change arriving during this pass sets
     * fresh bits and gets its own later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DriveSetBean bean = this.bean;
        android.graphics.drawable.Drawable enableAudioBackground = null;
        android.graphics.drawable.Drawable enableLightBackground = null;
        int beanDuration = 0;
        java.lang.String durationText = null;

        // 0x13 is the bean, its enableAudio property or a full rebind. A null bean shows the
        // switch closed.
        if ((dirtyFlags & 0x13L) != 0) {
            int beanEnableAudio = 0;
            if (bean != null) {
                // read bean.enableAudio
                beanEnableAudio = bean.getEnableAudio();
            }
            enableAudioBackground = getRoot().getContext().getDrawable((beanEnableAudio != 0) ? R.mipmap.switch_open : R.mipmap.switch_close);
        }
        // 0x15 is 0x1 | 0x4 | 0x10. A change to enableLight alone sets 0x4, which passes this test
        // but fails 0x13 and 0x19, so only the light icon is redrawn.
        if ((dirtyFlags & 0x15L) != 0) {
            int beanEnableLight = 0;
            if (bean != null) {
                // read bean.enableLight
                beanEnableLight = bean.getEnableLight();
            }
            enableLightBackground = getRoot().getContext().getDrawable((beanEnableLight != 0) ? R.mipmap.switch_open : R.mipmap.switch_close);
        }
        // 0x19 covers the bean, duration and a full rebind. The label and the seek bar are
        // refreshed together so they show the same value.
        if ((dirtyFlags & 0x19L) != 0) {
            if (bean != null) {
                // read bean.duration
                beanDuration = bean.getDuration();
            }
            // The duration is in seconds, so 30 shows "30s".
            durationText = (beanDuration) + ("s");
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, enableAudioBackground);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView2, enableLightBackground);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, durationText);
            // With a null bean beanDuration stays 0, so the bar moves to 0 and the label reads
            // "0s".
            SeekBarBindingAdapter.setProgress(this.seekbarMic, beanDuration);
        }
    }
}
