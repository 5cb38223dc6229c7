package com.prirorio.smartcam.ui.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.util.ShareFileUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * Feedback form. The app has no feedback request, so Done hands the text to the system share
 * sheet, from which the user sends it.
 */
public class OpinionBackFragment extends BaseFragment implements TitleViewForStandard.TitleClick {

    private TitleViewForStandard titleView;
    private EditText editText;

    @Override
    public int getLayoutId() {
        return R.layout.opinion_back_layout;
    }

    @Override
    public void initCreat() {
        titleView = requireView().findViewById(R.id.opinion_back_layout_title);
        editText = requireView().findViewById(R.id.opinion_back_layout_edit);
        titleView.setInit(mActivity.getResources().getString(R.string.help), mActivity.getResources().getString(R.string.complete), this);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.can_not_empty));
                    return;
                }
                ShareFileUtils.shareLink(mActivity, text);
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
        titleView = null;
        editText = null;
        super.onDestroyView();
    }
}
