/*
 * Implements the Wi-Fi step binding: it finds the views, keeps the name and password observables
 * and their two EditTexts in sync in both directions, and batches view writes with dirty bits. A
 * setter or a change inside a registered observable ORs in a bit and asks for a rebind;
 * executeBindings later takes and clears all bits at once and writes only the text whose bit, or
 * the full-rebind bit, is set. Typing fires the matching InverseBindingListener, which stores the
 * text in the current observable, and that change sets the bit again.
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

public class AddDeviceForSetWifiInfomationLayoutBindingImpl extends AddDeviceForSetWifiInfomationLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Entries 3 to 9 come from these ids; entry 0 is the root and entries 1 and 2 are the two
        // bound EditTexts, which is why mapBindings is asked for 10.
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_title, 3);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_tv2, 4);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_wifi_name_im, 5);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_wifi_password_im, 6);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_check_wifi, 7);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_no_find, 8);
        sViewsWithIds.put(R.id.add_device_set_wifi_layout_next, 9);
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
            // copies the edited text back into name
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            ObservableField<String> name = mName;
            if (name != null) {
                // The set fires the field's callback, which reaches onChangeName, sets bit 0x1 and
                // schedules a pass that writes this text back into the view.
                name.set(callbackArg_0);
            }
        }
    };
    private InverseBindingListener addDeviceSetWifiLayoutWifiPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copies the edited text back into password
            String callbackArg_0 = TextViewBindingAdapter.getTextString(addDeviceSetWifiLayoutWifiPassword);
            ObservableField<String> password = mPassword;
            if (password != null) {
                password.set(callbackArg_0);
            }
        }
    };

    public AddDeviceForSetWifiInfomationLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AddDeviceForSetWifiInfomationLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the slot count used by updateRegistration and onFieldChange: 0 for name, 1 for
        // password.
        super(bindingComponent, root, 2
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TitleViewForStandard) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (EditText) bindings[2]
            , (ImageView) bindings[6]
            );
        this.addDeviceSetWifiLayoutWifiPassword.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag records this binding on root so a later bind of the same view can find it.
        setRootTag(root);
        // invalidateAll replaces the all-ones start value with 0x4, so the first pass writes both
        // texts and attaches both watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x4 lies inside both masks 0x5 and 0x6 in
                // executeBindings, so it already covers any pending name or password bit.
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
        // A variable that is not an ObservableField fails the cast with ClassCastException; an
        // unknown id returns false and changes nothing.
        if (BR.name == variableId) {
            setName((ObservableField<String>) variable);
        }
        else if (BR.password == variableId) {
            setPassword((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable ObservableField<String> Name) {
        // Registering before storing moves slot 0's listener to the new observable, so later
        // changes in the previous one no longer mark name dirty.
        updateRegistration(0, Name);
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        // The pass this schedules sees flags 0x1: 0x1 & 0x5 is nonzero, so the name text is
        // written, while 0x1 & 0x6 is 0, so the password text is left alone.
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable ObservableField<String> Password) {
        updateRegistration(1, Password);
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.password);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangePassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeName(ObservableField<String> Name, int fieldId) {
        // Only a fieldId equal to BR._all marks name dirty; any other id returns false and leaves
        // the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(ObservableField<String> Password, int fieldId) {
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
        // Copying and zeroing under the lock means a change arriving while the views are written
        // sets fresh bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> name = mName;
        ObservableField<String> password = mPassword;
        String nameGet = null;
        String passwordGet = null;

        // 0x5 is name (0x1) plus full rebind (0x4); with no name observable, nameGet stays null
        // and null text goes to the view.
        if ((dirtyFlags & 0x5L) != 0) {
                if (name != null) {
                    // read name.get()
                    nameGet = name.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (password != null) {
                    // read password.get()
                    passwordGet = password.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, nameGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.addDeviceSetWifiLayoutWifiPassword, passwordGet);
        }
        // setName and setPassword never set 0x4, so their passes skip this block; in the shown
        // code only invalidateAll sets it.
        if ((dirtyFlags & 0x4L) != 0) {
            // The watchers are attached once, on the full rebind.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.addDeviceSetWifiLayoutWifiPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, addDeviceSetWifiLayoutWifiPasswordandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): password
        flag 2 (0x4L): null
    flag mapping end*/
}
