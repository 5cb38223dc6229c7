/*
 * Offers email or phone as the password-recovery method, or cancel. Choosing a method tells the
 * parent LoginFragment through setForgetType. If the parent is any other fragment, the click has
 * no effect, and this fragment never closes itself after a choice.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.ForgetPasswordTypeSelectionLayoutBinding;

public class ForgetPasswordTypeSelectionFragment extends BaseFragment<ForgetPasswordTypeSelectionLayoutBinding> {

public static final String TAG = "ForgetPasswordTypeSelectionFragment";

@Override
public int getLayoutId() {
    return R.layout.forget_password_type_selection_layout;
}

@Override
protected void init() {
    getViewDataBinding().cancle.setOnClickListener(this);
    getViewDataBinding().registerEmail.setOnClickListener(this);
    getViewDataBinding().registerPhone.setOnClickListener(this);
}


@Override
public boolean onBackPressed() {
    // Returns false to the base back handling.
    return false;
}

@Override
public void onFastClick(View view) {

}

@Override
public void onSingleClick(View view) {
    switch(view.getId()){
        case R.id.cancle:
            mActivity.onBackPressed();
            break;
        case R.id.register_email:
            // getParentFragment gives null when this fragment is attached directly to an activity;
            // instanceof then fails and nothing happens.
            Fragment ParentFragment = getParentFragment();
            if(ParentFragment instanceof LoginFragment){
                ((LoginFragment)ParentFragment).setForgetType(LoginFragment.EMAIL_TYPE);
            }
            break;
        case R.id.register_phone:
            ParentFragment = getParentFragment();
            if(ParentFragment instanceof LoginFragment){
                ((LoginFragment)ParentFragment).setForgetType(LoginFragment.PHONE_TYPE);
            }
            break;
    }

}





}
