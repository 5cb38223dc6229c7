/*
 * Binds one row of a device list. It fills a name text from a DeviceInfoBean, a second text from
 * an ObservableField<String> and a visibility from an ObservableField<Boolean>. Setters register
 * each value as an observable, record its bit and request a rebind. onFieldChange sets the same
 * bits on later whole-object changes. executeBindings reads and clears the bits, computes values
 * only for the changed groups and then writes the matching views.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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
 * Dirty bits 0x1 to 0x4 follow channelName, show and bean (local ids 0 to 2); 0x8 rebinds
 * everything. t2 carries the channel name under the device name.
 */
public class MediaPlayNewListItemLayout2BindingImpl extends MediaPlayNewListItemLayout2Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // The view with id im has no binding expression, so mapBindings finds it by id and stores it
    // at index 4. The constructor then passes it to the base class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.im, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView3;

  private long mDirtyFlags = -1L;

  public MediaPlayNewListItemLayout2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots in all: indices 0, 1 and 3 stay here, and 2 and 4 go to the base class.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MediaPlayNewListItemLayout2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 observable slots, one for each of local ids 0 to 2.
    super(bindingComponent, root, 3
        , (AppCompatImageView) bindings[4]
        , (AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.t2.setTag(null);
    setRootTag(root);
    // Sets the rebuild-all bit so the first pass fills every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 sits in every mask used below: 0x9, 0xa and 0xc.
        mDirtyFlags = 0x8L;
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
    if (BR.channelName == variableId) {
      setChannelName((ObservableField<String>) variable);
    }
    else if (BR.show == variableId) {
      setShow((ObservableField<Boolean>) variable);
    }
    else if (BR.bean == variableId) {
      setBean((DeviceInfoBean) variable);
    }
    else {
      // Unknown ids return false, and nothing is stored.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setChannelName(@Nullable ObservableField<String> ChannelName) {
    updateRegistration(0, ChannelName);
    this.channelName = ChannelName;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.channelName);
    super.requestRebind();
  }

  @Override
  public void setShow(@Nullable ObservableField<Boolean> Show) {
    updateRegistration(1, Show);
    this.show = Show;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.show);
    super.requestRebind();
  }

  @Override
  public void setBean(@Nullable DeviceInfoBean Bean) {
    // Registered as an observable under id 2, which replaces the listener on any earlier bean.
    updateRegistration(2, Bean);
    this.bean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.bean);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeField(fieldId, 0x1L);
      case 1 :
        return onChangeField(fieldId, 0x2L);
      case 2 :
        return onChangeField(fieldId, 0x4L);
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
      // Returning true makes the base class schedule a rebind.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Zeroing the bits under the lock lets a setter that runs during this pass mark the next pass
    // instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<String> channelName = this.channelName;
    ObservableField<Boolean> show = this.show;
    DeviceInfoBean bean = this.bean;
    String channelNameGet = null;
    // 0 equals View.VISIBLE, but the value reaches a view only in the 0xa branch, which overwrites
    // it first.
    int showVisibility = 0;
    String name = null;

    // A null channelName, or a field not marked dirty, leaves the text null.
    if ((dirtyFlags & 0x9L) != 0 && channelName != null) {
      channelNameGet = channelName.get();
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // safeUnbox maps null to false, so a missing field or missing value hides mboundView3.
      boolean showGet = ViewDataBinding.safeUnbox(show != null ? show.get() : null);
      showVisibility = showGet ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0xcL) != 0 && bean != null) {
      // The nickname wins unless Utils.textIsEmpty reports it empty. A bean with nickname "Porch"
      // and device name "CAM-01" shows "Porch"; when textIsEmpty reports the nickname empty, it
      // shows "CAM-01". A null bean leaves name null.
      name = Utils.textIsEmpty(bean.getDeviceNickName()) ? bean.getDeviceName() : bean.getDeviceNickName();
    }

    // Each view is written only when its own bit or 0x8 is set, so a show change alone (0x2)
    // leaves both texts as they are.
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, name);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.t2, channelNameGet);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.mboundView3.setVisibility(showVisibility);
    }
  }
}
