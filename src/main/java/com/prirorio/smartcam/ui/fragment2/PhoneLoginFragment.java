/*
 * Runs the phone-number and SMS-code login screen inside a parent login fragment, sharing that
 * parent's AccountPasswordViewModel. init wires the bound fields and click listeners, builds the
 * clickable agreement text and fetches the country list. The user then requests a code: the view
 * model sends it, a one-second Handler loop counts down on the button, and bus messages in
 * handleMessage report the result. Completing login also goes through the view model. Dialogs and
 * the verification-code fragment are stacked in R.id.fl, and onBackPressed removes them first.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.PhoneLoginLayoutBinding;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.activity.WebViewActivity;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.SpanUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.util.Utils;
import com.prirorio.smartcam.viewmodel.AccountPasswordViewModel;

import java.util.List;

/**
 * 手机号验证码登录界面
 */
public class PhoneLoginFragment extends BaseViewModelFragment<AccountPasswordViewModel, PhoneLoginLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack , ContextDlogFragment2.Click, ContextDlogFragment4.Click {
    /**
     * Serves as the key for registering with and unregistering from LiveDataBusController, and as
     * the type passed to the verification-code fragment.
     */
    public static final String TAG = "RegisterAccountFragment";
    /**
     * Seconds left before another code may be requested. It is 0 before any request and 120 when a
     * request starts. A finished countdown leaves it at -1, because the handler decrements once
     * more on its last tick.
     */
    private int mCountDown;
    private final int GET_VERIFICATION_CODE_COUNT_DOWN = 1;
    private String agreePrivacyPolicy;
    private ObservableField<String> account;
    private ObservableField<String> verification;
    private ObservableField<Boolean> agree;
    /**
     * Starts empty and stays null until initCountry or a country picker calls setCountry. Code
     * requests and login refuse to run while it is null.
     */
    private ObservableField<IoTSmart.Country> country = new ObservableField<>();
    private ContextDlogFragment4 getCountry;
    private VerificationCodeFragment sureCancleDialogFragment;
    /**
     * Offline fallback list, filled only after the user confirms the country-fetch failure dialog,
     * and cleared in onDestroyView.
     */
    List<IoTSmart.Country> mLocationList;

    @Override
    public int getLayoutId() {
        return R.layout.phone_login_layout;
    }

    @Override
    public Class<AccountPasswordViewModel> getModelClass() {
        return AccountPasswordViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // The view model is scoped to the parent fragment, so this screen and its parent share one
        // AccountPasswordViewModel instance.
        return getParentFragment();
    }

    @Override
    protected void init() {
        // Registers before any request can be sent, so result messages from the bus reach
        // handleMessage.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        mCountDown = 0;
        account = new ObservableField<>("");
        verification = new ObservableField<>("");
        agree = new ObservableField<>(false);
        getViewDataBinding().setAccount(account);
        getViewDataBinding().setVerification(verification);
        getViewDataBinding().setAgree(agree);
        getViewDataBinding().setCountry(country);
        getViewDataBinding().back.setOnClickListener(this);
        getViewDataBinding().getVerificationCode.setOnClickListener(this);
        getViewDataBinding().complete.setOnClickListener(this);
        getViewDataBinding().agreeIm.setOnClickListener(this);
        getViewDataBinding().country.setOnClickListener(this);
        getViewDataBinding().countryCode.setOnClickListener(this);
        agreePrivacyPolicy = mActivity.getResources().getString(R.string.agree_privacy_policy);
        String privacyPolicys = mActivity.getResources().getString(R.string.privacy_policy);
        String userAgreements = mActivity.getResources().getString(R.string.user_agreement);
        int i = agreePrivacyPolicy.indexOf("%d");
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%d", userAgreements);
        // The privacy span below assumes "%s" is the last thing in the template, because it covers
        // the final privacyPolicys.length() characters. It also assumes "%d" comes before "%s", or
        // i would be shifted.
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%s", privacyPolicys);
        ClickableSpan userAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                creatShowWebFragment2();
            }
        };
        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                creatShowWebFragment();
            }
        };
        SpannableString shopSTag2 = new SpannableString(agreePrivacyPolicy);
        shopSTag2.setSpan(userAgreement, i, i + userAgreements.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString shopSTag5 = SpanUtil.getSpannableStringColor(shopSTag2, i, i + userAgreements.length(), R.color.base_blue);
        shopSTag5.setSpan(privacyPolicy, agreePrivacyPolicy.length() - privacyPolicys.length(), agreePrivacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString shopSTag6 = SpanUtil.getSpannableStringColor(shopSTag5, agreePrivacyPolicy.length() - privacyPolicys.length(), agreePrivacyPolicy.length(), R.color.base_blue);
        getViewDataBinding().agree.setText(shopSTag6);
        // Without LinkMovementMethod the ClickableSpans would draw but would not receive taps.
        getViewDataBinding().agree.setMovementMethod(LinkMovementMethod.getInstance());
        getCountryList();
    }

    /**
     * Reacts to bus messages by their what code. It also calls itself to reuse the show and close
     * loading-dialog branches, with arg1 as the dialog's key. It always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20755:
                if (msg.arg1 == 0) {
                    //默认获取授权登录验证码
                    creatVerificationCodeFragment(TAG, "login");
                }
                break;
            case 20757:
                requestCode();
                break;
            case 65540:
                if (msg.arg1 == 0) {
                    ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                } else {
                    // On a non-zero arg1, closes the loading dialog keyed 65540 before toasting
                    // the error.
                    handleMessage(Message.obtain(null, 65593, 65540, 0));
                    if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                    ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                }
                break;
            case 65539:
                // The result of a code request first closes the loading dialog that requestCode
                // opened with key 65539.
                handleMessage(Message.obtain(null, 65593, 65539, 0));
                // A failure (arg1 == 1) during a running countdown resets the button. The
                // countdown is cancelled, mCountDown is set to 0, and one immediate tick sees 0 >
                // 0 fail, restores the button text and leaves mCountDown at -1.
                if (mCountDown != 0 && msg.arg1 == 1) {
                    // stop the countdown and reset the button text
                    handler.removeCallbacksAndMessages(null);
                    mCountDown = 0;
                    handler.sendEmptyMessage(GET_VERIFICATION_CODE_COUNT_DOWN);
                    // For arg2 1057, a stored "imageInfo" value opens the verification-code
                    // fragment directly. With none stored, the view model is asked for image info
                    // first.
                    if (msg.arg2 == 1057) {
                        String imageCode = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo");
                        if (TextUtils.isEmpty(imageCode)){
                            baseViewModel.getVerificationImageInfo();
                        } else {
                            creatVerificationCodeFragment(TAG, "login");
                        }
                    } else {
                        if (msg.obj instanceof String) {
                            ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                        }
                    }
                } else if (msg.arg1 == 0) {
                    if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                }
                break;
            case 65592:
                // show loading dialog
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                // close loading dialog
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        return false;
    }

    /**
     * Created at field initialisation, so it is bound to the looper of the thread constructing the
     * fragment. Each tick updates the countdown button's text on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == GET_VERIFICATION_CODE_COUNT_DOWN) {
                // Post-decrement: at 120 the first tick shows "119s", and the tick where the value
                // is 1 shows "0s" and schedules one more. That next tick fails the test, drops the
                // value to -1 and restores the label. A full countdown therefore takes about 121
                // seconds.
                if (mCountDown-- > 0) {
                    getViewDataBinding().getVerificationCode.setText(mCountDown + "s");
                    sendCountDownMSG();
                } else {
                    getViewDataBinding().getVerificationCode.setText(mActivity.getResources().getString(R.string.get_verification_code));
                }
            }
        }
    };

    /**
     * Returns an empty string when the input passes, or else the first error message to show. The
     * checks run in order: empty account, empty code, then a phone format that
     * Utils.checkAccountPhone rejects with true.
     */
    private String checkLoginInfo(String account, String password) {
        String toast = "";
        if (TextUtils.isEmpty(account)) {
            toast = mActivity.getResources().getString(R.string.account_cannot_empty);
        } else if (TextUtils.isEmpty(password)) {
            toast = mActivity.getResources().getString(R.string.verification_code_cannot_empty);
        } else if (Utils.checkAccountPhone(account)) {
            toast = mActivity.getResources().getString(R.string.please_enter_phone);
        }
        return toast;
    }

    private void sendCountDownMSG() {
        // Each tick reschedules the next one, so the countdown ends only when the handler stops
        // resending or its queue is cleared.
        handler.sendEmptyMessageDelayed(GET_VERIFICATION_CODE_COUNT_DOWN, 1000);
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.get_verification_code:
                getVerificationCode();
                break;
            case R.id.complete:
                register();
                break;
            case R.id.agree_im:
                setAgree(!agree.get());
                break;
            case R.id.country:
            case R.id.country_code:
                // The country picker belongs to the parent. Taps are ignored if this fragment is
                // hosted by anything other than a LoginFragment.
                Fragment f = getParentFragment();
                if (f instanceof LoginFragment) {
                    ((LoginFragment) f).showCountry(LoginFragment.PHONE_TYPE);
                }
                break;
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public boolean onBackPressed() {
        // Any fragment in R.id.fl, such as a dialog or the verification-code fragment, is removed
        // first and the back press is consumed. Only with that container empty does the press fall
        // through.
        Fragment f = getFragment(R.id.fl);
        if (f == null) {
            return false;
        } else {
            removeNoAnimFragment(f);
            return true;
        }
    }

    @Override
    public void onDestroyView() {
        hideSoftInput();
        mLocationList = null;
        // Clears pending countdown ticks so none runs against the destroyed view's binding after
        // this point.
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    void setAgree(boolean a) {
        // agree is created in init, so a call before then does nothing.
        if (agree != null) {
            agree.set(a);
            agree.notifyChange();
        }
    }

    public void setCountry(IoTSmart.Country country) {
        this.country.set(country);
        // The explicit notifyChange refreshes the binding even when the same Country object is set
        // again.
        this.country.notifyChange();
    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Clears the restored phone and code text on every view-state restore, so earlier input is
        // not shown again.
        getViewDataBinding().loginName.setText("");
        getViewDataBinding().verificationCode.setText("");
    }

    private void getCountryList() {
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            @Override
            public void onSucess(List<IoTSmart.Country> countrys) {
                initCountry(countrys);
            }

            @Override
            public void onFail(String s, int i, String s1) {
                // Uses the local list only if the user has already confirmed the failure dialog.
                // Otherwise it shows that dialog with type 0, whose confirm path is selectTrue(0).
                if (mLocationList != null) {
                    initCountry(mLocationList);
                } else {
                    creatSureCancleDialog4(mActivity.getResources().getString(R.string.account_get_country_fail), 0);
                }
            }
        });
    }

    /**
     * Selects the first entry whose domainAbbreviation is "CN". If none matches, country stays
     * null.
     */
    private void initCountry(List<IoTSmart.Country> countrys) {
        for (IoTSmart.Country country : countrys) {
            if ("CN".equals(country.domainAbbreviation)) {
                setCountry(country);
                break;
            }
        }
    }


    private void getVerificationCode() {
        String a = account.get().trim();
        // The format check runs before the empty check. So an empty field gets whichever message
        // checkAccountPhone's result leads to first.
        if (Utils.checkAccountPhone(a)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_enter_phone));
            return;
        }
        // Ignores taps while a countdown is running. A value of 0 or -1 lets a new request
        // through.
        if (mCountDown > 0) {
            return;
        }
        if (!TextUtils.isEmpty(a)) {
            if (country.get() == null) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_get_country_fail));
                return;
            }
            // Only code "86" requests a code straight away. Any other country first shows a
            // confirmation dialog with type 1, and its confirm button calls requestCode through
            // selectTrue(1).
            if ("86".equals(country.get().code)) {
                requestCode();
            } else {
                creatSureCancleDialog2(mActivity.getResources().getString(R.string.carrier_restrictions), 1);
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_cannot_empty));
        }
    }

    /**
     * Expects country to be set, since it reads code and domainAbbreviation without a null check.
     * A true return from the view model opens a loading dialog keyed 65539 and starts a 120-second
     * countdown. A false return only shows a generic error toast.
     */
    private void requestCode() {
        if (baseViewModel.getVerificationCodeForLogin(account.get().trim(), country.get().code, country.get().domainAbbreviation)) {
            handleMessage(Message.obtain(null, 65592, 65539, 0));
            mCountDown = 120;
            sendCountDownMSG();
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.unknow_errror));
        }
    }

    private void register() {
        // The agreement checkbox is checked before the field contents, so an unchecked box hides
        // any input errors.
        if (!agree.get()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.user_agreement_not_agreed));
            return;
        }
        String account = this.account.get().trim();
        String password = this.verification.get().trim();
        String toastMSG = checkLoginInfo(account, password);
        if (!TextUtils.isEmpty(toastMSG)) {
            ToastUtils.getToastUtils().showToast(mActivity, toastMSG);
        } else if (country.get() == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_get_country_fail));
        } else {
            // The loading dialog keyed 20630 is shown only when the view model accepts the login
            // request.
            if (baseViewModel.loginForPhone(account, password, country.get().code, country.get().domainAbbreviation))
                handleMessage(Message.obtain(null, 65592, 20630, 0));
        }
    }

    @Override
    public void selectTrue(int type) {
        // Type 0 comes from the country-fetch failure dialog. It loads the local list, retries the
        // fetch with that fallback in place, and then dispatches a back press to the activity.
        // Type 1 comes from the non-86 carrier dialog.
        if (type == 0) {
            mLocationList = Utils.getCountryList(mActivity);
            getCountryList();
            mActivity.onBackPressed();
        } else if (type == 1) {
            requestCode();
        }
    }

    @Override
    public void selectFalse(int type) {
    }
    /**
     * Keeps a single VerificationCodeFragment instance. It is re-initialised and added only when
     * it is not already attached, so repeated triggers do not stack copies.
     */
    private void creatVerificationCodeFragment(String type, String content) {
        if (sureCancleDialogFragment == null) {
            sureCancleDialogFragment = new VerificationCodeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(sureCancleDialogFragment)) {
            sureCancleDialogFragment.setInit(type, content);
            addNoAnimFragment(sureCancleDialogFragment, R.id.fl, sureCancleDialogFragment.TAG);
        }
    }
    /**
     * Opens the privacy policy in WebViewActivity. The URL is passed through
     * Utils.userAgreementAndPrivacyCN_TW before launch.
     */
    public void creatShowWebFragment() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.privacy_policy));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_POLICY_URL));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Opens the user agreement in the same way as creatShowWebFragment, but with the agreement
     * title and URL.
     */
    public void creatShowWebFragment2() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.user_agreement));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_AGREEMENT_URL));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Creates a new dialog on each call. It differs from creatSureCancleDialog2 only in passing
     * true as the fourth setInit argument.
     */
    public void creatSureCancleDialog(String content, int type) {
        ContextDlogFragment2 sureCancleDialogFragment = new ContextDlogFragment2();
        int[] mDialogWidthAndHeight = new int[]{
                mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260),
                mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)};
        sureCancleDialogFragment.setInit(
                "",
                new SpannableString(content),
                mDialogWidthAndHeight,
                true,
                false,
                false,
                this,
                type
        );
        addNoAnimFragment(sureCancleDialogFragment, R.id.fl, sureCancleDialogFragment.TAG);
    }

    public void creatSureCancleDialog2(String content, int type) {
        ContextDlogFragment2 sureCancleDialogFragment = new ContextDlogFragment2();
        int[] mDialogWidthAndHeight = new int[]{
                mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260),
                mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)};
        sureCancleDialogFragment.setInit(
                "",
                new SpannableString(content),
                mDialogWidthAndHeight,
                false,
                false,
                false,
                this,
                type
        );
        addNoAnimFragment(sureCancleDialogFragment, R.id.fl, ContextDlogFragment2.TAG);
    }

    /**
     * Reuses one ContextDlogFragment4, so repeated country-fetch failures cannot add it twice
     * while it is showing. This dialog's confirm and cancel buttons call back into selectTrue and
     * selectFalse with the given type.
     */
    public void creatSureCancleDialog4(String content, int type) {
        if (getCountry == null) {
            getCountry = new ContextDlogFragment4();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(getCountry)) {
            int[] mDialogWidthAndHeight = new int[]{
                    mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260),
                    mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)};
            getCountry.setInit(
                    "",
                    new SpannableString(content),
                    mDialogWidthAndHeight,
                    false,
                    false,
                    false,
                    this,
                    type
            );
            addNoAnimFragment(getCountry, R.id.fl, ContextDlogFragment4.TAG);
        }
    }


}
