/*
 * Implements the device settings binding by mapping the inflated views into fields, tracking
 * changes in a bit mask, and showing or hiding five title-and-body pairs according to the
 * DeviceInfoBean. setBean, or a whole-object change reported by the bean, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the mask under the
 * object lock. It applies visibility only when the bean bit or the full-invalidation bit is
 * present.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.util.DeviceSetNewUtils;
import com.prirorio.smartcam.view.TitleViewForMediaPlay;

public class DeviceSettingsLayoutBindingImpl extends DeviceSettingsLayoutBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id-bearing view without a binding expression to its slot in the bindings array,
     * slots 11 to 25. Slot 0 is the root, and slots 1 to 10 are the views whose visibility is
     * bound; mapBindings locates those through the layout's tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.im, 12);
        sViewsWithIds.put(R.id.tv, 13);
        sViewsWithIds.put(R.id.im2, 14);
        sViewsWithIds.put(R.id.tv2, 15);
        sViewsWithIds.put(R.id.base_title, 16);
        sViewsWithIds.put(R.id.base_body, 17);
        sViewsWithIds.put(R.id.im3, 18);
        sViewsWithIds.put(R.id.tv3, 19);
        sViewsWithIds.put(R.id.im5, 20);
        sViewsWithIds.put(R.id.tv5, 21);
        sViewsWithIds.put(R.id.im4, 22);
        sViewsWithIds.put(R.id.tv4, 23);
        sViewsWithIds.put(R.id.delete, 24);
        sViewsWithIds.put(R.id.fl, 25);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 stands for fromtype, 0x2 for the bean and 0x4 for a full invalidation. The starting
     * value of -1 marks everything until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public DeviceSettingsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array: the root plus 25 views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private DeviceSettingsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observer slots: slot 0 for fromtype and slot 1 for the bean, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[24]
            , (FrameLayout) bindings[25]
            , (ImageView) bindings[12]
            , (ImageView) bindings[14]
            , (ImageView) bindings[18]
            , (ImageView) bindings[22]
            , (ImageView) bindings[20]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[7]
            , (TitleViewForMediaPlay) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[19]
            , (TextView) bindings[23]
            , (TextView) bindings[21]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[3]
            );
        // Clears the tags that mapBindings read to locate the expression views, so no binding tag
        // stays on them once they are mapped.
        this.advancedBody.setTag(null);
        this.advancedTitle.setTag(null);
        this.cardTitle.setTag(null);
        this.cradBody.setTag(null);
        this.intelligentBody.setTag(null);
        this.intelligentTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smartComfigBody.setTag(null);
        this.smartComfigTitle.setTag(null);
        this.yunBody.setTag(null);
        this.yunTitle.setTag(null);
        // Tags the root with this binding so that later lookups from the root view find this
        // instance.
        setRootTag(root);
        // Makes the first executeBindings apply every visibility, even before a bean is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the mask, so any pending bits are replaced. 0x4 alone still passes
     * the 0x6 test in executeBindings, so every visibility is recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including 0x1.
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
     * Routes a variable by numeric id: 56 goes to setFromtype and 20 goes to setBean. A value of
     * another class fails the cast with ClassCastException. Any other id changes nothing and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (56 == variableId) {
            setFromtype((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (20 == variableId) {
            setBean((com.prirorio.smartcam.bean.DeviceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. No observer is registered and no dirty bit or rebind is
     * requested, so this call by itself changes no view.
     */
    @Override
    public void setFromtype(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Fromtype) {
        this.fromtype = Fromtype;
    }
    /**
     * Moves the slot 1 observer from the old bean to the new one so that its changes reach
     * onChangeBean. It then sets bit 0x2, notifies property listeners on id 20 and schedules a
     * rebind.
     */
    @Override
    public void setBean(@Nullable com.prirorio.smartcam.bean.DeviceInfoBean Bean) {
        updateRegistration(1, Bean);
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot given to
     * updateRegistration, so 1 means the bean.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFromtype((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeBean((com.prirorio.smartcam.bean.DeviceInfoBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id for a whole-object change, sets 0x1. Property-specific ids return
     * false and leave the mask unchanged.
     */
    private boolean onChangeFromtype(androidx.databinding.ObservableField<java.lang.Integer> Fromtype, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The bean follows the same rule: only fieldId 0 sets 0x2, which makes the next
     * executeBindings recompute every visibility. Changes to individual properties are ignored
     * here.
     */
    private boolean onChangeBean(com.prirorio.smartcam.bean.DeviceInfoBean Bean, int fieldId) {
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
        // Copies and zeroes the mask under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceInfoBean bean = this.bean;
        boolean beanShowYun = false;
        boolean beanShowFourG = false;
        boolean beanShowSmartComfig = false;
        boolean beanShowIntelligent = false;
        boolean beanShowAdvanced = false;
        int beanShowYunVisibility = 0;
        int beanShowFourGVisibility = 0;
        int beanShowSmartComfigVisibility = 0;
        int beanShowIntelligentVisibility = 0;
        int beanShowAdvancedVisibility = 0;

        // 0x6 covers the bean bit and the full-invalidation bit. For example, a mask of 0x1 alone
        // gives 0x1 & 0x6 = 0, so no visibility is computed or applied.
        if ((dirtyFlags & 0x6L) != 0) {
            // Each helper receives the bean as it is, which is null if setBean has never been
            // called.
            beanShowYun = DeviceSetNewUtils.isShowYun(bean);
            beanShowFourG = DeviceSetNewUtils.isShowFourG(bean);
            beanShowSmartComfig = DeviceSetNewUtils.isShowSmartComfig(bean);
            beanShowIntelligent = DeviceSetNewUtils.isShowIntelligent(bean);
            beanShowAdvanced = DeviceSetNewUtils.isShowAdvanced(bean);
            if((dirtyFlags & 0x6L) != 0) {
                if(beanShowYun) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(beanShowFourG) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(beanShowSmartComfig) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(beanShowIntelligent) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(beanShowAdvanced) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // true maps to VISIBLE and false maps to GONE, so a hidden section takes no space in
            // the layout.
            beanShowYunVisibility = ((beanShowYun) ? (View.VISIBLE) : (View.GONE));
            beanShowFourGVisibility = ((beanShowFourG) ? (View.VISIBLE) : (View.GONE));
            beanShowSmartComfigVisibility = ((beanShowSmartComfig) ? (View.VISIBLE) : (View.GONE));
            beanShowIntelligentVisibility = ((beanShowIntelligent) ? (View.VISIBLE) : (View.GONE));
            beanShowAdvancedVisibility = ((beanShowAdvanced) ? (View.VISIBLE) : (View.GONE));
        }
        // Each title shares one value with its body, so a section appears or disappears as a pair.
        // The FourG result drives cardTitle and cradBody.
        if ((dirtyFlags & 0x6L) != 0) {
            this.advancedBody.setVisibility(beanShowAdvancedVisibility);
            this.advancedTitle.setVisibility(beanShowAdvancedVisibility);
            this.cardTitle.setVisibility(beanShowFourGVisibility);
            this.cradBody.setVisibility(beanShowFourGVisibility);
            this.intelligentBody.setVisibility(beanShowIntelligentVisibility);
            this.intelligentTitle.setVisibility(beanShowIntelligentVisibility);
            this.smartComfigBody.setVisibility(beanShowSmartComfigVisibility);
            this.smartComfigTitle.setVisibility(beanShowSmartComfigVisibility);
            this.yunBody.setVisibility(beanShowYunVisibility);
            this.yunTitle.setVisibility(beanShowYunVisibility);
        }
    }
}
