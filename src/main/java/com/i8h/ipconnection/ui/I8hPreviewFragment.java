/*
 * Drives live preview for a directly connected device or an NVR's channels across a grid of up to
 * sixteen tiles, each tile owned by an I8HVideoPlayHelper stored in playHelpers under keys 0 to
 * 15. setClickEnterDevice supplies the device list and split count. init then builds the operation
 * grid, inflates the player layout, creates the helpers and opens streams for the current split.
 * Tile taps, grid items and landscape buttons act on the helper at selectIndex and on
 * selectDeviceInfoBean, and replies from the connection controller come back through
 * handleMessage. onDestroyView closes intercom, takes a last cover shot and releases every helper.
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
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.ViewModel.I8hPreviewViewModel;
import com.i8h.ipconnection.adapter.I8HOperationAdapter;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HPtzControlBean;
import com.i8h.ipconnection.bean.OperationItemBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.help.I8HDeviceOperationHelp;
import com.i8h.ipconnection.help.I8HMediaPlayHelp;
import com.i8h.ipconnection.util.AudioRecordUtil2;
import com.i8h.ipconnection.util.I8HPermissionUtils;
import com.i8h.ipconnection.util.StreamData;
import com.i8h.ipconnection.view.I8HVideoPlayHelper;
import com.i8h.ipconnection.view.I8hPlayLayout;
import com.i8hsdk.I8H.I8HAPI;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.StartVoiceCom;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.FragmentI8hMediaPlayNvrLayoutBinding;
import com.prirorio.smartcam.databinding.I8hPreviewLayoutBinding;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.ui.fragment2.BaseViewModelFragment;
import com.prirorio.smartcam.ui.fragment2.PtzControlFragment;
import com.prirorio.smartcam.util.FileNameUtils;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.LifecycleMonitor;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.DoubleClick;
import com.prirorio.smartcam.view.RemoteControlView;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.view.VideoPlayHelper;
import com.prirorio.smartcam.viewhelp.MediaPlayHelp;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the bus receiver through handleMessage, the title bar click target, the status and
 * channel listener of every helper it creates, the PTZ remote listener and the operation grid
 * click listener. Most entry points below are callbacks from those components.
 */
public class I8hPreviewFragment extends BaseViewModelFragment<I8hPreviewViewModel, I8hPreviewLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, VideoPlayHelper.PlayStatusListener, I8HVideoPlayHelper.ChannelVideoChang, RemoteControlView.RemoteListener, I8HOperationAdapter.ItemClick {
    public static final String TAG = "I8hPreviewFragment";

    /**
     * Split counts are also tile counts: setRestoreSingleScreen resumes nowScreenSpil - 1 tiles
     * besides the selected one, and moveVideo loops over exactly nowScreenSpil tiles.
     */
    public static final int SCREEN_SPIL_FOUR = 4;
    public static final int SCREEN_SPIL_NINE = 9;
    public static final int SCREEN_SPIL_SIXTEEN = 16;
    public static final int SCREEN_SPIL_ONE = 1;
    /**
     * Message codes for mainHandler. Only SHOW_SHOT_IMAGE, SHOW_LANDSCAPE_FUNCTION and
     * RESET_FL_LAYOUT are handled there, and each one hides or resets something after a delay.
     */
    public static final int SHOW_SHOT_IMAGE = 0;
    public static final int DRIVE_COUNTDOWN = 1;
    public static final int SHOW_LANDSCAPE_FUNCTION = 2;
    public static final int SHOW_VIDEO_TRAFFIC = 3;//显示网络流量
    public static final int SCREEN_SHOT_COVER = 4;
    public static final int RESET_FL_LAYOUT = 100;
    /**
     * Binding of the inflated player layout that holds the sixteen tiles and the landscape
     * buttons. It stays null until initVideo runs, and several methods check for that before
     * touching it.
     */
    private FragmentI8hMediaPlayNvrLayoutBinding mFragmentI8hMediaPlayNvrLayoutBinding;
    private I8HDeviceOperationHelp mI8HDeviceOperationHelp;
    private I8HOperationAdapter adapter;
    I8HDeviceInfo selectDeviceInfoBean;
    /**
     * Maps tile index to player helper. setVideoConfiguration puts keys 0 to 15 in order, so entry
     * loops visit tile 0 first, and the refill loops in oneToFourSpil depend on that order.
     */
    Map<Integer, I8HVideoPlayHelper> playHelpers = new LinkedHashMap<>();
    /**
     * Index of the selected tile. It stays -1 until changeSelectIndex first picks a tile that has
     * a device. Recording, shots, talk, monitor and PTZ all look up playHelpers with it.
     */
    int selectIndex = -1;

    /**
     * Observable flags bound into the two layouts. Each setter below skips its update while the
     * field is still null, so calls made before init or initVideo have no effect.
     */
    private ObservableField<Boolean> fullScreen;
    private ObservableField<Boolean> landfunction;
    private ObservableField<Boolean> showShot;
    private ObservableField<Boolean> oneSpil;//是否单分屏
    private ObservableField<Boolean> showPtz;
    private ObservableField<Boolean> showPtz2;
    private I8HMediaPlayHelp i8HMediaPlayHelp = new I8HMediaPlayHelp(); //媒体播放
    /**
     * moveVideo refuses a page move until moveTimeInterval ms have passed since this time. With
     * 1000, a second swipe 600 ms after the first only shows a wait toast.
     */
    private long mLastMoveTime;//上次视频移动的时间
    private long moveTimeInterval = 1000;
    /**
     * Device the preview was entered with. Its type, NVR or not, chooses the release path, the
     * channel list mode and the name used for screenshot files.
     */
    private I8HDeviceInfo mEnterDevice;//进入的时候的那个设备用来做设备类型判断
    private I8hMediaPlayChannelFragment previewChannelListFragment; //通道列表fragment
    private I8HPreviewSplitScreenFragment mI8HPreviewSplitScreenFragment; //分屏fragment
    private I8hPtzControlFragment mI8hPtzControlFragment;

    /**
     * Current split count. setClickEnterDevice sets four for an NVR and one otherwise, and
     * screenSpilChange updates it together with the tile layout.
     */
    private int nowScreenSpil = SCREEN_SPIL_ONE;
    /**
     * True from the moment a start request is queued until a stop is queued or a start reply
     * fails, so this flag runs ahead of the controller's replies.
     */
    private boolean mLiveIntercomStatus = false;//开启对讲
    /**
     * Voice handle from a successful start reply. It is used to stop intercom and as the
     * StreamData key, and is reset to -1 after a successful stop.
     */
    private long mLiveIntercomResult;
    /**
     * Tile that owned intercom when it started, so the stop reply stops voice on that helper even
     * if the selection has moved in the meantime.
     */
    private int mLiveIntercomIndex = -1;//对讲所在分屏位置
    private AudioRecordUtil2 audioRecordUtil2;
    //是否禁止播放视频
    private boolean disableVideo;
    /**
     * Split count before the last switch to single view. -1 means none is recorded, and then a
     * double tap in single view opens four tiles.
     */
    private int lastScreenSpil = -1;
    /**
     * Single-view state: 2 after setSingleScreen(true) from a double tap, 1 after
     * setRestoreSingleScreen, 0 otherwise. resumeVideo restarts only the selected tile when it is
     * 2, and the double-tap handler picks its path by this value.
     */
    private int isDoubleClickSplitScreen = 0;
    /**
     * Set when moveVideo pages in single view. oneToFourSpil and changePlaySrc read it, and every
     * call to oneToFourSpil clears it at the end.
     */
    private boolean screenSpilOneMove;
    private String screenCapturePath;
    private boolean NRVPlayReady = false;
    /**
     * Maps tile index to device key (the serial, or serial_channel for NVR channels).
     * recordLast4SceenIotid saves it before a double tap collapses the grid, and
     * setRestoreSingleScreen reads it to reload those tiles.
     */
    private HashMap<Integer, String> lastIndexIotid = new HashMap<>();
    //上次双击处理的时间
    long lastClickTime = 0;

    /**
     * Bound to the main looper so delayed hides run on the UI thread. Callers remove a message by
     * its what before resending it, which keeps only one pending timer per action.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_LANDSCAPE_FUNCTION:
                    setLandFunction(false);
                    break;
                case SHOW_SHOT_IMAGE:
                    setShowShot(false);
                    break;
                case RESET_FL_LAYOUT: {
                    resetFlLayout(false);
                    break;
                }
            }
        }
    };

    //延迟恢复监听状态
    Handler monitorHandler = new Handler() {
        // monitorHandler is created on the looper of the thread that builds the fragment, and it
        // clears every pending message before acting, so queued toggles collapse into one.
        // onClickClarity sends what 1 one second after muting, so listening resumes on the new
        // stream.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            monitorHandler.removeCallbacksAndMessages(null);
            if (msg.what == 1) {
                changMonitorStatus();
            }
        }
    };

    //延迟截取封面
    Handler screenShotHandler = new Handler() {
        // screenShotHandler drives the cover-shot loop. what 0 calls screenShotCover, which
        // reschedules itself through delayedScreenShot, and what 1 toggles listening. Pending
        // messages are cleared first, so one timer at most stays queued from here.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            screenShotHandler.removeCallbacksAndMessages(null);
            switch (msg.what) {
                case 0:
                    screenShotCover();
                    break;
                case 1:
                    changMonitorStatus();
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.i8h_preview_layout;
    }

    @Override
    public Class<I8hPreviewViewModel> getModelClass() {
        return I8hPreviewViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Fields the layouts bind to are created before initFunction and initPreview, because
     * initVideo hands fullScreen to the player binding. The try block falls back to tile 0's
     * device when none was selected, starts the cover-shot loop and computes showPtz2 last, since
     * setShowPtz2 does nothing before that field exists. Any exception there is dropped.
     */
    @Override
    protected void init() {
        LifecycleMonitor.getInstance().setTag(TAG);
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().mediaPlayLayoutLoding.setVisibility(View.GONE);
        showPtz = new ObservableField<>(true);
        fullScreen = new ObservableField<>(false);
        getViewDataBinding().setFullscreen(fullScreen);
        getViewDataBinding().setShowptz(showPtz);
        ((IpConnectionActivity) mActivity).keepScreenLight(); //阻止息屏
        getViewDataBinding().ptzPosition.setRemoteListener(this);

        initFunction();
        initPreview();
        initSmart();
        try {
            if (selectDeviceInfoBean == null) {
                setSelectDeviceInfoBean(playHelpers.get(0).getDeviceInfoBean());
            }
            delayedScreenShot();//延迟截图
            // Channel -1 marks a direct device, which is checked as channel 1. An NVR channel is
            // checked by its own number.
            showPtz2 = I8HPermissionUtils.checkPermissionHasPTZ(selectDeviceInfoBean, selectDeviceInfoBean.getChannelNO() != -1 ? selectDeviceInfoBean.getChannelNO() : 1, false) ? new ObservableField<>(true) : new ObservableField<>(false);
            mFragmentI8hMediaPlayNvrLayoutBinding.setShowPtz2(showPtz2);
        } catch (Exception e) {
        }
    }

    /**
     * In single view only the selected tile gets its smart frame overlay, sized from its video
     * resolution. In split views every helper gets one.
     */
    public void initSmart() {
        if (nowScreenSpil == SCREEN_SPIL_ONE) {
            I8HVideoPlayHelper playHelper = playHelpers.get(selectIndex);
            if (playHelper != null) {
                int[] videoResolution = playHelper.getVideoResolution();
                playHelper.getPlayLayout().showSmartFrameView(videoResolution);
            }
        } else {
            // Indexes 0 to size-1 match the keys put by setVideoConfiguration, so each tile is
            // visited once.
            for (int i = 0; i < playHelpers.size(); i++) {
                I8HVideoPlayHelper playHelper = playHelpers.get(i);
                if (playHelper != null) {
                    int[] videoResolution = playHelper.getVideoResolution();
                    playHelper.getPlayLayout().showSmartFrameView(videoResolution);
                }
            }
        }
    }

    /**
     * The operation list comes from I8HDeviceOperationHelp in enum order. Later code addresses
     * items by position (1 video, 2 talk, 3 monitor, 4 clarity, 8 smart), so that order must hold.
     */
    private void initFunction() {
        mI8HDeviceOperationHelp = new I8HDeviceOperationHelp();
        List<OperationItemBean> operationItemBeans = mI8HDeviceOperationHelp.createOperationItemBean(mI8HDeviceOperationHelp.createOperationEnum());
        adapter = new I8HOperationAdapter();
        adapter.setListener(this);
        adapter.setData(operationItemBeans);
        // Five items per row.
        getViewDataBinding().rvOperation.setLayoutManager(new GridLayoutManager(mActivity, 5));
        getViewDataBinding().rvOperation.setAdapter(adapter);
        getViewDataBinding().openList.setOnClickListener(this);
    }

    /**
     * Skipped when no device is selected. The player layout then stays uninflated and playHelpers
     * stays empty, so init's fallback to tile 0 throws and is caught there.
     */
    private void initPreview() {
        if (null != getSelectDeviceInfoBean()) {
            getViewDataBinding().title.setImRightShow(R.mipmap.item_set_online);
            getViewDataBinding().title.setInit(getTitleName(selectDeviceInfoBean), this);
            //开启播放器
            initVideo();
            if (adapter != null && adapter.getList() != null && adapter.getList().size() >= 9) {
                // Slot 8 is the smart item. Its icon reflects the stored smart flag of the
                // selected tile's device, and the size check leaves shorter lists untouched.
                adapter.getList().get(8).setIcon(getSmartRlue() ? R.mipmap.smart_show : R.mipmap.smart_hide);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Inflates the tile grid into mediaPlay and attaches it there. One DoubleClick instance serves
     * all sixteen tiles, which is why its callbacks switch on the view id.
     */
    private void initVideo() {
        mFragmentI8hMediaPlayNvrLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.fragment_i8h_media_play_nvr_layout, getViewDataBinding().mediaPlay, true);
        DoubleClick doubleClick = creatDoubleClick();
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo1.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo2.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo3.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo4.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo5.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo6.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo7.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo8.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo9.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo10.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo11.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo12.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo13.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo14.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo15.setOnClickListener(doubleClick);
        mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo16.setOnClickListener(doubleClick);

        mFragmentI8hMediaPlayNvrLayoutBinding.clarityL.setOnClickListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.landscapeBack.setOnClickListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.videoL.setOnClickListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.shotL.setOnClickListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.talkL.setOnClickListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.monitorL.setOnClickListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.landscapePtz.setRemoteListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.showshot.setOnClickListener(this);
        mFragmentI8hMediaPlayNvrLayoutBinding.fullScreen.setOnClickListener(this);
        showShot = new ObservableField<>(false);
        landfunction = new ObservableField<>(false);
        oneSpil = new ObservableField<>(false);
        mFragmentI8hMediaPlayNvrLayoutBinding.setFullscreen(fullScreen);
        mFragmentI8hMediaPlayNvrLayoutBinding.setOnespil(oneSpil);
        mFragmentI8hMediaPlayNvrLayoutBinding.setLandfunction(landfunction);

        // Double-tap state starts at 0 for a fresh grid.
        setDoubleClickSplitScreen(0);
        mFragmentI8hMediaPlayNvrLayoutBinding.setShowshot(showShot);
        // The layout is set before setVideoConfiguration creates the helpers, and the helpers must
        // exist before startVideo, which throws for a tile that has none.
        screenSpilChange(getNowScreenSpil());
        setVideoConfiguration();
        // Single view primes the single-view index and opens tile 0. Split views ask
        // i8HMediaPlayHelp for as many devices as the count and open them into tiles 0 onward.
        // Every tile starts on the sub stream.
        if (getNowScreenSpil() == SCREEN_SPIL_ONE) {//单分屏
            i8HMediaPlayHelp.setInitOneIndex(getSelectDeviceInfoBean());
            startVideo(0, getSelectDeviceInfoBean(), I8HVideoPlayHelper.StreamType.SUB_STREAM);
        } else if (getNowScreenSpil() == SCREEN_SPIL_FOUR) {//四分屏
            List<I8HDeviceInfo> mediaPlayList = i8HMediaPlayHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < mediaPlayList.size(); i++) {
                startVideo(i, mediaPlayList.get(i), I8HVideoPlayHelper.StreamType.SUB_STREAM);
            }
        } else if (getNowScreenSpil() == SCREEN_SPIL_NINE) {//九分屏
            List<I8HDeviceInfo> mediaPlayList = i8HMediaPlayHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < mediaPlayList.size(); i++) {
                startVideo(i, mediaPlayList.get(i), I8HVideoPlayHelper.StreamType.SUB_STREAM);
            }
        } else if (getNowScreenSpil() == SCREEN_SPIL_SIXTEEN) {//十六分屏
            List<I8HDeviceInfo> mediaPlayList = i8HMediaPlayHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < mediaPlayList.size(); i++) {
                startVideo(i, mediaPlayList.get(i), I8HVideoPlayHelper.StreamType.SUB_STREAM);
            }
        }
        // Old index -1 means there is no border to remove. Tile 0 becomes selected only if it
        // received a device.
        changeSelectIndex(-1,0);
    }

    /**
     * A double tap on a tile toggles between single and split view. A single tap shows or hides
     * the landscape controls and, in split views, selects the tile.
     */
    private DoubleClick creatDoubleClick() {
        return new DoubleClick(new DoubleClick.DoubleClickInterface() {
            @Override
            public void doubleClick(View v) {
                switch (v.getId()) {
                    case R.id.mediaplaylayoutvideo1:
                    case R.id.mediaplaylayoutvideo2:
                    case R.id.mediaplaylayoutvideo3:
                    case R.id.mediaplaylayoutvideo4:
                    case R.id.mediaplaylayoutvideo5:
                    case R.id.mediaplaylayoutvideo6:
                    case R.id.mediaplaylayoutvideo7:
                    case R.id.mediaplaylayoutvideo8:
                    case R.id.mediaplaylayoutvideo9:
                    case R.id.mediaplaylayoutvideo10:
                    case R.id.mediaplaylayoutvideo11:
                    case R.id.mediaplaylayoutvideo12:
                    case R.id.mediaplaylayoutvideo13:
                    case R.id.mediaplaylayoutvideo14:
                    case R.id.mediaplaylayoutvideo15:
                    case R.id.mediaplaylayoutvideo16:
                        // Double taps within 800 ms of the last accepted one are ignored, so rapid
                        // repeats do not flip the layout back and forth.
                        long l = System.currentTimeMillis();
                        if (l - lastClickTime <= 800) {
                            return;
                        }
                        lastClickTime = l;
                        removePtzFragment();
                        // In single view after an earlier split, state 1 goes through
                        // oneToFourSpil without recreating, which restores the previous split
                        // unless a page move happened. State 0 rebuilds the split from scratch,
                        // and state 2 restores it directly.
                        if (nowScreenSpil == SCREEN_SPIL_ONE && lastScreenSpil != SCREEN_SPIL_ONE && lastScreenSpil != -1) {//由分屏切到单屏后
                            if (isDoubleClickSplitScreen() == 1) {
                                stopAllRecord();
                                oneToFourSpil(lastScreenSpil);
                            } else if (isDoubleClickSplitScreen() == 0) {
                                stopAllRecord();
                                oneToFourSpil(lastScreenSpil, true);// 需要重新创建赋值
                            } else {//单屏时双击变成分屏
                                stopAllRecord();
                                setRestoreSingleScreen();
                            }
                        } else if (nowScreenSpil == SCREEN_SPIL_ONE && lastScreenSpil == -1) {//从未分屏过时默认切为四分屏
                            lastScreenSpil = SCREEN_SPIL_FOUR;
                            oneToFourSpil(lastScreenSpil, true);
                        } else if (nowScreenSpil != SCREEN_SPIL_ONE) {
                            recordLast4SceenIotid();
                            // This local selectIndex is the tapped tile and hides the field inside
                            // this block.
                            int selectIndex = i8HMediaPlayHelp.getSelectIndex(v.getId());
                            I8HVideoPlayHelper playHelper = playHelpers.get(selectIndex);
                            // An empty tile cannot become the single view, so the user is asked to
                            // pick a source.
                            if (playHelper != null && playHelper.getDeviceInfoBean() == null) {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_there_video_source_selected_split));
                                return;
                            }
                            // Each case maps a tile view to its index, video1 to 0 through video16
                            // to 15, and reselects only when that index differs from the current
                            // one.
                            switch (v.getId()) {
                                case R.id.mediaplaylayoutvideo1:
                                    if (getNowSelectIndex() != 0) {
                                        changeSelectIndex(getNowSelectIndex(), 0);
                                    }
                                    break;
                                case R.id.mediaplaylayoutvideo2:
                                    if (getNowSelectIndex() != 1) {
                                        changeSelectIndex(getNowSelectIndex(), 1);
                                    }
                                    break;
                                case R.id.mediaplaylayoutvideo3:
                                    if (getNowSelectIndex() != 2) {
                                        changeSelectIndex(getNowSelectIndex(), 2);
                                    }
                                    break;
                                case R.id.mediaplaylayoutvideo4:
                                    if (getNowSelectIndex() != 3) {
                                        changeSelectIndex(getNowSelectIndex(), 3);
                                    }
                                    break;
                                case R.id.mediaplaylayoutvideo5:
                                    if (getNowSelectIndex() != 4) {
                                        changeSelectIndex(getNowSelectIndex(), 4);
                                    }
                                    break;
                                case R.id.mediaplaylayoutvideo6:
                                    if (getNowSelectIndex() != 5) {
                                        changeSelectIndex(getNowSelectIndex(), 5);
                                    }
                                    break;
                                case R.id.mediaplaylayoutvideo7:
                                    if (getNowSelectIndex() != 6) {
                                        changeSelectIndex(getNowSelectIndex(), 6);
                                    }
                                    break;
                                case R.id.mediaplaylayoutvideo8:
                                    if (getNowSelectIndex() != 7) {
                                        changeSelectIndex(getNowSelectIndex(), 7);
                                    }
                                    break;
                                case R.id.mediaplaylayoutvideo9:
                                    if (getNowSelectIndex() != 8) {
                                        changeSelectIndex(getNowSelectIndex(), 8);
                                    }
                                    break;
                                case R.id.mediaplaylayoutvideo10:
                                    if (getNowSelectIndex() != 9) {
                                        changeSelectIndex(getNowSelectIndex(), 9);
                                    }
                                    break;
                                case R.id.mediaplaylayoutvideo11:
                                    if (getNowSelectIndex() != 10) {
                                        changeSelectIndex(getNowSelectIndex(), 10);
                                    }
                                    break;
                                case R.id.mediaplaylayoutvideo12:
                                    if (getNowSelectIndex() != 11) {
                                        changeSelectIndex(getNowSelectIndex(), 11);
                                    }
                                    break;
                                case R.id.mediaplaylayoutvideo13:
                                    if (getNowSelectIndex() != 12) {
                                        changeSelectIndex(getNowSelectIndex(), 12);
                                    }
                                    break;
                                case R.id.mediaplaylayoutvideo14:
                                    if (getNowSelectIndex() != 13) {
                                        changeSelectIndex(getNowSelectIndex(), 13);
                                    }
                                    break;
                                case R.id.mediaplaylayoutvideo15:
                                    if (getNowSelectIndex() != 14) {
                                        changeSelectIndex(getNowSelectIndex(), 14);
                                    }
                                    break;
                                case R.id.mediaplaylayoutvideo16:
                                    if (getNowSelectIndex() != 15) {
                                        changeSelectIndex(getNowSelectIndex(), 15);
                                    }
                                    break;
                            }
                            // Recordings stop before the layout changes. setSingleScreen() then
                            // records state 2 and the previous split count.
                            stopAllRecord();
                            setSingleScreen();
                        }
                        break;
                }
            }

            @Override
            public void singleClick(View v) {
                switch (v.getId()) {
                    case R.id.mediaplaylayoutvideo1:
                    case R.id.mediaplaylayoutvideo2:
                    case R.id.mediaplaylayoutvideo3:
                    case R.id.mediaplaylayoutvideo4:
                    case R.id.mediaplaylayoutvideo5:
                    case R.id.mediaplaylayoutvideo6:
                    case R.id.mediaplaylayoutvideo7:
                    case R.id.mediaplaylayoutvideo8:
                    case R.id.mediaplaylayoutvideo9:
                    case R.id.mediaplaylayoutvideo10:
                    case R.id.mediaplaylayoutvideo11:
                    case R.id.mediaplaylayoutvideo12:
                    case R.id.mediaplaylayoutvideo13:
                    case R.id.mediaplaylayoutvideo14:
                    case R.id.mediaplaylayoutvideo15:
                    case R.id.mediaplaylayoutvideo16:
                        removePtzFragment();
                        // In full screen with the controls hidden, a tap shows them and restarts
                        // the five-second hide timer. Otherwise a tap hides them in full screen.
                        // Either way, a split view also selects the tapped tile and refuses empty
                        // tiles.
                        if (fullScreen.get() && !landfunction.get()) {//显示横屏功能
                            setLandFunction(true);
                            mainHandler.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                            // Five seconds later mainHandler hides the landscape controls again.
                            mainHandler.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                            if (nowScreenSpil == SCREEN_SPIL_FOUR || nowScreenSpil == SCREEN_SPIL_NINE || nowScreenSpil == SCREEN_SPIL_SIXTEEN) {
                                int clickIndex = i8HMediaPlayHelp.getSelectIndex(v.getId());
                                I8HVideoPlayHelper playHelper = playHelpers.get(clickIndex);
                                if (playHelper != null && playHelper.getDeviceInfoBean() == null) {
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_there_video_source_selected_split));
                                    return;
                                }
                                if (selectIndex != clickIndex) {
                                    changeSelectIndex(selectIndex, clickIndex);
                                }
                            }
                        } else {
                            if (fullScreen.get()) {
                                setLandFunction(false);
                                mainHandler.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                            }
                            if (nowScreenSpil == SCREEN_SPIL_FOUR || nowScreenSpil == SCREEN_SPIL_NINE || nowScreenSpil == SCREEN_SPIL_SIXTEEN) {
                                int clickIndex = i8HMediaPlayHelp.getSelectIndex(v.getId());
                                I8HVideoPlayHelper playHelper = playHelpers.get(clickIndex);
                                if (playHelper != null && playHelper.getDeviceInfoBean() == null) {
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_there_video_source_selected_split));
                                    return;
                                }
                                if (selectIndex != clickIndex) {
                                    changeSelectIndex(selectIndex, clickIndex);
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Bus callback for messages from the controller and other screens, dispatched by what. It
     * always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // obj carries the new title text.
            case 65545: {
                if (getViewDataBinding() != null && getViewDataBinding().title != null) {
                    getViewDataBinding().title.setInit((String) msg.obj, this);
                }
                break;
            }
            // Pauses every tile and hides its texture view. The 65726 and 65727 path makes the
            // views visible again through resumeVideo.
            case 65725:
                pauseVideo(true);
                break;
            // PTZ reply: a failure shows its code, a preset set or delete its success.
            case 36: {
                // An obj that is not a PTZ bean yields command 0, so such a reply can only show
                // the failure toast or nothing.
                int command = msg.obj instanceof I8HPtzControlBean ? ((I8HPtzControlBean) msg.obj).getCommand() : 0;
                if (msg.arg1 != 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.operation_failed) + msg.arg2);
                } else if (command == I8hPreviewViewModel.PTZ_SET_PRESET) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.SET_SUCCESS));
                } else if (command == I8hPreviewViewModel.PTZ_CLEAR_PRESET) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.delete_success));
                }
                break;
            }
            // Stops recording on the selected tile only.
            case 332957: {
                I8HVideoPlayHelper helper = playHelpers.get(selectIndex);
                if (helper != null) {
                    stopRecord(helper);
                }
                break;
            }
            // Both codes resume after another screen closes. Video is re-enabled, zoom is cleared,
            // tiles restart and the smart overlay is reapplied from the stored flag.
            case 65726:
            case 65727:
                setDisableVideo(false);
                cleanAllScale();
                resumeVideo();
                setVideoHelpSmartRlue(getSmartRlue());
                break;
            //截图结果
            case 20764: {
                // arg1 0 means success. The device list screen is told through the bus before the
                // preview is shown.
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("I8H_DeviceListFragment", Message.obtain(null, 65567));
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                    try {
                        if (msg.obj instanceof Uri) {
                            Uri uri = (Uri) msg.obj;
                            // A stream that cannot be decoded gives a null bitmap, whose getHeight
                            // throws into the catch below and skips the preview.
                            Bitmap bitmap = BitmapFactory.decodeStream(mActivity.getContentResolver().openInputStream(uri));
                            int height = bitmap.getHeight();
                            int width = bitmap.getWidth();
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mFragmentI8hMediaPlayNvrLayoutBinding.showshot.getLayoutParams();
                            // The preview height keeps the image's aspect ratio at the width
                            // dp_120 resolves to. If that is 360 px, a 1920x1080 shot gives 360 *
                            // 1080 / 1920 = 202 px after the int cast.
                            layoutParams.height = (int) (mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120) * (float) ((float) height / (float) width));
                            mFragmentI8hMediaPlayNvrLayoutBinding.showshot.setLayoutParams(layoutParams);

                            // Cancels an earlier hide so the new preview stays up for the full
                            // three seconds.
                            mainHandler.removeMessages(SHOW_SHOT_IMAGE);
                            mainHandler.sendEmptyMessageDelayed(SHOW_SHOT_IMAGE, 3000);
                            setShowShot(true);
                            mFragmentI8hMediaPlayNvrLayoutBinding.showshot.setImageBitmap(bitmap);
                        } else {
                            // Without a Uri, obj is taken as a file path string.
                            String screenShotPath = (String) msg.obj;
                            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(screenShotPath));
                            int height = bitmap.getHeight();
                            int width = bitmap.getWidth();
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mFragmentI8hMediaPlayNvrLayoutBinding.showshot.getLayoutParams();
                            layoutParams.height = (int) (mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120) * (float) ((float) height / (float) width));
                            mFragmentI8hMediaPlayNvrLayoutBinding.showshot.setLayoutParams(layoutParams);
                            mainHandler.removeMessages(SHOW_SHOT_IMAGE);
                            mainHandler.sendEmptyMessageDelayed(SHOW_SHOT_IMAGE, 3000);
                            setShowShot(true);
                            mFragmentI8hMediaPlayNvrLayoutBinding.showshot.setImageBitmap(bitmap);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
                }
                break;
            }
            //开启对讲回调 arg1=1为失败
            case 20532:
                // Every start reply is forwarded to the activity as 65593, with this what in arg1,
                // before success is checked.
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                // arg1 1 means failure. The icons go back to idle, and the status flag, which was
                // set true when the request was queued, is cleared.
                if (msg.arg1 == 1) {
                    if (adapter != null && adapter.getList() != null) {
                        adapter.getList().get(2).setIcon(R.mipmap.function_talk);
                        adapter.notifyDataSetChanged();
                    }
                    if (mFragmentI8hMediaPlayNvrLayoutBinding.talkL != null) {
                        mFragmentI8hMediaPlayNvrLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
                    }
                    mLiveIntercomStatus = false;
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_turn_intercom) + msg.arg2);
                } else {
                    // arg2 1 skips the success toast, which is the same value onClickClarity puts
                    // in its restart request.
                    if (msg.arg2 != 1) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.success_turn_intercom));
                    }
                    StartVoiceCom voiceCom = (StartVoiceCom) msg.obj;
                    mLiveIntercomResult = voiceCom.getResult();
                    // Any earlier recorder thread is stopped before a new one starts with the
                    // voice handle and channel from the reply.
                    if (audioRecordUtil2 != null) {
                        audioRecordUtil2.stopRecordThread();
                    }
                    audioRecordUtil2 = new AudioRecordUtil2(mActivity, mLiveIntercomResult, voiceCom.getChannel());
                    audioRecordUtil2.startRecordThread();
                    // Voice is tied to the selected tile, and that index is kept in
                    // mLiveIntercomIndex so the stop reply reaches the same helper. StreamData
                    // maps the handle to that helper.
                    playHelpers.get(selectIndex).startVoicecom();
                    mLiveIntercomIndex = selectIndex;
                    StreamData.getInstance().addMap(mLiveIntercomResult, playHelpers.get(selectIndex));
                    // NVR channels, meaning channel not -1, also open the tile's audio.
                    if (getSelectDeviceInfoBean().getChannelNO() != -1) {
                        I8HVideoPlayHelper helper = playHelpers.get(selectIndex);
                        if (helper != null) {
                            helper.opentCloseAudio(true);
                        }
                    }
                }
                break;
            //关闭对讲回调 arg1=1为失败
            case 20533:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                // arg1 1 means failure. The talk icons show active again and the flag returns to
                // true, because intercom is still running.
                if (msg.arg1 == 1) {
                    if (adapter != null && adapter.getList() != null) {
                        adapter.getList().get(2).setIcon(R.mipmap.function_talk_close);
                        adapter.notifyDataSetChanged();
                    }
                    if (mFragmentI8hMediaPlayNvrLayoutBinding.talkL != null) {
                        mFragmentI8hMediaPlayNvrLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w_close);
                    }
                    mLiveIntercomStatus = true;
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_turn_off_intercom) + msg.arg2);
                } else {
                    if (audioRecordUtil2 != null) {
                        audioRecordUtil2.stopRecordThread();
                        audioRecordUtil2 = null;
                    }
                    // Uses the tile that started intercom and falls back to the selection when
                    // none was recorded. For example, index -1 with selection 2 stops voice on
                    // tile 2.
                    int voiceIndex = mLiveIntercomIndex != -1 ? mLiveIntercomIndex : selectIndex;
                    playHelpers.get(voiceIndex).stopVoicecom();
                    StreamData.getInstance().removeMap(mLiveIntercomResult);
                    if (msg.arg2 != 1) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.success_turn_off_intercom));
                    }
                    // Both reset to -1 so a later stop finds no stale handle or tile.
                    mLiveIntercomResult = -1;
                    mLiveIntercomIndex = -1;
                    if (getSelectDeviceInfoBean().getChannelNO() != -1) {
                        I8HVideoPlayHelper helper = playHelpers.get(voiceIndex);
                        if (helper != null) {
                            helper.opentCloseAudio(false);
                        }
                    }
                }
                break;
            case 20760:
                // arg1 0 means NVR real play is ready. obj is the shared real-play id and is given
                // to every helper, and tiles that openVideo could not start yet are started now.
                // Channel 1 on the sub stream is skipped because openVideo starts it directly.
                if (msg.arg1 == 0) {
                    setNRVPlayReady(true);
                    for (Map.Entry<Integer, I8HVideoPlayHelper> playHelper : playHelpers.entrySet()) {
                        playHelper.getValue().setRealPlayId((Long) msg.obj);
                        I8HDeviceInfo info = playHelper.getValue().getDeviceInfoBean();
                        if (info != null && !(info.getChannelNO() == 1 && playHelper.getValue().getStreamType() == I8HVideoPlayHelper.StreamType.SUB_STREAM)) {
                            playHelper.getValue().startVideo2();
                        }
                    }
                } else {
                    // On failure, showRest is called on the same set of tiles.
                    for (Map.Entry<Integer, I8HVideoPlayHelper> playHelper : playHelpers.entrySet()) {
                        I8HDeviceInfo info = playHelper.getValue().getDeviceInfoBean();
                        if (info != null && !(info.getChannelNO() == 1 && playHelper.getValue().getStreamType() == I8HVideoPlayHelper.StreamType.SUB_STREAM)) {
                            playHelper.getValue().showRest();
                        }
                    }
                }
                break;
            //发送回调跳转分屏消息
            case 20750:
                // arg1 is the requested split count, and a request for the current count is
                // ignored. Otherwise the current count becomes lastScreenSpil and the double-tap
                // state resets. Then 1 collapses the grid onto the selected tile, and any other
                // value rebuilds the grid with that count.
                if (getNowScreenSpil() != msg.arg1) {
                    lastScreenSpil = getNowScreenSpil();
                    setDoubleClickSplitScreen(0);
                    if (msg.arg1 == SCREEN_SPIL_ONE) {
                        fourToOneSpil();
                    } else {
                        oneToFourSpil(msg.arg1, true);
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Opens the PTZ panel in container fl. In split views it first cancels a pending reset and
     * moves fl below guideline gl, so the panel sits under the grid. The panel is then told which
     * layout to use.
     */
    private void creatI8hPtzControlFragment() {
        mI8hPtzControlFragment = new I8hPtzControlFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mI8hPtzControlFragment)) {
            if (getNowScreenSpil() == SCREEN_SPIL_FOUR || getNowScreenSpil() == SCREEN_SPIL_NINE || getNowScreenSpil() == SCREEN_SPIL_SIXTEEN) {
                mainHandler.removeMessages(RESET_FL_LAYOUT);
                resetFlLayout(true);
                mI8hPtzControlFragment.setLayout(true);
            } else {
                mI8hPtzControlFragment.setLayout(false);
            }
            addFragment(mI8hPtzControlFragment, R.id.fl, "I8hPtzControlFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Opens the split-count picker in the fl container with a slide animation.
     */
    private void creatPreviewSplitScreenFragment() {
        mI8HPreviewSplitScreenFragment = new I8HPreviewSplitScreenFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mI8HPreviewSplitScreenFragment)) {
            addFragment(mI8HPreviewSplitScreenFragment, R.id.fl, "PreviewSplitScreenFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * 单分屏切成四分屏
     */
    private void oneToFourSpil(int spil) {
        // Switches to a split without rebuilding tiles. In the remembered-split branch of the
        // two-argument form, that means restoring the previous split.
        oneToFourSpil(spil, false);
    }

    /**
     * 单分屏切成四分屏
     *
     * @param spil
     */
    private void oneToFourSpil(int spil, boolean isCreat) {
        // Two paths. When a split count is remembered and no single-view page move happened,
        // isCreat false restores that split, while isCreat true lays out spil tiles, moves the
        // selected device to tile 0 and fills the others from the play list. Otherwise the order
        // comes from i8HMediaPlayHelp's single-view index, and the selected device is moved to
        // tile 0 or reopened in place. Every path ends by clearing the page-move flag.
        if (lastScreenSpil != -1 && !isScreenSpilOneMove()) {
            if (!isCreat) {
                cleanAllScale();
                stopAllRecord();
                setRestoreSingleScreen();
            } else {
                stopAllRecord();
                // The layout changes first, keeping the selected index, so moved helpers draw into
                // the new arrangement.
                screenSpilChange(spil, getNowSelectIndex());
                cleanAllScale();
                I8HVideoPlayHelper selectHelper = playHelpers.get(getNowSelectIndex());
                if (selectHelper.getDeviceInfoBean() != null) {
                    // The first entry of this list is dropped further down, since tile 0 will
                    // already hold the selected device.
                    List<I8HDeviceInfo> playList = i8HMediaPlayHelp.getPlayList(selectHelper.getDeviceInfoBean(), spil);
                    if (getNowSelectIndex() != 0) {
                        //当原来播放的分屏位置不是第一个的时候移到第一个
                        if (getSelectDeviceInfoBean().getChannelNO() == -1) {
                            // A direct device is stopped and reopened on tile 0 with the same
                            // stream type and audio. An NVR channel keeps its running stream: its
                            // view is unbound from the old tile and bound to tile 0 without
                            // reopening.
                            I8HDeviceInfo bean = selectHelper.getDeviceInfoBean();
                            boolean volume = selectHelper.getVolume();
                            I8HVideoPlayHelper.StreamType streamType = selectHelper.getStreamType();
                            selectHelper.stopClean();
                            I8HVideoPlayHelper videoPlayHelper = playHelpers.get(0);
                            videoPlayHelper.stopClean();
                            videoPlayHelper.setStreamType(streamType);
                            videoPlayHelper.opentCloseAudio(volume);
                            videoPlayHelper.setDeviceInfoBean(bean);
                            openVideo(videoPlayHelper);
                        } else {
                            I8HDeviceInfo bean = selectHelper.getDeviceInfoBean();
                            boolean volume = selectHelper.getVolume();
                            I8HVideoPlayHelper.StreamType streamType = selectHelper.getStreamType();
                            selectHelper.unbindStreamView();
                            I8HVideoPlayHelper videoPlayHelper = playHelpers.get(0);
                            videoPlayHelper.stopClean();
                            videoPlayHelper.setStreamType(streamType);
                            videoPlayHelper.opentCloseAudio(volume);
                            videoPlayHelper.setDeviceInfoBean(bean);
                            videoPlayHelper.bindStreamView();
                        }
                        // The selection follows the device to tile 0.
                        changeSelectIndex(getNowSelectIndex(), 0);
                    }
                    playList.remove(0);
                    // For direct devices, tile 0 only stops recording. Each other tile is cleared,
                    // set to the sub stream with audio off and, while list entries remain, given
                    // the next one. With spil 4 and a remaining list of B, C, D, tiles 1 to 3 get
                    // B, C and D, and tiles 4 to 15 stay empty.
                    if (getSelectDeviceInfoBean().getChannelNO() == -1) {
                        //I8H视频源
                        for (Map.Entry<Integer, I8HVideoPlayHelper> playHelper : playHelpers.entrySet()) {
                            if (playHelper.getKey() == 0) {
                                //操作分屏位置
                                stopRecord(playHelper.getValue());
                            } else {
                                playHelper.getValue().stopClean();
                                playHelper.getValue().setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                                playHelper.getValue().opentCloseAudio(false);
                                if (playList.size() > 0) {
                                    playHelper.getValue().setDeviceInfoBean(playList.remove(0));
                                    openVideo(playHelper.getValue());
                                }
                            }
                        }
                    } else {
                        //NVR视频源
                        Map<Integer, Object> startPlayTempChannel = new HashMap<>();
                        // First pass: a tile whose channel appears in the new list, that is on the
                        // sub stream and not stopped, keeps its stream by unbinding its view and
                        // noting the channel, while other tiles are cleared. The second pass hands
                        // out list entries from tile 1 on and rebinds noted channels instead of
                        // reopening them. So if tile 2 plays channel 3 and channel 3 now lands on
                        // tile 1, the stream is reused.
                        for (Map.Entry<Integer, I8HVideoPlayHelper> playHelper : playHelpers.entrySet()) {
                            if (playHelper.getKey() == 0) {
                                //操作分屏位置
                                stopRecord(playHelper.getValue());
                            } else {
                                if (hasWaitOpenChannel(playHelper.getValue().getChannel(), playHelper.getValue().getStreamType(), playHelper.getValue().getPlayStatus(), playList)) {
                                    startPlayTempChannel.put(playHelper.getValue().getChannel(), "");
                                    playHelper.getValue().unbindStreamView();
                                } else {
                                    playHelper.getValue().stopClean();
                                }
                                playHelper.getValue().setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                                playHelper.getValue().opentCloseAudio(false);
                            }
                        }
                        for (Map.Entry<Integer, I8HVideoPlayHelper> playHelper : playHelpers.entrySet()) {
                            if (playHelper.getKey() != 0 && playList.size() > 0) {
                                I8HDeviceInfo bean = playList.remove(0);
                                playHelper.getValue().setDeviceInfoBean(bean);
                                if (startPlayTempChannel.get(bean.getChannelNO()) != null) {
                                    playHelper.getValue().bindStreamView();
                                } else {
                                    openVideo(playHelper.getValue());
                                }
                            }
                        }
                    }
                    // Reapplies the border and indicators on tile 0.
                    changeSelectIndex(getNowSelectIndex(), 0);
                }
            }
        } else {
            stopAllRecord();
            screenSpilChange(spil, getNowSelectIndex());
            cleanAllScale();
            //这段代码是来划分单分屏的播放顺序用的
            if (!isCreat) {
                // Without rebuilding, the remembered split count is dropped.
                lastScreenSpil = -1;
            }
            // Devices for spil tiles, taken around the single-view index.
            List<I8HDeviceInfo> mediaPlayList = i8HMediaPlayHelp.getOneToFourDeviceInfoList(getNowSelectIndex(), spil);
            // The source changes when the shown device is in that list, i8HMediaPlayHelp reports a
            // change for this index, and no page move happened.
            boolean isChangesrc = false;
            //判断单分屏当前显示的设备是否在分屏顺序列表内
            if (i8HMediaPlayHelp.checkIsRepeat(playHelpers.get(getNowSelectIndex()).getDeviceInfoBean(), mediaPlayList) && i8HMediaPlayHelp.isChangesrc(playHelpers.get(getNowSelectIndex()).getDeviceInfoBean(), getNowSelectIndex()) && !isScreenSpilOneMove()) {
                isChangesrc = true;
            }
            //需要换源时以单分屏位置的设备重新开启视频
            if (isChangesrc) {
                // The selected tile is stopped and reopened on the sub stream with the device
                // stored for this index, and that device also becomes the selected device.
                I8HVideoPlayHelper playHelper = playHelpers.get(getNowSelectIndex());
                playHelper.stopVideo(true);
                //从单分屏拿出来的播放的这个设备信息
                I8HDeviceInfo mediaPlayList1 = i8HMediaPlayHelp.getIndexDeviceInfo(getNowSelectIndex());
                playHelper.setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                playHelper.setDeviceInfoBean(mediaPlayList1);
                openVideo(playHelper);
                setSelectDeviceInfoBean(mediaPlayList1);
                updataFunctionStatus(getNowSelectIndex());
            } else if (getNowSelectIndex() != 0) {
                //当原来播放的分屏位置不是第一个的时候分屏重新排排序
                if (getSelectDeviceInfoBean().getChannelNO() == -1) {
                    // A selection away from tile 0 moves its device to tile 0 as in the first
                    // branch. Then the single-view index is realigned: by position normally, or by
                    // the device's list index after a page move.
                    I8HVideoPlayHelper helpers = playHelpers.get(getNowSelectIndex());
                    I8HDeviceInfo bean = helpers.getDeviceInfoBean();
                    boolean volume = helpers.getVolume();
                    I8HVideoPlayHelper.StreamType streamType = helpers.getStreamType();
                    helpers.stopVideo(true);
                    I8HVideoPlayHelper videoPlayHelper = playHelpers.get(0);
                    videoPlayHelper.stopClean();
                    videoPlayHelper.setStreamType(streamType);
                    videoPlayHelper.opentCloseAudio(volume);
                    videoPlayHelper.setDeviceInfoBean(bean);
                    openVideo(videoPlayHelper);
                    if (!isScreenSpilOneMove()) {
                        i8HMediaPlayHelp.fourToOneSpliChangIndex(getNowSelectIndex());
                    } else {
                        int deviceIndex = i8HMediaPlayHelp.getDeviceIndex(videoPlayHelper.getDeviceInfoBean());
                        i8HMediaPlayHelp.fourToOneSpliChangIndexReset(deviceIndex);
                    }
                } else {
                    I8HVideoPlayHelper helpers = playHelpers.get(getNowSelectIndex());
                    I8HDeviceInfo bean = helpers.getDeviceInfoBean();
                    boolean volume = helpers.getVolume();
                    I8HVideoPlayHelper.StreamType streamType = helpers.getStreamType();
                    helpers.unbindStreamView();
                    I8HVideoPlayHelper videoPlayHelper = playHelpers.get(0);
                    videoPlayHelper.stopClean();
                    videoPlayHelper.setStreamType(streamType);
                    videoPlayHelper.opentCloseAudio(volume);
                    videoPlayHelper.setDeviceInfoBean(bean);
                    videoPlayHelper.bindStreamView();
                    if (!isScreenSpilOneMove()) {
                        i8HMediaPlayHelp.fourToOneSpliChangIndex(getNowSelectIndex());
                    } else {
                        int deviceIndex = i8HMediaPlayHelp.getDeviceIndex(videoPlayHelper.getDeviceInfoBean());
                        i8HMediaPlayHelp.fourToOneSpliChangIndexReset(deviceIndex);
                    }
                }
                changeSelectIndex(getNowSelectIndex(), 0);

            }
            // Rebuilt because the single-view index may have changed above.
            mediaPlayList = i8HMediaPlayHelp.getOneToFourDeviceInfoList(getNowSelectIndex(), spil);
            // Direct devices skip the selected tile, which is tile 0 after the move, and fill the
            // rest in tile order. NVR channels use the same keep-and-rebind passes as the first
            // branch.
            if (getSelectDeviceInfoBean().getChannelNO() == -1) {
                //I8H视频源
                for (Map.Entry<Integer, I8HVideoPlayHelper> playHelper : playHelpers.entrySet()) {
                    if (getNowSelectIndex() == playHelper.getKey()) {
                        //操作分屏位置
                        stopRecord(playHelper.getValue());
                    } else {
                        playHelper.getValue().stopClean();
                        playHelper.getValue().setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                        playHelper.getValue().opentCloseAudio(false);
                        if (mediaPlayList.size() > 0) {
                            playHelper.getValue().setDeviceInfoBean(mediaPlayList.remove(0));
                            openVideo(playHelper.getValue());
                        }
                    }
                }
            } else {
                //NVR视频源
                Map<Integer, Object> startPlayTempChannel = new HashMap<>();
                for (Map.Entry<Integer, I8HVideoPlayHelper> playHelper : playHelpers.entrySet()) {
                    if (playHelper.getKey() == 0) {
                        //操作分屏位置
                        stopRecord(playHelper.getValue());
                    } else {
                        if (hasWaitOpenChannel(playHelper.getValue().getChannel(), playHelper.getValue().getStreamType(), playHelper.getValue().getPlayStatus(), mediaPlayList)) {
                            startPlayTempChannel.put(playHelper.getValue().getChannel(), "");
                            playHelper.getValue().unbindStreamView();
                        } else {
                            playHelper.getValue().stopClean();
                        }
                        playHelper.getValue().setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                        playHelper.getValue().opentCloseAudio(false);
                    }
                }
                for (Map.Entry<Integer, I8HVideoPlayHelper> playHelper : playHelpers.entrySet()) {
                    if (playHelper.getKey() != 0 && mediaPlayList.size() > 0) {
                        I8HDeviceInfo bean = mediaPlayList.remove(0);
                        playHelper.getValue().setDeviceInfoBean(bean);
                        if (startPlayTempChannel.get(bean.getChannelNO()) != null) {
                            playHelper.getValue().bindStreamView();
                        } else {
                            openVideo(playHelper.getValue());
                        }
                    }
                }
            }
            if (isChangesrc) {
                changeSelectIndex(getNowSelectIndex(), 0);
            }
        }
        setScreenSpilOneMove(false);
    }

    /**
     * True only when the channel appears in infos, the tile streams the sub stream and it is not
     * stopped. A null list gives false.
     */
    private boolean hasWaitOpenChannel(int Channel, I8HVideoPlayHelper.StreamType streamType, VideoPlayHelper.playStatus status, List<I8HDeviceInfo> infos) {
        if (infos != null) {
            for (I8HDeviceInfo info : infos) {
                if (Channel == info.getChannelNO() && streamType == I8HVideoPlayHelper.StreamType.SUB_STREAM && status != VideoPlayHelper.playStatus.NO_PALY) {
                    return true;
                }
            }
        }
        return false;
    }


    //四分屏合成单分屏
    private void fourToOneSpil() {
        // Collapses onto the selected tile without recording double-tap state or overwriting
        // lastScreenSpil, which the 20750 handler has already set.
        stopAllRecord();
        setSingleScreen(false);
    }

    /**
     * Throws when the tile does not exist, for example for a position of 16 or more, or before
     * setVideoConfiguration has run.
     */
    private void startVideo(int position, I8HDeviceInfo mediaPlayList1) {
        I8HVideoPlayHelper videoPlayHelper = playHelpers.get(position);
        if (null == videoPlayHelper) {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        }
        videoPlayHelper.setDeviceInfoBean(mediaPlayList1);
        openVideo(videoPlayHelper);
    }

    private void startVideo(int position, I8HDeviceInfo mediaPlayList1, I8HVideoPlayHelper.StreamType streamType) {
        I8HVideoPlayHelper videoPlayHelper = playHelpers.get(position);
        if (null == videoPlayHelper) {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        }
        videoPlayHelper.setDeviceInfoBean(mediaPlayList1);
        videoPlayHelper.setStreamType(streamType);
        openVideo(videoPlayHelper);
    }

    /**
     * Starts at once for a direct device, for channel 1 on either stream, or for any other channel
     * once a non-zero real-play id has arrived. Otherwise the tile shows progress until the 20760
     * reply starts it. A tile without a device is left alone.
     */
    private void openVideo(I8HVideoPlayHelper videoPlayHelper) {
        if (videoPlayHelper.getDeviceInfoBean() != null) {
            if (videoPlayHelper.getDeviceInfoBean().getChannelNO() == -1 ||
                    (videoPlayHelper.getDeviceInfoBean().getChannelNO() == 1 && videoPlayHelper.getStreamType() == I8HVideoPlayHelper.StreamType.SUB_STREAM) ||
                    (videoPlayHelper.getDeviceInfoBean().getChannelNO() == 1 && videoPlayHelper.getStreamType() == I8HVideoPlayHelper.StreamType.MAIN_STREAM) ||
                    (videoPlayHelper.getDeviceInfoBean().getChannelNO() != 1 && videoPlayHelper.getRealPlayId() != 0)
            ) {
                videoPlayHelper.startVideo();
            } else {
                videoPlayHelper.showProgressbar();
            }
        }
    }

    /**
     * Resets zoom on every tile, not only the selected one.
     */
    private void cleanAllScale() {
        for (Map.Entry<Integer, I8HVideoPlayHelper> playHelper : playHelpers.entrySet()) {
            playHelper.getValue().getPlayLayout().clearScale();
        }
    }

    /**
     * Acts only when the selected tile's audio is on. It mutes that audio and shows the idle
     * monitor icons in both places.
     */
    private void closeMonitorStatus() {
        I8HVideoPlayHelper helper = playHelpers.get(selectIndex);
        if (helper != null && helper.getVolume()) {
            helper.opentCloseAudio(false);
            if (adapter != null && adapter.getList() != null) {
                adapter.getList().get(3).setIcon(R.mipmap.funtion_jianting);
                adapter.notifyDataSetChanged();
            }
            if (mFragmentI8hMediaPlayNvrLayoutBinding.monitorL != null) {
                mFragmentI8hMediaPlayNvrLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
            }
        }
    }

    /**
     * Does nothing unless intercom is on. Icons and flag change before the reply arrives. The stop
     * request carries arg1 0, the selected tile in arg2 and the voice handle in obj, and its
     * result returns as 20533. NVR channels also mute the tile here.
     */
    private void closeTalkBack() {
        if (!mLiveIntercomStatus) {
            return;
        }
        if (adapter != null && adapter.getList() != null) {
            adapter.getList().get(2).setIcon(R.mipmap.function_talk);
            adapter.notifyDataSetChanged();
        }
        if (mFragmentI8hMediaPlayNvrLayoutBinding.talkL != null) {
            mFragmentI8hMediaPlayNvrLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
        }
        mLiveIntercomStatus = false;
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20533, 0, selectIndex, mLiveIntercomResult));
        if (getSelectDeviceInfoBean().getChannelNO() != -1) {
            I8HVideoPlayHelper helper = playHelpers.get(selectIndex);
            if (helper != null) {
                helper.opentCloseAudio(false);
            }
        }
    }

    /**
     * While the tile shows progress, the volume is left alone and the icons are only refreshed
     * from it. Otherwise the audio toggles. For NVR channels, the grid icon shows the idle monitor
     * state whenever intercom is on, whatever the volume.
     */
    private void changMonitorStatus() {
        I8HVideoPlayHelper helper = playHelpers.get(selectIndex);
        if (helper != null) {
            //视频显示加载中时点击监听给默认值
            if (helper.isShowProgress()) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_get_please_wait));
                if (adapter != null && adapter.getList() != null) {
                    if (getSelectDeviceInfoBean().getChannelNO() == -1) {
                        adapter.getList().get(3).setIcon(!helper.getVolume() ? R.mipmap.funtion_jianting : R.mipmap.funtion_jianting_close);
                    } else {
                        if (mLiveIntercomStatus) {
                            adapter.getList().get(3).setIcon(R.mipmap.funtion_jianting);
                        } else {
                            adapter.getList().get(3).setIcon(!helper.getVolume() ? R.mipmap.funtion_jianting : R.mipmap.funtion_jianting_close);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                if (mFragmentI8hMediaPlayNvrLayoutBinding.monitorL != null) {
                    mFragmentI8hMediaPlayNvrLayoutBinding.monitorL.setImageResource(!helper.getVolume() ? R.mipmap.function_monitor_w : R.mipmap.function_monitor_w_close);
                }
            } else {
                helper.opentCloseAudio(!helper.getVolume());
                if (adapter != null && adapter.getList() != null) {
                    if (getSelectDeviceInfoBean().getChannelNO() == -1) {
                        adapter.getList().get(3).setIcon(!helper.getVolume() ? R.mipmap.funtion_jianting : R.mipmap.funtion_jianting_close);
                    } else {
                        if (mLiveIntercomStatus) {
                            adapter.getList().get(3).setIcon(R.mipmap.funtion_jianting);
                        } else {
                            adapter.getList().get(3).setIcon(!helper.getVolume() ? R.mipmap.funtion_jianting : R.mipmap.funtion_jianting_close);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                if (mFragmentI8hMediaPlayNvrLayoutBinding.monitorL != null) {
                    mFragmentI8hMediaPlayNvrLayoutBinding.monitorL.setImageResource(!helper.getVolume() ? R.mipmap.function_monitor_w : R.mipmap.function_monitor_w_close);
                }
            }
        }
    }

    //切换选中的分屏位置
    private void changeSelectIndex(int oldIndex, int newIndex) {
        // The old tile, if any, loses recording, audio, intercom and its border, and the new tile
        // gains the border. When the new tile has no device the method returns there, leaving the
        // border drawn while the selection stays unchanged. The device is set before the index
        // because setNowSelectIndex reads it.
        I8HVideoPlayHelper oldVideoPlayHelper;
        //移除边框
        if (oldIndex >= 0 && (oldVideoPlayHelper = playHelpers.get(oldIndex)) != null) {
            resetHelperState(oldVideoPlayHelper);
            oldVideoPlayHelper.showHidePlayVideoRootPadding(false);
        }
        I8HVideoPlayHelper newVideoPlayHelper = playHelpers.get(newIndex);
        //增加边框
        if (newVideoPlayHelper != null) {
            newVideoPlayHelper.showHidePlayVideoRootPadding(true);
        }
        I8HDeviceInfo deviceInfoBean = newVideoPlayHelper.getDeviceInfoBean();
        if (deviceInfoBean == null) {
            return;
        }
        setSelectDeviceInfoBean(deviceInfoBean);
        setNowSelectIndex(newIndex);
    }

    /**
     * Stops recording and audio on the given tile, clears zoom on all tiles, closes intercom, and
     * resets the landscape icons and grid items 1 to 4. The grid part needs at least eight items.
     */
    void resetHelperState(I8HVideoPlayHelper oldVideoPlayHelper) {
        if (oldVideoPlayHelper.getIsVideo()) {
            oldVideoPlayHelper.stopMP4();
        }
        cleanAllScale();
        if (oldVideoPlayHelper.getVolume()) {
            oldVideoPlayHelper.opentCloseAudio(false);
        }
        if (mLiveIntercomStatus) {
            closeTalkBack();
        }
        //还原横屏功能按钮图标
        mFragmentI8hMediaPlayNvrLayoutBinding.clarityL.setImageResource(R.mipmap.function_sd_w);
        mFragmentI8hMediaPlayNvrLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
        mFragmentI8hMediaPlayNvrLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
        mFragmentI8hMediaPlayNvrLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
        if (adapter != null && adapter.getList() != null && adapter.getList().size() >= 8) {
            adapter.getList().get(1).setIcon(R.mipmap.function_video);
            adapter.getList().get(2).setIcon(R.mipmap.function_talk);
            adapter.getList().get(3).setIcon(R.mipmap.funtion_jianting);
            adapter.getList().get(4).setIcon(R.mipmap.function_sd);
            adapter.getList().get(4).setContext(R.string.definition_sd);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes the tag value and tile straight to i8HMediaPlayHelp.
     */
    private void showImgTag(int showImgTag, I8HVideoPlayHelper openVideo) {
        i8HMediaPlayHelp.showImgTag(showImgTag, openVideo);
    }

    /**
     * 开启视频对讲
     *
     * @param channelNO
     */
    private void openTalkBack(int channelNO) {
        // Icons and flag change before the controller replies, and a failed 20532 reply puts them
        // back.
        if (mLiveIntercomStatus) {
            return;
        }
        if (adapter != null && adapter.getList() != null) {
            adapter.getList().get(2).setIcon(R.mipmap.function_talk_close);
            adapter.notifyDataSetChanged();
        }
        if (mFragmentI8hMediaPlayNvrLayoutBinding.talkL != null) {
            mFragmentI8hMediaPlayNvrLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w_close);
        }
        // Direct devices always talk on channel 0, while NVR channels use the tile's channel.
        int cNO = selectDeviceInfoBean.getChannelNO() == -1 ? 0 : channelNO;
        StartVoiceCom voiceCom = new StartVoiceCom(selectDeviceInfoBean.getOperator(), cNO, 2, StreamData.getInstance());
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20532, voiceCom));
        mLiveIntercomStatus = true;
    }

    /**
     * Click handler for the title bar and landscape buttons, keyed by view id. Most actions first
     * require preview permission for the selected device.
     */
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.landscape_back:
                mActivity.onBackPressed();
                break;
            case R.id.clarity_l:
                //判断权限
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                if (adapter != null && adapter.getList() != null) {
                    onClickClarity(adapter.getList().get(4));
                }
                break;
            case R.id.full_screen:
                removePtzFragment();
                fullScreenChange(!fullScreen.get());
                break;
            case R.id.im_right:
            case R.id.tv_right:
                ((IpConnectionActivity) mActivity).creatDeviceSetFragment(selectDeviceInfoBean);
                // The device settings screen opens over this one, so streams pause with their
                // views hidden and stay disabled until a 65726 or 65727 message resumes them.
                pauseVideo(true);
                setDisableVideo(true);
                break;
            case R.id.monitor_l:
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                // Listening is locked while intercom runs.
                if (mLiveIntercomStatus) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.talkback_open_unable_operate_monitor));
                    return;
                }
                changMonitorStatus();
                break;
            case R.id.open_list:
                creatMediaPlayNewListFragment();
                break;
            case R.id.ptz:
                //判断权限
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                // PTZ permission is checked on the NVR channel, or on channel 1 for a direct
                // device.
                if (I8HPermissionUtils.checkPermissionHasPTZ(getSelectDeviceInfoBean(), getSelectDeviceInfoBean().getChannelNO() != -1 ? getSelectDeviceInfoBean().getChannelNO() : 1)) {
                    creatI8hPtzControlFragment();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_ptz_permission));
                }
                break;
            case R.id.shot_l: {
                //判断权限
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                I8HVideoPlayHelper helper = playHelpers.get(selectIndex);
                if (helper != null) {
                    screenShot(helper);
                }
                break;
            }
            case R.id.video_l: {
                //判断权限
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                // Recording needs storage permission, and a false result from checkAppPermission
                // stops here.
                if (!((IpConnectionActivity) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return;
                }
                I8HVideoPlayHelper helper = playHelpers.get(selectIndex);
                if (helper != null && adapter != null && adapter.getList() != null) {
                    toVideo(adapter.getList().get(1), helper);
                }
                break;
            }
            case R.id.talk_l:
                //判断权限
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                onClickTale();
                break;
            case R.id.smart_rlue:
                //判断权限
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                setSmart();
                break;
            case R.id.split_screen:
                creatPreviewSplitScreenFragment();
                break;
            case R.id.playback:
                // Playback opens only when the activity accepts it, and only then does live video
                // pause.
                if (((IpConnectionActivity) mActivity).enterI8HPlayBackFragment(getSelectDeviceInfoBean(), i8HMediaPlayHelp.getMediaPlayList())) {
                    pauseVideo(true);
                    setDisableVideo(true);
                }
                break;
        }

    }

    /**
     * Refused while the tile is loading. It flips the stored flag under smartrule_0_ plus the
     * serial. A direct device applies it to the selected tile only, and NVR channels apply it to
     * every tile. Unlike onClickSmart it leaves the grid icon unchanged. A tile without a device
     * leaves the flag false and hides the overlay.
     */
    private void setSmart() {
        I8HVideoPlayHelper helper = playHelpers.get(selectIndex);
        if (helper != null) {
            boolean smartRuleFlag = false;
            if (helper.isShowProgress()) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_get_please_wait));
                return;
            }
            if (helper.getDeviceInfoBean() != null) {
                String iotId = helper.getDeviceInfoBean().getSerialNo();
                smartRuleFlag = !SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_0_" + iotId);
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_0_" + iotId, smartRuleFlag);
            }
            if (getSelectDeviceInfoBean() != null && getSelectDeviceInfoBean().getChannelNO() == -1) {
                helper.setSmartRuleFlag(smartRuleFlag);
            } else {//多个通道
                for (Map.Entry<Integer, I8HVideoPlayHelper> videoPlayHelper : playHelpers.entrySet()) {
                    videoPlayHelper.getValue().setSmartRuleFlag(smartRuleFlag);
                }
            }
            if (smartRuleFlag) {
                helper.showSmartView();
            } else {
                helper.hideSmartView();
            }
        }
    }

    /**
     * 展开通道列表
     */
    private void creatMediaPlayNewListFragment() {
        // Opens the channel list in fl with the whole play list, NVR mode 1 or 0, and the keys of
        // the devices now playing so they show as selected.
        previewChannelListFragment = new I8hMediaPlayChannelFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)) {
            previewChannelListFragment.setData(i8HMediaPlayHelp.getMediaPlayList(), mEnterDevice, mEnterDevice.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR ? 1 : 0);
            Map nowPlayDevice = getNowPlayDevice();
            previewChannelListFragment.setSelectData(nowPlayDevice);
            addFragment(previewChannelListFragment, R.id.fl, "I8hMediaPlayChannelFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }

    }

    /**
     * Keys are the serial, or serial@_@channel for an NVR, so serial S with channel 3 gives S@_@3,
     * and all values are 0. Single view lists only the selected tile. Split views list every tile
     * that has a device, in tile order.
     */
    private Map getNowPlayDevice() {
        Map<String, Integer> data = new LinkedHashMap<>();
        if (getNowScreenSpil() == SCREEN_SPIL_ONE) {
            I8HDeviceInfo deviceInfoBean = playHelpers.get(getNowSelectIndex()).getDeviceInfoBean();
            if (deviceInfoBean != null) {
                data.put(mEnterDevice.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR ? deviceInfoBean.getSerialNo() + "@_@" + deviceInfoBean.getChannelNO() : deviceInfoBean.getSerialNo(), 0);
            }
        } else {
            for (Map.Entry<Integer, I8HVideoPlayHelper> playHelper : playHelpers.entrySet()) {
                I8HDeviceInfo deviceInfoBean = playHelper.getValue().getDeviceInfoBean();
                if (deviceInfoBean != null) {
                    data.put(mEnterDevice.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR ? deviceInfoBean.getSerialNo() + "@_@" + deviceInfoBean.getChannelNO() : deviceInfoBean.getSerialNo(), 0);
                }
            }
        }
        return data;
    }

    /**
     * Same toggle as setSmart but without the loading check, and it also updates this item's icon.
     * The grid refresh runs even when no tile is selected.
     */
    private void onClickSmart(OperationItemBean operationItemBean) {
        I8HVideoPlayHelper helper = playHelpers.get(selectIndex);
        if (helper != null) {
            boolean smartRuleFlag = false;
            if (helper.getDeviceInfoBean() != null) {
                String iotId = helper.getDeviceInfoBean().getSerialNo();
                smartRuleFlag = !SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_0_" + iotId);
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_0_" + iotId, smartRuleFlag);
            }
            if (getSelectDeviceInfoBean() != null && getSelectDeviceInfoBean().getChannelNO() == -1) {
                helper.setSmartRuleFlag(smartRuleFlag);
            } else {//多个通道
                for (Map.Entry<Integer, I8HVideoPlayHelper> videoPlayHelper : playHelpers.entrySet()) {
                    videoPlayHelper.getValue().setSmartRuleFlag(smartRuleFlag);
                }
            }
            operationItemBean.setIcon(smartRuleFlag ? R.mipmap.smart_show : R.mipmap.smart_hide);
            if (smartRuleFlag) {
                helper.showSmartView();
            } else {
                helper.hideSmartView();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Landscape talk button. It needs intercom permission and microphone permission. It stops
     * intercom when intercom is on; otherwise it mutes listening first and, unless the tile is
     * loading, starts intercom on the tile's channel.
     */
    private void onClickTale() {
        if (!I8HPermissionUtils.checkPermissionHasIntercom(getSelectDeviceInfoBean())) {
            return;
        }
        //必须获取所有权限才能继续操作
        if (!((IpConnectionActivity) mActivity).checkAppPermission(true, Manifest.permission.RECORD_AUDIO)) {
            return;
        }
        if ((mLiveIntercomStatus)) {
            closeTalkBack();
        } else {
            //设置对讲状态
            closeMonitorStatus();
            I8HVideoPlayHelper helper = playHelpers.get(selectIndex);
            if (helper != null) {
                //视频显示加载中时点击监听给默认值
                if (helper.isShowProgress()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_get_please_wait));
                    return;
                }
                openTalkBack(helper.getChannel());
            }
        }
    }

    /**
     * Grid talk item. It does what onClickTale does but updates the passed item directly, and it
     * sends 20533 or 20532 itself instead of calling closeTalkBack or openTalkBack. onClick runs
     * the permission checks before calling it.
     */
    private void onClickTalk(OperationItemBean operationItemBean) {
        if (mLiveIntercomStatus) {//需要关闭
            if (mFragmentI8hMediaPlayNvrLayoutBinding.talkL != null) {
                mFragmentI8hMediaPlayNvrLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
            }
            operationItemBean.setIcon(R.mipmap.function_talk);
            // Stop request with arg1 0, the selected tile in arg2 and the voice handle in obj.
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20533, 0, selectIndex, mLiveIntercomResult));
            if (getSelectDeviceInfoBean().getChannelNO() != -1) {
                I8HVideoPlayHelper helper = playHelpers.get(selectIndex);
                if (helper != null) {
                    helper.opentCloseAudio(false);
                }
            }
            mLiveIntercomStatus = false;
        } else {
            //设置对讲状态
            I8HVideoPlayHelper helper = playHelpers.get(selectIndex);
            if (helper != null) {
                //视频显示加载中时点击监听给默认值
                if (helper.isShowProgress()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_get_please_wait));
                    return;
                }
                // Talking and listening are exclusive, so an active monitor is muted before
                // intercom starts.
                if (helper.getVolume()) {
                    helper.opentCloseAudio(false);
                    adapter.getList().get(3).setIcon(R.mipmap.funtion_jianting);
                    if (mFragmentI8hMediaPlayNvrLayoutBinding.monitorL != null) {
                        mFragmentI8hMediaPlayNvrLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
                    }
                }
                int channelNO = helper.getChannel();
                int cNO = selectDeviceInfoBean.getChannelNO() == -1 ? 0 : channelNO;
                operationItemBean.setIcon(R.mipmap.function_talk_close);
                if (mFragmentI8hMediaPlayNvrLayoutBinding.talkL != null) {
                    mFragmentI8hMediaPlayNvrLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w_close);
                }
                StartVoiceCom voiceCom = new StartVoiceCom(selectDeviceInfoBean.getOperator(), cNO, 2, StreamData.getInstance());
                IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20532, voiceCom));
                mLiveIntercomStatus = true;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Queues RESET_FL_LAYOUT, so mainHandler restores fl to the parent's top after delayMillis.
     */
    public void resetFlLayout(int delayMillis) {
        Message message = Message.obtain(null, RESET_FL_LAYOUT, "");
        mainHandler.sendMessageDelayed(message, delayMillis);
    }

    /**
     * true anchors fl's top to the bottom of guideline gl, under the video, and false anchors it
     * to the parent's top. Setting the other constraint to -1 unsets it so the two never conflict.
     */
    public void resetFlLayout(boolean toBottom) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
        if (toBottom) {
            layoutParams.topToTop = -1;
            layoutParams.topToBottom = R.id.gl;
        } else {
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToBottom = -1;
        }
        getViewDataBinding().fl.setLayoutParams(layoutParams);
    }

    /**
     * Stops intercom only when it is on.
     */
    private void destoryLiveIntercomV2() {
        if (!mLiveIntercomStatus) {
            return;
        }
        closeTalkBack();
    }

    /**
     * Clears pending timers first. When a cover file already exists for the serial, the next try
     * comes in 2 minutes (1000 * 60 * 2 = 120000 ms); otherwise it comes in one second. Because
     * screenShotCover(true) calls back here, this forms a loop that lasts until destroyRelease.
     */
    private void delayedScreenShot() {
        screenShotHandler.removeCallbacksAndMessages(null);
        if (selectDeviceInfoBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(FileNameUtils.containScreenShotCoverFileName(selectDeviceInfoBean.getSerialNo()))) {
            screenShotHandler.sendEmptyMessageDelayed(0, 1000 * 60 * 2);
        } else {
            screenShotHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    private void destroyRelease() {
        // Pending cover shots are dropped and the final one schedules no further attempt.
        screenShotHandler.removeCallbacksAndMessages(null);
        // Runs before release because release clears playHelpers, and the shot needs the selected
        // helper.
        screenShotCover(false);
        release();
    }

    /**
     * Refused while the tile is loading or without storage permission. The result arrives as
     * message 20764.
     */
    private void screenShot(I8HVideoPlayHelper helper) {
        //视频显示加载中时点击监听给默认值
        if (helper.isShowProgress()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_get_please_wait));
            return;
        }
        if (!((IpConnectionActivity) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }
        // NVR channels take the file name from the entered device's name, and direct devices from
        // their own name.
        String fileName = FileNameUtils.creatScreenShotFileName(selectDeviceInfoBean.getSerialNo(), (selectDeviceInfoBean.getChannelNO() != -1 ? mEnterDevice : selectDeviceInfoBean).getDeviceName());
        File file = new File(fileName);
        helper.screenShot(fileName);
    }

    /**
     * A stop that recordTime rejects as too short leaves recording running and shows a toast. A
     * start updates the icons only when creatMP4 succeeds.
     */
    private void toVideo(OperationItemBean operationItemBean, I8HVideoPlayHelper playHelper) {
        if (playHelper.getIsVideo()) {
            boolean timeFlag = playHelper.recordTime();
            if (!timeFlag) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.recording_time_too_short));
                return;
            }
            playHelper.stopMP4();
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));
            operationItemBean.setIcon(R.mipmap.function_video);
            adapter.notifyDataSetChanged();
            if (mFragmentI8hMediaPlayNvrLayoutBinding != null) {
                mFragmentI8hMediaPlayNvrLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
            }
        } else {
            if (playHelper.creatMP4()) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.start_video));
                operationItemBean.setIcon(R.mipmap.function_video_close);
                adapter.notifyDataSetChanged();
                if (mFragmentI8hMediaPlayNvrLayoutBinding != null) {
                    mFragmentI8hMediaPlayNvrLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w_close);
                }
            }
        }

    }

    /**
     * Stops every tile that is recording.
     */
    private void stopAllRecord() {
        for (Map.Entry<Integer, I8HVideoPlayHelper> playHelper : playHelpers.entrySet()) {
            if (playHelper.getValue() != null && playHelper.getValue().getIsVideo()) {
                stopRecord(playHelper.getValue());
            }
        }
    }

    /**
     * Does nothing for null or idle helpers; otherwise it stops the file and resets both video
     * icons.
     */
    private void stopRecord(I8HVideoPlayHelper helper) {
        if (null == helper)
            return;
        if (!helper.getIsVideo())
            return;
        helper.stopMP4();
        adapter.getList().get(1).setIcon(R.mipmap.function_video);
        adapter.notifyDataSetChanged();
        if (mFragmentI8hMediaPlayNvrLayoutBinding != null)
            mFragmentI8hMediaPlayNvrLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
    }

    /**
     * Refused when the tile is not playing. Intercom is stopped before the stream restarts and
     * started again after it. An active monitor is muted, and monitorHandler toggles it back on
     * one second later. The stream flips from sub to main or from main to sub, and the grid item
     * shows the new one.
     */
    private void onClickClarity(OperationItemBean operationItemBean) {
        I8HVideoPlayHelper playHelper = playHelpers.get(selectIndex);
        if (playHelper == null) {
            return;
        }
        if (playHelper.getPlayStatus() == VideoPlayHelper.playStatus.NO_PALY) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.change_definition_fail_video_is_play));
            return;
        }
        boolean intercom = false;
        if (mLiveIntercomStatus) {
            intercom = true;
            // Unlike the one in closeTalkBack, this stop request carries arg1 1. The flag stays
            // true because intercom is restarted below.
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20533, 1, selectIndex, mLiveIntercomResult));
        } else {
            if (playHelper.getVolume()) {
                playHelper.opentCloseAudio(false);
                monitorHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
        boolean streamType = playHelper.getStreamType() == I8HVideoPlayHelper.StreamType.SUB_STREAM;
        if (streamType) {
            operationItemBean.setIcon(R.mipmap.function_hd);
            operationItemBean.setContext(R.string.definition_hd);
            if (playHelper.getPlayStatus() != VideoPlayHelper.playStatus.NO_PALY) {
                playHelper.stopVideo(false);
                playHelper.setStreamType(I8HVideoPlayHelper.StreamType.MAIN_STREAM);
                openVideo(playHelper);
            }
        } else {
            operationItemBean.setIcon(R.mipmap.function_sd);
            operationItemBean.setContext(R.string.definition_sd);
            if (playHelper.getPlayStatus() != VideoPlayHelper.playStatus.NO_PALY) {
                playHelper.stopVideo(false);
                playHelper.setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                openVideo(playHelper);
            }
        }
        if (intercom) {
            int ch = playHelper.getChannel();
            ch = selectDeviceInfoBean.getChannelNO() == -1 ? 0 : ch;
            StartVoiceCom voiceCom = new StartVoiceCom(selectDeviceInfoBean.getOperator(), ch, 2, StreamData.getInstance());
            // The restart request sets arg2 1, the value for which the reply handlers skip their
            // success toasts.
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20532, 0, 1, voiceCom));
        }
        if (mFragmentI8hMediaPlayNvrLayoutBinding.clarityL != null) {
            mFragmentI8hMediaPlayNvrLayoutBinding.clarityL.setImageResource(playHelper.getStreamType() == I8HVideoPlayHelper.StreamType.SUB_STREAM ? R.mipmap.function_sd_w : R.mipmap.function_hd_w);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Restarts the selected tile on the chosen stream when it is playing, and leaves the icons
     * alone.
     */
    private void switchStream(boolean mainStream) {
        I8HVideoPlayHelper playHelper = playHelpers.get(selectIndex);
        if (playHelper.getPlayStatus() != VideoPlayHelper.playStatus.NO_PALY) {
            playHelper.stopVideo(false);
            playHelper.setStreamType(mainStream ? I8HVideoPlayHelper.StreamType.MAIN_STREAM : I8HVideoPlayHelper.StreamType.SUB_STREAM);
            openVideo(playHelper);
        }
    }

    public HashMap<Integer, String> getLastIndexIotid() {
        return lastIndexIotid;
    }

    /**
     * 设置单分屏
     */
    public void setSingleScreen() {
        // Single view reached by a double tap, with the restore state recorded.
        setSingleScreen(true);
    }

    /**
     * 设置单分屏
     */
    public void setSingleScreen(Boolean restoreFlag) {
        // restoreFlag true records state 2 and the current split count, so a later double tap can
        // restore them. The layout then switches to one tile around the selected index.
        if (restoreFlag) {
            setDoubleClickSplitScreen(2);
            lastScreenSpil = getNowScreenSpil();
        }
        I8HVideoPlayHelper videoPlayHelper = playHelpers.get(getNowSelectIndex());
        //只有返回单分屏位置正确才继续播放
        if (videoPlayHelper != null) {
            screenSpilChange(1, getNowSelectIndex());
        }
        for (Map.Entry<Integer, I8HVideoPlayHelper> playHelper : playHelpers.entrySet()) {
            // Every other tile is hidden and paused while the selected one keeps playing.
            if (playHelper.getKey() != selectIndex) {
                playHelper.getValue().showHide(false);
                playHelper.getValue().pause();
            }
        }
    }

    //还原单分屏
    public void setRestoreSingleScreen() {
        // Restores lastScreenSpil and sets state 1. When the selected device is not open on
        // another tile, the other tiles are shown and resumed, or marked as lacking permission.
        // When it is open elsewhere, the tiles saved in lastIndexIotid are reloaded, the map is
        // emptied and tile 0 is selected.
        setDoubleClickSplitScreen(1);
        setNowScreenSpil(lastScreenSpil);
        I8HVideoPlayHelper videoPlayHelper = playHelpers.get(selectIndex);
        if (videoPlayHelper != null) {
            screenSpilChange(getNowScreenSpil());
        }
        int i = checkDeviceIsOpen(videoPlayHelper.getDeviceInfoBean());
        if (i == -1) {
            int openCount = 0;
            for (Map.Entry<Integer, I8HVideoPlayHelper> playHelper : playHelpers.entrySet()) {
                if (playHelper.getKey() == selectIndex) {
                    cleanAllScale();
                    continue;
                }
                // Only the first nowScreenSpil - 1 other tiles in tile order come back. Restoring
                // four tiles with tile 2 selected resumes tiles 0, 1 and 3.
                if (playHelper.getKey() != selectIndex && openCount < nowScreenSpil - 1) {
                    openCount++;
                    playHelper.getValue().showHide(true);
                    if (isIotIdHasPreviewPermission(playHelper.getValue().getDeviceInfoBean())) {
                        if (playHelper.getValue() != null) {
                            playHelper.getValue().onResume();
                        }
                    } else {
                        if (playHelper.getValue() != null) {
                            playHelper.getValue().showNoPermission();
                        }
                    }
                }
            }
        } else {
            HashMap<Integer, String> lastIndexIotid = getLastIndexIotid();
            if (lastIndexIotid.size() > 0) {
                videoPlayHelper.pause();
                for (Map.Entry<Integer, String> playHelper : lastIndexIotid.entrySet()) {
                    I8HDeviceInfo info = i8HMediaPlayHelp.getDeviceInfo(playHelper.getValue());
                    if (info != null) {
                        startVideo(playHelper.getKey(), info);
                    }
                }
                setLastIndexIotid(new HashMap<>());
                changeSelectIndex(getNowSelectIndex(), 0);
            }
        }
    }

    /**
     * Returns the key of another tile showing the same device, matching serials for a direct
     * device and channel numbers for an NVR channel. Returns -1 when none matches or either side
     * is null.
     */
    public int checkDeviceIsOpen(I8HDeviceInfo info) {
        for (Map.Entry<Integer, I8HVideoPlayHelper> playHelper : playHelpers.entrySet()) {
            I8HDeviceInfo bean = playHelper.getValue().getDeviceInfoBean();
            if (bean != null && info != null && playHelper.getKey() != getNowSelectIndex()
                    && (info.getChannelNO() == -1 && bean.getSerialNo().equals(info.getSerialNo())
                    || info.getChannelNO() != -1 && bean.getChannelNO() == info.getChannelNO())) {
                return playHelper.getKey();
            }
        }
        return -1;
    }


    /**
     * 屏幕横竖屏变换
     *
     * @param fullScreen
     */
    private void fullScreenChange(boolean fullScreen) {
        ((IpConnectionActivity) mActivity).changeStatusBar(fullScreen);
        ((IpConnectionActivity) mActivity).screenCrientation(fullScreen);
        // Status bar and orientation change through the activity first. Full screen stretches
        // guideline gl to 100 percent, with guideBegin -1 so the percentage applies, drops the
        // side margins and hides the landscape controls after 5 seconds. Leaving full screen pins
        // gl at dp_382 from the top, disables the percentage with -1 and restores the dp_8
        // margins. setFullScreen also recomputes PTZ visibility.
        setLandFunction(fullScreen);
        if (fullScreen) {
            setFullScreen(fullScreen);
            mainHandler.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams();
            layoutParams.guidePercent = 1.0f; //表示比例
            layoutParams.guideBegin = -1;
            getViewDataBinding().gl.setLayoutParams(layoutParams);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mFragmentI8hMediaPlayNvrLayoutBinding.mediaPlayCl.getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = 0;
            mFragmentI8hMediaPlayNvrLayoutBinding.mediaPlayCl.setLayoutParams(params);
        } else {
            setFullScreen(fullScreen);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams();
            layoutParams.guideBegin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_382);
            layoutParams.guidePercent = -1.0f; //表示比例
            getViewDataBinding().gl.setLayoutParams(layoutParams);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mFragmentI8hMediaPlayNvrLayoutBinding.mediaPlayCl.getLayoutParams();
            params.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            int dp_8 = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            params.rightMargin = dp_8;
            mFragmentI8hMediaPlayNvrLayoutBinding.mediaPlayCl.setLayoutParams(params);
        }
        try {
            cleanAllScale();
        } catch (Exception e) {
        }
    }

    /**
     * 关闭图像提示时还原标记
     */
    @Override
    public void onCloseViewImage() {
        // Passes 100 to showImgTag, as onRemoteListenerStop does, to reset the selected tile's
        // image tag.
        showImgTag(100, playHelpers.get(selectIndex));
    }

    /**
     * While a PTZ control is held, the landscape auto-hide is cancelled. ptzCommand -1 means
     * release and goes to onRemoteListenerStop. Other commands go to the view model with the
     * selected device's operator and the tile's channel, and the tile shows the type as its image
     * tag.
     */
    @Override
    public void onRemoteListener(int type, int speed, int ptzCommand) {
        if (fullScreen.get()) {
            mainHandler.removeMessages(SHOW_LANDSCAPE_FUNCTION);
        }
        if (ptzCommand == -1) {
            onRemoteListenerStop(type, 0, 0);
        } else {
            if (baseViewModel != null) {
                ((I8hPreviewViewModel) baseViewModel).onRemoteListener(getSelectDeviceInfoBean().getOperator(), playHelpers.get(selectIndex).getChannel(), type, speed, ptzCommand);
                showImgTag(type, playHelpers.get(selectIndex));
            }
        }
    }

    /**
     * Reschedules the five-second auto-hide in full screen, sends the stop to the view model and
     * resets the tile's image tag.
     */
    public void onRemoteListenerStop(int type, int speed, int ptzCommand) {
        if (fullScreen.get()) {
            mainHandler.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
        }
        if (baseViewModel != null) {
            ((I8hPreviewViewModel) baseViewModel).onRemoteListenerStop(getSelectDeviceInfoBean().getOperator(), playHelpers.get(selectIndex).getChannel(), type, speed, ptzCommand);
            showImgTag(100, playHelpers.get(selectIndex));
        }
    }

    /**
     * Replaces the selected tile's device. Intercom, the stream, recording and listening stop
     * first so none keeps running for the old device. Then the new device opens and the clarity
     * indicators follow its stream type. Returns the old device, or null when no tile is selected.
     */
    public I8HDeviceInfo changeOpenDevice(I8HDeviceInfo deviceInfo, boolean isZoom) {
        I8HVideoPlayHelper helper = playHelpers.get(selectIndex);
        if (helper != null) {
            if (isZoom) {
                helper.showTextureView();
            }
            I8HDeviceInfo oldInfo = helper.getDeviceInfoBean();
            destoryLiveIntercomV2();
            helper.stopVideo2(true);
            stopRecord(helper);
            closeMonitorStatus();
            helper.setDeviceInfoBean(deviceInfo);
            openVideo(helper);
            sureDefinition(helper.getStreamType());
            setVideoHelpSmartRlue(getSmartRlue());
            return oldInfo;
        }
        return null;
    }

    private void sureDefinition(I8HVideoPlayHelper.StreamType streamType) {
        if (adapter != null && adapter.getList() != null) {
            adapter.getList().get(4).setIcon(streamType == I8HVideoPlayHelper.StreamType.SUB_STREAM ? R.mipmap.function_sd : R.mipmap.function_hd);
            adapter.getList().get(4).setContext(streamType == I8HVideoPlayHelper.StreamType.SUB_STREAM ? R.string.definition_sd : R.string.definition_hd);
            adapter.notifyDataSetChanged();
        }
        if (mFragmentI8hMediaPlayNvrLayoutBinding.clarityL != null) {
            mFragmentI8hMediaPlayNvrLayoutBinding.clarityL.setImageResource(streamType == I8HVideoPlayHelper.StreamType.SUB_STREAM ? R.mipmap.function_sd_w : R.mipmap.function_hd_w);
        }
    }

    /**
     * Pauses without hiding the texture views.
     */
    public void pauseVideo() {
        pauseVideo(false);
    }

    /**
     * Stops recording and pauses each tile, and hides the views when removeNote is true. Closing
     * monitor and intercom acts only on the selected tile, so after the first pass there is
     * nothing left to close.
     */
    public void pauseVideo(boolean removeNote) {
        for (Map.Entry<Integer, I8HVideoPlayHelper> playHelper : playHelpers.entrySet()) {
            I8HVideoPlayHelper playHelper1 = playHelper.getValue();
            if (playHelper1 != null) {
                if (playHelper1.getIsVideo()) {
                    stopRecord(playHelper1);
                }
                if (removeNote) {
                    playHelper1.getPlayLayout().getTextureView().setVisibility(View.GONE);
                }
                closeMonitorStatus();
                closeTalkBack();
                playHelper1.pause();
            }
        }
    }

    /**
     * State 2 means the single view came from a double tap, with the other tiles paused and
     * hidden, so only the selected one restarts. Otherwise every tile with a device restarts, and
     * views hidden by pauseVideo(true) become visible again.
     */
    public void resumeVideo() {
        if (isDoubleClickSplitScreen() == 2) {
            I8HVideoPlayHelper playHelper = playHelpers.get(getNowSelectIndex());
            if (playHelper != null) {
                if (playHelper.getPlayLayout().getTextureView().getVisibility() == View.GONE) {
                    playHelper.getPlayLayout().getTextureView().setVisibility(View.VISIBLE);
                }
                playHelper.startVideo();
            }
        } else {
            for (Map.Entry<Integer, I8HVideoPlayHelper> playHelper : playHelpers.entrySet()) {
                if (playHelper.getValue().getDeviceInfoBean() != null) {
                    if (playHelper.getValue().getPlayLayout().getTextureView().getVisibility() == View.GONE) {
                        playHelper.getValue().getPlayLayout().getTextureView().setVisibility(View.VISIBLE);
                    }
                    playHelper.getValue().startVideo();
                }
            }
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Stops keeping the screen on and leaves the bus before shutting streams. Intercom is closed
     * while the helpers still exist, since destroyRelease clears them.
     */
    @Override
    public void onDestroyView() {
        ((IpConnectionActivity) mActivity).stopScreenLight();
        LifecycleMonitor.getInstance().removeTag(TAG);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        if (mLiveIntercomStatus) {
            closeTalkBack();
        }
        destroyRelease();
        setNRVPlayReady(false);
        super.onDestroyView();
    }

    /**
     * For an NVR, one real-play id is shared by all tiles, so StopRealPlay runs once with the
     * first helper's id and each tile then releases its channel. Other devices release each helper
     * on its own.
     */
    private void release() {
        //停止播放
        if (mEnterDevice.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR) {
            boolean nrvPlayIsRelease = false;
            for (Map.Entry<Integer, I8HVideoPlayHelper> playHelper : playHelpers.entrySet()) {
                I8HVideoPlayHelper helper = playHelper.getValue();
                if (helper != null) {
                    if (!nrvPlayIsRelease) {//只停一次
                        IPDirectConnectionController.getInstance().getI8HApi();
                        I8HAPI.StopRealPlay(helper.getRealPlayId());
                        nrvPlayIsRelease = true;
                    }
                    helper.isRecord();
                    helper.releaseForchannel();
                }
            }
        } else {
            for (Map.Entry<Integer, I8HVideoPlayHelper> playHelper : playHelpers.entrySet()) {
                I8HVideoPlayHelper helper = playHelper.getValue();
                if (helper != null) {
                    helper.isRecord();
                    helper.release();
                }
            }
        }
        // Clearing the map means any later lookup by selectIndex returns null. Handlers still
        // pending meet an empty map.
        playHelpers.clear();
        StreamData.getInstance().removeAll();
    }

    /**
     * This form reschedules the next cover shot.
     */
    private void screenShotCover() {
        screenShotCover(true);
    }

    /**
     * Captures a cover only when the selected tile is in PREPARE_PLAY status, saving it under the
     * serial's cover file name. Exceptions are dropped, including one from a missing helper. The
     * finally block keeps the loop going when delay is true.
     */
    private void screenShotCover(boolean delay) {
        try {
            I8HVideoPlayHelper playHelper = playHelpers.get(selectIndex);
            if (playHelper.getPlayStatus() == VideoPlayHelper.playStatus.PREPARE_PLAY) {
                String fileName = FileNameUtils.creatScreenShotCoverFileName(selectDeviceInfoBean.getSerialNo());
                playHelper.screenShotCover(new File(fileName));
            }
        } catch (Exception e) {
        } finally {
            if (delay) {
                delayedScreenShot();//延迟截图
            }
        }
    }

    /**
     * Returns true when the press is handled, and full screen is left first. A channel list, split
     * picker or other panel in fl is removed. A PtzControlFragment is not consumed, so the press
     * goes on to the activity.
     */
    @Override
    public boolean onBackPressed() {
        if (fullScreen.get()) {
            fullScreenChange(!fullScreen.get());
            return true;
        }
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof I8hMediaPlayChannelFragment) {//当前分屏返回播放
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            } else if (fragment instanceof PtzControlFragment) {
                return false;
            } else if (fragment instanceof I8HPreviewSplitScreenFragment) {
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            } else {
                removeFragment(R.id.fl);
            }

            return true;
        }
        return false;
    }

    /**
     * Closes the PTZ panel when it is the fragment in fl. Tile taps and the full-screen button
     * call this first.
     */
    public void removePtzFragment() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment instanceof I8hPtzControlFragment) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Grid item handler keyed by item type. It mirrors onSingleClick but updates the passed item's
     * icon.
     */
    @Override
    public void onClick(OperationItemBean operationItemBean) {
        switch (operationItemBean.getType()) {
            case device_shot: {
                //判断权限
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                I8HVideoPlayHelper helper = playHelpers.get(selectIndex);
                if (helper != null) {
                    screenShot(helper);
                }
                break;
            }
            case device_video: {
                //判断权限
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                if (!((IpConnectionActivity) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return;
                }
                I8HVideoPlayHelper helper = playHelpers.get(selectIndex);
                if (helper != null) {
                    toVideo(operationItemBean, helper);
                }
            }
            break;
            case device_talk:
                //判断权限
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                if (!I8HPermissionUtils.checkPermissionHasIntercom(getSelectDeviceInfoBean())) {
                    return;
                }
                if (!((IpConnectionActivity) mActivity).checkAppPermission(true, Manifest.permission.RECORD_AUDIO)) {
                    return;
                }
                onClickTalk(operationItemBean);
                break;
            case device_monitor:
                //判断权限
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                if (mLiveIntercomStatus) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.talkback_open_unable_operate_monitor));
                    return;
                } else {
                    I8HVideoPlayHelper helper = playHelpers.get(selectIndex);
                    if (helper != null) {
                        //视频显示加载中时点击监听给默认值
                        if (helper.isShowProgress()) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_get_please_wait));
                            return;
                        }
                        // Toggles the audio, then derives both icons from the new volume.
                        helper.opentCloseAudio(!helper.getVolume());
                        operationItemBean.setIcon(helper.getVolume() ? R.mipmap.funtion_jianting_close : R.mipmap.funtion_jianting);
                        adapter.notifyDataSetChanged();
                        if (mFragmentI8hMediaPlayNvrLayoutBinding.monitorL != null) {
                            mFragmentI8hMediaPlayNvrLayoutBinding.monitorL.setImageResource(helper.getVolume() ? R.mipmap.function_monitor_w_close : R.mipmap.function_monitor_w);
                        }
                    }
                }
                break;
            case device_clarity:
                //判断权限
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                onClickClarity(operationItemBean);
                break;
            case split_screen:
                creatPreviewSplitScreenFragment();
                break;
            case playback:
                if (((IpConnectionActivity) mActivity).enterI8HPlayBackFragment(getSelectDeviceInfoBean(), i8HMediaPlayHelp.getMediaPlayList())) {
                    pauseVideo(true);
                    setDisableVideo(true);
                }
                break;
            case device_ptz:
                if (I8HPermissionUtils.checkPermissionHasPTZ(getSelectDeviceInfoBean(), getSelectDeviceInfoBean().getChannelNO() != -1 ? getSelectDeviceInfoBean().getChannelNO() : 1)) {
                    creatI8hPtzControlFragment();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_ptz_permission));
                }
                break;
            case device_smart:
                if (!I8HPermissionUtils.checkPermissionHasPreview(getSelectDeviceInfoBean())) {
                    return;
                }
                onClickSmart(operationItemBean);
                break;
        }
    }

    /**
     * Preset actions use the selected device's operator and the selected tile's channel. Message
     * 36 in handleMessage shows the set and clear results.
     */
    public void addPreset(int PresetID) {
        if (baseViewModel != null) {
            I8HVideoPlayHelper playHelper = playHelpers.get(selectIndex);
            ((I8hPreviewViewModel) baseViewModel).addPreset(getSelectDeviceInfoBean().getOperator(), PresetID, playHelper.getChannel());
        }
    }

    public void callPresetPoint(int x, int y, int PresetID) {
        if (baseViewModel != null) {
            I8HVideoPlayHelper playHelper = playHelpers.get(selectIndex);
            ((I8hPreviewViewModel) baseViewModel).callPreset(getSelectDeviceInfoBean().getOperator(), PresetID, playHelper.getChannel());
        }
    }

    public void deletePresetPoint(int x, int y, int PresetID) {
        if (baseViewModel != null) {
            I8HVideoPlayHelper playHelper = playHelpers.get(selectIndex);
            ((I8hPreviewViewModel) baseViewModel).deletePreset(getSelectDeviceInfoBean().getOperator(), PresetID, playHelper.getChannel());
        }
    }

    public int getNowSelectIndex() {
        return selectIndex;
    }

    /**
     * Monitor and intercom are closed before the index changes, because both act on
     * playHelpers.get(selectIndex), which is the outgoing tile at that point. Expects
     * selectDeviceInfoBean to be set. For a direct device the smart icon is refreshed, and then
     * all indicators follow the new tile.
     */
    public void setNowSelectIndex(int selectIndex) {
        closeMonitorStatus();
        closeTalkBack();
        this.selectIndex = selectIndex;
        //非NVR通道时刷新智能规则状态
        if (selectDeviceInfoBean.getChannelNO() == -1) {
            updataSmartStatus();
        }
        updataFunctionStatus(selectIndex);
    }

    /**
     * Slot 8 reflects the stored smart flag of the selected tile's device.
     */
    public void updataSmartStatus() {
        if (adapter != null && adapter.getList() != null && adapter.getList().size() >= 9) {
            adapter.getList().get(8).setIcon(getSmartRlue() ? R.mipmap.smart_show : R.mipmap.smart_hide);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds every indicator from the tile's own intercom flag, volume, stream type and
     * recording state. It is skipped when the tile or the player binding is missing, and the whole
     * refresh needs at least nine grid items.
     */
    private void updataFunctionStatus(int selectIndex) {
        I8HVideoPlayHelper playHelper = playHelpers.get(selectIndex);
        if (playHelper == null || mFragmentI8hMediaPlayNvrLayoutBinding == null) {
            return;
        }
        if (adapter != null && adapter.getList() != null && adapter.getList().size() >= 9) {
            if (mFragmentI8hMediaPlayNvrLayoutBinding != null) {
                mFragmentI8hMediaPlayNvrLayoutBinding.talkL.setImageResource(mLiveIntercomStatus ? R.mipmap.function_talk_w_close : R.mipmap.function_talk_w);
                mFragmentI8hMediaPlayNvrLayoutBinding.monitorL.setImageResource(playHelper.getVolume() ? R.mipmap.function_monitor_w_close : R.mipmap.function_monitor_w);
                mFragmentI8hMediaPlayNvrLayoutBinding.clarityL.setImageResource(playHelper.getStreamType() == I8HVideoPlayHelper.StreamType.SUB_STREAM ? R.mipmap.function_sd_w : R.mipmap.function_hd_w);
                mFragmentI8hMediaPlayNvrLayoutBinding.videoL.setImageResource(playHelper.getIsVideo() ? R.mipmap.function_video_w_close : R.mipmap.function_video_w);
            }
            adapter.getList().get(1).setIcon(playHelper.getIsVideo() ? R.mipmap.function_video_close : R.mipmap.function_video);
            adapter.getList().get(2).setIcon(mLiveIntercomStatus ? R.mipmap.function_talk_close : R.mipmap.function_talk);
            if (getSelectDeviceInfoBean().getChannelNO() == -1) {
                adapter.getList().get(3).setIcon(!playHelper.getVolume() ? R.mipmap.funtion_jianting : R.mipmap.funtion_jianting_close);
            } else {
                if (mLiveIntercomStatus) {//开启对讲时
                    adapter.getList().get(3).setIcon(R.mipmap.funtion_jianting);
                } else {//关闭对讲时
                    adapter.getList().get(3).setIcon(!playHelper.getVolume() ? R.mipmap.funtion_jianting : R.mipmap.funtion_jianting_close);
                }
            }
            adapter.getList().get(4).setIcon(playHelper.getStreamType() == I8HVideoPlayHelper.StreamType.SUB_STREAM ? R.mipmap.function_sd : R.mipmap.function_hd);
            adapter.getList().get(4).setContext(playHelper.getStreamType() == I8HVideoPlayHelper.StreamType.SUB_STREAM ? R.string.definition_sd : R.string.definition_hd);
            adapter.notifyDataSetChanged();
        }
    }

    public I8HDeviceInfo getSelectDeviceInfoBean() {
        return selectDeviceInfoBean;
    }

    /**
     * Returns the flag stored under smartrule_0_ plus the serial of the selected tile's device, or
     * false when there is no tile or device.
     */
    private boolean getSmartRlue() {
        I8HVideoPlayHelper playHelper = playHelpers.get(selectIndex);
        boolean smartRuleFlag = false;
        if (playHelper != null) {
            if (playHelper.getDeviceInfoBean() != null) {
                String iotId = playHelper.getDeviceInfoBean().getSerialNo();
                smartRuleFlag = SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_0_" + iotId);
            }
        }
        return smartRuleFlag;
    }

    /**
     * A null bean is ignored. Without PTZ permission both PTZ flags go false. With it, showPtz
     * depends on calculatePtzShow and showPtz2 is true. The title then follows the new device.
     */
    public void setSelectDeviceInfoBean(I8HDeviceInfo bean) {
        if (bean == null) {
            return;
        }
        selectDeviceInfoBean = bean;
        boolean hasPtz = true;
        if (!I8HPermissionUtils.checkPermissionHasPTZ(bean, bean.getChannelNO() == -1 ? 1 : bean.getChannelNO(), false)) {
            setShowPtz(false);
            hasPtz = false;
        } else {
            setShowPtz(i8HMediaPlayHelp.calculatePtzShow(mActivity));
        }
        setShowPtz2(hasPtz);
        if (getViewDataBinding() != null && getViewDataBinding().title != null) {
            getViewDataBinding().title.setImRightShow(R.mipmap.item_set_online);
            getViewDataBinding().title.setInit(getTitleName(bean), this);
        }
    }

    /**
     * Direct devices show their name. NVR channels show CH and the number padded to two digits, so
     * 3 gives CH03 and 12 gives CH12. A null device shows the default label.
     */
    private String getTitleName(I8HDeviceInfo deviceInfoBean) {
        String has_preview_limit = mActivity.getResources().getString(R.string.device_name);
        if (deviceInfoBean == null) {
            has_preview_limit = mActivity.getResources().getString(R.string.device_name);
        } else if (deviceInfoBean.getChannelNO() == -1) {
            has_preview_limit = deviceInfoBean.getDeviceName();
        } else {
            try {
                has_preview_limit = "CH" + (deviceInfoBean.getChannelNO() > 9 ? deviceInfoBean.getChannelNO() : ("0" + deviceInfoBean.getChannelNO()));
            } catch (Exception e) {
            }
        }
        return has_preview_limit;
    }

    /**
     * Sets up the play list, entry device, selected device and split count that init reads. An NVR
     * selects its first channel only when it reports channels, and it starts at four tiles. Other
     * devices select themselves and start at one tile. Returns false when nothing is selected, for
     * example for an NVR reporting zero channels on a fresh fragment.
     */
    public boolean setClickEnterDevice(I8HDeviceInfo enterDevice, List<I8HDeviceInfo> mediaPlayList) {
        if (mediaPlayList != null) {
            i8HMediaPlayHelp.setData(mediaPlayList);
            i8HMediaPlayHelp.setDeviceType(enterDevice);
            i8HMediaPlayHelp.getDeviceListAvailable();
        }
        if (enterDevice != null) {
            mEnterDevice = enterDevice;
            if (enterDevice.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR) {
                if (enterDevice.getChanNum() > 0) {
                    setSelectDeviceInfoBean(i8HMediaPlayHelp.getFirstBean());
                }
            } else {
                setSelectDeviceInfoBean(enterDevice);
            }
            if (getSelectDeviceInfoBean() == null) {
                return false;
            }
            if (enterDevice.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR) {//为NVR的时候默认分屏效果为四分屏
                setNowScreenSpil(SCREEN_SPIL_FOUR);
            } else {
                setNowScreenSpil(SCREEN_SPIL_ONE);
            }
        }
        return true;
    }

    public boolean isDisableVideo() {
        return disableVideo;
    }

    public void setDisableVideo(boolean disableVideo) {
        this.disableVideo = disableVideo;
    }

    public int isDoubleClickSplitScreen() {
        return isDoubleClickSplitScreen;
    }

    public void setDoubleClickSplitScreen(int isDoubleClickSplitScreen) {
        this.isDoubleClickSplitScreen = isDoubleClickSplitScreen;
    }

    /**
     * Creates one helper per tile, all sixteen whatever the split count. Each is bound to the
     * matching layout and reports back to this fragment. put replaces any helper already stored at
     * that key.
     */
    private void setVideoConfiguration() {
        for (int i = 0; i < 16; i++) {
            I8hPlayLayout ishiiPlayLayout = null;
            switch (i) {
                case 0:
                    ishiiPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo1;
                    break;
                case 1:
                    ishiiPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo2;
                    break;
                case 2:
                    ishiiPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo3;
                    break;
                case 3:
                    ishiiPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo4;
                    break;
                case 4:
                    ishiiPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo5;
                    break;
                case 5:
                    ishiiPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo6;
                    break;
                case 6:
                    ishiiPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo7;
                    break;
                case 7:
                    ishiiPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo8;
                    break;
                case 8:
                    ishiiPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo9;
                    break;
                case 9:
                    ishiiPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo10;
                    break;
                case 10:
                    ishiiPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo11;
                    break;
                case 11:
                    ishiiPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo12;
                    break;
                case 12:
                    ishiiPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo13;
                    break;
                case 13:
                    ishiiPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo14;
                    break;
                case 14:
                    ishiiPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo15;
                    break;
                case 15:
                    ishiiPlayLayout = mFragmentI8hMediaPlayNvrLayoutBinding.mediaplaylayoutvideo16;
                    break;
            }
            I8HVideoPlayHelper videoPlayHelper = new I8HVideoPlayHelper(AApplication.getInstance());
            videoPlayHelper.setPlayStatusListener(this);
            videoPlayHelper.setChannelVideoChang(this);
            videoPlayHelper.setTextureView(ishiiPlayLayout);
            playHelpers.put(i, videoPlayHelper);
        }
    }

    /**
     * Applies the flag to the selected tile only, then refreshes the smart grid icon.
     */
    private void setVideoHelpSmartRlue(boolean smartRule) {
        I8HVideoPlayHelper playHelper = playHelpers.get(selectIndex);
        if (playHelper != null) {
            playHelper.setSmartRuleFlag(smartRule);
            if (smartRule) {
                playHelper.showSmartView();
            } else {
                playHelper.hideSmartView();
            }
        }
        updataSmartStatus();
    }

    /**
     * Puts a chosen device on the selected tile when its channel differs from the tile's. After a
     * single-view page move, the single-view index is updated first. Returns an empty string when
     * nothing changed.
     */
    public String changePlaySrc(I8HDeviceInfo deviceInfo) {
        if (isScreenSpilOneMove()) {
            i8HMediaPlayHelp.changeOneIndex(deviceInfo);
        }
        I8HVideoPlayHelper playHelper = playHelpers.get(selectIndex);
        if (playHelper != null && playHelper.getChannel() != deviceInfo.getChannelNO()) {
            I8HDeviceInfo removeDeviceInfo = changeOpenDevice(deviceInfo, false);
            setSelectDeviceInfoBean(deviceInfo);//设置Title
            if (nowScreenSpil == SCREEN_SPIL_ONE) {
                setDoubleClickSplitScreen(0);
            }
            // The replaced device's key is its serial, or its serial, FILE_NAME_INTERVAL and
            // channel for an NVR channel.
            return removeDeviceInfo.getChannelNO() == -1 ? removeDeviceInfo.getSerialNo() : removeDeviceInfo.getSerialNo() + FileNameUtils.FILE_NAME_INTERVAL + removeDeviceInfo.getChannelNO();
        }
        return "";
    }

    @Override
    public void changeChannelVideo(int i, long l, boolean deviceStatus) {

    }

    @Override
    public void changePlayStatus(String ipCameraId, VideoPlayHelper.playStatus playStatus) {
    }

    /**
     * Full screen always hides the PTZ pad. Otherwise the pad shows when calculatePtzShow allows
     * it and the device has PTZ permission.
     */
    private void showHidePtz(Boolean isZoon) {
        if (!isZoon) {
            Boolean ptz = i8HMediaPlayHelp.calculatePtzShow(mActivity);
            if (!I8HPermissionUtils.checkPermissionHasPTZ(selectDeviceInfoBean, selectDeviceInfoBean.getChannelNO() == -1 ? 1 : selectDeviceInfoBean.getChannelNO(), false)) {
                ptz = false;
            }
            setShowPtz(ptz);
        } else {
            setShowPtz(false);
        }
    }

    public int getNowScreenSpil() {
        return nowScreenSpil;
    }

    public void setNowScreenSpil(int nowScreenSpil) {
        this.nowScreenSpil = nowScreenSpil;
    }

    /**
     * The layout places the selection at position 0.
     */
    public void screenSpilChange(int nowScreenSpil) {
        screenSpilChange(nowScreenSpil, 0);
    }

    /**
     * Does nothing until the player binding exists. Stores the count, lets MediaPlayHelp arrange
     * videoCl for it around selectIndex, and updates the single-view flag.
     */
    public void screenSpilChange(int nowScreenSpil, int selectIndex) {
        if (mFragmentI8hMediaPlayNvrLayoutBinding != null) {
            setNowScreenSpil(nowScreenSpil);
            MediaPlayHelp.resetLayout(getNowScreenSpil(), mFragmentI8hMediaPlayNvrLayoutBinding.videoCl, selectIndex);
            setOneSpil();
        }
    }

    /**
     * Also recomputes PTZ visibility for the new mode. notifyChange makes bindings refresh even
     * when the value is unchanged.
     */
    public void setFullScreen(Boolean fullScreen) {
        if (this.fullScreen != null) {
            showHidePtz(fullScreen);
            this.fullScreen.set(fullScreen);
            this.fullScreen.notifyChange();
        }
    }

    /**
     * Also refreshes oneSpil.
     */
    public void setLandFunction(Boolean landFunction) {
        if (this.landfunction != null) {
            this.landfunction.set(landFunction);
            this.landfunction.notifyChange();
            setOneSpil();
        }
    }

    public void setShowPtz(Boolean showPtz) {
        if (this.showPtz != null) {
            this.showPtz.set(showPtz);
            this.showPtz.notifyChange();
        }
    }

    public void setShowPtz2(Boolean showPtz) {
        if (this.showPtz2 != null) {
            this.showPtz2.set(showPtz);
            this.showPtz2.notifyChange();
        }
    }

    public void setShowShot(Boolean showShot) {
        if (this.showShot != null) {
            this.showShot.set(showShot);
            this.showShot.notifyChange();
        }
    }

    public void setOneSpil() {
        if (this.oneSpil != null) {
            oneSpil.set(getNowScreenSpil() == SCREEN_SPIL_ONE);
            oneSpil.notifyChange();
        }
    }

    /**
     * A tile without a device counts as permitted, so setRestoreSingleScreen resumes it.
     */
    public boolean isIotIdHasPreviewPermission(I8HDeviceInfo infoBean) {
        boolean has_preview_limit = true;
        if (infoBean == null) {
            return has_preview_limit;
        }
        return I8HPermissionUtils.checkPermissionHasPreview(infoBean);
    }

    /**
     * Replaces the contents of the existing map and keeps the same map object.
     */
    public void setLastIndexIotid(HashMap<Integer, String> hashMap) {
        lastIndexIotid.clear();
        lastIndexIotid.putAll(hashMap);
    }

    /**
     * The key format differs from getNowPlayDevice: serial S with channel 3 is saved as S_3 here,
     * and direct devices use the serial alone. setRestoreSingleScreen looks these keys up through
     * i8HMediaPlayHelp.getDeviceInfo.
     */
    private void recordLast4SceenIotid() {
        HashMap<Integer, String> hashMap = new HashMap<>();
        for (Map.Entry<Integer, I8HVideoPlayHelper> playHelper : playHelpers.entrySet()) {
            if (playHelper.getValue().getDeviceInfoBean() != null) {
                if (playHelper.getValue().getDeviceInfoBean().getChannelNO() == -1) {
                    hashMap.put(playHelper.getKey(), playHelper.getValue().getDeviceInfoBean().getSerialNo());
                } else {
                    hashMap.put(playHelper.getKey(), playHelper.getValue().getDeviceInfoBean().getSerialNo() + "_" + playHelper.getValue().getDeviceInfoBean().getChannelNO());
                }
            }
        }
        setLastIndexIotid(hashMap);
    }

    public boolean isScreenSpilOneMove() {
        return screenSpilOneMove;
    }

    public void setScreenSpilOneMove(boolean screenSpilOneMove) {
        this.screenSpilOneMove = screenSpilOneMove;
    }

    /**
     * NVR视频源是否已首次开启视频流
     */
    public boolean isNRVPlayReady() {
        return NRVPlayReady;
    }

    /**
     * Set by a successful 20760 reply and cleared in onDestroyView.
     */
    public void setNRVPlayReady(boolean NRVPlayReady) {
        this.NRVPlayReady = NRVPlayReady;
    }

    /**
     * Pages to the next or previous devices. Nothing happens when the split count is not below the
     * available device count (for example four tiles and three devices), or within one second of
     * the last move. Split views stop every tile, reset the one showing the selected device, and
     * fill the tiles from the new list on sub streams.
     */
    @Override
    public void moveVideo(boolean add) {
        if (getNowScreenSpil() >= i8HMediaPlayHelp.getDeviceListAvailable().size()) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - mLastMoveTime < moveTimeInterval) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_move_wait));
            return;
        }
        mLastMoveTime = currentTimeMillis;
        if (getNowScreenSpil() == SCREEN_SPIL_FOUR || getNowScreenSpil() == SCREEN_SPIL_NINE || getNowScreenSpil() == SCREEN_SPIL_SIXTEEN) {
            List<I8HDeviceInfo> nextDevices = null;
            if (add) {
                nextDevices = i8HMediaPlayHelp.getNext(0, getNowScreenSpil());
            } else {
                // Paging backward starts from the last tile position.
                nextDevices = i8HMediaPlayHelp.getLast(getNowScreenSpil() - 1, getNowScreenSpil());
            }
            for (int i = 0; i < getNowScreenSpil(); i++) {
                I8HVideoPlayHelper videoPlayHelper = playHelpers.get(i);
                I8HDeviceInfo bean = videoPlayHelper.getDeviceInfoBean();
                if (bean != null) {
                    videoPlayHelper.stopClean();
                    int channel = bean.getChannelNO();
                    if (channel == -1 ? bean.getSerialNo().equals(getSelectDeviceInfoBean().getSerialNo()) : bean.getChannelNO() == getSelectDeviceInfoBean().getChannelNO()) {
                        resetHelperState(videoPlayHelper);
                        videoPlayHelper.setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                    }
                }
                if (nextDevices.size() > i) {
                    videoPlayHelper.setDeviceInfoBean(nextDevices.get(i));
                    if (i == getNowSelectIndex()) {
                        setSelectDeviceInfoBean(nextDevices.get(i));
                    }
                    videoPlayHelper.setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                    openVideo(videoPlayHelper);
                }
            }
        } else if (getNowScreenSpil() == SCREEN_SPIL_ONE) {
            setLastIndexIotid(new HashMap<>());
            setDoubleClickSplitScreen(0);
            setScreenSpilOneMove(true);
            ArrayList<I8HDeviceInfo> nextDevices = null;
            if (add) {
                nextDevices = i8HMediaPlayHelp.getNextOne(getNowSelectIndex(), getSelectDeviceInfoBean());
            } else {
                nextDevices = i8HMediaPlayHelp.getLastOne(getNowSelectIndex(), getSelectDeviceInfoBean());
            }
            if (nextDevices.size() == 1) {
                I8HVideoPlayHelper videoPlayHelper = null;
                if (lastScreenSpil == SCREEN_SPIL_FOUR || lastScreenSpil == SCREEN_SPIL_NINE || lastScreenSpil == SCREEN_SPIL_SIXTEEN) {
                    videoPlayHelper = playHelpers.get(getNowSelectIndex());
                    I8HDeviceInfo bean = videoPlayHelper.getDeviceInfoBean();
                    if (bean != null) {
                        videoPlayHelper.stopClean();
                        int channel = bean.getChannelNO();
                        if (channel == -1 ? bean.getSerialNo().equals(getSelectDeviceInfoBean().getSerialNo()) : bean.getChannelNO() == getSelectDeviceInfoBean().getChannelNO()) {
                            resetHelperState(videoPlayHelper);
                            videoPlayHelper.setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                        }
                    }
                } else {
                    videoPlayHelper = playHelpers.get(getNowSelectIndex());
                    I8HDeviceInfo bean = videoPlayHelper.getDeviceInfoBean();
                    if (bean != null) {
                        videoPlayHelper.stopClean();
                        int channel = bean.getChannelNO();
                        if (channel == -1 ? bean.getSerialNo().equals(getSelectDeviceInfoBean().getSerialNo()) : bean.getChannelNO() == getSelectDeviceInfoBean().getChannelNO()) {
                            resetHelperState(videoPlayHelper);
                            videoPlayHelper.setStreamType(I8HVideoPlayHelper.StreamType.SUB_STREAM);
                        }
                    }
                }
                // The new device goes onto the selected tile and becomes the selected device.
                videoPlayHelper = playHelpers.get(getNowSelectIndex());
                videoPlayHelper.setDeviceInfoBean(nextDevices.get(0));
                setSelectDeviceInfoBean(nextDevices.get(0));
                openVideo(videoPlayHelper);
                updataFunctionStatus(getNowSelectIndex());
            }
        }
        // The smart overlay follows the stored flag of the newly selected device.
        setVideoHelpSmartRlue(getSmartRlue());
    }


}
