/*
 * Runs the login screen: it validates an account and password against an agreement checkbox,
 * starts the login through AccountPasswordViewModel, and reacts to login results delivered as
 * Message objects in handleMessage. getLayoutId picks a compact or full layout from the screen
 * size and records the choice in isLitter, which init and the click handlers then use to cast the
 * shared binding to the matching type. The ObservableField members hold the form state bound into
 * that layout, and the small setters update them and notify the binding. Child pages (country
 * picker, register, forgot password, code login) are stacked in the R.id.fl container, and
 * onBackPressed and setCountry move between them. A popup lists accounts to choose from, and
 * country selection with IoTSmart must finish before some logins start.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.TextAdapter;
import com.prirorio.smartcam.bean.AuthCodeBean;
import com.prirorio.smartcam.bean.CustomVersionFeaturesBean;
import com.prirorio.smartcam.bean.ShowOtherLoginBean;
import com.prirorio.smartcam.controller.CustomVersionFeaturesController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.LoginLayoutBinding;
import com.prirorio.smartcam.databinding.LoginLittelLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.activity.WebViewActivity;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.LanguageUtil;
import com.prirorio.smartcam.util.MatchesUtil;
import com.prirorio.smartcam.util.ScreenUtil;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.SpanUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.util.Utils;
import com.prirorio.smartcam.viewmodel.AccountPasswordViewModel;

import java.util.List;

/**
 * 描述:登陆注册
 */
public class LoginFragment extends BaseViewModelFragment<AccountPasswordViewModel, ViewDataBinding> implements LiveDataBusController.LiveDataBusCallBack, TextAdapter.onClick {

    /**
     * Where this page was opened from; FROM_WITHOUTPASSWORDFRAGMENT_TYPE makes init prefill the
     * password saved in preferences, and onDestroyView resets the value to FROM_OTHER_TYPE so the
     * next view starts with the default.
     */
    private int formType = FROM_OTHER_TYPE;

    /**
     * Read by init to decide whether to restore the stored password.
     */
    public int getFormType() {
        return formType;
    }

    /**
     * Must be called before init runs to have any effect on the prefill, since init reads it only
     * once.
     */
    public void setFormType(int formType) {
        this.formType = formType;
    }

    /**
     * Used both as the LiveDataBus registration key and as the tag passed to removeListFragment.
     */
    public static final String TAG = "LoginFragment";

    //来自没有验证码登陆的角标
    public static int FROM_WITHOUTPASSWORDFRAGMENT_TYPE = 1;
    //其他
    public static int FROM_OTHER_TYPE = 0;

    /**
     * Values held in type: PHONE_TYPE (0) checks the account as digits and EMAIL_TYPE (1) requires
     * an '@'; the rest of the class compares against the literals 0 and 1 directly.
     */
    public static int PHONE_TYPE = 0;
    public static int EMAIL_TYPE = 1;
    /**
     * Set by getLayoutId; true selects LoginLittelLayoutBinding and false LoginLayoutBinding in
     * every cast, so it must be set before init touches the binding.
     */
    boolean isLitter = false;
    /**
     * Agreement sentence after both placeholders are filled in; also appended to the "please tick"
     * error in checkAccountPassword.
     */
    private String agreePrivacyPolicy;
    /**
     * Bound form state; these fields stay null until init creates them, which is why each setter
     * checks for null first.
     */
    private ObservableField<Integer> type;
    private ObservableField<String> account;
    private ObservableField<String> password;
    private ObservableField<Boolean> agree;
    private ObservableField<Boolean> showPassword;
    private ObservableField showNoNetWork;
    /**
     * Account picker popup, created once by creatPopup and reused; its adapter reports picks
     * through onItemClick.
     */
    private PopupWindow mPopupWindow;
    private TextAdapter textAdapter;
    /**
     * Child pages kept across calls so an already added instance is detected and not added twice.
     */
    private RegisterAccountFragment registerAccountFragment;
    private ForgetPasswordTypeSelectionFragment forgetPasswordTypeSelectionFragment;
    private RegisterTypeSelectionFragment registerTypeSelectionFragment;
    private ForgotPasswordFragment forgotPasswordFragment;
    private SelectCountryFragment selectCountryFragment;
    private PhoneLoginFragment mPhoneLoginFragment;


    @Override
    protected void init() {
        // Subscribes this fragment under TAG; onDestroyView removes the same registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        ((MainAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        // Starts in email mode (1) when UPDATA_FOR_GOOGLE is set, otherwise phone mode (0); init
        // may overwrite it below from the saved account.
        type = new ObservableField<>(StringConstantResource.UPDATA_FOR_GOOGLE ? 1 : 0);
        account = new ObservableField<>("");
        password = new ObservableField<>("");
        agree = new ObservableField<>(false);
        showPassword = new ObservableField<>(false);
        showNoNetWork = new ObservableField(false);
        agreePrivacyPolicy = mActivity.getResources().getString(R.string.agree_privacy_policy);
        mActivity.getResources().getString(R.string.welcome_to);
        String privacyPolicy = mActivity.getResources().getString(R.string.privacy_policy);
        String userAgreement = mActivity.getResources().getString(R.string.user_agreement);
        // The position of %d is taken before any replacement, so it matches the final text only if
        // %d comes before %s in the template; for a template like "Agree %d and %s" the index is
        // 6, and the user agreement span runs from 6 to 6 plus its length.
        int index1 = agreePrivacyPolicy.indexOf("%d");
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%d", userAgreement);
        // The template must contain %d, or index1 is -1 and the setSpan call below is given a
        // negative start.
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%s", privacyPolicy);

        // The first span opens the user agreement page and the second the privacy policy page,
        // both in WebViewActivity.
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment2();
            }
        };
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment();
            }
        };
        SpannableString spannableString = new SpannableString(agreePrivacyPolicy);
        //设置部分文字点击事件
        spannableString.setSpan(span1, index1, index1 + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString = SpanUtil.getSpannableStringColor(spannableString, index1, index1 + userAgreement.length(), R.color.base_blue);
        //设置部分文字点击事件
        spannableString.setSpan(span2, agreePrivacyPolicy.length() - privacyPolicy.length(), agreePrivacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString = SpanUtil.getSpannableStringColor(spannableString, agreePrivacyPolicy.length() - privacyPolicy.length(), agreePrivacyPolicy.length(), R.color.base_blue);

        // This early prefill is wiped when setType below clears the fields, which is why the same
        // read is repeated after setAccount.
        if (getFormType() == FROM_WITHOUTPASSWORDFRAGMENT_TYPE) {  //来自无密码登录页面的密码
            setPassword(SharedPreferencesUtils.getSharedPreferencesDataString("user_password"
                    , "password", ""));
        }

        // Fetches the country list ahead of time and caches it in the view model; message 20601
        // reuses this cache before fetching again, and a failure here is ignored.
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            @Override
            public void onSucess(List<IoTSmart.Country> countryList) {
                if (baseViewModel != null) {
                    ((AccountPasswordViewModel) baseViewModel).setCountryList(countryList);
                }
            }

            @Override
            public void onFail(String domainName, int code, String errorMessage) {
            }
        });

        // The two branches do the same wiring on the two binding types; any listener or binding
        // added to one layout must be added to the other.
        if (isLitter) {
            ((LoginLittelLayoutBinding) getViewDataBinding()).setType(type);
            ((LoginLittelLayoutBinding) getViewDataBinding()).setAccount(account);
            ((LoginLittelLayoutBinding) getViewDataBinding()).setPassword(password);
            ((LoginLittelLayoutBinding) getViewDataBinding()).setAgree(agree);
            ((LoginLittelLayoutBinding) getViewDataBinding()).setShowNoNetWork(showNoNetWork);
            ((LoginLittelLayoutBinding) getViewDataBinding()).setShowPassword(showPassword);
            ((LoginLittelLayoutBinding) getViewDataBinding()).setShowOtherLogin(isShowOtherLogin());
            ((LoginLittelLayoutBinding) getViewDataBinding()).loginEmail.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).loginPhone.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).login.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).loginOtherWx.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).loginOtherOneClick.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).loginOtherVerificationCode.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).loginOtherWxIm.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).loginOtherOneClickIm.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).loginOtherVerificationCodeIm.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).forgetPassword.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).register.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).agreeIm.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).wifiConnection.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).connection.setOnClickListener(this);
            // Shows the direct and Wi-Fi connection entries only when the custom feature flags
            // enable them.
            resetConnctionLayout(((LoginLittelLayoutBinding) getViewDataBinding()).connection, ((LoginLittelLayoutBinding) getViewDataBinding()).wifiConnection);
            ((LoginLittelLayoutBinding) getViewDataBinding()).showHidePassword.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).agree.setText(spannableString);
            ((LoginLittelLayoutBinding) getViewDataBinding()).agree.setMovementMethod(LinkMovementMethod.getInstance());
            // Builds the account popup once; later calls do nothing.
            creatPopup();
            ((LoginLittelLayoutBinding) getViewDataBinding()).login.clearFocus();
            // The saved value is comma separated with the account first, so "name@host,rest" gives
            // "name@host"; split always returns at least one element, so an empty saved value
            // still enters the branch and leaves an empty account in phone mode.
            String userString[] = SharedPreferencesUtils.getSharedPreferencesDataString("user_account"
                    , "account").split(",");
            if (userString.length > 0) {
                // An '@' in the saved account switches to email mode; setType also clears account
                // and password, so the account is set after it.
                if (userString[0].contains("@"))
                    setType(1);
                else
                    setType(0);
                setAccount(userString[0]);
                if (getFormType() == FROM_WITHOUTPASSWORDFRAGMENT_TYPE) {  //来自无密码登录页面的密码
                    setPassword(SharedPreferencesUtils.getSharedPreferencesDataString("user_password"
                            , "password", ""));
                }
            }
        } else {
            ((LoginLayoutBinding) getViewDataBinding()).setType(type);
            ((LoginLayoutBinding) getViewDataBinding()).setAccount(account);
            ((LoginLayoutBinding) getViewDataBinding()).setPassword(password);
            ((LoginLayoutBinding) getViewDataBinding()).setAgree(agree);
            ((LoginLayoutBinding) getViewDataBinding()).setShowNoNetWork(showNoNetWork);
            ((LoginLayoutBinding) getViewDataBinding()).setShowPassword(showPassword);
            ((LoginLayoutBinding) getViewDataBinding()).setShowOtherLogin(isShowOtherLogin());
            ((LoginLayoutBinding) getViewDataBinding()).loginEmail.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).loginPhone.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).login.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).loginOtherWx.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).loginOtherOneClick.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).loginOtherVerificationCode.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).loginOtherWxIm.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).loginOtherOneClickIm.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).loginOtherVerificationCodeIm.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).forgetPassword.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).wifiConnection.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).connection.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).register.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).agreeIm.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).showHidePassword.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).agree.setText(spannableString);
            ((LoginLayoutBinding) getViewDataBinding()).agree.setMovementMethod(LinkMovementMethod.getInstance());
            // Same feature-flag check as in the compact branch.
            resetConnctionLayout(((LoginLayoutBinding) getViewDataBinding()).connection, ((LoginLayoutBinding) getViewDataBinding()).wifiConnection);
            creatPopup();
            ((LoginLayoutBinding) getViewDataBinding()).loginName.clearFocus();
            // Restores the last account exactly as in the compact branch: type from '@', then
            // account, then the password only when opened from the code-free login page.
            String userString[] = SharedPreferencesUtils.getSharedPreferencesDataString("user_account"
                    , "account").split(",");
            if (userString.length > 0) {
                if (userString[0].contains("@"))
                    setType(1);
                else
                    setType(0);
                setAccount(userString[0]);
                if (getFormType() == FROM_WITHOUTPASSWORDFRAGMENT_TYPE) {  //来自无密码登录页面的密码
                    setPassword(SharedPreferencesUtils.getSharedPreferencesDataString("user_password"
                            , "password", ""));
                }
            }
        }
        ((MainAcitivty) mActivity).checkVersionForChangeState();
    }

    /**
     * Only ever makes the entries visible; when a flag is off the view keeps whatever visibility
     * the layout gave it.
     */
    private void resetConnctionLayout(AppCompatTextView connection, AppCompatTextView wifiConnection) {
        if (CustomVersionFeaturesController.getInstance().getFeatures().isHasDirectConnect()) {
            connection.setVisibility(View.VISIBLE);
        }
        if (CustomVersionFeaturesController.getInstance().getFeatures().isHasWifiDirectConnect()) {
            wifiConnection.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        // A screen no larger than 1920 by 1080 counts as small: 1080x1920 uses the compact layout,
        // while 1440x2560 or 1080x2340 uses the full one, since both limits must hold.
        int heigh = ScreenUtil.getSrceenHeight(mActivity);
        int width = ScreenUtil.getSrceenWidth(mActivity);
        if (heigh <= 1920 && width <= 1080) {
            isLitter = true;
            return R.layout.login_littel_layout;
        } else {
            isLitter = false;
            return R.layout.login_layout;
        }
    }

    @Override
    public Class<AccountPasswordViewModel> getModelClass() {
        return AccountPasswordViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // Scopes the view model to this fragment, so it lives and is cleared with it.
        return this;
    }

    @Override
    public void onSingleClick(View view) {
        // Single clicks only; onFastClick is left empty so repeated taps do nothing.
        switch (view.getId()) {
            case R.id.login_phone:
                // Switching mode goes through setType, which also empties account and password.
                setType(0);
                break;
            case R.id.login_email:
                setType(1);
                break;
            case R.id.forget_password:
                creatChooseForgetPasswordTypeFragment();
                break;
            case R.id.register:
                creatChooseReggisterTypeFragment();
                break;
            case R.id.show_hidePassword:
                // Toggles the flag first, then sets the input type from the new value.
                setshowPassword(!showPassword.get());
                if (isLitter) {
                    // Plain text when shown and the password variation when hidden, then the
                    // cursor is put after the last character; password is never null here because
                    // init set it to "".
                    if (showPassword.get()) {
                        ((LoginLittelLayoutBinding) getViewDataBinding()).loginPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else {
                        ((LoginLittelLayoutBinding) getViewDataBinding()).loginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    }
                    ((LoginLittelLayoutBinding) getViewDataBinding()).loginPassword.setSelection(password.get().length());
                } else {
                    // Same toggle for the full layout.
                    if (showPassword.get()) {
                        ((LoginLayoutBinding) getViewDataBinding()).loginPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else {
                        ((LoginLayoutBinding) getViewDataBinding()).loginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    }
                    ((LoginLayoutBinding) getViewDataBinding()).loginPassword.setSelection(password.get().length());
                }
                break;
            // The checkbox image flips the agree state that both the login guard and
            // checkAccountPassword read.
            case R.id.agree_im:
                setAgree(!agree.get());
                break;
            case R.id.login:
                // Without agreement the text and checkbox shake, a toast is shown and nothing is
                // sent.
                if (!agree.get()) {
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
                    if (isLitter) {
                        ((LoginLittelLayoutBinding) getViewDataBinding()).agree.startAnimation(animation);
                        ((LoginLittelLayoutBinding) getViewDataBinding()).agreeIm.startAnimation(animation);
                    } else {
                        ((LoginLayoutBinding) getViewDataBinding()).agree.startAnimation(animation);
                        ((LoginLayoutBinding) getViewDataBinding()).agreeIm.startAnimation(animation);
                    }
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.user_agreement_not_agreed));
                    return;
                }
                // An empty string means every check passed; otherwise the string is the message to
                // show.
                String error = checkAccountPassword();
                if (TextUtils.isEmpty(error)) {
                    // When the view model reports that the login started, message 65592 opens the
                    // loading dialog with 65549 passed as arg1 to creatLoadDialog; the result
                    // comes back later as a message handled in handleMessage.
                    if (baseViewModel.login(account.get().toString(), password.get().toString()))
                        handleMessage(Message.obtain(null, 65592, 65549, 0));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, error);
                }
                break;
            // The text and the icon of the code login option lead to the same phone login page.
            case R.id.login_other_verification_code:
            case R.id.login_other_verification_code_im:
                creatPhoneLoginFragment();
                break;
            case R.id.connection:
                toI8hActivity();
                break;
            case R.id.wifi_connection:
                toI8hWifiActivity();
                break;
        }
    }

    @Override
    public void onFastClick(View view) {

    }


    /**
     * 创建账号选择弹窗
     */
    public void creatPopup() {
        // The null check makes this run once per fragment instance, so the adapter and listener
        // are wired only once.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow();
            View view = LayoutInflater.from(mActivity).inflate(R.layout.calendar_popup_layout, null);
            mPopupWindow.setContentView(view);
            // Size comes from dimension resources, not from the content.
            mPopupWindow.setHeight((int) mActivity.getResources().getDimension(R.dimen.account_popu_h));
            mPopupWindow.setWidth((int) mActivity.getResources().getDimension(R.dimen.account_popu_w));
            // Touches outside the popup dismiss it.
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setElevation(100);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.calendar_popup_layout_rl);
            LinearLayoutManager llm = new LinearLayoutManager(mActivity);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(dividerItemDecoration);
            recyclerView.setLayoutManager(llm);
            textAdapter = new TextAdapter();
            // Item clicks come back through onItemClick, which fills the account field.
            textAdapter.setListener(this);
            recyclerView.setAdapter(textAdapter);
        }
    }


    /**
     * Opens the privacy policy in WebViewActivity; the url is passed through
     * Utils.userAgreementAndPrivacyCN_TW before use, and the type extra is 2.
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
     * Same as creatShowWebFragment but for the user agreement title and url.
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
     * Checks run in a fixed order and the first failure wins: agreement, empty account, phone
     * digits or email '@' by type, empty password, then a length of 6 to 16 characters, so "abc12"
     * (5 characters) returns the length message while a 16-character password passes.
     */
    private String checkAccountPassword() {
        String loginAccount = account.get();
        String loginPassword = password.get();
        if (!agree.get()) {
            return SeeApplication.getResourcesContext().getResources().getString(R.string.please_tick) + agreePrivacyPolicy;
        } else if (TextUtils.isEmpty(loginAccount)) {
            return SeeApplication.getResourcesContext().getResources().getString(R.string.account_cannot_empty);
        } else if (type.get() == 0 && !MatchesUtil.isDigit(account.get())) {
            return SeeApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1004);
        } else if (type.get() == 1 && !account.get().contains("@")) {
            return SeeApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1003);
        } else if (TextUtils.isEmpty(loginPassword)) {
            return SeeApplication.getResourcesContext().getResources().getString(R.string.password_cannot_empty);
        } else if (loginPassword.length() < 6 || loginPassword.length() > 16) {
            return SeeApplication.getResourcesContext().getResources().getString(R.string.password_in_6_to_16);
        } else {
            // The empty string is the success value the login click tests with TextUtils.isEmpty.
            return "";
        }
    }

    @Override
    public void onItemClick(String string, int position, int viewId) {
        // Fills the account without switching type, so the password field keeps its content.
        setAccount(string);
        // Any exception from dismissing the popup is ignored.
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Changing the login mode always clears account and password, so callers that want a value
     * must set it after this call.
     */
    void setType(int type) {
        if (this.type != null) {
            this.type.set(type);
            this.type.notifyChange();
            setAccount("");
            setPassword("");
        }
    }

    /**
     * Like the other setters, this does nothing before init creates the field, and notifyChange
     * tells the binding to refresh.
     */
    void setAccount(String account) {
        if (this.account != null) {
            this.account.set(account);
            this.account.notifyChange();
        }
    }

    void setPassword(String password) {
        if (this.password != null) {
            this.password.set(password);
            this.password.notifyChange();
        }
    }

    /**
     * Updates the flag read by the login guard and by checkAccountPassword.
     */
    void setAgree(boolean agree) {
        if (this.agree != null) {
            this.agree.set(agree);
            this.agree.notifyChange();
        }
    }

    void setshowPassword(boolean showPassword) {
        if (this.showPassword != null) {
            this.showPassword.set(showPassword);
            this.showPassword.notifyChange();
        }
    }

    /**
     * No caller appears in this class; it updates the flag bound as showNoNetWork.
     */
    void setShowNoNetWork(boolean showNoNetWork) {
        if (this.showNoNetWork != null) {
            this.showNoNetWork.set(showNoNetWork);
            this.showNoNetWork.notifyChange();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every case ends by returning false, including those that break out of the switch.
        switch (msg.what) {
            // On success (arg1 0) the new account is compared with the first comma part of the
            // saved account, and a different account resets "notice_num" to 0 before the home page
            // replaces this one; with no saved account nothing is reset.
            case 20561:  //登陆结果
                ((MainAcitivty) mActivity).cancleLoadDialog();
                if (msg.arg1 == 0) {
                    //获取上一次登陆用户
                    String userAccountPassword = SharedPreferencesUtils.getSharedPreferencesDataString(
                            "user_account", "account");
                    if (!userAccountPassword.equals("")) {
                        String userAccount = userAccountPassword.split(",")[0];
                        // The typed account is trimmed before the comparison, so " name" matches a
                        // saved "name".
                        if (!account.get().trim().equals(userAccount))
                            SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num", 0);
                    }
                    ((MainAcitivty) mActivity).replaceHomePageFragment();
                } else {
                    return false;
                }
                break;
            // Success is handled as in 20561; on failure the view model clears the account, a
            // String in obj is shown as a toast, and this fragment is removed under TAG.
            case 65538:  //登陆结果,失败时清除账号
                ((MainAcitivty) mActivity).cancleLoadDialog();
                if (msg.arg1 == 0) {
                    //获取上一次登陆用户
                    String userAccountPassword = SharedPreferencesUtils.getSharedPreferencesDataString(
                            "user_account", "account");
                    if (!userAccountPassword.equals("")) {
                        String userAccount = userAccountPassword.split(",")[0];
                        if (!account.get().trim().equals(userAccount))
                            SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num", 0);
                    }
                    ((MainAcitivty) mActivity).replaceHomePageFragment();
                    // This break skips the failure handling below.
                    break;
                }
                baseViewModel.clearAccount();
                if (msg.obj instanceof String) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                removeListFragment(TAG, R.id.fl);
                return false;
            // Only a non-zero arg1 is acted on: it closes the loading dialog keyed 65721 through
            // case 65593 and shows the message from obj.
            case 65721:
                if (msg.arg1 != 0) {
                    handleMessage(Message.obtain(null, 65593, 65721, 0));
                    if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                }
                break;
            // Opens the loading dialog, passing arg1 as its key; case 65593 closes it by the same
            // key, so the two must use matching values.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                return false;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                return false;
            // Uses the cached list when present; otherwise fetches it again, and both results are
            // posted to the main looper so setCountryLogin and the error toast run on the main
            // thread whichever thread delivers the callback.
            case 20601:  // 获取国家列表
                List<IoTSmart.Country> list = ((AccountPasswordViewModel) baseViewModel).getmCountryList();
                if (list != null) {
                    // With a cached list the country is set and the login started directly.
                    setCountryLogin(list);
                } else {
                    IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
                        @Override
                        public void onSucess(List<IoTSmart.Country> countryList) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                public void run() {
                                    setCountryLogin(countryList);
                                }
                            });
                        }

                        @Override
                        public void onFail(String domainName, int code, String errorMessage) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                public void run() {
                                    // The toast uses the application instance, not this fragment's
                                    // activity.
                                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                                }
                            });
                        }
                    });
                }
                return false;
            default:
                return false;
        }
        return false;
    }

    private void setCountryLogin(List<IoTSmart.Country> list) {
        // Email mode outside the "CN" language setting logs in through the "USA" country; phone
        // mode or the "CN" setting uses "CN".
        if (type.get() != PHONE_TYPE && !LanguageUtil.getLanguageToCN_EN2().equals("CN")) {
            // Each entry whose abbreviation matches is set, and a login is started in the callback
            // whatever flag onCountrySet receives; with no matching entry no login starts.
            for (int i = 0; i < list.size(); i++) {
                IoTSmart.Country country = list.get(i);
                if (country.domainAbbreviation.equals("USA")) {
                    IoTSmart.setCountry(country, new IoTSmart.ICountrySetCallBack() {
                        @Override
                        public void onCountrySet(boolean b) {
                            // When the login starts, the loading dialog opens through message
                            // 65592 as in the login click.
                            if (baseViewModel.login(account.get().toString(), password.get().toString())) {
                                handleMessage(Message.obtain(null, 65592, 65549, 0));
                            }
                        }
                    });
                }
            }
        } else {
            // The "CN" path works the same as the "USA" path above.
            for (int i = 0; i < list.size(); i++) {
                IoTSmart.Country coun = list.get(i);
                if (coun.domainAbbreviation.equals("CN")) {
                    IoTSmart.setCountry(coun, new IoTSmart.ICountrySetCallBack() {
                        @Override
                        public void onCountrySet(boolean b) {
                            if (baseViewModel.login(account.get().toString(), password.get().toString())) {
                                handleMessage(Message.obtain(null, 65592, 65549, 0));
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 判断需要显示的登陆选项
     */
    private ShowOtherLoginBean isShowOtherLogin() {
        // Other login options are shown only when the master flag is on; each option then follows
        // its own flag, and with the master flag off all three are hidden.
        CustomVersionFeaturesBean customVersionFeaturesBean = CustomVersionFeaturesController.getInstance().getFeatures();
        if (customVersionFeaturesBean.isHasOtherLogin()) {
            return new ShowOtherLoginBean(customVersionFeaturesBean.isHasLoginWechat(), customVersionFeaturesBean.isHasLoginOneTouch(), customVersionFeaturesBean.isHasLoginVerifyCode());
        } else {
            return new ShowOtherLoginBean(false, false, false);
        }
    }

    /**
     * 创建选择国家页面
     */

    private void creatCountry(int type) {
        // A new SelectCountryFragment is created and stored on every call before the added check,
        // so the field always holds the latest instance.
        if (!FragmentCheckUtil.fragmentIsAdd(selectCountryFragment = new SelectCountryFragment())) {
            selectCountryFragment.setType(type);
            addFragment(selectCountryFragment, R.id.fl, "CountryFragment");
        }
    }

    /**
     * 创建选忘记密码页面
     */
    private void creatChooseForgetPasswordTypeFragment() {
        // The selection page is created once and reused, and it is added with slide animations
        // only when not already added.
        if (forgetPasswordTypeSelectionFragment == null) {
            forgetPasswordTypeSelectionFragment = new ForgetPasswordTypeSelectionFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(forgetPasswordTypeSelectionFragment)) {
            addFragment(forgetPasswordTypeSelectionFragment, R.id.fl, "ForgetPasswordTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * 创建手机验证码登录页面
     */
    private void creatPhoneLoginFragment() {
        // Created once and reused; setCountry checks whether this instance is added to decide
        // where a chosen country goes.
        if (mPhoneLoginFragment == null) {
            mPhoneLoginFragment = new PhoneLoginFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mPhoneLoginFragment)) {
            addFragment(mPhoneLoginFragment, R.id.fl, "RegisterAccountFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * 创建选择注册页面
     */
    private void creatChooseReggisterTypeFragment() {
        // Reused like the other selection pages; setRegisterType is expected to follow a choice
        // made on it.
        if (registerTypeSelectionFragment == null) {
            registerTypeSelectionFragment = new RegisterTypeSelectionFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(registerTypeSelectionFragment)) {
            addFragment(registerTypeSelectionFragment, R.id.fl, "RegisterAccountFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }


    /**
     * 设置忘记密码类型
     */

    public void setForgetType(int type) {
        // Runs the activity's back handling first, then adds the forgot-password page for the
        // chosen type.
        mActivity.onBackPressed();
        creatForgetPassword(type);
    }

    /**
     * 创建忘记密码页面
     */
    private void creatForgetPassword(int type) {
        if (forgotPasswordFragment == null) {
            forgotPasswordFragment = new ForgotPasswordFragment();
        }
        // setType is applied only when the page is being added, so an already added page keeps its
        // earlier type.
        if (!FragmentCheckUtil.fragmentIsAdd(forgotPasswordFragment)) {
            forgotPasswordFragment.setType(type);
            addFragment(forgotPasswordFragment, R.id.fl, "ForgotPasswordFragment");
        }
    }


    /**
     * 设置注册类型类型
     */

    public void setRegisterType(int type) {
        // Runs the activity's back handling, then opens the country picker for the chosen register
        // type.
        mActivity.onBackPressed();
        creatCountry(type);
    }

    /**
     * 展示国家选择界面
     */

    public void showCountry(int type) {
        // Opens the country picker without any back step.
        creatCountry(type);
    }

    /**
     * 设置国家
     */
    public void setCountry(IoTSmart.Country country, int type) {
        // A chosen country goes to the register page if it is added, else to the phone login page
        // if that is added, and in both cases back handling then runs; if neither is added a
        // register page is created with the country and no back step follows.
        if (FragmentCheckUtil.fragmentIsAdd(registerAccountFragment)) {
            registerAccountFragment.setCountry(country);
        } else if (FragmentCheckUtil.fragmentIsAdd(mPhoneLoginFragment)) {
            mPhoneLoginFragment.setCountry(country);
        } else {
            creatRegister(type, country);
            return;
        }
        mActivity.onBackPressed();
    }


    /**
     * 创建注册页面
     */
    private void creatRegister(int type) {
        // Adds the register page with a type but no country; setCountry uses the two-argument
        // version instead.
        if (registerAccountFragment == null) {
            registerAccountFragment = new RegisterAccountFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(registerAccountFragment)) {
            registerAccountFragment.setType(type);
            addFragment(registerAccountFragment, R.id.fl, "RegisterAccountFragment");
        }
    }

    private void creatRegister(int type, IoTSmart.Country country) {
        if (registerAccountFragment == null) {
            registerAccountFragment = new RegisterAccountFragment();
        }
        // Type and country are applied only when the page is being added; an already added page is
        // left unchanged.
        if (!FragmentCheckUtil.fragmentIsAdd(registerAccountFragment)) {
            registerAccountFragment.setType(type);
            registerAccountFragment.setCountry(country);
            addFragment(registerAccountFragment, R.id.fl, "RegisterAccountFragment");
        }
    }

    @Override
    public boolean onBackPressed() {
        // Looks only at the fragment in R.id.fl; returning true tells the caller the back press
        // was consumed.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            // The two selection pages are removed with the same slide animations used when they
            // were added.
            if (fragment instanceof RegisterTypeSelectionFragment || fragment instanceof ForgetPasswordTypeSelectionFragment) {
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            } else {
                // Other children may handle back themselves; they are removed only when their own
                // onBackPressed returns false.
                if (!((BaseFragment) fragment).onBackPressed()) {
                    removeFragment(fragment);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Resetting here means a later view prefills the password only if setFormType is called
        // again.
        setFormType(FROM_OTHER_TYPE);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * AuthCode
     */
    public void loginForAliyun(AuthCodeBean authCodeBean) {
        // Opens the loading dialog with 65538 as its key only when the view model reports that the
        // login started.
        if (baseViewModel.loginForAliyun(authCodeBean))
            handleMessage(Message.obtain(null, 65592, 65538, 0));
    }

    /**
     * LoginToken
     */
    public void loginForOneClick(String loginToken) {
        // No loading dialog is shown for this path.
        baseViewModel.oneClickLogin(loginToken);
    }

    public void loginWithoutPassword(String accessToken, String refreshToken) {
        // The view model call receives the refresh token first, the reverse of this method's
        // parameter order.
        baseViewModel.withoutCodeLogin(refreshToken, accessToken);
    }


    /**
     * Both connection entries hand off to MainAcitivty.
     */
    private void toI8hActivity() {
        ((MainAcitivty) mActivity).toI8hActivity();
    }

    private void toI8hWifiActivity() {
        ((MainAcitivty) mActivity).toI8hWifActivity();
    }
}
