/*
 * Shows two observable strings in the title and context TextViews of
 * standard_type_selection_layout. Each setter registers its ObservableField as a watched slot, 0
 * for title and 1 for context, then sets a bit in mDirtyFlags and requests a rebind. Later set()
 * calls on a registered field reach onFieldChange, which sets the same bit. executeBindings
 * snapshots and clears the flags under the lock. It then reads and writes only the texts whose own
 * bit, or the full-rebind bit, is set.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.R;

public class StandardTypeSelectionLayoutBindingImpl extends StandardTypeSelectionLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slots 0, 1 and 2 are absent because those
    // views are found by their binding tags, which the constructor clears afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cancle, 3);
    sViewsWithIds.put(R.id.cl, 4);
    sViewsWithIds.put(R.id.re_title, 5);
    sViewsWithIds.put(R.id.gl, 6);
    sViewsWithIds.put(R.id.v1, 7);
    sViewsWithIds.put(R.id.rv, 8);
  }

  // bit 0x1: title, 0x2: context, 0x4: full rebind
  private long mDirtyFlags = -1L;

  public StandardTypeSelectionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the bindings array size, one entry for each index 0 to 8 cast below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private StandardTypeSelectionLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of observable slots, matching registration indices 0 and 1 in setTitle and
    // setContext.
    super(bindingComponent, root, 2
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[2]
        , (Guideline) bindings[6]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[8]
        , (TextView) bindings[1]
        , (View) bindings[7]
        );
    this.context.setTag(null);
    this.root.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any partial bits still pending are folded into the single
        // full-rebind bit.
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
    // Accepts only the two ids that setTitle and setContext also pass to notifyPropertyChanged.
    // Any other id changes nothing and returns false.
    if (169 == variableId) {
      setTitle((ObservableField<String>) variable);
    }
    else if (25 == variableId) {
      setContext((ObservableField<String>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable ObservableField<String> Title) {
    // Moves the change listener from the previous field to this one, so the old field no longer
    // marks the title dirty. A null argument only drops the old listener.
    updateRegistration(0, Title);
    this.titleField = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(169);
    super.requestRebind();
  }

  @Override
  public void setContext(@Nullable ObservableField<String> Context) {
    updateRegistration(1, Context);
    this.contextField = Context;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeContext((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
    // ObservableField reports set() with property id 0, so only that id marks the title dirty.
    // Returning true makes the base class schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContext(ObservableField<String> Context, int fieldId) {
    // Same rule as onChangeTitle, applied to the context bit 0x2.
    if (fieldId == 0) {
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
    // Reading and clearing in one locked step means a setter running during this pass sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String titleGet = null;
    String contextGet = null;
    ObservableField<String> title = titleField;
    ObservableField<String> context = contextField;

    // 0x5 is the title bit 0x1 plus the full-rebind bit 0x4. Example: after only setTitle the
    // flags are 0x1, so 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, and only the title is
    // rewritten; after invalidateAll, 0x4 matches both masks.
    if ((dirtyFlags & 0x5L) != 0) {
      // A null ObservableField leaves titleGet null, so the TextView is given null text.
      if (title != null) {
        titleGet = title.get();
      }
    }
    // 0x6 is the context bit 0x2 plus the full-rebind bit 0x4.
    if ((dirtyFlags & 0x6L) != 0) {
      if (context != null) {
        contextGet = context.get();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.context, contextGet);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.title, titleGet);
    }
  }
}
