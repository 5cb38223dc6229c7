/*
 * Keeps the two version texts in step with the nowVersion and newVersion observable fields.
 * Setters and field-change callbacks only set dirty bits and ask for a rebind; executeBindings
 * later snapshots the bits and writes just the texts whose own bit, or the full-rebind bit, is
 * set. After construction every write of mDirtyFlags happens under the binding's own lock.
 */
package com.prirorio.smartcam.databinding;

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
 * Binds nowVersion and newVersion into the two version texts. Dirty bits: 0x1 nowVersion, 0x2
 * newVersion, 0x4 full rebind.
 */
public class UpdateFirmwareInfoLayoutBindingImpl extends UpdateFirmwareInfoLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Slots 1 and 2 are the tagged version texts; the rest are looked up by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.rv, 4);
    sViewsWithIds.put(R.id.tv, 5);
    sViewsWithIds.put(R.id.fl, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  private long mDirtyFlags = -1L;

  public UpdateFirmwareInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: the root, the two tagged version texts and the four id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private UpdateFirmwareInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 local fields: nowVersion is field 0 and newVersion field 1.
    super(bindingComponent, root, 2
        , (FrameLayout) bindings[6]
        , (RecyclerView) bindings[4]
        , (TitleViewForStandard) bindings[3]
        , (TextView) bindings[5]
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
        // 0x4 is only the full-rebind bit, which both masks in executeBindings include, so the
        // first pass writes both texts even before any setter runs.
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
    // Any other id leaves variableSet false so the caller can tell nothing was set; a value that
    // is not an ObservableField throws ClassCastException at the cast.
    if (BR.nowVersion == variableId) {
      setNowVersion((ObservableField<String>) variable);
    }
    else if (BR.newVersion == variableId) {
      setNewVersion((ObservableField<String>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNowVersion(@Nullable ObservableField<String> NowVersion) {
    // Slot 0 moves its change listener from any earlier field to this one, so the old field no
    // longer triggers rebinds.
    updateRegistration(0, NowVersion);
    this.mNowVersion = NowVersion;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding see the change first; the rebind request then runs executeBindings
    // later, not inside this call.
    notifyPropertyChanged(BR.nowVersion);
    super.requestRebind();
  }

  @Override
  public void setNewVersion(@Nullable ObservableField<String> NewVersion) {
    updateRegistration(1, NewVersion);
    this.mNewVersion = NewVersion;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.newVersion);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 0 for nowVersion, 1 for newVersion.
    switch (localFieldId) {
      case 0 :
        return onChangeNowVersion((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeNewVersion((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNowVersion(ObservableField<String> NowVersion, int fieldId) {
    // ObservableField.set notifies with BR._all, so a new string in the field lands here;
    // returning true makes the library schedule the rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNewVersion(ObservableField<String> NewVersion, int fieldId) {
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
      // Reading and clearing in one locked step means a bit set by a setter during this pass stays
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<String> nowVersion = mNowVersion;
    ObservableField<String> newVersion = mNewVersion;
    String nowVersionGet = null;
    String newVersionGet = null;

    // 0x5 is the nowVersion bit plus the full-rebind bit. Example: after only setNewVersion,
    // dirtyFlags is 0x2; 0x2 & 0x5 is 0, so the now-version text is left alone, while 0x2 & 0x6 is
    // 2 and the new-version text is rewritten.
    if ((dirtyFlags & 0x5L) != 0) {
      // A null field leaves nowVersionGet null, and the text is then set from that null.
      if (nowVersion != null) {
        nowVersionGet = nowVersion.get();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      if (newVersion != null) {
        newVersionGet = newVersion.get();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, nowVersionGet);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, newVersionGet);
    }
  }
}
