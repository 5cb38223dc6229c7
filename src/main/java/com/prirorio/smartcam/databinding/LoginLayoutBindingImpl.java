/*
 * Keeps the login screen's views in step with seven bound variables and writes the two text boxes
 * back into their fields. Each setter stores its variable, ORs one dirty bit and requests a
 * rebind; the six ObservableField variables are also registered, so a later set() on any of them
 * reaches onFieldChange and marks the same bit. executeBindings takes and clears the bits under
 * the lock, computes colours, hint, texts, drawables and visibilities only for groups whose own
 * bit or the full-rebind bit is set, and writes them to the views. Typed text returns to account
 * and password through the inverse listeners, which a full rebind attaches.
 */
package com.prirorio.smartcam.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prirorio.smartcam.BR;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.ShowOtherLoginBean;
import com.prirorio.smartcam.util.Utils;

/**
 * Dirty bits 0x1 to 0x40 follow type, account, password, agree, showNoNetWork, showPassword and
 * showOtherLogin; 0x80 rebinds everything. The first six are observed fields (local ids 0 to 5);
 * showOtherLogin is a plain bean read when it is set.
 */
public class LoginLayoutBindingImpl extends LoginLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // No included layouts, so mapBindings has none to resolve.
    sIncludes = null;
    // Slots 1 to 13 are the views with binding expressions; these follow them.
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot in the bindings array the constructor reads; R.id.agree, for example,
    // lands in slot 17 and becomes the agree field.
    sViewsWithIds.put(R.id.forget_password, 14);
    sViewsWithIds.put(R.id.register, 15);
    sViewsWithIds.put(R.id.login, 16);
    sViewsWithIds.put(R.id.agree, 17);
    sViewsWithIds.put(R.id.connection, 18);
    sViewsWithIds.put(R.id.wifi_connection, 19);
    sViewsWithIds.put(R.id.fl, 20);
  }

  /**
   * Slot 0, the root layout; the base class has no field for it.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Slot 1, whose visibility follows showNoNetWork.
   */
  @NonNull
  private final TextView mboundView1;

  /**
   * Fires after each edit once a full rebind has attached it; with a null account the edit stays
   * only in the view.
   */
  private InverseBindingListener loginNameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // write loginName's text back into account
      String text = TextViewBindingAdapter.getTextString(loginName);
      // Read at call time, so a field swapped in by a later setAccount receives later edits.
      ObservableField<String> account = mAccount;
      if (account != null) {
        account.set(text);
      }
    }
  };

  /**
   * Same round trip for the password box; a null password field drops the edit.
   */
  private InverseBindingListener loginPasswordandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // write loginPassword's text back into password
      String text = TextViewBindingAdapter.getTextString(loginPassword);
      ObservableField<String> password = mPassword;
      if (password != null) {
        password.set(text);
      }
    }
  };

  /**
   * Starts at -1, but invalidateAll at the end of the constructor overwrites it with 0x80.
   */
  private long mDirtyFlags = -1L;

  public LoginLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 21 slots: 0 and 1 for the private views, 2 to 13 for base views with expressions, 14 to 20
    // for the id-only views above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private LoginLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 6 reserves the observed slots behind local ids 0 to 5; the casts pick views by slot number,
    // so slot and argument position must stay in step if the layout changes.
    super(bindingComponent, root, 6
        , (TextView) bindings[17]
        , (ImageView) bindings[7]
        , (AppCompatTextView) bindings[18]
        , (FrameLayout) bindings[20]
        , (TextView) bindings[14]
        , (TextView) bindings[16]
        , (TextView) bindings[3]
        , (EditText) bindings[4]
        , (TextView) bindings[11]
        , (ImageView) bindings[10]
        , (TextView) bindings[13]
        , (ImageView) bindings[12]
        , (TextView) bindings[9]
        , (ImageView) bindings[8]
        , (EditText) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[15]
        , (ImageView) bindings[6]
        , (AppCompatTextView) bindings[19]
        );
    // Clear the binding tags mapBindings matched on; the id-only views were found by id and keep
    // their tags.
    this.agreeIm.setTag(null);
    this.loginEmail.setTag(null);
    this.loginName.setTag(null);
    this.loginOtherOneClick.setTag(null);
    this.loginOtherOneClickIm.setTag(null);
    this.loginOtherVerificationCode.setTag(null);
    this.loginOtherVerificationCodeIm.setTag(null);
    this.loginOtherWx.setTag(null);
    this.loginOtherWxIm.setTag(null);
    this.loginPassword.setTag(null);
    this.loginPhone.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.showHidePassword.setTag(null);
    // Stores this binding on the root view so the library can look it up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x80 is in every mask executeBindings tests, so every block
        // runs.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit counts, including one an observed field set since the last pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns false for ids this layout lacks. Null passes the casts and clears the variable; a
   * value of another class throws ClassCastException, but ObservableField element types are not
   * checked here.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.type == variableId) {
      setType((ObservableField<Integer>) variable);
    }
    else if (BR.account == variableId) {
      setAccount((ObservableField<String>) variable);
    }
    else if (BR.password == variableId) {
      setPassword((ObservableField<String>) variable);
    }
    else if (BR.agree == variableId) {
      setAgree((ObservableField<Boolean>) variable);
    }
    else if (BR.showNoNetWork == variableId) {
      setShowNoNetWork((ObservableField<Boolean>) variable);
    }
    else if (BR.showPassword == variableId) {
      setShowPassword((ObservableField<Boolean>) variable);
    }
    else if (BR.showOtherLogin == variableId) {
      setShowOtherLogin((ShowOtherLoginBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setType(@Nullable ObservableField<Integer> Type) {
    // Moves the change listener from the old field to this one under local id 0; null only
    // unregisters.
    updateRegistration(0, Type);
    this.mType = Type;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.type);
    super.requestRebind();
  }

  @Override
  public void setAccount(@Nullable ObservableField<String> Account) {
    // Local id 1, bit 0x2: the 0x82 block then copies the value into loginName.
    updateRegistration(1, Account);
    this.mAccount = Account;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.account);
    super.requestRebind();
  }

  @Override
  public void setPassword(@Nullable ObservableField<String> Password) {
    // Local id 2; bit 0x4 drives both the password text and the toggle's visibility.
    updateRegistration(2, Password);
    this.mPassword = Password;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.password);
    super.requestRebind();
  }

  @Override
  public void setAgree(@Nullable ObservableField<Boolean> Agree) {
    // Local id 3, bit 0x8: the checkbox image.
    updateRegistration(3, Agree);
    this.mAgree = Agree;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.agree);
    super.requestRebind();
  }

  @Override
  public void setShowNoNetWork(@Nullable ObservableField<Boolean> ShowNoNetWork) {
    // Local id 4, bit 0x10: mboundView1's visibility.
    updateRegistration(4, ShowNoNetWork);
    this.mShowNoNetWork = ShowNoNetWork;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.showNoNetWork);
    super.requestRebind();
  }

  @Override
  public void setShowPassword(@Nullable ObservableField<Boolean> ShowPassword) {
    // Local id 5, bit 0x20: only the toggle's icon.
    updateRegistration(5, ShowPassword);
    this.mShowPassword = ShowPassword;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.showPassword);
    super.requestRebind();
  }

  @Override
  public void setShowOtherLogin(@Nullable ShowOtherLoginBean ShowOtherLogin) {
    // No registration here, so edits inside the bean reach the views only on a later pass with bit
    // 0x40 or 0x80 set.
    this.mShowOtherLogin = ShowOtherLogin;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.showOtherLogin);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps the registration slot to its dirty bit; true tells the library to schedule a rebind.
    // Slots past 5 are never registered and fall through to false.
    switch (localFieldId) {
      case 0 :
        return onChangeField(fieldId, 0x1L);
      case 1 :
        return onChangeField(fieldId, 0x2L);
      case 2 :
        return onChangeField(fieldId, 0x4L);
      case 3 :
        return onChangeField(fieldId, 0x8L);
      case 4 :
        return onChangeField(fieldId, 0x10L);
      case 5 :
        return onChangeField(fieldId, 0x20L);
    }
    return false;
  }

  /**
   * ObservableField reports a new value with field id 0; that marks the variable's bit.
   */
  private boolean onChangeField(int fieldId, long flag) {
    // Other property ids leave the flags untouched.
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
    // Take and clear together under the lock: a field changing during this pass sets its bit again
    // for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<Integer> type = mType;
    ObservableField<String> account = mAccount;
    ObservableField<String> password = mPassword;
    ObservableField<Boolean> agree = mAgree;
    ObservableField<Boolean> showNoNetWork = mShowNoNetWork;
    ObservableField<Boolean> showPassword = mShowPassword;
    ShowOtherLoginBean showOtherLogin = mShowOtherLogin;

    // Most defaults never reach a view, since each write runs under the same mask that computes
    // its value; the three other-login values start at GONE because their write runs even when the
    // bean is null.
    int loginPhoneColor = 0;
    int loginEmailColor = 0;
    String loginNameHint = null;
    String accountGet = null;
    String passwordGet = null;
    int showHidePasswordVisibility = 0;
    Drawable agreeDrawable = null;
    int noNetWorkVisibility = 0;
    int showHidePasswordImage = 0;
    int wxVisibility = View.GONE;
    int oneClickVisibility = View.GONE;
    int verificationCodeVisibility = View.GONE;

    // Each mask pairs one variable's bit with 0x80; after setAccount alone the flags are 0x2, so
    // only the 0x82 blocks run.
    if ((dirtyFlags & 0x81L) != 0) {
      // type 0 is phone login, 1 is email login
      boolean typePhone = ViewDataBinding.safeUnbox(type != null ? type.get() : null) == 0;
      // safeUnbox turns a null field or value into 0, which counts as phone; any nonzero value
      // takes the email side, and the two labels always get opposite colours.
      Resources resources = getRoot().getContext().getResources();
      loginPhoneColor = resources.getColor(typePhone ? R.color.base_blue : R.color.font_base_color_gray_new);
      loginEmailColor = resources.getColor(typePhone ? R.color.font_base_color_gray_new : R.color.base_blue);
      loginNameHint = resources.getString(typePhone ? R.string.please_enter_phone : R.string.please_enter_email_address);
    }
    // A null account field leaves accountGet null, which empties loginName.
    if ((dirtyFlags & 0x82L) != 0 && account != null) {
      accountGet = account.get();
    }
    if ((dirtyFlags & 0x84L) != 0) {
      if (password != null) {
        passwordGet = password.get();
      }
      // the show/hide toggle only appears once a password is typed
      showHidePasswordVisibility = Utils.textIsEmpty(passwordGet) ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x88L) != 0) {
      // A null field or value unboxes to false, giving the unchecked image.
      boolean agreeGet = ViewDataBinding.safeUnbox(agree != null ? agree.get() : null);
      agreeDrawable = getRoot().getContext().getDrawable(agreeGet ? R.mipmap.check_true : R.mipmap.check_false_black);
    }
    if ((dirtyFlags & 0x90L) != 0) {
      boolean showNoNetWorkGet = ViewDataBinding.safeUnbox(showNoNetWork != null ? showNoNetWork.get() : null);
      noNetWorkVisibility = showNoNetWorkGet ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      // Null gives false, so hide_password.
      boolean showPasswordGet = ViewDataBinding.safeUnbox(showPassword != null ? showPassword.get() : null);
      showHidePasswordImage = showPasswordGet ? R.mipmap.show_password : R.mipmap.hide_password;
    }
    // A null bean hides all three other login options.
    if ((dirtyFlags & 0xc0L) != 0 && showOtherLogin != null) {
      wxVisibility = showOtherLogin.isShowWX() ? View.VISIBLE : View.GONE;
      oneClickVisibility = showOtherLogin.isShowOneClick() ? View.VISIBLE : View.GONE;
      verificationCodeVisibility = showOtherLogin.isShowPhone() ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0x81L) != 0) {
      this.loginPhone.setTextColor(loginPhoneColor);
      this.loginEmail.setTextColor(loginEmailColor);
      this.loginName.setHint(loginNameHint);
    }
    if ((dirtyFlags & 0x82L) != 0) {
      // TextViewBindingAdapter.setText skips text equal to what the box holds, so the loop of
      // edit, account.set, bit 0x2 and rebind ends here.
      TextViewBindingAdapter.setText(this.loginName, accountGet);
    }
    if ((dirtyFlags & 0x84L) != 0) {
      TextViewBindingAdapter.setText(this.loginPassword, passwordGet);
      // Set alongside the text because both hang on bit 0x4.
      this.showHidePassword.setVisibility(showHidePasswordVisibility);
    }
    if ((dirtyFlags & 0x88L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.agreeIm, agreeDrawable);
    }
    if ((dirtyFlags & 0x90L) != 0) {
      this.mboundView1.setVisibility(noNetWorkVisibility);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      this.showHidePassword.setImageResource(showHidePasswordImage);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
      this.loginOtherWx.setVisibility(wxVisibility);
      this.loginOtherWxIm.setVisibility(wxVisibility);
      this.loginOtherOneClick.setVisibility(oneClickVisibility);
      this.loginOtherOneClickIm.setVisibility(oneClickVisibility);
      this.loginOtherVerificationCode.setVisibility(verificationCodeVisibility);
      this.loginOtherVerificationCodeIm.setVisibility(verificationCodeVisibility);
    }
    // The watchers are fixed per instance, so they are attached on a full rebind only.
    if ((dirtyFlags & 0x80L) != 0) {
      // Null before, on and after callbacks, so each change only runs the inverse listener that
      // writes back into account.
      TextViewBindingAdapter.setTextWatcher(this.loginName, null, null, null, loginNameandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.loginPassword, null, null, null, loginPasswordandroidTextAttrChanged);
    }
  }
}
