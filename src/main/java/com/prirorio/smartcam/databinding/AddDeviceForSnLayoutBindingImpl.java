/*
 * Implements the binding for add_device_for_sn_layout: it finds the views, keeps mSn and the
 * adddeviceLayoutProductKey EditText in sync in both directions, and batches writes with dirty
 * bits. setSn or a change inside the registered observable sets bit 0x1 and asks for a rebind;
 * executeBindings takes and clears the bits, writes the text when 0x1 or the full-rebind bit 0x2
 * is set, and attaches the text watcher only on a full rebind. Typed text goes through the
 * InverseBindingListener into the observable, whose change sets 0x1 again.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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

public class AddDeviceForSnLayoutBindingImpl extends AddDeviceForSnLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Entry 0 is the root and entry 1 the bound EditText, so these ids take 2 to 4 and
        // mapBindings is asked for 5.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.adddevice_layout_add_sure, 3);
        sViewsWithIds.put(R.id.adddevice_layout_no_product_key_found, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener adddeviceLayoutProductKeyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copies the edited text back into sn
            String callbackArg_0 = TextViewBindingAdapter.getTextString(adddeviceLayoutProductKey);
            ObservableField<String> sn = mSn;
            if (sn != null) {
                sn.set(callbackArg_0);
            }
        }
    };

    public AddDeviceForSnLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddDeviceForSnLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable slot, used by updateRegistration and onFieldChange for sn.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (EditText) bindings[1]
            , (TitleViewForStandard) bindings[2]
            );
        this.adddeviceLayoutProductKey.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here; it falls inside the 0x3 mask, so it also forces the text
                // write on the next pass.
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
        // A value that is not an ObservableField fails the cast with ClassCastException; any other
        // id returns false.
        if (BR.sn == variableId) {
            setSn((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSn(@Nullable ObservableField<String> Sn) {
        // Registering first moves slot 0's listener to the new observable, so the previous one no
        // longer marks sn dirty.
        updateRegistration(0, Sn);
        this.mSn = Sn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sn);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSn((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSn(ObservableField<String> Sn, int fieldId) {
        // Only a fieldId equal to BR._all sets 0x1; other ids return false and schedule nothing.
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
        // Taking and zeroing the flags under the lock lets a change during this pass set fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> sn = mSn;
        String snGet = null;

        // Example: after setSn only, flags are 0x1; 0x1 & 0x3 is nonzero, so the text is written,
        // but 0x1 & 0x2 is 0, so the watcher step is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                if (sn != null) {
                    // read sn.get()
                    snGet = sn.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.adddeviceLayoutProductKey, snGet);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The watcher is attached once, on the full rebind.
            TextViewBindingAdapter.setTextWatcher(this.adddeviceLayoutProductKey, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, adddeviceLayoutProductKeyandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sn
        flag 1 (0x2L): null
    flag mapping end*/
}
