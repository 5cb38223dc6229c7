package com.prirorio.smartcam.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import com.aliyun.iotx.linkvisual.media.audio.AudioParams;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomError;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomMode;
import com.aliyun.iotx.linkvisual.media.liveintercom.listener.ILVLiveIntercomListener;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.databinding.MediaPlayNewLayoutBinding;
import com.prirorio.smartcam.databinding.PreviewLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.DoubleClick;
import com.prirorio.smartcam.view.PlayView.VideoPlayHelper;
import com.prirorio.smartcam.view.RemoteControlView;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewhelp.PreviewFragmentHelp;
import com.prirorio.smartcam.viewmodel.PreviewViewModel;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Live-preview screen that drives up to 16 video tiles (1, 4, 9 or 16 split) from one map of
 * VideoPlayHelper keyed by tile index, plus talkback and broadcast through LVLiveIntercom.
 */
public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDlogFragment2.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener,RemoteControlView.RemoteListener {
    private ObservableField<String> driveCount;
    private ObservableField<Boolean> fullScreen;
    private ObservableField<Boolean> landfunction;
    private ObservableField oneSpil;
    private ObservableField<Integer> seepd;
    private ObservableField<Boolean> showShot;
    private DeviceInfoBean mEnterDevice = null;
    private PreviewFragmentHelp previewFragmentHelp;
    /**
     * Keyed by tile index and kept in insertion order, so iterating it walks tiles in the order
     * they were added.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
    /**
     * Tracks whether the intercom is closed or in talkback or broadcast mode; onError reads it to
     * choose which error toast to show.
     */
    private IntercomStatus mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
    private int nowSelectIndex = 0;
    enum IntercomStatus {
        LIVEINTERCOMSTATUS_CLOSE,
        LIVEINTERCOMSTATUS_OPEN_INTERCOM,
        LIVEINTERCOMSTATUS_OPEN_BROADCAST
    }

    /**
     * Returns the device ids currently on screen, each mapped to 0. In split mode every tile with
     * a device counts; in single mode only the selected tile. Duplicate ids collapse to one key.
     */
    private Map getNowPlayDevice(){
        Map map=new LinkedHashMap();
        if(getNowScreenSpil()!=1){
            for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                DeviceInfoBean deviceInfoBean1=entry.getValue().getDeviceInfoBean();
                if(deviceInfoBean1!=null){
                    map.put(deviceInfoBean1.getDeviceId(),0);
                }
            }
        }else{
            // Assumes the selected index always has a helper in single mode; an absent entry
            // throws here.
            DeviceInfoBean deviceInfoBean1=videoMap.get(getNowSelectIndex()).getDeviceInfoBean();
            if(deviceInfoBean1!=null){
                map.put(deviceInfoBean1.getDeviceId(),0);
            }
        }
        return map;
    }
    /**
     * Reads the per-user, per-device "smartrule" flag. A child channel uses its parent's id, so
     * all channels of one parent share a flag. Returns false when no tile is selected or the tile
     * has no device.
     */
    private boolean getSmartRlue() {
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        if (videoPlayHelper != null&& videoPlayHelper.getDeviceInfoBean()!=null) {
            boolean oneself = TextUtils.isEmpty(videoPlayHelper.getDeviceInfoBean().getFatherDeviceId());
            String deviceId=oneself?videoPlayHelper.getDeviceInfoBean().getDeviceId():videoPlayHelper.getDeviceInfoBean().getFatherDeviceId();
            // Key example: user 7, device "abc" gives "smartrule_7_abc".
            boolean smartRule = SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId()
                    + "_" + deviceId);
            return smartRule;
        }
        return false;
    }
    /**
     * Picks a title: the default label when there is no device, nickname-or-name for a standalone
     * device, and for a child channel the second dash-separated part of its name.
     */
    private String getTitleName(DeviceInfoBean nowDeviceInfoBean){
        String titleName=mActivity.getResources().getString(R.string.device_name);
        if (nowDeviceInfoBean==null){
            titleName=mActivity.getResources().getString(R.string.device_name);
        } else if (TextUtils.isEmpty(nowDeviceInfoBean.getFatherDeviceId())){
            titleName = TextUtils.isEmpty(nowDeviceInfoBean.getDeviceNickName()) ? nowDeviceInfoBean.getDeviceName() : nowDeviceInfoBean.getDeviceNickName();
        }else {
            try{
                // For a name like "NVR-CH1" this yields "CH1". A name with no dash throws, and the
                // catch keeps the default label.
                titleName = nowDeviceInfoBean.getDeviceName().split("-")[1];
            }catch (Exception e){}
        }
        return titleName;
    }
    /**
     * Sets icon and label for each function button and routes all their clicks to this fragment.
     * The smart icon reflects the stored flag at the time of the call.
     */
    private void initFunction() {
        getViewDataBinding().openList.setOnClickListener(this);
        getViewDataBinding().shot.setIcon(R.mipmap.function_shot, R.string.screen_shot);
        getViewDataBinding().video.setIcon(R.mipmap.function_video, R.string.video);
        getViewDataBinding().talk.setIcon(R.mipmap.function_talk, R.string.talkback);
        getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
        getViewDataBinding().clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
        getViewDataBinding().splitScreen.setIcon(R.mipmap.function_four, R.string.screen_spilt);
        getViewDataBinding().playback.setIcon(R.mipmap.function_playback, R.string.playback);
        getViewDataBinding().ptz.setIcon(R.mipmap.function_ptz, R.string.ptz);
        getViewDataBinding().smartRlue.setIcon(getSmartRlue() ? R.mipmap.smart_show : R.mipmap.smart_hide, R.string.intelligent);
        getViewDataBinding().drive.setIcon(R.mipmap.function_drie, R.string.drive);
        getViewDataBinding().intercomRadio.setIcon(R.mipmap.funtion_broadcast, R.string.broadcast);
        getViewDataBinding().shot.setOnClickListener(this);
        getViewDataBinding().video.setOnClickListener(this);
        getViewDataBinding().talk.setOnClickListener(this);
        getViewDataBinding().monitor.setOnClickListener(this);
        getViewDataBinding().clarity.setOnClickListener(this);
        getViewDataBinding().splitScreen.setOnClickListener(this);
        getViewDataBinding().playback.setOnClickListener(this);
        getViewDataBinding().ptz.setOnClickListener(this);
        getViewDataBinding().drive.setOnClickListener(this);
        getViewDataBinding().smartRlue.setOnClickListener(this);
        getViewDataBinding().intercomRadio.setOnClickListener(this);
        getViewDataBinding().electronicZoomAdd.setOnClickListener(this);
        getViewDataBinding().electronicZoomRemove.setOnClickListener(this);
    }
    /**
     * Builds the screen when a device is already selected. If none is selected and the entered
     * device is an NVR with no cached children, it fetches the children and returns early. The
     * rest of setup runs only when the selection exists or the entered device is not an NVR.
     */
    private void initPreview() {
        if (getSelectDeviceInfoBean() != null) {
            getViewDataBinding().title.setImRightShow(R.mipmap.item_set_online);
            getViewDataBinding().title.setInit(
                    getSelectDeviceInfoBean() == null ? mActivity.getResources().getString(R.string.device_name)
                            : TextUtils.isEmpty(getSelectDeviceInfoBean().deviceNickName)
                            ? getSelectDeviceInfoBean().deviceName
                            : getSelectDeviceInfoBean().deviceNickName,
                    this);
        } else {
            // There is nothing to show without an entered device, so an error toast is shown and
            // setup stops.
            if (mEnterDevice == null) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                return;
            }
            if (mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                if (DeviceListController.getInstance().getDeviceChild(mEnterDevice.getDeviceId())==null||DeviceListController.getInstance().getDeviceChild(mEnterDevice.getDeviceId()).size()<=0) {
                    // When the child fetch reports true, a message is handed straight to
                    // handleMessage instead of waiting for a reply.
                    boolean b = baseViewModel.getChildDevice(mEnterDevice);
                    if (b) {
                        handleMessage(Message.obtain(null, 65592, 65550, 0));
                    }
                    return;
                }
            }
        }
        // The binding, video, smart frame and buttons are set up in this order. initFunction comes
        // last, so the smart icon sees the state set by the earlier steps.
        getViewDataBinding().setBean(getSelectDeviceInfoBean());
        initVideo();
        initSmart();
        initFunction();

    }

    private void initSmart() {
        if (getSmartRlue()) {
            showSmartFrame();
        }
    }

    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;

    /**
     * Inflates the video layout into the mediaPlay container and wires all 16 tiles to one shared
     * DoubleClick handler and the landscape controls to this fragment.
     */
    private void initVideo() {
        mediaPlayNewLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.media_play_new_layout, getViewDataBinding().mediaPlay, true);
        mediaPlayNewLayoutBinding.setBean(getSelectDeviceInfoBean());
        DoubleClick doubleClick = creatDoubleClick();
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo1.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo2.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo3.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo4.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo5.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo6.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo7.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo8.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo9.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo10.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo11.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo12.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo13.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo14.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo15.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo16.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.clarityL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.landscapeBack.setOnClickListener(this);
        mediaPlayNewLayoutBinding.videoL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.yunService.setOnClickListener(this);
        mediaPlayNewLayoutBinding.shotL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.talkL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.monitorL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.landscapePtz.setRemoteListener(this);
        mediaPlayNewLayoutBinding.showshot.setOnClickListener(this);
        mediaPlayNewLayoutBinding.fullScreen.setOnClickListener(this);
        mediaPlayNewLayoutBinding.tvRemind.setOnClickListener(this);

        // The observable fields are created before being bound; fullScreen is bound as-is and may
        // still be null here.
        showShot=new ObservableField<>(false);
        landfunction=new ObservableField<>(false);
        oneSpil=new ObservableField<>(false);
        mediaPlayNewLayoutBinding.setFullscreen(fullScreen);
        mediaPlayNewLayoutBinding.setOnespil(oneSpil);
        mediaPlayNewLayoutBinding.setLandfunction(landfunction);

        setDoubleClickSplitScreen(0);

        seepd=new ObservableField<>(0);
        // driveCount is kept across re-inflation if it already exists, so its text survives a
        // rebuild.
        if(driveCount==null)
            driveCount=new ObservableField<>("");
        mediaPlayNewLayoutBinding.setDirvecount(driveCount);
        mediaPlayNewLayoutBinding.setSpeed(seepd);
        mediaPlayNewLayoutBinding.setShowshot(showShot);

        // The layout is switched to the current split count before playback starts, so each
        // startVideo targets a tile that exists.
        screenSpilChange(getNowScreenSpil());
        setVideoConfiguration();
        // Single mode plays only the selected device in tile 0. Split modes play the list from
        // getPlayList, one device per tile index. A split count other than 1, 4, 9 or 16 starts
        // nothing.
        if (getNowScreenSpil() == 1) {
            previewFragmentHelp.setInitOneIndex(getSelectDeviceInfoBean());
            startVideo(0, getSelectDeviceInfoBean());
        } else if (getNowScreenSpil() == 4) {
            List<DeviceInfoBean> list = previewFragmentHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < list.size(); i++) {
                startVideo(i, list.get(i));
            }
        } else if (getNowScreenSpil() == 9) {
            List<DeviceInfoBean> list = previewFragmentHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < list.size(); i++) {
                startVideo(i, list.get(i));
            }
        } else if (getNowScreenSpil() == 16) {
            List<DeviceInfoBean> list = previewFragmentHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < list.size(); i++) {
                startVideo(i, list.get(i));
            }
        }
        // Selection moves from "none" (-1) to tile 0 after the tiles start; a forced I-frame
        // follows so playback can begin rendering without waiting for the next keyframe.
        changeSelectIndex(-1, 0);
        sendForcedIFrame();
    }
    /**
     * Creates an intercom at mono 8 kHz G.711A in double-talk mode with gain 3. The identity
     * parameter is not used in this body.
     */
    private LVLiveIntercom initVoiceIntercom(final String identity){
        LVLiveIntercom intercom= new LVLiveIntercom(SeeApplication.getMyApplication(), AudioParams.AUDIOPARAM_MONO_8K_G711A);
        intercom.setLiveIntercomMode(LVLiveIntercomMode.DoubleTalk);
        intercom.setGainLevel(3);
        intercom.setLiveIntercomListener(new ILVLiveIntercomListener() {
            @Override
            public void onTalkReady() {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_start_talking));
            }

            @Override
            public void onRecorderStart() {
                // Starting to record turns off monitoring on the selected tile and refreshes its
                // monitor state.
                VideoPlayHelper videoPlayHelper=videoMap.get(getNowSelectIndex());
                if(videoPlayHelper!=null){
                    closeMonitorFunction(videoPlayHelper);
                    updataMonitorStatus(videoPlayHelper);
                }
            }

            @Override
            public void onRecorderVolume(int i) {

            }

            @Override
            public void onRecorderEnd() {

            }
            @Override
            public void onError(LVLiveIntercomError lvLiveIntercomError) {
                String message = "LVLiveIntercomError=" + lvLiveIntercomError.getLocalizedMessage();
                // The toast names broadcast or talkback according to the mode held when the error
                // arrived.
                if(mLiveIntercomStatus==IntercomStatus.LIVEINTERCOMSTATUS_OPEN_BROADCAST){
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.broadcast_open_error), 3000);
                }else{
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.talkback_open_error), 3000);
                }
                // Talkback is closed only if a tile is selected and the intercom is not already
                // marked closed, which avoids a second close.
                if(videoMap.get(nowSelectIndex)!=null&&mLiveIntercomStatus!=IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
                    closeTalkBack();
                }
            }
        });
        return  intercom;
    }
    /**
     * Shorthand for oneToFourSpil with the flag false.
     */
    private void oneToFourSpil(int i) {
        oneToFourSpil(i, false);
    }
}
