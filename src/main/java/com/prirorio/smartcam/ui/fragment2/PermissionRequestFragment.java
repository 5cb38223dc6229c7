/*
 * Shows the description passed to the factory and forwards the sure and cancle buttons to the
 * callback given there. The description travels in the arguments bundle, but the callback lives
 * only in a field. When the fragment is recreated from its arguments that field is null, and both
 * buttons then do nothing.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Bundle;
import android.view.View;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.PermissionRequestLayoutBinding;

/**
 * Explains why a permission is wanted before the system asks for it (or sends the user to the
 * settings); the host decides what sure and cancle do.
 */
public class PermissionRequestFragment extends BaseFragment<PermissionRequestLayoutBinding> {

    private static final String DESCRIPTION = "description";

    private PermissionApplication permissionApplication;

    public interface PermissionApplication {
        void sure();

        void cancle();
    }

    public static PermissionRequestFragment newInstancePermissionApplicationFragment(PermissionApplication permissionApplication, String description) {
        PermissionRequestFragment fragment = new PermissionRequestFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DESCRIPTION, description);
        fragment.setArguments(bundle);
        fragment.permissionApplication = permissionApplication;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.permission_request_layout;
    }

    @Override
    protected void init() {
        // Without arguments the text is empty.
        getViewDataBinding().description.setText(getArguments() == null ? "" : getArguments().getString(DESCRIPTION));
        getViewDataBinding().cancle.setOnClickListener(this);
        getViewDataBinding().sure.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        // With no callback the buttons are inert instead of failing.
        if (permissionApplication == null) {
            return;
        }
        if (v.getId() == R.id.sure) {
            permissionApplication.sure();
        } else if (v.getId() == R.id.cancle) {
            permissionApplication.cancle();
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
