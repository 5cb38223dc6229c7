/*
 * Loads the light settings of one device or channel and lets the user edit and save them. init
 * binds ten ObservableFields to the layout and asks for the current values. handleMessage passes
 * the reply to show, which keeps it in config and copies it into the fields. The dialogs opened by
 * onSingleClick, the seek bar and setChioseTime change only those fields. save reads the fields
 * back into a request and uses config for the day/night values that the page does not edit, so
 * save refuses to run until a read has succeeded.
 */
package com.i8h.ipconnection.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ObservableField;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.LightConfigResultBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.I8hDeviceLightingConfigLayoutBinding;
import com.prirorio.smartcam.ui.fragment2.BaseFragment;
import com.prirorio.smartcam.ui.fragment2.TimeSelectDlogFragment;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Light settings of a LAN camera or NVR channel: light type, light mode, day/night mode with its
 * day period, and brightness. Read with 20800 (capability, then the video parameters) and saved
 * with 20802; both replies come back on TAG.
 */
public class I8HDeviceLightingConfigFragment extends BaseFragment<I8hDeviceLightingConfigLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    public static final String TAG = "I8HDeviceLightingConfigFragment";
    /** setChioseTime field codes: on and off of the scheduled light, start and end of the day period. */
    private static final int LIGHT_ON = 1;
    private static final int LIGHT_OFF = 2;
    private static final int DAY_START = 3;
    private static final int DAY_END = 4;

    /**
     * Supplies the channel number and operator handle for every request; setDeviceInfo must be
     * called before init, because init dereferences it.
     */
    private I8HDeviceInfo deviceInfo;
    /**
     * Last successful read. It stays null until a 20800 reply arrives, and save and the light-type
     * picker check for that.
     */
    private LightConfigResultBean config;
    /**
     * Device kind used to label the switch modes: 0 or 1 when channel() is -1, 2 or 3 otherwise,
     * with the odd value chosen when isXhr() is true.
     */
    private final ObservableField<Integer> type = new ObservableField<>(0);
    private final ObservableField<Integer> lightConfigType = new ObservableField<>(0);
    /**
     * Light type as a string from the device's supported list; show turns null into "" so it is
     * never null after a read.
     */
    private final ObservableField<String> modle = new ObservableField<>("");
    private final ObservableField<Integer> lightswitch = new ObservableField<>(0);
    private final ObservableField<Integer> daylight = new ObservableField<>(0);
    /**
     * The four time fields hold seconds since midnight, as built by setChioseTime and split back
     * by chooseTime.
     */
    private final ObservableField<Integer> startdaytime = new ObservableField<>(0);
    private final ObservableField<Integer> enddayTime = new ObservableField<>(0);
    private final ObservableField<Integer> starttime = new ObservableField<>(0);
    private final ObservableField<Integer> endTime = new ObservableField<>(0);
    private final ObservableField<Integer> luminance = new ObservableField<>(0);

    public void setDeviceInfo(I8HDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_device_lighting_config_layout;
    }

    private int channel() {
        return deviceInfo.getChannelNO();
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        I8hDeviceLightingConfigLayoutBinding binding = getViewDataBinding();
        binding.title.setInit(getString(R.string.lighting_configuration), this);
        // Example: channel() 4 with isXhr() true gives 3; channel() -1 with isXhr() false gives 0.
        type.set(channel() == -1 ? (deviceInfo.isXhr() ? 1 : 0) : (deviceInfo.isXhr() ? 3 : 2));
        binding.setType(type);
        binding.setLightConfigType(lightConfigType);
        binding.setModle(modle);
        binding.setLightswitch(lightswitch);
        binding.setDaylight(daylight);
        binding.setStartdaytime(startdaytime);
        binding.setEnddayTime(enddayTime);
        binding.setStarttime(starttime);
        binding.setEndTime(endTime);
        binding.setLuminance(luminance);
        binding.lightModelCl.setOnClickListener(this);
        binding.lightOpenCl.setOnClickListener(this);
        binding.lightDayCl.setOnClickListener(this);
        binding.start1.setOnClickListener(this);
        binding.stop1.setOnClickListener(this);
        binding.start2.setOnClickListener(this);
        binding.stop2.setOnClickListener(this);
        binding.sure.setOnClickListener(this);
        // The bar only pushes user drags into luminance. Progress changes that do not come from
        // the user are ignored, so a value loaded by show is not written back through this
        // listener.
        binding.seekbarLightLuminance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    luminance.set(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Runs last, after the bindings and listeners are in place, so a reply can fill fields
        // that are already bound.
        getLightConfig();
    }

    private void getLightConfig() {
        JSONObject request = new JSONObject();
        try {
            request.put("Type", 0);
            request.put("Dev", 1);
            // The device-level "Ch" uses 1 when channel() is -1; the bean below keeps the raw
            // value, including -1.
            request.put("Ch", channel() == -1 ? 1 : channel());
            request.put("Data", new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
            // If the JSON cannot be built, nothing is sent and neither bus message goes out.
            return;
        }
        I8HSettingsRequestBean bean = new I8HSettingsRequestBean<>();
        bean.setUserHandler(deviceInfo.getOperator());
        bean.setChannel(channel());
        bean.setUrl("frmImageCapability");
        bean.setContext(request.toString());
        // Tells IpConnectionActivity that request 20800 is starting; handleMessage sends 65593
        // with the same code when the reply arrives.
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20800, 0));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20800, bean));
    }

    private void show(LightConfigResultBean bean) {
        config = bean;
        // lightConfigType is passed with type to the label helper for the switch-mode names.
        lightConfigType.set(bean.getSupportTWDR());
        modle.set(bean.getLightType() == null ? "" : bean.getLightType());
        lightswitch.set(bean.getIcrLightMode());
        luminance.set(bean.getIcrLightAue());
        starttime.set(bean.getLightOnTime());
        endTime.set(bean.getLightOffTime());
        // Without a DayNightMode block the three day/night fields keep their earlier values, which
        // are 0 on first load.
        if (bean.getDayNightMode() != null) {
            daylight.set(bean.getDayNightMode().getDayNightMode());
            startdaytime.set(bean.getDayNightMode().getDayStart());
            enddayTime.set(bean.getDayNightMode().getDayEnd());
        }
    }

    private void save() {
        if (config == null) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.failed_get_information_try_again));
            return;
        }
        JSONObject request = new JSONObject();
        try {
            JSONObject dayNight = new JSONObject();
            // Delay and both thresholds are not shown on this page, so they are copied from the
            // last read, or sent as 0 when that read had no DayNightMode.
            LightConfigResultBean.DayNightMode old = config.getDayNightMode();
            dayNight.put("DayNightMode", daylight.get());
            dayNight.put("Delay", old == null ? 0 : old.getDelay());
            dayNight.put("DayStart", startdaytime.get());
            dayNight.put("DayEnd", enddayTime.get());
            dayNight.put("DayToNightThreshold", old == null ? 0 : old.getDayToNightThreshold());
            dayNight.put("NightToDayThreshold", old == null ? 0 : old.getNightToDayThreshold());
            JSONObject data = new JSONObject();
            data.put("LightType", modle.get());
            data.put("IcrLightMode", lightswitch.get());
            data.put("IcrLightAue", luminance.get());
            data.put("LightOnTime", starttime.get());
            data.put("LightOffTime", endTime.get());
            data.put("DayNightMode", dayNight);
            request.put("Type", 1);
            request.put("Dev", 1);
            request.put("Ch", channel() == -1 ? 1 : channel());
            // With a real channel the body is wrapped for forwarding: the url becomes
            // frmTranIPCCmd and "Command" names frmVideoParaEx. With channel() -1 the request goes
            // to frmVideoParaEx directly and has no "Command" key.
            if (channel() != -1) {
                request.put("Command", "frmVideoParaEx");
            }
            request.put("Data", data);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        I8HSettingsRequestBean bean = new I8HSettingsRequestBean<>();
        bean.setUserHandler(deviceInfo.getOperator());
        bean.setChannel(channel());
        bean.setUrl(channel() == -1 ? "frmVideoParaEx" : "frmTranIPCCmd");
        bean.setContext(request.toString());
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20802, 0));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20802, bean));
    }

    /** A chosen time of day for the field fromType (LIGHT_ON, LIGHT_OFF, DAY_START or DAY_END). */
    public void setChioseTime(int fromType, int hour, int minute) {
        // Example: 7:30 gives 7*3600 + 30*60 = 27000. Any fromType other than the four codes
        // changes nothing.
        int seconds = hour * 3600 + minute * 60;
        if (fromType == LIGHT_ON) {
            starttime.set(seconds);
        } else if (fromType == LIGHT_OFF) {
            endTime.set(seconds);
        } else if (fromType == DAY_START) {
            startdaytime.set(seconds);
        } else if (fromType == DAY_END) {
            enddayTime.set(seconds);
        }
    }

    private void chooseTime(int fromType, int seconds) {
        TimeSelectDlogFragment fragment = new TimeSelectDlogFragment();
        // Splits seconds back into hour and minute, dropping leftover seconds: 27000 gives 7 and
        // 30.
        fragment.setHourMinute(seconds / 3600, seconds % 3600 / 60);
        fragment.setFromType(fromType);
        // The picker goes into the fl container, and onBackPressed removes it from there.
        addNoAnimFragment(fragment, R.id.fl, TimeSelectDlogFragment.TAG);
    }

    /**
     * Single-choice dialog in which current is the checked row; AlertDialog checks no row when
     * current is -1. A tap reports the index to picked and closes the dialog, so there is no
     * confirm button.
     */
    private void choose(int titleId, final String[] names, int current, final DialogInterface.OnClickListener picked) {
        new AlertDialog.Builder(mActivity)
                .setTitle(titleId)
                .setSingleChoiceItems(names, current, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        picked.onClick(dialog, which);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.light_model_cl: {
                // Does nothing until a read has supplied a non-empty list of supported light
                // types.
                if (config == null || config.getSupportLights() == null || config.getSupportLights().isEmpty()) {
                    return;
                }
                // Copies the list so the indexes in the dialog and in the callback refer to the
                // same order.
                final List<String> lights = new ArrayList<>(config.getSupportLights());
                String[] names = new String[lights.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = com.prirorio.smartcam.util.LightingConfigFragmentUtil.dayLightMode(new ObservableField<>(lights.get(i)));
                }
                // indexOf returns -1 when the current type is not in the list, and the dialog then
                // opens with no row checked.
                choose(R.string.light_bord_type, names, lights.indexOf(modle.get()),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                modle.set(lights.get(which));
                            }
                        });
                break;
            }
            case R.id.light_open_cl: {
                // Switch modes are always offered as values 0 to 4. One ObservableField is reused
                // and set before each label call, and the label also depends on type and
                // lightConfigType.
                String[] names = new String[5];
                ObservableField<Integer> value = new ObservableField<>();
                for (int i = 0; i < names.length; i++) {
                    value.set(i);
                    names[i] = com.prirorio.smartcam.util.LightingConfigFragmentUtil.dayLightSwitch2(value, type, lightConfigType);
                }
                choose(R.string.light_switch, names, lightswitch.get(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        lightswitch.set(which);
                    }
                });
                break;
            }
            case R.id.light_day_cl: {
                // Day/night modes are also always 0 to 4, and the chosen index is stored as the
                // mode value.
                String[] names = new String[5];
                ObservableField<Integer> value = new ObservableField<>();
                for (int i = 0; i < names.length; i++) {
                    value.set(i);
                    names[i] = com.prirorio.smartcam.util.LightingConfigFragmentUtil.dayLight(value);
                }
                choose(R.string.light_day_night_type, names, daylight.get(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        daylight.set(which);
                    }
                });
                break;
            }
            case R.id.start1:
                chooseTime(LIGHT_ON, starttime.get());
                break;
            case R.id.stop1:
                chooseTime(LIGHT_OFF, endTime.get());
                break;
            case R.id.start2:
                chooseTime(DAY_START, startdaytime.get());
                break;
            case R.id.stop2:
                chooseTime(DAY_END, enddayTime.get());
                break;
            case R.id.sure:
                save();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Only a zero arg1 together with a LightConfigResultBean counts as success; anything
            // else leaves config as it was and shows a toast.
            case 20800:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                Object result = ((I8HSettingsRequestBean) msg.obj).getResultData();
                if (msg.arg1 == 0 && result instanceof LightConfigResultBean) {
                    show((LightConfigResultBean) result);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.failed_get_information_try_again));
                }
                break;
            case 20802:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                // The save reply only shows a toast. It does not read the settings again, so the
                // fields keep the edited values either way.
                ToastUtils.getToastUtils().showToast(mActivity, getString(msg.arg1 == 0 ? R.string.success : R.string.set_failed));
                break;
        }
        // Returns false for every message.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // A page in fl, such as the time picker, is closed first and the back press is used up.
        // Otherwise false is returned so the back press goes on.
        if (getFragment(R.id.fl) != null) {
            removeFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregisters from TAG so replies that arrive after the view is gone are no longer sent
        // here.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
