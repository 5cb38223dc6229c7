/*
 * initCreat asks the presenter for the time settings and the summer time rule, and handleMessage
 * stores each reply bean and redraws. TimeSetBean objects fill the clock and zone line;
 * DaylightSavingTimeBean objects enable and set the switch. The stored beans are the base of every
 * write: a zone pick copies the NTP fields from timeSetBean, and a switch toggle copies the rule
 * from daylightSavingTimeBean, so nothing is sent before the matching reply has arrived. After a
 * time write reports back, the settings are read again to show the new clock. Message 65592 opens
 * and 65593 closes the loading dialog keyed by arg1.
 */
package com.prirorio.smartcam.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DaylightSavingTimeBean;
import com.prirorio.smartcam.bean.DeviceAbilityBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.TimeSetBean;
import com.prirorio.smartcam.presenter.DeviceConfigForAIPersenter;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.base.BasePresenterFragment;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.view.TitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Time and summer time of a device. Shows the device clock and time zone; picking a zone sends it
 * together with the phone's current time. The summer time switch turns the device's daylight
 * saving rule on or off.
 */
public class DeviceTimeSetFragment extends BasePresenterFragment<DeviceConfigForAIPersenter> {

    // Method values of the TimeConfig and SummerTimeConfig services.
    private static final int METHOD_GET = 1;
    private static final int METHOD_SET = 2;

    private DeviceInfoBean deviceInfoBean;
    private DeviceAbilityBean abilityBean;
    /**
     * Last reply of each read, null until it arrives; the setters build their requests from these.
     */
    private TimeSetBean timeSetBean;
    private DaylightSavingTimeBean daylightSavingTimeBean;

    private TextView timeView;
    private TextView zoneView;
    private Switch dstSwitch;

    /**
     * Must be called before initCreat; without the device no request is made and the page stays
     * empty.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean, DeviceAbilityBean abilityBean) {
        this.deviceInfoBean = deviceInfoBean;
        this.abilityBean = abilityBean;
    }

    @Override
    public DeviceConfigForAIPersenter creatPersenter() {
        return new DeviceConfigForAIPersenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_time_set_layout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        TitleView titleView = view.findViewById(R.id.device_time_set_title);
        titleView.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.time_zone_time), this);
        titleView.setLayoutBg(R.color.white);
        titleView.setTitleColor(R.color.font_base_color);
        timeView = view.findViewById(R.id.device_time_set_time);
        zoneView = view.findViewById(R.id.device_time_set_zone);
        dstSwitch = view.findViewById(R.id.device_time_set_dst);
        return view;
    }

    @Override
    public void initCreat() {
        zoneView.setOnClickListener(this);
        dstSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change by the user is sent, not the state shown from a reply.
                if (buttonView.isPressed() && daylightSavingTimeBean != null) {
                    setDaylightSaving(isChecked);
                }
            }
        });
        if (deviceInfoBean != null && mPersenter != null) {
            // Both reads go out together, and handleMessage handles each reply on its own.
            mPersenter.getTimeSet(deviceInfoBean.getDeviceId(), METHOD_GET);
            mPersenter.getDaylightSavingTime(deviceInfoBean.getDeviceId(), METHOD_GET);
        }
    }

    private void showTime() {
        if (timeView == null || timeSetBean == null) {
            return;
        }
        timeView.setText(timeSetBean.getTime());
        // The time zone is an index into R.array.time_zone; an index outside the array, such as 5
        // for a five-entry array or -1, shows an empty zone.
        String[] zones = mActivity.getResources().getStringArray(R.array.time_zone);
        int zone = timeSetBean.getTimeZone();
        zoneView.setText(zone >= 0 && zone < zones.length ? zones[zone] : "");
    }

    private void chooseZone() {
        // Without a read time config there is no current zone to preselect and no NTP fields to
        // send back.
        if (timeSetBean == null) {
            return;
        }
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.time_zone_time)
                .setSingleChoiceItems(R.array.time_zone, timeSetBean.getTimeZone(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picking an entry applies it at once, even when it is the current zone;
                        // there is no confirm button.
                        dialog.dismiss();
                        setTime(which);
                    }
                })
                .show();
    }

    private void setTime(int zone) {
        if (deviceInfoBean == null || mPersenter == null) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("Method", METHOD_SET);
            // The phone's clock at the moment of the pick becomes the device time.
            object.put("Time", TimeUtils.millisecondToTime(System.currentTimeMillis()));
            object.put("TimeZone", zone);
            // The NTP settings are sent back exactly as last read, so a zone change leaves them
            // unchanged.
            object.put("EnableNTP", timeSetBean.getEnableNTP());
            object.put("NTPServer", timeSetBean.getNTPServer());
            object.put("TimeInterval", timeSetBean.getTimeInterval());
        } catch (JSONException e) {
            // If building the JSON fails, nothing is sent.
            e.printStackTrace();
            return;
        }
        mPersenter.setTimeBean2(deviceInfoBean.getDeviceId(), object);
    }

    private void setDaylightSaving(boolean enable) {
        if (deviceInfoBean == null || mPersenter == null) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("Method", METHOD_SET);
            // Sent as 1 or 0, the same form handleMessage reads back with getEnable() == 1.
            object.put("Enable", enable ? 1 : 0);
            object.put("Offset", daylightSavingTimeBean.getOffset());
            object.put("Type", daylightSavingTimeBean.getType());
            object.put("StartDay", day(daylightSavingTimeBean.getStartDay()));
            object.put("StopDay", day(daylightSavingTimeBean.getStopDay()));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The stored bean takes the new flag right away, without waiting for a reply, so the next
        // toggle starts from it.
        daylightSavingTimeBean.setEnable(enable ? 1 : 0);
        mPersenter.setDaylightSavingTime(deviceInfoBean.getDeviceId(), object);
    }

    /**
     * A missing day still gives an empty object, so StartDay and StopDay are always present in the
     * request.
     */
    private static JSONObject day(DaylightSavingTimeBean.DayBean dayBean) throws JSONException {
        JSONObject object = new JSONObject();
        if (dayBean != null) {
            object.put("MonthWeekDay", dayBean.getMonthWeekDay());
            object.put("Time", dayBean.getTime());
        }
        return object;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65590:
                // A message whose obj is of another type is ignored.
                if (msg.obj instanceof TimeSetBean) {
                    timeSetBean = (TimeSetBean) msg.obj;
                    showTime();
                }
                break;
            case 20557:
                // A successful set: the device now runs on the phone's time.
                if (deviceInfoBean != null && mPersenter != null) {
                    mPersenter.getTimeSet(deviceInfoBean.getDeviceId(), METHOD_GET);
                }
                break;
            case 65649:
                // dstSwitch is null once the view is destroyed, so a late reply is ignored here.
                if (msg.obj instanceof DaylightSavingTimeBean && dstSwitch != null) {
                    daylightSavingTimeBean = (DaylightSavingTimeBean) msg.obj;
                    // Enabled once a rule is known; the listener also refuses to send without one.
                    dstSwitch.setEnabled(true);
                    // setChecked calls the listener, but the switch is not pressed, so no write
                    // follows.
                    dstSwitch.setChecked(daylightSavingTimeBean.getEnable() == 1);
                }
                break;
        }
        // No message is reported as consumed.
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v == zoneView) {
            chooseZone();
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void leftClick() {
        // Back is pressed only when flagLeftClick returns false; super.leftClick runs either way.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void rigthClick() {
    }

    @Override
    public void centerTvClick() {
    }

    @Override
    public void onDestroyView() {
        // Cleared views make showTime and the summer time reply stop touching the layout.
        timeView = null;
        zoneView = null;
        dstSwitch = null;
        super.onDestroyView();
    }
}
