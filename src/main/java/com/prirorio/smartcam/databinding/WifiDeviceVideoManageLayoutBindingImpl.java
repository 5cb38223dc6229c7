/*
 * Fills seven text views from one VideoManageBean.DataDTO and refreshes them when the bean reports
 * a change. setDto watches the bean as observed field 0, sets bit 0x1 and requests a rebind, and a
 * later property notice sets the same bit through onChangeDto. executeBindings snapshots and
 * clears the flags, computes every string in one pass and writes them all. A single property
 * change therefore redraws every text. Flag updates hold the binding's monitor; formatting and
 * view writes run outside it.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.VideoManageBean;
import com.prirorio.smartcam.util.DeviceSetVideoManageWifiFragmentUtil;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Binds dto to the SD card texts, the record mode and the two schedule times, using the
 * DeviceSetVideoManageWifiFragmentUtil formatters. Dirty bit 0x1 is dto and 0x2 a full rebind.
 */
public class WifiDeviceVideoManageLayoutBindingImpl extends WifiDeviceVideoManageLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Slots 1 to 7 are the tagged texts; title, im1, the save button and fl are looked up by id.
    sViewsWithIds = new SparseIntArray();
    // The size 12 given to mapBindings covers slot 0 through these id slots up to 11.
    sViewsWithIds.put(R.id.title, 8);
    sViewsWithIds.put(R.id.im1, 9);
    sViewsWithIds.put(R.id.video_manage_sd_format, 10);
    sViewsWithIds.put(R.id.fl, 11);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * mboundView1 to 4 have no public field; they show status, total space, free space and
   * recordable days, in that order.
   */
  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  /**
   * -1 until the constructor's invalidateAll leaves only the full-rebind bit 0x2.
   */
  private long mDirtyFlags = -1L;

  public WifiDeviceVideoManageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private WifiDeviceVideoManageLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 local field: dto is observed as field 0.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[11]
        , (ImageView) bindings[9]
        , (TitleViewForStandard) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[10]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    // Slots 7, 6 and 5 went to the superclass as videoManageEtime, videoManageStime and
    // videoModel, so their tags are cleared through those fields.
    this.videoManageEtime.setTag(null);
    this.videoManageStime.setTag(null);
    this.videoModel.setTag(null);
    setRootTag(root);
    // This first rebind uses bit 0x2 and fills every text even before a dto is set.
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
    // Any id other than BR.dto returns false; a value that is not a DataDTO fails the cast with
    // ClassCastException.
    if (BR.dto == variableId) {
      setDto((VideoManageBean.DataDTO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDto(@Nullable VideoManageBean.DataDTO Dto) {
    // Moves the change listener from the previous bean to Dto before storing it, so a replaced
    // bean stops causing rebinds.
    updateRegistration(0, Dto);
    this.mDto = Dto;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.dto);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDto((VideoManageBean.DataDTO) object, fieldId);
    }
    return false;
  }

  /**
   * A whole-object change or a change of any bound property refreshes every text.
   */
  private boolean onChangeDto(VideoManageBean.DataDTO Dto, int fieldId) {
    // A notice for any other property sets no bit and returns false, so it causes no rebind.
    if (fieldId == BR._all || fieldId == BR.sDStatus || fieldId == BR.sDTotalSpace
        || fieldId == BR.sDFreeSpace || fieldId == BR.sDRecordableDays
        || fieldId == BR.recordMode || fieldId == BR.recordSched) {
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
      // Copy-and-clear under the lock lets a change that arrives mid-pass mark the flags again for
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VideoManageBean.DataDTO dto = mDto;
    String dtoStatus = null;
    String dtoTotalSpace = null;
    String dtoFreeSpace = null;
    String dtoDay = null;
    String dtoModel = null;
    String dtoStartTime = null;
    String dtoEndTime = null;

    // Mask 0x3 matches a dto change or a full rebind; with neither bit set, nothing is recomputed.
    if ((dirtyFlags & 0x3L) != 0) {
      // The util methods accept a null dto and return "".
      dtoStatus = DeviceSetVideoManageWifiFragmentUtil.status(dto);
      dtoDay = DeviceSetVideoManageWifiFragmentUtil.day(dto);
      dtoStartTime = DeviceSetVideoManageWifiFragmentUtil.startTime(dto);
      dtoEndTime = DeviceSetVideoManageWifiFragmentUtil.endTime(dto);
      // Without a dto, total space, free space and mode stay null and their views are cleared;
      // status, day and the times still come from the formatters.
      if (dto != null) {
        dtoTotalSpace = DeviceSetVideoManageWifiFragmentUtil.mb(dto.getSDTotalSpace());
        dtoFreeSpace = DeviceSetVideoManageWifiFragmentUtil.mb(dto.getSDFreeSpace());
        // A null record mode unboxes to 0, which model shows as "".
        dtoModel = DeviceSetVideoManageWifiFragmentUtil.model(ViewDataBinding.safeUnbox(dto.getRecordMode()));
      }
    }
    // All seven texts are written together; setText skips a view whose text has not changed.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, dtoStatus);
      TextViewBindingAdapter.setText(this.mboundView2, dtoTotalSpace);
      TextViewBindingAdapter.setText(this.mboundView3, dtoFreeSpace);
      TextViewBindingAdapter.setText(this.mboundView4, dtoDay);
      TextViewBindingAdapter.setText(this.videoModel, dtoModel);
      TextViewBindingAdapter.setText(this.videoManageStime, dtoStartTime);
      TextViewBindingAdapter.setText(this.videoManageEtime, dtoEndTime);
    }
  }
}
