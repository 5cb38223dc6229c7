/*
 * Prefills the field from UserInfoController's current profile bean when the view is created. On
 * done it only hands the checked text on, and nothing is stored here. setEditType has to run
 * before initCreat, since both the prefill and the hand-off check the edit type.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Edits one field of the user's profile inside UserInfomationFragment; edit type 1 is the
 * nickname. Done hands the text to the parent, which sends it and closes this page on success.
 */
public class UserInfomationEditFragment extends BaseFragment implements TitleViewForStandard.TitleClick {

    public static final int EDIT_NICKNAME = 1;

    private int editType = EDIT_NICKNAME;
    private TitleViewForStandard titleView;
    private EditText editText;

    public void setEditType(int editType) {
        this.editType = editType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_infomation_edit_layout;
    }

    @Override
    public void initCreat() {
        titleView = requireView().findViewById(R.id.user_info_edit_layout_title);
        editText = requireView().findViewById(R.id.user_info_edit_layout_edit);
        titleView.setInit(mActivity.getResources().getString(R.string.personal_settings), mActivity.getResources().getString(R.string.complete), this);
        UserInfoBean bean = UserInfoController.getInstance().getUserInfoBean();
        // No other edit type is prefilled, and neither is the nickname when no profile bean or
        // nickname has been loaded; the field then starts empty.
        if (editType == EDIT_NICKNAME && bean != null && bean.getUserNick() != null) {
            editText.setText(bean.getUserNick());
            // Puts the cursor after the last character so typing appends.
            editText.setSelection(editText.getText().length());
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // Trimming first means input of only spaces counts as empty: it shows the toast
                // and sends nothing.
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.can_not_empty));
                    return;
                }
                Fragment parent = getParentFragment();
                // When this page is not a child of UserInfomationFragment, done does nothing after
                // the empty check.
                if (editType == EDIT_NICKNAME && parent instanceof UserInfomationFragment) {
                    ((UserInfomationFragment) parent).requestNickName(text);
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Drops the view references so the destroyed view is not held.
        titleView = null;
        editText = null;
        super.onDestroyView();
    }
}
