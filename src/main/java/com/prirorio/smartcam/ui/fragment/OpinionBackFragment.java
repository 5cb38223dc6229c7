/*
 * When the right button is pressed, the trimmed text from the edit box is wrapped with the current
 * user's id and token in a JSON string. That string goes to Model as request 65564, with this
 * fragment as the callback. CallBack shows either the error text from the reply or a submitted
 * toast, and it leaves the page only on success while the fragment is still attached. The back
 * button simply goes back.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.request.Model;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feedback form. Done sends the text to the app's server (65564); once the server has it the form
 * closes.
 */
public class OpinionBackFragment extends BaseFragment implements TitleViewForStandard.TitleClick, HttpResultCallBack {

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
        titleView.setInit(mActivity.getResources().getString(R.string.feedback), mActivity.getResources().getString(R.string.complete), this);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // Trimming means whitespace-only input such as "   " counts as empty, so it is
                // rejected with a toast and no request is made.
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.can_not_empty));
                    return;
                }
                UserInfoBean user = UserInfoController.getInstance().getUserInfoBean();
                try {
                    // The request body travels in the data bundle of a pooled object from Model,
                    // under the key httpRequest.
                    ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
                    poolObject.getData().putString("httpRequest", new JSONObject().put("userId", user.getUserId())
                            .put("token", user.getToken()).put("content", text).toString());
                    // Message.obtain sets what to 65564, arg1 to 1, arg2 to 0 and obj to the pool
                    // object, and the reply comes back through CallBack on this fragment.
                    Model.peekInstance().request(Message.obtain(null, 65564, 1, 0, poolObject), this);
                } catch (JSONException e) {
                    // When building the JSON fails, the stack trace is printed and nothing is
                    // sent.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void CallBack(Message msg) {
        // A non-zero arg1 marks a failed reply, and the reply's pool object then carries the text
        // under error_msg.
        if (msg.arg1 != 0) {
            ToastUtils.getToastUtils().showToast(mActivity, ((ParcelablePoolObject) msg.obj).getData().getString("error_msg"));
            return;
        }
        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.feedback_submitted));
        // Back is pressed only while the fragment is still attached, so a late reply does not
        // navigate.
        if (isAdded()) {
            mActivity.onBackPressed();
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
        // Nulling the views keeps the fragment from holding on to a destroyed view hierarchy.
        titleView = null;
        editText = null;
        super.onDestroyView();
    }
}
