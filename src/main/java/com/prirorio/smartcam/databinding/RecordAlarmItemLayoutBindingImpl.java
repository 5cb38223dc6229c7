/*
 * Binds one row that shows a time segment: its single TextView shows the segment's start and end
 * time, coloured blue while select holds true and grey otherwise. Each setter stores its variable,
 * raises its dirty bit and asks for a rebind. executeBindings later takes and clears the bits
 * under the lock and rewrites only what they cover. select is observed in slot 0, so calling set
 * on it marks the row dirty without another setter call. bean is not observed, so edits to its
 * fields appear only after setBean runs again or the row is invalidated.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.prirorio.smartcam.view.timebar.TimeRuleView2;

import java.util.Locale;

/**
 * Writes the segment time and the highlight colour. type and showType are only stored; no view in
 * the row reads them.
 */
public class RecordAlarmItemLayoutBindingImpl extends RecordAlarmItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public RecordAlarmItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the layout's binding tags: slot 0 is the root
        // and slot 1 the TextView. With no includes and no id-only views, both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecordAlarmItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots, which select alone uses.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker the layout used so mapBindings could find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Everything is marked dirty, so the first executeBindings writes both text and colour
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 still covers everything, because both masks in executeBindings,
                // 0x6 and 0x5, include that bit.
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
        // Unknown ids return false, which tells the caller this layout has no such variable; a
        // value of the wrong class fails at the cast.
        boolean variableSet = true;
        if (BR.select == variableId) {
            setSelect((ObservableField<Boolean>) variable);
        }
        else if (BR.bean == variableId) {
            setBean((TimeRuleView2.TimePart) variable);
        }
        else if (BR.type == variableId) {
            setType((ObservableField<String>) variable);
        }
        else if (BR.showType == variableId) {
            setShowType((ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelect(@Nullable ObservableField<Boolean> Select) {
        // Moves the slot-0 listener from the previous field to this one; with null the slot is
        // cleared and select reads as false.
        updateRegistration(0, Select);
        this.mSelect = Select;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.select);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable TimeRuleView2.TimePart Bean) {
        // Unlike select, bean gets no listener, only a dirty bit.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable ObservableField<String> Type) {
        // No dirty bit and no rebind, so a new type never causes the views to be rewritten.
        this.mType = Type;
    }

    @Override
    public void setShowType(@Nullable ObservableField<Integer> ShowType) {
        this.mShowType = ShowType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelect((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelect(ObservableField<Boolean> Select, int fieldId) {
        // ObservableField.set reports its change as BR._all, so this handler reacts only to that
        // id; returning true makes the base class schedule a rebind.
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
        // Reading and clearing the bits in one locked step keeps a change that arrives while views
        // are being written: it sets a fresh bit and is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> select = mSelect;
        TimeRuleView2.TimePart bean = mBean;
        String timeText = null;
        int textColor = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // Worked case: startTime 3725 gives 3725/3600 = 1, 3725%3600/60 = 2 and 3725%60 = 5,
            // so 01:02:05; with endTime 7200 the row reads 01:02:05-02:00:00, and a null bean
            // reads 00:00:00-00:00:00.
            int startTime = 0;
            int endTime = 0;
            if (bean != null) {
                startTime = bean.startTime;
                endTime = bean.endTime;
            }
            // Segment times are seconds from the start of the day.
            timeText = String.format(Locale.ENGLISH, "%02d:%02d:%02d-%02d:%02d:%02d",
                    startTime / 3600, startTime % 3600 / 60, startTime % 60,
                    endTime / 3600, endTime % 3600 / 60, endTime % 60);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null field or a null value into false, so the text stays grey
            // until select holds true.
            boolean selectGet = safeUnbox(select != null ? select.get() : null);
            textColor = selectGet ? getColorFromResource(this.mboundView1, R.color.base_blue)
                    : getColorFromResource(this.mboundView1, R.color.font_base_color_gray_new);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Text and colour are written under separate masks, so a change to select alone leaves
            // the text untouched.
            TextViewBindingAdapter.setText(this.mboundView1, timeText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setTextColor(textColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): select
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
