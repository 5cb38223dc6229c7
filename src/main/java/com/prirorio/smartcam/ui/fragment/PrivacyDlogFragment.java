/*
 * Privacy-consent dialog shown over WelcomeActivity. It builds the notice text with two tappable,
 * blue, underlined phrases that ask the activity to open the privacy and user-agreement pages.
 * Accepting stores a first-time flag in preferences, calls the activity's init() and closes the
 * dialog. Declining, or pressing back, closes the dialog and calls the activity's privacyCancle().
 * The host must be a WelcomeActivity, because every action casts mActivity to it.
 */
package com.prirorio.smartcam.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.controller.PreferenceController;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.ui.activity.WebViewActivity;
import com.prirorio.smartcam.ui.activity.WelcomeActivity;
import com.prirorio.smartcam.ui.base.BaseDialogFragment;
import com.prirorio.smartcam.util.Utils;
import com.prirorio.smartcam.view.TitleView;

public class PrivacyDlogFragment extends BaseDialogFragment {
    public static final String TAG = "PrivacyDlogFragment";

    @BindView(R.id.privacy_dialog_title)
    TitleView privacyDialogTitle;
    @BindView(R.id.privacy_dialog_sure)
    TextView privacyDialogSure;
    @BindView(R.id.privacy_dialog_cancle)
    TextView privacyDialogCancle;
    @BindView(R.id.privacy_dialog_log)
    TextView privacyDialogLog;
    @BindView(R.id.privacy_dialog_to)
    TextView privacyDialogTo;
    @BindView(R.id.line1)
    View line1;

    @Override
    public int getLayoutId() {
        return R.layout.privacy_dlog_layout;
    }

    @Override
    public void initCreat() {
        // Touching outside the dialog does not close it; only the buttons or the back key do.
        getDialog().setCanceledOnTouchOutside(false);
        privacyDialogTitle.initTitleViewOnlyHasTitle(mActivity.getResources().getString(R.string.string_privary_note1),null);
        // Two notice paragraphs, each indented with four tabs and separated by a newline, form the
        // text the links are searched in.
        String str = "\t\t\t\t" + mActivity.getResources().getString(R.string.string_privary_note2) +
                "\n\t\t\t\t" + mActivity.getResources().getString(R.string.string_privary_note5);
        // Both link phrases are lowercased before the search, and indexOf is case-sensitive, so
        // the notice text must contain them in lowercase to be found.
        String str2 = mActivity.getResources().
                getString(R.string.string_privary_note3).toLowerCase();
        String str3 = mActivity.getResources().
                getString(R.string.user_agreement).toLowerCase();
        int zhongwen1 = str.indexOf(str2);
        // If the phrase is not found, the span starts at 0 instead: with a 6-character phrase, the
        // first 6 characters of the notice become the link.
        if(zhongwen1 == -1){
            zhongwen1 = 0;
        }
        int zhongwen2 = str.indexOf(str3);
        if(zhongwen2 == -1){
            zhongwen2 = 0;
        }
        // The first phrase's tap is handed to the activity's creatShowWebFragment, not to this
        // class's private method of the same name.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ((WelcomeActivity)mActivity).creatShowWebFragment();
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ((WelcomeActivity)mActivity).creatShowWebFragment2();
            }
        };
        SpannableString spannableString = new SpannableString(str);
        // Each phrase gets three spans over the same range: clickable, blue color and underline.
        spannableString.setSpan(clickableSpan, zhongwen1, zhongwen1 + str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, zhongwen2, zhongwen2 + str3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(AApplication.getInstance().getResources().
                getColor(R.color.base_blue));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(AApplication.getInstance().getResources().
                getColor(R.color.base_blue));
        spannableString.setSpan(colorSpan,zhongwen1,zhongwen1 + str2.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan2,zhongwen2,zhongwen2 + str3.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        UnderlineSpan underlineSpan2 = new UnderlineSpan();
        spannableString.setSpan(underlineSpan,zhongwen1,zhongwen1 + str2.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(underlineSpan2,zhongwen2,zhongwen2 + str3.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyDialogLog.setText(spannableString);
        // LinkMovementMethod is what makes a TextView pass taps on to ClickableSpans; without it
        // the phrases would only be colored.
        privacyDialogLog.setMovementMethod(LinkMovementMethod.getInstance());
        // Only the cancel and sure buttons get this fragment as their click listener here.
        privacyDialogCancle.setOnClickListener(this);
        privacyDialogSure.setOnClickListener(this);
    }

    /**
     * Opens the user-agreement page in WebViewActivity. It passes type 0, the localized title and
     * a URL, which Utils.userAgreementAndPrivacyCN_TW derives from the privacy-agreement constant.
     */
    private void creatShowWebFragment() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putString("title", mActivity.getResources().getString(R.string.user_agreement));
        String url = Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_AGREEMENT_URL);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }


    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.privacy_dialog_cancle:
                // Declining dismisses first and then lets the activity react.
                dismissAllowingStateLoss();
                ((WelcomeActivity) mActivity).privacyCancle();
                break;
            case R.id.privacy_dialog_sure:
                // Stores true under the preferences named " first_time0413"; the name, including
                // its leading space, must match wherever the flag is read.
                PreferenceController.setFirstTime(PreferenceController.getSharedPreferences(" first_time0413"),true);
                ((WelcomeActivity) mActivity).init();
                dismissAllowingStateLoss();
                break;
            case R.id.privacy_dialog_to:
                creatShowWebFragment();
                break;
            default:
                break;
        }
    }


    @Override
    public int[] getDialogWH() {
        // Width and height come from separate dimension resources.
        return new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.privacy_dialog_fragment_w),
                mActivity.getResources().getDimensionPixelSize(R.dimen.privacy_dialog_fragment_h)};
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back acts like cancel and returns true, so the key is consumed. Every other key returns
        // false and is left to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissAllowingStateLoss();
            ((WelcomeActivity) mActivity).privacyCancle();
            return true;
        }
        return false;
    }

}
