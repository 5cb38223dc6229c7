/*
 * Concrete player binding: the four setters and the observable listeners feed one dirty-bit word.
 * executeBindings turns those bits into text for the two time labels and visibility for the
 * control bar and the big play button. Each setter registers its field object in its own slot, so
 * a later set on that ObservableField arrives through onFieldChange and marks the same bit the
 * setter would. The bind pass snapshots and clears the bits under the lock, computes every covered
 * value, then writes only the views whose masks match.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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
 * Dirty bits 0x1 to 0x8 follow nowTime, totalTime, show and isPlay (local ids 0 to 3); 0x10
 * rebinds everything. show hides the control bar, and the big play button shows while paused.
 */
public class MultimediaFilePlayLayoutBindingImpl extends MultimediaFilePlayLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // The root is slot 0 and slots 1 to 4 are the bound views; these follow them.
    sViewsWithIds = new SparseIntArray();
    // These four views carry no binding expression, so mapBindings finds them by id.
    sViewsWithIds.put(R.id.textureview, 5);
    sViewsWithIds.put(R.id.back, 6);
    sViewsWithIds.put(R.id.play, 7);
    sViewsWithIds.put(R.id.seekbar, 8);
  }

  @NonNull
  private final LinearLayout mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces this with 0x10, which every
   * mask in executeBindings includes.
   */
  private long mDirtyFlags = -1L;

  public MultimediaFilePlayLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps 9 slots: root at 0, bound views at 1 to 4, id-only views at 5 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private MultimediaFilePlayLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 4
        , (ImageView) bindings[6]
        , (ImageView) bindings[1]
        , (ImageView) bindings[7]
        , (ConstraintLayout) bindings[0]
        , (SeekBar) bindings[8]
        , (TextureView) bindings[5]
        );
    this.bigPlay.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.root.setTag(null);
    // Stores this binding on the root view so a later bind on the same view finds it.
    setRootTag(root);
    // Queues a full pass. With no setter called, every variable reads as null, so both labels get
    // null text, the bar is hidden and the big play button is shown.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned, not OR-ed: 0x10 is in every mask, so bits set before it add nothing.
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
    if (BR.nowTime == variableId) {
      setNowTime((ObservableField<String>) variable);
    }
    else if (BR.totalTime == variableId) {
      setTotalTime((ObservableField<String>) variable);
    }
    else if (BR.show == variableId) {
      setShow((ObservableField<Boolean>) variable);
    }
    else if (BR.isPlay == variableId) {
      setIsPlay((ObservableField<Boolean>) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setNowTime(@Nullable ObservableField<String> NowTime) {
    // Replaces whatever was registered in slot 0, so value changes of the new field, not the old
    // one, mark 0x1.
    updateRegistration(0, NowTime);
    this.mNowTime = NowTime;
    synchronized(this) {
      // Uses the same lock that executeBindings uses to read and clear the flags, so the bit lands
      // in the running pass or the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.nowTime);
    super.requestRebind();
  }

  @Override
  public void setTotalTime(@Nullable ObservableField<String> TotalTime) {
    updateRegistration(1, TotalTime);
    this.mTotalTime = TotalTime;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.totalTime);
    super.requestRebind();
  }

  @Override
  public void setShow(@Nullable ObservableField<Boolean> Show) {
    updateRegistration(2, Show);
    this.mShow = Show;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.show);
    super.requestRebind();
  }

  @Override
  public void setIsPlay(@Nullable ObservableField<Boolean> IsPlay) {
    updateRegistration(3, IsPlay);
    this.mIsPlay = IsPlay;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.isPlay);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8; any other slot returns false.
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
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= flag;
      }
      // Returning true tells the base class that a rebind is needed.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot, then clear, so a change arriving during the pass sets fresh bits and gets its
      // own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<String> nowTime = mNowTime;
    ObservableField<String> totalTime = mTotalTime;
    ObservableField<Boolean> show = mShow;
    ObservableField<Boolean> isPlay = mIsPlay;

    String nowTimeGet = null;
    String totalTimeGet = null;
    // Both start as 0, which is VISIBLE; each is written to a view only under the mask that
    // computed it.
    int barVisibility = 0;
    int bigPlayVisibility = 0;

    // 0x11 is nowTime (0x1) or rebind-all (0x10); a null field leaves nowTimeGet null.
    if ((dirtyFlags & 0x11L) != 0 && nowTime != null) {
      nowTimeGet = nowTime.get();
    }
    if ((dirtyFlags & 0x12L) != 0 && totalTime != null) {
      totalTimeGet = totalTime.get();
    }
    // 0x14 is show (0x4) or 0x10; a null field or value unboxes to false and hides the bar.
    if ((dirtyFlags & 0x14L) != 0) {
      boolean showGet = ViewDataBinding.safeUnbox(show != null ? show.get() : null);
      barVisibility = showGet ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x18L) != 0) {
      boolean isPlayGet = ViewDataBinding.safeUnbox(isPlay != null ? isPlay.get() : null);
      // Inverted: playing hides the big button. For example, after setIsPlay with a field holding
      // true, dirtyFlags is 0x8, so 0x8 & 0x18 is non-zero and bigPlay becomes GONE. Meanwhile 0x8
      // & 0x11, 0x8 & 0x12 and 0x8 & 0x14 are all 0, so the labels and the bar are untouched.
      bigPlayVisibility = isPlayGet ? View.GONE : View.VISIBLE;
    }

    if ((dirtyFlags & 0x18L) != 0) {
      this.bigPlay.setVisibility(bigPlayVisibility);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.mboundView2.setVisibility(barVisibility);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView3, nowTimeGet);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView4, totalTimeGet);
    }
  }
}
