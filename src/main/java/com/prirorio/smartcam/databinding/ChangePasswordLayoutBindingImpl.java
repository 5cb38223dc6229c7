/*
 * Binds a change-password screen to six observable fields: the verification, password, password2
 * and account strings, and two show-password flags. Each setter registers its field for change
 * tracking and sets one dirty bit, and a change inside a registered field arrives through
 * onFieldChange, which sets the same bit. executeBindings then copies and clears the bits under
 * the lock. It reads only the fields whose bits are set and pushes text, visibility and toggle
 * icons into the views. Three inverse listeners copy typed text from the edit fields back into
 * password, password2 and verification, so those three flow both ways.
 */
package com.prirorio.smartcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.R;

/**
 * Every write to mDirtyFlags happens inside synchronized(this), so setters running on another
 * thread and executeBindings do not lose each other's bits.
 */
public class ChangePasswordLayoutBindingImpl extends ChangePasswordLayoutBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to fixed slots 7 to 18 of the
        // bindings array; slots 0 to 6 are filled from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.cl, 8);
        sViewsWithIds.put(R.id.account_cl, 9);
        sViewsWithIds.put(R.id.account, 10);
        sViewsWithIds.put(R.id.verification_code_cl, 11);
        sViewsWithIds.put(R.id.get_verification_code, 12);
        sViewsWithIds.put(R.id.gl, 13);
        sViewsWithIds.put(R.id.tv3, 14);
        sViewsWithIds.put(R.id.tv4, 15);
        sViewsWithIds.put(R.id.tv5, 16);
        sViewsWithIds.put(R.id.complete, 17);
        sViewsWithIds.put(R.id.fl, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener loginPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // write loginPassword's text back into password
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPassword);
            androidx.databinding.ObservableField<java.lang.String> password = ChangePasswordLayoutBindingImpl.this.mPassword;
            if (password != null) {
                password.set(textString);
            }
        }
    };
    /**
     * Same pattern for loginPassword2 and mPassword2; with a null mPassword2 the text is not
     * stored.
     */
    private androidx.databinding.InverseBindingListener loginPassword2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // write loginPassword2's text back into password2
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPassword2);
            androidx.databinding.ObservableField<java.lang.String> password2 = ChangePasswordLayoutBindingImpl.this.mPassword2;
            if (password2 != null) {
                password2.set(textString);
            }
        }
    };
    /**
     * Same pattern for verificationCode and mVerification; with a null mVerification the text is
     * not stored.
     */
    private androidx.databinding.InverseBindingListener verificationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // write verificationCode's text back into verification
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCode);
            androidx.databinding.ObservableField<java.lang.String> verification = ChangePasswordLayoutBindingImpl.this.mVerification;
            if (verification != null) {
                verification.set(textString);
            }
        }
    };

    /**
     * Scans root once into 19 slots, indexes 0 to 18, and hands the array to the private
     * constructor.
     */
    public ChangePasswordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ChangePasswordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local observable slots; it must cover ids 0 to 5 used by
        // updateRegistration and by onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.prirorio.smartcam.view.TitleViewForStandard) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        // Clears the lookup tags on the bound views once mapBindings has found them.
        this.loginPassword.setTag(null);
        this.loginPassword2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.showHidePassword.setTag(null);
        this.showHidePassword2.setTag(null);
        this.verificationCode.setTag(null);
        // Links root to this binding so the data binding library can find the binding again from
        // the view.
        setRootTag(root);
        // Sets only the invalidate-all bit and schedules a rebind, so the first executeBindings
        // refreshes every view and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x40 is part of every mask in executeBindings, so this
                // one bit is enough to refresh everything. It also replaces the all-ones starting
                // value.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings through the base class instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the invalidate-all bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a binding variable id to its typed setter; an id not listed here returns false
        // and changes nothing. For a known id, an object that is not an ObservableField fails the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (181 == variableId) {
            setVerification((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (94 == variableId) {
            setPassword((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (126 == variableId) {
            setShowPassword2((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (125 == variableId) {
            setShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (15 == variableId) {
            setAccount((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (95 == variableId) {
            setPassword2((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerification(@Nullable androidx.databinding.ObservableField<java.lang.String> Verification) {
        // Moves the change listener from the old field to the new one under local id 0. That id
        // must match case 0 in onFieldChange and dirty bit 0x1.
        updateRegistration(0, Verification);
        this.mVerification = Verification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed, then schedules the rebind.
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable androidx.databinding.ObservableField<java.lang.String> Password) {
        // Local id 1 pairs with dirty bit 0x2 and case 1; the setters below follow the same id,
        // bit and case pairing up to id 5 and bit 0x20.
        updateRegistration(1, Password);
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setShowPassword2(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword2) {
        // Local id 2 and bit 0x4 drive the showHidePassword2 icon.
        updateRegistration(2, ShowPassword2);
        this.mShowPassword2 = ShowPassword2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public void setShowPassword(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword) {
        // Local id 3 and bit 0x8 drive the showHidePassword icon.
        updateRegistration(3, ShowPassword);
        this.mShowPassword = ShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable androidx.databinding.ObservableField<java.lang.String> Account) {
        // Local id 4 and bit 0x10 drive the account text in mboundView1.
        updateRegistration(4, Account);
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setPassword2(@Nullable androidx.databinding.ObservableField<java.lang.String> Password2) {
        // Local id 5 and bit 0x20 drive loginPassword2 and the visibility of showHidePassword2.
        updateRegistration(5, Password2);
        this.mPassword2 = Password2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable fires. localFieldId is the slot passed to
        // updateRegistration. An unknown slot returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeVerification((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeShowPassword2((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePassword2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVerification(androidx.databinding.ObservableField<java.lang.String> Verification, int fieldId) {
        // ObservableField reports its own value changes with field id 0, so only that id sets the
        // bit. Returning true asks the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(androidx.databinding.ObservableField<java.lang.String> Password, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPassword2(androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPassword(androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccount(androidx.databinding.ObservableField<java.lang.String> Account, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword2(androidx.databinding.ObservableField<java.lang.String> Password2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits inside the lock. A change that lands during the bind sets
        // fresh bits and starts another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field reference once, so every step below works on the same objects even if a
        // setter runs meanwhile.
        androidx.databinding.ObservableField<java.lang.String> verification = this.mVerification;
        androidx.databinding.ObservableField<java.lang.String> password = this.mPassword;
        androidx.databinding.ObservableField<java.lang.Boolean> showPassword2 = this.mShowPassword2;
        androidx.databinding.ObservableField<java.lang.Boolean> showPassword = this.mShowPassword;
        androidx.databinding.ObservableField<java.lang.String> account = this.mAccount;
        androidx.databinding.ObservableField<java.lang.String> password2 = this.mPassword2;

        java.lang.String verificationGet = null;
        java.lang.String passwordGet = null;
        boolean viewVisibleLoginPassword0 = false;
        java.lang.Boolean showPassword2Get = null;
        boolean androidDrawableViewVisibleLoginPassword22com0 = false;
        int viewVisibleLoginPassword22com0 = 0;
        java.lang.Boolean showPasswordGet = null;
        int showHidePasswordImageViewandroidAttrDrawableViewVisibleAndroidDrawableShowPasswordAndroidDrawableHidePassword = 0;
        int viewVisibleLoginPassword2 = 0;
        java.lang.String accountGet = null;
        java.lang.String password2Get = null;
        boolean ViewVisibleLoginPassword2 = false;
        int ViewVisibleLoginPassword2_1 = 0;

        // Each mask pairs one variable bit with 0x40, so a block runs when that variable changed
        // or on a full refresh. Example: after only setPassword, dirtyFlags is 0x2. 0x2 & 0x42 is
        // nonzero, so the password block runs. 0x2 & 0x41 is zero, so verification is skipped.
        if ((dirtyFlags & 0x41L) != 0) {
                if (verification != null) {
                    // read verification.get()
                    verificationGet = verification.get();
                }
        }
        // With a null password field, passwordGet stays null; it is still passed to
        // Utils.textIsEmpty and written to loginPassword.
        if ((dirtyFlags & 0x42L) != 0) {
                if (password != null) {
                    // read password.get()
                    passwordGet = password.get();
                }

                if((dirtyFlags & 0x42L) != 0) {
                        // read Utils.textIsEmpty(password.get())
                        viewVisibleLoginPassword0 = com.prirorio.smartcam.util.Utils.textIsEmpty(passwordGet);
                        if((dirtyFlags & 0x42L) != 0) {
                            if(viewVisibleLoginPassword0) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                }
                // read Utils.textIsEmpty(password.get()) ? View.GONE : View.VISIBLE
                viewVisibleLoginPassword2 = ((viewVisibleLoginPassword0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // safeUnbox turns a null Boolean into false. So an unset showPassword2 field, or one
        // holding null, shows hide_password.
        if ((dirtyFlags & 0x44L) != 0) {
                if (showPassword2 != null) {
                    // read showPassword2.get()
                    showPassword2Get = showPassword2.get();
                }

                    // read ViewDataBinding.safeUnbox(showPassword2.get())
                androidDrawableViewVisibleLoginPassword22com0 = androidx.databinding.ViewDataBinding.safeUnbox(showPassword2Get);
                if((dirtyFlags & 0x44L) != 0) {
                    if(androidDrawableViewVisibleLoginPassword22com0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read ViewDataBinding.safeUnbox(showPassword2.get()) ? R.mipmap.show_password : R.mipmap.hide_password
                viewVisibleLoginPassword22com0 = ((androidDrawableViewVisibleLoginPassword22com0) ? (R.mipmap.show_password) : (R.mipmap.hide_password));
        }
        if ((dirtyFlags & 0x48L) != 0) {
                if (showPassword != null) {
                    // read showPassword.get()
                    showPasswordGet = showPassword.get();
                }

                    // read ViewDataBinding.safeUnbox(showPassword.get())
                androidDrawableViewVisibleLoginPassword22com0 = androidx.databinding.ViewDataBinding.safeUnbox(showPasswordGet);
                if((dirtyFlags & 0x48L) != 0) {
                    if(androidDrawableViewVisibleLoginPassword22com0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read ViewDataBinding.safeUnbox(showPassword.get()) ? R.mipmap.show_password : R.mipmap.hide_password
                showHidePasswordImageViewandroidAttrDrawableViewVisibleAndroidDrawableShowPasswordAndroidDrawableHidePassword = ((androidDrawableViewVisibleLoginPassword22com0) ? (R.mipmap.show_password) : (R.mipmap.hide_password));
        }
        // Account has no inverse listener, so it only flows from the field into mboundView1.
        if ((dirtyFlags & 0x50L) != 0) {
                if (account != null) {
                    // read account.get()
                    accountGet = account.get();
                }
        }
        // Same empty check as for password, but it drives showHidePassword2.
        if ((dirtyFlags & 0x60L) != 0) {
                if (password2 != null) {
                    // read password2.get()
                    password2Get = password2.get();
                }


                if((dirtyFlags & 0x60L) != 0) {
                        // read Utils.textIsEmpty(password2.get())
                        ViewVisibleLoginPassword2 = com.prirorio.smartcam.util.Utils.textIsEmpty(password2Get);
                        if((dirtyFlags & 0x60L) != 0) {
                            if(ViewVisibleLoginPassword2) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }
                }
                // read Utils.textIsEmpty(password2.get()) ? View.GONE : View.VISIBLE
                ViewVisibleLoginPassword2_1 = ((ViewVisibleLoginPassword2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x42L) != 0) {
            // Views are written only after every value is read. TextViewBindingAdapter.setText
            // skips the write when the text already matches, so text coming back through the
            // inverse listener does not bounce back and forth.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPassword, passwordGet);
            this.showHidePassword.setVisibility(viewVisibleLoginPassword2);
        }
        // Watchers are attached only on a pass that carries the invalidate-all bit. Later passes
        // keep the existing watchers, because the listeners read the current fields on every
        // change.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPassword2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPassword2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPassword2, password2Get);
            this.showHidePassword2.setVisibility(ViewVisibleLoginPassword2_1);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Writes the account text into the non-editable TextView at slot 1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, accountGet);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Icon follows showPassword: show_password when true, hide_password when false or
            // null.
            this.showHidePassword.setImageResource(showHidePasswordImageViewandroidAttrDrawableViewVisibleAndroidDrawableShowPasswordAndroidDrawableHidePassword);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Icon follows showPassword2 with the same true and false choice.
            this.showHidePassword2.setImageResource(viewVisibleLoginPassword22com0);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Also runs when the verification field itself was replaced, not only when its value
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, verificationGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x40
     * before any bind. Bits 0 to 5 track the six variables, and bit 6 forces a full refresh. Bits
     * 7 to 14 are only set in the local copy inside executeBindings.
     */
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): verification
        flag 1 (0x2L): password
        flag 2 (0x4L): showPassword2
        flag 3 (0x8L): showPassword
        flag 4 (0x10L): account
        flag 5 (0x20L): password2
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): showPassword false: R.mipmap.hide_password
        flag 8 (0x100L): showPassword true: R.mipmap.show_password
        flag 9 (0x200L): password2 not empty: View.VISIBLE
        flag 10 (0x400L): password2 empty: View.GONE
        flag 11 (0x800L): showPassword2 false: R.mipmap.hide_password
        flag 12 (0x1000L): showPassword2 true: R.mipmap.show_password
        flag 13 (0x2000L): password not empty: View.VISIBLE
        flag 14 (0x4000L): password empty: View.GONE
    flag mapping end*/
}
