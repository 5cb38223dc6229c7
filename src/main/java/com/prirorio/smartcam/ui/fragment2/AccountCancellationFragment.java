/*
 * Shows the account-cancellation screen. The tv8 button either starts cancellation through the
 * parent UserInfomationFragment or, when devices remain, shows a tips dialog instead. The dialog
 * is a ContextDlogFragment4 placed in the R.id.fl container, and onBackPressed removes whatever
 * sits there, so back closes the dialog before it leaves the screen.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.text.SpannableString;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.databinding.AccountCancellationLayoutBinding;
import com.prirorio.smartcam.ui.fragment.UserInfomationFragment;
import com.prirorio.smartcam.view.TitleViewForStandard;

import java.util.Map;

public class AccountCancellationFragment extends BaseFragment<AccountCancellationLayoutBinding> implements TitleViewForStandard.TitleClick, ContextDlogFragment4.Click {
    public static final String TAG = "AccountCancellationFragment";
    @Override
    public int getLayoutId() {
        return R.layout.account_cancellation_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.un_account), this);
        getViewDataBinding().tv8.setOnClickListener(this);

        String tips = mActivity.getResources().getString(R.string.agree_privacy_policy);
        // The button label is only the part of the agree_privacy_policy string before its first
        // "%d"; if the string has no "%d", split returns the whole string.
        String tip = tips.split("%d")[0];
        getViewDataBinding().tv8.setText(tip);

    }

    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);

        if (fragment != null) {
            removeNoAnimFragment(R.id.fl);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv8:
                // Counts entries in the device map whose getDeviceId4group is not "group"; for
                // example two cameras and one "group" entry give i = 2, which blocks cancellation.
                int i = 0;
                for (Map.Entry<String, DeviceInfoBean> entry : DeviceListController.getInstance().map.entrySet()) {
                    if (!"group".equals(entry.getValue().getDeviceId4group())) {
                        i++;
                    }
                }
                // A failed device-list request blocks cancellation too, even with an empty map, so
                // the user gets the tips dialog rather than cancleAccount.
                if (DeviceListController.getInstance().isDeviceListRequestFail() || i > 0) {
                    String content = mActivity.getResources().getString(R.string.go_to_device_list_delete_all_devices);
                    creatSureCancleDialog(content, v.getId());
                    return;
                } else {
                    Fragment fragment = getParentFragment();
                    // Cancellation runs only when this fragment sits inside a
                    // UserInfomationFragment; with any other parent the tap does nothing.
                    if (fragment instanceof UserInfomationFragment) {
                        ((UserInfomationFragment) fragment).cancleAccount();
                    }
                }


                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void selectFalse(int requestCode) {
        mActivity.onBackPressed();
    }

    @Override
    public void selectTrue(int requestCode) {
        mActivity.onBackPressed();
    }


    public void creatSureCancleDialog(String content, int requestCode) {
        ContextDlogFragment4 dlogFragment2 = ContextDlogFragment4.getInstance();
        SpannableString span = new SpannableString(content);
        // Two pixel offsets from dimension resources are passed to setInit with the title and
        // message, and requestCode is passed too, so the answer callbacks receive tv8's id.
        int[] ints = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_140)};
        dlogFragment2.setInit(mActivity.getResources().getString(R.string.kind_tips), span, ints, false, true, false, this, requestCode);
        addNoAnimFragment(dlogFragment2, R.id.fl, ContextDlogFragment4.TAG);
    }

}
