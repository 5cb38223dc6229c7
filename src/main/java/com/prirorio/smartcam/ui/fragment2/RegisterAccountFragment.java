/*
 * Drives sign-up for a phone or email account: init binds observable input, country and option
 * fields into the layout, getVerificationCode and register validate input before calling the
 * AccountPasswordViewModel, and results arrive as bus messages in handleMessage under this
 * fragment's TAG. A Handler ticks a 120-second countdown on the code button. Loading dialogs on
 * the host activity are opened and closed with matching arg1 ids. On a successful registration the
 * account is read from the returned JSON, the country is set on IoTSmart and a login starts.
 * Dialogs and the code fragment sit in R.id.fl, and back removes them.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.RegisterAccountLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity must be a MainAcitivty, because several methods cast mActivity to it.
 */
public class RegisterAccountFragment extends BaseViewModelFragment<AccountPasswordViewModel,RegisterAccountLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, ContextDlogFragment2.Click {
    /**
     * Holds the agreement sentence after both placeholders are replaced; the privacy span offsets
     * are computed from its final length.
     */
    private String agreePrivacyPolicy;
    public static final String TAG = "RegisterAccountFragment";

    /**
     * 获取手机验证码是否在倒计时的标志，如果大于0则是在倒计时状态
     */
    private int mCountDown;

    /**
     * 账号
     */
    private ObservableField<String> account;

    /**
     * 密码
     */
    private ObservableField<String> password;

    /**
     * 验证
     */
    private ObservableField<String> verification;

    /**
     * 用户协议
     */
    private ObservableField<Boolean> agree;

    /**
     * True shows the password as plain text; the show/hide button toggles it.
     */
    private ObservableField<Boolean> showPassword;

    /**
     * Copy of type, boxed in init for the layout's type binding; setType does not update it
     * afterwards.
     */
    private ObservableField mType;

    /**
     * 获取手机验证码时的倒计时
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case GET_VERIFICATION_CODE_COUNT_DOWN:
                    // Post-decrement: starting from 120, the first tick (one second after the
                    // request) shows 119s. The tick that sees 1 shows 0s and schedules one more.
                    // That last tick sees 0, leaves mCountDown at -1 and restores the button
                    // label.
                    if (mCountDown-- > 0) {
                        getViewDataBinding().getVerificationCode.setText(mCountDown + "s");
                        sendCountDownMSG();
                    } else {
                        getViewDataBinding().getVerificationCode.setText(mActivity.getResources().getString(R.string.get_verification_code));
                    }
                    break;
            }
        }
    };
    /**
     * Created empty at declaration so setCountry works before init; register and the code request
     * dereference its value, so a country must be set before either runs.
     */
    private ObservableField<IoTSmart.Country> country = new ObservableField<>();

    /**
     * Message what for countdown ticks, handled by the handler above.
     */
    private final int GET_VERIFICATION_CODE_COUNT_DOWN = 1;
    private VerificationCodeFragment sureCancleDialogFragment;

    /**
     * Registration mode, compared against LoginFragment.PHONE_TYPE and EMAIL_TYPE in validation
     * and passed to showCountry; set through setType.
     */
    int type = 0;

    @Override
    public Class<AccountPasswordViewModel> getModelClass() {
        return AccountPasswordViewModel.class;
    }

    /**
     * Returning the parent fragment puts the view model in its store, so it is shared with other
     * fragments that use the same owner.
     */
    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return getParentFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_account_layout;
    }

    @Override
    protected void init() {
        //注册消息监听
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // Zero means no countdown is running, so the code button can request a code.
        mCountDown = 0;

        account = new ObservableField<>("");
        password = new ObservableField<>("");
        verification = new ObservableField<>("");
        agree = new ObservableField<>(false);
        mType = new ObservableField<>(type);
        showPassword = new ObservableField<>(false);

        getViewDataBinding().setType(mType);
        getViewDataBinding().setAccount(account);
        getViewDataBinding().setPassword(password);
        getViewDataBinding().setShowPassword(showPassword);
        getViewDataBinding().setVerification(verification);
        getViewDataBinding().setAgree(agree);
        getViewDataBinding().setCountry(country);

        getViewDataBinding().back.setOnClickListener(this);
        getViewDataBinding().showHidePassword.setOnClickListener(this);
        getViewDataBinding().getVerificationCode.setOnClickListener(this);
        getViewDataBinding().complete.setOnClickListener(this);
        getViewDataBinding().agreeIm.setOnClickListener(this);
        getViewDataBinding().country.setOnClickListener(this);
        getViewDataBinding().countryCode.setOnClickListener(this);

        agreePrivacyPolicy = mActivity.getResources().getString(R.string.agree_privacy_policy);
        String privacyPolicy = mActivity.getResources().getString(R.string.privacy_policy);
        String userAgreement = mActivity.getResources().getString(R.string.user_agreement);
        // Index of the user-agreement placeholder, taken before any replacement. It is correct
        // only if %d comes before %s in the template; a template without %d gives -1, which
        // setSpan rejects with an exception.
        int agreeStart = agreePrivacyPolicy.indexOf("%d");
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%d",userAgreement);
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%s",privacyPolicy);
        //同意用户协议的点击事件
        ClickableSpan click1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment2();
            }
        };
        ClickableSpan click2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment();
            }
        };
        SpannableString spannableString = new SpannableString(agreePrivacyPolicy);
        spannableString.setSpan(click1, agreeStart, agreeStart + userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString = SpanUtil.getSpannableStringColor(spannableString, agreeStart, agreeStart + userAgreement.length(), R.color.base_blue);
        // The privacy span covers the last privacyPolicy.length() characters, so %s must end the
        // template. For "Agree to %d and %s", agreeStart is 9: the user agreement spans from index
        // 9, and the privacy policy runs to the end.
        spannableString.setSpan(click2, agreePrivacyPolicy.length()-privacyPolicy.length(), agreePrivacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString = SpanUtil.getSpannableStringColor(spannableString, agreePrivacyPolicy.length()-privacyPolicy.length(), agreePrivacyPolicy.length(), R.color.base_blue);
        getViewDataBinding().agree.setText(spannableString);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        getViewDataBinding().agree.setMovementMethod(LinkMovementMethod.getInstance());
        ((MainAcitivty) mActivity).changeStatusColor(R.color.base_blue);
    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        getViewDataBinding().loginName.setText("");
        getViewDataBinding().loginPassword.setText("");
        getViewDataBinding().verificationCode.setText("");
    }


    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.get_verification_code:
                //获取验证码
                getVerificationCode();
                break;
            case R.id.complete:
                //完成
                register();
                break;
            case R.id.agree_im:
                setAgree(!agree.get());
                break;
            case R.id.show_hidePassword:
                setshowPassword(!showPassword.get());
                // The plain text class shows the password; adding the password variation masks it.
                getViewDataBinding().loginPassword.setInputType(showPassword.get() ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Puts the cursor at the end of the text, using the length of the bound password
                // value.
                getViewDataBinding().loginPassword.setSelection(password.get().length());
                break;
            case R.id.country:
            case R.id.country_code:
                // The parent handles country picking; nothing happens when the parent is not a
                // LoginFragment.
                Fragment fragment = getParentFragment();
                if (fragment instanceof LoginFragment) {
                    ((LoginFragment) fragment).showCountry(type);
                }
                break;
        }


    }

    @Override
    public void onFastClick(View v) {

    }


    /**
     * 根据输入的账号、密码、验证码判断是否合法并请求注册
     */
    private void register() {
        // Agreement is checked first. Without it, the text and checkbox shake, a toast is shown
        // and no validation runs.
        if (!agree.get()) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
            getViewDataBinding().agree.startAnimation(animation);
            getViewDataBinding().agreeIm.startAnimation(animation);
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.user_agreement_not_agreed));
            return;
        }

        String account = this.account.get().trim();

        String loginPassword = password.get().trim();
        String verificationCode = verification.get().trim();

        // An empty string means the input is valid; any other value is the message to toast.
        String mistak = checkLoginInfo(account, loginPassword, verificationCode);

        //注册
        if (TextUtils.isEmpty(mistak)) {
            // On a true return, a loading dialog opens with id 65540, the same id the 65540 result
            // case later closes through 65593.
            if (baseViewModel.register(account, loginPassword, verificationCode, country.get().code,country.get().domainAbbreviation)) {
                handleMessage(Message.obtain(null, 65592, 65540, 0));
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mistak);
        }

    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        String account =  this.account.get().trim();
        // A true result from the check helper blocks the request; these format checks run before
        // the empty-account check below.
        if (type == LoginFragment.PHONE_TYPE && Utils.checkAccountPhone(account)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_enter_phone));
            return;
        }

        if (type == LoginFragment.EMAIL_TYPE && Utils.checkAccountEmail(account)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_enter_email_address));
            return;
        }

        //如果正在倒计时则不需要在获取更新验证码
        if (mCountDown > 0) {
            return;
        }

        //账号不为空
        if (!TextUtils.isEmpty(account)) {
            //如果是手机注册且国家代码不是86，则先弹出提示
            if(type == LoginFragment.PHONE_TYPE && !"86".equals(country.get().code)) {
                // The dialog uses requestType 1, so confirming it reaches selectTrue and then
                // requestCode.
                creatSureCancleDialog2(mActivity.getResources().getString(R.string.carrier_restrictions),1);
                return;
            }
            //请求验证码
            requestCode();
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_cannot_empty));
        }

    }

    /**
     * 请求验证码
     */
    private void requestCode() {

        // Reads the account again, trimmed, and sends it with the selected country's code and
        // domain abbreviation.
        if (baseViewModel.getVerificationCodeForRegister(account.get().trim(), country.get().code, country.get().domainAbbreviation)) {
            // Opens a loading dialog with id 65539, which is closed when the 65539 result arrives.
            handleMessage(Message.obtain(null, 65592, 65539, 0));

            //开始倒计时
            mCountDown = 120;
            // The countdown starts as soon as the request is sent, before any result; a failing
            // result stops it in handleMessage.
            sendCountDownMSG();
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.unknow_errror));
        }
    }


    /**
     * 发送倒计时信息
     */
    private void sendCountDownMSG() {
        // Each tick is posted one second later, and the tick reschedules itself while the count is
        // above zero.
        handler.sendEmptyMessageDelayed(GET_VERIFICATION_CODE_COUNT_DOWN, 1000);
    }


    /**
     * 验证输入的账号、登录密码格式是否合法
     */
    private String checkLoginInfo(String account, String loginPassword, String verificationCode) {
        // Checks run in order and the first failure wins: empty account, empty password, password
        // length outside 6 to 16 inclusive (five characters fails, sixteen passes), empty code,
        // then phone or email format by type. register passes the values already trimmed.
        String mistake;
        //检查登录账号是否为空
        if (TextUtils.isEmpty(account)) {
            mistake = mActivity.getResources().getString(R.string.account_cannot_empty);
        }
        //检查登录密码是否为空以及格式
        else if (TextUtils.isEmpty(loginPassword)) {
            mistake = mActivity.getResources().getString(R.string.password_cannot_empty);
        } else if (loginPassword.length() < 6 || loginPassword.length() > 16) {
            mistake = mActivity.getResources().getString(R.string.password_formal_error);
        }
        //验证码不能为空
        else if (TextUtils.isEmpty(verificationCode)) {
            mistake = mActivity.getResources().getString(R.string.verification_code_cannot_empty);
        }
        //手机号格式不正确
        else if (type == LoginFragment.PHONE_TYPE && Utils.checkAccountPhone(account)) {
            mistake = mActivity.getResources().getString(R.string.please_enter_phone);
        }
        //邮箱格式不正确
        else if ((type == LoginFragment.EMAIL_TYPE && Utils.checkAccountEmail(account))) {
            mistake = mActivity.getResources().getString(R.string.please_enter_email_address);
        } else {
            mistake = "";
        }
        return mistake;
    }

    /**
     * Dispatches bus messages by what; in the result cases, arg1 0 is success. Recursive calls
     * with 65592 and 65593 open and close the activity's loading dialog, passing the matching id.
     * Always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // An arg1 of 0 opens the verification-code fragment for registration.
            case 20755:
                if (msg.arg1 == 0) {
                    creatVerificationCodeFragment(TAG, "register");
                }
                break;
            case 65539:
                //取消对话框显示
                handleMessage(Message.obtain(null, 65593, 65539, 0));
                // On failure (arg1 1) while a count is live, pending ticks are dropped. One
                // immediate tick, with mCountDown at 0, restores the button label and leaves the
                // count at -1.
                if (msg.arg1 == 1 && mCountDown != 0) {
                    //获取验证码失败，停计时器
                    handler.removeCallbacksAndMessages(null);
                    //手动设置计数为0
                    mCountDown = 0;
                    handler.sendEmptyMessage(GET_VERIFICATION_CODE_COUNT_DOWN);

                    //需要图形验证码验证
                    if (msg.arg2 == 1057) {
                        // A stored imageInfo means an image code was fetched before, so the code
                        // fragment opens directly; otherwise the view model is asked for it first.
                        String imageInfo = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo");
                        //没有请求过图形验证码
                        if (TextUtils.isEmpty(imageInfo)) {
                            baseViewModel.getVerificationImageInfo();
                        } else {
                            creatVerificationCodeFragment(TAG, "register");
                        }
                    } else {
                        if (msg.obj instanceof String) {
                            ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                        }
                    }
                } else {
                    // Success only toasts when a String message is supplied; arg1 1 with no live
                    // countdown does nothing further.
                    if (msg.arg1 == 0) {
                        if (msg.obj instanceof String) {
                            ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                        }
                    }
                }

                break;
            // Closes the loading dialog whose id is in arg1.
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65540:
                // Registration result: arg1 0 means success, and obj carries a JSON string.
                if (msg.arg1 == 0) {
                    handleMessage(Message.obtain(null, 65593, 65540, 0));
                    try {
                        // The toast text joins the register and success strings with no separator.
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.register) + SeeApplication.getResourcesContext().getResources().getString(R.string.success));
                        JSONObject object = null;
                        object = new JSONObject((String) msg.obj);
                        String account = "";
                        // The email key is preferred over phone; if neither exists, account stays
                        // empty and no login follows.
                        if(object.has("email")) {
                            account = object.getString("email");
                        } else if(object.has("phone")) {
                            account = object.getString("phone");
                        }
                        // The login password comes from the form field, not from the result JSON.
                        String password = this.password.get();

                        // The selected country is passed to IoTSmart before logging in; the login
                        // does not wait for the callback, whose result is ignored.
                        IoTSmart.setCountry(country.get(), new IoTSmart.ICountrySetCallBack() {
                            @Override
                            public void onCountrySet(boolean b) {

                            }
                        });
                        //注册成功直接登录
                        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                            // A true return opens a loading dialog with id 65538.
                            if (baseViewModel.login(account, password)) {
                                handleMessage(Message.obtain(null, 65592, 65538, 0));
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed JSON string closes the dialog and ends here without logging
                        // in.
                        handleMessage(Message.obtain(null, 65593, 65540, 0));
                        e.printStackTrace();
                    }
                } else {
                    // Failure closes the loading dialog and toasts obj when it is a String.
                    handleMessage(Message.obtain(null, 65593, 65540, 0));
                    if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                }
                //结果处理完毕，不再显示加载对话框
                break;
            // Opens the activity's loading dialog with the loading text; arg1 is the id that 65593
            // later passes to close it.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            // Calls requestCode directly, so the account, countdown and country checks in
            // getVerificationCode are skipped.
            case 20757:
                requestCode();
        }
        return false;
    }

    /**
     * Pending ticks are removed before the view goes away, because a tick writes into the binding;
     * the bus registration from init is undone here.
     */
    @Override
    public void onDestroyView() {
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        hideSoftInput();
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * Null-guarded because the field is created in init; notifyChange notifies even when set saw
     * no change in value.
     */
    void setAgree(boolean agree) {
        if(this.agree != null) {
            this.agree.set(agree);
            this.agree.notifyChange();
        }
    }

    /**
     * Same pattern as setAgree, for the show-password flag.
     */
    void setshowPassword(boolean showPassword) {
        if(this.showPassword != null) {
            this.showPassword.set(showPassword);
            this.showPassword.notifyChange();
        }
    }

    /**
     * Callable before init, since country is created at declaration; notifyChange refreshes bound
     * views even when the same object is set again.
     */
    public void setCountry(IoTSmart.Country country) {
        this.country.set(country);
        this.country.notifyChange();
    }
    /**
     * Opens the privacy policy page in WebViewActivity; the second span in the agreement text
     * triggers it.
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
     * Same as creatShowWebFragment but for the user agreement; the first span triggers it.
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
     * The layout sees only the value present when init runs; validation and showCountry read this
     * field at call time.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 弹出获取验证码对话框
     */
    private void creatVerificationCodeFragment(String tag, String type) {
        // One instance is reused and added to R.id.fl only when not already added, so repeated
        // triggers do not stack copies.
        if (sureCancleDialogFragment == null) {
            sureCancleDialogFragment = new VerificationCodeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(sureCancleDialogFragment)) {
            sureCancleDialogFragment.setInit(tag, type);
            addNoAnimFragment(sureCancleDialogFragment, R.id.fl, VerificationCodeFragment.TAG);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Any fragment in R.id.fl, such as a dialog or the code fragment, is removed first and the
        // back press is consumed; otherwise false leaves back to the caller.
        Fragment fragment = getFragment(R.id.fl);
        if(fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 点击弹窗回调
     */
    @Override
    public void selectTrue(int requestType) {
        // requestType 0 comes from the country-list failure dialog and retries the fetch; 1 comes
        // from the carrier notice and sends the code request.
        if(requestType == 0) {
            getCountryList();
        } else if(requestType == 1) {
            requestCode();
        }
    }

    /**
     * 创建选择对话框
     */
    public void creatSureCancleDialog(String noticeText, int requestType) {
        // Builds a 260 by 160 dp dialog with an empty title and adds it to R.id.fl, so back
        // removes it; this fragment receives the confirm callback.
        ContextDlogFragment2 dlogFragment2 = new ContextDlogFragment2();
        int[] size = new int[2];
        size[0] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        size[1] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160);

        SpannableString spannableString = new SpannableString(noticeText);

        dlogFragment2.setInit("",spannableString,size,true,false,false,this,requestType);
        addNoAnimFragment(dlogFragment2,R.id.fl,ContextDlogFragment2.TAG);
    }



    /**
     * 创建选择对话框(发送验证码)
     */
    public void creatSureCancleDialog2(String noticeText, int requestType) {
        // Differs from creatSureCancleDialog only in the fourth setInit flag.
        ContextDlogFragment2 dlogFragment2 = new ContextDlogFragment2();
        int[] size = new int[2];
        size[0] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        size[1] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160);

        SpannableString spannableString = new SpannableString(noticeText);

        dlogFragment2.setInit("",spannableString,size,false,false,false,this, requestType);
        addNoAnimFragment(dlogFragment2,R.id.fl,ContextDlogFragment2.TAG);
    }

    /**
     * 获取国家列表，从中找到中国的国家数据
     */
    private void getCountryList() {
        // Sets the first country whose domain abbreviation is CN; if none matches, country is left
        // unchanged.
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            @Override
            public void onSucess(List<IoTSmart.Country> list) {
                for (IoTSmart.Country country : list) {
                    if("CN".equals(country.domainAbbreviation)) {
                        setCountry(country);
                        break;
                    }
                }
            }
            @Override
            public void onFail(String errorCode, int errType, String errMsg) {
                // Shows a retry dialog with requestType 0, so confirming calls this method again.
                creatSureCancleDialog(mActivity.getResources().getString(R.string.account_get_country_fail)+mActivity.getResources().getString(R.string.is_retry), 0);
            }
        });

    }
}
