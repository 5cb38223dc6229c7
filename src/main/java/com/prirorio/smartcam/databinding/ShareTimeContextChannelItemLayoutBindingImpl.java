/*
 * Fills one share-list row from a ShareAdapterItemBean: the title goes to a TextView, and the
 * bean's type and select state decide which of two ImageViews is shown and which drawable each
 * carries. setBean and the observed bean's property callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits and updates only the views
 * whose bits are set. Bit 0x1 marks a new bean, 0x2, 0x4 and 0x8 mark a title, type or select
 * change, and 0x10 marks a full refresh, so each view block tests a mask of the bits that can
 * affect it.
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
import com.prirorio.smartcam.bean.ShareAdapterItemBean;

public class ShareTimeContextChannelItemLayoutBindingImpl extends ShareTimeContextChannelItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id table, mapBindings locates all four views without an
        // id lookup.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ShareTimeContextChannelItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: index 0 is the root ConstraintLayout and 1 to 3 are
        // the text and two image views read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShareTimeContextChannelItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag that mapBindings used to find the view, so the view's tag is free for
        // other use afterwards.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.root.setTag(null);
        // Links this binding to the root view, so a later bind or DataBindingUtil.getBinding on
        // that view returns this instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with the single full-refresh bit, so the first pass
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask executeBindings tests (0x13, 0x15, 0x19), so every view is
                // rewritten on the next pass.
                mDirtyFlags = 0x10L;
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
        // 20 is the variable id this binding treats as bean. Any other id returns false and leaves
        // the binding unchanged, and an object of another type fails the cast.
        if (20 == variableId) {
            setBean((com.prirorio.smartcam.bean.ShareAdapterItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.prirorio.smartcam.bean.ShareAdapterItemBean Bean) {
        // Registers the bean as local field 0, so its property changes arrive in onFieldChange;
        // the listener on any previous bean is replaced.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // 0x1 lies in all three view masks, so a new bean refreshes the title, both
            // visibilities and both backgrounds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.prirorio.smartcam.bean.ShareAdapterItemBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the bean's property ids to dirty bits; returning true asks for a rebind, and unknown
     * ids return false. For example, fieldId 169 sets 0x2, and only the title mask 0x13 contains
     * 0x2, so the next pass rewrites just the TextView.
     */
    private boolean onChangeBean(com.prirorio.smartcam.bean.ShareAdapterItemBean Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change that arrives during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that one pass uses a single bean. A null bean reads as not selected, a null
        // title and type 0.
        ShareAdapterItemBean bean = mBean;
        Drawable mboundView2Background = null;
        Drawable mboundView3Background = null;
        String beanTitle = null;
        int mboundView2Visibility = 0;
        int mboundView3Visibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                boolean beanIsselect = false;
                if (bean != null) {
                    // read bean.isselect
                    beanIsselect = bean.isIsselect();
                }
                if (beanIsselect) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }

                // selected items show the blue hook and the open switch
                mboundView2Background = getRoot().getContext().getDrawable(beanIsselect ? R.mipmap.hook_blue : R.drawable.white_null);
                Context context = getRoot().getContext();
                // When the bean is not selected, the hook view gets white_null and the switch view
                // gets switch_close.
                mboundView3Background = beanIsselect ? context.getDrawable(R.mipmap.switch_open) : context.getDrawable(R.mipmap.switch_close);
            }

            if ((dirtyFlags & 0x13L) != 0 && bean != null) {
                // read bean.title
                beanTitle = bean.getTitle();
            }

            if ((dirtyFlags & 0x15L) != 0) {
                int beanType = 0;
                if (bean != null) {
                    // read bean.type
                    beanType = bean.getType();
                }
                // With a null bean the type reads as 0, so the hook view stays VISIBLE with its
                // white_null background and the switch view is GONE.
                boolean beanTypeNotTwo = beanType != 2;
                boolean beanTypeIsTwo = beanType == 2;
                dirtyFlags |= beanTypeNotTwo ? 0x100L : 0x80L;
                dirtyFlags |= beanTypeIsTwo ? 0x400L : 0x200L;

                // type 2 shows the switch, every other type shows the hook
                mboundView2Visibility = beanTypeNotTwo ? View.VISIBLE : View.GONE;
                mboundView3Visibility = beanTypeIsTwo ? View.VISIBLE : View.GONE;
            }
        }
        // Views are written only after all values are computed, each group under the same mask
        // used to compute it, so a group whose bits are clear keeps its current state.
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, beanTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView2, mboundView2Background);
            ViewBindingAdapter.setBackground(this.mboundView3, mboundView3Background);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): bean.title
        flag 2 (0x4L): bean.type
        flag 3 (0x8L): bean.isselect
        flag 4 (0x10L): null
    flag mapping end*/
}
