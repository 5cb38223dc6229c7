/*
 * Holds the arming time in allDay and period, which start as all day from 00:00 to 23:59 and are
 * reset whenever a camera is set. On opening, the page registers on the bus under TAG, shows the
 * held values, then asks the camera for its configuration. The reply arrives in CallBack and is
 * forwarded through the bus, and handleMessage copies a read's push part into the fields. A time
 * saved on the child time page comes back through setAlarmTime, which writes it to the camera only
 * once a configuration has been read, and the write's reply triggers a fresh read.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AlarmConfigBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.view.TitleView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Alarm configuration of a Wi-Fi camera: entries into its person detection and alarm list pages,
 * and the arming time, which is edited in WifiDeviceAlarmConfigTimeFragment shown over this page.
 * The arming time is the camera's: its alarm configuration (reply 1048711) is read whenever the
 * page opens, and a saved time is written back (reply 1048712) as the push part's AlarmMode (0 all
 * day, 1 the period) and AlarmTime [[start hour, start minute, end hour, end minute]].
 */
public class WifiDeviceAlarmConfigFragment extends BaseFragment implements HttpResultCallBack {
    public static final String TAG = "WifiDeviceAlarmConfigFragment";
    // Device function of the alarm configuration and its read and write replies.
    private static final String ALARM_CONFIG = "frmIotAlarmCfg";
    private static final int GET_ALARM_CONFIG = 1048711;
    private static final int SET_ALARM_CONFIG = 1048712;

    private DeviceInfoBean deviceInfo;
    // Whole day, or the custom period {start hour, start minute, end hour, end minute}.
    private boolean allDay = true;
    private final int[] period = {0, 0, 23, 59};
    // The camera's alarm configuration as last read.
    private AlarmConfigBean.DataDTO config;

    private TextView humanView;
    private TextView alarmView;
    // The arming time row and its value.
    private View timeView;
    private TextView timeValueView;

    public void setDeviceInfo(DeviceInfoBean deviceInfo) {
        this.deviceInfo = deviceInfo;
        // The page is shared by the cameras: nothing of another camera is shown.
        config = null;
        allDay = true;
        System.arraycopy(new int[]{0, 0, 23, 59}, 0, period, 0, 4);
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
        // The registration under TAG pairs with sendBusMessage(TAG, ...) in CallBack and is
        // removed again in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        showTime();
        // Type 0 with an empty map as data is the read; with no camera set, transControl sends
        // nothing and no reply follows.
        transControl(GET_ALARM_CONFIG, 0, new HashMap<String, Object>());
    }

    private void transControl(int what, int type, Object data) {
        if (deviceInfo == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("Type", type);
        map.put("Dev", 1);
        map.put("Ch", 1);
        map.put("Data", data);
        // Gson serializes the map as the payload, a JSON object with the keys Type, Dev, Ch and
        // Data; for a write, Data is the whole configuration bean.
        String payload = new Gson().toJson(map);
        try {
            JSONObject args = new JSONObject();
            args.put("TransType", 1);
            // A write (type 1) sends Opt 0 and a read (type 0) sends Opt 1.
            args.put("Opt", type == 1 ? 0 : 1);
            args.put("TransUrl", ALARM_CONFIG);
            args.put("PayloadType", 0);
            args.put("PayloadLen", payload.length());
            args.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(what, deviceInfo.getDeviceId(), "TransControlv2", args, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Replies are handed to the main thread through the bus.
    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        // The parsed reply is forwarded only when arg1 is 0; any other arg1 forwards a null
        // object, which handleMessage treats as no data for a read.
        Object result = msg.arg1 == 0 ? bundle.getParcelable("success_msg") : null;
        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, msg.what, msg.arg1, 0, result));
    }

    private void showTime() {
        if (timeValueView == null) {
            return;
        }
        // Example: period {8, 5, 18, 0} shows as 08:05-18:00; Locale.US keeps the digits ASCII in
        // any locale.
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
        // Before the first successful read there is nothing to merge into, so the new time is only
        // shown, not sent.
        if (config != null) {
            // Reuses the camera's existing push part so its other fields are sent back unchanged;
            // a new one is made only when the read had none.
            AlarmConfigBean.DataDTO.PushCfgDTO push = config.getPushCfg() != null ? config.getPushCfg() : new AlarmConfigBean.DataDTO.PushCfgDTO();
            push.setAlarmMode(allDay ? 0 : 1);
            // The camera gets one period, e.g. [[22, 0, 23, 59]]; the period is sent with mode 0
            // as well.
            push.setAlarmTime(Collections.singletonList(Arrays.asList(period[0], period[1], period[2], period[3])));
            config.setPushCfg(push);
            transControl(SET_ALARM_CONFIG, 1, config);
        }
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
        // A read updates the page only when the reply carries a bean with data; a failed read
        // leaves the held values as they were.
        if (msg.what == GET_ALARM_CONFIG && msg.obj instanceof AlarmConfigBean && ((AlarmConfigBean) msg.obj).getData() != null) {
            config = ((AlarmConfigBean) msg.obj).getData();
            AlarmConfigBean.DataDTO.PushCfgDTO push = config.getPushCfg();
            List<List<Integer>> times = push == null ? null : push.getAlarmTime();
            // Any mode other than 1, or a missing mode or push part, counts as all day; e.g. mode
            // 1 shows the custom period.
            allDay = push == null || push.getAlarmMode() == null || push.getAlarmMode() != 1;
            // Only a first entry of exactly four numbers replaces period; otherwise the previous
            // period is kept.
            if (times != null && !times.isEmpty() && times.get(0).size() == 4) {
                for (int i = 0; i < 4; i++) {
                    period[i] = times.get(0).get(i);
                }
            }
            showTime();
        } else if (msg.what == SET_ALARM_CONFIG) {
            // After a write, whatever its result, the configuration is read again so the page
            // shows what the camera holds.
            transControl(GET_ALARM_CONFIG, 0, new HashMap<String, Object>());
        }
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
            // The time page returns true when it has shown its question and stays open; otherwise
            // it is removed here.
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
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
