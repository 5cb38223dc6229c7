/*
 * Keeps the image-config screen's five text views in step with five ObservableField<Integer>
 * values. Each setter registers its observable under a local id from 0 to 4, sets one dirty bit
 * and schedules a rebind. A later set() on a registered observable arrives through onFieldChange,
 * which sets the same bit. executeBindings then snapshots and clears the bits under the object's
 * lock and recomputes only the texts whose own bit, or the all-views bit 0x20, is set. The
 * constructor sets 0x20 and requests the first pass, so every text is written once even before any
 * setter is called.
 */
package com.prirorio.smartcam.databinding;

import android.text.SpannableString;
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.util.PlayLayoutUtils;
import com.prirorio.smartcam.view.NewMediaPlayLayout;
import com.prirorio.smartcam.view.TitleViewForStandard;

public class PreviewImageConfigLayoutBindingImpl extends PreviewImageConfigLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout declares no included layouts for the binding to resolve.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; this fills slots 6 to 21. Slots 0
        // to 5 are filled by mapBindings without an id entry, and those are exactly the views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.root2, 7);
        sViewsWithIds.put(R.id.video, 8);
        sViewsWithIds.put(R.id.luminance_cl, 9);
        sViewsWithIds.put(R.id.luminance_tv, 10);
        sViewsWithIds.put(R.id.seekbar_luminance, 11);
        sViewsWithIds.put(R.id.contrast_cl, 12);
        sViewsWithIds.put(R.id.contrast_tv, 13);
        sViewsWithIds.put(R.id.seekbar_contrast, 14);
        sViewsWithIds.put(R.id.saturability_cl, 15);
        sViewsWithIds.put(R.id.saturability_tv, 16);
        sViewsWithIds.put(R.id.seekbar_saturability, 17);
        sViewsWithIds.put(R.id.chroma_cl, 18);
        sViewsWithIds.put(R.id.chroma_tv, 19);
        sViewsWithIds.put(R.id.seekbar_chroma, 20);
        sViewsWithIds.put(R.id.restore_default, 21);
    }

    public PreviewImageConfigLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, one more than the highest slot, 21, which is
        // restore_default.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PreviewImageConfigLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent constructor's parameter order; for example, slot 18
        // (chroma_cl) goes to chromaCl and slot 5 to chromaTv2. The 5 is the number of observable
        // local ids, 0 through 4, that updateRegistration uses.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[21]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[4]
            , (SeekBar) bindings[20]
            , (SeekBar) bindings[14]
            , (SeekBar) bindings[11]
            , (SeekBar) bindings[17]
            , (TextView) bindings[1]
            , (TitleViewForStandard) bindings[6]
            , (NewMediaPlayLayout) bindings[8]
            );
        // Clears the tags on slots 0 to 5, the root and the five written text views, now that
        // mapBindings has located them.
        this.chromaTv2.setTag(null);
        this.contrastTv2.setTag(null);
        this.luminanceTv2.setTag(null);
        this.root.setTag(null);
        this.saturabilityTv2.setTag(null);
        this.speed.setTag(null);
        // Associates this binding with its root view, so the binding can be found from that view
        // later, for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x20 and requests the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR. 0x20 alone already selects every branch in
                // executeBindings, because each mask there includes it, so older bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because setters and onFieldChange set bits under the same lock,
            // possibly from another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (79 == variableId) {
            setLuminance((ObservableField<Integer>) variable);
        }
        else if (138 == variableId) {
            setSpeed((ObservableField<Integer>) variable);
        }
        else if (31 == variableId) {
            setContrast((ObservableField<Integer>) variable);
        }
        else if (24 == variableId) {
            setChroma((ObservableField<Integer>) variable);
        }
        else if (112 == variableId) {
            setSaturability((ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChroma(@Nullable ObservableField<Integer> Chroma) {
        // Moves the listener from any observable previously registered in slot 3 to this one, or
        // only drops it when null, so later set() calls on the new field reach onFieldChange.
        updateRegistration(3, Chroma);
        this.mChroma = Chroma;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies callbacks observing the binding itself; the view refresh comes from the dirty
        // bit and requestRebind.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setContrast(@Nullable ObservableField<Integer> Contrast) {
        updateRegistration(2, Contrast);
        this.mContrast = Contrast;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLuminance(@Nullable ObservableField<Integer> Luminance) {
        updateRegistration(0, Luminance);
        this.mLuminance = Luminance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setSaturability(@Nullable ObservableField<Integer> Saturability) {
        updateRegistration(4, Saturability);
        this.mSaturability = Saturability;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void setSpeed(@Nullable ObservableField<Integer> Speed) {
        updateRegistration(1, Speed);
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLuminance((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeSpeed((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeContrast((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeChroma((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeSaturability((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLuminance(ObservableField<Integer> Luminance, int fieldId) {
        // fieldId 0 is the library's id for a change to the whole object, which
        // ObservableField.set reports. Only that case marks luminance dirty and returns true, so a
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(ObservableField<Integer> Speed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContrast(ObservableField<Integer> Contrast, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChroma(ObservableField<Integer> Chroma, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaturability(ObservableField<Integer> Saturability, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the bits in one locked step, so a change arriving during this pass
        // sets a fresh bit and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every text in this pass uses the same
        // observables even if a setter swaps one meanwhile.
        ObservableField<Integer> luminance = mLuminance;
        ObservableField<Integer> speed = mSpeed;
        ObservableField<Integer> contrast = mContrast;
        ObservableField<Integer> chroma = mChroma;
        ObservableField<Integer> saturability = mSaturability;
        SpannableString javaLangObjectNullLuminanceNull0 = null;
        String speedText = null;
        SpannableString javaLangObjectNullContrastNull2 = null;
        SpannableString javaLangObjectNullChromaNull3 = null;
        SpannableString javaLangObjectNullSaturabilityNull4 = null;

        // Each mask pairs one variable bit with 0x20. After only setContrast, dirtyFlags is 0x4,
        // so 0x4 & 0x24 is non-zero while 0x21, 0x22, 0x28 and 0x30 give zero, and only
        // contrastTv2 is rewritten.
        if ((dirtyFlags & 0x21L) != 0) {
                    // The observable itself, possibly null, goes to PlayLayoutUtils.videoColor;
                    // the speed value below is unwrapped first instead.
                    javaLangObjectNullLuminanceNull0 = PlayLayoutUtils.videoColor(luminance);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                    // A null speed observable yields a null argument here instead of a
                    // NullPointerException.
                    speedText = PlayLayoutUtils.calculateInternetSpeed((speed != null) ? (speed.get()) : (null));
        }
        if ((dirtyFlags & 0x24L) != 0) {
                    javaLangObjectNullContrastNull2 = PlayLayoutUtils.videoColor(contrast);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                    javaLangObjectNullChromaNull3 = PlayLayoutUtils.videoColor(chroma);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                    javaLangObjectNullSaturabilityNull4 = PlayLayoutUtils.videoColor(saturability);
        }
        // Views are written only after every value is computed; the masks repeat those above, so a
        // view is set only when its value was recomputed.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.chromaTv2, javaLangObjectNullChromaNull3);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.contrastTv2, javaLangObjectNullContrastNull2);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.luminanceTv2, javaLangObjectNullLuminanceNull0);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.saturabilityTv2, javaLangObjectNullSaturabilityNull4);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.speed, speedText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): luminance
        flag 1 (0x2L): speed
        flag 2 (0x4L): contrast
        flag 3 (0x8L): chroma
        flag 4 (0x10L): saturability
        flag 5 (0x20L): null
    flag mapping end*/
}
