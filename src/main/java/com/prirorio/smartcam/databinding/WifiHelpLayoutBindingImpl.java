/*
 * Keeps two observable strings on screen: the title string goes into the title TextView and the
 * context string into the TextView at binding slot 2. Setters and field-change callbacks only set
 * bits in mDirtyFlags under the object's lock and ask for a rebind. executeBindings later takes
 * and clears those bits and writes only the texts whose bits, or the full-rebind bit, were set.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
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
 * Binds title into the title text and context into the text inside sc. Dirty bits: 0x1 context,
 * 0x2 title, 0x4 full rebind.
 */
public class WifiHelpLayoutBindingImpl extends WifiHelpLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // No included layouts, so mapBindings looks only for tagged views and the ids below.
    sIncludes = null;
    // Slots 1 and 2 are the tagged texts; sc and i_see are looked up by id.
    sViewsWithIds = new SparseIntArray();
    // Indexes 3 and 4 here must match the casts of bindings[3] and bindings[4] in the private
    // constructor.
    sViewsWithIds.put(R.id.sc, 3);
    sViewsWithIds.put(R.id.i_see, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to the full-rebind
   * bit 0x4.
   */
  private long mDirtyFlags = -1L;

  public WifiHelpLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WifiHelpLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 local fields: context is field 0 and title field 1.
    super(bindingComponent, root, 2
        , (TextView) bindings[4]
        , (ScrollView) bindings[3]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // mapBindings found these views by their binding tags; the tags are cleared now that the views
    // are held in fields.
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Queues the first full bind, so both texts are written even if no variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is waiting, including right after construction until the first
        // executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false so the caller can tell the variable does not belong to this layout;
    // a value of another type fails the cast.
    if (BR.context == variableId) {
      setContext((ObservableField<String>) variable);
    }
    else if (BR.title == variableId) {
      setTitle((ObservableField<String>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContext(@Nullable ObservableField<String> Context) {
    // Moves the change listener to the new field under local id 0, which onFieldChange maps to
    // onChangeContext.
    updateRegistration(0, Context);
    this.mContext = Context;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.context);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable ObservableField<String> Title) {
    updateRegistration(1, Title);
    this.titleField = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeContext((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContext(ObservableField<String> Context, int fieldId) {
    // Only a whole-object change, which ObservableField sends on set, marks context dirty; other
    // property ids are ignored and return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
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
    // Taking and zeroing the bits under the lock means a setter that runs during this pass sets
    // fresh bits for a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<String> context = mContext;
    ObservableField<String> title = titleField;
    String contextGet = null;
    String titleGet = null;

    // 0x5 is context plus full rebind. Example: after setTitle alone the bits are 0x2, so 0x2 &
    // 0x5 is 0 and the context text is left as it is, while 0x2 & 0x6 writes the title.
    if ((dirtyFlags & 0x5L) != 0) {
      // A null field leaves contextGet null, and that null is what gets written.
      if (context != null) {
        contextGet = context.get();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      if (title != null) {
        titleGet = title.get();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, contextGet);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.title, titleGet);
    }
  }
}
