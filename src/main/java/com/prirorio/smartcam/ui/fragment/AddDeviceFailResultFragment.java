/*
 * Shows why a device could not be added. The setters store the cloud response and the other
 * account's details before the view exists. initCreat turns them into a reason line and an account
 * line once, so setter calls made afterwards are not shown.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.util.AliyunErrorInfoUtils;
import com.prirorio.smartcam.view.TitleView;

/**
 * Result page of a failed device binding: the reason from the cloud response and, when the
 * device is bound to someone else, that account and its vendor.
 */
public class AddDeviceFailResultFragment extends BaseFragment {

    /**
     * Null means there is no cloud response, which leads to the generic failure text.
     */
    private AliyunIoTResponse errorMsg;
    private String bindUserAccount;
    private String bindUsrVendor;
    // Tag of the flow that opened the page; 12290 is the add-device flow.
    private int type;

    private TextView reasonView;
    private TextView accountView;

    public void setErrorMsg(AliyunIoTResponse errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setBindUserAccount(String bindUserAccount) {
        this.bindUserAccount = bindUserAccount;
    }

    public void setBindUsrVendor(String bindUsrVendor) {
        this.bindUsrVendor = bindUsrVendor;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_fail_result_layout;
    }

    @Override
    public void initCreat() {
        View view = requireView();
        TitleView titleView = view.findViewById(R.id.fail_result_layout_title);
        reasonView = view.findViewById(R.id.fail_result_layout_reason);
        accountView = view.findViewById(R.id.fail_result_layout_account);
        titleView.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.add_device_fail), this);
        titleView.setLayoutBg(R.color.white);
        titleView.setTitleColor(R.color.font_base_color);
        // The reason falls through in order: the text for the response code, else the localized
        // message, else the raw message. If there is no response or all three are empty,
        // added_device_failed is shown. Example: a code with no entry and an empty localized
        // message ends with getMessage.
        String reason = "";
        if (errorMsg != null) {
            reason = AliyunErrorInfoUtils.getAilyunErrorInfo(errorMsg.getCode());
            if (TextUtils.isEmpty(reason)) {
                reason = TextUtils.isEmpty(errorMsg.getLocalizedMsg()) ? errorMsg.getMessage() : errorMsg.getLocalizedMsg();
            }
        }
        reasonView.setText(TextUtils.isEmpty(reason) ? mActivity.getResources().getString(R.string.added_device_failed) : reason);
        // The account line is shown only when an account is given; visibility is set both ways, so
        // the result does not depend on how the layout starts.
        if (TextUtils.isEmpty(bindUserAccount)) {
            accountView.setVisibility(View.GONE);
        } else {
            accountView.setVisibility(View.VISIBLE);
            // The vendor is added through the account_with_vendor format only when it is present;
            // otherwise the account is shown alone.
            accountView.setText(TextUtils.isEmpty(bindUsrVendor) ? bindUserAccount : mActivity.getResources().getString(R.string.account_with_vendor, bindUserAccount, bindUsrVendor));
        }
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void leftClick() {
        // Goes back unless the last back tap was within the interval; this tap's time is recorded
        // only after the check.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void rigthClick() {
    }

    @Override
    public void centerTvClick() {
    }

    @Override
    public void onDestroyView() {
        // Cleared before super; the next initCreat finds them again.
        reasonView = null;
        accountView = null;
        super.onDestroyView();
    }
}
