/*
 * Checks the account, code and new password, then asks the shared AccountPasswordViewModel to send
 * a code or reset the password, showing a loading dialog keyed by the reply's message code.
 * Replies come back through the LiveDataBus registration as handleMessage calls: 65549 for the
 * code request and 65541 for the reset. A 120-second countdown on the handler blocks new code
 * requests, and a failed request ends it at once. If the server wants a picture code, a
 * VerificationCodeFragment is shown in R.id.fl, and once it is accepted the code request is sent
 * again. setType must be called before init, which sets the input type from it.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.ForgotPasswordLayoutBinding;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.util.Utils;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewmodel.AccountPasswordViewModel;

/**
 * Sets a new password for a phone or email account with a verification code sent to it. The view
 * model belongs to the parent LoginFragment.
 */
public class ForgotPasswordFragment extends BaseViewModelFragment<AccountPasswordViewModel, ForgotPasswordLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "ForgotPasswordFragment";
    private static final int COUNT_DOWN = 1;

    private int type = LoginFragment.PHONE_TYPE;
    /**
     * Seconds left before another code may be requested; 0 or below allows a request.
     */
    private int mCountDown;
    private VerificationCodeFragment verificationCodeFragment;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == COUNT_DOWN && getViewDataBinding() != null) {
                // The count is decremented after the test. From 120, the first tick shows 119 and
                // the tick at 1 shows 0. The tick after that restores the button text and leaves
                // the count at -1.
                if (mCountDown-- > 0) {
                    getViewDataBinding().getVerificationCode.setText(mActivity.getResources().getString(R.string.count_down_seconds, mCountDown));
                    handler.sendEmptyMessageDelayed(COUNT_DOWN, 1000);
                } else {
                    getViewDataBinding().getVerificationCode.setText(R.string.get_verification_code);
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.forgot_password_layout;
    }

    @Override
    public Class<AccountPasswordViewModel> getModelClass() {
        return AccountPasswordViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // The view model is scoped to the parent fragment, so this page shares that fragment's
        // instance instead of creating its own.
        return getParentFragment();
    }

    @Override
    protected void init() {
        // Registered under TAG; onDestroyView removes it.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        mCountDown = 0;
        ForgotPasswordLayoutBinding binding = getViewDataBinding();
        binding.title.setInit(mActivity.getResources().getString(R.string.recover_password), this);
        binding.account.setInputType(type == LoginFragment.PHONE_TYPE ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        binding.getVerificationCode.setOnClickListener(this);
        binding.complete.setOnClickListener(this);
    }

    /**
     * LoginFragment.PHONE_TYPE or LoginFragment.EMAIL_TYPE: the kind of account to reset.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Empty when the account is valid for the type, else the message to show. The Utils checks
     * return true for an invalid account.
     */
    private String checkAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return mActivity.getResources().getString(R.string.account_cannot_empty);
        }
        if (type == LoginFragment.PHONE_TYPE && Utils.checkAccountPhone(account)) {
            return mActivity.getResources().getString(R.string.please_enter_phone);
        }
        if (type == LoginFragment.EMAIL_TYPE && Utils.checkAccountEmail(account)) {
            return mActivity.getResources().getString(R.string.please_enter_email_address);
        }
        // An empty result means valid; callers test it with TextUtils.isEmpty.
        return "";
    }

    private void getVerificationCode() {
        // While the countdown runs, further taps are ignored without a message.
        if (mCountDown > 0) {
            return;
        }
        String mistake = checkAccount(getViewDataBinding().account.getText().toString().trim());
        if (!TextUtils.isEmpty(mistake)) {
            ToastUtils.getToastUtils().showToast(mActivity, mistake);
            return;
        }
        requestCode();
    }

    private void requestCode() {
        // A false return starts neither the dialog nor the countdown.
        if (baseViewModel.getVerificationCode(getViewDataBinding().account.getText().toString().trim())) {
            ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), 65549);
            // The countdown starts as soon as the request is sent, before any reply; a failed
            // reply resets it.
            mCountDown = 120;
            handler.sendEmptyMessageDelayed(COUNT_DOWN, 1000);
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.unknow_errror));
        }
    }

    private void resetPassword() {
        ForgotPasswordLayoutBinding binding = getViewDataBinding();
        String accountText = binding.account.getText().toString().trim();
        String code = binding.verificationCode.getText().toString().trim();
        String passwordText = binding.loginPassword.getText().toString().trim();
        String mistake = checkAccount(accountText);
        // Checks run in order and only the first problem is shown: the account, then the code,
        // then whether a password was given, then a length of 6 to 16 after trimming. For example,
        // a 5-character password reports the format error.
        if (TextUtils.isEmpty(mistake)) {
            if (TextUtils.isEmpty(code)) {
                mistake = mActivity.getResources().getString(R.string.verification_code_cannot_empty);
            } else if (TextUtils.isEmpty(passwordText)) {
                mistake = mActivity.getResources().getString(R.string.password_cannot_empty);
            } else if (passwordText.length() < 6 || passwordText.length() > 16) {
                mistake = mActivity.getResources().getString(R.string.password_formal_error);
            }
        }
        if (!TextUtils.isEmpty(mistake)) {
            ToastUtils.getToastUtils().showToast(mActivity, mistake);
            return;
        }
        if (baseViewModel.resetPassword(accountText, passwordText, code)) {
            ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), 65541);
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.unknow_errror));
        }
    }

    private void creatVerificationCodeFragment() {
        // One instance is kept and reused. It is added only while R.id.fl holds no fragment, so
        // repeated triggers do not stack pages.
        if (verificationCodeFragment == null) {
            verificationCodeFragment = new VerificationCodeFragment();
        }
        if (getFragment(R.id.fl) == null) {
            verificationCodeFragment.setInit(TAG, "reset_pswd");
            addNoAnimFragment(verificationCodeFragment, R.id.fl, VerificationCodeFragment.TAG);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20755:
                if (msg.arg1 == 0) {
                    creatVerificationCodeFragment();
                }
                break;
            case 20757:
                // The picture code was accepted; the code request is sent again.
                requestCode();
                break;
            case 65549:
                ((MainAcitivty) mActivity).cancleLoadDialog(65549);
                if (msg.arg1 == 1) {
                    // Dropping the pending tick and sending one at 0 makes the tick restore the
                    // button text at once, so a new request is allowed.
                    handler.removeCallbacksAndMessages(null);
                    mCountDown = 0;
                    handler.sendEmptyMessage(COUNT_DOWN);
                    // 1057: the server wants a picture code first.
                    if (msg.arg2 == 1057) {
                        String imageInfo = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo");
                        // Without saved picture-code info, the info is fetched first; the 20755
                        // reply then shows the page.
                        if (TextUtils.isEmpty(imageInfo)) {
                            baseViewModel.getVerificationImageInfo();
                        } else {
                            creatVerificationCodeFragment();
                        }
                        break;
                    }
                }
                // Reached on success and on failures other than 1057; the server message is shown
                // when there is one.
                if (msg.obj instanceof String) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            case 65541:
                ((MainAcitivty) mActivity).cancleLoadDialog(65541);
                if (msg.obj instanceof String) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                // Back to the login page after a successful reset.
                if (msg.arg1 == 0) {
                    mActivity.onBackPressed();
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        } else if (v.getId() == R.id.get_verification_code) {
            getVerificationCode();
        } else if (v.getId() == R.id.complete) {
            resetPassword();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // An open picture-code page in R.id.fl is closed first and the back press is consumed.
        // Otherwise false lets the back press go on.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        hideSoftInput();
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
