package com.prirorio.smartcam.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.PreviewLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.LifecycleMonitor;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.PlayView.VideoPlayHelper;
import com.prirorio.smartcam.view.RemoteControlView;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewhelp.PreviewFragmentHelp;
import com.prirorio.smartcam.viewmodel.PreviewViewModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDlogFragment2.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener {


    private int nowScreenSpil = 1;//当前直播分屏情况
    private DeviceInfoBean mEnterDevice = null;

    private PreviewFragmentHelp previewFragmentHelp;


    /**
     * LinkedHashMap keeps tile indices in insertion order. Tiles are looked up by index 0..split-1
     * and are expected to exist for every visible index.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();//直播组件，保活所有的直播视频播放器


    private int lastScreenSpil = -1;

    private boolean disableVideo = false;

    private boolean screenSpilOneMove = false;

    private int nowSelectIndex = 0;

    private int isDoubleClickSplitScreen = 0;

    long lastPtzShowTime;


    /**
     * 直播对讲模式
     */
    private IntercomStatus mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;

    /**
     * 横屏的是否展示
     */
    private ObservableField<Boolean> showPtz, fullScreen;
    private ObservableField showScale, scale;

    /**
     * This handler runs on the main looper and only hides the scale indicator. onDestroyView
     * clears it so it cannot touch the binding later.
     */
    Handler scaleH = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            setShowScale(false);
        }
    };

    private String screenCapturePath;

    /**
     * 直播对讲
     */
    enum IntercomStatus {

        LIVEINTERCOMSTATUS_CLOSE, LIVEINTERCOMSTATUS_OPEN_INTERCOM, LIVEINTERCOMSTATUS_OPEN_BROADCAST
    }

    private PtzControlFragment ptzControlFragment;


    @Override
    protected void init() {
        LifecycleMonitor.getInstance().setTag("PreviewFragment");
        screenCapturePath = "";
        setScreenSpilOneMove(false);
        setDisableVideo(false);
        setLastIndexIotid(new HashMap<>());
        ((PreviewLayoutBinding) getViewDataBinding()).mediaPlayLayoutLoding.setVisibility(View.GONE);

        LiveDataBusController.getInstance().addRegister("PreviewFragment", this, null);
        ((MainAcitivty) mActivity).keepScreenLight();
        mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
        showPtz = new ObservableField(false);
        fullScreen = new ObservableField(false);
        showScale = new ObservableField(false);
        scale = new ObservableField(1);
        ((PreviewLayoutBinding) getViewDataBinding()).setFullscreen(fullScreen);
        ((PreviewLayoutBinding) getViewDataBinding()).setShowptz(showPtz);
        ((PreviewLayoutBinding) getViewDataBinding()).setIsShowScale(showScale);
        ((PreviewLayoutBinding) getViewDataBinding()).setScale(scale);
        setShowPtz(previewFragmentHelp.calculatePtzShow(mActivity));
        ((PreviewLayoutBinding) getViewDataBinding()).ptzPosition.setRemoteListener(this);


        // message 3: query device state
        hand.sendMessageDelayed(Message.obtain(null, 3, 0), 2 * 1000);
        delayedScreenShot();
        initPreview();
        // lastScreenSpil is reset after initPreview so the first tile tap is treated as leaving
        // the initial single screen.
        lastScreenSpil = -1;
        if (null != mEnterDevice && mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
            getChannleInfo(mEnterDevice.getDeviceId());
        }
        hand.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can fire after the fragment is detached. The isAdded check
                // avoids calling into an activity the fragment no longer belongs to.
                if (null != mActivity && isAdded() && null != mActivity) {
                    ((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }
        }, 500);

    }

    public boolean isDisableVideo() {
        return disableVideo;
    }

    public int isDoubleClickSplitScreen() {
        return isDoubleClickSplitScreen;
    }


    public boolean isIotIdOnline(DeviceInfoBean deviceInfoBean) {
        // A null device counts as online, so callers without a device are not blocked.
        if (deviceInfoBean == null) return true;
        // status 3 means offline
        return deviceInfoBean.getStatus() != 3;
    }

    public boolean isSameName(String iotid) {
        if (ptzControlFragment != null && ptzControlFragment.isAdded()) {
            return ptzControlFragment.isSameName(iotid);
        }
        return false;
    }

    public boolean isScreenSpilOneMove() {
        return screenSpilOneMove;
    }


    private long mLastMoveTime;
    private long moveTimeInterval = 1000;

    @Override
    public void moveVideo(boolean direction) {
        long nowTime = System.currentTimeMillis();
        // Moves closer together than moveTimeInterval (1000 ms) are rejected with a toast.
        // mLastMoveTime is updated before the prepare check, so a rejected-for-prepare attempt
        // still starts a new wait.
        if (nowTime - mLastMoveTime < moveTimeInterval) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_move_wait));
            return;
        }
        mLastMoveTime = nowTime;
        if (!checkPlayIsPrePare()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_prepare_wait));
            return;
        }
        // When the split already shows every available device there is nothing to page to, so the
        // move does nothing. For example, a 4-way split with 3 devices returns here.
        if (getNowScreenSpil() >= previewFragmentHelp.getDeviceListAvailable().size()) {
            return;
        }
        // Only the 4, 9 and 16 grids page as a whole. A single screen steps one device at a time.
        // Any other split value only reaches the shared tail below.
        if (getNowScreenSpil() == 4 || getNowScreenSpil() == 9 || getNowScreenSpil() == 16) {
            ArrayList<DeviceInfoBean> deviceInfoBeans;
            if (direction) {
                deviceInfoBeans = previewFragmentHelp.getNext(0, getNowScreenSpil());
            } else {
                // Paging back passes the last tile index (split - 1) as the anchor, while paging
                // forward passes 0.
                deviceInfoBeans = previewFragmentHelp.getLast(getNowScreenSpil() - 1, getNowScreenSpil());
            }
            // Every visible tile is stopped and cleared first. It is then reloaded only if the new
            // page has a device for that index, so a short last page leaves the trailing tiles
            // stopped.
            for (int i = 0; i < getNowScreenSpil(); i++) {
                VideoPlayHelper videoPlayHelper = videoMap.get(i);
                DeviceInfoBean deviceInfoBean = videoPlayHelper.getDeviceInfoBean();
                if (deviceInfoBean != null) {
                    videoPlayHelper.stopClean();
                    // Only the tile showing the currently selected device gets its active
                    // functions closed and is dropped to the minor stream before reuse.
                    if (deviceInfoBean.getDeviceId().equals(getSelectDeviceInfoBean().getDeviceId())) {
                        closeAllFunction(videoPlayHelper);  //此次执行的是否有必要
                        videoPlayHelper.setStream(LVStreamType.LV_STREAM_TYPE_MINOR);
                    }
                }
                if (deviceInfoBeans.size() > i) {
                    videoPlayHelper.setIotid(deviceInfoBeans.get(i));
                    // The selection follows the tile index, so after paging the same slot position
                    // stays selected but points at the new device.
                    if (i == getNowSelectIndex()) {
                        setSelectDeviceInfoBean(deviceInfoBeans.get(i));
                    }
                    videoPlayHelper.setStream(LVStreamType.LV_STREAM_TYPE_MINOR);
                    videoPlayHelper.startVideo();
                }
            }
        } else if (getNowScreenSpil() == 1) {
            // Single-screen stepping clears the remembered per-index device map and the
            // double-click flag, and marks the screen as moved. A later tile tap then restores
            // through setRestoreSingleScreen instead of going back to the previous grid.
            setLastIndexIotid(new HashMap<>());
            setDoubleClickSplitScreen(0);
            setScreenSpilOneMove(true);
            ArrayList<DeviceInfoBean> deviceInfoBeans;
            if (direction) {
                deviceInfoBeans = previewFragmentHelp.getNextOne(getNowSelectIndex(), getSelectDeviceInfoBean().getDeviceId());
            } else {
                deviceInfoBeans = previewFragmentHelp.getLastOne(getNowSelectIndex(), getSelectDeviceInfoBean().getDeviceId());
            }
            // Stepping happens only when exactly one neighbour device is returned. Otherwise the
            // current tile is left playing.
            if (deviceInfoBeans.size() == 1) {
                VideoPlayHelper videoPlayHelper = null;
                // Coming from a grid, the selected tile's functions are closed only if it still
                // shows the selected device. In the other case they are closed whenever the tile
                // has a device.
                if (lastScreenSpil == 4 || lastScreenSpil == 9 || lastScreenSpil == 16) {
                    videoPlayHelper = videoMap.get(getNowSelectIndex());
                    DeviceInfoBean deviceInfoBean = videoPlayHelper.getDeviceInfoBean();
                    if (deviceInfoBean != null) {
                        videoPlayHelper.stopClean();
                        if (deviceInfoBean.getDeviceId().equals(getSelectDeviceInfoBean().getDeviceId())) {
                            closeAllFunction(videoPlayHelper);
                            videoPlayHelper.setStream(LVStreamType.LV_STREAM_TYPE_MINOR);
                        }
                    }
                } else {
                    videoPlayHelper = videoMap.get(getNowSelectIndex());
                    DeviceInfoBean deviceInfoBean = videoPlayHelper.getDeviceInfoBean();
                    if (deviceInfoBean != null) {
                        videoPlayHelper.stopClean();
                        closeAllFunction(videoPlayHelper);
                        videoPlayHelper.setStream(LVStreamType.LV_STREAM_TYPE_MINOR);
                    }
                }
                videoPlayHelper = videoMap.get(getNowSelectIndex());
                videoPlayHelper.setIotid(deviceInfoBeans.get(0));
                setSelectDeviceInfoBean(deviceInfoBeans.get(0));
                videoPlayHelper.startVideo();

                updataFunctionStatus(getNowSelectIndex());
            }
        }
        // After any move, both paths request a forced I-frame, recheck SD status for the selected
        // tile and reapply the smart rule, even if the single-screen branch changed nothing.
        sendForcedIFrame();
        checkSelectDeviceHasSD(nowSelectIndex);
        changeSmartRlue(getSmartRlue());
    }

    @Override
    public void offlineHelp() {
        ((MainAcitivty) mActivity).creatDeviceOfflineHelpFragment();
    }


    @Override
    public boolean onBackPressed() {
        if (fullScreen.get()) {
            fullScreenChange(!fullScreen.get());
            return true;
        } else {

            Fragment f = getFragment(R.id.fl);
            if (f != null) {
                if (f instanceof PreviewChannelListFragment || f instanceof DiffuserChannelListFragment) {
                    removeFragment(f, R.anim.slide_down_in, R.anim.slide_down_out);
                    return true;
                }
                if (f instanceof PtzControlFragment) return false;
                removeFragment(R.id.fl);
                return true;
            }
        }
        return false;
    }

    /**
     * 关闭幻灯片界面
     */
    @Override
    public void onCloseViewImage() {

    }


    @Override
    public void onDestroy() {
        LifecycleMonitor.getInstance().removeTag("PreviewFragment");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        ((MainAcitivty) mActivity).stopScreenLight();
        screenShotCover();
        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 20563));
        ((MainAcitivty) mActivity).stopScreenLight();
        LiveDataBusController.getInstance().removeRegister("PreviewFragment", this, null);
        // Pending handler work is removed before the players are released so no delayed query or
        // PTZ dismiss runs against destroyed views.
        hand.removeCallbacksAndMessages(null);
        scaleH.removeCallbacksAndMessages(null);
        destroyRelease();
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {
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
                // A tap on a single screen that was entered from a grid goes back. If the split
                // was entered by double-click, it returns to the previous grid size; otherwise the
                // saved single-screen state is restored.
                if (nowScreenSpil == 1 && lastScreenSpil != 1 && lastScreenSpil != -1) {
                    int splitType = isDoubleClickSplitScreen();
                    stopAllRecord();
                    if (splitType == 1) {
                        screenSpilChange(lastScreenSpil);
                    } else {
                        setRestoreSingleScreen();
                    }
                } else if (nowScreenSpil == 1 && lastScreenSpil == -1) {  // 1->4
                    oneToFourSpil(lastScreenSpil);
                } else if (nowScreenSpil != 1) {    //4->1 16->1
                    stopAllRecord();
                    setSingleScreen();
                }
                break;
        }
    }


    @Override
    public void onRemoteListener(final int action, int speed, int type) {

        // hasPTZpermission returns 0 for allowed and 1 for no view permission. Any other value
        // shows the control-permission toast, at most once every 2000 ms.
        if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0) {//有权限
            if (getSelectDeviceInfoBean().getStatus() == 3) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                return;
            }
            if (fullScreen.get()) {
                // message 2: dismiss the PTZ control
                hand.removeMessages(2);
                if (action == 100) {
                    hand.sendMessageDelayed(Message.obtain(null, 2, 0), 5000L);
                }
            }
            if (baseViewModel != null) {
                // Actions 200 and 201 are zoom and bypass the view model. Other actions send with
                // speed 0 replaced by 5 and type forced to 1.
                if (action == 200 || action == 201) {
                    changeZoom(action);
                } else {
                    VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                    if (videoPlayHelper != null) {
                        baseViewModel.onRemoteListener(videoPlayHelper.getIotid(), action, speed == 0 ? 5 : speed, 1);
                        showImgTag(action, videoPlayHelper);
                    }
                }
            }
        } else if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));

        } else {
            long nowTime = System.currentTimeMillis();
            if (nowTime - lastPtzShowTime > 2000) {
                lastPtzShowTime = nowTime;
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_preview_control_permissions));
            }
        }
    }

    public void onRemoteListenerPresetPoint(int action, int speed, int type) {
        if (baseViewModel != null) {
            // Unlike onRemoteListener, this path does no permission, offline or null-tile check,
            // and it passes the caller's type through.
            baseViewModel.onRemoteListener(videoMap.get(getNowSelectIndex()).getIotid(), action, speed == 0 ? 5 : speed, type);
            showImgTag(action, videoMap.get(getNowSelectIndex()));
        }
    }

}
