/*
 * Requests a verification code for the signed-in account, then resets the password using that
 * code. Between the two steps, a 120-second countdown runs on the code button. Taps go through
 * onSingleClick to getVerificationCode or resetPassword, and each of those calls the view model.
 * Replies come back later through handleMessage from the live-data bus, sorted by message number.
 * mCountDown is shared by requestCode, the main-thread handler and the 65549 reply, and that reply
 * can cancel the countdown. The same reply can also open a picture-code page in R.id.fl, and when
 * that page answers with 20757 the code request is sent again.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.databinding.ChangePasswordLayoutBinding;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewmodel.ChangePasswordViewModel;

/**
 * Changes the signed-in account's password with a verification code sent to the account. A
 * successful reset signs the user out.
 */
public class ChangePasswordFragment extends BaseViewModelFragment<ChangePasswordViewModel, ChangePasswordLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "ChangePasswordFragment";
    /**
     * Message code for the one-second countdown ticks; the handler ignores every other code.
     */
    private static final int COUNT_DOWN = 1;

    private ObservableField<String> account;
    private ObservableField<String> verification;
    private ObservableField<String> password;
    private ObservableField<String> password2;
    private ObservableField<Boolean> showPassword;
    private ObservableField<Boolean> showPassword2;
    /**
     * Seconds left before another code may be requested. requestCode sets it to 120 and the
     * handler counts it down. Zero or less means the button is idle.
     */
    private int mCountDown;
    /**
     * Created once and reused for every picture-code request.
     */
    private VerificationCodeFragment verificationCodeFragment;

    /**
     * Runs on the main looper so it may update views. Each tick posts the next one a second later,
     * so the whole chain stops only through removeCallbacksAndMessages(null).
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Ticks that arrive after the view is gone are skipped.
            if (msg.what == COUNT_DOWN && getViewDataBinding() != null) {
                // The test uses the old value and the label shows the new one. Example: at 120 it
                // shows 119s. At 1 it shows 0s. The next tick sees 0, leaves mCountDown at -1 and
                // restores the button text.
                if (mCountDown-- > 0) {
                    getViewDataBinding().getVerificationCode.setText(mCountDown + "s");
                    handler.sendEmptyMessageDelayed(COUNT_DOWN, 1000);
                } else {
                    // mCountDown is -1 from here on, which getVerificationCode treats the same as
                    // 0.
                    getViewDataBinding().getVerificationCode.setText(mActivity.getResources().getString(R.string.get_verification_code));
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.change_password_layout;
    }

    @Override
    public Class<ChangePasswordViewModel> getModelClass() {
        return ChangePasswordViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // The view model is scoped to this fragment and goes away with it.
        return this;
    }

    @Override
    protected void init() {
        // Registered under TAG so the view model's replies reach handleMessage; onDestroyView
        // removes it again.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        mCountDown = 0;
        UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
        // With no stored user the account starts empty, and getVerificationCode then refuses to
        // send a request.
        account = new ObservableField<>(userInfoBean != null ? userInfoBean.getAccount() : "");
        verification = new ObservableField<>("");
        password = new ObservableField<>("");
        password2 = new ObservableField<>("");
        showPassword = new ObservableField<>(false);
        showPassword2 = new ObservableField<>(false);
        // The layout gets each observable through the binding, and resetPassword and requestCode
        // read the entered values from these same fields.
        ChangePasswordLayoutBinding binding = getViewDataBinding();
        binding.setAccount(account);
        binding.setVerification(verification);
        binding.setPassword(password);
        binding.setPassword2(password2);
        binding.setShowPassword(showPassword);
        binding.setShowPassword2(showPassword2);
        binding.title.setInit(mActivity.getResources().getString(R.string.reset_password), this);
        // The fragment itself listens to these four views and sorts the taps by id in
        // onSingleClick.
        binding.getVerificationCode.setOnClickListener(this);
        binding.showHidePassword.setOnClickListener(this);
        binding.showHidePassword2.setOnClickListener(this);
        binding.complete.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            mActivity.onBackPressed();
        } else if (id == R.id.get_verification_code) {
            getVerificationCode();
        } else if (id == R.id.show_hide_password) {
            // The flag is flipped first, and the new value is then applied to the field's input
            // type.
            showPassword.set(!showPassword.get());
            showPassword(getViewDataBinding().loginPassword, showPassword.get());
        } else if (id == R.id.show_hide_password2) {
            showPassword2.set(!showPassword2.get());
            showPassword(getViewDataBinding().loginPassword2, showPassword2.get());
        } else if (id == R.id.complete) {
            resetPassword();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    private void showPassword(EditText editText, boolean show) {
        // Leaving out the password variation shows the text in plain form. The cursor is then put
        // back after the last character.
        editText.setInputType(show ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setSelection(editText.getText().length());
    }

    private void getVerificationCode() {
        // Taps are ignored while the countdown is running.
        if (mCountDown > 0) {
            return;
        }
        if (TextUtils.isEmpty(account.get())) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_cannot_empty));
            return;
        }
        requestCode();
    }

    private void requestCode() {
        // A false return means no request went out, so nothing starts. On true, the loading dialog
        // is keyed by 65549, the number its reply carries. The countdown starts at 120 with its
        // first tick one second later.
        if (baseViewModel.getVerificationCode(account.get().trim())) {
            ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), 65549);
            mCountDown = 120;
            handler.sendEmptyMessageDelayed(COUNT_DOWN, 1000);
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.unknow_errror));
        }
    }

    private void resetPassword() {
        // get() is not null-checked here; init starts every field as an empty string.
        String code = verification.get().trim();
        String newPassword = password.get().trim();
        String newPassword2 = password2.get().trim();
        // Only the first failure is shown. The checks run in order: empty code, then either entry
        // empty, then the length of the first entry after trimming, which must be 6 to 16.
        // Example: "abc12" (5) fails and "abcdef" (6) passes.
        String mistake = null;
        if (TextUtils.isEmpty(code)) {
            mistake = mActivity.getResources().getString(R.string.verification_code_cannot_empty);
        } else if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(newPassword2)) {
            mistake = mActivity.getResources().getString(R.string.password_cannot_empty);
        } else if (newPassword.length() < 6 || newPassword.length() > 16) {
            mistake = mActivity.getResources().getString(R.string.password_formal_error);
        }
        if (mistake != null) {
            ToastUtils.getToastUtils().showToast(mActivity, mistake);
            return;
        }
        // The two entries must match; the second field shakes when they differ.
        if (!newPassword.equals(newPassword2)) {
            getViewDataBinding().loginPassword2.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.shake));
            return;
        }
        // On a true return the dialog is keyed by 65541, which the matching case in handleMessage
        // closes.
        if (baseViewModel.resetPassword(account.get().trim(), newPassword, code)) {
            ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), 65541);
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.unknow_errror));
        }
    }

    private void creatVerificationCodeFragment() {
        if (verificationCodeFragment == null) {
            verificationCodeFragment = new VerificationCodeFragment();
        }
        // The page is added only when R.id.fl holds nothing, so repeated requests never stack a
        // second copy.
        if (getFragment(R.id.fl) == null) {
            verificationCodeFragment.setInit(TAG, "reset_pswd");
            addNoAnimFragment(verificationCodeFragment, R.id.fl, VerificationCodeFragment.TAG);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20755:
                // Only arg1 0 opens the picture-code page.
                if (msg.arg1 == 0) {
                    creatVerificationCodeFragment();
                }
                break;
            case 20757:
                // The picture code was accepted; the code request is sent again.
                requestCode();
                break;
            // The dialog opened in requestCode is closed before the result is examined.
            case 65549:
                ((MainAcitivty) mActivity).cancleLoadDialog(65549);
                // On arg1 1, pending ticks are dropped and a single immediate tick with mCountDown
                // 0 puts the button text back.
                if (msg.arg1 == 1) {
                    handler.removeCallbacksAndMessages(null);
                    mCountDown = 0;
                    handler.sendEmptyMessage(COUNT_DOWN);
                    // 1057: the server wants a picture code first.
                    if (msg.arg2 == 1057) {
                        // If image info is already stored, the page opens straight away; otherwise
                        // the view model is asked for it first. The break skips the toast in both
                        // cases.
                        String imageInfo = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo");
                        if (TextUtils.isEmpty(imageInfo)) {
                            baseViewModel.getVerificationImageInfo();
                        } else {
                            creatVerificationCodeFragment();
                        }
                        break;
                    }
                }
                // Any other result shows the reply's text, if it carries a string.
                if (msg.obj instanceof String) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            // Closes the dialog opened by resetPassword before the result is examined.
            case 65541:
                ((MainAcitivty) mActivity).cancleLoadDialog(65541);
                // On success the toast is shown first, and then the activity signs the user out.
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.edit_password_success));
                    ((MainAcitivty) mActivity).exitLogin(567);
                } else if (msg.obj instanceof String) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // A page open in R.id.fl is closed first. True tells the caller that the back press was
        // handled.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Pending ticks are removed so the handler no longer touches a destroyed view. The bus
        // registration is dropped before the base class tears the view down.
        hideSoftInput();
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
