/*
 * Keeps the four start and stop rows in step with their RecordPlanTime objects. Each setter
 * registers the new object as one of local fields 0 to 3, stores it, sets that row's dirty bit and
 * schedules a rebind. Later property changes on the object arrive through onFieldChange, which
 * sets the same bit. executeBindings takes and clears the flags under the lock, then rewrites only
 * the rows whose own bit or the full-rebind bit is set, formatting hours and minutes as
 * zero-padded text.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.RecordPlanTime;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Binds time1 to time4 to the start and stop texts of the four rows. Dirty bits 0x1 to 0x8 follow
 * local field ids 0 to 3, and 0x10 marks a full rebind.
 */
public class SmartLinkTimeTimeListLayoutBindingImpl extends SmartLinkTimeTimeListLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Slots 1 to 8 are the tagged start and stop texts, so only title and fl are looked up by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 9);
    sViewsWithIds.put(R.id.fl, 10);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public SmartLinkTimeTimeListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots: the root in 0, the eight tagged texts in 1 to 8, title in 9 and fl in 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private SmartLinkTimeTimeListLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 local fields, one for each observed RecordPlanTime.
    super(bindingComponent, root, 4
        , (FrameLayout) bindings[10]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TitleViewForStandard) bindings[9]
        );
    // The root and the eight texts were found by tag rather than by id. Their tags are cleared
    // once mapping is done.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.start1.setTag(null);
    this.start2.setTag(null);
    this.start3.setTag(null);
    this.start4.setTag(null);
    this.stop1.setTag(null);
    this.stop2.setTag(null);
    this.stop3.setTag(null);
    this.stop4.setTag(null);
    // Stores this binding on the root view so that a later lookup from that view finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x10. Every row's mask includes that bit, so all four rows are rewritten on
        // the next bind.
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
    // Ids are BR constants. An unlisted id returns false and leaves every field as it was. A value
    // of another type fails at the cast with ClassCastException.
    if (BR.time1 == variableId) {
      setTime1((RecordPlanTime) variable);
    }
    else if (BR.time2 == variableId) {
      setTime2((RecordPlanTime) variable);
    }
    else if (BR.time3 == variableId) {
      setTime3((RecordPlanTime) variable);
    }
    else if (BR.time4 == variableId) {
      setTime4((RecordPlanTime) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTime1(@Nullable RecordPlanTime Time1) {
    // Moves the change listener from the old object to the new one before the field changes. With
    // null it only drops the old listener.
    updateRegistration(0, Time1);
    this.mTime1 = Time1;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of the binding itself that time1 changed. The row texts change only when the
    // scheduled executeBindings runs.
    notifyPropertyChanged(BR.time1);
    super.requestRebind();
  }

  @Override
  public void setTime2(@Nullable RecordPlanTime Time2) {
    updateRegistration(1, Time2);
    this.mTime2 = Time2;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.time2);
    super.requestRebind();
  }

  @Override
  public void setTime3(@Nullable RecordPlanTime Time3) {
    updateRegistration(2, Time3);
    this.mTime3 = Time3;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.time3);
    super.requestRebind();
  }

  @Override
  public void setTime4(@Nullable RecordPlanTime Time4) {
    updateRegistration(3, Time4);
    this.mTime4 = Time4;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.time4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field k is timeK+1, and its dirty bit is 1 << k.
    switch (localFieldId) {
      case 0 :
        return onChangeTime(0x1L, fieldId);
      case 1 :
        return onChangeTime(0x2L, fieldId);
      case 2 :
        return onChangeTime(0x4L, fieldId);
      case 3 :
        return onChangeTime(0x8L, fieldId);
    }
    return false;
  }

  /**
   * A whole-object change or a change of any of the four hour and minute properties marks the slot
   * dirty; both of its texts are then rebuilt.
   */
  private boolean onChangeTime(long flag, int fieldId) {
    // Any other property id of the object is ignored and returns false, so it causes no rebind.
    if (fieldId == BR._all || fieldId == BR.startHour || fieldId == BR.startMinute
        || fieldId == BR.endHour || fieldId == BR.endMinute) {
      synchronized(this) {
        mDirtyFlags |= flag;
      }
      // Returning true makes the base class schedule a rebind for this change.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared in one locked step, so a change made while the views are
      // updated sets a fresh bit and gets its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RecordPlanTime time1 = mTime1;
    RecordPlanTime time2 = mTime2;
    RecordPlanTime time3 = mTime3;
    RecordPlanTime time4 = mTime4;

    // 0x11 is time1 plus the full-rebind bit; the other slots follow the same pattern. A null slot
    // clears both of its texts.
    if ((dirtyFlags & 0x11L) != 0) {
      // After setTime3 alone the flags are 0x4. 0x4 & 0x14 is non-zero, while 0x4 & 0x11, 0x12 and
      // 0x18 are zero, so only row 3 is rewritten.
      TextViewBindingAdapter.setText(this.start1, startText(time1));
      TextViewBindingAdapter.setText(this.stop1, stopText(time1));
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.start2, startText(time2));
      TextViewBindingAdapter.setText(this.stop2, stopText(time2));
    }
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.start3, startText(time3));
      TextViewBindingAdapter.setText(this.stop3, stopText(time3));
    }
    if ((dirtyFlags & 0x18L) != 0) {
      TextViewBindingAdapter.setText(this.start4, startText(time4));
      TextViewBindingAdapter.setText(this.stop4, stopText(time4));
    }
  }

  @Nullable
  private static String startText(@Nullable RecordPlanTime time) {
    if (time == null) {
      return null;
    }
    // safeUnbox turns a null hour or minute into 0, so a start of hour 8 with a null minute shows
    // "08:00".
    return timeText(ViewDataBinding.safeUnbox(time.getStartHour()), ViewDataBinding.safeUnbox(time.getStartMinute()));
  }

  @Nullable
  private static String stopText(@Nullable RecordPlanTime time) {
    if (time == null) {
      return null;
    }
    return timeText(ViewDataBinding.safeUnbox(time.getEndHour()), ViewDataBinding.safeUnbox(time.getEndMinute()));
  }

  /**
   * Zero-pads both parts, e.g. (7, 5) gives "07:05".
   */
  private static String timeText(int hour, int minute) {
    // A part of 10 or more is printed as it is, so (12, 30) gives "12:30". Only single-digit
    // values get the leading zero.
    return (hour < 10 ? "0" + hour : "" + hour) + ":" + (minute < 10 ? "0" + minute : "" + minute);
  }
}
