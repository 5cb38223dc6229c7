/*
 * Lets the user name an account, by typing it or scanning a code, and shares the parent page's
 * device with that account. init registers on the bus under TAG and onDestroyView removes it, so
 * handleMessage only receives while the view exists. The sure button stores the trimmed account
 * and asks the view model to look it up. The 65816 reply then shares the device with that stored
 * value and submits the rules given to setShareRule. The view model and the device both come from
 * the parent fragment, so the page only works as a child of ShareDeviceFragment.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.Manifest;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.ShareDeviceWithInitiativeLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.activity.ScanCodeActivity;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.viewmodel.ShareDeviceViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares the device of the parent ShareDeviceFragment with an account the user types or scans
 * (request 11006, handed back as 65815): the server is asked for the account (65816), then the
 * cloud shares the device with it and the rules are submitted (65817).
 */
public class ShareDeviceWithInitiativeFragment extends BaseViewModelFragment<ShareDeviceViewModel, ShareDeviceWithInitiativeLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack {

    public static final String TAG = "ShareDeviceWithInitiativeFragment";

    /**
     * Only read when the account lookup succeeds, where it goes to creatRule.
     */
    private ShareRuleHasPowerBean shareRule;
    /**
     * Trimmed text of the account field at the last sure click. The 65816 reply shares with this
     * value, not with whatever the field holds when the reply arrives.
     */
    private String account;

    public void setShareRule(ShareRuleHasPowerBean shareRule) {
        this.shareRule = shareRule;
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_device_with_initiative_layout;
    }

    @Override
    public Class<ShareDeviceViewModel> getModelClass() {
        return ShareDeviceViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // The view model is taken from the parent fragment's store rather than from this page's
        // own.
        return getParentFragment();
    }

    @Override
    protected void init() {
        // Registration under TAG routes bus messages for that tag to handleMessage until
        // onDestroyView removes it.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().back.setOnClickListener(this);
        getViewDataBinding().scan.setOnClickListener(this);
        getViewDataBinding().sure.setOnClickListener(this);
    }

    private DeviceInfoBean getDeviceInfoBean() {
        // Casts the parent, so any parent other than ShareDeviceFragment throws ClassCastException
        // here.
        return ((ShareDeviceFragment) getParentFragment()).getDeviceInfoBean();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65815: {
                // The scanned account code.
                Intent data = (Intent) msg.obj;
                // A null Intent or an empty extra leaves the account already typed untouched.
                String result = data == null ? null : data.getStringExtra("QRScanResult");
                if (!TextUtils.isEmpty(result)) {
                    getViewDataBinding().accountName.setText(result);
                }
                break;
            }
            case 65816:
                if (msg.arg1 == 0) {
                    // The account exists: the cloud shares the device with it, and its rules go to
                    // the server.
                    List<String> iotIds = new ArrayList<>();
                    iotIds.add(getDeviceInfoBean().getDeviceId());
                    baseViewModel.shareDevicesAndScenes(account, iotIds);
                    // The rules reply is asked to come back as 65817. Nothing here waits for
                    // shareDevicesAndScenes before submitting.
                    baseViewModel.submitSharingRules(baseViewModel.creatRule(getDeviceInfoBean(), shareRule, 0), "", 65817);
                } else if (msg.obj instanceof String && !TextUtils.isEmpty((String) msg.obj)) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            case 65817:
                // arg1 is not checked, so any 65817 shows the success text and closes the page.
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_choose38));
                mActivity.onBackPressed();
                break;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so this page never consumes the back press.
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        } else if (v.getId() == R.id.scan) {
            // The scanner opens only if checkAppPermission returns true; otherwise the click does
            // nothing more here.
            if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
                Intent intent = new Intent(mActivity, ScanCodeActivity.class);
                // 11006 is sent both as an extra and as the request code; the scan result reaches
                // this page as message 65815.
                intent.putExtra("requestCode", 11006);
                mActivity.startActivityForResult(intent, 11006);
            }
        } else if (v.getId() == R.id.sure) {
            account = getViewDataBinding().accountName.getText().toString().trim();
            // A false return is reported with the empty-account toast. On true, the answer arrives
            // later as 65816.
            if (!baseViewModel.getIdentityFromServer(account)) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_cannot_empty));
            }
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onDestroyView() {
        // Unregistered before the base teardown so no bus message reaches the page after its view
        // is gone.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
