/*
 * Fills one settings row from a SmartConfigItemBean. The row has a left title, an optional arrow,
 * an optional switch whose image follows bean.swich, an optional right-hand text formatted by
 * SmartConfigDetailedHelp, and people and car toggles whose check images and shared visibility
 * come from the bean. setBean and the observed bean's callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings reads and clears those bits, computes values per mask, and
 * then writes only the views those values affect. Bit 0x1 marks a new bean, 0x2 a swich change,
 * 0x4 a type or rightString change, and 0x8 a full refresh.
 */
package com.prirorio.smartcam.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.SmartConfigItemBean;
import com.prirorio.smartcam.viewhelp.SmartConfigDetailedHelp;

public class SmartConfigDetailedItemLayoutBindingImpl extends SmartConfigDetailedItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // gl1 is located by its id and stored at index 7 of the bindings array.
        sViewsWithIds.put(R.id.gl1, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;

    public SmartConfigDetailedItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: indices 0 to 6 hold the root and the bound views,
        // and index 7 holds gl1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SmartConfigDetailedItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 4, 7 and 5 go to the parent's public car, gl1 and people fields; the remaining
        // views are kept in private fields below.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.car.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.people.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with only the full-refresh bit 0x8, which every mask
        // (0x9, 0xb, 0xd) contains.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 20 is the id this binding uses for bean, the same id that setBean reports through
        // notifyPropertyChanged. Other ids return false.
        if (20 == variableId) {
            setBean((com.prirorio.smartcam.bean.SmartConfigItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.prirorio.smartcam.bean.SmartConfigItemBean Bean) {
        // Registers the new bean as local field 0 so its property changes reach onFieldChange,
        // replacing the listener on any previous bean.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // 0x1 is in every mask, so a new bean rewrites every bound view on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.prirorio.smartcam.bean.SmartConfigItemBean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x1 just as a new bean does, so it refreshes everything. Ids 152 and 106 set
     * 0x2 and 0x4, and any other id returns false. Values read only under mask 0x9, such as
     * leftTitle and the people and car switches, are refreshed only by bit 0x1 or 0x8.
     */
    private boolean onChangeBean(com.prirorio.smartcam.bean.SmartConfigItemBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 152) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Takes and clears the bits under the lock, so a change that arrives mid-pass sets
            // fresh bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // With a null bean every flag reads false and every int reads 0. The arrow, switch and
        // right text are then GONE, both toggles show the gray image, the switch background is
        // switch_close, and SmartConfigDetailedHelp receives a null type.
        SmartConfigItemBean bean = mBean;
        String beanLeftTitle = null;
        String itemFormatToStringBeanTypeBeanRightString = null;
        Drawable peopleDrawable = null;
        Drawable carDrawable = null;
        Drawable mboundView3Background = null;
        int detectionTargetVisibility = 0;
        int mboundView2Visibility = 0;
        int mboundView3Visibility = 0;
        int mboundView6Visibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                String beanRightString = null;
                SmartConfigItemBean.Type beanType = null;
                if (bean != null) {
                    // read bean.rightString
                    beanRightString = bean.getRightString();
                    // read bean.type
                    beanType = bean.getType();
                }
                // Both arguments are null when the bean is null; the result reaches mboundView6
                // only when mask 0xd matches.
                itemFormatToStringBeanTypeBeanRightString = SmartConfigDetailedHelp.itemFormatToString(beanType, beanRightString);
                // Detection visibility uses only the type and refreshes on a bean change, a
                // type change or full refresh.
                if ((dirtyFlags & 0xdL) != 0) {
                    boolean showDetectionTarget = SmartConfigDetailedHelp.showDetectionTarget(beanType);
                    dirtyFlags |= showDetectionTarget ? 0x2000L : 0x1000L;

                    // the people and car toggles share one visibility
                    detectionTargetVisibility = showDetectionTarget ? View.VISIBLE : View.GONE;
                }
            }

            if ((dirtyFlags & 0x9L) != 0) {
                boolean beanShowRightSwich = false;
                boolean beanShowRightString = false;
                boolean beanShowRightArrow = false;
                int beanSwitchPeople = 0;
                int beanSwitchCar = 0;
                if (bean != null) {
                    beanShowRightSwich = bean.isShowRightSwich();
                    beanSwitchPeople = bean.getSwitchPeople();
                    beanShowRightString = bean.isShowRightString();
                    beanShowRightArrow = bean.isShowRightArrow();
                    beanLeftTitle = bean.getLeftTitle();
                    beanSwitchCar = bean.getSwitchCar();
                }
                dirtyFlags |= beanShowRightSwich ? 0x8000L : 0x4000L;
                dirtyFlags |= beanShowRightString ? 0x20L : 0x10L;
                dirtyFlags |= beanShowRightArrow ? 0x20000L : 0x10000L;

                // Each show flag maps to VISIBLE or GONE, never INVISIBLE, so a hidden view takes
                // no space.
                mboundView3Visibility = beanShowRightSwich ? View.VISIBLE : View.GONE;
                // Only the value 1 counts as checked. For example, switchPeople 1 and switchCar 0
                // give people check_select_true and car check_select_false_gray.
                boolean peopleChecked = beanSwitchPeople == 1;
                mboundView6Visibility = beanShowRightString ? View.VISIBLE : View.GONE;
                mboundView2Visibility = beanShowRightArrow ? View.VISIBLE : View.GONE;
                boolean carChecked = beanSwitchCar == 1;
                dirtyFlags |= peopleChecked ? 0x80L : 0x40L;
                dirtyFlags |= carChecked ? 0x200L : 0x100L;

                Context context = getRoot().getContext();
                peopleDrawable = peopleChecked ? context.getDrawable(R.mipmap.check_select_true) : context.getDrawable(R.mipmap.check_select_false_gray);
                carDrawable = carChecked ? getRoot().getContext().getDrawable(R.mipmap.check_select_true) : getRoot().getContext().getDrawable(R.mipmap.check_select_false_gray);
            }

            if ((dirtyFlags & 0xbL) != 0) {
                int beanSwich = 0;
                if (bean != null) {
                    // read bean.swich
                    beanSwich = bean.getSwich();
                }
                // Only 0 shows switch_close; any other value, such as 1 or -1, shows switch_open.
                boolean beanSwichOff = beanSwich == 0;
                dirtyFlags |= beanSwichOff ? 0x800L : 0x400L;

                mboundView3Background = getRoot().getContext().getDrawable(beanSwichOff ? R.mipmap.switch_close : R.mipmap.switch_open);
            }
        }
        // Each write group repeats the mask its values were computed under. A pass caused only by
        // bit 0x2 therefore touches just the switch background and leaves the text, visibility and
        // toggle images as they were.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.car, carDrawable);
            TextViewBindingAdapter.setText(this.mboundView1, beanLeftTitle);
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
            TextViewBindingAdapter.setDrawableLeft(this.people, peopleDrawable);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView3, mboundView3Background);
        }
        // A change that sets only bit 0x4 rewrites the right text and the toggles' visibility here
        // without touching their check images.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, itemFormatToStringBeanTypeBeanRightString);
            this.car.setVisibility(detectionTargetVisibility);
            this.people.setVisibility(detectionTargetVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): bean.swich
        flag 2 (0x4L): bean.type / bean.rightString
        flag 3 (0x8L): null
    flag mapping end*/
}
