/*
 * Keeps the title and content TextViews in step with two observable strings. A setter swaps the
 * observed field, marks it dirty and requests a rebind, and a value change inside an observed
 * field marks it dirty through onFieldChange. executeBindings then takes and clears the dirty word
 * under the lock and writes only the texts whose bits were set.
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
 * Dirty bits 0x1 and 0x2 follow context and title (local ids 0 and 1); 0x4 rebinds everything.
 */
public class NoSameDeviceLayoutBindingImpl extends NoSameDeviceLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only sc and i_see are found by id; the two bound text views are located by their binding
    // tags, which puts them in slots 1 and 2.
    sViewsWithIds.put(R.id.sc, 3);
    sViewsWithIds.put(R.id.i_see, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  private long mDirtyFlags = -1L;

  public NoSameDeviceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private NoSameDeviceLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the local field count, one per observed ObservableField; bindings[1] is the title view.
    super(bindingComponent, root, 2
        , (TextView) bindings[4]
        , (ScrollView) bindings[3]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // bindings[2] is the text view that receives the context string; it has no public field.
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 matches both the 0x5 and the 0x6 mask in executeBindings, so the first pass writes
        // both texts.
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
    // Unknown ids return false; a value that is not an ObservableField fails at the cast with a
    // ClassCastException.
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
    // Registering under local id 0 drops the listener on any previous field and listens to the new
    // one, so onFieldChange hears its changes; null only clears the old registration.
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
    // Local id 1 pairs with bit 0x2, the same pairing onFieldChange uses for case 1.
    updateRegistration(1, Title);
    this.mTitle = Title;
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
        return onChangeField(fieldId, 0x1L);
      case 1 :
        return onChangeField(fieldId, 0x2L);
    }
    return false;
  }

  /**
   * ObservableField reports a new value with field id 0; that marks the variable's bit.
   */
  private boolean onChangeField(int fieldId, long flag) {
    // Sub-property ids are ignored; only a whole-field change returns true, which lets the base
    // class request a rebind.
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
    synchronized(this) {
      // Copying and zeroing under the lock means a change that arrives during the pass sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<String> context = mContext;
    ObservableField<String> title = mTitle;
    // A null field leaves these null, and null is then passed to setText.
    String contextGet = null;
    String titleGet = null;

    // 0x5 is context's bit 0x1 or the all bit 0x4. Example: after only setTitle the word is 0x2,
    // so 0x2 & 0x5 is 0 and the content text is left alone, while 0x2 & 0x6 updates the title.
    if ((dirtyFlags & 0x5L) != 0 && context != null) {
      contextGet = context.get();
    }
    if ((dirtyFlags & 0x6L) != 0 && title != null) {
      titleGet = title.get();
    }

    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, contextGet);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.title, titleGet);
    }
  }
}
