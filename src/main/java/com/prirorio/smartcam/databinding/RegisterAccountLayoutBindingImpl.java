/*
 * Keeps the views of the account registration screen in step with seven observable fields:
 * account, password, verification code, account type, agreement flag, password visibility and
 * country. Each setter registers its observable in a numbered slot. Either a new setter call or a
 * change inside that observable sets the matching bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose inputs are
 * dirty. Three text-change listeners copy what the user types in the name, password and
 * verification-code boxes back into their observables; the bit for slot n is 1 << n, and 0x80
 * marks a full refresh.
 */
package com.prirorio.smartcam.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.util.Utils;

public class RegisterAccountLayoutBindingImpl extends RegisterAccountLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings only needs the id table below.
        sIncludes = null;
        // Maps the ids of views that have no binding expressions to slots 10 to 25 of the bindings
        // array, so mapBindings can place them by id; slots 0 to 9 are the views found through
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 10);
        sViewsWithIds.put(R.id.gl3, 11);
        sViewsWithIds.put(R.id.gl4, 12);
        sViewsWithIds.put(R.id.gl1, 13);
        sViewsWithIds.put(R.id.tv, 14);
        sViewsWithIds.put(R.id.v1, 15);
        sViewsWithIds.put(R.id.tv4, 16);
        sViewsWithIds.put(R.id.verification_code_cl, 17);
        sViewsWithIds.put(R.id.get_verification_code, 18);
        sViewsWithIds.put(R.id.gl, 19);
        sViewsWithIds.put(R.id.tv3, 20);
        sViewsWithIds.put(R.id.tv5, 21);
        sViewsWithIds.put(R.id.complete, 22);
        sViewsWithIds.put(R.id.agree, 23);
        sViewsWithIds.put(R.id.back, 24);
        sViewsWithIds.put(R.id.fl, 25);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers

    private InverseBindingListener loginNameandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on every edit of the login name box. It reads the field through the outer instance
        // at event time, so swapping the observable with setAccount needs no new listener; with no
        // observable set, the typed text is simply not stored.
        @Override
        public void onChange() {
            // Inverse of account.get()
            //         is account.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginName);
            // account != null
            boolean accountJavaLangObjectNull = false;
            // account
            androidx.databinding.ObservableField<java.lang.String> account = RegisterAccountLayoutBindingImpl.this.account;

            // Writing back fires the observable's change callback, which marks bit 0x40 and
            // schedules a rebind. The rebind's setText finds the same text already in the box and
            // leaves it alone, so typing does not loop.
            accountJavaLangObjectNull = (account) != (null);
            if (accountJavaLangObjectNull) {
                account.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same round trip as the login name listener, for the password box and slot 1 (bit 0x2).
     */
    private InverseBindingListener loginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password.get()
            //         is password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginPassword);
            // password != null
            boolean passwordJavaLangObjectNull = false;
            // password
            androidx.databinding.ObservableField<java.lang.String> password = RegisterAccountLayoutBindingImpl.this.password;

            passwordJavaLangObjectNull = (password) != (null);
            if (passwordJavaLangObjectNull) {
                password.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same round trip for the verification code box and slot 0 (bit 0x1).
     */
    private InverseBindingListener verificationCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of verification.get()
            //         is verification.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(verificationCode);
            // verification != null
            boolean verificationJavaLangObjectNull = false;
            // verification
            androidx.databinding.ObservableField<java.lang.String> verification = RegisterAccountLayoutBindingImpl.this.verification;

            verificationJavaLangObjectNull = (verification) != (null);
            if (verificationJavaLangObjectNull) {
                verification.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Dirty Flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and fills a 26-entry array (slots 0 to 25), covering the
     * tagged views and those listed in sViewsWithIds.
     */
    public RegisterAccountLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private RegisterAccountLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching the seven setters and cases 0 to 6 in
        // onFieldChange. Each cast must match the view type at that slot in the layout, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[15]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            );
        // The binding tags were only needed by mapBindings to locate these views, so they are
        // cleared once the views are captured.
        this.agreeIm.setTag(null);
        this.country.setTag(null);
        this.countryCode.setTag(null);
        this.loginName.setTag(null);
        this.loginPassword.setTag(null);
        this.logoTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showHidePassword.setTag(null);
        this.tv2.setTag(null);
        this.verificationCode.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills every view and attaches the text
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x80 alone reaches every update block: each mask tested
        // in executeBindings (0x81, 0x82, 0x84, 0x88, 0x90, 0xa0, 0xc0, 0x80) includes it.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any bit is set, including bits from observable changes whose rebind
            // has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through and return false, telling the caller this layout has no such
        // variable. A value that is not an ObservableField fails on the cast.
        if (181 == variableId) {
            setVerification((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (94 == variableId) {
            setPassword((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (178 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (16 == variableId) {
            setAgree((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (125 == variableId) {
            setShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (32 == variableId) {
            setCountry((androidx.databinding.ObservableField<IoTSmart.Country>) variable);
        }
        else if (15 == variableId) {
            setAccount((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerification(@Nullable androidx.databinding.ObservableField<java.lang.String> Verification) {
        // updateRegistration runs before the field is assigned, so the binding stops watching the
        // previous observable in slot 0 and starts watching this one. The slot number, the case in
        // onFieldChange and the dirty bit (1 << 0 = 0x1) must stay in agreement.
        updateRegistration(0, Verification);
        this.verification = Verification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that the variable was replaced.
        notifyPropertyChanged(181);
        // Schedules executeBindings instead of running it now, so several setters called in a row
        // are handled in one pass.
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable androidx.databinding.ObservableField<java.lang.String> Password) {
        // Slot 1, bit 0x2; the same pattern holds for each setter below, with slot n and bit 1 <<
        // n up to slot 6 and 0x40.
        updateRegistration(1, Password);
        this.password = Password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        updateRegistration(2, Type);
        this.type = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Override
    public void setAgree(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Agree) {
        updateRegistration(3, Agree);
        this.agreeField = Agree;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setShowPassword(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword) {
        updateRegistration(4, ShowPassword);
        this.showPassword = ShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setCountry(@Nullable androidx.databinding.ObservableField<IoTSmart.Country> Country) {
        updateRegistration(5, Country);
        this.countryField = Country;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable androidx.databinding.ObservableField<java.lang.String> Account) {
        updateRegistration(6, Account);
        this.account = Account;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVerification((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeAgree((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeShowPassword((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeCountry((androidx.databinding.ObservableField<IoTSmart.Country>) object, fieldId);
            case 6 :
                return onChangeAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // A slot with no case reports no change, so nothing is rebound.
        return false;
    }
    private boolean onChangeVerification(androidx.databinding.ObservableField<java.lang.String> Verification, int fieldId) {
        // ObservableField.set reports fieldId 0, meaning the whole value changed; only that case
        // marks the dirty bit.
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
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgree(androidx.databinding.ObservableField<java.lang.Boolean> Agree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPassword(androidx.databinding.ObservableField<java.lang.Boolean> ShowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountry(androidx.databinding.ObservableField<IoTSmart.Country> Country, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccount(androidx.databinding.ObservableField<java.lang.String> Account, int fieldId) {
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
        // Flags are copied and cleared under the lock. A change arriving while views are being
        // updated then sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so this pass works on one consistent set of
        // observables even if a setter runs meanwhile.
        ObservableField<String> verification = this.verification;
        ObservableField<String> password = this.password;
        ObservableField<Integer> type = this.type;
        ObservableField<Boolean> agree = this.agreeField;
        ObservableField<Boolean> showPassword = this.showPassword;
        ObservableField<IoTSmart.Country> countryField = this.countryField;
        ObservableField<String> account = this.account;

        // These defaults are only applied under the same mask that computes them, so a skipped
        // block never writes its default into a view.
        String verificationGet = null;
        String passwordGet = null;
        int showHidePasswordVisibility = 0;
        String accountTypeLabel = null;
        String loginNameHint = null;
        int countryCodeVisibility = 0;
        Drawable agreeDrawable = null;
        int showHidePasswordImage = 0;
        String countryCodeText = null;
        String countryName = null;
        String accountGet = null;

        // read verification.get()
        if ((dirtyFlags & 0x81L) != 0 && verification != null) {
            // A null observable leaves verificationGet null, and setText then shows an empty box.
            verificationGet = verification.get();
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // read password.get()
            if (password != null) {
                passwordGet = password.get();
            }
            boolean passwordEmpty = Utils.textIsEmpty(passwordGet);
            // The two branch bits go only into the local copy of the flags.
            dirtyFlags |= passwordEmpty ? 0x8000L : 0x4000L;
            // the show/hide toggle is only visible once a password was entered
            showHidePasswordVisibility = passwordEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // read type.get(); 0 means phone, 1 means email
            int typeGet = ViewDataBinding.safeUnbox(type != null ? type.get() : null);
            // A null observable or null value unboxes to 0 and counts as phone. A value that is
            // neither 0 nor 1, say 2, splits the cases: the country code stays visible because
            // only 1 hides it, while the label and hint take the email strings because only 0
            // picks the phone ones.
            boolean typeEmail = typeGet == 1;
            boolean typePhone = typeGet == 0;
            dirtyFlags |= typeEmail ? 0x80000L : 0x40000L;
            if (typePhone) {
                dirtyFlags |= 0x2000L;
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x10000L;
            }
            countryCodeVisibility = typeEmail ? View.GONE : View.VISIBLE;
            // The label is read through tv2's resources and the hint through loginName's, so both
            // follow each view's own context.
            accountTypeLabel = tv2.getResources().getString(typePhone ? R.string.phone : R.string.email);
            Resources loginNameResources = loginName.getResources();
            loginNameHint = loginNameResources.getString(typePhone ? R.string.please_enter_phone : R.string.please_enter_email_address);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // read agree.get()
            boolean agreeGet = ViewDataBinding.safeUnbox(agree != null ? agree.get() : null);
            dirtyFlags |= agreeGet ? 0x800L : 0x400L;
            Context rootContext = getRoot().getContext();
            // A null observable or value unboxes to false, so a missing agreement shows the
            // check_false_black image.
            agreeDrawable = rootContext.getDrawable(agreeGet ? R.mipmap.check_true : R.mipmap.check_false_black);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // read showPassword.get()
            boolean showPasswordGet = ViewDataBinding.safeUnbox(showPassword != null ? showPassword.get() : null);
            dirtyFlags |= showPasswordGet ? 0x200L : 0x100L;
            // As with agree, null counts as false and selects hide_password.
            showHidePasswordImage = showPasswordGet ? R.mipmap.show_password : R.mipmap.hide_password;
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // read countryField.get()
            IoTSmart.Country countryGet = countryField != null ? countryField.get() : null;
            String code = null;
            String areaName = null;
            // With no country, code and areaName stay null. String concatenation then turns the
            // code into the text "+null", and Utils.taiWanName receives null.
            if (countryGet != null) {
                code = countryGet.code;
                areaName = countryGet.areaName;
            }
            countryCodeText = "+" + code;
            countryName = Utils.taiWanName(areaName);
        }
        // read account.get()
        if ((dirtyFlags & 0xc0L) != 0 && account != null) {
            accountGet = account.get();
        }

        // View updates repeat the masks used for the reads above, so each view changes only when
        // one of its inputs or the full-refresh bit is dirty.
        if ((dirtyFlags & 0x88L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.agreeIm, agreeDrawable);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.country, countryName);
            TextViewBindingAdapter.setText(this.countryCode, countryCodeText);
        }
        // Visibility, hint and label all come from the single type read, so they always change
        // together.
        if ((dirtyFlags & 0x84L) != 0) {
            this.countryCode.setVisibility(countryCodeVisibility);
            this.loginName.setHint(loginNameHint);
            TextViewBindingAdapter.setText(this.tv2, accountTypeLabel);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.loginName, accountGet);
        }
        // Listeners are attached only on a full refresh. Because each reads the current observable
        // when fired, later setter calls need no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.loginName, null, null, null, loginNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loginPassword, null, null, null, loginPasswordandroidTextAttrChanged);
            // Two strings are joined with no separator. The result depends on no variable, so it
            // is set only on a full refresh.
            TextViewBindingAdapter.setText(this.logoTv,
                    this.logoTv.getResources().getString(R.string.welcome_to)
                    + this.logoTv.getResources().getString(R.string.app_name));
            TextViewBindingAdapter.setTextWatcher(this.verificationCode, null, null, null, verificationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // The password text and the toggle's visibility come from the same read, so they share
            // the 0x82 mask.
            TextViewBindingAdapter.setText(this.loginPassword, passwordGet);
            this.showHidePassword.setVisibility(showHidePasswordVisibility);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // The image id was picked from showPassword above; this block runs only when that
            // field or the full-refresh bit is dirty.
            this.showHidePassword.setImageResource(showHidePasswordImage);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The verification box is written last, but the order does not matter, since no view
            // update here depends on another.
            TextViewBindingAdapter.setText(this.verificationCode, verificationGet);
        }
    }
}
