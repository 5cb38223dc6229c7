/*
 * Concrete binding for time_select_dlog_layout that locates its seven views and keeps no variables
 * or observed fields. The constructor fills the bindings array by id and tag, clears the root's
 * tag and calls invalidateAll. executeBindings only resets mDirtyFlags, so after the first pass
 * hasPendingBindings reports false and nothing is ever written to the views.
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

public class TimeSelectDlogLayoutBindingFaImpl extends TimeSelectDlogLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 1 to 6. Slot 0 is the root, found by its binding tag instead.
    sViewsWithIds.put(R.id.gline1, 1);
    sViewsWithIds.put(R.id.cl, 2);
    sViewsWithIds.put(R.id.v1, 3);
    sViewsWithIds.put(R.id.time_picker, 4);
    sViewsWithIds.put(R.id.v, 5);
    sViewsWithIds.put(R.id.dialog_sure, 6);
  }

  private long mDirtyFlags = -1L;

  public TimeSelectDlogLayoutBindingFaImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the bindings array size: the root plus the six mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private TimeSelectDlogLayoutBindingFaImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The cast indices follow the id table above; for example, dialogSure comes from slot 6 and
    // timePicker from slot 4.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[6]
        , (Guideline) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TimePicker) bindings[4]
        , (View) bindings[5]
        , (View) bindings[3]
        );
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no variables, 0x1 is the only flag, and it simply marks that one pass is pending.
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
}
