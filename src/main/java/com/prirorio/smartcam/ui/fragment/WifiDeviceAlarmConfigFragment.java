package com.prirorio.smartcam.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.view.TitleView;

import java.util.Locale;

/**
 * Alarm configuration of a Wi-Fi camera: entries into its person detection and alarm list pages,
 * and the arming time, which is edited in WifiDeviceAlarmConfigTimeFragment shown over this page.
 */
public class WifiDeviceAlarmConfigFragment extends BaseFragment {

    private DeviceInfoBean deviceInfo;
    // Whole day, or the custom period {start hour, start minute, end hour, end minute}.
    private boolean allDay = true;
    private final int[] period = {0, 0, 23, 59};

    private TextView humanView;
    private TextView alarmView;
    // The arming time row and its value.
    private View timeView;
    private TextView timeValueView;

    public void setDeviceInfo(DeviceInfoBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wifi_device_alarm_config_layout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        TitleView titleView = view.findViewById(R.id.wifi_alarm_config_title);
        titleView.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.alarm_configuration), this);
        titleView.setLayoutBg(R.color.white);
        titleView.setTitleColor(R.color.font_base_color);
        humanView = view.findViewById(R.id.wifi_alarm_config_human);
        alarmView = view.findViewById(R.id.wifi_alarm_config_alarm);
        timeView = view.findViewById(R.id.wifi_alarm_config_time);
        timeValueView = view.findViewById(R.id.wifi_alarm_config_time_value);
        return view;
    }

    @Override
    public void initCreat() {
        humanView.setOnClickListener(this);
        alarmView.setOnClickListener(this);
        timeView.setOnClickListener(this);
        showTime();
    }

    private void showTime() {
        if (timeValueView == null) {
            return;
        }
        timeValueView.setText(allDay ? mActivity.getResources().getString(R.string.alarm_config_string13)
                : String.format(Locale.US, "%02d:%02d-%02d:%02d", period[0], period[1], period[2], period[3]));
    }

    /**
     * Arming time saved on the time page.
     */
    public void setAlarmTime(boolean allDay, int[] period) {
        this.allDay = allDay;
        System.arraycopy(period, 0, this.period, 0, 4);
        showTime();
    }

    @Override
    public void onSingleClick(View v) {
        if (deviceInfo == null) {
            return;
        }
        if (v == humanView) {
            ((MainAcitivty) mActivity).creatHumanoidConfigurationFragment(deviceInfo);
        } else if (v == alarmView) {
            ((MainAcitivty) mActivity).creatAlarmFragment(deviceInfo);
        } else if (v == timeView && getFragment(R.id.fl) == null) {
            WifiDeviceAlarmConfigTimeFragment timeFragment = new WifiDeviceAlarmConfigTimeFragment();
            timeFragment.setAlarmTime(allDay, period);
            addFragment(timeFragment, R.id.fl, "WifiDeviceAlarmConfigTimeFragment");
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    /**
     * Back goes to the time page first, which may ask before it closes.
     */
    @Override
    public boolean onBackPressed() {
        if (getFragment(R.id.fl) instanceof WifiDeviceAlarmConfigTimeFragment) {
            if (!((WifiDeviceAlarmConfigTimeFragment) getFragment(R.id.fl)).onBackPressed()) {
                removeFragment(R.id.fl);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        humanView = null;
        alarmView = null;
        timeView = null;
        timeValueView = null;
        super.onDestroyView();
    }
}
