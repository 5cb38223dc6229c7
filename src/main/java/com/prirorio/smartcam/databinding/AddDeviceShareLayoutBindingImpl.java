/*
 * Keeps the EditText in this layout and an ObservableField<String> named context in step in both
 * directions. setContext registers the field in observable slot 0 and marks dirty bit 0x1. A later
 * set() on the field reaches onChangeContext and marks the same bit, and executeBindings then puts
 * the value into the EditText. Typing goes the other way through
 * mboundView1androidTextAttrChanged. The text watcher that carries that listener is installed only
 * when bit 0x2, set by invalidateAll, is present.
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
import com.prirorio.smartcam.view.TitleViewForStandard;

public class AddDeviceShareLayoutBindingImpl extends AddDeviceShareLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 (root layout and EditText) are found by their binding tags; these ids
        // place the title, clean image and tv label in slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.clean, 3);
        sViewsWithIds.put(R.id.tv, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copies the edited text back into context
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            ObservableField<String> context = mContext;
            // With no context field the typed text stays in the EditText and is stored nowhere.
            if (context != null) {
                context.set(callbackArg_0);
            }
        }
    };

    public AddDeviceShareLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 5-element array, one view per slot
        // from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddDeviceShareLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used by context; the three id'd views are passed in
        // the base constructor's parameter order (clean, title, tv), not in slot order.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (TitleViewForStandard) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings both sets the
        // text and attaches the watcher.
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
        // Any id other than BR.context returns false, so a caller can tell the variable does not
        // belong to this layout.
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
        // Registration moves the change listener from the previous field to the new one, so later
        // changes to a replaced field no longer reach this view.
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
        // ObservableField.set notifies with BR._all, so this branch is the path for value changes;
        // any other field id returns false and no rebind is scheduled.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> context = mContext;
        String contextGet = null;

        // Example: after setContext only 0x1 is set, so 0x1 & 0x3 is non-zero and the text is
        // refreshed, while 0x1 & 0x2 is zero and the watcher is left as it was.
        if ((dirtyFlags & 0x3L) != 0) {
                if (context != null) {
                    // read context.get()
                    contextGet = context.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // setText leaves the view alone when the text already matches, so a value that the
            // inverse listener wrote back does not start another edit round.
            TextViewBindingAdapter.setText(this.mboundView1, contextGet);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The watcher is attached once, on the full rebind.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
