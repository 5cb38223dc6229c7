package com.prirorio.smartcam.ui.fragment2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.ReceiveAlarmSwitchLayoutBinding;

/**
 * Whether alarm notifications reach the phone: shows if the system lets the app post
 * notifications, and a tap opens the app's page of the system settings to change it.
 */
public class ReceiveAlarmSwitchFragment extends BaseFragment<ReceiveAlarmSwitchLayoutBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.receive_alarm_switch_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().back.setOnClickListener(this);
        getViewDataBinding().switchRow.setOnClickListener(this);
        showSwitch();
    }

    /**
     * The state can change in the system settings, so it is read again whenever the page shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        showSwitch();
    }

    private void showSwitch() {
        // Without a binding there is no switch to draw, so nothing is read.
        if (getViewDataBinding() == null) {
            return;
        }
        // The switch only mirrors the system's per-app setting; the app keeps no flag of its own.
        boolean enabled = NotificationManagerCompat.from(mActivity).areNotificationsEnabled();
        getViewDataBinding().switchView.setBackgroundResource(enabled ? R.mipmap.switch_open : R.mipmap.switch_close);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        } else if (v.getId() == R.id.switch_row) {
            // This is the system's application-details settings action, and the "package" URI
            // selects this app's own page there.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", mActivity.getPackageName(), null));
            startActivity(intent);
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
