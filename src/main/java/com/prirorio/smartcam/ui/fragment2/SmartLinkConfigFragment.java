/*
 * Shows the linkage config of one smart alarm kind and saves its arming schedule. init binds
 * observable fields to the layout, starts from seven unarmed days and asks the view model for the
 * config. A successful 20738 stores the bean and rebuilds weekList and timeList, while a 20741
 * rebuilds only the lists. showSchedule then pushes the switch and arming-time values into the
 * bound fields. The static helpers and the constants are also used by
 * SmartLinkConfigForPersonFragment. save writes copies of the lists into the stored bean, or a new
 * one, and passes it to setLinkInfo with baesType and type.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.LinkBaseConfigBean;
import com.prirorio.smartcam.bean.RecordPlanTime;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.SmartLinkConfigLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewhelp.DevcieBaseInfoFragmentHelp;
import com.prirorio.smartcam.viewmodel.SmartLinkConfigViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Linkage of one smart alarm kind: type 0 general linkage, 1 sound, 2 light. The arming schedule
 * is read from the device (20738), edited in SmartLinkTimeWeekListFragment (comes back as 20741)
 * and saved with the title's right button.
 */
public class SmartLinkConfigFragment extends BaseViewModelFragment<SmartLinkConfigViewModel, SmartLinkConfigLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {

    public static final String TAG = "SmartLinkConfigFragment";
    /**
     * The length weekList is padded to after every read.
     */
    static final int DAYS = 7;
    // Values getArmTime of SmartConfigDetailedHelp turns into labels.
    static final int ARM_ALL_DAY = 1;
    /**
     * armingTimeValue returns this for every schedule that is not armed all day on every day.
     */
    static final int ARM_CUSTOM = 3;

    private DeviceInfoBean infoBean;
    private DevcieBaseInfoFragmentHelp.BaesType baesType;
    private String safeStyle;
    private int type;

    /**
     * Stays null until a successful 20738; until then save falls back to a new LinkBaseConfigBean.
     */
    private LinkBaseConfigBean configBean;
    private final List<Integer> weekList = new ArrayList<>();
    private final List<RecordPlanTime> timeList = new ArrayList<>();

    /**
     * These fields are created and bound in init and are null before it. showSchedule reads them
     * without a check, so it must not run before init.
     */
    private ObservableField<Integer> enableSwitch;
    private ObservableField<Integer> armingTime;
    /**
     * Holds the type given to setData; it is set once in init.
     */
    private ObservableField<Integer> typeField;
    private ObservableField<Integer> promptVoice;
    private ObservableField<String> lightDuration;
    private ObservableField<String> numberNroadcasts;
    private ObservableField<Integer> ptzEnableSwitch;
    private ObservableField<String> ptzNumber;

    /**
     * Must be called before the page is added; init reads all of it.
     */
    public void setData(DeviceInfoBean deviceInfoBean, DevcieBaseInfoFragmentHelp.BaesType baesType, String safeStyle, int type) {
        this.infoBean = deviceInfoBean;
        this.baesType = baesType;
        this.safeStyle = safeStyle;
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.smart_link_config_layout;
    }

    @Override
    public Class<SmartLinkConfigViewModel> getModelClass() {
        return SmartLinkConfigViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        SmartLinkConfigLayoutBinding binding = getViewDataBinding();
        binding.title.setInit(safeStyle, mActivity.getResources().getString(R.string.light_bord_save), this);
        configBean = null;
        // This runs before the fields exist, which works because resetSchedule only touches the
        // lists; showSchedule waits until they are bound.
        resetSchedule(null);
        enableSwitch = new ObservableField<>(0);
        // showSchedule below replaces this at once: seven unarmed days give ARM_CUSTOM.
        armingTime = new ObservableField<>(ARM_ALL_DAY);
        typeField = new ObservableField<>(type);
        promptVoice = new ObservableField<>(0);
        lightDuration = new ObservableField<>("");
        numberNroadcasts = new ObservableField<>("");
        // -1 hides the PTZ rows; the linkage config read here carries no PTZ part.
        ptzEnableSwitch = new ObservableField<>(-1);
        ptzNumber = new ObservableField<>("");
        binding.setEnableSwitch(enableSwitch);
        binding.setArmingTime(armingTime);
        binding.setType(typeField);
        binding.setPromptVoice(promptVoice);
        binding.setLightDuration(lightDuration);
        binding.setNumberNroadcasts(numberNroadcasts);
        binding.setPtzEnableSwitch(ptzEnableSwitch);
        binding.setPtzNumber(ptzNumber);
        binding.linkEnble.setOnClickListener(this);
        binding.armTime.setOnClickListener(this);
        binding.promptVoice.setOnClickListener(this);
        showSchedule();
        if (infoBean != null) {
            // The reply is expected as 20738. Without a device the page keeps the unarmed schedule
            // and save does nothing.
            baseViewModel.getLinkInfo(infoBean.getDeviceId(), baesType, type);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20738:
                if (msg.arg1 == 0 && msg.obj instanceof LinkBaseConfigBean) {
                    configBean = (LinkBaseConfigBean) msg.obj;
                    // resetSchedule clears before reading, so a reply replaces the shown schedule
                    // rather than merging with it.
                    resetSchedule(configBean);
                    showSchedule();
                }
                break;
            case 20741:
                // The schedule edited in SmartLinkTimeTimeListFragment.
                if (msg.obj instanceof LinkBaseConfigBean) {
                    LinkBaseConfigBean edited = (LinkBaseConfigBean) msg.obj;
                    edited.assembleArray1();
                    // The edited bean is not kept; only the lists change, so save still writes
                    // into the bean read from the device.
                    resetSchedule(edited);
                    showSchedule();
                }
                break;
            case 20747:
                // A custom prompt voice was uploaded in SmartLinkAudioFragment.
                if (promptVoice != null) {
                    // Only the bound flag changes; nothing else on this page records the uploaded
                    // voice.
                    promptVoice.set(1);
                }
                break;
        }
        return false;
    }

    private void resetSchedule(LinkBaseConfigBean bean) {
        weekList.clear();
        timeList.clear();
        if (bean != null) {
            try {
                readAlarmTime(bean.toJSONObject(), weekList, timeList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Pads with unarmed days: for example, an AlarmTime of 5 entries gets two 0s appended. A
        // longer array is kept as it is.
        while (weekList.size() < DAYS) {
            weekList.add(0);
        }
    }

    private void showSchedule() {
        // The switch shows on if any day is armed; for example, 0,0,1,0,0,0,0 gives 1.
        enableSwitch.set(weekList.contains(1) ? 1 : 0);
        armingTime.set(armingTimeValue(weekList, timeList));
    }

    /**
     * Reads AlarmTime of the Gson form of a linkage bean: one list per weekday holding start hour,
     * start minute, end hour and end minute of each slot, empty for a day not armed. The slots
     * are the same on every armed day, so they are taken from the first one.
     */
    static void readAlarmTime(JSONObject json, List<Integer> week, List<RecordPlanTime> times) throws JSONException {
        // optJSONArray returns null when AlarmTime is missing or not an array, and both lists are
        // then left untouched.
        JSONArray days = json.optJSONArray("AlarmTime");
        if (days == null) {
            return;
        }
        for (int i = 0; i < days.length(); i++) {
            // A null or empty day counts as unarmed, and an element that is not an array comes
            // back null.
            JSONArray day = days.optJSONArray(i);
            boolean armed = day != null && day.length() > 0;
            week.add(armed ? 1 : 0);
            // Callers clear times first; if it already held entries, no slots would be read at
            // all. An armed day with 1 to 3 values adds no slot, so the next armed day supplies
            // them.
            if (armed && times.isEmpty()) {
                // Values are read in groups of four and a short tail is dropped; for example, 10
                // values give two slots and ignore the last two.
                for (int j = 0; j + 3 < day.length(); j += 4) {
                    RecordPlanTime time = new RecordPlanTime();
                    // getInt throws JSONException on a value that is not a number. Days and slots
                    // added before that point stay in the lists.
                    time.setStartHour(day.getInt(j));
                    time.setStartMinute(day.getInt(j + 1));
                    time.setEndHour(day.getInt(j + 2));
                    time.setEndMinute(day.getInt(j + 3));
                    times.add(time);
                }
            }
        }
    }

    /**
     * Every day armed with no slot counts as all day, anything else as a custom time.
     */
    static int armingTimeValue(List<Integer> week, List<RecordPlanTime> times) {
        // A null entry or any value other than 1 makes the schedule custom. An empty week passes
        // this loop.
        for (Integer day : week) {
            if (day == null || day != 1) {
                return ARM_CUSTOM;
            }
        }
        // Example: seven armed days with one slot from 00:00 to 00:00 still count as all day,
        // while a slot from 08:00 to 18:00 makes the schedule custom.
        for (RecordPlanTime time : times) {
            if (time.getStartHour() != 0 || time.getStartMinute() != 0 || time.getEndHour() != 0 || time.getEndMinute() != 0) {
                return ARM_CUSTOM;
            }
        }
        return ARM_ALL_DAY;
    }

    private void save() {
        if (infoBean == null) {
            return;
        }
        // Reusing the device bean keeps its other settings; only the week and slot lists are
        // replaced, and with copies.
        LinkBaseConfigBean bean = configBean == null ? new LinkBaseConfigBean() : configBean;
        bean.setWeekList(new ArrayList<>(weekList));
        bean.setmRecordSchedMap(new ArrayList<>(timeList));
        baseViewModel.setLinkInfo(infoBean.getDeviceId(), baesType, type, bean);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                save();
                break;
            case R.id.link_enble:
                // Switching off disarms every day; switching on arms every day all day.
                boolean on = enableSwitch.get() == 0;
                for (int i = 0; i < weekList.size(); i++) {
                    // The list length is kept; only the values change.
                    weekList.set(i, on ? 1 : 0);
                }
                if (on) {
                    // Every day armed with no slots is what armingTimeValue reads as all day.
                    // Switching off keeps the slots.
                    timeList.clear();
                }
                showSchedule();
                break;
            // The editor gets copies of both lists; its result comes back as 20741.
            case R.id.arm_time:
                ((MainAcitivty) mActivity).creatSmartLinkTimeWeekListFragment(new ArrayList<>(weekList), new ArrayList<>(timeList));
                break;
            case R.id.prompt_voice:
                ((MainAcitivty) mActivity).creatSmartLinkAudioFragment(infoBean, baesType);
                break;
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
