/*
 * Keeps two EditTexts and the eye ImageView in step with three ObservableFields. Setting a
 * variable registers it in a local slot (0 for the user name, 1 for the password, 2 for
 * showPassword), sets its dirty bit and requests a rebind. A later set() inside a registered field
 * arrives through onFieldChange and sets the same bit. executeBindings takes and clears the flags
 * under a lock, then updates only the views whose bits are set; bit 0x8 marks a full rebind. Typed
 * text flows back through the two InverseBindingListeners into whichever fields are set at that
 * moment.
 */
package com.prirorio.smartcam.databinding;

import android.graphics.drawable.Drawable;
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;

/**
 * The user name and password boxes are two-way: typed text is written back into the fields.
 * showPassword picks the eye icon.
 */
public class SearchEditPasswordLayoutBindingImpl extends SearchEditPasswordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only cancle and sure need entries; mapBindings fills slots 0 to 3 (root, user name box,
        // password box, eye icon) without entries in this table.
        sViewsWithIds.put(R.id.cancle, 4);
        sViewsWithIds.put(R.id.sure, 5);
    }
    // views
    @NonNull
    private final EditText mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of the user name box, once the watcher is attached in
        // executeBindings.
        @Override
        public void onChange() {
            // Inverse of userName.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            ObservableField<String> userName = mUserName;
            // If no user name field is set, the typed text is simply not stored anywhere.
            if (userName != null) {
                userName.set(callbackArg_0);
            }
        }
    };
    /**
     * Same path as the user name listener, but for the password EditText and mPassword.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(password);
            ObservableField<String> passwordField = mPassword;
            if (passwordField != null) {
                passwordField.set(callbackArg_0);
            }
        }
    };

    public SearchEditPasswordLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, the three bound views, cancle and sure.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchEditPasswordLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves registration slots 0 to 2, matching the indices passed to updateRegistration
        // in the three setters.
        super(bindingComponent, root, 3
            , (TextView) bindings[4]
            , (EditText) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            );
        // The user name box is not a public field, so it is kept here; clearing the tags removes
        // the lookup markers once each view has been found.
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.password.setTag(null);
        this.root.setTag(null);
        this.showHidePassword.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask tested in executeBindings (0x9, 0xa, 0xc), so one
                // full rebind refreshes all three views and attaches the watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter, field change or invalidateAll until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id that is not one of the three variables returns false.
        if (BR.userName == variableId) {
            setUserName((ObservableField<String>) variable);
        }
        else if (BR.password == variableId) {
            setPassword((ObservableField<String>) variable);
        }
        else if (BR.showPassword == variableId) {
            setShowPassword((ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserName(@Nullable ObservableField<String> UserName) {
        // updateRegistration moves slot 0's listener from the old field to the new one; with null
        // it only drops the old registration.
        updateRegistration(0, UserName);
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding itself that its userName variable was replaced; the view
        // update comes from the dirty bit and requestRebind.
        notifyPropertyChanged(BR.userName);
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
    public void setShowPassword(@Nullable ObservableField<Boolean> ShowPassword) {
        // Slot 2 and bit 0x4 tie this field to the eye icon.
        updateRegistration(2, ShowPassword);
        this.mShowPassword = ShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showPassword);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the indices used in updateRegistration, so each callback
                // reaches the handler for the right field.
                return onChangeUserName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangePassword((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeShowPassword((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserName(ObservableField<String> UserName, int fieldId) {
        // ObservableField.set notifies with BR._all, so that is the only id acted on; returning
        // true tells the base class to schedule a rebind.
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
    private boolean onChangeShowPassword(ObservableField<Boolean> ShowPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a change arriving during this pass
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> userName = mUserName;
        ObservableField<String> passwordField = mPassword;
        ObservableField<Boolean> showPassword = mShowPassword;
        String userNameGet = null;
        String passwordGet = null;
        Drawable showHidePasswordDrawable = null;

        // 0x9 is bit 0x1 (user name) or bit 0x8 (full). Example: only setPassword ran, so the
        // flags are 0x2, 0x2 & 0x9 is 0, and the user name box is left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            userNameGet = userName != null ? userName.get() : null;
        }
        // 0xa is 0x2 | 0x8: a password change or a full rebind.
        if ((dirtyFlags & 0xaL) != 0) {
            passwordGet = passwordField != null ? passwordField.get() : null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null Boolean into false, so a missing field or a null value shows
            // hide_password.
            boolean showPasswordGet = safeUnbox(showPassword != null ? showPassword.get() : null);
            showHidePasswordDrawable = showPasswordGet ? getDrawableFromResource(this.showHidePassword, R.mipmap.show_password)
                    : getDrawableFromResource(this.showHidePassword, R.mipmap.hide_password);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // setText skips text equal to what is shown, so the watcher writing back does not loop.
            TextViewBindingAdapter.setText(this.mboundView1, userNameGet);
        }
        // The watchers never change, so they are attached on a full rebind only.
        if ((dirtyFlags & 0x8L) != 0) {
            // The before, on and after callbacks are null; only the inverse listener is hooked, so
            // every edit is copied into the current field.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, passwordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs after the watcher is attached, so on a full rebind this write also passes
            // through passwordandroidTextAttrChanged back into the field.
            TextViewBindingAdapter.setText(this.password, passwordGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The drawable is null only when bit 0xc is clear, and then this line is skipped.
            ImageViewBindingAdapter.setImageDrawable(this.showHidePassword, showHidePasswordDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userName
        flag 1 (0x2L): password
        flag 2 (0x4L): showPassword
        flag 3 (0x8L): null
    flag mapping end*/
}
