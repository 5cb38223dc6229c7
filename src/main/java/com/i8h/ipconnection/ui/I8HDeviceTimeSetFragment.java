/*
 * Reads a device's clock and time zone and can set them to the phone's. init registers on the bus
 * and, once the view is attached, sends the read. handleMessage stores the reply in timeSet and
 * shows the time and the offset. The sure button builds a set request from the phone's clock and
 * zone, taking the NTP server and interval from timeSet. A successful set triggers another read,
 * so the shown values come from the device.
 */
package com.i8h.ipconnection.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.TimeSetBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.ui.fragment2.BaseFragment;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Clock of a LAN device: shows the device time and time zone (20787 camera, 20788 NVR) and sets
 * the device to the phone's time and zone with NTP off (20791), then reads it back. Its layout is a
 * plain one (no binding): onCreateView inflates it and init looks up the views.
 */
public class I8HDeviceTimeSetFragment extends BaseFragment<ViewDataBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    public static final String TAG = "I8HDeviceTimeSetFragment";

    /**
     * Provides the operator handle and the device type; it must be set before init.
     */
    private I8HDeviceInfo deviceInfoBean;
    /**
     * Last successful read, used only to carry the NTP server and interval into the set request.
     */
    private TimeSetBean timeSet;
    private TextView timeView;
    private TextView zoneView;

    public void setDeviceInfoBean(I8HDeviceInfo deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_device_time_set_layout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout directly, so init finds its views through requireView() rather than
        // a binding.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        View root = requireView();
        ((TitleViewForStandard) root.findViewById(R.id.title)).setInit(getString(R.string.time_zone_time), this);
        timeView = root.findViewById(R.id.time_tv);
        zoneView = root.findViewById(R.id.zone_tv);
        root.findViewById(R.id.sure).setOnClickListener(this);
        // Read once this page is in place: its load dialog can't open while the page is being added.
        root.post(new Runnable() {
            @Override
            public void run() {
                read();
            }
        });
    }

    /**
     * Device-level body with "Ch" always 1; type 0 reads and type 1 sets.
     */
    private String ntpRequest(int type, JSONObject data) {
        JSONObject request = new JSONObject();
        try {
            request.put("Type", type);
            request.put("Dev", 1);
            request.put("Ch", 1);
            request.put("Data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request.toString();
    }

    private void send(int what, I8HSettingsRequestBean bean) {
        // The bus message tells IpConnectionActivity that request what is starting; handleMessage
        // answers every reply with 65593.
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, what, 0));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, what, bean));
    }

    private void read() {
        I8HSettingsRequestBean bean = new I8HSettingsRequestBean<>();
        bean.setUserHandler(deviceInfoBean.getOperator());
        bean.setChannel(1);
        bean.setContext(ntpRequest(0, new JSONObject()));
        // Only an NVR device type uses 20788; every other type is read with 20787.
        send(deviceInfoBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR ? 20788 : 20787, bean);
    }

    /** Sets the device clock and zone to the phone's, keeping the NTP server settings read before. */
    private void syncWithPhone() {
        // Phone offset from UTC in minutes at this moment, so daylight saving time is included.
        // Example: UTC+5:30 gives 330, which becomes hour 5 and minute 30. UTC-3:30 gives -210,
        // which becomes hour -3 and minute -30, because Java keeps the sign on both parts.
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        JSONObject ntp = new JSONObject();
        try {
            ntp.put("EnableNTP", 0);
            // With no earlier read, the server is sent as "" and the interval as 0.
            ntp.put("NTPServer", timeSet == null || timeSet.getNTPServer() == null ? "" : timeSet.getNTPServer());
            ntp.put("TimeInterval", timeSet == null ? 0 : timeSet.getTimeInterval());
            ntp.put("TimeOffsetHour", offsetMinutes / 60);
            ntp.put("TimeOffsetMinute", offsetMinutes % 60);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        TimeSetBean now = new TimeSetBean();
        // Phone local time in the default zone; Locale.US keeps the digits ASCII.
        now.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        now.setTimeZone(offsetMinutes);
        I8HSettingsRequestBean bean = new I8HSettingsRequestBean<>();
        bean.setUserHandler(deviceInfoBean.getOperator());
        bean.setChannel(1);
        bean.setContext(ntpRequest(1, ntp));
        // The phone's time and offset go along in the bean's result data, next to the NTP body in
        // the context.
        bean.setResultData(now);
        send(20791, bean);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Sent before the switch, so the activity hears about every reply, including codes not
        // handled here.
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
        Object result = ((I8HSettingsRequestBean) msg.obj).getResultData();
        switch (msg.what) {
            case 20787:
            case 20788:
                if (msg.arg1 == 0 && result instanceof TimeSetBean) {
                    timeSet = (TimeSetBean) result;
                    timeView.setText(timeSet.getTime());
                    int zone = timeSet.getTimeZone();
                    // Formats the offset in minutes as a sign followed by hh:mm: -210 gives
                    // "-03:30", 480 gives "+08:00" and 0 gives "+00:00".
                    zoneView.setText(String.format(Locale.US, "%s%02d:%02d", zone < 0 ? "-" : "+", Math.abs(zone) / 60, Math.abs(zone) % 60));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.failed_get_information_try_again));
                }
                break;
            case 20791:
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.time_set_success));
                    // Reads the device again so the screen shows the time the device now reports.
                    read();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.set_failed));
                }
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.sure:
                syncWithPhone();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
