/*
 * Fills in the channel-list binding, which only holds view references and has no variables. The
 * public constructor maps five slots: the root layout is slot 0, found by its tag, and the other
 * four views are found by id. The only dirty bit is a full-refresh flag, and executeBindings just
 * clears it, since no values are written into views.
 */
package com.prirorio.smartcam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

public class PreviewChannelListLayoutBindingImpl extends PreviewChannelListLayoutBinding  {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;

        static {
            sIncludes = null;
            sViewsWithIds = new android.util.SparseIntArray();
            // Slots 1 to 4 are found by id. Slot 0, the root layout, is absent, because
            // mapBindings locates it through its tag, which the constructor then clears.
            sViewsWithIds.put(R.id.root2, 1);
            sViewsWithIds.put(R.id.gl, 2);
            sViewsWithIds.put(R.id.close_list, 3);
            sViewsWithIds.put(R.id.rv, 4);
        }

        public PreviewChannelListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // mapBindings fills an array of 5 slots. The private constructor casts each slot to
            // the type it expects.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
        }
        private PreviewChannelListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Passes 0 listener slots, since no observable fields are ever registered.
            super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                );
            this.root.setTag(null);
            setRootTag(root);
            // Sets flag 0x1 and schedules a pass. That pass only resets the flag, because this
            // layout has nothing to bind.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x1L;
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
            return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            synchronized(this) {
                mDirtyFlags = 0;
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): null
        flag mapping end*/
}
