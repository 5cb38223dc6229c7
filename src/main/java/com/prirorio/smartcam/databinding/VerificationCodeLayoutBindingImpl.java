/*
 * Keeps the captcha input and mContext in step in both directions. setContext watches the field as
 * observed slot 0, sets bit 0x1 and requests a rebind, and a later change of the field sets the
 * same bit through onChangeContext. executeBindings copies the string into the input. On a full
 * rebind it also attaches a listener that pushes edits back into the field. Flag reads and writes
 * hold the binding's monitor; view writes run outside it.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;

/**
 * Binds context both ways to the code input in slot 1. Dirty bit 0x1 is context and 0x2 a full
 * rebind, which also attaches the text watcher.
 */
public class VerificationCodeLayoutBindingImpl extends VerificationCodeLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Slot 0 is the root (id root) and slot 1 the tagged input.
    sViewsWithIds = new SparseIntArray();
    // These looked-up views take slots 2 to 5, so the size 6 given to mapBindings covers slots 0
    // to 5.
    sViewsWithIds.put(R.id.cl, 2);
    sViewsWithIds.put(R.id.im, 3);
    sViewsWithIds.put(R.id.refuse, 4);
    sViewsWithIds.put(R.id.argee, 5);
  }

  @NonNull
  private final EditText mboundView1;

  // Writes what the user types back into context.
  private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // The typed text is stored only if a context is set; with none, only the view changes.
      String textString = TextViewBindingAdapter.getTextString(mboundView1);
      ObservableField<String> context = mContext;
      if (context != null) {
        context.set(textString);
      }
    }
  };

  private long mDirtyFlags = -1L;

  public VerificationCodeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private VerificationCodeLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes views in the order argee, cl, im, refuse, root, not slot order, so slot
    // 5 comes first.
    super(bindingComponent, root, 1
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[0]
        );
    this.mboundView1 = (EditText) bindings[1];
    this.mboundView1.setTag(null);
    this.root.setTag(null);
    setRootTag(root);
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
    // Any id other than BR.context returns false. A value that is not an ObservableField fails the
    // cast with ClassCastException.
    if (BR.context == variableId) {
      setContext((ObservableField<String>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContext(@Nullable ObservableField<String> Context) {
    // Moves the change listener from the previous field to the new one, so a replaced field stops
    // causing rebinds.
    updateRegistration(0, Context);
    this.mContext = Context;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.context);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeContext((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContext(ObservableField<String> Context, int fieldId) {
    // Only BR._all counts, which is the id ObservableField.set reports; any other id returns
    // false.
    if (fieldId == BR._all) {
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
      // Flags are copied and cleared under the lock, so a change during the view updates marks
      // them again for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<String> context = mContext;
    String contextGet = null;

    // Mask 0x3 covers a new context or a full rebind; a null context leaves contextGet null, and
    // the input is emptied.
    if ((dirtyFlags & 0x3L) != 0) {
      if (context != null) {
        contextGet = context.get();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The adapter skips unchanged text, so the write-back from the watcher does not loop.
      TextViewBindingAdapter.setText(this.mboundView1, contextGet);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Runs only on bit 0x2, so the watcher is attached on full rebinds and not on each context
      // change.
      TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
    }
  }
}
