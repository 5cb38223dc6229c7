/*
 * Shows a screen with a title bar and a next button; tapping next opens ScanCodeActivity for a
 * result, but only when the hosting MainAcitivty reports camera permission. The title's back
 * button hands control back to the activity.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.DeviceRetrievePasswordLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.activity.ScanCodeActivity;
import com.prirorio.smartcam.view.TitleViewForStandard;

/**
 * 找回密码
 */
public class DeviceRetrievePasswordFragment extends BaseFragment<DeviceRetrievePasswordLayoutBinding> implements TitleViewForStandard.TitleClick{

    public static final String TAG = "DeviceRetrievePasswordFragment";

    @Override
    public int getLayoutId() {
        return R.layout.device_retrieve_password_layout;
    }

    //打开二维码扫描
    private void startQRCode() {
        // When checkAppPermission returns false, nothing is started here, so whatever follows a
        // refusal is up to MainAcitivty.
        if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(mActivity, ScanCodeActivity.class);
            // The same request code goes into the extra and into startActivityForResult. Because
            // the activity starts the scanner, the result is delivered to the activity, not to
            // this fragment.
            intent.putExtra("requestCode", 11005);
            mActivity.startActivityForResult(intent, 11005);
        }
    }

    @Override
    protected void init() {
        ((DeviceRetrievePasswordLayoutBinding)getViewDataBinding()).title.setInit(mActivity.getResources().getString(R.string.recover_password),this);
        ((DeviceRetrievePasswordLayoutBinding)getViewDataBinding()).next.setOnClickListener(this);
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        // R.id.back comes from the title view registered in init, and R.id.next comes from the
        // next button.
        switch (view.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.next:
                startQRCode();
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the caller.
        return false;
    }
}
