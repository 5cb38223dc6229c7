/*
 * Keeps the phone login views in step with four ObservableFields. Each setter registers its field
 * under a local id, sets that field's dirty bit and requests a rebind. Later set calls on a
 * registered field arrive in onFieldChange, which sets the same bit. executeBindings takes and
 * clears the bits under the lock, reads only the fields whose bit or the full-rebind bit 0x10 is
 * set, and writes the results to the views. On a full rebind it also installs text watchers on the
 * two EditTexts, and their listeners copy typed text back into account and verification.
 */
package com.prirorio.smartcam.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.util.Utils;

/**
 * Dirty bits 0x1 to 0x8 follow account, verification, agree and country (local ids 0 to 3); 0x10
 * rebinds everything. The phone and code inputs write their text back into account and
 * verification.
 */
public class PhoneLoginLayoutBindingImpl extends PhoneLoginLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Slots 1 to 5 are the views with binding expressions; these follow them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 6);
    sViewsWithIds.put(R.id.get_verification_code, 7);
    sViewsWithIds.put(R.id.complete, 8);
    sViewsWithIds.put(R.id.agree, 9);
    sViewsWithIds.put(R.id.fl, 10);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Runs on each text change of loginName once the watcher is installed. If no account field is
   * set, the text is dropped.
   */
  private InverseBindingListener loginNameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // write loginName's text back into account
      String text = TextViewBindingAdapter.getTextString(loginName);
      // Reading mAccount into a local means the null check and the set act on the same object even
      // if setAccount runs in between.
      ObservableField<String> account = mAccount;
      if (account != null) {
        // This set call comes back through onFieldChange as bit 0x1, so the next rebind writes the
        // same text into loginName.
        account.set(text);
      }
    }
  };

  /**
   * Same as loginNameandroidTextAttrChanged, but for the verification code input and the
   * verification field.
   */
  private InverseBindingListener verificationCodeandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // write verificationCode's text back into verification
      String text = TextViewBindingAdapter.getTextString(verificationCode);
      ObservableField<String> verification = mVerification;
      if (verification != null) {
        verification.set(text);
      }
    }
  };

  /**
   * Every bit stays set until the constructor's invalidateAll narrows the state to 0x10.
   */
  private long mDirtyFlags = -1L;

  public PhoneLoginLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots: the root at 0, the five views with expressions at 1 to 5, and the five id-only
    // views at 6 to 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private PhoneLoginLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 local observable ids, 0 to 3, one for each ObservableField variable. The slots are passed
    // in the parent's parameter order; for example, agree comes from slot 9 and agreeIm from slot
    // 5.
    super(bindingComponent, root, 4
        , (TextView) bindings[9]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (FrameLayout) bindings[10]
        , (TextView) bindings[7]
        , (EditText) bindings[3]
        , (EditText) bindings[4]
        );
    // The views that were found through their binding tags have those tags cleared once they are
    // mapped.
    this.agreeIm.setTag(null);
    this.country.setTag(null);
    this.countryCode.setTag(null);
    this.loginName.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.verificationCode.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x10 is set, but every block in executeBindings tests a mask that contains it, so
        // all views are refreshed and the watchers are installed.
        mDirtyFlags = 0x10L;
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
    // Dispatches on BR ids. An unknown id returns false and changes nothing. A value that is not
    // an ObservableField throws ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.account == variableId) {
      setAccount((ObservableField<String>) variable);
    }
    else if (BR.verification == variableId) {
      setVerification((ObservableField<String>) variable);
    }
    else if (BR.agree == variableId) {
      setAgree((ObservableField<Boolean>) variable);
    }
    else if (BR.country == variableId) {
      setCountry((ObservableField<IoTSmart.Country>) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAccount(@Nullable ObservableField<String> Account) {
    // updateRegistration runs before the field is stored. It moves the change listener for local
    // id 0 from the previous field to the new one, or removes it when the new field is null.
    updateRegistration(0, Account);
    this.mAccount = Account;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.account);
    // If setAccount and setCountry both run before the rebind, dirtyFlags reads 0x1 | 0x8 = 0x9,
    // and only loginName, country and countryCode are written.
    super.requestRebind();
  }

  @Override
  public void setVerification(@Nullable ObservableField<String> Verification) {
    updateRegistration(1, Verification);
    this.mVerification = Verification;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.verification);
    super.requestRebind();
  }

  @Override
  public void setAgree(@Nullable ObservableField<Boolean> Agree) {
    updateRegistration(2, Agree);
    this.mAgree = Agree;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.agree);
    super.requestRebind();
  }

  @Override
  public void setCountry(@Nullable ObservableField<IoTSmart.Country> Country) {
    updateRegistration(3, Country);
    this.mCountry = Country;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.country);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id n maps to dirty bit 1 << n, so ids 0 to 3 give 0x1 to 0x8. Any other id returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeField(fieldId, 0x1L);
      case 1 :
        return onChangeField(fieldId, 0x2L);
      case 2 :
        return onChangeField(fieldId, 0x4L);
      case 3 :
        return onChangeField(fieldId, 0x8L);
    }
    return false;
  }

  /**
   * ObservableField reports a new value with field id 0; that marks the variable's bit.
   */
  private boolean onChangeField(int fieldId, long flag) {
    // Any other field id returns false and leaves the flags unchanged. Returning true asks the
    // runtime for a rebind.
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
      // The flags are copied and cleared under the lock, so a change that arrives during this pass
      // sets a fresh bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<String> account = mAccount;
    ObservableField<String> verification = mVerification;
    ObservableField<Boolean> agree = mAgree;
    ObservableField<IoTSmart.Country> country = mCountry;

    String accountGet = null;
    String verificationGet = null;
    Drawable agreeDrawable = null;
    String countryName = null;
    String countryCodeText = null;

    // Each mask pairs a variable's own bit with 0x10: 0x11 for account, 0x12 for verification,
    // 0x14 for agree and 0x18 for country. A null field leaves the value null, and that null is
    // then written to the view.
    if ((dirtyFlags & 0x11L) != 0 && account != null) {
      accountGet = account.get();
    }
    if ((dirtyFlags & 0x12L) != 0 && verification != null) {
      verificationGet = verification.get();
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // safeUnbox turns a null field or a null value into false, which selects check_false_black.
      boolean agreeGet = ViewDataBinding.safeUnbox(agree != null ? agree.get() : null);
      // Context.getDrawable(int) needs API level 21 or higher.
      agreeDrawable = getRoot().getContext().getDrawable(agreeGet ? R.mipmap.check_true : R.mipmap.check_false_black);
    }
    // Until a country arrives both labels stay empty.
    if ((dirtyFlags & 0x18L) != 0) {
      IoTSmart.Country countryGet = country != null ? country.get() : null;
      if (countryGet != null) {
        // The code label is built as "+" followed by the code, so a code of 86 gives "+86".
        countryName = Utils.taiWanName(countryGet.areaName);
        countryCodeText = "+" + countryGet.code;
      }
    }

    if ((dirtyFlags & 0x11L) != 0) {
      TextViewBindingAdapter.setText(this.loginName, accountGet);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.verificationCode, verificationGet);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.agreeIm, agreeDrawable);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      TextViewBindingAdapter.setText(this.country, countryName);
      TextViewBindingAdapter.setText(this.countryCode, countryCodeText);
    }
    // Watchers are installed only on a full rebind, not on every variable change. The three null
    // arguments add no before, on or after callbacks.
    if ((dirtyFlags & 0x10L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.loginName, null, null, null, loginNameandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.verificationCode, null, null, null, verificationCodeandroidTextAttrChanged);
    }
  }
}
