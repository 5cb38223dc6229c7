/*
 * Offers phone or email registration and passes the choice to the parent LoginFragment through
 * setRegisterType; cancel triggers the activity's back handling. It listens on the bus under TAG
 * and records message 20614 in a flag.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.RegisterTypeSelectionLayoutBinding;

public class RegisterTypeSelectionFragment extends BaseFragment<RegisterTypeSelectionLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "ReggisterTypeSelectionFragment";
    /**
     * Reset to false in init and set to true by message 20614.
     */
    private boolean locationIsRefuse = false;

    @Override
    public int getLayoutId() {
        return R.layout.register_type_selection_layout;
    }

    @Override
    protected void init() {
        //注册消息监听
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

        locationIsRefuse = false;

        getViewDataBinding().cancle.setOnClickListener(this);
        getViewDataBinding().registerPhone.setOnClickListener(this);
        getViewDataBinding().registerEmail.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.register_phone:
                // Nothing happens if the parent is not a LoginFragment.
                Fragment fragment = getParentFragment();
                if (fragment instanceof LoginFragment) {
                    ((LoginFragment) fragment).setRegisterType(LoginFragment.PHONE_TYPE);
                }
                break;
            case R.id.register_email:
                fragment = getParentFragment();
                if (fragment instanceof LoginFragment) {
                    ((LoginFragment) fragment).setRegisterType(LoginFragment.EMAIL_TYPE);
                }
                break;
            case R.id.cancle:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // Never consumes back, leaving it to the caller.
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only 20614 is acted on, and the method always returns false.
        switch (msg.what) {
            case 20614:
                locationIsRefuse = true;
                break;

        }
        return false;
    }
}
