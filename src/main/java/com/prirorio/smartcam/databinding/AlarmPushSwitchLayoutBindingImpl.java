/*
 * Concrete binding for alarm_push_switch_layout that turns bean into the background of the
 * ImageView at slot 1. The background is switch_open when bean holds 1 and switch_close otherwise.
 * setBean registers the field as local field 0, so both a new field and a value change on the
 * current one set dirty bit 0x1, while invalidateAll sets 0x2. executeBindings copies and clears
 * the flags under the lock, then recomputes and applies the background if either bit is set.
 */
package com.prirorio.smartcam.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

public class AlarmPushSwitchLayoutBindingImpl extends AlarmPushSwitchLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 goes to the ImageView that has no id in this map; the slots for title (2) and
        // sound_alarm_cl (3) must match the casts in the private constructor.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.sound_alarm_cl, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Image whose background shows the switch state; executeBindings is the only code here that
     * sets it.
     */
    @NonNull
    private final ImageView mboundView1;

    public AlarmPushSwitchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the switch image, title and sound_alarm_cl.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlarmPushSwitchLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for bean at local field id 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (TitleViewForStandard) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        // Tags on the root and the image are cleared now that they are found and held in fields.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass draws the background even before any bean is set, giving
        // switch_close.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept apart from bean's 0x1; the 0x3 mask in
                // executeBindings tests both.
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
        // Only BR.bean is accepted; any other id returns false and changes nothing.
        if (BR.bean == variableId) {
            // A value that is not an ObservableField throws ClassCastException here.
            setBean((ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable ObservableField<Integer> Bean) {
        // Moves observation from the previous field to Bean, or drops it when Bean is null, so
        // that later set calls on Bean reach onFieldChange as local field 0.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 marks bean as changed for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Informs property-change listeners on this binding that bean was replaced.
        notifyPropertyChanged(BR.bean);
        // Schedules executeBindings instead of running it now, so several changes can share one
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the bean registered in setBean.
                return onChangeBean((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(ObservableField<Integer> Bean, int fieldId) {
        // BR._all is the id an ObservableField reports when its value is set; any other id is
        // ignored and returns false, so no rebind follows.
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
        // Flags are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> bean = mBean;
        Drawable mboundView1Background = null;

        // 0x3 covers a new or changed bean (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                int beanGet = 0;
                // A null bean, or a null value inside it, leaves beanGet at 0, because safeUnbox
                // turns null into 0.
                if (bean != null) {
                    // read bean.get()
                    beanGet = ViewDataBinding.safeUnbox(bean.get());
                }
                // Example: bean holding 1 gives switch_open, while 0, 2 or null give switch_close.
                mboundView1Background = getRoot().getContext().getDrawable((beanGet == 1) ? (R.mipmap.switch_open) : (R.mipmap.switch_close));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same mask as above, so the background is set whenever it was computed.
            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
