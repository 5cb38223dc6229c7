/*
 * Binds one row of a media file list to a MediaFileNewBean and an ObservableField<Boolean>. Each
 * setter registers its value as an observable, stores it, sets its dirty bit and requests a
 * rebind. Later whole-object changes come back through onFieldChange, which sets the same bits.
 * executeBindings reads the bits once and computes the image path and two visibilities only for
 * the groups that changed. It then writes only the matching views.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.MediaFileNewBean;
import com.prirorio.smartcam.bindingAdapter.ImageViewAdapter;

/**
 * Dirty bits 0x1 and 0x2 follow bean and show (local ids 0 and 1); 0x4 rebinds everything. The
 * bean gives the thumbnail and hides the play icon and duration for photos; show reveals the
 * selection mark.
 */
public class MediaFileListDetailedItemLayoutBindingImpl extends MediaFileListDetailedItemLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Every view here carries a binding expression, so none is looked up by id.
    sViewsWithIds = null;
  }

  @NonNull
  private final ImageView mboundView2;

  /**
   * Starts with every bit set. The constructor's invalidateAll overwrites it with the single
   * rebuild-all bit before any pass runs.
   */
  private long mDirtyFlags = -1L;

  public MediaFileListDetailedItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the number of binding slots; the casts below use indices 0 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MediaFileListDetailedItemLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 2 is the number of observable slots, one per local id. The casts follow the base
    // constructor's parameter order. Index 2 is not passed up, so it is kept here as mboundView2.
    super(bindingComponent, root, 2
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[4]
        );
    // Clears the tags that mapBindings used to find each bound view.
    this.im.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mediaFileItemLayoutDuration.setTag(null);
    this.rootView.setTag(null);
    this.select.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills every view, even if no variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies in both masks used in executeBindings, 0x5 and 0x6, so both groups are
        // recomputed and written.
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
    if (BR.bean == variableId) {
      setBean((MediaFileNewBean) variable);
    }
    else if (BR.show == variableId) {
      setShow((ObservableField<Boolean>) variable);
    }
    else {
      // An id this layout does not declare is refused with false, and nothing is stored.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setBean(@Nullable MediaFileNewBean Bean) {
    // Registering under id 0 moves the listener from the previous bean to this one, so later
    // changes to the old bean no longer reach this row.
    updateRegistration(0, Bean);
    this.bean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bean);
    // Several setters called before the pass only OR their bits together, so one pass handles them
    // all.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
      // Returning true makes the base class schedule a rebind.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the bits under the lock means a setter that runs during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Local copies keep one value for the whole pass, even if a setter replaces the field
    // meanwhile.
    MediaFileNewBean bean = this.bean;
    ObservableField<Boolean> show = this.show;
    String filePath = null;
    int videoViewsVisibility = View.VISIBLE;
    // 0 equals View.VISIBLE. The value is written only when bit 0x2 or 0x4 is set, and that branch
    // overwrites it first.
    int selectVisibility = 0;

    if ((dirtyFlags & 0x5L) != 0) {
      int fileType = 0;
      if (bean != null) {
        // With no bean, filePath stays null and fileType stays 0.
        filePath = bean.getFilePath();
        fileType = bean.getFileType();
      }
      // photos show neither the play icon nor the duration
      if (fileType == MediaFileNewBean.MediaFileTypeJPG) {
        videoViewsVisibility = View.GONE;
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // safeUnbox turns null into false. A null field or a null value gives GONE, and true gives
      // VISIBLE.
      boolean showGet = ViewDataBinding.safeUnbox(show != null ? show.get() : null);
      selectVisibility = showGet ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0x5L) != 0) {
      // The view writes mirror the value groups. Toggling show alone (bit 0x2) leaves the image
      // untouched and does not reload it.
      ImageViewAdapter.setImageUrlCenterCrop(this.im, filePath, R.mipmap.defult_device_im);
      this.mboundView2.setVisibility(videoViewsVisibility);
      this.mediaFileItemLayoutDuration.setVisibility(videoViewsVisibility);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.select.setVisibility(selectVisibility);
    }
  }
}
