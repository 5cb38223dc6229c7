/*
 * Shows and saves the arming schedule of a person-detection linkage. init resets to seven unarmed
 * days, shows that and asks the view model for the device's config. A successful 20745 stores the
 * bean and rebuilds weekList and timeList from its JSON; a 20741 rebuilds only the lists from the
 * edited bean. Both paths parse with SmartLinkConfigFragment.readAlarmTime and label with
 * armingTimeValue, so both linkage pages read schedules alike. save copies the lists into a bean
 * whose class matches type and hands it to setLinkInfo.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AudioCfgLinkConfigPersonBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.LightCfgLinkConfigPersonBean;
import com.prirorio.smartcam.bean.LinkBaseConfigBean;
import com.prirorio.smartcam.bean.LinkBasePersonConfigBean;
import com.prirorio.smartcam.bean.LinkageCfgLinkConfigPersonBean;
import com.prirorio.smartcam.bean.RecordPlanTime;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.SmartLinkConfigPersonLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.viewhelp.DevcieBaseInfoFragmentHelp;
import com.prirorio.smartcam.viewmodel.SmartLinkConfigForPersonViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Linkage of person detection (type 1 sound, 2 light, else general linkage). It shares the bus tag
 * of SmartLinkConfigFragment, as MainAcitivty adds either page under that tag: the device reply
 * comes as 20745, the schedule edited in SmartLinkTimeTimeListFragment as 20741.
 */
public class SmartLinkConfigForPersonFragment extends BaseViewModelFragment<SmartLinkConfigForPersonViewModel, SmartLinkConfigPersonLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack {

    /**
     * Because the strings are equal, addRegister and removeRegister here act on the same key
     * SmartLinkConfigFragment uses.
     */
    public static final String TAG = SmartLinkConfigFragment.TAG;

    private DeviceInfoBean infoBean;
    /**
     * Shown as the page title in init.
     */
    private String safeStyle;
    /**
     * 1 sound, 2 light, any other value general linkage. It decides the prompt-voice row in init
     * and the bean class in save, and is passed to getLinkInfo and setLinkInfo.
     */
    private int type;

    /**
     * Last config read from the device. It stays null until a successful 20745, and until then
     * save builds a new bean.
     */
    private LinkBasePersonConfigBean configBean;
    /**
     * One entry per weekday, 1 armed and 0 not; fillWeek keeps it at least DAYS long.
     */
    private final List<Integer> weekList = new ArrayList<>();
    /**
     * Slots shared by every armed day, as readAlarmTime takes them from the first armed day.
     */
    private final List<RecordPlanTime> timeList = new ArrayList<>();

    public void setData(DeviceInfoBean deviceInfoBean, String safeStyle, int type) {
        this.infoBean = deviceInfoBean;
        this.safeStyle = safeStyle;
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.smart_link_config_person_layout;
    }

    @Override
    public Class<SmartLinkConfigForPersonViewModel> getModelClass() {
        return SmartLinkConfigForPersonViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        SmartLinkConfigPersonLayoutBinding binding = getViewDataBinding();
        binding.title.setText(safeStyle);
        binding.back.setOnClickListener(this);
        binding.save.setOnClickListener(this);
        binding.armTime.setOnClickListener(this);
        // Only the sound linkage offers a prompt voice. For other types the row keeps the layout's
        // visibility and gets no listener.
        if (type == 1) {
            binding.promptVoice.setVisibility(View.VISIBLE);
            binding.promptVoice.setOnClickListener(this);
        }
        // Cleared so a re-created view cannot save a bean from an earlier read before the new
        // reply arrives.
        configBean = null;
        // Seven zeros make armingTimeValue return ARM_CUSTOM, so the label starts as
        // alarm_config_string15 until the device answers.
        resetSchedule(null);
        showSchedule();
        if (infoBean != null) {
            // The reply is expected as 20745. Without a device the page keeps the unarmed
            // schedule, and save does nothing.
            baseViewModel.getLinkInfo(infoBean.getDeviceId(), type);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20745:
                // A failed reply, or a payload of another class, leaves configBean and the
                // schedule as they are.
                if (msg.arg1 == 0 && msg.obj instanceof LinkBasePersonConfigBean) {
                    configBean = (LinkBasePersonConfigBean) msg.obj;
                    resetSchedule(configBean);
                    showSchedule();
                }
                break;
            case 20741:
                // The edited bean only rebuilds the lists and configBean is not replaced, so save
                // still writes into the bean read from the device.
                if (msg.obj instanceof LinkBaseConfigBean) {
                    LinkBaseConfigBean edited = (LinkBaseConfigBean) msg.obj;
                    edited.assembleArray1();
                    weekList.clear();
                    timeList.clear();
                    try {
                        // If parsing throws part way, the lists keep what was read so far and
                        // fillWeek pads the missing days as unarmed.
                        SmartLinkConfigFragment.readAlarmTime(edited.toJSONObject(), weekList, timeList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    fillWeek();
                    showSchedule();
                }
                break;
        }
        return false;
    }

    /**
     * Clearing first means a bean without AlarmTime yields seven unarmed days and no slots.
     */
    private void resetSchedule(LinkBasePersonConfigBean bean) {
        weekList.clear();
        timeList.clear();
        if (bean != null) {
            try {
                SmartLinkConfigFragment.readAlarmTime(toJSONObject(bean), weekList, timeList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        fillWeek();
    }

    private void fillWeek() {
        // Pads up to DAYS but never trims, so an AlarmTime array with more than seven days keeps
        // them all.
        while (weekList.size() < SmartLinkConfigFragment.DAYS) {
            weekList.add(0);
        }
    }

    /**
     * Each bean class has its own toJSONObject, so the call is picked by class. Any other class,
     * or null, gives an empty object, which readAlarmTime treats as no schedule.
     */
    private JSONObject toJSONObject(LinkBasePersonConfigBean bean) throws JSONException {
        if (bean instanceof AudioCfgLinkConfigPersonBean) {
            return ((AudioCfgLinkConfigPersonBean) bean).toJSONObject();
        } else if (bean instanceof LightCfgLinkConfigPersonBean) {
            return ((LightCfgLinkConfigPersonBean) bean).toJSONObject();
        } else if (bean instanceof LinkageCfgLinkConfigPersonBean) {
            return ((LinkageCfgLinkConfigPersonBean) bean).toJSONObject();
        }
        return new JSONObject();
    }

    private void showSchedule() {
        // Example: seven 1s with no slots give ARM_ALL_DAY and alarm_config_string13; any 0 in the
        // week gives ARM_CUSTOM and alarm_config_string15.
        int value = SmartLinkConfigFragment.armingTimeValue(weekList, timeList);
        getViewDataBinding().armTime.setText(mActivity.getResources().getString(value == SmartLinkConfigFragment.ARM_ALL_DAY ? R.string.alarm_config_string13 : R.string.alarm_config_string15));
    }

    /**
     * The bean class must match the type for setLinkInfo; a bean of another class is replaced.
     */
    private void save() {
        if (infoBean == null) {
            return;
        }
        LinkBasePersonConfigBean bean;
        if (type == 1) {
            // Reusing configBean keeps whatever else the device sent; a new bean carries only the
            // schedule set below.
            bean = configBean instanceof AudioCfgLinkConfigPersonBean ? configBean : new AudioCfgLinkConfigPersonBean();
        } else if (type == 2) {
            bean = configBean instanceof LightCfgLinkConfigPersonBean ? configBean : new LightCfgLinkConfigPersonBean();
        } else {
            bean = configBean instanceof LinkageCfgLinkConfigPersonBean ? configBean : new LinkageCfgLinkConfigPersonBean();
        }
        // Copies are stored, so later changes to weekList or timeList on this page do not touch
        // the list objects handed to the bean.
        bean.setWeekList(new ArrayList<>(weekList));
        bean.setmRecordSchedMap(new ArrayList<>(timeList));
        baseViewModel.setLinkInfo(infoBean.getDeviceId(), type, bean);
    }

    /**
     * The schedule editor receives copies of both lists, so the page changes only when a 20741
     * comes back. The voice page is always opened with the person-detection kind, whatever type
     * is.
     */
    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        } else if (v.getId() == R.id.save) {
            save();
        } else if (v.getId() == R.id.arm_time) {
            ((MainAcitivty) mActivity).creatSmartLinkTimeWeekListFragment(new ArrayList<>(weekList), new ArrayList<>(timeList));
        } else if (v.getId() == R.id.prompt_voice) {
            ((MainAcitivty) mActivity).creatSmartLinkAudioFragment(infoBean, DevcieBaseInfoFragmentHelp.BaesType.smart_persondetect);
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onDestroyView() {
        // Removed before the base teardown so no bus message reaches the page after its view is
        // gone.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
