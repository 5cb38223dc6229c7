/*
 * Shows the firmware update result layout. It binds no data, attaches no listeners, and its
 * onBackPressed always returns false.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.view.View;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.UpdateFirmwareResultLayoutBinding;

public class UpdateFirmwareResultFragment extends BaseFragment<UpdateFirmwareResultLayoutBinding> {
    public static final String TAG = "UpdateFirmwareResultFragment";

    @Override
    public int getLayoutId() {
        return R.layout.update_firmware_result_layout;
    }

    @Override
    protected void init() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }



    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onFastClick(View view) {

    }
}
