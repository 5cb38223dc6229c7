/*
 * Keeps the left drawable of select_all_time in step with the week field. setWeek registers the
 * field as local field 0, stores it and sets bit 0x1. A later set on the field reaches
 * onFieldChange with BR._all, which sets the same bit. executeBindings takes and clears the flags
 * under the lock. When 0x1 or the full-rebind bit is set, it picks check_select_true or
 * check_select_false from the current value and sets it as the text's left drawable.
 */
package com.prirorio.smartcam.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Binds week to the check mark of select_all_time. Dirty bit 0x1 is week and 0x2 a full rebind.
 */
public class SmartLinkTimeWeekListLayoutBindingImpl extends SmartLinkTimeWeekListLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // select_all_time is not listed because it is found by its tag as slot 1. The other three
    // views are looked up by id in slots 2 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.rv, 3);
    sViewsWithIds.put(R.id.fl, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public SmartLinkTimeWeekListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root, select_all_time, title, rv and fl.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SmartLinkTimeWeekListLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed field, week, at local id 0.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[4]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[1]
        , (TitleViewForStandard) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The text was found by tag, and its tag is cleared once mapping is done.
    this.selectAllTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.week == variableId) {
      // Only the ObservableField type is checked at this cast. The Boolean element type is not
      // checked, because generic types are erased.
      setWeek((ObservableField<Boolean>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWeek(@Nullable ObservableField<Boolean> Week) {
    // Moves the listener from any previous field to this one. With null it only drops the old
    // listener.
    updateRegistration(0, Week);
    this.mWeek = Week;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.week);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeWeek((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeWeek(ObservableField<Boolean> Week, int fieldId) {
    // ObservableField.set notifies with BR._all, so this is the path a new true or false value
    // takes. Any other id returns false and causes no rebind.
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
    synchronized(this) {
      // The flags are read and cleared under one lock, so a change made during this bind sets a
      // new bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<Boolean> week = mWeek;
    Boolean weekGet = null;
    Drawable selectAllTimeDrawable = null;

    // setWeek alone leaves 0x1 and invalidateAll leaves 0x2. Both pass the 0x3 mask, so the
    // drawable is reloaded in either case.
    if ((dirtyFlags & 0x3L) != 0) {
      if (week != null) {
        weekGet = week.get();
      }
      // A null field or value unboxes to false and shows the empty box.
      selectAllTimeDrawable = getRoot().getContext().getDrawable(ViewDataBinding.safeUnbox(weekGet) ? R.mipmap.check_select_true : R.mipmap.check_select_false);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Sets only the left compound drawable of the text.
      TextViewBindingAdapter.setDrawableLeft(this.selectAllTime, selectAllTimeDrawable);
    }
  }
}
