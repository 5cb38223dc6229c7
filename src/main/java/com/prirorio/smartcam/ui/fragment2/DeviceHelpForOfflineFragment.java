/*
 * Shows two fixed troubleshooting tips, read from string resources, in a list. It keeps no state
 * and does nothing on clicks.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.view.View;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.DeviceHelpForOfflineAdapter;
import com.prirorio.smartcam.databinding.DeviceHelpForOfflineLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Help page for an offline device: a list of things to check. The host removes it on back.
 */
public class DeviceHelpForOfflineFragment extends BaseFragment<DeviceHelpForOfflineLayoutBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.device_help_for_offline_layout;
    }

    @Override
    protected void init() {
        // The adapter is local to init; it is filled once and never referred to again.
        DeviceHelpForOfflineAdapter adapter = new DeviceHelpForOfflineAdapter();
        List<String> tips = new ArrayList<>();
        tips.add(mActivity.getResources().getString(R.string.confirm_whether_device_connected_internet));
        tips.add(mActivity.getResources().getString(R.string.what_requirements_device_wifi_routing_explan));
        adapter.setData(tips);
        getViewDataBinding().rv.setAdapter(adapter);
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }
}
