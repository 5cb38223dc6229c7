/*
 * Plays back one device's recorded video for a selected day. It first asks the view model for the
 * device's time zone, then for the days of the month that hold recordings and for the day's
 * recording list. When the list reply matches the selected date, it fills the time rule with
 * segments and starts playback at the first segment or at a seek point supplied by the parent
 * fragment. Replies arrive as numbered messages through handleMessage, which is registered on the
 * live-data bus in init and removed in onDestroyView. Only setDate(String) creates the bound year,
 * month and day fields, so it has to run before init binds them. Playback position flows from the
 * player into the rule and event list through videoCurrent, and rule drags flow back through a
 * one-second delayed seek on the handler.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.bumptech.glide.request.RequestOptions;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.RecordAlarmAdapter;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.TimeSetBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.RemoteRecordLayoutBinding;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.CacheUtil;
import com.prirorio.smartcam.util.FileNameUtils;
import com.prirorio.smartcam.util.GlideUtils;
import com.prirorio.smartcam.util.LifecycleMonitor;
import com.prirorio.smartcam.util.MemorySizeUtil;
import com.prirorio.smartcam.util.MonthBinaryUtils;
import com.prirorio.smartcam.util.ShareFileUtils;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.util.TimeZoneUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.NewMediaPlayLayout2;
import com.prirorio.smartcam.view.PlayView.VideoPlayHelper2;
import com.prirorio.smartcam.view.timebar.TimeRuleView2;
import com.prirorio.smartcam.viewhelp.RemoteRecordFragmentHelp;
import com.prirorio.smartcam.viewmodel.RemoteRecordBaseViewModel;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The fragment is at once the bus callback, the play-layout listener, the player's position and
 * status callback, the event list's click target and the calendar's date target, so every one of
 * these routes reads and writes the same fields below.
 */
public class RemoteRecordFragment extends BaseViewModelFragment<RemoteRecordBaseViewModel, RemoteRecordLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, NewMediaPlayLayout2.PlayLayoutListener, VideoPlayHelper2.VideoCallBack, RecordAlarmAdapter.Click, CalendarFragment.Click {
    /**
     * The same tag is the bus registration key, the lifecycle monitor tag and the adapter's type
     * value, so changing it changes all three.
     */
    public static final String TAG = "RemoteRecordFragment";
    private DeviceInfoBean mDeviceInfoBean;
    /**
     * Year, month and day stay null until setDate(String) creates them. The setters below silently
     * skip a null field, and getDateForYMD would throw on one.
     */
    private ObservableField<Integer> year;//年
    private ObservableField<Integer> month;//月
    private ObservableField<Integer> day;//日
    /**
     * Mirrors the player's speed. The speed buttons compare the helper's returned value with this
     * field to detect that a limit was reached.
     */
    private ObservableField<Float> speed;
    /**
     * Position shown under the rule. It is fed both by player progress and by rule touches, and is
     * reset to 0 when the rule is cleared.
     */
    private ObservableField<Integer> videoTime;
    /**
     * Visibility of the screenshot thumbnail. Handler message 0 turns it off 3000 ms after a
     * successful shot.
     */
    private ObservableField<Boolean> showShot;
    /**
     * In full screen the SHOW_LANDSCAPE_FUNCTION message turns this back off 5000 ms after it was
     * shown.
     */
    private ObservableField<Boolean> landfunction;//处于全屏模式时是否显示机能

    /**
     * Always set to the inverse of playVideo's result, so true means the last play attempt did not
     * leave the video playing.
     */
    private ObservableField<Boolean> pause;
    /**
     * Holds one entry of videoTypeArray, and every type check compares it with those entries by
     * string equality.
     */
    private ObservableField<String> videoType;
    private RecordAlarmAdapter recordAlarmAdapter;

    ///横屏后，延迟某些操作操作
    public static final int DELAY_SEEK_TO = 1;
    /**
     * Hides the full-screen controls and the rule. It is posted with a 5000 ms delay, and any
     * touch path that reposts it first removes the pending one.
     */
    public static final int SHOW_LANDSCAPE_FUNCTION = 2;

    /**
     * Start of the segment last loaded by the rule's path refresh, reset to -1 by cleanPlayVideo.
     */
    private int startCurrent;
    /**
     * Message 65590 resets this to true and sets it to false only when the device's zone differs.
     * The calendar reply forwards it as 0 for same and 1 for different.
     */
    private boolean isSameTime = true;//本地UTC时间和设备UTC时间是否相同
    private VideoPlayHelper2 videoPlayHelper;//视频播放器
    private ObservableField<Boolean> fullScreen;//是否全屏
    /**
     * Path of the last successful screenshot, shared when the thumbnail is tapped.
     */
    private String screenCapturePath;
    /**
     * Loaded from resources in init. Indexes 0 to 4 are read directly, so the array needs at least
     * five entries, and index 0 is the default type.
     */
    private String[] videoTypeArray;
    /**
     * -1 means no differing device zone has been received. Otherwise it holds the offset used to
     * compute the device's date and to match list replies. It is reset in onDestroyView.
     */
    int offsetTime = -1;
    /**
     * True while a drag-triggered seek is pending, so player progress callbacks do not snap the
     * rule back to the old position before the seek runs.
     */
    boolean disableRefreshTimeRule = false;

    private RemoteRecordFragmentHelp remoteRecordFragmentHelp;

    /**
     * Runs on the main looper, so the delayed UI work it does (hiding the thumbnail, seeking,
     * hiding full-screen controls) touches views on the UI thread.
     */
    Handler hand = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted by screenShot with a 3000 ms delay to hide the thumbnail.
                case 0:
                    setShowShot(false);
                    break;
                // Refresh is re-enabled before the seek, so the player's next progress callback
                // moves the rule again. arg1 carries the position the rule was dragged to.
                case DELAY_SEEK_TO:
                    disableRefreshTimeRule = false;
                    videoPlayHelper.seekTo((int) msg.arg1);
                    break;
                // Auto-hide of the full-screen overlay; the rule is hidden with it because it sits
                // on top of the video in that layout.
                case SHOW_LANDSCAPE_FUNCTION:
                    setLandFunction(false);
                    getViewDataBinding().timeRule.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public Class<RemoteRecordBaseViewModel> getModelClass() {
        return RemoteRecordBaseViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.remote_record_layout;
    }

    /**
     * The helper object is created here, before any view exists.
     */
    public RemoteRecordFragment() {
        super();
        remoteRecordFragmentHelp = new RemoteRecordFragmentHelp();
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // The fragment itself owns its view model store, so the view model lives and dies with
        // this fragment rather than with the activity.
        return this;
    }

    @Override
    protected void init() {
        //注册观察者
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // Registration happens before anything can send a reply, because getTimeSet at the end of
        // init triggers message 65590.
        LifecycleMonitor.getInstance().setTag(TAG);

        // Everything from here on assumes setDate(String) and setDevice already ran: the bindings
        // below pass year, month and day as they are, and getTimeSet dereferences mDeviceInfoBean.
        videoTypeArray = mActivity.getResources().getStringArray(R.array.video_type);
        // The type starts at index 0, whose mapped code is 99, the same value given to the
        // adapter's show type below.
        videoType = new ObservableField<>(videoTypeArray[0]);
        videoTime = new ObservableField<>(0);
        showShot = new ObservableField<>(false);
        pause = new ObservableField<>(false);
        speed = new ObservableField<>(1f);
        getViewDataBinding().setDay(day);
        getViewDataBinding().setSpeed(speed);
        fullScreen = new ObservableField<>(false);
        landfunction = new ObservableField<>(false);
        getViewDataBinding().setFullscreen(fullScreen);
        getViewDataBinding().setLandfunction(landfunction);
        getViewDataBinding().setVideotime(videoTime);
        getViewDataBinding().setVideotype(videoType);
        getViewDataBinding().setPause(pause);
        getViewDataBinding().setYear(year);
        getViewDataBinding().setMonth(month);
        getViewDataBinding().setShowshot(showShot);
        // Every control routes to this fragment, and the clicks are handled in onSingleClick.
        getViewDataBinding().video.setOnClickListener(this);
        getViewDataBinding().landscapeBack.setOnClickListener(this);
        getViewDataBinding().videoLand.setOnClickListener(this);
        getViewDataBinding().monitorLand.setOnClickListener(this);
        getViewDataBinding().shotLand.setOnClickListener(this);
        getViewDataBinding().speedAdd2.setOnClickListener(this);
        getViewDataBinding().speedRemove2.setOnClickListener(this);
        getViewDataBinding().fullScreen.setOnClickListener(this);
        getViewDataBinding().showshot.setOnClickListener(this);
        getViewDataBinding().monitorL.setOnClickListener(this);
        getViewDataBinding().videoL.setOnClickListener(this);
        getViewDataBinding().shotL.setOnClickListener(this);
        getViewDataBinding().speedAdd.setOnClickListener(this);
        getViewDataBinding().speedRemove.setOnClickListener(this);
        getViewDataBinding().videoType.setOnClickListener(this);
        getViewDataBinding().lastMonth.setOnClickListener(this);
        getViewDataBinding().nextMonth.setOnClickListener(this);
        getViewDataBinding().monthDay.setOnClickListener(this);
        getViewDataBinding().pause.setOnClickListener(this);
        getViewDataBinding().pause2.setOnClickListener(this);


        //初始化播放器组件
        videoPlayHelper = new VideoPlayHelper2(AApplication.getInstance());
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        videoPlayHelper.setTextureViewClick(this);
        // The player is prepared and the progress and status listener attached before
        // changMonitorStatus reads the player's volume to pick the audio icons.
        videoPlayHelper.videoPrepare();
        videoPlayHelper.setVideoCurrentListen(this);
        changMonitorStatus();
        initTimebar();
        recordAlarmAdapter = new RecordAlarmAdapter();
        recordAlarmAdapter.setListener(this);
        // The adapter gets the fragment tag as its type and 99 as its show type, matching video
        // type index 0.
        recordAlarmAdapter.setType(new ObservableField<>(TAG));
        recordAlarmAdapter.setShowType(99);
        getViewDataBinding().rv.setAdapter(recordAlarmAdapter);
        // Argument 1 asks for the device's time zone. The reply, message 65590, sets the date and
        // then issues the month and day queries, so nothing else is loaded until that reply comes.
        getTimeSet(1);//用于判断时区是否相同
    }

    /**
     * Reads the device from the parent fragment and returns null when the parent is of another
     * type. This is separate from mDeviceInfoBean, which is set through setDevice; the queries and
     * file names use this one.
     */
    public DeviceInfoBean getDeviceInfoBean() {
        Fragment parentFragmentF = getParentFragment();
        DeviceInfoBean deviceInfoBean = null;
        if (parentFragmentF instanceof RemoteRecordBaseFragment) {
            deviceInfoBean = ((RemoteRecordBaseFragment) parentFragmentF).getDeviceInfoBean();
        }
        return deviceInfoBean;
    }


    /**
     * Called when a day is picked in the calendar. The millisecond value is turned into a
     * year-month-day string that is split on "-". Any exception, including a malformed string, is
     * swallowed and leaves the state untouched.
     */
    @Override
    public void setDate(Long millisecond) {
        try {
            String time = TimeUtils.millisecondToDate(millisecond);
            if (!TextUtils.isEmpty(time)) {
                ///切换日期
                mActivity.onBackPressed();
                String[] str = time.split("-");
                setYear(Integer.parseInt(str[0]));
                setMonth(Integer.parseInt(str[1]));
                setDay(Integer.parseInt(str[2]));
                // Teardown order: stop playback, clear the rule and event list, restore audio,
                // stop any local recording so the file is finalised, then reset the type to index
                // 0 before querying the new month and day.
                videoPlayHelper.stop();
                cleanTimebarview();
                cleanRecord();
                closeMonitor();//关闭监听
                stopRecord(videoPlayHelper);
                changeVideoTypeToZero();
                queryRecordFileDay(year.get(), month.get());//请求本月有时间记录的日期的数据
                queryRecordList(getDateForYMD());//请求事件列表
            }
        } catch (Exception e) {

        }

    }

    /**
     * This is the only place that creates year, month and day. Later calls only update them
     * through the setters. The string must hold at least three "-"-separated integers, otherwise
     * parseInt or the array index throws.
     */
    public void setDate(String date) {
        String[] str = date.split("-");
        if (year == null) {
            year = new ObservableField<>(Integer.parseInt(str[0]));

        } else {
            setYear(Integer.parseInt(str[0]));
        }
        if (month == null) {
            month = new ObservableField<>(Integer.parseInt(str[1]));

        } else {
            setMonth(Integer.parseInt(str[1]));
        }
        if (day == null) {
            day = new ObservableField<>(Integer.parseInt(str[2]));
        } else {
            setDay(Integer.parseInt(str[2]));
        }
    }

    /**
     * Returns the type selector to index 0 (code 99), empties the event list and unloads the
     * player, so a new date always starts unfiltered and stopped.
     */
    private void changeVideoTypeToZero() {
        getViewDataBinding().rv.setVisibility(View.VISIBLE);
        setVideoType(videoTypeArray[0]);
        cleanTimebarview();
        cleanPlayVideo();
        recordAlarmAdapter.setData(new ArrayList<>());
        int type = videoTypeToAliyunVideoType(0);
        recordAlarmAdapter.setShowType(type);
        if (getViewDataBinding() != null) {
            getViewDataBinding().timeRule.setNowRecordType(type);
        }
    }

    /**
     * No zero padding: year Y, month 5 and day 7 give "Y-5-7".
     */
    public String getDate() {
        return String.valueOf(year.get()) + "-" + String.valueOf(month.get()) + "-" + String.valueOf(day.get());
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Called when an event row is tapped. If a source is loaded it only seeks. Otherwise it moves
     * the rule and time label first and then starts the video at the segment start. The list
     * highlight follows in both cases.
     */
    @Override
    public boolean onItemClick(TimeRuleView2.TimePart timePart) {
        if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.NO_PALY) {
            videoPlayHelper.seekTo((int) timePart.startTime);
        } else {
            getViewDataBinding().timeRule.setCurrentTime((int) timePart.startTime);
            setTime((int) timePart.startTime);
            videoPlayHelper.startVideo(timePart.startTime);

        }
        recordAlarmAdapter.setNowTime((int) timePart.startTime);
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.full_screen:
                // Full screen is refused while nothing is loaded, since the landscape layout has
                // only the video and rule.
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                    return;
                }
                setFullScreen(!fullScreen.get());
                fullScreenChange(fullScreen.get());
                closeCalendar();//关闭日历
                break;
            case R.id.landscape_back:
                setFullScreen(false);
                fullScreenChange(fullScreen.get());
                break;
            // Steps back one day, not one month. Only the day's list is requested again, and the
            // month's day data is not.
            case R.id.last_month:
                // getLastDay returns "" when the current date cannot be parsed, which leads to the
                // data-error toast.
                String lastDate = getLastDay(getDateForYMD());
                if (TextUtils.isEmpty(lastDate)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    return;
                }
                String[] lastStr = lastDate.split("-");
                setYear(Integer.parseInt(lastStr[0]));
                setMonth(Integer.parseInt(lastStr[1]));
                setDay(Integer.parseInt(lastStr[2]));
                cleanTimebarview();
                cleanPlayVideo();
                closeMonitor();//关闭监听
                stopRecord(videoPlayHelper);
                changeVideoTypeToZero();
                queryRecordList(getDateForYMD());//请求事件列表
                break;
            case R.id.monitor_l:
            // Both the portrait and landscape audio buttons land here. Audio can be toggled only
            // while actively playing and only at speed 1.
            case R.id.monitor_land:
                if (videoPlayHelper != null) {
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PAUSE_PLAY || videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                        return;
                    }
                    if (videoPlayHelper.getSpeed() != 1) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.currently_playing_at_double_speed_cannot_turn_on_audio));
                        return;
                    }

                    // A false volume shows the closed icons. The toggle flips the player and swaps
                    // both icon pairs together so portrait and landscape stay in sync.
                    if (!videoPlayHelper.getVolume()) {
                        videoPlayHelper.setVolume(true);
                        getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                        getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                    } else {
                        videoPlayHelper.setVolume(false);
                        getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                        getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);

                    }
                }

                break;
            case R.id.month_day:
                // Opens the parent's calendar at the current date, and the picked day comes back
                // through setDate(Long).
                creatCalendarFragment(getDateForYMD());
                break;
            case R.id.next_month:
                try {
                    // The forward step is blocked when TimeUtils.isYeaterday2 gives zero or less
                    // for the selected date, which the toast reports as a date beyond the current
                    // one.
                    if (TimeUtils.isYeaterday2(getDateForYMD()) <= 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                        break;
                    }
                    // Like the backward step, this only reloads the day's list. getNextDay rolls
                    // over month ends.
                    String date = getNextDay(getDateForYMD());
                    if (TextUtils.isEmpty(date)) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                        return;
                    }
                    String[] str = date.split("-");
                    setYear(Integer.parseInt(str[0]));
                    setMonth(Integer.parseInt(str[1]));
                    setDay(Integer.parseInt(str[2]));
                    cleanTimebarview();
                    cleanPlayVideo();
                    stopRecord(videoPlayHelper);
                    closeMonitor();//关闭监听
                    changeVideoTypeToZero();
                    queryRecordList(getDateForYMD());//请求事件列表
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.pause:
            case R.id.pause2:
                if (videoPlayHelper != null) {
                    // With no segments on the rule there is nothing to resume. The message
                    // resource differs when the device has a parent device id.
                    if (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0) {
                        if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                        }
                        return;
                    }
                    // Pause and resume need a loaded source that is not buffering.
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY || videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.BUFFING_PLAY) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                        return;
                    }
                    // playVideo is given the rule's current position and its result sets the pause
                    // flag inversely. The speed label is refreshed because the player may change
                    // speed on resume.
                    setPause(!videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime()));
                    setSpeed(videoPlayHelper.getSpeed());
                }
                break;
            case R.id.shot_l:
            case R.id.shot_land:
                // Storage permission is checked here and again inside screenShot.
                if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    screenShot(videoPlayHelper);
                }
                break;
            case R.id.showshot:
                // While paused, a tap on the thumbnail is refused. Otherwise the thumbnail is
                // hidden and the stored shot is shared.
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                    return;
                }
                setShowShot(false);
                if (!TextUtils.isEmpty(screenCapturePath)) {
                    shareImgFile(screenCapturePath);
                }
                break;
            case R.id.speed_add:
            case R.id.speed_add2:
                if (videoPlayHelper != null) {
                    // Speed changes are only allowed in the BUFFING_PLAY and PREPARE_PLAY states.
                    if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.BUFFING_PLAY && videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                        return;
                    }
                    // setPlaybackSpeed returns -1 when no change could be made. A value equal to
                    // the current speed means the upper limit was already reached. Any real change
                    // turns sound on and shows the open audio icons.
                    float i = videoPlayHelper.setPlaybackSpeed(true);
                    if (i == -1) {
                        return;
                    }
                    if (i == speed.get()) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.already_max_speed));
                    } else {
                        videoPlayHelper.setVolume(true);
                        getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                        getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                        setSpeed(i);
                    }
                }
                break;
            case R.id.speed_remove:
            case R.id.speed_remove2:
                if (videoPlayHelper != null) {
                    if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.BUFFING_PLAY && videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                        return;
                    }
                    // Mirror of the speed-up case: -1 aborts, an unchanged value means the minimum
                    // was reached, and a change turns sound on before the label is updated.
                    float i = videoPlayHelper.setPlaybackSpeed(false);
                    if (i == -1) {
                        return;
                    }
                    if (i == speed.get()) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.already_minimum_speed));
                    } else {
                        videoPlayHelper.setVolume(true);
                        getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                        getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                        setSpeed(i);
                    }
                }
                break;
            case R.id.video:
                // In full screen a tap shows hidden controls and arms the 5000 ms auto-hide, or
                // hides visible ones and cancels the timer. In portrait a tap does nothing.
                if (fullScreen.get() && !landfunction.get()) {
                    setLandFunction(true);
                    getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
                    hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                    hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                } else if (fullScreen.get()) {
                    setLandFunction(false);
                    getViewDataBinding().timeRule.setVisibility(View.GONE);
                    hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);

                }
                break;
            case R.id.video_type:
                // Opens the parent's type chooser with the current type string.
                creatMediaPlayVideoTypeChooseFragment(videoType.get());
                break;
            case R.id.video_l:
            case R.id.video_land:
                if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (videoPlayHelper != null) {
                        // Recording is refused while paused. The record flag decides whether this
                        // tap starts or stops.
                        if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                            return;
                        }
                        if (!videoPlayHelper.isRecordFlag()) {
                            //未录制
                            if (startRecord(videoPlayHelper)) {
                                getViewDataBinding().videoL.setBackgroundResource(R.mipmap.playback_function_video_close);
                                getViewDataBinding().videoLand.setBackgroundResource(R.mipmap.function_video_w_close);
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.record_fail_video_is_play));
                            }

                        } else {
                            //录制中
                            if (videoPlayHelper.recordTime()) {
                                stopRecord(videoPlayHelper);
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.recording_time_too_short));
                            }
                        }
                    }
                }
                break;
        }
    }

    public void getTimeSet(int type) {
        // The time setting is asked of the parent device when one exists, otherwise of the device
        // itself. This throws if setDevice was never called.
        if (baseViewModel != null) {
            baseViewModel.getTimeSet(TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId()) ? mDeviceInfoBean.getDeviceId() : mDeviceInfoBean.getFatherDeviceId(), type);
        }
    }

    public void queryRecordFileDay(int year, int month) {
        // Uses the parent fragment's device and silently does nothing without one. The month reply
        // comes back as message 65618.
        if (baseViewModel != null && getDeviceInfoBean() != null) {
            baseViewModel.queryRecordFileDay(getDeviceInfoBean().getDeviceId(), year, month);
        }
    }

    /**
     * Prefers a seek date handed over by the parent. Otherwise it asks for today in the device's
     * zone, where offsetTime is divided by 60 as a float, so 480 becomes 8.0.
     */
    private boolean queryRecordList() {
        String date;
        Fragment parentFragmentF = getParentFragment();
        if (parentFragmentF instanceof RemoteRecordBaseFragment) {
            RemoteRecordBaseFragment remoteRecordBaseFragment = (RemoteRecordBaseFragment) parentFragmentF;
            if (!TextUtils.isEmpty(remoteRecordBaseFragment.getSeekDate())) {
                date = remoteRecordBaseFragment.getSeekDate();
                return queryRecordList(date);
            }
        }
        date = TimeZoneUtil.getFormatedDateString((float) offsetTime / 60);
        return queryRecordList(date);
    }

    /**
     * Returns false, without querying, only when isYeaterday2 gives a negative result. A date that
     * fails to parse is still sent to the view model, and the reply arrives as message 65565 or
     * 65698.
     */
    private boolean queryRecordList(String date) {
        try {
            if (TimeUtils.isYeaterday2(date) < 0) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                return false;
            }
            if (baseViewModel != null) {
                baseViewModel.preQueryRecordList(getDeviceInfoBean().getDeviceId(), date);
            }
        } catch (ParseException e) {
            if (baseViewModel != null) {
                baseViewModel.preQueryRecordList(getDeviceInfoBean().getDeviceId(), date);
            }
        }
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65590://回调返回设备时区
                // The flag is reset to true first, so a reply that is skipped below counts as the
                // same zone.
                isSameTime = true;
                // Replies with arg2 equal to 2 are skipped entirely, so they issue no queries. A
                // missing bean or empty time string is skipped the same way.
                if (msg.arg2 == 2) {
                    break;
                }
                TimeSetBean bean = (TimeSetBean) msg.obj;
                if (bean == null || TextUtils.isEmpty(bean.getTime())) {
                    break;
                }
                // For a device with a parent, the reported zone is a key into TimeZoneUtil's map
                // that yields the offset to compare. For a device without one, the reported zone
                // value is compared directly.
                if (!TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                    Integer offsetTime = (Integer) TimeZoneUtil.getTimeZoneMap().get(bean.getTimeZone());
                    if (TimeZoneUtil.getTimeZone().intValue() == offsetTime.intValue()) {
                        isSameTime = true;
                    } else {
                        isSameTime = false;
                    }
                    if (isSameTime == false) {
                        // On a mismatch the offset is stored, the date fields jump to the device's
                        // today and the view model is told the zone, all before the queries below
                        // use them.
                        this.offsetTime = offsetTime;
                        setDate(TimeZoneUtil.getFormatedDateString((float) offsetTime / 60));
                        baseViewModel.setZone((int) offsetTime);
                    }
                } else {
                    if (TimeZoneUtil.getTimeZone() == bean.getTimeZone()) {
                        isSameTime = true;
                    } else {
                        isSameTime = false;
                    }
                    if (isSameTime == false) {
                        this.offsetTime = bean.getTimeZone();
                        setDate(TimeZoneUtil.getFormatedDateString((float) bean.getTimeZone() / 60));
                        baseViewModel.setZone(bean.getTimeZone());
                    }
                }
                // Both queries run after the zone check whether or not the zones matched.
                queryRecordFileDay(year.get(), month.get());//请求本月有时间记录的日期的数据
                queryRecordList();//请求事件列表
                break;
            case 65618://获取年月数据返回结果
                // An arg1 of -1 marks a failed month query. Otherwise the reply is forwarded to
                // the calendar as message 65617, with obj as arg1, 0 or 1 for the zone match as
                // arg2, and arg1 and arg2 combined by MonthBinaryUtils as the object.
                if (msg.arg1 != -1) {
                    LiveDataBusController.getInstance().sendBusMessage("CalendarFragment", Message.obtain(null, 65617, (int) msg.obj, isSameTime ? 0 : 1, MonthBinaryUtils.yearMonthPolymerization(msg.arg1, msg.arg2)));
                }

                break;
            case 65698:
            case 65565://请求日历里数据返回结果
                // The expected day start in milliseconds uses local time while offsetTime is -1
                // and the device zone otherwise.
                long offTime = this.offsetTime == -1 ? TimeUtils.dateToMillisecond(getDateForYMD()) : TimeUtils.dateToMillisecondHasZone(getDateForYMD(), TimeUtils.offsetToZone(offsetTime));
                // arg1 holds seconds, and the cast to long comes before multiplying because an int
                // like 1,700,000,000 times 1000 would overflow past 2,147,483,647. Replies for any
                // other day are ignored, so a stale reply cannot overwrite a newer date.
                if (((long) msg.arg1 * 1000) == offTime) {
                    //返回结果与当前日期一致
                    List<TimeRuleView2.TimePart> time = baseViewModel.checkHasTimePart(getDateForYMD(), videoTypeStringToAliyunVideoType(videoType.get()));
                    setRecordData(getDateForYMD());
                    if (time != null && time.size() > 0) {
                        setPause(false);
                        // The day's start in seconds becomes the player's reference, and the first
                        // segment's iotid is loaded across the whole day, 0 to 86399 seconds,
                        // which is 24 × 3600 − 1.
                        videoPlayHelper.setRecordReferenceTime(msg.arg1);
                        videoPlayHelper.setPath(time.get(0).iotid, 0, 86399);
                        if (time.size() > 0) {
                            Fragment parentFragmentF = getParentFragment();
                            if (parentFragmentF instanceof RemoteRecordBaseFragment) {
                                RemoteRecordBaseFragment remoteRecordBaseFragment = (RemoteRecordBaseFragment) parentFragmentF;
                                // When the parent opened this screen with form type 1 and a seek
                                // point other than -1, playback starts there instead of at the
                                // first segment.
                                if (remoteRecordBaseFragment.getFormType() == 1 && remoteRecordBaseFragment.getSeekTo() != -1) {
                                    getViewDataBinding().timeRule.setTimePartList(time);
                                    getViewDataBinding().timeRule.setCurrentTime(remoteRecordBaseFragment.getSeekTo());
                                    setTime(remoteRecordBaseFragment.getSeekTo());
                                } else {
                                    getViewDataBinding().timeRule.setTimePartList(time);
                                    getViewDataBinding().timeRule.setCurrentTime(time.get(0).startTime);
                                    setTime(time.get(0).startTime);
                                }
                            } else {
                                getViewDataBinding().timeRule.setTimePartList(time);
                                getViewDataBinding().timeRule.setCurrentTime(time.get(0).startTime);
                                setTime(time.get(0).startTime);

                            }
                        }
                        if (videoPlayHelper != null) {
                            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                                if (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0) {
                                    if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                                    } else {
                                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                                    }
                                    return false;
                                }
                            }
                            // A 65698 reply refreshes the rule and list but leaves current
                            // playback alone once a source is loaded. Only 65565, or 65698 with
                            // nothing loaded, starts playing.
                            if (msg.what == 65698) {
                                if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.NO_PALY) {
                                    break;
                                }
                            }
                            // On failure the player shows its reset state. On success the speed
                            // label is synced to the player.
                            if (!videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime())) {
                                videoPlayHelper.showReset();
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                            } else {
                                setSpeed(videoPlayHelper.getSpeed());
                            }
                        } else {
                            videoPlayHelper.showReset();
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                        }
                    } else {
                        // No segments of this type on the day: the rule is emptied and the message
                        // depends on whether the device has a parent id.
                        cleanTimebarview();
                        if (!TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                        }
                    }
                }
                break;
            // Loading dialog driven by the view model: 65592 opens it with arg1, 65593 closes it,
            // either entirely when arg1 is -1 or by that arg1 value.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog("", msg.arg1);
                break;
            case 65593:
                if (msg.arg1 == -1) {
                    ((MainAcitivty) mActivity).cancleLoadDialog();
                } else {
                    ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                }
                break;
            case 65725://暂停播放并停止录制
                // Sent from outside to suspend playback: the speed label is reset, the video
                // paused if not already, recording stopped and audio restored.
                setSpeed(1f);
                if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
                    pauseVideo();
                }
                stopRecord(videoPlayHelper);
                closeMonitor();
                break;
            case 65726://恢复播放
                // Resumes at the rule's current position, which the pause left unchanged.
                resumeVideo();
                break;
        }
        return false;
    }

    /**
     * Unlike the list reply, this gives the rule all of the day's segments, while the path, start
     * point and event list come from the first segment of the given type. The reference time is
     * local day start in seconds.
     */
    private void resetTimePartForTypeChange(int videoTye) {
        List<TimeRuleView2.TimePart> time = baseViewModel.getTimePartForChangeVideoType(getDateForYMD(), videoTye);
        List<TimeRuleView2.TimePart> timePartList = baseViewModel.checkHasTimePart(getDateForYMD());
        if (time != null && time.size() > 0) {
            setRecordData(getDateForYMD());
            videoPlayHelper.setRecordReferenceTime((int) (TimeUtils.dateToMillisecond(getDateForYMD()) / 1000));
            videoPlayHelper.setPath(time.get(0).iotid, 0, 86399);
            getViewDataBinding().timeRule.setTimePartList(timePartList);
            getViewDataBinding().timeRule.setCurrentTime(time.get(0).startTime);
            setTime(time.get(0).startTime);
            if (videoPlayHelper != null) {
                // The rule was just filled from the unfiltered list, so playback is skipped only
                // when the day has no segments at all.
                if (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0) {
                    return;
                }
                if (videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime())) {
                    setSpeed(videoPlayHelper.getSpeed());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
            }
        } else {
            cleanTimebarview();
            if (!TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
            }
        }
    }

    @Override
    public void offlineHelp() {

    }

    @Override
    public void onDestroy() {
        LifecycleMonitor.getInstance().removeTag(TAG);

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        //解除观察者
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        if (baseViewModel != null) {
            baseViewModel.cancleHttp();
        }
        hand.removeCallbacksAndMessages(null);
        videoPlayHelper.release();
        offsetTime = -1;
        super.onDestroyView();

    }

    @Override
    public boolean onBackPressed() {
        if (fullScreen.get()) {
            fullScreen.set(!fullScreen.get());
            fullScreenChange(fullScreen.get());
            return true;
        }
        return false;
    }

    @Override
    public void PlayLayoutRefreshVideo() {
        if (videoPlayHelper != null) {
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                if (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0) {
                    if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                    }
                }
            }
            videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
            setSpeed(videoPlayHelper.getSpeed());
        }
    }

    @Override
    public void calculateDistanceTraveled(float distanceX, float distanceY, float all, float dis) {

    }

    @Override
    public void playLayoutResumeVideo(boolean isPlay) {
        if (videoPlayHelper != null) {
            if (isPlay) {
                setPause(false);
                setSpeed(videoPlayHelper.getSpeed());
            } else {
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                    if (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0) {
                        if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                        }
                        return;
                    }
                }
                setPause(!videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime()));
                setSpeed(videoPlayHelper.getSpeed());
            }
        }
    }

    @Override
    public void playNextTimePart(int playReferenceTime, int toViewId) {

    }

    @Override
    public void videoCurrent(long current) {
        if (!disableRefreshTimeRule) {
            if (getViewDataBinding().timeRule != null) {
                getViewDataBinding().timeRule.setCurrentTime((int) current);
            }
            recordAlarmAdapter.setNowTime((int) current);
            setTime(current);
        }
    }

    /**
     * The position is narrowed to int for the bound label.
     */
    private void setTime(long time) {
        setVideoTime((int) time);
    }

    @Override
    public void videoStausCallBack(VideoPlayHelper2.PlayStatus status) {
        if (status == VideoPlayHelper2.PlayStatus.NO_PALY || status == VideoPlayHelper2.PlayStatus.BUFFING_PLAY || status == VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
            if (videoPlayHelper.isRecordFlag() && status != VideoPlayHelper2.PlayStatus.BUFFING_PLAY) {
                stopRecord(videoPlayHelper);
            }
            if (status == VideoPlayHelper2.PlayStatus.NO_PALY) {
                videoPlayHelper.resetSpeed();
                setSpeed(videoPlayHelper.getSpeed());
            }
        }
        if (status == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
            if (videoPlayHelper != null) {
                videoPlayHelper.hideProgressBar();
            }
        }
    }

    @Override
    public int getNowScreenSpil() {
        return 0;
    }

    @Override
    public void scrollToPostion(int i) {
        //滚动到指定position item
        if (getViewDataBinding() != null) {
            smoothMoveToPosition(i);
        }
    }

    /**
     * Example: rows 3 to 8 visible and n is 5, so movePosition is 2 and the list scrolls by that
     * child's top, bringing row 5 to the top. For n is 10 it falls back to smoothScrollToPosition,
     * which only scrolls until the row is visible.
     */
    private void smoothMoveToPosition(int n) {
        //先获取当前显示的第一项和最后一项的Position
        int firstItem = getViewDataBinding().rv.getChildLayoutPosition(getViewDataBinding().rv.getChildAt(0));
        int lastItem = getViewDataBinding().rv.getChildLayoutPosition(getViewDataBinding().rv.getChildAt(getViewDataBinding().rv.getChildCount() - 1));
        //然后区分情况
        if (n < firstItem || n > lastItem) {
            //当要置顶的项不在当前显示的范围内时
            getViewDataBinding().rv.smoothScrollToPosition(n);
        } else {
            //当要置顶的项已经在屏幕上显示时
            int movePosition = n - firstItem;
            if (movePosition >= 0 && movePosition < getViewDataBinding().rv.getChildCount()) {
                int top = getViewDataBinding().rv.getChildAt(movePosition).getTop();
                getViewDataBinding().rv.smoothScrollBy(0, top);
            }
        }
    }

    /**
     * Reloads the same date for a new source. Unlike setDate(Long), it also clears the view
     * model's cached map so old segments are not reused.
     */
    public void changePlaySrc() {
        videoPlayHelper.stop();
        cleanTimebarview();
        cleanRecord();
        stopRecord(videoPlayHelper);
        closeMonitor();
        baseViewModel.clearMap();
        mActivity.onBackPressed();
        changeVideoTypeToZero();
        queryRecordFileDay(year.get(), month.get());
        queryRecordList(getDateForYMD());

    }

    private void cleanRecord() {
        if (recordAlarmAdapter != null) {
            recordAlarmAdapter.setData(new ArrayList<>());
        }
    }

    private void initTimebar() {
        // The rule's callbacks link dragging, segment boundaries and path loading to the player.
        getViewDataBinding().timeRule.setOnTimeChangedListener(new TimeRuleView2.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(int time) {
                // With nothing loaded, dragging just moves the marker and label.
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                    setTime(time);
                    getViewDataBinding().timeRule.setCurrentTime(time);
                }
                ///回放中滑动
                if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.NO_PALY) {
                    hand.removeMessages(DELAY_SEEK_TO);
                    disableRefreshTimeRule = true;
                    hand.sendMessageDelayed(Message.obtain(null, DELAY_SEEK_TO, time, 0), 1000);
                }
            }

            @Override
            public void onTimeNotTimePart() {
                // The rule reports a position outside every segment, and playback stops.
                videoPlayHelper.stop();
            }

            @Override
            public void onReflashVideoPath(TimeRuleView2.TimePart time) {
                // The rule picked a different segment. The player gets that segment's id and
                // bounds, and its start is kept in startCurrent.
                videoPlayHelper.setPath(time.iotid, time.startTime, time.endTime);
                startCurrent = (int) time.startTime;
            }

            @Override
            public void ruleOnTouch(MotionEvent motionEvent, int newSelect) {
                // In full screen, a finger down suspends the auto-hide and a finger up re-arms it
                // for 5000 ms. Any other action returns without touching the label, while down,
                // move and up all set it to the selected position.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (fullScreen.get()) {
                            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        if (fullScreen.get()) {
                            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);

                        }
                        break;
                    default:
                        return;
                }
                setVideoTime(newSelect);
            }
        });
    }


    /**
     * Unloads the player by giving it an empty path with zero bounds and reference time. It also
     * cancels a pending drag seek so it cannot fire on the cleared source.
     */
    private void cleanPlayVideo() {
        startCurrent = -1;
        videoPlayHelper.stop();
        setSpeed(1f);
        hand.removeMessages(DELAY_SEEK_TO);
        videoPlayHelper.setRecordReferenceTime(0);
        videoPlayHelper.setPath("", 0, 0);
    }

    /**
     * Empties the rule with a new list, not null, and puts the marker and label back at 0.
     */
    private void cleanTimebarview() {
        getViewDataBinding().timeRule.setCurrentTime(0);
        getViewDataBinding().timeRule.setTimePartList(new ArrayList<>());
        setVideoTime(0);
    }

    /**
     * ObservableField.set notifies only when the value changes, so notifyChange forces the binding
     * to refresh even for a repeated value. All the setters below follow the same pattern and skip
     * the update when the field is null.
     */
    public void setFullScreen(Boolean show) {
        if (fullScreen != null) {
            fullScreen.set(show);
            fullScreen.notifyChange();
        }
    }

    public void setLandFunction(Boolean show) {
        if (landfunction != null) {
            landfunction.set(show);
            landfunction.notifyChange();
        }
    }

    /**
     * boolean 默认竖屏false,横屏true
     *
     * @param fullScreen
     */
    private void fullScreenChange(boolean fullScreen) {
        ((MainAcitivty) mActivity).changeStatusBar(fullScreen);
        ((MainAcitivty) mActivity).screenCrientation(fullScreen);
        // The parent fragment is told too, so it can adjust its own layout around this fragment.
        Fragment parentFragmentF = getParentFragment();
        if (parentFragmentF instanceof RemoteRecordBaseFragment) {
            ((RemoteRecordBaseFragment) parentFragmentF).fullScreenChange(fullScreen);
        }
        // Controls are shown on entering full screen and hidden on leaving it.
        setLandFunction(fullScreen);
        ConstraintLayout.LayoutParams params1;
        // Landscape layout: portrait-only views are hidden, the rule is pinned to the bottom of
        // the video container over the picture, the video fills the parent, and the container
        // loses its margins with height 0 so its constraints set its size.
        if (fullScreen) {
            setFullScreen(fullScreen);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
            getViewDataBinding().videoType.setVisibility(View.GONE);
            getViewDataBinding().dayCl.setVisibility(View.GONE);
            getViewDataBinding().videoTime.setVisibility(View.GONE);
            getViewDataBinding().rv.setVisibility(View.GONE);
            getViewDataBinding().functionCl.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) getViewDataBinding().timeRule.getLayoutParams();
            params2.topToBottom = ConstraintSet.UNSET;
            params2.bottomToBottom = R.id.video_cl;
            getViewDataBinding().timeRule.setLayoutParams(params2);
            getViewDataBinding().timeRule.setGradationColor(R.color.white);
            ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) getViewDataBinding().video.getLayoutParams();
            params3.bottomToBottom = ConstraintSet.PARENT_ID;
            params3.bottomToTop = ConstraintSet.UNSET;
            getViewDataBinding().video.setLayoutParams(params3);
            params1 = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
            params1.leftMargin = 0;
            params1.rightMargin = 0;
            params1.topMargin = 0;
            params1.height = 0;
            params1.bottomToBottom = ConstraintSet.PARENT_ID;
        } else {
            setFullScreen(fullScreen);
            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            getViewDataBinding().videoType.setVisibility(View.VISIBLE);
            getViewDataBinding().dayCl.setVisibility(View.VISIBLE);
            getViewDataBinding().videoTime.setVisibility(View.VISIBLE);
            // On return to portrait the event list comes back only for type indexes 0, 2, 3 and 4,
            // and stays hidden for index 1.
            if (videoType.get().equals(videoTypeArray[0]) || videoType.get().equals(videoTypeArray[2]) || videoType.get().equals(videoTypeArray[3]) || videoType.get().equals(videoTypeArray[4])) {
                getViewDataBinding().rv.setVisibility(View.VISIBLE);
            }
            getViewDataBinding().functionCl.setVisibility(View.VISIBLE);
            // Portrait restore puts the rule back below the type selector, ends the video above
            // the function bar, and gives the container dp_8 margins and a fixed dp_278 height.
            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) getViewDataBinding().timeRule.getLayoutParams();
            params2.topToBottom = R.id.video_type;
            params2.bottomToBottom = ConstraintSet.UNSET;
            getViewDataBinding().timeRule.setLayoutParams(params2);
            getViewDataBinding().timeRule.setGradationColor(R.color.font_base_color_gray_new);
            ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) getViewDataBinding().video.getLayoutParams();
            params3.bottomToBottom = ConstraintSet.UNSET;
            params3.bottomToTop = R.id.function_cl;
            getViewDataBinding().video.setLayoutParams(params3);
            params1 = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
            params1.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            params1.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            params1.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            params1.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_278);
            params1.bottomToBottom = ConstraintSet.UNSET;
        }
        getViewDataBinding().videoCl.setLayoutParams(params1);
        // Any zoom applied to the video is reset after the size change, and any exception it
        // throws is ignored.
        try {
            videoPlayHelper.clearScale();
        } catch (Exception e) {

        }
    }

    /**
     * The pattern "yy" still reads a four-digit year as written, and single-digit months and days
     * parse as well. Setting day minus one on a lenient Calendar rolls back, so day 1 of month 3
     * becomes the last day of month 2. The output is zero-padded and "" on a parse failure.
     */
    private String getLastDay(String date) {
        String lastRecordDay = "";
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yy-MM-dd").parse(date));
            c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) - 1);
            SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
            String day = d.format(c.getTime());
            lastRecordDay = day;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return lastRecordDay;
    }

    /**
     * Same parsing as getLastDay. Day plus one rolls forward, so day 31 of month 1 becomes day 1
     * of month 2, and the result is "" on a parse failure.
     */
    private String getNextDay(String date) {
        String nextRecordDay = "";
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yy-MM-dd").parse(date));
            c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + 1);
            SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
            String day = d.format(c.getTime());
            nextRecordDay = day;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return nextRecordDay;
    }

    /**
     * The free-space threshold comes from preferences, "50" by default, and a non-numeric stored
     * value would throw here. When space is short this returns false after the toast.
     */
    private boolean startRecord(VideoPlayHelper2 videoPlayHelper) {
        if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            boolean is = MemorySizeUtil.checkFreeSpace(Long.parseLong(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "50")));
            if (!is) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.insufficient_disk_space));
                return false;
            } else {
                // For a device with a parent, the file is named after the parent device's id and
                // nickname, or its name when the nickname is empty.
                DeviceInfoBean deviceInfoBean = getDeviceInfoBean();
                if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                    deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                }
                String fileName = FileNameUtils.creatRecordFileName(deviceInfoBean.getDeviceId(), TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName());
                boolean result = videoPlayHelper.startRecord(fileName);
                // A toast is shown for both outcomes, and the caller still adds its own toast on
                // failure.
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(result ? R.string.start_video : R.string.record_fail_video_is_play));
                return result;
            }
        }
        return false;
    }

    private void stopRecord(VideoPlayHelper2 videoPlayHelper) {
        // A non-empty name from the helper is treated as a saved file: the media fragment is told
        // to refresh with message 65567 and the media store is updated. The icons are reset in
        // every case, so this is harmless to call when nothing was recording.
        String fileName = videoPlayHelper.stopRecord();
        if (!TextUtils.isEmpty(fileName)) {
            LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
            CacheUtil.updateMediaStore(mActivity, fileName);
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));
        }
        if (getViewDataBinding() != null) {
            getViewDataBinding().videoLand.setBackgroundResource(R.mipmap.function_video_w);
            getViewDataBinding().videoL.setBackgroundResource(R.mipmap.playback_function_video);
        }
    }

    private void screenShot(VideoPlayHelper2 videoPlayHelper) {
        if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DeviceInfoBean deviceInfoBean = getDeviceInfoBean();
            // File naming follows the same parent-device rule as recording.
            if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            }
            String fileName = FileNameUtils.creatScreenShotFileName(deviceInfoBean.getDeviceId(), TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName());
            boolean result = videoPlayHelper.screenShot(new File(fileName));
            if (result) {
                LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                CacheUtil.updateMediaStore(mActivity, fileName);
                // With inJustDecodeBounds set, decodeFile reads only the image size, which scales
                // the thumbnail. A 1920 × 1080 shot with dp_120 at 360 px gives 360 × 1080 / 1920
                // = 202 px of height.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(fileName, options);
                int shotHeight = options.outHeight;
                int shotWidth = options.outWidth;
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getViewDataBinding().showshot.getLayoutParams();
                int height = (int) (mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120) * ((float) shotHeight / shotWidth));
                params.height = height;
                getViewDataBinding().showshot.setLayoutParams(params);
                // The hide is armed before the thumbnail is shown, and message 0 turns it off
                // after 3000 ms.
                hand.sendEmptyMessageDelayed(0, 3000);
                screenCapturePath = fileName;
                setShowShot(true);
                RequestOptions requestOptions = GlideUtils.creatRequestOptions();
                GlideUtils.loadImage(mActivity, screenCapturePath, requestOptions, getViewDataBinding().showshot);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
            }
        }
    }


    private void setShowShot(boolean isShow) {
        if (showShot != null) {
            showShot.set(isShow);
            showShot.notifyChange();
        }
    }

    private void closeMonitor() {
        // Only acts when the player's volume is off: it switches volume back on and shows the open
        // icons on both button sets.
        if (!videoPlayHelper.getVolume()) {
            videoPlayHelper.setVolume(true);
            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
        }
    }

    private void pauseVideo() {
        if (videoPlayHelper != null) {
            // stopVideo is used as pause here, and the position stays on the rule for resumeVideo.
            videoPlayHelper.stopVideo();
        }
    }

    private void resumeVideo() {
        if (videoPlayHelper != null) {
            videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
        }
    }

    private void changMonitorStatus() {
        if (videoPlayHelper != null) {
            boolean volume = videoPlayHelper.getVolume();
            if (!volume) {
                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
            } else if (volume) {
                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
            }
        }
    }

    /**
     * Updates the bound flag and also tells the video view directly, which does not read the
     * binding.
     */
    private void setPause(boolean isPause) {
        if (pause != null) {
            pause.set(isPause);
            pause.notifyChange();
        }
        getViewDataBinding().video.setVideoPause(isPause);
    }

    public void setSpeed(Float speed) {
        if (this.speed != null) {
            this.speed.set(speed);
            this.speed.notifyChange();
        }
    }

    public void setVideoTime(Integer time) {
        if (videoTime != null) {
            videoTime.set(time);
            videoTime.notifyChange();
        }
    }

    public void setVideoType(String type) {
        if (videoType != null) {
            videoType.set(type);
            videoType.notifyChange();
        }
    }

    public void setDay(Integer day) {
        if (this.day != null) {
            this.day.set(day);
            this.day.notifyChange();
        }
    }

    public void setMonth(Integer month) {
        if (this.month != null) {
            this.month.set(month);
            this.month.notifyChange();
        }
    }

    public void setYear(Integer year) {
        if (this.year != null) {
            this.year.set(year);
            this.year.notifyChange();
        }
    }


    /**
     * Must be called before init, which passes this device to getTimeSet. Later handlers read its
     * parent device id to choose messages.
     */
    public void setDevice(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }

    public DeviceInfoBean getDevice() {
        return mDeviceInfoBean;
    }

    private void shareImgFile(String filePath) {
        // Android Q and later share through ShareFileUtils' copy variant, and earlier versions
        // share the path directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShareFileUtils.shareFileToCopy(mActivity, filePath, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            ShareFileUtils.shareFile(mActivity, filePath, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }

    /**
     * Does nothing when the chosen type is already selected. Otherwise it refilters the rule and
     * event list from the view model's cached data, without a new query or a player restart.
     */
    public void changeVideoType(int position) {
        if (!videoType.get().equals(videoTypeArray[position])) {
            getViewDataBinding().rv.setVisibility(View.VISIBLE);
            setVideoType(videoTypeArray[position]);
            recordAlarmAdapter.setData(new ArrayList<>());
            int type = videoTypeToAliyunVideoType(position);
            recordAlarmAdapter.setShowType(type);
            if (getViewDataBinding() != null) {
                getViewDataBinding().timeRule.setNowRecordType(type);
            }

            setRecordData(getDateForYMD());
        }
    }

    /**
     * Builds the key used for every view model lookup and reply match, unpadded like getDate.
     */
    private String getDateForYMD() {
        return String.valueOf(year.get()) + "-" + String.valueOf(month.get()) + "-" + String.valueOf(day.get());
    }

    private void setRecordData(String date) {
        recordAlarmAdapter.setData(baseViewModel.getTimePartForChangeVideoType(date, videoTypeStringToAliyunVideoType(videoType.get())));

    }

    /**
     * Maps a type string to its code: index 4 gives 1, index 1 gives 0, index 2 gives 3, index 3
     * gives 4, and index 0 or any unmatched string gives 99. Checks run in that order, so
     * duplicate strings resolve to the first match.
     */
    public int videoTypeStringToAliyunVideoType(String video) {
        int type = 99;
        if (video.equals(videoTypeArray[4])) {
            type = 1;
        } else if (video.equals(videoTypeArray[1])) {
            type = 0;
        } else if (video.equals(videoTypeArray[2])) {
            type = 3;
        } else if (video.equals(videoTypeArray[3])) {
            type = 4;
        }
        return type;
    }

    /**
     * Same mapping by position: 4 gives 1, 1 gives 0, 2 gives 3, 3 gives 4, and anything else,
     * including 0, gives 99.
     */
    public int videoTypeToAliyunVideoType(int position) {
        int type = 99;
        if (position == 4) {
            type = 1;
        } else if (position == 1) {
            type = 0;
        } else if (position == 2) {
            type = 3;
        } else if (position == 3) {
            type = 4;
        }
        return type;
    }

    /**
     * Passes the date as milliseconds and this fragment as the click target, so the chosen day
     * returns through setDate(Long). Nothing happens under another parent type.
     */
    private void creatCalendarFragment(String date) {
        Fragment parentFragmentF = getParentFragment();
        if (parentFragmentF instanceof RemoteRecordBaseFragment) {
            ((RemoteRecordBaseFragment) parentFragmentF).creatCalendarFragment(TimeUtils.dateToMillisecond(date), this);
        }
    }

    private void closeCalendar() {
        // Closes the parent's calendar when the parent is a RemoteRecordBaseFragment and does
        // nothing otherwise.
        Fragment parentFragmentF = getParentFragment();
        if (parentFragmentF instanceof RemoteRecordBaseFragment) {
            ((RemoteRecordBaseFragment) parentFragmentF).closeCalendar();
        }
    }

    /**
     * The parameter carries the current type string, not a date, and the chooser is opened with
     * the CARD origin.
     */
    private void creatMediaPlayVideoTypeChooseFragment(String date) {
        Fragment parentFragmentF = getParentFragment();
        if (parentFragmentF instanceof RemoteRecordBaseFragment) {
            RemoteRecordBaseFragment parent = (RemoteRecordBaseFragment) parentFragmentF;
            parent.creatMediaPlayVideoTypeChooseFragment(date, RemoteRecordTypeSelectionFragment.FromType.CARD);
        }
    }

}
