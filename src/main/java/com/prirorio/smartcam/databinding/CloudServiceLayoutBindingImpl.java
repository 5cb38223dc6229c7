/*
 * Keeps the views of the cloud service layout in step with six observable fields. st1, st2 and st4
 * supply texts, st3 supplies the iccid text and several visibilities, type chooses which sections
 * show, and yunOpen picks the switch image. Each setter registers its field under a local id from
 * 0 to 5 and sets a matching dirty bit, and later value changes come back through onFieldChange
 * and set the same bit. executeBindings then takes and clears the bits under the lock and
 * refreshes only the views whose inputs changed, while bit 0x40 forces a full refresh.
 */
package com.prirorio.smartcam.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.util.Utils;

public class CloudServiceLayoutBindingImpl extends CloudServiceLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views found by id fill slots 9 to 23 of the bindings array. Slots 0 to 8 are the views that
     * carry bound values; they are found by tag and have that tag cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.yun_open_cl, 10);
        sViewsWithIds.put(R.id.im_open, 11);
        sViewsWithIds.put(R.id.gl_open, 12);
        sViewsWithIds.put(R.id.tv_open, 13);
        sViewsWithIds.put(R.id.tv2_open, 14);
        sViewsWithIds.put(R.id.im, 15);
        sViewsWithIds.put(R.id.is, 16);
        sViewsWithIds.put(R.id.gl, 17);
        sViewsWithIds.put(R.id.tv, 18);
        sViewsWithIds.put(R.id.im1, 19);
        sViewsWithIds.put(R.id.is1, 20);
        sViewsWithIds.put(R.id.gl1, 21);
        sViewsWithIds.put(R.id.tv3, 22);
        sViewsWithIds.put(R.id.no_data, 23);
    }
    /**
     * Bits 0x1 to 0x20 belong to st3, yunOpen, st2, type, st1 and st4 in setter order, and 0x40
     * means a full refresh. The starting value -1 keeps every bit set until the constructor's
     * invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree and returns 24 slots, one for each index used by tag or
     * by sViewsWithIds.
     */
    public CloudServiceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CloudServiceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one slot for each observable the setters register under
        // ids 0 to 5. The casts fix which slot feeds which view field of the base class.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (com.prirorio.smartcam.view.TitleViewForStandard) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        // Clears the binding tags on the bound views now that each one is held in a field.
        this.g4Cl.setTag(null);
        this.im6.setTag(null);
        this.isOpen.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv2.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        this.tv6.setTag(null);
        this.yunCl.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Without this first invalidation, the views would keep their layout defaults until some
        // setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because every mask in executeBindings includes
                // 0x40, so this bit alone refreshes all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not declare returns false and leaves the binding unchanged. A
        // matching id whose value is not an ObservableField fails with ClassCastException from the
        // unchecked cast.
        boolean variableSet = true;
        if (141 == variableId) {
            setSt3((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (192 == variableId) {
            setYunOpen((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (140 == variableId) {
            setSt2((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (178 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (139 == variableId) {
            setSt1((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (142 == variableId) {
            setSt4((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSt3(@Nullable androidx.databinding.ObservableField<java.lang.String> St3) {
        // Registration moves the change listener from any earlier field to St3 under local id 0,
        // so later set calls on it reach onFieldChange case 0. A null argument only drops the
        // listener.
        updateRegistration(0, St3);
        this.st3 = St3;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable maps to this setter, then schedules a pass
        // instead of binding at once.
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setYunOpen(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> YunOpen) {
        // Bit 0x2 feeds only the switch image on isOpen.
        updateRegistration(1, YunOpen);
        this.yunOpen = YunOpen;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    @Override
    public void setSt2(@Nullable androidx.databinding.ObservableField<java.lang.String> St2) {
        updateRegistration(2, St2);
        this.st2 = St2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        // Bit 0x8 feeds the yunCl and g4Cl visibilities, not any text.
        updateRegistration(3, Type);
        this.type = Type;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Override
    public void setSt1(@Nullable androidx.databinding.ObservableField<java.lang.String> St1) {
        updateRegistration(4, St1);
        this.st1 = St1;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setSt4(@Nullable androidx.databinding.ObservableField<java.lang.String> St4) {
        updateRegistration(5, St4);
        this.st4 = St4;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSt3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeYunOpen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSt2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeSt1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeSt4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSt3(androidx.databinding.ObservableField<java.lang.String> St3, int fieldId) {
        // ObservableField reports a new value with field id 0, so only that id marks st3 dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYunOpen(androidx.databinding.ObservableField<java.lang.Boolean> YunOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSt2(androidx.databinding.ObservableField<java.lang.String> St2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSt1(androidx.databinding.ObservableField<java.lang.String> St1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSt4(androidx.databinding.ObservableField<java.lang.String> St4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the bits under the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> st3 = this.st3;
        ObservableField<Boolean> yunOpen = this.yunOpen;
        ObservableField<String> st2 = this.st2;
        ObservableField<Integer> type = this.type;
        ObservableField<String> st1 = this.st1;
        ObservableField<String> st4 = this.st4;
        java.lang.String iccidText;
        int iccidVisibility;
        int g4ClVisibility;
        int yunClVisibility;

        // 0x49 covers st3 (0x1), type (0x8) and full refresh (0x40), which are all the inputs of
        // this block. Example: a change to type alone gives 0x8, so the yun and 4g visibilities
        // are recomputed while the iccid branch is skipped.
        if ((dirtyFlags & 0x49L) != 0) {
            if (((dirtyFlags & 0x41L) != 0)) {
                // The Utils helpers receive the field objects themselves, which may be null.
                boolean iccidShow = Utils.iccidShow(st3);
                iccidText = Utils.iccid(st3);
                if (((dirtyFlags & 0x41L) != 0)) {
                    dirtyFlags |= ((iccidShow) ? (0x1000L) : (0x800L));
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so a hidden iccid row takes no space.
                iccidVisibility = ((iccidShow) ? (0) : (8));
            } else {
                // These defaults never reach a view, because the views they feed are updated only
                // under the same 0x41 mask.
                iccidText = null;
                iccidVisibility = 0;
            }
            if (((dirtyFlags & 0x48L) != 0)) {
                boolean showYun = Utils.showYun(type);
                if (((dirtyFlags & 0x48L) != 0)) {
                    dirtyFlags |= ((showYun) ? (0x4000L) : (0x2000L));
                }
                yunClVisibility = ((showYun) ? (0) : (8));
            } else {
                yunClVisibility = 0;
            }
            // show4g reads both type and st3, which is why g4Cl is refreshed under the wider 0x49
            // mask.
            boolean show4g = Utils.show4g(type, st3);
            if (((dirtyFlags & 0x49L) != 0)) {
                dirtyFlags |= ((show4g) ? (0x400L) : (0x200L));
            }
            g4ClVisibility = ((show4g) ? (0) : (8));
        } else {
            iccidText = null;
            g4ClVisibility = 0;
            yunClVisibility = 0;
            iccidVisibility = 0;
        }
        Drawable isOpenBackground;
        if (((dirtyFlags & 0x42L) != 0)) {
            // safeUnbox turns a null field or a null value into false, so the closed switch image
            // is the default.
            boolean switchOn = ViewDataBinding.safeUnbox(((yunOpen != null) ? yunOpen.get() : null));
            if (((dirtyFlags & 0x42L) != 0)) {
                dirtyFlags |= ((switchOn) ? (0x100L) : (0x80L));
            }
            // The drawable is loaded from the root view's context each time the Boolean's bit is
            // set.
            Context context = getRoot().getContext();
            isOpenBackground = context.getDrawable((switchOn) ? (R.mipmap.switch_open) : (R.mipmap.switch_close));
        } else {
            isOpenBackground = null;
        }
        // Each text is read only when its own bit or 0x40 is set and its field is non-null;
        // otherwise it is null, and it is applied only under that same mask. Example: st1 changing
        // sets 0x10, so 0x50 matches and tv2 gets the new text.
        java.lang.String st2Value = (((dirtyFlags & 0x44L) != 0) && st2 != null) ? (st2.get()) : (null);
        java.lang.String st1Value = (((dirtyFlags & 0x50L) != 0) && st1 != null) ? (st1.get()) : (null);
        java.lang.String st4Value = (((dirtyFlags & 0x60L) != 0) && st4 != null) ? (st4.get()) : (null);

        if ((dirtyFlags & 0x49L) != 0) {
            this.g4Cl.setVisibility(g4ClVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // tv4 takes its visibility from st3 here but its text from st2 below, so a change to
            // either field can alter what it shows.
            this.im6.setVisibility(iccidVisibility);
            this.tv4.setVisibility(iccidVisibility);
            TextViewBindingAdapter.setText(this.tv5, iccidText);
            this.tv5.setVisibility(iccidVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            ViewBindingAdapter.setBackground(this.isOpen, isOpenBackground);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.tv2, st1Value);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.tv4, st2Value);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.tv6, st4Value);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.yunCl.setVisibility(yunClVisibility);
        }
    }
}
