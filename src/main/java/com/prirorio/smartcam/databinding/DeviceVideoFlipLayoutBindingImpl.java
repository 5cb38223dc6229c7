/*
 * Turns the model and speed holders into text for two views. Setters and field-change callbacks
 * only set dirty bits and schedule a rebind. executeBindings later snapshots and clears the bits,
 * converts each dirty input with LightingConfigFragmentUtil.videoFilp or
 * PlayLayoutUtils.calculateInternetSpeed, and writes the result to lightOpenTv or mboundView1.
 * Slot 0 observes model, slot 1 observes speed, and onFieldChange routes notifications by that
 * slot. Every read or write of mDirtyFlags is under synchronized(this), so a bit set from another
 * thread is not lost between the read and the reset.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.util.LightingConfigFragmentUtil;
import com.prirorio.smartcam.util.PlayLayoutUtils;
import com.prirorio.smartcam.view.NewMediaPlayLayout;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Shows the flip mode name and the preview traffic. Dirty bits: 0x1 model, 0x2 speed, 0x4 full
 * rebind.
 */
public class DeviceVideoFlipLayoutBindingImpl extends DeviceVideoFlipLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are the bound text views; id-only views take slots 3 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.video, 4);
        sViewsWithIds.put(R.id.light_open_im, 5);
        sViewsWithIds.put(R.id.fl, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    private long mDirtyFlags = -1L;

    public DeviceVideoFlipLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 must equal the highest slot in sViewsWithIds plus one. Adding a view id
        // means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DeviceVideoFlipLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for model, 1 for speed.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TitleViewForStandard) bindings[3]
            , (NewMediaPlayLayout) bindings[4]
            );
        this.lightOpenTv.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks used by executeBindings (0x5 and 0x6), so both texts are
                // recomputed.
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
        // An id other than model or speed returns false, meaning nothing was set. The casts throw
        // ClassCastException if the value is not an ObservableField, but the Integer type argument
        // is not checked.
        if (BR.model == variableId) {
            setModel((ObservableField<Integer>) variable);
        }
        else if (BR.speed == variableId) {
            setSpeed((ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ObservableField<Integer> Model) {
        // Moves the slot 0 listener from the old holder to Model, so later set() calls on Model
        // reach onFieldChange. Passing null just drops the listener.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable ObservableField<Integer> Speed) {
        updateRegistration(1, Speed);
        this.speed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.speed);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeSpeed((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ObservableField<Integer> Model, int fieldId) {
        // ObservableField.set() notifies with BR._all, so that path marks model dirty. Returning
        // true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(ObservableField<Integer> Speed, int fieldId) {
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
        // Bits are copied and cleared under the lock, so a change that arrives during this pass
        // sets a fresh bit and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> model = this.model;
        ObservableField<Integer> speed = this.speed;
        java.lang.String modelText = null;
        java.lang.String speedText = null;

        // 0x5 means model or full rebind. For example, after setSpeed alone the flags are 0x2; 0x2
        // & 0x5 is 0, so the model text is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            // read LightingConfigFragmentUtil.videoFilp(model)
            modelText = LightingConfigFragmentUtil.videoFilp(model);
        }
        // 0x6 means speed or full rebind. A null holder sends null to calculateInternetSpeed,
        // while model is handed over as the whole holder.
        if ((dirtyFlags & 0x6L) != 0) {
            // read PlayLayoutUtils.calculateInternetSpeed(speed.get())
            speedText = PlayLayoutUtils.calculateInternetSpeed(speed != null ? speed.get() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Writes happen only after both values are computed. TextViewBindingAdapter.setText
            // skips the call when the text is unchanged.
            TextViewBindingAdapter.setText(this.lightOpenTv, modelText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, speedText);
        }
    }
}
