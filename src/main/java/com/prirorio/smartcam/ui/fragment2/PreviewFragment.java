package com.prirorio.smartcam.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.MediaPlayNewLayoutBinding;
import com.prirorio.smartcam.databinding.PreviewLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.view.PlayView.VideoPlayHelper;
import com.prirorio.smartcam.view.RemoteControlView;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewhelp.PreviewFragmentHelp;
import com.prirorio.smartcam.viewmodel.PreviewViewModel;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding> implements
         TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack,
        ContextDlogFragment2.Click, VideoPlayHelper.PlayStatusListener,
        VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener {
    public static final String TAG = "PreviewFragment";

    // message codes handled by hand
    public final static int SHOW_SHOT_IMAGE = 0;
    public final static int DRIVE_COUNTDOWN = 1;
    public final static int SHOW_LANDSCAPE_FUNCTION = 2;
    public final static int SHOW_VIDEO_TRAFFIC = 3;
    public final static int SCREEN_SHOT_COVER = 4;
    /**
     * Split values equal the number of cells shown, so valid cell indices run from 0 to the split
     * minus one.
     */
    public final static int SCREEN_SPIL_ONE = 1;
    public final static int SCREEN_SPIL_FOUR = 4;
    public final static int SCREEN_SPIL_NINE = 9;
    public final static int SCREEN_SPIL_SIXTEEN = 16;

    /**
     * LinkedHashMap keeps insertion order, so iteration follows the order cells were added.
     */
    private LinkedHashMap<Integer, VideoPlayHelper> nowPlayMap = new LinkedHashMap<>();

    private int nowScreenSpil = SCREEN_SPIL_ONE;

    private DeviceInfoBean mEnterDevice = null;

    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();


    private int lastScreenSpil = -1;


    private boolean disableVideo = false;


    private DiffuserChannelListFragment diffuserChannelListFragment;


    private boolean screenSpilOneMove = false;


    private String mRechargeUrl = "";

    private HashMap<Integer, String> lastIndexIotid = new HashMap<>();

    private boolean isExit;

    private long mLastMoveTime;

    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;

    private String screenCapturePath;

    Handler hand = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_SHOT_IMAGE:
                    setShowShot(false);
                    break;
                case DRIVE_COUNTDOWN:
                    // The countdown value travels in msg.obj; each tick decrements it, shows it,
                    // and reposts itself one second later until it reaches zero, then clears the
                    // label and resets the drive state and icon.
                    Integer time = (Integer) msg.obj;
                    // A negative value, as sent by closeDriveFunction, skips the countdown and
                    // goes straight to the reset branch.
                    if (time > 0) {
                        time--;
                        setDriveCount((time + ""));
                        // A fresh Message is obtained because the handled one is recycled after
                        // handleMessage returns.
                        hand.sendMessageDelayed(Message.obtain(null, DRIVE_COUNTDOWN, time), 1000);
                    } else {
                        setDriveCount("");
                        isDrive = false;
                        getViewDataBinding().drive.setIcon(R.mipmap.function_drie);
                    }
                    break;
                case SHOW_LANDSCAPE_FUNCTION:
                    setLandFunction(false);

                    break;

                case SHOW_VIDEO_TRAFFIC:
                    // Traffic is read from the helper at the selected cell; a missing helper or
                    // one not in PREPARE_PLAY shows zero.
                    VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());

                    if (videoPlayHelper != null && videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                        setSeepd(videoPlayHelper.getVideoTraffic());
                    } else {
                        setSeepd(0);
                    }

                    // Reposts itself every two seconds with no stop condition here, so the loop
                    // runs until SHOW_VIDEO_TRAFFIC messages are removed from this handler.
                    hand.sendMessageDelayed(Message.obtain(null, SHOW_VIDEO_TRAFFIC, 0), 2000);
                    break;
                case SCREEN_SHOT_COVER:
                    screenShotCover();
                    break;


            }

        }
    };


    enum IntercomStatus {
        LIVEINTERCOMSTATUS_CLOSE,//close talk back or send audio broadcast
        LIVEINTERCOMSTATUS_OPEN_INTERCOM,//talk back
        LIVEINTERCOMSTATUS_OPEN_BROADCAST,//send audio broadcast
    }

    private LVLiveIntercom mLiveIntercomV2;
    private IntercomStatus mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;

    // countdown length for the drive function
    private int driveSetTime = 30;
    private boolean isDrive = false;


    /**
     * Playback is paused and talkback closed as the settings page opens over this preview.
     */
    private void creatDeviceSetNewFragment(DeviceInfoBean deviceInfoBean, int channel) {
        ((MainAcitivty) mActivity).creatDeviceSetNewFragment(deviceInfoBean, channel);
        pauseVideo();
        closeTalkBack();

    }

    private void creatDialog(int faction, String Content) {
        ContextDlogFragment2 inBelowChangeCenterDlogFragment = ContextDlogFragment2.getInstance();
        int[] px = {(int) mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260)
                , (int) mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        inBelowChangeCenterDlogFragment.setInit("", new SpannableString(Content), px, true, false, false, this, faction);
        addNoAnimFragment(inBelowChangeCenterDlogFragment, R.id.fl, ContextDlogFragment2.TAG);
    }

    private void creatDiffuserChannelListFragment(List<Integer> channelList) {
        diffuserChannelListFragment = new DiffuserChannelListFragment();
        // The fragment was just created, so this check only passes if fragmentIsAdd reports a new
        // instance as added.
        if (FragmentCheckUtil.fragmentIsAdd(diffuserChannelListFragment)) {
            return;
        }
        diffuserChannelListFragment.setData(previewFragmentHelp.getMediaPlayList(mEnterDevice), channelList, mEnterDevice);
        getNowPlayDevice();
        diffuserChannelListFragment.setChannelListInfoBean(baseViewModel.getChannelListInfoBean());
        // Channel details are fetched only for NVR devices; other types use the data already set.
        if (mEnterDevice !=null&& mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
            getChannleInfo(mEnterDevice.getDeviceId());
        }
        addFragment(diffuserChannelListFragment, R.id.fl, "DiffuserChannelListFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    private void changeSelectIndex(int start, int end) {
        // A negative start means no previous cell, so no padding is cleared.
        if (start >= 0) {
            VideoPlayHelper videoPlayHelper = videoMap.get(start);
            if (videoPlayHelper != null) {
                videoPlayHelper.showHidePlayVideoRootPadding(false);
            }
        }
        // Indices outside 0..15 fall back to cell 0; 15 is the last cell of the sixteen-way split.
        if (end < 0 || end > 15) {
            end = 0;
        }
        VideoPlayHelper videoPlayHelper = videoMap.get(end);
        if (videoPlayHelper != null) {
            videoPlayHelper.showHidePlayVideoRootPadding(true);
            setSelectDeviceInfoBean(videoPlayHelper.getDeviceInfoBean());
            // The selection index only moves when a helper exists at the target cell, so an empty
            // cell leaves the selection unchanged.
            setNowSelectIndex(end);
        }
    }

    private void changeSmartRlue(boolean smartRlue) {
        int icon = smartRlue ? R.mipmap.smart_show : R.mipmap.smart_hide;
        getViewDataBinding().smartRlue.setIcon(icon);
        setVideoHelpSmartRlue(smartRlue);
    }

    private void changeZoom(int zoom) {
        VideoPlayHelper playHelper = videoMap.get(getNowSelectIndex());
        if (playHelper != null && playHelper.getPlayLayout() != null) {

            // setZoom returns the resulting scale, which is pushed to the observable scale field.
            setScale(playHelper.getPlayLayout().setZoom(zoom));
        }
    }

    private void checkSelectDeviceHasSD(int index) {
        VideoPlayHelper playHelper = videoMap.get(index);
        if (playHelper != null) {
            String iotid = playHelper.getIotid();
            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotid);
            // SD status is requested only for WiFi and WiFi+4G devices looked up by the cell's
            // iotid.
            if (deviceInfoBean != null && (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                    || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G)) {
                baseViewModel.getWifiDeviceSD(deviceInfoBean.getDeviceId());
            }
        }
    }

    private void closeTalkBack() {
        // Does nothing unless an intercom object exists and is open, so repeated calls are
        // harmless.
        if (mLiveIntercomV2 != null && mLiveIntercomStatus != IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
            getViewDataBinding().talk.setIcon(R.mipmap.function_talk);
            getViewDataBinding().intercomRadio.setIcon(R.mipmap.funtion_broadcast);
            mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
            // Stops before releasing, then drops the reference so a new intercom must be created
            // next time.
            mLiveIntercomV2.stop();
            mLiveIntercomV2.release();
            mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
            mLiveIntercomV2 = null;
        }
    }

    // a negative count makes the countdown handler stop the drive function
    private void closeDriveFunction(int seepd) {
        // Pending ticks are dropped first so an older countdown message cannot keep counting after
        // the stop.
        hand.removeMessages(DRIVE_COUNTDOWN);
        // The -1 count lands in the handler's else branch, resetting the drive label, flag and
        // icon on the main thread.
        hand.sendMessage(Message.obtain(null, DRIVE_COUNTDOWN, -1));
    }

    private void closeMonitorFunction(int index) {
        VideoPlayHelper helper = videoMap.get(index);
        closeMonitorFunction(helper);

    }

    private void closeMonitorFunction(VideoPlayHelper videoPlayHelper) {
        if (videoPlayHelper != null) {
            // Passing true to setVolume is how monitoring is closed for that cell; a null helper
            // is ignored.
            videoPlayHelper.setVolume(true);
        }
    }

    private int nowSelectIndex = 0;
    private int isDoubleClickSplitScreen = 0;
    private long moveTimeInterval = 1000;

    private DeviceInfoBean selectDeviceInfoBean;

    private ObservableField<Boolean> fullScreen;

    private ObservableField<Boolean> showPtz;

    private ObservableField<Boolean> landfunction;

    private ObservableField scale;
    private ObservableField showScale;

    private ObservableField<Boolean> showShot;

    private ObservableField<Integer> seepd;

    private ObservableField<String> driveCount;


    /**
     * Any message posted here hides the scale indicator, so the message code is not examined.
     */
    Handler scaleH = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            setShowScale(false);
        }
    };

    private ObservableField oneSpil;

    private PreviewChannelListFragment previewChannelListFragment;
    private PreviewSplitScreenFragment previewSplitScreenFragment;
    private PtzControlFragment ptzControlFragment;

    final int ptzTimeDelayed = 2000;
    long lastPtzShowTime = 0;

    private PreviewFragmentHelp previewFragmentHelp = new PreviewFragmentHelp();

    boolean isDestroyRelease = false;

}
