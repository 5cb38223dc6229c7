package com.prirorio.smartcam.ui.fragment2;

import android.Manifest;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.ShareChBean;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.MediaPlayNewLayoutBinding;
import com.prirorio.smartcam.databinding.PreviewLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.PlayView.VideoPlayHelper;
import com.prirorio.smartcam.view.RemoteControlView;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewhelp.MediaPlayHelp;
import com.prirorio.smartcam.viewhelp.PreviewFragmentHelp;
import com.prirorio.smartcam.viewmodel.PreviewViewModel;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDlogFragment2.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener {

  @Override public void onSingleClick(View view) {
    // When the selected device has status 3, every view except the ones listed here only shows the
    // offline toast and returns. With no selected device this check is skipped, so every button
    // runs normally.
    if (getSelectDeviceInfoBean() != null && getSelectDeviceInfoBean().getStatus() == 3
        && view.getId() != R.id.open_list && view.getId() != R.id.back
        && view.getId() != R.id.landscape_back && view.getId() != R.id.full_screen
        && view.getId() != R.id.yun_service && view.getId() != R.id.mediaplaylayoutvideo1
        && view.getId() != R.id.mediaplaylayoutvideo2
        && view.getId() != R.id.mediaplaylayoutvideo3
        && view.getId() != R.id.mediaplaylayoutvideo4 && view.getId() != R.id.yun_service
        && view.getId() != R.id.split_screen && view.getId() != R.id.tv_right
        && view.getId() != R.id.im_right) {
      //设备离线时只有上面这些控件可点
      ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext()
          .getResources()
          .getString(R.string.device_offline));
      return;
    }
    // Each function has a portrait id and a landscape id ending in _l. Both ids share one case,
    // and both icons are updated together so the two layouts stay in step.
    switch (view.getId()) {
      case R.id.back:
      case R.id.landscape_back:
        removePtzFragment();
        mActivity.onBackPressed();
        break;
      case R.id.drive://设备运动检测
        if (!isDrive) {
          if (!baseViewModel.startDrive(getSelectDeviceInfoBean()))
            return;
          handleMessage(Message.obtain(null, 65592, 65715, 0));// 65715：运动检测开
        } else {
          if (!baseViewModel.stopDrive(getSelectDeviceInfoBean()))
            return;
          handleMessage(Message.obtain(null, 65592, 65716, 0));
        }
        break;
      case R.id.monitor:
      case R.id.monitor_l:
        // Monitor audio can only be toggled while no intercom or broadcast is open. It is also
        // ignored when the selected pane is missing or not playing.
        if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) { //对讲的时候不能开关监听音
          VideoPlayHelper helper = videoMap.get(getNowSelectIndex());
          if (helper == null || helper.getPlayStatus() == VideoPlayHelper.PlayStatus.NO_PALY)
            return;
          if (!helper.getVolume()) {
            helper.setVolume(true);
            getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting);
            mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
          } else {
            helper.setAudioFocus();//关闭监听
            helper.setVolume(false);
            getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting_close);
            mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w_close);
          }
        } else {
          ToastUtils.getToastUtils()
              .showToast(mActivity, mActivity.getResources().getString(R.string.talkback_open_unable_operate_monitor));
        }
        break;
      case R.id.talk:
      case R.id.talk_l:
        if (!((MainAcitivty)mActivity).checkAppPermission(true, Manifest.permission.RECORD_AUDIO))
          return;
        // The intercom object is created once, from the currently selected pane's iotid, and then
        // reused. Changing the selected pane later does not rebuild it.
        if (mLiveIntercomV2 == null)
        {
          mLiveIntercomV2 = initVoiceIntercom(videoMap.get(nowSelectIndex).getIotid());
        }
        // Talk works as a toggle. A click while talk-back is open closes it, and a click while
        // broadcast is open is refused. Only the closed state goes on to open talk-back.
        if (this.mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_BROADCAST) {
          ToastUtils.getToastUtils()
              .showToast(mActivity, mActivity.getResources().getString(R.string.note_broadcast_intercom_enabled_voice_cannot_turned_on));
          return;
        } else if (this.mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
          closeTalkBack(); //停止对讲功能
          return;
        }
        // For an NVR, support is first checked by the view model with the parent id instead of
        // opening talk-back directly.
        if (mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
          baseViewModel.getSupportIntercomRadio2(getSelectDeviceInfoBean().getFatherDeviceId());
        } else {
          openTalkBack();
        }
        break;
      case R.id.intercom_radio:
        if (!((MainAcitivty)mActivity).checkAppPermission(true, Manifest.permission.RECORD_AUDIO))
          return;
        // This is the mirror of the talk button: open talk-back blocks broadcast, and a click
        // while broadcast is open closes it.
        if (this.mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
          ToastUtils.getToastUtils()
              .showToast(mActivity, mActivity.getResources().getString(R.string.note_voice_intercom_enabled_broadcast_cannot_turned_on));
          return;
        } else if (this.mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_BROADCAST) {
          closeTalkBack(); //停止对讲功能
          return;
        }
        baseViewModel.getSupportIntercomRadio(getSelectDeviceInfoBean().getFatherDeviceId());
        break;
      case R.id.video: //录屏
      case R.id.video_l:
        if (((MainAcitivty)mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
          VideoPlayHelper helper = videoMap.get(getNowSelectIndex()); //当前预览分屏设备
          if (helper == null)
            return;
          // Recording toggles per pane. If recordTime() returns false, recording keeps running and
          // only the too-short toast appears.
          if (helper.isRecordFlag()) {
            if (helper.recordTime()) {
              stopRecord(helper);
            } else {
              ToastUtils.getToastUtils()
                  .showToast(mActivity, mActivity.getResources().getString(R.string.recording_time_too_short));
            }
          } else {
            // The recording icons change only when startRecord succeeds. A failure leaves them
            // unchanged and shows a toast.
            if (this.startRecord(helper)) {
              getViewDataBinding().video.setIcon(R.mipmap.function_video_close);
              mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w_close);
            } else {
              ToastUtils.getToastUtils()
                  .showToast(mActivity,
                      mActivity.getResources().getString(R.string.record_fail_video_is_play));
            }
          }
        }
        break;
      case R.id.shot:
      case R.id.shot_l:
        if (((MainAcitivty)mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
          VideoPlayHelper helper = videoMap.get(getNowSelectIndex());
          if (helper != null) {
            screenShot(helper);
          }
        }
        break;
      case R.id.ptz:
        // A result of 0 opens PTZ control and 1 shows the no-view-permission toast. Any other
        // value shows the no-control-permission toast.
        if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0) {
          creatPtzFreagment();
        } else if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1) {
          ToastUtils.getToastUtils()
              .showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
        } else {
          ToastUtils.getToastUtils()
              .showToast(mActivity, mActivity.getResources().getString(R.string.no_preview_control_permissions));
        }
        break;
      case R.id.clarity:
      case R.id.clarity_l:
        VideoPlayHelper helper = videoMap.get(getNowSelectIndex());
        if (helper == null)
          return;
        // Scaling is cleared before the stream switch. Minor switches to major and anything else
        // switches to minor, with the icon labelled to match.
        cleanAllScale();
        if (helper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR) {
          switchStream(LVStreamType.LV_STREAM_TYPE_MAJOR);
          getViewDataBinding().clarity.setIcon(R.mipmap.function_hd, R.string.definition_hd);
          mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_hd_w);
        } else {
          switchStream(LVStreamType.LV_STREAM_TYPE_MINOR);
          getViewDataBinding().clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
          mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_sd_w);
        }
        break;
      case R.id.smart_rlue:
        // The stored flag is flipped first, then the new value is applied.
        boolean lastState = this.getSmartRlue();
        this.setSmartRlue(!lastState);
        changeSmartRlue(!lastState);
        break;
      case R.id.open_list:
        creatMediaPlayNewListFragment();
        break;
      case R.id.showshot:
        setShowShot(false);
        if (!TextUtils.isEmpty(screenCapturePath))
          shareImgFile(screenCapturePath);
        break;
      case R.id.im_right:
      case R.id.tv_right:
        // A device without a parent id queries its own firmware upgrade progress. A child device,
        // or no selection, opens the settings fragment with 1.
        if (getSelectDeviceInfoBean() != null && TextUtils.isEmpty(
            getSelectDeviceInfoBean().getFatherDeviceId()))
          baseViewModel.deviceFirmwareUpgradeProgress(getSelectDeviceInfoBean().getDeviceId());
        else
          creatDeviceSetNewFragment(getSelectDeviceInfoBean(), 1);
        break;
      case R.id.tvRemind:
        toRecharge();
        break;
      case R.id.electronic_zoom_add:
      case R.id.electronic_zoom_remove:
        // Zoom in and zoom out share one handler and pass 200 or 201 respectively.
        changeZoom(view.getId() == R.id.electronic_zoom_add ? 200 : 201);
        break;
      case R.id.split_screen:
        creatPreviewSplitScreenFragment();
        break;
      case R.id.full_screen:
        // The PTZ panel is removed before the full-screen state flips, so it does not stay over
        // the new layout.
        removePtzFragment();
        fullScreenChange(!fullScreen.get());
        break;
      case R.id.playback: //回放
        // Playback is stopped here only when the activity actually opened playback. Otherwise live
        // preview keeps running.
        if (((MainAcitivty)mActivity).enterMediaPlayVideoNewFragment(getSelectDeviceInfoBean())) {
          pauseVideo();
          closeTalkBack();
          closeMonitor();
          setDisableVideo(true);
        }
        break;
    }
  }



  /**
   * Recording is stopped before the pause so the recorded file ends with the pause. Monitor and
   * talk-back are closed for every non-null pane, not only the selected one.
   */
  public void pauseVideo() {
    Iterator<Map.Entry<Integer, VideoPlayHelper>> iter = videoMap.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry<Integer, VideoPlayHelper> entry = iter.next();
      VideoPlayHelper helper = entry.getValue();
      if (helper != null) {
        if (helper.isRecordFlag()) {
          stopRecord(helper);
        }
        closeMonitor();//关闭监听
        closeTalkBack();//关闭对讲
        helper.pause();
      }
    }
  }

  public void prepareTalkBack(List<Integer> result) {
    baseViewModel.prepareTalkBack(mEnterDevice.getDeviceId(), result);
  }

  private DeviceInfoBean mEnterDevice = null;

  /**
   * 刷新传入的数据
   */
  public void refreshInitEnterDevice() {
    if (mEnterDevice != null) {
      int position = 0;
      // For an owned device, only an NVR with at least one child changes the selection, always to
      // the first child. Every other owned device returns and keeps the current selection.
      if(mEnterDevice.getOwned() == 1){
        if(mEnterDevice.getDeviceTypeForPK()== DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR){
          List<DeviceInfoBean> deviceList = DeviceListController.getInstance().getDeviceChild(mEnterDevice.getDeviceId());
          if(deviceList != null && deviceList.size() > 0){
            setSelectDeviceInfoBean(deviceList.get(position));
            return;
          }
        }
        return;
      }
      // Shared NVRs select the child matching the share rule instead of the first child, so they
      // need both the child list and the rule.
      if (mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {//多盘传入
        List<DeviceInfoBean> deviceList = DeviceListController.getInstance().getDeviceChild(mEnterDevice.getDeviceId());
        ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(mEnterDevice);
        if (deviceList != null && deviceList.size() > 0 && shareRuleHasPowerBean != null) {
          List<ShareChBean> shareChBeanList = shareRuleHasPowerBean.sharelist;
          if(shareChBeanList == null)
            return;
          // Channel numbers are treated as 1-based: ch 1 selects deviceList.get(0), and ch 3
          // selects the third child. Only the first shared channel is used.
          int ch = shareChBeanList.get(0).getCh();
          setSelectDeviceInfoBean(deviceList.get(ch - 1));
        }
      }
    }
  }

  public void removePtzFragment() {
    // Only a PtzControlFragment in R.id.fl is removed. Any other fragment there is left alone.
    Fragment fragment = this.getFragment(R.id.fl);
    if(fragment instanceof  PtzControlFragment)
      this.removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
  }

  public void resetFlLayout(boolean isOne) {
    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().fl
        .getLayoutParams();
    // True places fl below the guideline gl. False pins fl to the parent top. The unused
    // constraint is unset each time so the two never conflict.
    if (isOne) {
      layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
      layoutParams.topToBottom = R.id.gl;
    } else {
      layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
      layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
    }
    getViewDataBinding().fl.setLayoutParams(layoutParams);
  }

  public void resetFlLayout(boolean isOne, int delayTime) {
    // The same layout change is run later through hand, after delayTime milliseconds.
    hand.postDelayed(new Runnable() {
      @Override
      public void run() {
        resetFlLayout(isOne);
      }
    }, delayTime);
  }

  /**
   * 恢复预览
   */
  public void resumeVideo() {
    // A value of 2 resumes only the selected pane. Otherwise every pane with a device is resumed.
    // In both cases an offline device shows the offline state and has its frame cleared instead of
    // starting.
    if (isDoubleClickSplitScreen() == 2) {
      VideoPlayHelper helper = videoMap.get(getNowSelectIndex());
      if(helper != null){
        if (isIotIdOnline(helper.getDeviceInfoBean())) {
          helper.startVideo();
        }else {
          helper.showOffline();
          helper.clearVideo();
        }
      }
    } else {
      Iterator<Map.Entry<Integer, VideoPlayHelper>> iter = videoMap.entrySet().iterator();
      while (iter.hasNext()) {
        Map.Entry<Integer, VideoPlayHelper> entry = iter.next();
        if(entry.getValue().getDeviceInfoBean() != null){
          if (isIotIdOnline(entry.getValue().getDeviceInfoBean())) {
            entry.getValue().startVideo();
          }else {
            entry.getValue().showOffline();
            entry.getValue().clearVideo();
          }
        }
      }
    }
    // The forced I-frame request is sent after either branch, even when nothing was started.
    sendForcedIFrame();
  }


  public void screenSpilChange(int spil) {
    screenSpilChange(spil, 0);
  }

  public void screenSpilChange(int spil, int time) {
    // The split layout only changes once playback is prepared. Otherwise the user is told to wait
    // and the split count is not stored.
    if (!checkPlayIsPrePare()) {
      ToastUtils.getToastUtils().showToast(mActivity,
          mActivity.getResources().getString(R.string.video_prepare_wait));
      return;
    }
    setNowScreenSpil(spil);
    MediaPlayHelp.resetLayout(getNowScreenSpil(), mediaPlayNewLayoutBinding.videoCl, time);

  }


  /**
   * This is the single intercom state. Talk-back and broadcast exclude each other, and monitor
   * audio needs it closed.
   */
  enum IntercomStatus {
    LIVEINTERCOMSTATUS_CLOSE,//默认关闭
    LIVEINTERCOMSTATUS_OPEN_INTERCOM,//打开对讲
    LIVEINTERCOMSTATUS_OPEN_BROADCAST//打开广播
  }



  /**
   * A LinkedHashMap keeps the panes in insertion order, so pause and resume walk them in a fixed
   * order.
   */
  private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
  private String screenCapturePath;
  private ObservableField<Boolean> fullScreen;
  private LVLiveIntercom mLiveIntercomV2;
  /**
   * The intercom starts closed. The talk and intercom_radio buttons read this field to decide
   * between open, close and refuse.
   */
  private IntercomStatus mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
  private boolean isDrive = false;

  private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;
  private int nowSelectIndex = 0;
  private PreviewFragmentHelp previewFragmentHelp;

  private int isDoubleClickSplitScreen = 0;

  @Override
  public void selectTrue(int position) {
    // Only dialog position 0 is handled. The message is sent only when the view model reports
    // child devices for the entered device.
    switch (position) {
      case 0:
        if (baseViewModel.getChildDevice(mEnterDevice)) {
          handleMessage(Message.obtain(null, 65592, 65550, 0));
        }
        break;
    }
  }

}
