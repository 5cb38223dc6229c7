/*
 * Turns the four observable variables into view updates. Each setter re-registers its field under
 * a local id, sets that variable's dirty bit and schedules a rebind, and a value change inside a
 * field reaches the same bit through onFieldChange. executeBindings takes and clears the
 * accumulated bits under the lock, reads each needed field once, and then writes text or
 * visibility only for the views whose bit, or 0x10, is set. The constructor ends with
 * invalidateAll, so the first pass writes every bound view.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Dirty bits 0x1 to 0x8 follow btStr, progress, showProgress and status (local ids 0 to 3); 0x10
 * rebinds everything. showProgress swaps the progress bar and its percentage for the result image.
 */
public class I8hVideoDownloadLayoutBindingImpl extends I8hVideoDownloadLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Slots 1 to 5 are the views with binding expressions; these follow them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.cl_timing, 7);
    sViewsWithIds.put(R.id.time1, 8);
    sViewsWithIds.put(R.id.start1, 9);
    sViewsWithIds.put(R.id.start2, 10);
    sViewsWithIds.put(R.id.time2, 11);
    sViewsWithIds.put(R.id.stop1, 12);
    sViewsWithIds.put(R.id.stop2, 13);
    sViewsWithIds.put(R.id.cl_progress, 14);
    sViewsWithIds.put(R.id.fl, 15);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Percentage text: it takes the progress string and shares circle's visibility.
   */
  @NonNull
  private final TextView mboundView2;

  /**
   * Status text, kept only here because the base class has no field for it.
   */
  @NonNull
  private final TextView mboundView4;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x10.
   */
  private long mDirtyFlags = -1L;

  public I8hVideoDownloadLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses 16 slots: 0 to 5 are found by their binding tags, and 6 to 15 come from the id table
    // above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private I8hVideoDownloadLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the number of local field ids, 0 to 3, that the setters pass to updateRegistration.
    super(bindingComponent, root, 4
        , (ProgressBar) bindings[1]
        , (ConstraintLayout) bindings[14]
        , (ConstraintLayout) bindings[7]
        , (FrameLayout) bindings[15]
        , (ImageView) bindings[3]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (ConstraintLayout) bindings[8]
        , (ConstraintLayout) bindings[11]
        , (TitleViewForStandard) bindings[6]
        , (TextView) bindings[5]
        );
    // Clears the binding tags that mapBindings read from the tagged views.
    this.circle.setTag(null);
    this.ivImg.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.tvDownload.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of or-ing drops any single-variable bits; 0x10 already selects every
        // branch of executeBindings.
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
    // Unknown ids change nothing and return false. The casts are unchecked, so a field holding the
    // wrong element type fails with ClassCastException only when executeBindings reads its value.
    boolean variableSet = true;
    if (BR.btStr == variableId) {
      setBtStr((ObservableField<String>) variable);
    }
    else if (BR.progress == variableId) {
      setProgress((ObservableField<String>) variable);
    }
    else if (BR.showProgress == variableId) {
      setShowProgress((ObservableField<Boolean>) variable);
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
  public void setBtStr(@Nullable ObservableField<String> BtStr) {
    // Registering first moves the listener from the old field to this one, or drops it when the
    // argument is null, before the new field is stored.
    updateRegistration(0, BtStr);
    this.mBtStr = BtStr;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged tells listeners on this binding that btStr changed; requestRebind then
    // schedules executeBindings instead of running it at once.
    notifyPropertyChanged(BR.btStr);
    super.requestRebind();
  }

  @Override
  public void setProgress(@Nullable ObservableField<String> Progress) {
    updateRegistration(1, Progress);
    this.mProgress = Progress;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.progress);
    super.requestRebind();
  }

  @Override
  public void setShowProgress(@Nullable ObservableField<Boolean> ShowProgress) {
    updateRegistration(2, ShowProgress);
    this.mShowProgress = ShowProgress;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.showProgress);
    super.requestRebind();
  }

  @Override
  public void setStatus(@Nullable ObservableField<String> Status) {
    updateRegistration(3, Status);
    this.mStatus = Status;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.status);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The case is the local id given to updateRegistration, so case 1 is the progress field and
    // maps to bit 0x2. Returning true makes ViewDataBinding schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeField(fieldId, 0x1L);
      case 1 :
        return onChangeField(fieldId, 0x2L);
      case 2 :
        return onChangeField(fieldId, 0x4L);
      case 3 :
        return onChangeField(fieldId, 0x8L);
    }
    return false;
  }

  /**
   * ObservableField reports a new value with field id 0; that marks the variable's bit.
   */
  private boolean onChangeField(int fieldId, long flag) {
    // Any other field id leaves the flags alone and returns false, so no rebind is scheduled.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= flag;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits together means a setter that runs while views are being written
    // marks a fresh bit for the next pass instead of having it wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The fields are read once into locals, so one pass works on a single set of variables even if
    // a setter replaces one of them meanwhile.
    ObservableField<String> btStr = mBtStr;
    ObservableField<String> progress = mProgress;
    ObservableField<Boolean> showProgress = mShowProgress;
    ObservableField<String> status = mStatus;

    String btStrGet = null;
    String progressGet = null;
    int progressVisibility = 0;
    int imageVisibility = 0;
    String statusGet = null;

    // Each mask is the variable's bit plus 0x10. After setProgress alone, dirtyFlags is 0x2, so
    // only the 0x12 tests pass and only the percentage text changes.
    if ((dirtyFlags & 0x11L) != 0 && btStr != null) {
      btStrGet = btStr.get();
    }
    if ((dirtyFlags & 0x12L) != 0 && progress != null) {
      progressGet = progress.get();
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // safeUnbox turns a null Boolean into false. A null field or value therefore shows ivImg and
      // hides both progress views, while true makes circle and mboundView2 VISIBLE and ivImg GONE.
      boolean showProgressGet = ViewDataBinding.safeUnbox(showProgress != null ? showProgress.get() : null);
      progressVisibility = showProgressGet ? View.VISIBLE : View.GONE;
      imageVisibility = showProgressGet ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x18L) != 0 && status != null) {
      statusGet = status.get();
    }

    if ((dirtyFlags & 0x11L) != 0) {
      // A null field leaves btStrGet null, and setting null text empties the view.
      TextViewBindingAdapter.setText(this.tvDownload, btStrGet);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, progressGet);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // The bar and its percentage always get the same visibility, so the number never shows
      // without the bar.
      this.circle.setVisibility(progressVisibility);
      this.mboundView2.setVisibility(progressVisibility);
      this.ivImg.setVisibility(imageVisibility);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView4, statusGet);
    }
  }
}
