/*
 * Implements the sound settings binding by observing the mic and trumpet ObservableField holders.
 * It mirrors each holder's value into a seek bar's progress and a percentage label. Setting either
 * holder, or a change it reports, sets that holder's own bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads and clears the mask under the lock and refreshes only the mic pair,
 * only the trumpet pair, or both.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

public class DeviceSoundConfigLayoutBindingImpl extends DeviceSoundConfigLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 5 to 9 take views that have ids but no expressions. Slot 0 is the root, and slots 1 to
     * 4 hold micTv2, seekbarMic, trumpetTv2 and seekbarTrumpet, the views that executeBindings
     * writes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.mic_cl, 6);
        sViewsWithIds.put(R.id.mic_tv, 7);
        sViewsWithIds.put(R.id.trumpet_cl, 8);
        sViewsWithIds.put(R.id.trumpet_tv, 9);
    }
    /**
     * Bit 0x1 stands for mic, 0x2 for trumpet and 0x4 for a full invalidation. The constructor's
     * invalidateAll turns the starting value of -1 into 0x4.
     */
    private long mDirtyFlags = -1L;

    public DeviceSoundConfigLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DeviceSoundConfigLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for mic and 1 for trumpet.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (SeekBar) bindings[2]
            , (SeekBar) bindings[4]
            , (TitleViewForStandard) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            );
        this.micTv2.setTag(null);
        this.root.setTag(null);
        this.seekbarMic.setTag(null);
        this.seekbarTrumpet.setTag(null);
        this.trumpetTv2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 passes both the 0x5 and the 0x6 mask, so the next pass refreshes both pairs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 81 goes to setMic and id 174 goes to setTrumpet. Any other id changes nothing and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (81 == variableId) {
            setMic((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (174 == variableId) {
            setTrumpet((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot 0 observer to the new holder so that later set calls on it reach onChangeMic.
     * It then marks 0x1, notifies on id 81 and schedules a rebind.
     */
    @Override
    public void setMic(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Mic) {
        updateRegistration(0, Mic);
        this.mic = Mic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    /**
     * Follows the same sequence for the trumpet, using slot 1, bit 0x2 and id 174.
     */
    @Override
    public void setTrumpet(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Trumpet) {
        updateRegistration(1, Trumpet);
        this.trumpet = Trumpet;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMic((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeTrumpet((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the mic dirty. That is the id ObservableField.set reports its change
     * with.
     */
    private boolean onChangeMic(androidx.databinding.ObservableField<java.lang.Integer> Mic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrumpet(androidx.databinding.ObservableField<java.lang.Integer> Trumpet, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> mic = this.mic;
        ObservableField<Integer> trumpet = this.trumpet;
        Integer micGet = null;
        Integer trumpetGet = null;
        int micUnboxed = 0;
        int trumpetUnboxed = 0;
        String micToString = null;
        String trumpetToString = null;

        // 0x5 covers the mic bit and the full-invalidation bit. A null holder, or a holder
        // containing null, unboxes to 0 through safeUnbox, so the label reads "0%" and the
        // progress is 0. A holder containing 35 gives "35%" and progress 35.
        if ((dirtyFlags & 0x5L) != 0) {
            if (mic != null) {
                micGet = mic.get();
            }
            micUnboxed = ViewDataBinding.safeUnbox(micGet);
            micToString = (micUnboxed) + ("%");
        }
        // Follows the same steps for the trumpet under the 0x6 mask.
        if ((dirtyFlags & 0x6L) != 0) {
            if (trumpet != null) {
                trumpetGet = trumpet.get();
            }
            trumpetUnboxed = ViewDataBinding.safeUnbox(trumpetGet);
            trumpetToString = (trumpetUnboxed) + ("%");
        }
        // Applies only the pairs whose bits were set. For example, a trumpet-only mask of 0x2
        // gives 0x2 & 0x5 = 0, which leaves the mic views untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.micTv2, micToString);
            SeekBarBindingAdapter.setProgress(this.seekbarMic, micUnboxed);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekbarTrumpet, trumpetUnboxed);
            TextViewBindingAdapter.setText(this.trumpetTv2, trumpetToString);
        }
    }
}
