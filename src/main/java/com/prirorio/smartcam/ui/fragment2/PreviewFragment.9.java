package com.prirorio.smartcam.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.GuardBean;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.controller.CustomVersionFeaturesController;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.MediaPlayNewLayoutBinding;
import com.prirorio.smartcam.databinding.PreviewLayoutBinding;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.util.Utils;
import com.prirorio.smartcam.view.PlayView.VideoPlayHelper;
import com.prirorio.smartcam.view.RemoteControlView;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewhelp.PreviewFragmentHelp;
import com.prirorio.smartcam.viewmodel.PreviewViewModel;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDlogFragment2.Click
        , VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener {

    // = 1 means:single screen
    // = 4 means:four screen
    private int nowScreenSpil = 1;

    enum IntercomStatus {
        LIVEINTERCOMSTATUS_CLOSE, LIVEINTERCOMSTATUS_OPEN_INTERCOM, LIVEINTERCOMSTATUS_OPEN_BROADCAST
    }

    private boolean disableVideo = false;
    private boolean screenSpilOneMove = false;

    private int lastScreenSpil = -1;


    private PtzControlFragment ptzControlFragment;
    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;

    private PreviewFragmentHelp previewFragmentHelp;

    private ObservableField<Boolean> fullScreen;

    private ObservableField<Boolean> showPtz;
    private ObservableField<Boolean> showShot;
    private ObservableField<Integer> seepd;
    private ObservableField<Boolean> landfunction;

    private ObservableField oneSpil;

    private ObservableField showScale;

    private ObservableField<String> driveCount;

    private ObservableField scale;

    private DeviceInfoBean selectDeviceInfoBean;

    /**
     * double click flag：1，close，  2：open
     */
    private int isDoubleClickSplitScreen = 0;

    private DeviceInfoBean mEnterDevice = null;


    /**
     * Returns false only when a device was given but no displayable bean is selected. NVR and
     * binocular parents are replaced by a child; a shared NVR also needs a share rule. Passing
     * null skips device and screen setup and only refreshes the device list, still returning true.
     */
    public boolean setClickEnterDevice(DeviceInfoBean deviceInfoBean, List<DeviceInfoBean> deviceInfoBeans) {
        if (deviceInfoBean != null) {
            /**
             * configure show device
             * */
            mEnterDevice = deviceInfoBean;
            if (deviceInfoBean.getOwned() == 1) {// owner device
                if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                    List<DeviceInfoBean> children = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
                    if (children != null && children.size() > 0) {
                        setSelectDeviceInfoBean(children.get(0));
                    }
                } else if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR) {
                    List<DeviceInfoBean> children = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
                    if (children != null && children.size() > 0) {
                        setSelectDeviceInfoBean(children.get(0));
                    }
                } else {
                    setSelectDeviceInfoBean(deviceInfoBean);
                }

            } else {// shared device
                if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                    List<DeviceInfoBean> children = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
                    ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                    if (children != null && children.size() > 0 && shareRuleHasPowerBean != null && shareRuleHasPowerBean.sharelist != null) {
                        // Share channel numbers are 1-based while the child list is 0-based, so ch
                        // 1 selects children.get(0). Only the first share entry is used. A ch of 0
                        // or larger than the child count throws here, and an empty sharelist
                        // throws on get(0).
                        setSelectDeviceInfoBean(children.get(shareRuleHasPowerBean.sharelist.get(0).getCh() - 1));
                    }
                } else if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_BINOCULAR) {
                    List<DeviceInfoBean> children = DeviceListController.getInstance().getDeviceChild(deviceInfoBean.getDeviceId());
                    if (children != null && children.size() > 0) {
                        setSelectDeviceInfoBean(children.get(0));
                    }
                } else {
                    setSelectDeviceInfoBean(deviceInfoBean);
                }
            }
            /**
             * Judgment for null
             * */
            if (getSelectDeviceInfoBean() == null) {
                return false;
            }

            /**
             * configure number of screens
             * */
            if (deviceInfoBean.getDeviceTypeForPK() != DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                // NVRs open in four-screen layout and every other type in single-screen;
                // setNowScreenSpil also refreshes the oneSpil flag.
                setNowScreenSpil(1);
            } else {
                setNowScreenSpil(4);
            }
        }

        /**
         * configure list of devices
         * */
        if (deviceInfoBeans != null) {
            previewFragmentHelp.setData(deviceInfoBeans);
            /**
             *  Set the current device type
             * */
            previewFragmentHelp.setDeviceType(deviceInfoBean);
        }
        return true;
    }

    boolean isDestroyRelease = false;

    /**
     * Toggles on each call: the first call shows the loading overlay, sets isDestroyRelease and
     * posts a back press 500 ms later; a second call before that clears the flag and returns
     * false. The runnable is not cancelled by the second call, so the back press still fires.
     */
    public boolean setDelayedExit() {
        getViewDataBinding().mediaPlayLayoutLoding.setVisibility(View.VISIBLE);
        if (!isDestroyRelease) {
            isDestroyRelease = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mActivity != null) {
                        mActivity.onBackPressed();
                    }
                }
            }, 500);
        } else {
            isDestroyRelease = false;
        }
        return isDestroyRelease;
    }

    private int nowSelectIndex = 0;
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();


    public void setNowScreenSpil(int spil) {
        this.nowScreenSpil = spil;
        setOneSpil();
    }

    /**
     * Order matters: monitor, drive and intercom are closed for the old index before
     * nowSelectIndex changes, because the close calls take the outgoing index.
     */
    public void setNowSelectIndex(int selectIndex) {
        closeMonitorFunction(this.nowSelectIndex);
        closeDriveFunction(this.nowSelectIndex);
        if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
            closeTalkBack();
        }
        this.nowSelectIndex = selectIndex;
        checkSelectDeviceHasSD(selectIndex);
        updataFunctionStatus(selectIndex);
        VideoPlayHelper videoPlayHelper = videoMap.get(selectIndex);
        if (videoPlayHelper != null) {
            // Audio focus moves only to a window that is playing or loading, never to an empty
            // one.
            if (videoPlayHelper.getPlayStatus() != VideoPlayHelper.PlayStatus.NO_PALY) {
                videoPlayHelper.setAudioFocus();
            }
            DeviceInfoBean deviceInfoBean = videoPlayHelper.getDeviceInfoBean();
            // 4G devices additionally query their data flow
            if (CustomVersionFeaturesController.getInstance().getFeatures().isHas4G() && deviceInfoBean != null
                    && (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                    || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G)) {
                // Both branches clear the flow and remind texts so values from the previous device
                // do not remain; only 4G-capable devices then request fresh flow data.
                mediaPlayNewLayoutBinding.flow.setText("");
                mediaPlayNewLayoutBinding.tvRemind.setText("");
                baseViewModel.queryFlow(deviceInfoBean);
            } else {
                mediaPlayNewLayoutBinding.flow.setText("");
                mediaPlayNewLayoutBinding.tvRemind.setText("");
            }
        }
        // The smart rule is reapplied after the index changes, so it follows the new selection.
        changeSmartRlue(getSmartRlue());
    }

    /**
     * A null argument is ignored and keeps the current selection. The title and bindings are only
     * updated once the view exists, and drive data is requested only for devices where
     * Utils.isShowDrive holds.
     */
    public void setSelectDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean == null) {
            return;
        }
        this.selectDeviceInfoBean = deviceInfoBean;
        if (getViewDataBinding() != null && getViewDataBinding().title != null) {
            getViewDataBinding().title.setImRightShow(R.mipmap.item_set_online);
            getViewDataBinding().title.setInit(getTitleName(deviceInfoBean), this);
        }
        if (deviceInfoBean != null) {
            if (mediaPlayNewLayoutBinding != null) {
                mediaPlayNewLayoutBinding.setBean(deviceInfoBean);
            }
            if (getViewDataBinding() != null) {
                getViewDataBinding().setBean(deviceInfoBean);
            }
            if (baseViewModel != null && Utils.isShowDrive(deviceInfoBean)) {
                baseViewModel.getDrive(deviceInfoBean);
                baseViewModel.getDriveSetBean(deviceInfoBean);
            }
        }
    }

    public void setPresetPorint2(String imageUrl, int pointNumber) {
        setPreset(pointNumber, imageUrl, 2);
    }

    /**
     * Set preset 2
     *
     * @param pointNumber
     */
    public void setPreset2(int pointNumber) {
        // An empty screenshot path aborts with a toast, so no preset is created without an image.
        String imageUrl =screenShotCruise(pointNumber);
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.failed_screenshot_preset_points));
        } else {
            creatPresetPorint2(imageUrl,pointNumber);
        }
    }


    /**
     * cruise to set preset
     */
    public void setPreset(int pointNumber, String pointName, int type) {
        if (null != baseViewModel) {
            // Uses the longer setPreset overload only when a PTZ fragment exists and has no guard
            // bean. When the fragment is absent it uses the shorter overload.
            if (ptzControlFragment != null && ptzControlFragment.getGuardBean() == null) {
                baseViewModel.setPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", pointNumber, pointName, type, 1, 10, 1048724);
            }else{
                baseViewModel.setPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", pointNumber, pointName, type, 1048724);
            }
        }
    }

    public void setShowShot(Boolean shot) {
        if (showShot != null) {
            showShot.set(shot);
            showShot.notifyChange();
        }
    }

    public void setShowPtz(Boolean ptz) {
        if (showPtz != null) {
            showPtz.set(ptz);
            showPtz.notifyChange();
        }
    }

    public void setShowScale(boolean showscale) {
        if (this.showScale != null) {
            this.showScale.set(showscale);
            this.showScale.notifyChange();
        }
    }

    public void setSeepd(int speed) {
        if (this.seepd != null) {
            this.seepd.set(speed);
            this.seepd.notifyChange();
        }
    }

    /**
     * showHidePtz runs before the flag changes, and neither runs if the observable is not bound
     * yet.
     */
    public void setFullScreen(Boolean isFull) {
        if (this.fullScreen != null) {
            showHidePtz(isFull);
            this.fullScreen.set(isFull);
            this.fullScreen.notifyChange();
        }
    }

    public void setLandFunction(Boolean landfunction) {
        if (this.landfunction != null) {
            this.landfunction.set(landfunction);
            this.landfunction.notifyChange();
            this.setOneSpil();
        }
    }

    /**
     * Each call restarts a 3 s timer. Removing pending messages first means the scale label hides
     * 3 s after the last change, not the first.
     */
    public void setScale(int scale) {
        if (this.scale != null) {
            this.scale.set(scale);
            this.scale.notifyChange();
            this.setShowScale(true);
            scaleH.removeCallbacksAndMessages(null);
            scaleH.sendMessageDelayed(Message.obtain(null, 0), 3000);
        }
    }

    /**
     * Bound to the main looper so setShowScale touches views on the UI thread even when setScale
     * is called from elsewhere.
     */
    Handler scaleH = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            setShowScale(false);
        }
    };

    public void setOneSpil() {
        if (this.oneSpil != null) {
            this.oneSpil.set(getNowScreenSpil() == 1);
            this.oneSpil.notifyChange();
        }
    }

    public void setDisableVideo(boolean disableVideo) {
        this.disableVideo = disableVideo;
    }

    /**
     * With calc true, the current layout is saved in lastScreenSpil so setRestoreSingleScreen can
     * go back to it, and the double-click flag is set to 2 (open). Every window except the
     * selected one is hidden and paused.
     */
    public void setSingleScreen(Boolean calc) {
        if (calc == true) {
            setDoubleClickSplitScreen(2);
            lastScreenSpil = getNowScreenSpil();
        }
        VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
        if (videoPlayHelper != null) {
            screenSpilChange(1, getNowSelectIndex());
        }
        for (Map.Entry<Integer, VideoPlayHelper> obj : videoMap.entrySet()) {
            if (obj.getKey() != nowSelectIndex) {
                VideoPlayHelper videoPlayHelper1 = obj.getValue();
                videoPlayHelper1.showHide(false);
                videoPlayHelper1.pause();
            }
        }

    }

    public void setSingleScreen() {
        setSingleScreen(true);

    }

    /**
     * Restores the layout saved by setSingleScreen(true). lastScreenSpil starts at -1, so calling
     * this first passes -1 to setNowScreenSpil.
     */
    public void setRestoreSingleScreen() {
        setDoubleClickSplitScreen(1);
        setNowScreenSpil(lastScreenSpil);
        VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
        if (videoPlayHelper != null) {
            screenSpilChange(getNowScreenSpil());
        }
        // videoPlayHelper is dereferenced here even when the map had no entry for the index.
        int theIndex = checkDeviceIsOpen(videoPlayHelper.getIotid());

        // When checkDeviceIsOpen returns -1, the other windows already hold their streams and are
        // simply re-shown: up to nowScreenSpil - 1 of them, so a four-screen layout re-shows three
        // besides the selected one. Offline devices get the offline view instead of a resume.
        if (theIndex == -1) {
            int s = 0;
            for (Map.Entry<Integer, VideoPlayHelper> obj : videoMap.entrySet()) {
                if (obj.getKey() == nowSelectIndex) {
                    VideoPlayHelper playHelper1 = obj.getValue();
                    cleanAllScale();
                } else if (obj.getKey() != nowSelectIndex && s < nowScreenSpil - 1) {
                    s += 1;
                    VideoPlayHelper playHelper1 = obj.getValue();
                    playHelper1.showHide(true);
                    if (isIotIdOnline(playHelper1.getDeviceInfoBean())) {
                        if (playHelper1 != null) {
                            playHelper1.onResume();
                        }
                    } else {
                        if (playHelper1 != null) {
                            playHelper1.showOffline();
                            playHelper1.clearVideo();
                        }
                    }
                }
            }

        } else {
            // Otherwise the saved index-to-iotid map is replayed. Each device still found by
            // previewFragmentHelp is restarted in its old slot, then the map is emptied so the
            // replay runs only once.
            HashMap<Integer, String> map = getLastIndexIotid();
            if (map.size() > 0) {
                videoPlayHelper.pause();
                for (Map.Entry<Integer, String> entry : map.entrySet()) {
                    DeviceInfoBean deviceInfoBean = previewFragmentHelp.getDeviceInfo(entry.getValue());
                    if (deviceInfoBean != null) {

                        startVideo(entry.getKey(), deviceInfoBean);
                    }
                }
                setLastIndexIotid(new HashMap<>());
                changeSelectIndex(getNowSelectIndex(), 0);
            }
        }

        // Ends by requesting an I-frame so resumed streams can decode at once instead of waiting
        // for the next key frame.
        sendForcedIFrame();
    }

    /**
     * Copies the entries into the fragment's own map, so later changes to the caller's map do not
     * affect it.
     */
    public void setLastIndexIotid(HashMap<Integer, String> lastIndexIotid) {
        this.lastIndexIotid.clear();
        this.lastIndexIotid.putAll(lastIndexIotid);
    }

    private HashMap<Integer, String> lastIndexIotid = new HashMap<>();

    public void setScreenSpilOneMove(boolean screenSpilOneMove) {
        this.screenSpilOneMove = screenSpilOneMove;
    }

    public void setDoubleClickSplitScreen(int doubleClickSplitScreen) {
        isDoubleClickSplitScreen = doubleClickSplitScreen;
    }

    private IntercomStatus mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;

    public void setDriveCount(String driveCount) {
        if (this.driveCount != null) {
            this.driveCount.set(driveCount);
            this.driveCount.notifyChange();
        }
    }


    public void setGuard(GuardBean guardBean) {

        if (null != baseViewModel) {
            baseViewModel.setGuard(getSelectDeviceInfoBean().getDeviceId(), "frmIotHomePositionCfg", 20591, guardBean);
        }
    }

    /**
     * Index 1 draws the frame only on that window. Other indices loop over keys 0 to size - 1, so
     * they rely on videoMap keys being contiguous from 0.
     */
    public void showSmartFrame() {
        if (getNowSelectIndex() == 1) {
            VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
            int[] videoResolution = videoPlayHelper.getVideoResolution();
            videoPlayHelper.getPlayLayout().showSmartFrameView(videoResolution);
        } else {
            for (int i = 0; i < videoMap.size(); i++) {
                VideoPlayHelper videoPlayHelper = videoMap.get(i);
                int[] videoResolution = videoPlayHelper.getVideoResolution();
                videoPlayHelper.getPlayLayout().showSmartFrameView(videoResolution);
            }
        }
    }

}
