/*
 * Plays back a device's recordings for one day. It asks the view model for the device time zone
 * and sets the day from the reply, queries that day's recording segments, then starts a replay
 * stream at the first segment. Each device request goes through the view model with a numeric
 * reply code, and handleMessage chains the next step from each reply. The replay handle, the day's
 * start second, the last played second and the seekingByUser flag are shared by the click
 * handlers, timeline callbacks, two main-thread handlers, a polling thread and the stream
 * callback. Seeks, day changes and channel changes first stop the replay; the reply to that stop
 * restarts playback or re-queries.
 */
package com.i8h.ipconnection.ui;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.i8h.ipconnection.ViewModel.I8HPlayBackViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.util.AudioPlayUtil;
import com.i8h.ipconnection.util.DataConvertUtil;
import com.i8h.ipconnection.util.I8HPermissionUtils;
import com.i8h.ipconnection.util.SaveSystemMediaFileUtil;
import com.i8h.ipconnection.util.SaveUtils;
import com.i8hsdk.I8H.RealPlayPacket;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.RecordAlarmAdapter;
import com.prirorio.smartcam.bean.TimeSetBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.FragmentMediaPlayVideoLayoutDirectBinding;
import com.prirorio.smartcam.ui.fragment2.BaseViewModelFragment;
import com.prirorio.smartcam.ui.fragment2.CalendarFragment;
import com.prirorio.smartcam.ui.fragment2.RemoteRecordTypeSelectionFragment;
import com.prirorio.smartcam.util.CacheUtil;
import com.prirorio.smartcam.util.FileNameUtils;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.LifecycleMonitor;
import com.prirorio.smartcam.util.MonthBinaryUtils;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.util.TimeZoneUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForMediaPlay;
import com.prirorio.smartcam.view.timebar.TimeRuleView2;

import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * 文件描述：回放页面
 */
public class MediaPlayVideo4DirectFragment extends BaseViewModelFragment<I8HPlayBackViewModel, FragmentMediaPlayVideoLayoutDirectBinding>
        implements LiveDataBusController.LiveDataBusCallBack, RecordAlarmAdapter.Click, CalendarFragment.Click2, TitleViewForMediaPlay.TitleClick {

    /**
     * Key used to register this fragment on LiveDataBusController in init and to unregister it in
     * onDestroyView; it is also handed to the record adapter as its type.
     */
    public static final String TAG = "I8HPlayBackFragment";

    // 更新录制时间
    public final static int UPDATE_RECORD_TIME = -1;
    public final static int SEEK_BAR = 1;
    //横屏下 5秒后再消失底部按钮功能
    public final static int SHOW_LANDSCAPE_FUNCTION = 2;

    /**
     * Message codes for mReplayHandler. TIME_RUN and SHOW_LANDSCAPE_FUNCTION are both 2 but do not
     * clash, since each goes only to its own handler.
     */
    public final static int DELAY_SEEK_TO = 1;
    public final static int TIME_RUN = 2;
    // 更新时间
    public final static int UPDATA_TIME = 3;
    // 日期切换
    private ObservableField<Integer> year;
    /**
     * year, month and day are created by setDate on its first call and later updated in place,
     * because init binds these same instances to the layout.
     */
    private ObservableField<Integer> month;
    private ObservableField<Integer> day;
    // 重播速度
    private ObservableField<Integer> speed;
    // 通道列表
    private List<I8HDeviceInfo> channelList;
    /**
     * Seconds since the start of the selected day, shown as the play time. setTime, timeline
     * touches and cleanTimebarview write it.
     */
    private ObservableField<Integer> videoTime;
    private ObservableField<String> videoType;
    /**
     * fullScreen picks the layout in fullScreenChange, landfunction shows the bottom controls in
     * full screen, and showShot shows the screenshot preview for 3 s.
     */
    private ObservableField<Boolean> fullScreen, landfunction, showShot;
    private ObservableField<Boolean> pause;
    private I8HDeviceInfo mI8HDeviceInfo;

    /**
     * Labels from R.array.video_type. The two type mappers and fullScreenChange compare against
     * fixed indices 0 to 4, so the array order must stay in step with them.
     */
    private String[] videoTypeArray;
    private RecordAlarmAdapter recordAlarmAdapter;
    /**
     * init sets this to 3 whatever the field starts at.
     */
    public int deviceGroupType = 1;

    private CalendarFragment calendarFragment;
    //  回放录像通道列表
    private I8HPreviewChannelListFragment previewChannelListFragment;
    private RemoteRecordTypeSelectionFragment remoteRecordTypeSelectionFragment;

    /**
     * Polls the video view's frame time every 500 ms once a replay handle arrives (reply
     * 20547/20548), then moves the timeline, the list highlight and the time label. It reposts
     * itself, so it stops only when removeCallbacksAndMessages(null) runs, as on seeks, day
     * changes, channel changes and onDestroyView.
     */
    Handler timeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (msg.what == UPDATA_TIME) {

                long frameTime;
                TimeZone tz = TimeZone.getDefault();

                // Channel -1 uses the frame time as it is. Other channels have the default zone's
                // raw offset removed; with a +8 h zone, 28,800,000 ms is subtracted. onItemClick
                // and the timeline add the same offset back when they seek.
                if (mI8HDeviceInfo.getChannelNO() == -1) {
                    frameTime = getViewDataBinding().video.getFrameTime();
                } else {
                    frameTime = getViewDataBinding().video.getFrameTime() - tz.getRawOffset();
                }
                // Milliseconds to whole seconds; 1,000,123,999 ms becomes 1,000,123 s.
                long tmpReplaySecond = frameTime / 1000;

                // A jump of over 6000 s against the last reading is skipped, and the poll retries
                // with lastReplaySecond cleared. After a seek, lastReplaySecond holds a
                // day-relative second such as 3600 while this reading is an absolute second, so
                // the first poll after the seek lands here and the next poll is accepted.
                if (lastReplaySecond != 0 && Math.abs(tmpReplaySecond - lastReplaySecond) > 6000) {
                    lastReplaySecond = 0;
                    timeHandler.sendMessageDelayed(Message.obtain(null, UPDATA_TIME), 500);
                    return;
                }
                lastReplaySecond = tmpReplaySecond;
                // Converts an absolute second to seconds since the day's start. If the day starts
                // at second S and the frame is at S + 3725, prog is 3725, which is 1 h 2 min 5 s
                // into the day.
                long prog = (int) tmpReplaySecond - getCurStarttime();

                // While the user seeks, the UI is left where the user put it, but polling goes on.
                if (!seekingByUser) {

                    String time = "****" + getViewDataBinding().video.getFrameTime();
                    // The timeline gets a value clamped at 0 for frames before the day's start.
                    // The adapter and the label get the raw value.
                    getViewDataBinding().timeRule.setCurrentTime((int) (prog < 0 ? 0 : prog));
                    recordAlarmAdapter.setNowTime((int) prog);
                    setTime(prog);
                }

                timeHandler.sendMessageDelayed(Message.obtain(null, UPDATA_TIME), 500);

            }
        }
    };

    /**
     * Main-thread UI timer messages: the recording counter, hiding the screenshot preview, and
     * auto-hiding the full-screen controls.
     */
    Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The counter in arg1 counts seconds. Each tick shows it through
                // TimeUtils.intTo_ms and reposts itself after 1 s with arg1 + 1, so it runs until
                // stopRecord removes UPDATE_RECORD_TIME.
                case UPDATE_RECORD_TIME:
                    getViewDataBinding().video.setRecordTime(TimeUtils.intTo_ms(msg.arg1));
                    uiHandler.sendMessageDelayed(Message.obtain(null, UPDATE_RECORD_TIME, msg.arg1 + 1, 0), 1000);
                    break;
                // Posted 3 s after a screenshot succeeds; hides the preview thumbnail.
                case 0:
                    setShowShot(false);
                    break;
                // Posted 5 s after the full-screen controls appear or a timeline touch ends; hides
                // the controls and the timeline together.
                case SHOW_LANDSCAPE_FUNCTION://消除底部按钮
                    setLandFunction(false);
                    //滑动条也要消除
                    getViewDataBinding().timeRule.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * True while an MP4 file is open. It gates addMP4 and tells onDestroyView, day changes and
     * downloads that a recording is running.
     */
    private boolean recordVideo = false;
    private String mp4FilePath;
    /**
     * Start and stop times in milliseconds of the current recording. recordTime and stopRecord
     * compare them against the 10,000 ms minimum.
     */
    private long curClickTime = 0;
    private long stopClickTime = 0;

    /**
     * 0 means no replay is running. It is set from the 20547/20548 reply and cleared by stop
     * replies and videoPause. Recording, audio, speed and full-screen clicks are refused while it
     * is 0.
     */
    long replayHandle;        //回放句柄
    int streamType;                //码流类型
    /**
     * Passed unchanged to every record list query and replay start.
     */
    int recordTypeMask = 0XFF;            //返回的录像掩码类型
    /**
     * Handshake with TimeThread: clearing timeThreadRunning asks the loop to end, and the thread
     * sets timeThreadStopped when it has left the loop.
     */
    boolean timeThreadRunning;
    boolean timeThreadStopped = true;
    /**
     * While true, stream packets are dropped, the poller leaves the UI alone and TimeThread posts
     * nothing. A seek or day change sets it; the 20763 and 20547/20548 replies clear it.
     */
    boolean seekingByUser;        //用户正在拖动滚动条
    /**
     * Holds absolute seconds when written by the pollers, but the day-relative second of the
     * target after a timeline seek or item click. The 20763 reply adds the day start to it to
     * restart.
     */
    long lastReplaySecond;
    boolean audioEnabled;        //音频是否打开
    /**
     * Segments of the selected day from the last record list reply. Both the timeline and the
     * type-filtered list are built from it.
     */
    private List<TimeRuleView2.TimePart> timeParts;//时间条数据
    /**
     * Set when the day has no segments. It stops videoStart and the 20763 reply from starting a
     * replay.
     */
    boolean noRecordFound;        //录像未找到
    /**
     * False after videoPause, so the next videoStart restarts the replay at the timeline's current
     * time.
     */
    boolean initialized;
    private String screenCapturePath;
    /**
     * Epoch second of the selected day's start. 0 means not known yet, and getCurStarttime then
     * works it out from the date.
     */
    private int curStarttime;
    private int startCurrent;
    private long firstPartStartTime;
    /**
     * Created by startDecoderThread and set to null by stopDecoderThread, so callers check it for
     * null.
     */
    AudioPlayUtil audioPlayUtil;    //播放音频
    /**
     * Device time zone offset in minutes. -1000 means no offset was received yet;
     * creatCalendarFragment tests for it before passing a zone on.
     */
    private long offSetTime = -1000;

    /**
     * Non-null only between startTimeThread and stopTimeThread, which keeps a second thread from
     * starting.
     */
    TimeThread timeThread = null;


    /**
     * Runs once per view. Order matters here: setDate must create the year, month and day fields
     * before they are bound, and mI8HDeviceInfo must already be set through setI8HDeviceInfo or
     * setDevice.
     */
    @Override
    protected void init() {

        // Registering here lets device replies reach handleMessage; onDestroyView removes the
        // registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        LifecycleMonitor.getInstance().setTag(TAG);
        // Index 0 is the starting type, matching changeVideoTypeToZero.
        videoTypeArray = mActivity.getResources().getStringArray(R.array.video_type);
        videoType = new ObservableField<>(videoTypeArray[0]);
        videoTime = new ObservableField<>(0);
        showShot = new ObservableField<>(false);
        pause = new ObservableField<>(false);
        speed = new ObservableField<>(0);
        getViewDataBinding().setSpeed(speed);
        fullScreen = new ObservableField<>(false);
        landfunction = new ObservableField<>(false);
        getViewDataBinding().setFullscreen(fullScreen);
        getViewDataBinding().setLandfunction(landfunction);
        getViewDataBinding().setVideotime(videoTime);
        getViewDataBinding().setVideotype(videoType);
        getViewDataBinding().setPause(pause);
        getViewDataBinding().setShowshot(showShot);

        // Every control routes to onSingleClick by view id.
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
        getViewDataBinding().download.setOnClickListener(this);
        getViewDataBinding().shotL.setOnClickListener(this);
        getViewDataBinding().speedAdd.setOnClickListener(this);
        getViewDataBinding().speedRemove.setOnClickListener(this);
        getViewDataBinding().videoType.setOnClickListener(this);
        getViewDataBinding().lastMonth.setOnClickListener(this);
        getViewDataBinding().nextMonth.setOnClickListener(this);
        getViewDataBinding().monthDay.setOnClickListener(this);
        getViewDataBinding().pause.setOnClickListener(this);
        getViewDataBinding().pause2.setOnClickListener(this);

        // Resets the replay state to defaults: no handle, full speed, day start unknown.
        lastReplaySecond = 0;
        streamType = 0;
        recordTypeMask = 0XFF;
        replayHandle = 0;
        setSpeed(0);
        deviceGroupType = 3;
        setCurStarttime(0);

        getViewDataBinding().video.setOnClickListener(this);
        // Channel -1 is shown to the video view as channel 1, the same mapping every device call
        // below uses.
        getViewDataBinding().video.setChannel(mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO());
        initTimebar();
        // Starts on the phone's current day. A device time zone reply later replaces this with the
        // device's day.
        setDate(TimeUtils.getNowTimeDay());
        getViewDataBinding().setYear(year);
        getViewDataBinding().setMonth(month);
        getViewDataBinding().setDay(day);

        recordAlarmAdapter = new RecordAlarmAdapter();
        recordAlarmAdapter.setListener(this);
        recordAlarmAdapter.setType(new ObservableField<>(TAG));
        // 99 is the value the type mappers give for index 0, so the list starts with the default
        // filter.
        recordAlarmAdapter.setShowType(99);
        getViewDataBinding().rv.setAdapter(recordAlarmAdapter);
        getViewDataBinding().title.setInit(getTitleName(mI8HDeviceInfo), this);
        // Only real channels (not -1) show the right title button that opens the channel list.
        getViewDataBinding().title.setImRightShow(mI8HDeviceInfo.getChannelNO() != -1);
        calendarFragment = new CalendarFragment();
        if (mI8HDeviceInfo != null) {
            // The time zone query is posted 500 ms later. The record list query and the first
            // replay depend on the reply that follows.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    baseViewModel.queryTimeZone(mI8HDeviceInfo);
                }
            }, 500);
        }


        // Marks playback as set up, so the videoStart from the first onResume does not start a
        // replay before the record list has arrived.
        initialized = true;
    }

    //录像
    private boolean onRecord() {
        // The output path is built from the device serial number and name.
        mp4FilePath = FileNameUtils.creatI8HRecordFileName(mI8HDeviceInfo.getSerialNo(), mI8HDeviceInfo.getDeviceName());

        mp4FileHandle = IPDirectConnectionController.getInstance().getI8HApi().CreateMP4File(mp4FilePath);
        // Starts the on-screen recording counter from 0; stopRecord removes it.
        uiHandler.sendMessage(Message.obtain(null, UPDATE_RECORD_TIME, 0, 0));
        curClickTime = System.currentTimeMillis();
        // A non-zero handle means the file opened. The key-frame flag starts false, so addMP4
        // drops packets until the first qualifying video packet.
        if (mp4FileHandle != 0) {
            recordVideo = true;
            mp4WaitingForKeyFrame = false;
            return true;
        } else {
            return false;
        }

    }

    // 开始/停止录像
    private void toVideo() {
        // Stopping is only allowed after 10 s; earlier taps show a toast and recording goes on. A
        // shorter recording ends only through other stop paths, and stopRecord then deletes the
        // file.
        if (recordVideo) {
            if (recordTime()) {
                stopRecord();
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.recording_time_too_short));
            }
        } else if (onRecord()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.start_video));
            getViewDataBinding().videoL.setImageResource(R.mipmap.playback_function_video_close);
            getViewDataBinding().videoLand.setImageResource(R.mipmap.function_video_w_close);
        }
    }

    // 录像时长是否达到10秒
    public boolean recordTime() {
        // Also records the stop attempt time, so stopRecord measures from the same start.
        stopClickTime = System.currentTimeMillis();
        return stopClickTime - curClickTime >= 10000;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_play_video_layout_direct;
    }

    @Override
    public Class<I8HPlayBackViewModel> getModelClass() {
        return I8HPlayBackViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public boolean onBackPressed() {

        // Full screen is left first, so Back only restores the normal layout.
        if (fullScreen.get()) {
            fullScreenChange(!fullScreen.get());
            return true;
        }

        // Next, a child page in R.id.fl is closed. Back returns false only when there is neither
        // full screen nor a child.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof CalendarFragment) {
                // The calendar pushed the container down in resetFl(true); the margin is restored
                // after the 500 ms slide-out.
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetFl(false);

                    }
                }, 500);
            } else if (fragment instanceof I8HVideoDownloadFragment) {
                // The download page handles Back itself first and is removed only when it
                // declines.
                if (!((I8HVideoDownloadFragment) fragment).onBackPressed()) {
                    removeFragment(R.id.fl);
                }
                return true;
            }
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Polling stops first, so no frame-time update touches the view while it is torn down.
        timeHandler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        // Notifies the preview page through the bus with code 65727.
        LiveDataBusController.getInstance().sendBusMessage("I8hPreviewFragment", Message.obtain(null, 65727));

        // The recording is closed before playback stops. Whether it is kept or deleted follows the
        // 10 s rule in stopRecord.
        if (recordVideo) {
            stopRecord();
        }

        videoPause();

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the replay and the decode and time threads. onResume restarts
        // them.
        videoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts decoding and, after a pause, the replay at the timeline's current time.
        videoStart();
    }

    @Override
    public boolean handleMessage(Message message) {
        // Receives the numbered replies to view model requests and chains the next step. The codes
        // passed by this class are: record list 20492 (multi-channel) and 20493 (single-channel),
        // replay start 20547/20548, plain stop 20536, stop for seek 20763, stop for day change
        // 20765.
        switch (message.what) {
            // On failure the error and the year and month packed by MonthBinaryUtils are forwarded
            // to the calendar page.
            case 20491:
                if (message.arg1 != 1) {
                    I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                    int errorCode = message.arg2;
                    if (errorCode != 0) {
                        LiveDataBusController.getInstance().sendBusMessage("CalendarFragment", Message.obtain(null, 65617, errorCode, 0, MonthBinaryUtils.yearMonthPolymerization(TimeUtils.getYearByDate(replayRequsetBean.getContext()), TimeUtils.getMonthByDate(replayRequsetBean.getContext()))));
                    }
                }
                break;
            // Record list reply. It also notifies the activity with code 65593 and the reply code.
            case 20492:
            case 20493:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, message.what, 0));
                // arg1 of 1 means no list. Single-channel devices get their own toast and return;
                // others fall through to the toast after the branch.
                if (message.arg1 == 1) {
                    noRecordFound = true;
                    if (getViewDataBinding().video != null) {
                        getViewDataBinding().video.hideLoadAnimation();
                    }
                    if (mI8HDeviceInfo.getChanNum() == 1) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                        return false;
                    }
                } else {
                    I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                    // The reply carries the day's start second, which all relative times here are
                    // measured from.
                    setCurStarttime(replayRequsetBean.getTime());
                    timeParts = (List<TimeRuleView2.TimePart>) replayRequsetBean.getResultData();
                    //替换timeParts
                    setRecordData(getDateForYMD());
                    if (timeParts != null && timeParts.size() > 0) {
                        getViewDataBinding().timeRule.setTimePartList(timeParts);
                        // The timeline and label jump to the first segment of the day.
                        getViewDataBinding().timeRule.setCurrentTime(timeParts.get(0).startTime);
                        setTime(timeParts.get(0).startTime);
                        Gson gson = new Gson();
                        String logstr = "timeParts=========" + gson.toJson(timeParts);

                        //实际开始时间
                        firstPartStartTime = timeParts.get(0).startTime;

                        if (getViewDataBinding().video != null) {
                            // Speed 0 is full speed; the view is reset so old frames from an
                            // earlier replay are not shown.
                            getViewDataBinding().video.setSpeed(0);      //0全速播放
                            getViewDataBinding().video.setPause(false);
                            getViewDataBinding().video.cleanBuf();

                        }
                        noRecordFound = false;
                        seekingByUser = false;
                        // Replay starts at the first segment's absolute second (day start +
                        // segment start). Its handle arrives in reply 20547 or 20548.
                        startReplay(mI8HDeviceInfo.getOperator(), timeParts.get(0).startTime + getCurStarttime(),mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamType, recordTypeMask, 0, mI8HDeviceInfo.getUserName(), mI8HDeviceInfo.getPassWord(), this);
                        return false;

                    } else {
                        noRecordFound = true;
                        if (getViewDataBinding().video != null) {
                            getViewDataBinding().video.hideLoadAnimation();
                        }
                        if (mI8HDeviceInfo.getChanNum() == 1) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                            return false;
                        }
                    }
                }
                // Reached by multi-channel devices with no records.
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                break;

            // Time zone reply holding an index into R.array.time_zone. Any failure, including a
            // bad index or a parse error, falls back to the phone's current day.
            case 20519:
                try {
                    if (message.arg1 == 0) {
                        TimeSetBean timeSetBean = (TimeSetBean) ((I8HReplayRequsetBean) message.obj).getResultData();
                        String[] timeZigArray = mActivity.getResources().getStringArray(R.array.time_zone);
                        if (timeSetBean != null) {
                            // The entry's character 4 is taken as the sign and characters 5 to 9
                            // as HH:MM. For "+05:30" there, the offset is 5 × 60 + 30 = 330, and
                            // parsing "+330" gives 330 minutes.
                            String timeZone = timeZigArray[timeSetBean.getTimeZone()];
                            String subZone = timeZone.substring(5, 10);
                            String[] zoneTime = subZone.split(":");
                            String timeZoneFlag = timeZone.substring(4, 5);
                            long timeZoneOffset = Integer.parseInt(zoneTime[0]) * 60 + Integer.parseInt(zoneTime[1]);
                            offSetTime = Long.parseLong(timeZoneFlag + timeZoneOffset);
                            // offSetTime / 60 gives whole hours, so 330 minutes passes 5 to
                            // getFormatedDateString.
                            setDate(TimeZoneUtil.getFormatedDateString(offSetTime / 60));

                            queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), recordTypeMask, 0);

                        }
                    } else {
                        setDate(TimeUtils.getNowTimeDay());
                        queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), recordTypeMask, 0);

                    }
                } catch (Exception e) {
                    setDate(TimeUtils.getNowTimeDay());
                    queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), recordTypeMask, 0);
                }
                break;
            // In this reply the offset is read straight from the bean, in minutes, with no table
            // lookup.
            case 20518: //get date
                try {
                    if (message.arg1 == 0) {
                        I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                        TimeSetBean timeSetBean = (TimeSetBean) replayRequsetBean.getResultData();
                        offSetTime = timeSetBean.getTimeZone();
                        setDate(TimeZoneUtil.getFormatedDateString(offSetTime / 60));

                        queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), recordTypeMask, 0);
                    } else {
                        setDate(TimeUtils.getNowTimeDay());
                        queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), recordTypeMask, 0);
                    }
                } catch (Exception e) {
                    setDate(TimeUtils.getNowTimeDay());
                    queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), recordTypeMask, 0);
                }
                break;
            // Plain stop reply. If arg1 is 1 and the error is anything but 7, the stop is sent
            // again and the handle is kept. Otherwise the handle is cleared.
            case 20536:
                if (message.arg1 == 1) {
                    I8HReplayRequsetBean requsetBean = (I8HReplayRequsetBean) message.obj;
                    int error = message.arg2;
                    long handle = (long) requsetBean.getResultData();
                    if (error != 7) {
                        stopReplay(handle);
                        return false;
                    }
                }
                replayHandle = 0;
                break;
            // arg1 of 1 shows the failure toast; any other value shows success.
            case 20546:
                if (message.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                }
                break;
            // Screenshot reply. Any non-zero arg1 is a failure. On success the device list is
            // notified with 65567 and a thumbnail is shown.
            case 20764:// 截图
                if (message.arg1 != 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("I8H_DeviceListFragment", Message.obtain(null, 65567));
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                    // The capture can arrive as a content Uri or as a file path; both are decoded
                    // the same way.
                    if (message.obj instanceof Uri) {
                        Uri uri = (Uri) message.obj;
                        try {

                            Bitmap bitmap = BitmapFactory.decodeStream(mActivity.getContentResolver().openInputStream(uri));
                            int height = bitmap.getHeight();
                            int with = bitmap.getWidth();

                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().showshot.getLayoutParams();
                            // The preview keeps the capture's shape at a width of dp_120. If
                            // dp_120 is 240 px, a 1280 × 720 capture gets 240 × 0.5625 = 135 px
                            // height.
                            layoutParams.height = (int) (mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120) * ((float) height / with));
                            getViewDataBinding().showshot.setLayoutParams(layoutParams);
                            // Any earlier hide timer is dropped, so each new capture stays up for
                            // a full 3 s.
                            uiHandler.removeMessages(0);
                            uiHandler.sendEmptyMessageDelayed(0, 3000);
                            setShowShot(true);
                            getViewDataBinding().showshot.setImageBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        String path = (String) message.obj;
                        try {
                            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(path));
                            int height = bitmap.getHeight();
                            int with = bitmap.getWidth();
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().showshot.getLayoutParams();
                            layoutParams.height = (int) (mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120) * ((float) height / with));
                            getViewDataBinding().showshot.setLayoutParams(layoutParams);
                            uiHandler.removeMessages(0);
                            uiHandler.sendEmptyMessageDelayed(0, 3000);
                            setShowShot(true);
                            getViewDataBinding().showshot.setImageBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            // Stop-for-seek reply. seekingByUser is cleared first, so packets from the restarted
            // replay are accepted.
            case 20763:
                seekingByUser = false;
                if (message.arg1 == 1) {
                    I8HReplayRequsetBean requsetBean = (I8HReplayRequsetBean) message.obj;
                    int error = message.arg2;
                    long handle = (long) requsetBean.getResultData();
                    String playbackCallback = "I8H_REPLAY_STOP_TO_SEEKBAR=" + error;
                    // Error 7 drops the handle and clears the picture. Other errors send the stop
                    // again and wait for another reply.
                    if (error == 7) {
                        replayHandle = 0;
                        if (getViewDataBinding().video != null) {
                            getViewDataBinding().video.cleanYUV();
                        }
                    } else {
                        stopReplayToSeekbar(handle);
                    }
                } else {
                    replayHandle = 0;
                }
                // Only once the old handle is gone does playback restart, at full speed, from the
                // seek target.
                if (replayHandle == 0) {
                    setSpeed(0);
                    if (getViewDataBinding().video != null) {
                        getViewDataBinding().video.setSpeed(0);      //0全速播放
                        getViewDataBinding().video.setPause(false);
                        getViewDataBinding().video.cleanBuf();
                    }

                    // No restart without records; the toast depends on the channel count.
                    if (noRecordFound) {
                        if (mI8HDeviceInfo.getChanNum() == 1) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                            return false;
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                            return false;
                        }

                    }

                    // 86,399 s is the last second of a day; a target there or later is not
                    // replayed.
                    if (lastReplaySecond >= 24 * 60 * 60 - 1) {
                        return false;

                    }


                    // lastReplaySecond holds the day-relative target here, so adding the day start
                    // gives the absolute second.
                    startReplay(mI8HDeviceInfo.getOperator(), lastReplaySecond + getCurStarttime(),mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamType, recordTypeMask, 0, mI8HDeviceInfo.getUserName(), mI8HDeviceInfo.getPassWord(), this);
                    // Polling is restarted cleanly, so only one UPDATA_TIME loop runs.
                    timeHandler.removeCallbacksAndMessages(null);
                    timeHandler.sendEmptyMessage(UPDATA_TIME);
                    setTime(lastReplaySecond);

                }
                break;
            // Replay start reply carrying the new handle. Polling starts in either case; a 0
            // handle clears the picture and the loading animation.
            case 20548:
            case 20547:
                replayHandle = (Long) ((I8HReplayRequsetBean) message.obj).getResultData();
                timeHandler.sendMessage(Message.obtain(null, UPDATA_TIME));
                if (replayHandle != 0) {
                    seekingByUser = false;
                    setPause(false);

                } else {
                    if (getViewDataBinding().video != null) {
                        getViewDataBinding().video.cleanYUV();
                        getViewDataBinding().video.hideLoadAnimation();
                    }
                }
                break;
            // Stop-for-day-change reply. A clean stop (arg1 not 1) queries the new day's list.
            // Error 7 only clears the handle, and other errors send the stop again.
            case 20765:
                if (message.arg1 == 1) {
                    I8HReplayRequsetBean requsetBean = (I8HReplayRequsetBean) message.obj;
                    int error = message.arg2;
                    long handle = (long) requsetBean.getResultData();
                    if (error == 7) {
                        replayHandle = 0;
                    } else {
                        stopReplay(handle, 20765);
                    }
                } else {
                    replayHandle = 0;
                    queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), recordTypeMask, 0);

                }
                if (getViewDataBinding().video != null) {
                    getViewDataBinding().video.cleanYUV();
                }
                break;
            // Restarts playback the same way onResume does.
            case 332958:
                videoStart();
                break;

            default:
                break;

        }
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * All control taps, dispatched by view id. Most playback actions need a running replay
     * (non-zero replayHandle) and refuse to act while paused.
     */
    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        switch (id) {
            //录像按钮
            case R.id.video_l:
            case R.id.video_land:
                // Recording needs preview permission for this channel, storage permission, an
                // unpaused replay and a live handle, checked in that order.
                if (!I8HPermissionUtils.checkPermissionHasPreview(mI8HDeviceInfo)) {

                    return;
                }
                if (!((IpConnectionActivity) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    return;
                }
                if (pause.get()) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.replay_is_pause));
                    return;
                }
                if (replayHandle == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.please_check_if_the_video_is_playing));
                    return;
                }
                toVideo();

                break;
            //截屏按钮
            case R.id.shot_l:
            case R.id.shot_land:

                // screenShot runs its own checks.
                screenShot();
                break;
                //下载按钮
            case R.id.download:
                // Blocked while recording; after that it needs a date in the day label.
                if (recordVideo) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.recording_in_progress));
                    return;
                }
                if (TextUtils.isEmpty(getViewDataBinding().monthDay.getText().toString().trim())) {
                    return;
                }
                // Stops the replay and threads before the download page opens; onResume or code
                // 332958 restarts them.
                videoPause();
                createVideoDownloadFragment(getViewDataBinding().monthDay.getText().toString().trim());
                break;
                //监听按钮
            case R.id.monitor_l:
            case R.id.monitor_land:
                // Audio toggle; needs an unpaused, running replay.
                if (pause.get()) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.replay_is_pause));
                    return;
                }
                if (replayHandle != 0) {
                    if (!audioEnabled) {
                        // Audio can only be turned on at speed index 0, meaning normal speed.
                        if (speed.get() != 0) {
                            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.currently_playing_at_double_speed_cannot_turn_on_audio));
                            return;
                        }
                        // Video and audio buffers are cleared before audio starts, so both resume
                        // from the same point.
                        if (getViewDataBinding().video != null) {
                            getViewDataBinding().video.cleanBuf();
                        }

                        if (audioPlayUtil != null) {
                            audioPlayUtil.cleanBuf();
                        }
                        // setVoice returns true on every call, so turning on sets audioEnabled to
                        // true and turning off sets it to false.
                        if (!setVoice(replayHandle, 3,mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamType, 1)) {
                            audioEnabled = false;
                            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                        } else {
                            audioEnabled = true;
                            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
                        }
                    } else {
                        if (setVoice(replayHandle, 4,mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamType, 0)) {
                            audioEnabled = false;
                            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                        } else {
                            audioEnabled = true;
                            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
                        }
                    }

                    //设置是否静音
                    if (audioPlayUtil != null) {
                        // Keeps the local player's mute state in step with the flag.
                        audioPlayUtil.setAudioPlay(audioEnabled);
                    }

                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.please_check_if_the_video_is_playing));

                }

                break;

            case R.id.back:
                mActivity.onBackPressed();
                break;
                //前一天
            case R.id.last_month:
                // Previous day. The date is computed, checked against today, then playback is
                // reset; a running replay is stopped with 20765, and that reply queries the new
                // day.
                try {
                    // getLastDay returns "" when parsing fails, which shows the data error toast.
                    String date = getLastDay(getDateForYMD());
                    if (!TextUtils.isEmpty(date)) {
                        int isYeaterDay = TimeUtils.isYeaterday2(date);
                        // A negative result is treated as a date after today, as the toast says.
                        if (isYeaterDay < 0) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                            if (getViewDataBinding().video != null) {
                                getViewDataBinding().video.hideLoadAnimation();
                            }
                            noRecordFound = true;
                            return;
                        }
                        // Set before anything else, so packets still arriving from the old replay
                        // are dropped.
                        seekingByUser = true;
                        if (recordVideo) {
                            stopRecord();
                        }
                        if (getViewDataBinding().video != null) {
                            getViewDataBinding().video.cleanBuf();
                        }
                        setSpeed(0);      //0全速播放
                        refreshAudioState();
                        cleanTimebarview();
                        changeVideoTypeToZero();
                        // Clearing the frame time keeps the old day's time from showing through
                        // the poller.
                        getViewDataBinding().video.setFrameTime(0);
                        String split[] = date.split("-");
                        setYear(Integer.parseInt(split[0]));
                        setMonth(Integer.parseInt(split[1]));
                        setDay(Integer.parseInt(split[2]));
                        // With a replay running, the record query waits for the 20765 reply;
                        // otherwise it is sent now.
                        if (replayHandle != 0) {
                            stopReplay(replayHandle, 20765);
                            return;
                        }
                        queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), recordTypeMask, 0);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
                //后一天
            case R.id.next_month:
                try {
                    // Next day, with the same steps as the previous-day case, but it also cancels
                    // polling and shows no toast for a future date.
                    String date = getNextDay(getDateForYMD());
                    if (!TextUtils.isEmpty(date)) {
                        int isYeaterDay = TimeUtils.isYeaterday2(date);
                        // A future date only hides the loading animation; the current day stays as
                        // it is.
                        if (isYeaterDay < 0) {
                            if (getViewDataBinding().video != null) {
                                getViewDataBinding().video.hideLoadAnimation();
                            }
                            noRecordFound = false;
                            return;
                        }
                        seekingByUser = true;
                        if (recordVideo) {
                            stopRecord();
                        }
                        if (getViewDataBinding().video != null) {
                            getViewDataBinding().video.cleanBuf();
                        }
                        timeHandler.removeCallbacksAndMessages(null);
                        setSpeed(0);      //0全速播放
                        refreshAudioState();
                        cleanTimebarview();
                        changeVideoTypeToZero();
                        getViewDataBinding().video.setFrameTime(0);
                        String split[] = date.split("-");
                        setYear(Integer.parseInt(split[0]));
                        setMonth(Integer.parseInt(split[1]));
                        setDay(Integer.parseInt(split[2]));
                        if (replayHandle != 0) {
                            stopReplay(replayHandle, 20765);
                            return;
                        }
                        queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), recordTypeMask, 0);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
                //播放速度  变快/变慢/正常
            case R.id.speed_add2:
            case R.id.speed_add:
                if (pause.get()) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.replay_is_pause));
                    return;
                }
                if (replayHandle == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.please_check_if_the_video_is_playing));
                    return;
                }
                // Speed index goes up by one and stops at 4 (16×); getSpeed turns the index into
                // the multiplier sent to the device.
                Integer speedN = speed.get() + 1;    //变成下一个速度
                int old = speed.get();

                speed.set((speedN < 4) ? speedN : 4);
                getViewDataBinding().video.setSpeed(speed.get());
                // The old value passed is the previous index, while the new one is the multiplier;
                // setSpeed decides from both whether the device is told.
                setSpeed(replayHandle, getSpeed(speed.get()), old);
                // Audio on at a speed change is turned off: setVoice returns true, so the else
                // branch runs.
                if (audioEnabled) {
                    if (!setVoice(replayHandle, 4,mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamType, 0)) {
                        audioEnabled = true;
                        getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                        getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
                    } else {
                        audioEnabled = false;
                        getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                        getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                    }

                    //设置是否静音
                    if (audioPlayUtil != null) {
                        audioPlayUtil.setAudioPlay(audioEnabled);
                    }
                }

                break;
            case R.id.speed_remove2:
            case R.id.speed_remove:
                if (pause.get()) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.replay_is_pause));
                    return;
                }
                if (replayHandle == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.please_check_if_the_video_is_playing));
                    return;
                }
                // Speed index goes down by one and stops at -3 (-8×).
                Integer speedR = speed.get() - 1;
                int old2 = speed.get();
                speed.set(speedR > -3 ? speedR : -3);

                getViewDataBinding().video.setSpeed(speed.get());
                setSpeed(replayHandle, getSpeed(speed.get()), old2);
                if (audioEnabled) {
                    if (!setVoice(replayHandle, 4,mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamType, 0)) {
                        audioEnabled = true;
                        getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                        getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
                    } else {
                        audioEnabled = false;
                        getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                        getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                    }

                    //设置是否静音
                    if (audioPlayUtil != null) {
                        audioPlayUtil.setAudioPlay(audioEnabled);
                    }
                }
                break;
            //视频控制按钮
            case R.id.video:
                // In full screen a tap on the video toggles the controls and timeline. Showing
                // them starts a fresh 5 s auto-hide; hiding cancels it.
                if (fullScreen.get() && !landfunction.get()) {
                    setLandFunction(true);
                    //显示滑动条
                    getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
                    uiHandler.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                    uiHandler.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);

                } else if (fullScreen.get()) {
                    setLandFunction(false);
                    //消失滑动条
                    getViewDataBinding().timeRule.setVisibility(View.GONE);
                    uiHandler.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                }

                break;

            // Returns to portrait through the same layout switch as Back.
            case R.id.landscape_back:
                setFullScreen(false);
                fullScreenChange(fullScreen.get());
                break;
            // Full screen needs a running replay. The calendar is closed so it does not cover the
            // video.
            case R.id.full_screen:
                if (replayHandle == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                    return;
                }
                setFullScreen(!fullScreen.get());
                fullScreenChange(fullScreen.get());
                closeCalendar();

                break;
            // The channel list cannot be opened while recording.
            case R.id.title:
            case R.id.im_right:
                if (recordVideo) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.recording_in_progress));
                    return;
                }
                creatMediaPlayNewListFragment();
                break;
            case R.id.video_type:
                creatMediaPlayVideoTypeChooseFragment(videoType.get());
                break;
            //选择日期
            case R.id.month_day:
                // The calendar opens at the selected day in milliseconds.
                creatCalendarFragment(TimeUtils.dateToMillisecond(getDateForYMD()), this);
                break;
            //暂停
            case R.id.pause2:
            case R.id.pause:
                // Pausing tells the device (1) before the local views. Resuming updates the local
                // views before telling the device (2).
                if (!pause.get()) {
                    setPause(true);
                    setPause(replayHandle, 1);
                    getViewDataBinding().video.setPause(pause.get());
                    if (audioPlayUtil != null) {
                        audioPlayUtil.setPause(pause.get());
                    }
                } else {
                    setPause(false);
                    getViewDataBinding().video.setPause(pause.get());
                    if (audioPlayUtil != null) {
                        audioPlayUtil.setPause(pause.get());
                    }
                    setPause(replayHandle, 2);
                }
                break;


        }
    }

    /**
     * Resets the type filter to index 0 and empties the list and timeline. Day changes call it
     * before the new list arrives.
     */
    private void changeVideoTypeToZero() {
        getViewDataBinding().rv.setVisibility(View.VISIBLE);
        setVideoType(videoTypeArray[0]);
        cleanTimebarview();

        recordAlarmAdapter.setData(new ArrayList<>());
        // Index 0 maps to 99, which the filter treats as any segment with AI, motion or alarm
        // flags.
        int type = videoTypeToAliyunVideoType(0);

        recordAlarmAdapter.setShowType(type);

        if (getViewDataBinding() != null) {
            getViewDataBinding().timeRule.setNowRecordType(type);
        }

    }

    /**
     * Called with a new index from the type selection page. Nothing happens if the type is
     * unchanged. Otherwise the existing timeParts are re-filtered and no new query is sent.
     */
    public void changeVideoType(int index) {
        if (!videoType.get().equals(videoTypeArray[index])) {
            getViewDataBinding().rv.setVisibility(View.VISIBLE);
            setVideoType(videoTypeArray[index]);
            recordAlarmAdapter.setData(new ArrayList<>());
            int type = videoTypeToAliyunVideoType(index);
            recordAlarmAdapter.setShowType(type);
            if (getViewDataBinding() != null) {
                getViewDataBinding().timeRule.setNowRecordType(type);
            }
            setRecordData(getDateForYMD());
        }
    }

    // 切换播放的通道，返回原通道号
    public Integer changePlaySrc(I8HDeviceInfo deviceInfo) {
        // Returns the old channel number, read before the device info is replaced.
        int channelNO = this.mI8HDeviceInfo.getChannelNO();
        this.mI8HDeviceInfo = deviceInfo;
        getViewDataBinding().title.setInit(getTitleName(this.mI8HDeviceInfo), this);
        if (getViewDataBinding().video != null) {
            getViewDataBinding().video.cleanBuf();
            getViewDataBinding().video.cleanYUV();
        }
        refreshAudioState();
        setSpeed(0);
        cleanTimebarview();
        timeHandler.removeCallbacksAndMessages(null);
        // Stops the old replay with reply 20536 and at once queries the new channel's list, whose
        // reply starts the new replay.
        stopReplay(replayHandle);
        queryRecordList(this.mI8HDeviceInfo.getOperator(), getDate(), this.mI8HDeviceInfo.getChannelNO() == -1 ? 1 : this.mI8HDeviceInfo.getChannelNO(), recordTypeMask, 0);
        // Goes Back, which runs this fragment's onBackPressed and removes the child page.
        mActivity.onBackPressed();
        return channelNO;
    }

    /**
     * Empties the timeline and sets the time label to 0.
     */
    private void cleanTimebarview() {
        getViewDataBinding().timeRule.setCurrentTime(0);
        getViewDataBinding().timeRule.setTimePartList(new ArrayList<>());

        setVideoTime(0);
    }

    /**
     * Removes the calendar only if it is the current child, then restores the container margin
     * after the 500 ms animation.
     */
    private void closeCalendar() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment instanceof CalendarFragment) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetFl(false);
                }
            }, 500);
        }
    }

    /**
     * The channel list fragment is created once and reused. The container margin is reset first in
     * case the calendar had moved it.
     */
    private void creatMediaPlayNewListFragment() {
        resetFl(false);
        if (previewChannelListFragment == null) {
            previewChannelListFragment = new I8HPreviewChannelListFragment();
        }
        // Data is handed over only when the fragment is not already shown.
        if (!FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)) {
            previewChannelListFragment.setData(channelList, mI8HDeviceInfo);
            Map<Integer, Integer> tmp = new HashMap<>();
            // The current channel is marked as selected.
            tmp.put(mI8HDeviceInfo.getChannelNO(), 0);
            previewChannelListFragment.setSelectData(tmp);
            replaceFragment(previewChannelListFragment, R.id.fl, "PreviewChannelListFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * A new selection fragment is made on every tap and gets the current type label to highlight.
     */
    private void creatMediaPlayVideoTypeChooseFragment(String choose) {
        remoteRecordTypeSelectionFragment = new RemoteRecordTypeSelectionFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(remoteRecordTypeSelectionFragment)) {
            remoteRecordTypeSelectionFragment.setFromType(RemoteRecordTypeSelectionFragment.FromType.CARD);
            remoteRecordTypeSelectionFragment.setType(choose);
            addFragment(remoteRecordTypeSelectionFragment, R.id.fl, "RemoteRecordTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * The download page gets the device, the day label and the device time zone offset in minutes.
     */
    public void createVideoDownloadFragment(String date) {
        I8HVideoDownloadFragment downloadFragment = new I8HVideoDownloadFragment();
        downloadFragment.setDeviceInfo(this.mI8HDeviceInfo);
        downloadFragment.setDateDay(date);
        downloadFragment.setOffSetTime(offSetTime);
        if (!FragmentCheckUtil.fragmentIsAdd(downloadFragment)) {
            addFragment(downloadFragment, R.id.fl, "I8HDiskFormatFragment");
        }


    }

    /**
     * Opens the calendar on the selected day with this fragment as listener.
     */
    public void creatCalendarFragment(long nowData, CalendarFragment.Click2 click2) {
        // Drops every pending uiHandler message: the recording counter tick, the preview hide and
        // the control auto-hide.
        uiHandler.removeCallbacksAndMessages(null);
        if (calendarFragment == null) {
            calendarFragment = new CalendarFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(calendarFragment)) {
            calendarFragment.setClick2(click2);
            calendarFragment.setNowDate(nowData);
            // The time zone and the month query are passed on only after a device offset (not
            // -1000) has arrived. The month query is sent only when that offset equals
            // TimeZoneUtil.getTimeZoneOffset().
            if (offSetTime != -1000) {
                calendarFragment.setTimeZone(offSetTime / 60);
                int nowOffsetTime = TimeZoneUtil.getTimeZoneOffset();
                if (offSetTime == nowOffsetTime) {
                    queryRecordFile4Month(mI8HDeviceInfo.getOperator());
                }
            }
            calendarFragment.setType(2);
            // Pushes the container down by dp_390 so the calendar sits below the player.
            resetFl(true);
            addNoAnimFragment(calendarFragment, R.id.fl, "CalendarFragment");
        }
    }

    /**
     * true sets the container's top margin to dp_390 for the calendar; false sets it back to 0.
     */
    private void resetFl(boolean change) {
        ViewGroup.MarginLayoutParams layoutParams;
        if (change) {

            layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
            layoutParams.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_390);
        } else {
            layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
            layoutParams.topMargin = 0;
        }
        getViewDataBinding().fl.setLayoutParams(layoutParams);
    }

    /**
     * Set from the record list reply; 0 makes getCurStarttime work it out again.
     */
    private void setCurStarttime(int time) {
        this.curStarttime = time;
    }

    // 获得当天起始时间（秒）

    public int getCurStarttime() {
        // Worked out lazily from the selected date at 00:00:00, divided down to seconds, and
        // cached until the next reply or reset.
        if (curStarttime == 0) {

            curStarttime = (int) (TimeUtils.dateToMillisecondv3(getDate() + " 00:00:00") / 1000);
        }
        return curStarttime;
    }

    // 查询当月有录像的日期

    private void queryRecordFile4Month(long operator, String date) {
        // An operator of 0 sends nothing.
        if (operator == 0) {
            return;
        }
        // Always queries the channel stored in mI8HDeviceInfo, with -1 mapped to 1.
        baseViewModel.queryRecordFile4Month(mI8HDeviceInfo.getOperator(), date,mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO());
    }

    /**
     * Queries the month of the selected day.
     */
    private void queryRecordFile4Month(long operator) {
        queryRecordFile4Month(operator, getDate());
    }


    /**
     * Sends a record list query, or notifies the activity (65593, arg1 -1) when the channel lacks
     * playback permission.
     */
    private void queryRecordList(long operator, String choose, int channelNo, int recordType, int encoding) {
        if (I8HPermissionUtils.checkPermissionHasPlayback(mI8HDeviceInfo, channelNo)) {
            if (operator == 0) {
                return;
            }

            // Single-channel devices use the query that also takes the device offset and replies
            // with 20493; others reply with 20492.
            if (mI8HDeviceInfo.getChanNum() == 1) {
                baseViewModel.queryRecordList4IPC(operator, choose, channelNo, recordType, encoding, 20493, (int) offSetTime);
            } else {
                baseViewModel.queryRecordList4NVR(operator, choose, channelNo, recordType, encoding, 20492);
            }
            // Clears any earlier capture from the view and hides the preview.
            getViewDataBinding().video.cleanShot();
            getViewDataBinding().showshot.setVisibility(View.GONE);


        } else {
            LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, -1, 0));
        }
    }

    /**
     * Captures the current frame to a new file. The reply arrives as 20546 or 20764.
     */
    private void screenShot() {

        // Refused while loading, while the timeline has no segments, or while paused.
        if (getViewDataBinding().video.isShowProgress() || getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0 || pause.get()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_get_please_wait));

            return;
        }
        if (((IpConnectionActivity) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            String sn = mI8HDeviceInfo.getSerialNo();
            int channelNo = mI8HDeviceInfo.getChannelNO();
            // The file name comes from the device serial number and name.
            String path = SaveSystemMediaFileUtil.creatScreenShotFileName(sn, mI8HDeviceInfo.getDeviceName());
            getViewDataBinding().video.screenShot(path);
        }
    }

    // 停止录像
    private void stopRecord() {
        // Stops and hides the on-screen counter first.
        uiHandler.removeMessages(UPDATE_RECORD_TIME);
        getViewDataBinding().video.setRecordTime("");
        // 停止MP4录制
        recordVideo = false;
        // Closes the file opened in onRecord; the handle is reset to 0 afterwards.
        IPDirectConnectionController.getInstance().getI8HApi().DestroyMP4File(mp4FileHandle);
        stopClickTime = System.currentTimeMillis();
        // The recording flag is cleared before DestroyMP4File, and the rest of the state after it.
        mp4WaitingForKeyFrame = false;
        mp4FileHandle = 0;
        getViewDataBinding().videoL.setImageResource(R.mipmap.playback_function_video);
        getViewDataBinding().videoLand.setImageResource(R.mipmap.function_video_w);
        // 录像不足10秒删除，否则保存到相册
        if (!TextUtils.isEmpty(mp4FilePath)) {
            // Files under 10,000 ms are deleted, longer ones go to the album. A tap 4 s after the
            // start deletes the file; a stop after 12 s saves it.
            long time = stopClickTime - curClickTime;
            if (time < 10000) {
                // 删除
                CacheUtil.deleteFile(mp4FilePath);
            } else {
                SaveUtils.saveVideoToAlbum(mActivity, mp4FilePath);
            }
        }
    }

    // 开始播放
    public void videoStart() {
        // Decode threads start before the replay, so the first packets find a running video view.
        startDecoderThread();
        startTimeThread();
        // The replay starts here only after a pause (initialized false) and when the day has
        // records. It starts at the timeline's current second plus the day start.
        if (!initialized) {
            if (!noRecordFound)
                startReplay(mI8HDeviceInfo.getOperator(), getViewDataBinding().timeRule.getCurrentTime() + getCurStarttime(), mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamType, recordTypeMask,
                        0, mI8HDeviceInfo.getUserName(), mI8HDeviceInfo.getPassWord(), this);
            initialized = true;
        }
    }

    //暂停播放
    private void videoPause() {
        // Resets the audio player's speed and pause so a later start begins clean.
        if (audioPlayUtil != null) {
            audioPlayUtil.setSpeed(0);
            audioPlayUtil.setPause(false);
        }
        // Turns audio off while the old handle is still set, before the replay is stopped.
        refreshAudioState();
        // The 20536 reply only clears the handle again, so this clear does not wait for it.
        if (replayHandle != 0) {
            stopReplay(replayHandle);
            replayHandle = 0;
        }

        replayHandle = 0;
        setSpeed(0);      //0全速播放
        setPause(false);
        // Lets the next videoStart restart the replay.
        initialized = false;
        // Drops pending TIME_RUN messages before the time thread is stopped.
        mReplayHandler.removeCallbacksAndMessages(null);
        // Thread order: decode threads stop first, then stopTimeThread waits for the time loop to
        // end.
        stopDecoderThread();
        stopTimeThread();
    }

    /**
     * Turns audio off if it is on and updates both buttons; it does nothing when audio is off.
     * setVoice returns true on every call, so the else branch runs.
     */
    void refreshAudioState() {
        if (audioEnabled) {

            if (!setVoice(replayHandle, 4, mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), streamType, 0)) {
                audioEnabled = true;
                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
            } else {
                audioEnabled = false;
                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
            }
            if (audioPlayUtil != null) {

                audioPlayUtil.setAudioPlay(audioEnabled);
            }

        }
    }

    //选择视频类型 分支

    public int videoTypeStringToAliyunVideoType(String video) {
        // Maps a type label to a filter code: index 4 gives 1, 1 gives 0, 2 gives 3, 3 gives 4,
        // and index 0 or any other text gives 99.
        int type = 4;
        if (video.equals(videoTypeArray[4])) {
            type = 1;
        } else if (video.equals(videoTypeArray[1])) {
            type = 0;
        } else if (video.equals(videoTypeArray[2])) {
            type = 3;
        } else if (video.equals(videoTypeArray[3])) {
            type = 4;
        } else {
            type = 99;
        }
        return type;
    }

    /**
     * The same mapping as above, keyed by index: 4→1, 1→0, 2→3, 3→4, anything else → 99.
     */
    public int videoTypeToAliyunVideoType(int type) {
        int video = 99;
        if (type == 4) {
            video = 1;
        } else if (type == 1) {
            video = 0;
        } else if (type == 2) {
            video = 3;
        } else if (type == 3) {
            video = 4;
        } else {
            video = 99;
        }
        return video;
    }

    //日期获得 获得当前入参时间的前一天

    private String getLastDay(String dateStr) {
        // Returns the day before a year-month-day string, or "" when parsing fails.
        String lastTime = "";
        try {
            // The input has a four-digit year, and a "yy" pattern takes a year of more than two
            // digits literally, so the year parses correctly. Months and days may be one digit.
            SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd");
            Date date = format.parse(dateStr);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar rolls over, so day 1 goes to the previous month's last day and month 1 to
            // the previous year.
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);

            // Output is zero-padded, and the callers split it and parse each part.
            format = new SimpleDateFormat("yyyy-MM-dd");
            lastTime = format.format(calendar.getTime());
            return lastTime;
        } catch (ParseException e) {
            e.printStackTrace();
            return lastTime;
        }
    }

    /**
     * Returns the day after the input, or "" on a parse failure; it rolls over month and year ends
     * the same way.
     */
    private String getNextDay(String dateStr) {
        String nextTime = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd");
            Date date = format.parse(dateStr);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);

            format = new SimpleDateFormat("yyyy-MM-dd");
            nextTime = format.format(calendar.getTime());
            return nextTime;
        } catch (ParseException e) {
            e.printStackTrace();
            return nextTime;
        }
    }

    //TimeThread

    class TimeThread extends Thread {

        /**
         * A daemon thread, so it never keeps the process alive.
         */
        TimeThread() {
            setDaemon(true);
        }

        public void run() {
            // Posts TIME_RUN every 40 ms while playback is not being sought. While seeking it
            // loops without posting or sleeping until seekingByUser clears.
            while (timeThreadRunning) {
                if (!seekingByUser) //计算连续播放的时间
                {
                    mReplayHandler.sendEmptyMessage(TIME_RUN);
                    try {
                        Thread.sleep(40);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Tells stopTimeThread that the loop has ended.
            timeThreadStopped = true;
        }
    }

    /**
     * Created with the fragment on the thread that constructs it; it handles TimeThread ticks and
     * DELAY_SEEK_TO.
     */
    private final ReplayHandler mReplayHandler = new ReplayHandler(MediaPlayVideo4DirectFragment.this);

    private class ReplayHandler extends Handler {
        /**
         * Weak reference to the fragment. handleMessage uses the outer fields directly, not this
         * reference.
         */
        private final WeakReference<MediaPlayVideo4DirectFragment> replayActivity;

        public ReplayHandler(MediaPlayVideo4DirectFragment activity) {
            replayActivity = new WeakReference<MediaPlayVideo4DirectFragment>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Stops the replay for a seek. The 20763 reply restarts from lastReplaySecond.
                case DELAY_SEEK_TO:     //定位
                    seekingByUser = true;
                    if (getViewDataBinding().video != null) {
                        getViewDataBinding().video.cleanBuf();
                    }

                    if (mI8HDeviceInfo.getOperator() == 0 || replayHandle == 0) {
                        return;
                    }
                    stopReplayToSeekbar(replayHandle);
                    replayHandle = 0;
                    break;
                // Updates lastReplaySecond from the frame time with the same zone and jump rules
                // as timeHandler, but changes no UI.
                case TIME_RUN:
                    if (seekingByUser) {
                        return;
                    }
                    if (getViewDataBinding().video == null) {
                        return;
                    }
                    long frameTime;
                    TimeZone tz = TimeZone.getDefault();
                    if (mI8HDeviceInfo.getChannelNO() == -1) {
                        frameTime = getViewDataBinding().video.getFrameTime();
                    } else {
                        frameTime = getViewDataBinding().video.getFrameTime() - tz.getRawOffset();
                    }
                    long tmpReplaySecond = frameTime / 1000;
                    // Same 6000 s rule as the poller: a jump clears lastReplaySecond, and the next
                    // tick takes the reading.
                    if (lastReplaySecond != 0 && Math.abs(tmpReplaySecond - lastReplaySecond) > 6000) {
                        lastReplaySecond = 0;
                        return;
                    }
                    lastReplaySecond = tmpReplaySecond;
                    long prog = (int) tmpReplaySecond - getCurStarttime();


                    break;
            }
        }
    }


    /**
     * Starts a replay at an absolute second and shows loading. The handle comes later in reply
     * 20547 (channel -1) or 20548; the returned 0 is not a handle.
     */
    public long startReplay(long operator, long starttime, int channel, int stream, int recordtype, int lock, String userName, String passWord, Fragment fragment) {
        String starttimestr = "====stime=========" + starttime;

        if (getViewDataBinding().video != null) {

            getViewDataBinding().video.showLoadAnimation();
        }
        // Channel -1 uses the single-channel start call; every other channel uses the channel
        // start call.
        if (mI8HDeviceInfo.getChannelNO() == -1) {

            baseViewModel.startReplay4IPC(operator, starttime, channel, stream, recordtype, lock, userName, passWord, fragment, 20547);
        } else {

            baseViewModel.startReplay(operator, starttime, channel, stream, recordtype, lock, userName, passWord, fragment, 20548);
        }
        return 0;
    }

    /**
     * speed is the multiplier and oldSpeed the previous index, as the click cases pass them. Index
     * 0→1 (2×) sends nothing. 1→2 (4×) sends 4. 3→2 (4×) sends 4. 4→3 (8×) sends 8 because the old
     * index is 4. Steps that stay below 4× change only the video view's speed. The reply code is
     * 20537.
     */
    public boolean setSpeed(long handle, int speed, int oldSpeed) {
        if (oldSpeed >= 4 && speed < 4) {
            baseViewModel.setSpeed(handle, 0, 20537);
        } else if (oldSpeed >= 4 || speed >= 4) {
            baseViewModel.setSpeed(handle, speed, 20537);
        }
        return true;
    }

    /**
     * 1 pauses and 2 resumes, as the pause button uses them; the reply code is 20545.
     */
    public boolean setPause(long handle, int pause) {
        baseViewModel.setPause(handle, pause, 20545);
        return true;
    }

    /**
     * The operation is 3 to turn audio on and 4 to turn it off in every caller. It returns true on
     * every call, whatever the device later replies.
     */
    public boolean setVoice(long handle, int operation, int channel, int stream, int audio) {
        baseViewModel.setVoice(handle, operation, channel, stream, audio, 20544);
        return true;
    }


    /**
     * Plain stop; its reply 20536 only clears or retries the handle.
     */
    public boolean stopReplay(long handle) {
        return stopReplay(handle, 20536);
    }

    /**
     * The reply code chooses what follows; 20765 re-queries the day.
     */
    public boolean stopReplay(long handle, int what) {
        baseViewModel.stopReplay(handle, what);
        return true;
    }

    /**
     * Its reply 20763 restarts the replay at lastReplaySecond.
     */
    private void stopReplayToSeekbar(long handle) {
        baseViewModel.stopReplay(handle, 20763);
    }

    /**
     * Sets the running flags before starting the thread, so the loop does not exit at once.
     */
    public void startTimeThread() {
        if (timeThread == null) {
            timeThreadRunning = true;
            timeThreadStopped = false;
            timeThread = new TimeThread();
            timeThread.start();
        }
    }

    /**
     * Blocks the calling thread, checking every 40 ms, until the loop has ended, then clears the
     * field so startTimeThread can make a new thread.
     */
    public void stopTimeThread() {
        if (timeThread != null) {
            timeThreadRunning = false;
            while (!timeThreadStopped) {
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            timeThreadRunning = false;
            timeThreadStopped = true;
            timeThread = null;
        }
    }

    /**
     * Starts the video view's decode thread. The audio player is made only if there is none, and
     * starts with the current mute state.
     */
    public void startDecoderThread() {
        if (getViewDataBinding().video != null) {
            getViewDataBinding().video.setPlayNo(0);
            getViewDataBinding().video.startThread();
        }
        if (audioPlayUtil == null) {
            audioPlayUtil = new AudioPlayUtil(mActivity);
            audioPlayUtil.setPlayNo(0);
            audioPlayUtil.startThread();
            audioPlayUtil.setAudioPlay(audioEnabled);
        }
    }

    /**
     * The audio player is dropped, so the next start builds a new one.
     */
    public void stopDecoderThread() {
        if (getViewDataBinding().video != null) {
            getViewDataBinding().video.stopThread();
        }
        if (audioPlayUtil != null) {
            audioPlayUtil.stopThread();
            audioPlayUtil = null;
        }
    }

    //录像
    long mp4FileHandle;
    /**
     * Once set, every packet is written. It is cleared on start and stop, so each new file begins
     * at the first qualifying video packet.
     */
    boolean mp4WaitingForKeyFrame;

    /**
     * Writes stream packets to the open MP4 file. dataType is the stream type from StreamDataCB.
     */
    private void addMP4(int dataType, byte[] data) {
        if (!recordVideo)
            return;

        try {
            // After the first accepted video packet, every packet of any type is written.
            if (mp4WaitingForKeyFrame) {

                String writeLog = "addMP4=" + IPDirectConnectionController.getInstance().getI8HApi().WriteMP4File(mp4FileHandle, data, data.length);
            } else {
                if (dataType == 2) {

                    // Before that, only stream type 2 packets whose 16-bit value at byte 4 is 0x01
                    // or 0x12 start the file; all others are dropped.
                    int stype = DataConvertUtil.byteArray2Short(data, 4);
                    if (stype == 0x01 || stype == 0x12)    //等收到第一个I帧
                    {

                        String writeLog = "写入I帧=" + IPDirectConnectionController.getInstance().getI8HApi().WriteMP4File(mp4FileHandle, data, data.length);

                        mp4WaitingForKeyFrame = true;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while writing ends the recording through stopRecord.
            stopRecord();
        }

    }

    /**
     * Called for each stream packet. Packets go to the audio player or the video view, and into
     * the MP4 file while recording.
     */
    public void StreamDataCB(long Handle, int StreamIndex, int StreamType, byte[] Data, int Len, Object userData, String ip) {
        // Packets from a stale handle or arriving during a seek are dropped, so old frames do not
        // mix into the new position.
        if (Handle != replayHandle || seekingByUser)
            return;
        int DataType = DataConvertUtil.byteArray2Int(Data, 4);
        int Time = DataConvertUtil.byteArray2Int(Data, 8);
        RealPlayPacket packet = new RealPlayPacket();
        packet.setBody(Data, Len);
        // Stream type 3 goes to audio and only while audio is on; every other type goes to video.
        if (StreamType == 3) {
            if (audioEnabled) {
                // Retries every 10 ms until the audio player accepts the packet, blocking the
                // calling thread.
                while (audioPlayUtil != null && !audioPlayUtil.inputPacket(packet)) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            if (getViewDataBinding().video != null && replayHandle != 0) {
                while (getViewDataBinding().video != null && !getViewDataBinding().video.inputPacket(packet)) {
                    // At speed index 3 or more the retry loop does not sleep.
                    if (speed.get() < 3) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // Every accepted packet is also offered to the recorder.
        if (recordVideo) {
            addMP4(StreamType, Data);
        }

    }

    //////////////////////////////////////////////////////////////////////////////////////
    //设置日期
    public void setDate(String time) {
        // Takes a "year-month-day" string. A part that is not a number throws
        // NumberFormatException, and a string with fewer than three parts throws an index error.
        String split[] = time.split("-");
        // The first call creates the fields that init then binds; later calls update the bound
        // instances.
        if (year == null) {
            this.year = new ObservableField<>(Integer.parseInt(split[0]));
        } else {
            setYear(Integer.parseInt(split[0]));
        }
        if (month == null) {
            this.month = new ObservableField<>(Integer.parseInt(split[1]));
        } else {
            setMonth(Integer.parseInt(split[1]));
        }

        if (day == null) {
            this.day = new ObservableField<>(Integer.parseInt(split[2]));
        } else {
            setDay(Integer.parseInt(split[2]));
        }


    }


    /**
     * Builds year-month-day without zero padding; single-digit months and days stay one digit. The
     * same text is sent in device queries.
     */
    public String getDate() {

        StringBuilder sb = new StringBuilder();

        sb.append(year.get());
        sb.append("-");
        sb.append(month.get());
        sb.append("-");
        sb.append(day.get());

        return sb.toString();
    }

    /**
     * Gives the same text as getDate; it feeds the date helpers and the calendar.
     */
    private String getDateForYMD() {

        StringBuilder sb = new StringBuilder();

        sb.append(year.get());
        sb.append("-");
        sb.append(month.get());
        sb.append("-");
        sb.append(day.get());
        return sb.toString();
    }

    /**
     * Channel -1 shows the device name; other channels show "CH" with two digits, so 5 gives
     * "CH05" and 12 gives "CH12".
     */
    private String getTitleName(I8HDeviceInfo deviceInfo) {
        String title = mActivity.getResources().getString(R.string.device_name);

        if (deviceInfo == null) {
            title = mActivity.getResources().getString(R.string.device_name);
        } else {
            if (deviceInfo.getChannelNO() == -1) {
                title = deviceInfo.getDeviceName();
            } else {
                StringBuilder sb = new StringBuilder();
                try {
                    sb.append("CH");
                    sb.append(deviceInfo.getChannelNO() > 9 ? deviceInfo.getChannelNO() : "0" + deviceInfo.getChannelNO());

                    title = sb.toString();
                } catch (Exception e) {
                }

            }
        }

        return title;
    }

    //list item click

    @Override
    public boolean onItemClick(TimeRuleView2.TimePart timePart) {

        //定位
        getViewDataBinding().timeRule.setCurrentTime(timePart.startTime);
        // Jumps to a segment picked in the list: the UI moves now and the replay restarts from the
        // 20763 reply.
        setTime(timePart.startTime);
        // Blocks incoming packets and the poller until the stop reply arrives.
        seekingByUser = true;
        timeHandler.removeCallbacksAndMessages(null);
        getViewDataBinding().video.cleanBuf();
        // The frame time is set to the target at once, so the poller does not pull the timeline
        // back. It uses the inverse of the zone rule the pollers apply.
        if (mI8HDeviceInfo.getChannelNO() == -1) {
            getViewDataBinding().video.setFrameTime((getCurStarttime() + timePart.startTime) * 1000L);
        } else {
            TimeZone tz = TimeZone.getDefault();
            getViewDataBinding().video.setFrameTime((getCurStarttime() + timePart.startTime) * 1000L + tz.getRawOffset());
        }

        // The stop is sent even when replayHandle is 0.
        stopReplayToSeekbar(replayHandle);

        // A day-relative second, which the 20763 reply adds to the day start.
        lastReplaySecond = timePart.startTime;
        recordAlarmAdapter.setNowTime(timePart.startTime);
        return false;
    }

    //滚动条拖动
    private void initTimebar() {
        // Wires the timeline: drags seek, touches manage the full-screen auto-hide, and a gap in
        // the records marks playback as paused.
        getViewDataBinding().timeRule.setOnTimeChangedListener(new TimeRuleView2.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(int time) {
                setTime(time);
                seekingByUser = true;
                // Also removes the seek posted by an earlier change, so repeated drags seek only
                // once, 1.5 s after the last change.
                timeHandler.removeCallbacksAndMessages(null);
                getViewDataBinding().video.cleanBuf();

                String playStartTime = "****onTimeChanged=" + getViewDataBinding().video.getFrameTime();
                // The delayed seek stops processing, sets the target frame time, turns audio off
                // and stops the replay for a seek.
                timeHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getViewDataBinding().video.stopProcessingData();
                        if (mI8HDeviceInfo.getChannelNO() == -1) {
                            getViewDataBinding().video.setFrameTime((getCurStarttime() + time) * 1000L);
                        } else {
                            TimeZone tz = TimeZone.getDefault();
                            getViewDataBinding().video.setFrameTime((getCurStarttime() + time) * 1000L + tz.getRawOffset());
                        }

                        refreshAudioState();
                        stopReplayToSeekbar(replayHandle);

                    }
                }, 1500);
                // A day-relative second, used by the 20763 reply to restart.
                lastReplaySecond = time;

            }

            @Override
            public void ruleOnTouch(MotionEvent event, int time) {
                // In full screen the auto-hide is held while the finger is down and restarts for 5
                // s on release.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (fullScreen.get()) {
                            uiHandler.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (fullScreen.get()) {
                            uiHandler.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    default:
                        // Other touch actions leave the time label alone.
                        return;

                }
                // The label follows the finger during down, move and up.
                setVideoTime(time);
            }

            // Only the pause flag is set; no pause is sent to the device.
            @Override
            public void onTimeNotTimePart() {
                //暂停
                setPause(true);

            }

            @Override
            public void onReflashVideoPath(TimeRuleView2.TimePart part) {
            }
        });
    }

    //截图预览显示/隐藏
    private void setShowShot(boolean showShot) {
        // The ObservableField setters call notifyChange after set, because set alone notifies only
        // when the value changes.
        if (this.showShot != null) {
            this.showShot.set(showShot);
            this.showShot.notifyChange();
        }
    }

    //设置播放速度

    public void setSpeed(Integer speed) {
        // Sets only the bound index; the video view and device speeds are set separately.
        if (this.speed != null) {
            this.speed.set(speed);
            this.speed.notifyChange();
        }

    }

//设置横屏下的功能按钮，底部的
    public void setLandFunction(Boolean show) {
        if (this.landfunction != null) {
            this.landfunction.set(show);
            this.landfunction.notifyChange();
        }
    }


    //设置是否全屏

    public void setFullScreen(Boolean enable) {
        if (this.fullScreen != null) {
            this.fullScreen.set(enable);
            this.fullScreen.notifyChange();
        }
    }

    // 设置显示的播放时间
    public void setVideoTime(Integer videoTime) {
        if (this.videoTime != null) {
            this.videoTime.set(videoTime);
            this.videoTime.notifyChange();
        }
    }

    //设置时间

    private void setTime(long time) {
        // Shows seconds since the day's start, cast to int.
        setVideoTime((int) (time));
    }


    //横竖屏

    private void fullScreenChange(boolean fullScreen) {
        ((IpConnectionActivity) mActivity).changeStatusBar(fullScreen);
        ((IpConnectionActivity) mActivity).screenCrientation(fullScreen);
        // Switches between the full-screen and portrait layouts. It also switches the activity's
        // status bar and orientation, and shows or hides the controls to match.
        setLandFunction(fullScreen);
        ConstraintLayout.LayoutParams layoutParams = null;
        if (fullScreen) {
            setFullScreen(fullScreen);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            // The full-screen controls hide after 5 s unless touched.
            uiHandler.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
            getViewDataBinding().videoType.setVisibility(View.GONE);
            getViewDataBinding().dayCl.setVisibility(View.GONE);
            getViewDataBinding().videoTime.setVisibility(View.GONE);
            getViewDataBinding().rv.setVisibility(View.GONE);
            getViewDataBinding().title.setVisibility(View.GONE);
            getViewDataBinding().functionCl.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) getViewDataBinding().timeRule.getLayoutParams();
            // In ConstraintLayout, -1 is UNSET and 0 is PARENT_ID. Here the timeline is pinned to
            // the bottom of the video container so it overlays the picture.
            layoutParams1.topToBottom = -1;
            layoutParams1.bottomToBottom = R.id.video_cl;
            getViewDataBinding().timeRule.setLayoutParams(layoutParams1);
            getViewDataBinding().timeRule.setGradationColor(R.color.white);


            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) getViewDataBinding().video.getLayoutParams();
            // The video fills its container down to the parent's bottom.
            layoutParams2.bottomToBottom = 0;
            layoutParams2.bottomToTop = -1;
            getViewDataBinding().video.setLayoutParams(layoutParams2);

            layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.topMargin = 0;
            // Height 0 with top and bottom constraints lets the container fill the screen.
            layoutParams.height = 0;
            layoutParams.bottomToBottom = 0;


        } else {
            setFullScreen(fullScreen);
            uiHandler.removeMessages(SHOW_LANDSCAPE_FUNCTION);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            getViewDataBinding().videoType.setVisibility(View.VISIBLE);
            getViewDataBinding().dayCl.setVisibility(View.VISIBLE);
            getViewDataBinding().title.setVisibility(View.VISIBLE);
            getViewDataBinding().videoTime.setVisibility(View.VISIBLE);

            // The list returns for every type label except index 1.
            if (videoType.get().equals(videoTypeArray[0]) || videoType.get().equals(videoTypeArray[2]) ||
                    videoType.get().equals(videoTypeArray[3]) || videoType.get().equals(videoTypeArray[4])) {
                getViewDataBinding().rv.setVisibility(View.VISIBLE);
            }
            getViewDataBinding().functionCl.setVisibility(View.VISIBLE);


            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) getViewDataBinding().timeRule.getLayoutParams();
            layoutParams1.topToBottom = R.id.video_type;
            layoutParams1.bottomToBottom = -1;
            getViewDataBinding().timeRule.setLayoutParams(layoutParams1);
            getViewDataBinding().timeRule.setGradationColor(R.color.font_base_color_gray_new);


            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) getViewDataBinding().video.getLayoutParams();
            layoutParams2.bottomToBottom = -1;
            // In portrait the video ends above the function bar, and the timeline is pinned below
            // the type row.
            layoutParams2.bottomToTop = R.id.function_cl;
            getViewDataBinding().video.setLayoutParams(layoutParams2);

            layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
            // Restores the portrait margins and the fixed dp_278 height.
            layoutParams.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_278);
            layoutParams.bottomToBottom = -1;
        }

        getViewDataBinding().videoCl.setLayoutParams(layoutParams);
    }

    /**
     * The label also feeds the type mappers, so it must be one of the array's strings.
     */
    public void setVideoType(String videoType) {
        if (this.videoType != null) {
            this.videoType.set(videoType);
            this.videoType.notifyChange();
        }
    }

    public void setYear(Integer year) {
        if (this.year != null) {
            this.year.set(year);
            this.year.notifyChange();
        }
    }

    public void setMonth(Integer month) {
        if (this.month != null) {
            this.month.set(month);
            this.month.notifyChange();
        }

    }

    public void setDay(Integer day) {
        if (this.day != null) {
            this.day.set(day);
            this.day.notifyChange();
        }
    }

    /**
     * Only the bound flag; the device pause goes through setPause(handle, mode).
     */
    private void setPause(boolean pause) {
        if (this.pause != null) {
            this.pause.set(pause);
            this.pause.notifyChange();
        }
    }

    //获取播放速度
    public int getSpeed(int changeSpeed) {
        // Maps the speed index to the device multiplier: -3→-8, -2→-4, -1→-2, 0→1, 1→2, 2→4, 3→8,
        // 4→16. Any other index gives 0.
        int trueSpeed = 0;
        switch (changeSpeed) {
            case -3:
                trueSpeed = -8;
                break;
            case -2:
                trueSpeed = -4;
                break;
            case -1:
                trueSpeed = -2;
                break;
            case 0:
                trueSpeed = 1;
                break;
            case 1:
                trueSpeed = 2;
                break;
            case 2:
                trueSpeed = 4;
                break;
            case 3:
                trueSpeed = 8;
                break;
            case 4:
                trueSpeed = 16;
                break;
        }
        return trueSpeed;
    }

    /**
     * Kept for the channel list page.
     */
    public void setChannelList(List<I8HDeviceInfo> channelList) {
        this.channelList = channelList;
    }

    //日历点击事件

    @Override
    public void setDateChange(String choose) {
        // The calendar's day pick runs like the day buttons, but it keeps the type filter and
        // frame time, and it resets before checking the date.
        seekingByUser = true;
        if (recordVideo) {
            stopRecord(); // 视频录制停止
        }

        if (getViewDataBinding().video != null) {
            getViewDataBinding().video.cleanBuf();
        }
        refreshAudioState();
        setSpeed(0);      //0全速播放
        cleanTimebarview();

        String date = choose;
        String split[] = date.split("-");

        try {
            // A future date ends here with noRecordFound set. A check that throws is logged and
            // the date is used anyway.
            int isYeaterDay = TimeUtils.isYeaterday2(date);
            if (isYeaterDay < 0) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                if (getViewDataBinding().video != null) {
                    getViewDataBinding().video.hideLoadAnimation();
                }
                noRecordFound = true;
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setYear(Integer.parseInt(split[0]));
        setMonth(Integer.parseInt(split[1]));
        setDay(Integer.parseInt(split[2]));


        // A running replay is stopped with 20765, and that reply queries the chosen day.
        if (replayHandle != 0) {
            stopReplay(replayHandle, 20765);
            return;

        }
        queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), recordTypeMask, 0);

    }

    /**
     * Asks for the recorded days of a month; day 1 is used as the date, so the text reads
     * year-month-1.
     */
    public void getHasFileDay(int year, int month) {
        queryRecordFile4Month(mI8HDeviceInfo.getOperator(), year + "-" + month + "-1");

    }

    // 设置设备信息

    public void setI8HDeviceInfo(I8HDeviceInfo deviceInfo) {
        // Must be set before init, which reads the device info right away.
        this.mI8HDeviceInfo = deviceInfo;
    }

    public I8HDeviceInfo getI8HDeviceInfo() {
        return mI8HDeviceInfo;
    }

    public int getDeviceGroupType() {
        return deviceGroupType;
    }

    public void setDeviceGroupType(int deviceGroupType) {
        this.deviceGroupType = deviceGroupType;
    }

    /**
     * Same as setI8HDeviceInfo.
     */
    public void setDevice(I8HDeviceInfo mI8HDeviceInfo) {
        this.mI8HDeviceInfo = mI8HDeviceInfo;
    }

    //根据当前的数据和视频类型重新显示数据

    private void setRecordData(String date) {

        // Filters the current timeParts by the selected type label and shows them in the list.
        recordAlarmAdapter.setData(getTimePartForChangeVideoType(date, videoTypeStringToAliyunVideoType(videoType.get())));
    }

    //获取IPC/Nvr 根据视频类型筛选的录像数据
    public List<TimeRuleView2.TimePart> getTimePartForChangeVideoType(String date, int type) {

        // An empty list is returned when no segments have arrived yet.
        List<TimeRuleView2.TimePart> part = new ArrayList<>();

        if (timeParts != null) {
            // hasAlarm, hasTiming, hasMd and hasAi return -1 when the flag is missing, so any
            // value above -1 keeps the segment.
            if (type == 1) {
                //告警录像
                for (TimeRuleView2.TimePart timePart : timeParts) {
                    if (timePart.hasAlarm() > -1) {
                        part.add(timePart);
                    }
                }
            } else if (type == 0) {
                for (TimeRuleView2.TimePart timePart : timeParts) {
                    if (timePart.hasTiming() > -1) {
                        part.add(timePart);
                    }
                }
            } else if (type == 3) {
                for (TimeRuleView2.TimePart timePart : timeParts) {
                    if (timePart.hasMd() > -1) {
                        part.add(timePart);
                    }
                }
            } else if (type == 4) {
                for (TimeRuleView2.TimePart timePart : timeParts) {
                    if (timePart.hasAi() > -1) {
                        part.add(timePart);
                    }
                }
            } else if (type == 99) {
                // Code 99, from index 0, keeps a segment with AI, motion or alarm; a segment with
                // only timed recording is left out.
                for (TimeRuleView2.TimePart timePart : timeParts) {
                    if (timePart.hasAi() > -1 || timePart.hasMd() > -1 || timePart.hasAlarm() > -1) {
                        part.add(timePart);
                    }
                }
            } else {
                // Any other code keeps every segment.
                part.addAll(timeParts);
            }
        }

        return part;
    }

    //滑动计算

    @Override
    public void scrollToPostion(int i) {
        {
            // Adapter callback; it is ignored once the view binding is gone.
            if (getViewDataBinding() != null) {
                smoothMoveToPosition(i);
            }
        }
    }

    //平滑滑动

    private void smoothMoveToPosition(int targetPosition) {

        // Visible range from the first and last attached children of the list.
        int firstItem = getViewDataBinding().rv.getChildLayoutPosition(getViewDataBinding().rv.getChildAt(0));
        int lastItem = getViewDataBinding().rv.getChildLayoutPosition(getViewDataBinding().rv.getChildAt(getViewDataBinding().rv.getChildCount() - 1));

        // A target off screen uses smoothScrollToPosition. A visible one is scrolled to the top by
        // its child's top offset; with first visible 5 and target 7, child 2's top is used.
        if (targetPosition < firstItem || targetPosition > lastItem) {
            // 目标位置不在当前屏幕内，直接 smoothScrollToPosition
            getViewDataBinding().rv.smoothScrollToPosition(targetPosition);

        } else {
            // 目标位置在当前屏幕内，通过 smoothScrollBy 滑到顶部
            int movePosition = targetPosition - firstItem;
            // The index is checked against the attached child count before getChildAt.
            if (movePosition >= 0 && movePosition < getViewDataBinding().rv.getChildCount()) {
                int top = getViewDataBinding().rv.getChildAt(movePosition).getTop();//获取可视范围的
                getViewDataBinding().rv.smoothScrollBy(0, top);
            }
        }
    }

}
