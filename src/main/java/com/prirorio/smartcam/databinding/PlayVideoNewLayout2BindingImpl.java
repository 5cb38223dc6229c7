/*
 * Implements the layout binding with one long bitmask, mDirtyFlags, which records which inputs
 * need to be pushed to the views. A setter call or a change inside a registered ObservableField
 * sets that input's bit and causes a rebind. executeBindings then takes and clears the mask under
 * the object's lock, reads the current values and computes text and visibility. It writes only to
 * the views whose bits are set. Bit 0x80 belongs to no single input: it matches every mask that
 * executeBindings tests, so setting it refreshes all the views at once.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

public class PlayVideoNewLayout2BindingImpl extends PlayVideoNewLayout2Binding  {

  /**
   * No included layouts, so mapBindings has no nested bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps the ids of views that carry no expression to slots 8 to 20 of the bindings array. Slots
    // 0 to 7 hold the views that do carry expressions; the constructor later clears their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textureview, 8);
    sViewsWithIds.put(R.id.open_time, 9);
    sViewsWithIds.put(R.id.gl, 10);
    sViewsWithIds.put(R.id.video_offline2, 11);
    sViewsWithIds.put(R.id.view_help, 12);
    sViewsWithIds.put(R.id.ptz_direction_up, 13);
    sViewsWithIds.put(R.id.ptz_direction_down, 14);
    sViewsWithIds.put(R.id.ptz_direction_left, 15);
    sViewsWithIds.put(R.id.ptz_direction_right, 16);
    sViewsWithIds.put(R.id.ptz_direction_left_up, 17);
    sViewsWithIds.put(R.id.ptz_direction_right_up, 18);
    sViewsWithIds.put(R.id.ptz_direction_left_down, 19);
    sViewsWithIds.put(R.id.ptz_direction_right_down, 20);
  }

  public PlayVideoNewLayout2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the size of the bindings array: 8 expression views plus the 13 views listed by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast index must match the slot that view was given. For example, bindings[5] is the
   * channel name TextView and bindings[0] is the root ConstraintLayout. The 7 passed on is the
   * number of listener slots used by updateRegistration calls 0 to 6.
   */
  private PlayVideoNewLayout2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 7
      , (android.widget.TextView) bindings[5]
      , (androidx.constraintlayout.widget.Guideline) bindings[10]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.ProgressBar) bindings[1]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.ImageView) bindings[19]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.ImageView) bindings[20]
      , (android.widget.ImageView) bindings[18]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.TextView) bindings[7]
      , (com.prirorio.smartcam.yuv.GLTextureView) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (android.widget.TextView) bindings[11]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[12]
      );
    // Clears the tags that mapBindings used to find the expression-bound views, so those tags no
    // longer hold binding data.
    this.channelName.setTag(null);
    this.playVideoRoot.setTag(null);
    this.progressbar.setTag(null);
    this.record.setTag(null);
    this.tv.setTag(null);
    this.videoOffline.setTag(null);
    this.videoPause.setTag(null);
    this.videoReset.setTag(null);
    // Attaches this binding to the root view, so that later lookups of the binding from that view
    // return this instance.
    setRootTag(root);
    // Marks every input dirty, so the first executeBindings fills all bound views even before any
    // setter has run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment replaces any pending bits. This loses nothing, because 0x80 ANDed with each
        // mask tested in executeBindings (0x81, 0x82, 0x84, 0x88, 0x90, 0xa0, 0xc0) is non-zero,
        // so every branch runs.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Read under the same lock as the setters, so a bit set on another thread is seen.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // Variable ids: 22 channelName, 91 offLine, 129 showProgressbar, 52 error,
  // 183 videoReset, 182 videoPause, 184 videoTime
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Lets the variables be set by numeric id. It returns false for an id it does not know so the
    // caller can tell, and it throws ClassCastException when the object is not an ObservableField.
    boolean variableSet = true;
    if (22 == variableId) {
      setChannelName((androidx.databinding.ObservableField<java.lang.String>) variable);
    }
    else if (91 == variableId) {
      setOffLine((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
    }
    else if (129 == variableId) {
      setShowProgressbar((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
    }
    else if (52 == variableId) {
      setError((androidx.databinding.ObservableField<java.lang.String>) variable);
    }
    else if (183 == variableId) {
      setVideoReset((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
    }
    else if (182 == variableId) {
      setVideoPause((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
    }
    else if (184 == variableId) {
      setVideoTime((androidx.databinding.ObservableField<java.lang.String>) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setChannelName(@Nullable androidx.databinding.ObservableField<java.lang.String> ChannelName) {
    // Moves the listener in slot 0 to the new field, so that later set() calls on it come back
    // through onFieldChange as localFieldId 0.
    updateRegistration(0, ChannelName);
    this.channelNameObservable = ChannelName;
    synchronized(this) {
      // ORed in, so that any other inputs already pending stay dirty.
      mDirtyFlags |= 0x1L;
    }
    // First tells listeners on the binding itself that variable 22 changed, then asks for
    // executeBindings to run.
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  @Override
  public void setOffLine(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> OffLine) {
    // Same pattern as setChannelName: setter slot n always pairs with dirty bit 1 << n. Here it is
    // slot 1 with 0x2; slot 6 in setVideoTime pairs with 0x40.
    updateRegistration(1, OffLine);
    this.offLineObservable = OffLine;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }
  @Override
  public void setShowProgressbar(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowProgressbar) {
    updateRegistration(2, ShowProgressbar);
    this.showProgressbarObservable = ShowProgressbar;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(129);
    super.requestRebind();
  }
  @Override
  public void setError(@Nullable androidx.databinding.ObservableField<java.lang.String> Error) {
    updateRegistration(3, Error);
    this.errorObservable = Error;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }
  @Override
  public void setVideoReset(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> VideoReset) {
    updateRegistration(4, VideoReset);
    this.videoResetObservable = VideoReset;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(183);
    super.requestRebind();
  }
  @Override
  public void setVideoPause(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> VideoPause) {
    updateRegistration(5, VideoPause);
    this.videoPauseObservable = VideoPause;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(182);
    super.requestRebind();
  }
  @Override
  public void setVideoTime(@Nullable androidx.databinding.ObservableField<java.lang.String> VideoTime) {
    updateRegistration(6, VideoTime);
    this.videoTimeObservable = VideoTime;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(184);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot used in updateRegistration, so the cases must stay in step with the
    // setters. Unknown slots return false, which causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeChannelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeOffLine((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeShowProgressbar((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeVideoReset((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 5 :
        return onChangeVideoPause((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 6 :
        return onChangeVideoTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeChannelName(androidx.databinding.ObservableField<java.lang.String> ChannelName, int fieldId) {
    // An ObservableField reports a change of its whole value with fieldId 0. Returning true makes
    // the base class schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOffLine(androidx.databinding.ObservableField<java.lang.Boolean> OffLine, int fieldId) {
    // Marks offLine dirty for the slot 1 field; any other fieldId is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShowProgressbar(androidx.databinding.ObservableField<java.lang.Boolean> ShowProgressbar, int fieldId) {
    // Marks showProgressbar dirty (0x4).
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeError(androidx.databinding.ObservableField<java.lang.String> Error, int fieldId) {
    // Marks the error text dirty (0x8), which will refresh both the text and the visibility of tv.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVideoReset(androidx.databinding.ObservableField<java.lang.Boolean> VideoReset, int fieldId) {
    // Marks videoReset dirty (0x10).
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVideoPause(androidx.databinding.ObservableField<java.lang.Boolean> VideoPause, int fieldId) {
    // Marks videoPause dirty (0x20).
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVideoTime(androidx.databinding.ObservableField<java.lang.String> VideoTime, int fieldId) {
    // Marks videoTime dirty (0x40), which will refresh both the text and the visibility of record.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the mask in one locked step. A change that arrives while the views are
    // being written sets fresh bits and triggers another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Local copies, so a setter running during this pass cannot swap a field partway through.
    androidx.databinding.ObservableField<java.lang.String> channelNameObservable = this.channelNameObservable;
    androidx.databinding.ObservableField<java.lang.Boolean> offLineObservable = this.offLineObservable;
    androidx.databinding.ObservableField<java.lang.Boolean> showProgressbarObservable = this.showProgressbarObservable;
    androidx.databinding.ObservableField<java.lang.String> errorObservable = this.errorObservable;
    androidx.databinding.ObservableField<java.lang.Boolean> videoResetObservable = this.videoResetObservable;
    androidx.databinding.ObservableField<java.lang.Boolean> videoPauseObservable = this.videoPauseObservable;
    androidx.databinding.ObservableField<java.lang.String> videoTimeObservable = this.videoTimeObservable;
    java.lang.String channelNameGet = null;
    java.lang.String errorGet = null;
    java.lang.String videoTimeGet = null;
    int offLineVisibility = 0;
    int progressbarVisibility = 0;
    int errorVisibility = 0;
    int videoResetVisibility = 0;
    int videoPauseVisibility = 0;
    int videoTimeVisibility = 0;

    // Runs on the channelName bit or the rebind-all bit. If no field is set, the text stays null.
    if ((dirtyFlags & 0x81L) != 0 && channelNameObservable != null) {
        channelNameGet = channelNameObservable.get();
    }

    if ((dirtyFlags & 0x82L) != 0) {
        // safeUnbox turns a null Boolean into false. So a missing field, or one holding null,
        // hides the offline overlay: offLineVisibility becomes GONE.
        boolean offLine = ViewDataBinding.safeUnbox(offLineObservable != null ? offLineObservable.get() : null);
      if((dirtyFlags & 0x82L) != 0) {
        dirtyFlags |= offLine ? 0x800L : 0x400L;
      }
        offLineVisibility = offLine ? android.view.View.VISIBLE : android.view.View.GONE;
    }

    if ((dirtyFlags & 0x84L) != 0) {
        // As with offLine, a missing or null value hides the progress bar.
        boolean showProgressbar = ViewDataBinding.safeUnbox(showProgressbarObservable != null ? showProgressbarObservable.get() : null);
      if((dirtyFlags & 0x84L) != 0) {
        dirtyFlags |= showProgressbar ? 0x8000L : 0x4000L;
      }
        progressbarVisibility = showProgressbar ? android.view.View.VISIBLE : android.view.View.GONE;
    }

    if ((dirtyFlags & 0x88L) != 0) {
        if (errorObservable != null) {
          errorGet = errorObservable.get();
        }
        // The error view is shown only when Utils.textIsEmpty reports the text as not empty.
        boolean errorIsEmpty = com.prirorio.smartcam.util.Utils.textIsEmpty(errorGet);
      if((dirtyFlags & 0x88L) != 0) {
        dirtyFlags |= errorIsEmpty ? 0x200L : 0x100L;
      }
        errorVisibility = errorIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
    }

    if ((dirtyFlags & 0x90L) != 0) {
        // A missing or null value hides the reset button.
        boolean videoReset = ViewDataBinding.safeUnbox(videoResetObservable != null ? videoResetObservable.get() : null);
      if((dirtyFlags & 0x90L) != 0) {
        dirtyFlags |= videoReset ? 0x20000L : 0x10000L;
      }
        videoResetVisibility = videoReset ? android.view.View.VISIBLE : android.view.View.GONE;
    }

    if ((dirtyFlags & 0xa0L) != 0) {
        // A missing or null value hides the pause button.
        boolean videoPause = ViewDataBinding.safeUnbox(videoPauseObservable != null ? videoPauseObservable.get() : null);
      if((dirtyFlags & 0xa0L) != 0) {
        dirtyFlags |= videoPause ? 0x80000L : 0x40000L;
      }
        videoPauseVisibility = videoPause ? android.view.View.VISIBLE : android.view.View.GONE;
    }

    if ((dirtyFlags & 0xc0L) != 0) {
        if (videoTimeObservable != null) {
          videoTimeGet = videoTimeObservable.get();
        }
        // The time label follows the same rule as the error text: it is hidden when
        // Utils.textIsEmpty reports the time as empty.
        boolean videoTimeIsEmpty = com.prirorio.smartcam.util.Utils.textIsEmpty(videoTimeGet);
      if((dirtyFlags & 0xc0L) != 0) {
        dirtyFlags |= videoTimeIsEmpty ? 0x2000L : 0x1000L;
      }
        videoTimeVisibility = videoTimeIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
    }

    // Writing starts only after every value is computed. Each view is touched only when its own
    // bit or 0x80 was set, so views whose inputs did not change are left alone.
    if ((dirtyFlags & 0x81L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelName, channelNameGet);
    }
    if ((dirtyFlags & 0x84L) != 0) {
        this.progressbar.setVisibility(progressbarVisibility);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        // The record view shows the videoTime text, not any recording state.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.record, videoTimeGet);
        this.record.setVisibility(videoTimeVisibility);
    }
    if ((dirtyFlags & 0x88L) != 0) {
        // The error text is shown in tv.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, errorGet);
        this.tv.setVisibility(errorVisibility);
    }
    if ((dirtyFlags & 0x82L) != 0) {
        // Only the videoOffline container is bound to offLine; videoOffline2 has no expression.
        this.videoOffline.setVisibility(offLineVisibility);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
        // Follows videoPause (bit 0x20).
        this.videoPause.setVisibility(videoPauseVisibility);
    }
    if ((dirtyFlags & 0x90L) != 0) {
        // Follows videoReset (bit 0x10).
        this.videoReset.setVisibility(videoResetVisibility);
    }
  }
  // dirty flags: 0x1 channelName, 0x2 offLine, 0x4 showProgressbar, 0x8 error,
  // 0x10 videoReset, 0x20 videoPause, 0x40 videoTime, 0x80 rebind all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
