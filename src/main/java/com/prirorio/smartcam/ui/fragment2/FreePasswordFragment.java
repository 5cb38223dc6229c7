package com.prirorio.smartcam.ui.fragment2;

import android.view.View;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.FreePasswordLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.SharedPreferencesUtils;

/**
 * Start page when the automatic sign-in did not finish: it shows the saved account and leads to
 * the login page with the saved password filled in.
 */
public class FreePasswordFragment extends BaseFragment<FreePasswordLayoutBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.free_password_layout;
    }

    /**
     * An empty saved string splits into one empty element, so index 0 always exists and the
     * account text is then blank.
     */
    @Override
    protected void init() {
        // The saved accounts are stored comma separated, the last used first.
        getViewDataBinding().tvAccount.setText(SharedPreferencesUtils.getSharedPreferencesDataString("user_account", "account").split(",")[0]);
        getViewDataBinding().tvLogin.setOnClickListener(this);
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
    }

    @Override
    public void onSingleClick(View v) {
        // Only the login text is registered as a click target, so no other id reaches here.
        if (v.getId() == R.id.tv_login) {
            ((MainAcitivty) mActivity).creatLoginFragment(LoginFragment.FROM_WITHOUTPASSWORDFRAGMENT_TYPE);
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
