/*
 * Plays cloud recordings of the day held in three observable fields that init binds to the layout.
 * Every change of day, type or device stops playback, redraws the list and ruler from what the
 * view model returns for that day and type, and then asks the view model again. Replies arrive as
 * bus messages in handleMessage under TAG, which redraws only when a reply matches the day still
 * shown. An LVVodPlayer made in init plays a tapped file from its start and is released in
 * onDestroyView. Going to the background pauses playback, and coming back resumes only what that
 * pause stopped.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aliyun.iotx.linkvisual.media.player.LVVodPlayer;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.RecordAlarmAdapter;
import com.prirorio.smartcam.bean.CloudFileBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.RemoteRecordLayoutBinding;
import com.prirorio.smartcam.util.LifecycleMonitor;
import com.prirorio.smartcam.util.MonthBinaryUtils;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.timebar.TimeRuleView2;
import com.prirorio.smartcam.viewmodel.RemoteRecordYunViewModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Cloud playback of one day inside RemoteRecordBaseFragment, on the card playback layout: the
 * recordings of the day are listed and put on the time ruler, a tap plays that cloud file. The
 * parent forwards month queries, device and type changes and the cloud list operations.
 */
public class RemoteRecordYunFragment extends BaseViewModelFragment<RemoteRecordYunViewModel, RemoteRecordLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, RecordAlarmAdapter.Click, CalendarFragment.Click {

    public static final String TAG = "RemoteRecordYunFragment";

    /**
     * Message codes that handleMessage switches on; they must equal what the senders put in
     * Message.what.
     */
    private static final int DEL_REC_LIST = 20566;
    private static final int CAN_NOT_REQUEST = 65592;
    private static final int CAN_REQUEST = 65593;
    // The app went to the background / came back (LifecycleMonitor).
    private static final int APP_BACKGROUND = 65725;
    private static final int APP_FOREGROUND = 65726;
    private static final int CLOUD_QUERY_MONTH_DAY = 1048689;
    private static final int CLOUD_QUERY_FILE = 1048690;
    // recordType sent for "all types"; index 1 of video_type2 (alarm recording) is 1.
    private static final int TYPE_ALL = 99;
    private static final int TYPE_ALARM = 1;

    /**
     * Null until setDate or init runs. The month is 1-based, unlike Calendar.MONTH.
     */
    private ObservableField<Integer> year;
    private ObservableField<Integer> month;
    private ObservableField<Integer> day;
    private ObservableField<String> videoType;
    private final ObservableField<Integer> videoTime = new ObservableField<>(0);
    private final ObservableField<Float> speed = new ObservableField<>(1f);
    private final ObservableField<Boolean> showShot = new ObservableField<>(false);
    private final ObservableField<Boolean> fullScreen = new ObservableField<>(false);
    private final ObservableField<Boolean> landFunction = new ObservableField<>(false);
    /**
     * True whenever nothing is playing or playback is paused; the pause control's look is bound to
     * it.
     */
    private final ObservableField<Boolean> pause = new ObservableField<>(true);

    private String[] videoTypeArray;
    /**
     * Sent with every list query and used to pick the parts shown; it is either TYPE_ALL or
     * TYPE_ALARM.
     */
    private int recordType = TYPE_ALL;
    private RecordAlarmAdapter recordAlarmAdapter;
    private LVVodPlayer player;
    /**
     * The part being played, or null. The pause button, background handling and progress hiding in
     * handleMessage all test it.
     */
    private TimeRuleView2.TimePart playingPart;
    // Playback paused because the app went to the background, resumed when it comes back.
    private boolean pausedInBackground;

    @Override
    public int getLayoutId() {
        return R.layout.remote_record_layout;
    }

    @Override
    public Class<RemoteRecordYunViewModel> getModelClass() {
        return RemoteRecordYunViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * "y-m-d"; may be called before init to seed the day shown.
     */
    public void setDate(String date) {
        // Needs three integer parts split on "-", otherwise parseInt or the array index throws.
        // Padded and unpadded numbers both parse.
        String[] str = date.split("-");
        setYMD(Integer.parseInt(str[0]), Integer.parseInt(str[1]), Integer.parseInt(str[2]));
    }

    private void setYMD(int y, int m, int d) {
        // The fields are made once and afterwards only set. init binds these same objects to the
        // layout, so new ones would leave the views showing the old day.
        if (year == null) {
            year = new ObservableField<>(y);
            month = new ObservableField<>(m);
            day = new ObservableField<>(d);
        } else {
            year.set(y);
            month.set(m);
            day.set(d);
        }
    }

    @Override
    protected void init() {
        // Registered under TAG before any query goes out, so the replies handled in handleMessage
        // reach this fragment.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        if (year == null) {
            Calendar c = Calendar.getInstance();
            // Calendar.MONTH counts from 0, hence the +1 to match the 1-based month field.
            setYMD(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        }
        videoTypeArray = mActivity.getResources().getStringArray(R.array.video_type2);
        videoType = new ObservableField<>(videoTypeArray[0]);
        // Each new view starts at "all types", index 0 of video_type2.
        recordType = TYPE_ALL;
        RemoteRecordLayoutBinding binding = getViewDataBinding();
        binding.setYear(year);
        binding.setMonth(month);
        binding.setDay(day);
        binding.setVideotype(videoType);
        binding.setVideotime(videoTime);
        binding.setSpeed(speed);
        binding.setShowshot(showShot);
        binding.setFullscreen(fullScreen);
        binding.setLandfunction(landFunction);
        binding.setPause(pause);
        // Cloud files are played whole, so the card controls for speed, capture, recording and
        // landscape are not offered.
        View[] unused = {binding.speedAdd, binding.speedAdd2, binding.speedRemove, binding.speedRemove2,
                binding.shotL, binding.shotLand, binding.videoL, binding.videoLand,
                binding.monitorLand, binding.fullScreen, binding.landscapeBack, binding.pause2, binding.showshot};
        for (View view : unused) {
            view.setVisibility(View.GONE);
        }
        binding.lastMonth.setOnClickListener(this);
        binding.nextMonth.setOnClickListener(this);
        binding.monthDay.setOnClickListener(this);
        binding.videoType.setOnClickListener(this);
        binding.pause.setOnClickListener(this);
        binding.monitorL.setOnClickListener(this);
        recordAlarmAdapter = new RecordAlarmAdapter();
        recordAlarmAdapter.setListener(this);
        recordAlarmAdapter.setType(videoType);
        recordAlarmAdapter.setShowType(recordType);
        binding.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rv.setAdapter(recordAlarmAdapter);
        binding.timeRule.setNowRecordType(recordType);
        // The player exists before closeMonitor runs, so the mute applies to it and playback
        // starts silent.
        player = new LVVodPlayer(mActivity);
        player.setTextureView(binding.video.getTextureView());
        closeMonitor();
        // Registers for the background and foreground messages; removeAppEnterBackground undoes
        // it.
        LifecycleMonitor.getInstance().setTag(TAG);
        // The month is asked first for the calendar marks, then the files of the day.
        queryRecordFileDay(year.get(), month.get());
        queryRecordList();
    }

    private DeviceInfoBean getDeviceInfoBean() {
        Fragment parent = getParentFragment();
        // Outside RemoteRecordBaseFragment there is no device, so getIotId gives null and every
        // query below is skipped.
        if (parent instanceof RemoteRecordBaseFragment) {
            return ((RemoteRecordBaseFragment) parent).getDeviceInfoBean();
        }
        return null;
    }

    private String getIotId() {
        DeviceInfoBean bean = getDeviceInfoBean();
        return bean == null ? null : bean.getDeviceId();
    }

    /**
     * The day shown, "y-m-d" without padding.
     */
    public String getDate() {
        return year.get() + "-" + month.get() + "-" + day.get();
    }

    /**
     * Sound off.
     */
    public void closeMonitor() {
        if (player != null) {
            player.mute(true);
        }
        if (getViewDataBinding() != null) {
            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
        }
    }

    private void changeMonitor() {
        if (player == null) {
            return;
        }
        // Toggles the sound. Unmuting shows the close image; muting goes through closeMonitor so
        // both paths set the same image.
        if (player.isMute()) {
            player.mute(false);
            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
        } else {
            closeMonitor();
        }
    }

    /**
     * Stops following the app going to the background.
     */
    public void removeAppEnterBackground() {
        LifecycleMonitor.getInstance().removeTag(TAG);
    }

    private String getDateForYMD() {
        // Zero-padded "yyyy-MM-dd": month 3 and day 7 end in "-03-07", where getDate gives "-3-7".
        // Queries, the parts lookup and the reply checks in handleMessage all use this padded
        // form.
        return String.format(Locale.US, "%04d-%02d-%02d", year.get(), month.get(), day.get());
    }

    public void queryRecordFileDay(int year, int month) {
        String iotId = getIotId();
        if (baseViewModel != null && !TextUtils.isEmpty(iotId)) {
            // The month is sent as "yyyyMM", so month 3 becomes "03" after the four-digit year.
            baseViewModel.queryRecordFileDay(iotId, String.format(Locale.US, "%04d%02d", year, month));
        }
    }

    private void queryRecordList() {
        String iotId = getIotId();
        if (baseViewModel == null || TextUtils.isEmpty(iotId)) {
            return;
        }
        try {
            // A negative result is taken as a day after today: a toast is shown and nothing is
            // asked. If the date can't be parsed, the check is skipped and the query still goes
            // out.
            if (TimeUtils.isYeaterday2(getDateForYMD()) < 0) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        baseViewModel.queryCloudRecordList(iotId, getDateForYMD(), recordType);
    }

    private void showRecordList() {
        // The list and the ruler get the same parts, those the view model returns for the shown
        // day and current type, with no new query made here.
        List<TimeRuleView2.TimePart> parts = baseViewModel.checkHasTimePart(getDateForYMD(), recordType);
        recordAlarmAdapter.setShowType(recordType);
        recordAlarmAdapter.setData(parts);
        getViewDataBinding().timeRule.setTimePartList(parts);
    }

    private void stopPlay() {
        if (player != null) {
            player.stop();
        }
        // pause goes back to true so the controls show stopped, and pause clicks are refused until
        // a part is tapped again.
        playingPart = null;
        pause.set(true);
    }

    /**
     * Device switched in the parent: what was loaded for the old one is dropped and asked again.
     */
    public void changePlaySrc() {
        // Playback stops and both views are emptied first, so nothing of the old device stays on
        // screen while the new queries run.
        stopPlay();
        baseViewModel.clearMap();
        baseViewModel.cleanData();
        recordAlarmAdapter.setData(new ArrayList<>());
        getViewDataBinding().timeRule.setTimePartList(new ArrayList<>());
        queryRecordFileDay(year.get(), month.get());
        queryRecordList();
    }

    /**
     * Position of video_type2: 0 all types, 1 alarm recordings.
     */
    public void changeVideoType(int screenType) {
        // Out-of-range positions, or a call before init, are ignored.
        if (videoTypeArray == null || screenType < 0 || screenType >= videoTypeArray.length) {
            return;
        }
        videoType.set(videoTypeArray[screenType]);
        // Only position 1 maps to TYPE_ALARM. Position 0 gives TYPE_ALL, which is 99.
        recordType = screenType == 1 ? TYPE_ALARM : TYPE_ALL;
        getViewDataBinding().timeRule.setNowRecordType(recordType);
        // The views are redrawn at once for the new type and then asked again; the answer redraws
        // them through CLOUD_QUERY_FILE.
        showRecordList();
        queryRecordList();
    }

    public void dissProgressBar(int iRet) {
        if (getViewDataBinding() == null) {
            return;
        }
        getViewDataBinding().video.hideProgressbar();
        // Any non-zero result also shows the reset control.
        if (iRet != 0) {
            getViewDataBinding().video.showReset();
        }
    }

    /**
     * First page of the cloud files of date ("yyyy-MM-dd"); the pages fill getList.
     */
    public void getCloudRecordList(String date, String dailName, int pageSize) {
        String iotId = getIotId();
        if (!TextUtils.isEmpty(iotId)) {
            // The whole day is covered, from "date 00:00:00" to "date 23:59:59", with the current
            // type.
            baseViewModel.getCloudRecordList(iotId, date + " 00:00:00", date + " 23:59:59", recordType);
        }
    }

    public void getMoreCloudRecordList(String date, String dailName, int pageSize) {
        String iotId = getIotId();
        if (!TextUtils.isEmpty(iotId)) {
            // Uses the same day bounds and type as getCloudRecordList.
            baseViewModel.getMoreCloudRecordList(iotId, date + " 00:00:00", date + " 23:59:59", recordType);
        }
    }

    public List<CloudFileBean> getList() {
        return baseViewModel.getList();
    }

    public void downCloudRecord(String fileName) {
        String iotId = getIotId();
        if (!TextUtils.isEmpty(iotId)) {
            baseViewModel.downCloudRecord(iotId, fileName);
        }
    }

    public void cleanData() {
        baseViewModel.cleanData();
    }

    /**
     * time is a time of the day the files belong to, in ms.
     */
    public void deleteCloudRecordList(List<String> stringList, long time) {
        String iotId = getIotId();
        if (!TextUtils.isEmpty(iotId)) {
            // Skipped without a device. When a DEL_REC_LIST message arrives whose obj is the shown
            // day in padded form, handleMessage redraws the list.
            baseViewModel.deleteCloudRecordList(iotId, stringList, time);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Always returns false.
        switch (msg.what) {
            case CAN_NOT_REQUEST:
                getViewDataBinding().video.showProgressbar();
                break;
            case CAN_REQUEST:
                // The spinner stays up while a part plays; only an idle player gets it hidden.
                if (playingPart == null) {
                    getViewDataBinding().video.hideProgressbar();
                }
                break;
            case CLOUD_QUERY_MONTH_DAY:
                // arg1 year, arg2 month, obj the day bits; the calendar marks those days.
                if (msg.arg1 != -1 && msg.obj instanceof Integer) {
                    // Forwarded on the bus to the CalendarFragment tag. A year of -1 sends
                    // nothing.
                    LiveDataBusController.getInstance().sendBusMessage("CalendarFragment", Message.obtain(null, 65617, (int) msg.obj, 0,
                            MonthBinaryUtils.yearMonthPolymerization(msg.arg1, msg.arg2)));
                }
                break;
            case CLOUD_QUERY_FILE:
                // arg1 is the start of the queried day in seconds; replies for another day are
                // left in the cache only.
                if ((long) msg.arg1 * 1000 == TimeUtils.dateToMillisecond(getDateForYMD())) {
                    showRecordList();
                }
                break;
            case APP_BACKGROUND:
                // Only real playback is paused, and pausedInBackground remembers it, so a part the
                // user paused stays paused after the app returns.
                if (player != null && playingPart != null && !pause.get()) {
                    player.pause();
                    pause.set(true);
                    pausedInBackground = true;
                }
                // Sound is turned off whenever the app leaves, whether or not anything plays.
                closeMonitor();
                break;
            case APP_FOREGROUND:
                if (pausedInBackground && player != null && playingPart != null) {
                    player.start();
                    pause.set(false);
                }
                // Cleared in every case, so one background pause resumes playback at most once.
                pausedInBackground = false;
                break;
            case DEL_REC_LIST:
                if (getDateForYMD().equals(msg.obj)) {
                    showRecordList();
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onItemClick(TimeRuleView2.TimePart timePart) {
        String iotId = getIotId();
        // Returns false with nothing changed when there is no player, device or file path.
        if (player == null || TextUtils.isEmpty(iotId) || TextUtils.isEmpty(timePart.path)) {
            return false;
        }
        // The running file stops before the source changes; the 0 starts the new file from its
        // beginning.
        player.stop();
        player.setDataSourceByCloudRecordFileName(iotId, timePart.path, 0);
        player.start();
        playingPart = timePart;
        pause.set(false);
        // The ruler jumps to the start of the tapped part.
        getViewDataBinding().timeRule.setCurrentTime(timePart.startTime);
        return true;
    }

    @Override
    public void scrollToPostion(int scroll) {
        getViewDataBinding().rv.scrollToPosition(scroll);
    }

    /**
     * A day picked in the calendar.
     */
    @Override
    public void setDate(Long millisecond) {
        // A value that gives an empty date string is ignored.
        String time = TimeUtils.millisecondToDate(millisecond);
        if (TextUtils.isEmpty(time)) {
            return;
        }
        mActivity.onBackPressed();
        stopPlay();
        setDate(time);
        showRecordList();
        // The month is always asked again here, since the picked day may lie in another month.
        queryRecordFileDay(year.get(), month.get());
        queryRecordList();
    }

    private void changeDay(int step) {
        Calendar c = Calendar.getInstance();
        // Calendar months count from 0, hence month - 1.
        c.set(year.get(), month.get() - 1, day.get());
        c.add(Calendar.DAY_OF_MONTH, step);
        Calendar today = Calendar.getInstance();
        // Only forward steps are checked. A result after today is refused with a toast, while
        // stepping onto today passes because isSameDay holds. Backward steps have no limit.
        if (step > 0 && !c.before(today) && !isSameDay(c, today)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
            return;
        }
        stopPlay();
        // Compared before setYMD overwrites the fields. For example, stepping back from day 1
        // lands in the previous month and triggers a new month query.
        boolean monthChanged = c.get(Calendar.MONTH) + 1 != month.get() || c.get(Calendar.YEAR) != year.get();
        setYMD(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        showRecordList();
        if (monthChanged) {
            queryRecordFileDay(year.get(), month.get());
        }
        queryRecordList();
    }

    private boolean isSameDay(Calendar a, Calendar b) {
        // Year plus day of year picks out one calendar day, whatever the time of day.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public void onSingleClick(View v) {
        Fragment parent = getParentFragment();
        switch (v.getId()) {
            case R.id.last_month:
                changeDay(-1);
                break;
            case R.id.next_month:
                changeDay(1);
                break;
            case R.id.month_day:
                if (parent instanceof RemoteRecordBaseFragment) {
                    ((RemoteRecordBaseFragment) parent).creatCalendarFragment(TimeUtils.dateToMillisecond(getDateForYMD()), this);
                }
                break;
            case R.id.video_type:
                if (parent instanceof RemoteRecordBaseFragment) {
                    ((RemoteRecordBaseFragment) parent).creatMediaPlayVideoTypeChooseFragment(videoType.get(), RemoteRecordTypeSelectionFragment.FromType.YUN);
                }
                break;
            case R.id.monitor_l:
                changeMonitor();
                break;
            case R.id.pause:
                // Refused with a toast until a part has been tapped.
                if (playingPart == null || player == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                    return;
                }
                if (pause.get()) {
                    player.start();
                } else {
                    player.pause();
                }
                // Flipped after the player call, so the field matches what the player now does.
                pause.set(!pause.get());
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onDestroyView() {
        // Mirrors the register in init, so no bus message reaches this fragment after its views
        // are gone.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        removeAppEnterBackground();
        if (player != null) {
            player.stop();
            // Released and set to null; the null checks in closeMonitor, changeMonitor and the
            // message handlers then skip the player.
            player.release();
            player = null;
        }
        playingPart = null;
        super.onDestroyView();
    }
}
