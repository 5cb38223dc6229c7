/*
 * Concrete row binding: each setter records a dirty bit and requests a rebind, and executeBindings
 * later reads the bits, recomputes only the values they cover and writes them to the name text
 * view and the marker view. In-place changes of a registered observable reach the same bits
 * through onFieldChange, so a setter call and a value change follow one path. mDirtyFlags is the
 * state shared by setters, listeners and the bind pass, and it is read and changed under
 * synchronized(this).
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.util.Utils;

/**
 * Dirty bits 0x1 and 0x2 follow bean and show (local ids 0 and 1); 0x4 rebinds everything. The
 * row shows the nickname, or the device name when no nickname is set.
 */
public class MediaPlayNewListItemLayoutBindingImpl extends MediaPlayNewListItemLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // im carries no binding tag, so mapBindings finds it by id and puts it in slot 3, after the
    // root (0) and the two bound text views (1, 2).
    sViewsWithIds.put(R.id.im, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4, which both
   * masks in executeBindings include.
   */
  private long mDirtyFlags = -1L;

  public MediaPlayNewListItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Walks the row once and returns 4 slots: the root, the two tagged text views and im.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MediaPlayNewListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
        , (AppCompatImageView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag the layout gave this view so that mapBindings could find it.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Stores this binding on the root view so a later bind on the same view can find it.
    setRootTag(root);
    // Queues a first full pass, so a row whose setters are never called still shows no name and a
    // hidden marker.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned, not OR-ed: 0x4 is in both masks, so bits set before it add nothing.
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
    // An id this layout does not use returns false, so the caller can tell the variable was not
    // taken.
    if (BR.bean == variableId) {
      setBean((DeviceInfoBean) variable);
    }
    else if (BR.show == variableId) {
      setShow((ObservableField<Boolean>) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setBean(@Nullable DeviceInfoBean Bean) {
    // Replaces whatever was registered in slot 0 with the new bean, so change events that the new
    // bean reports mark 0x1.
    updateRegistration(0, Bean);
    this.mBean = Bean;
    synchronized(this) {
      // Uses the same lock that executeBindings uses to read and clear the flags, so this bit
      // lands either in the running pass or in the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bean);
    // Only schedules the pass; the views keep their old values until executeBindings runs.
    super.requestRebind();
  }

  @Override
  public void setShow(@Nullable ObservableField<Boolean> Show) {
    updateRegistration(1, Show);
    this.mShow = Show;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.show);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps the registration slot back to its dirty bit, 0 to bean and 1 to show; any other slot
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeField(fieldId, 0x1L);
      case 1 :
        return onChangeField(fieldId, 0x2L);
    }
    return false;
  }

  /**
   * Only a whole-object change (field id 0) marks the variable's bit.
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
      // Snapshot, then clear: a setter that runs after this point sets fresh bits and gets its own
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DeviceInfoBean bean = mBean;
    ObservableField<Boolean> show = mShow;
    String name = null;
    int showVisibility = 0;

    // 0x5 is bean (0x1) or rebind-all (0x4); with a null bean, name stays null and the label is
    // given null.
    if ((dirtyFlags & 0x5L) != 0 && bean != null) {
      name = Utils.textIsEmpty(bean.getDeviceNickName()) ? bean.getDeviceName() : bean.getDeviceNickName();
    }
    // 0x6 is show (0x2) or 0x4. After only setShow, dirtyFlags is 0x2, so 0x2 & 0x5 is 0 and the
    // name is left alone while the marker is recomputed.
    if ((dirtyFlags & 0x6L) != 0) {
      // safeUnbox turns a null field or a null value into false, so a missing show hides the
      // marker.
      boolean showGet = ViewDataBinding.safeUnbox(show != null ? show.get() : null);
      showVisibility = showGet ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0x5L) != 0) {
      // Each view write uses the same mask as its value, so the default 0 of showVisibility, which
      // is VISIBLE, never reaches the view unchecked.
      TextViewBindingAdapter.setText(this.mboundView1, name);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView2.setVisibility(showVisibility);
    }
  }
}
