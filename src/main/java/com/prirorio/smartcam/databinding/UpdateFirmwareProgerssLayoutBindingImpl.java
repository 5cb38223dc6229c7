/*
 * Keeps the percentage and status texts in step with the progress and status observable fields.
 * Setting either field, or calling set() on the field itself, ORs in a dirty bit and requests a
 * rebind; executeBindings then snapshots and clears the bits and rewrites only the texts they
 * select. The progress bar is passed up to the base untouched and is never bound here.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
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

/**
 * Binds progress and status into the percentage and status texts. Dirty bits: 0x1 progress, 0x2
 * status, 0x4 full rebind.
 */
public class UpdateFirmwareProgerssLayoutBindingImpl extends UpdateFirmwareProgerssLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Slots 1 and 2 are the tagged texts; only the progress bar is looked up by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.circle, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  private long mDirtyFlags = -1L;

  public UpdateFirmwareProgerssLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots: the root, the two tagged texts and circle.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private UpdateFirmwareProgerssLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 local fields: progress is field 0 and status field 1.
    super(bindingComponent, root, 2
        , (ProgressBar) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-rebind bit; it falls in both masks, so the first pass fills both texts.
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
    boolean variableSet = true;
    // Any other id returns false; a value that is not an ObservableField throws ClassCastException
    // at the cast.
    if (BR.progress == variableId) {
      setProgress((ObservableField<String>) variable);
    }
    else if (BR.status == variableId) {
      setStatus((ObservableField<String>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProgress(@Nullable ObservableField<String> Progress) {
    // Slot 0 now observes this field and no longer the previous one.
    updateRegistration(0, Progress);
    this.mProgress = Progress;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the binding itself are told first; executeBindings runs later, not inside this
    // call.
    notifyPropertyChanged(BR.progress);
    super.requestRebind();
  }

  @Override
  public void setStatus(@Nullable ObservableField<String> Status) {
    updateRegistration(1, Status);
    this.mStatus = Status;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.status);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProgress((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeStatus((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgress(ObservableField<String> Progress, int fieldId) {
    // ObservableField.set notifies with BR._all; any other property id is ignored and returns
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStatus(ObservableField<String> Status, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and zero in one locked step, so a setter racing with this pass keeps its bit for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<String> progress = mProgress;
    ObservableField<String> status = mStatus;
    String progressGet = null;
    String statusGet = null;

    // Example: setStatus alone leaves dirtyFlags at 0x2; 0x2 & 0x5 is 0, so the percentage text
    // keeps its old value, while 0x2 & 0x6 is 2, so status is read and written. After
    // invalidateAll, 0x4 passes both masks.
    if ((dirtyFlags & 0x5L) != 0) {
      // With a null field progressGet stays null, and the text is set from null.
      if (progress != null) {
        progressGet = progress.get();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      if (status != null) {
        statusGet = status.get();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, progressGet);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, statusGet);
    }
  }
}
