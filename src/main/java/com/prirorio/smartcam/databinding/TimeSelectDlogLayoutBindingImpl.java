/*
 * Concrete binding for time_select_dlog_layout with no bindable variables. It casts the mapped
 * views into the base-class fields and runs an empty binding pass. mDirtyFlags starts nonzero.
 * invalidateAll sets it to 0x1 and requests a rebind, and executeBindings resets it to 0 under the
 * lock; that value is all hasPendingBindings checks.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

public class TimeSelectDlogLayoutBindingImpl extends TimeSelectDlogLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Six views are found by id at slots 1 to 6. The root ConstraintLayout at slot 0 is found by
    // its tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gline1, 1);
    sViewsWithIds.put(R.id.cl, 2);
    sViewsWithIds.put(R.id.v1, 3);
    sViewsWithIds.put(R.id.time_picker, 4);
    sViewsWithIds.put(R.id.v, 5);
    sViewsWithIds.put(R.id.dialog_sure, 6);
  }

  private long mDirtyFlags = -1L;

  public TimeSelectDlogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private TimeSelectDlogLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable slots, so onFieldChange has nothing to dispatch.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[6]
        , (Guideline) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TimePicker) bindings[4]
        , (View) bindings[5]
        , (View) bindings[3]
        );
    // Clears the binding tag read during mapping, then records this binding on the root view so it
    // can later be looked up from that view.
    this.root.setTag(null);
    setRootTag(root);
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
    // Resetting under the same monitor that invalidateAll uses keeps the two writes to this field
    // from interleaving.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
