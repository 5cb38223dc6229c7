package com.prirorio.smartcam.ui.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.MediaPlayNewLayoutBinding;
import com.prirorio.smartcam.databinding.PreviewLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.activity.WebViewActivity;
import com.prirorio.smartcam.ui.fragment.PresetDlogFragment;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.FileNameUtils;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.DoubleClick;
import com.prirorio.smartcam.view.PlayView.VideoPlayHelper;
import com.prirorio.smartcam.view.RemoteControlView;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewhelp.PreviewFragmentHelp;
import com.prirorio.smartcam.viewmodel.PreviewViewModel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Preview screen for one entered device: switches between single and 4, 9 or 16 split layouts,
 * full screen, and the channel list, split and PTZ panels.
 */
public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDlogFragment2.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener {

  private ObservableField<Boolean> fullScreen, landfunction;
  private PreviewChannelListFragment previewChannelListFragment;
  private PreviewSplitScreenFragment previewSplitScreenFragment;

  private int nowScreenSpil = 1;
  private DeviceInfoBean mEnterDevice = null;
  private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();

  private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;
  private int lastScreenSpil = -1;
  private int nowSelectIndex = 0;
  private int isDoubleClickSplitScreen = 0;
  private PreviewFragmentHelp previewFragmentHelp;


  private DoubleClick creatDoubleClick() {
    DoubleClick doubleClick = new DoubleClick(new DoubleClick.DoubleClickInterface() {

      @Override
      public void singleClick(View v) {
        switch (v.getId()){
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
            {
              removePtzFragment();
              int inx;
              // Full screen with the land controls hidden: the tap shows the controls and restarts
              // the 5 second message 2, then goes on to window selection.
              if ((Boolean) fullScreen.get() && !(Boolean) landfunction.get()) {
                setLandFunction(true);
                // Removing any pending message 2 first keeps one timer, so the 5 second count
                // starts again from this tap.
                hand.removeMessages(2);
                hand.sendMessageDelayed(Message.obtain(null, 2, 0), 5 * 1000);
                // Selecting a window only applies to the 4, 9 and 16 splits; in any other layout
                // the tap ends here.
                if (nowScreenSpil != 4 && nowScreenSpil != 9 && nowScreenSpil != 16) {
                  return;
                }
                inx = previewFragmentHelp.getSelectIndex(v.getId());
                VideoPlayHelper videoPlayHelper = videoMap.get(inx);
                if (videoPlayHelper != null) {
                  // A window without an iotid has no video source, so it cannot become the
                  // selected one and a toast is shown instead.
                  if (TextUtils.isEmpty(videoPlayHelper.getIotid())) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_there_video_source_selected_split));
                    return;
                  }
                }
                // A tap on the window that is already selected changes nothing.
                if (nowSelectIndex == inx) {
                  return;
                }
              } else {
                // Full screen with the land controls showing: the tap hides them and cancels the
                // pending message 2.
                if ((Boolean) fullScreen.get()) {
                  setLandFunction(false);
                  hand.removeMessages(2);
                }
                if (nowScreenSpil != 4 && nowScreenSpil != 9 && nowScreenSpil != 16) {
                  return;
                }
                inx = previewFragmentHelp.getSelectIndex(v.getId());
                VideoPlayHelper videoPlayHelper = videoMap.get(inx);
                if (videoPlayHelper != null) {
                  if (TextUtils.isEmpty(videoPlayHelper.getIotid())) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_there_video_source_selected_split));
                    return;
                  }
                }
                if (nowSelectIndex == inx) {
                  return;
                }
              }
              changeSelectIndex(nowSelectIndex, inx);
            }
          default:
            break;
        }
      }

      @Override
      public void doubleClick(View v) {
        switch (v.getId()){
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
            {
              removePtzFragment();
              // Double tap in single screen after coming from a split. isDoubleClickSplitScreen()
              // == 1 restores the last split, any other non-zero value restores single screen, and
              // 0 stops recording and drops through to oneToFourSpil(lastScreenSpil, true) below.
              if (nowScreenSpil == 1 && (lastScreenSpil != 1 && lastScreenSpil != -1)) {
                if (isDoubleClickSplitScreen() == 1) {
                  //恢复四分屏
                  stopAllRecord();
                  oneToFourSpil(lastScreenSpil);
                  return;
                } else if (isDoubleClickSplitScreen() != 0) {
                  //恢复单播
                  stopAllRecord();
                  setRestoreSingleScreen();
                  return;
                } else {
                  stopAllRecord();
                }
              } else if (nowScreenSpil != 1 || lastScreenSpil != -1) {
                if (nowScreenSpil != 1) {
                  // The iotids of the split are recorded before enlarging, so the same split can
                  // be rebuilt on the next double tap.
                  recordLast4SceenIotid();
                  int inx = previewFragmentHelp.getSelectIndex(v.getId());
                  VideoPlayHelper videoPlayHelper = videoMap.get(inx);
                  if (videoPlayHelper != null) {
                    if (TextUtils.isEmpty(videoPlayHelper.getIotid())) {
                      ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_there_video_source_selected_split));
                      return;
                    }
                  }
                  // This sets the index straight from the view id, mediaplaylayoutvideo1 to 16
                  // giving 0 to 15, and replaces the index from getSelectIndex used for the iotid
                  // check above.
                  switch (v.getId()) {
                    case R.id.mediaplaylayoutvideo1:
                      inx = 0;
                      break;
                    case R.id.mediaplaylayoutvideo2:
                      inx = 1;
                      break;
                    case R.id.mediaplaylayoutvideo3:
                      inx = 2;
                      break;
                    case R.id.mediaplaylayoutvideo4:
                      inx = 3;
                      break;
                    case R.id.mediaplaylayoutvideo5:
                      inx = 4;
                      break;
                    case R.id.mediaplaylayoutvideo6:
                      inx = 5;
                      break;
                    case R.id.mediaplaylayoutvideo7:
                      inx = 6;
                      break;
                    case R.id.mediaplaylayoutvideo8:
                      inx = 7;
                      break;
                    case R.id.mediaplaylayoutvideo9:
                      inx = 8;
                      break;
                    case R.id.mediaplaylayoutvideo10:
                      inx = 9;
                      break;
                    case R.id.mediaplaylayoutvideo11:
                      inx = 10;
                      break;
                    case R.id.mediaplaylayoutvideo12:
                      inx = 11;
                      break;
                    case R.id.mediaplaylayoutvideo13:
                      inx = 12;
                      break;
                    case R.id.mediaplaylayoutvideo14:
                      inx = 13;
                      break;
                    case R.id.mediaplaylayoutvideo15:
                      inx = 14;
                      break;
                    case R.id.mediaplaylayoutvideo16:
                      inx = 15;
                      break;
                    default:
                      break;
                  }
                  if (getNowSelectIndex() == inx) {
                    //当前点击的位置，已经是变大的同一个位置。
                  } else {
                    changeSelectIndex(getNowSelectIndex(), inx);
                  }
                  stopAllRecord();
                  //生效大点的窗口
                  setSingleScreen();
                }
                // Both enlarging a split window and the single-screen case with lastScreenSpil 1
                // end here without a split change.
                return;
              } else {
                // Single screen with no earlier split (lastScreenSpil -1): a double tap opens the
                // 4 split.
                lastScreenSpil = 4;
              }
              //四分屏
              oneToFourSpil(lastScreenSpil, true);
            }
          default:
            break;
        }
      }
    });
    return doubleClick;
  }

  /**
   * A new instance is made on every call, so fragmentIsAdd is always checked on a fragment that
   * has not been added yet.
   */
  private void creatMediaPlayNewListFragment() {
    previewChannelListFragment = new PreviewChannelListFragment();
    if (!FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)) {
      // The last argument is 1 for an NVR device and 0 for anything else.
      previewChannelListFragment.setData(previewFragmentHelp.getMediaPlayList(mEnterDevice), mEnterDevice, mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 1 : 0);
      Map selectMap = getNowPlayDevice();
      previewChannelListFragment.setSelectData(selectMap);
      previewChannelListFragment.setChannelListInfoBean(baseViewModel.getChannelListInfoBean());
      // Only an NVR fetches its channel info before the list is shown.
      if (mEnterDevice != null && mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
        getChannleInfo(mEnterDevice.getDeviceId());
      }
      addFragment(previewChannelListFragment, R.id.fl, "PreviewChannelListFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }
  }

  private void creatPreviewSplitScreenFragment() {
    previewSplitScreenFragment = new PreviewSplitScreenFragment();
    if (!FragmentCheckUtil.fragmentIsAdd(previewSplitScreenFragment)) {
      addFragment(previewSplitScreenFragment, R.id.fl, "PreviewSplitScreenFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }
  }

  /**
   * Switches the activity status bar and orientation first, then resizes the guideline and the
   * margins of the player layout.
   */
  private void fullScreenChange(boolean isFull) {
    ((MainAcitivty) mActivity).changeStatusBar(isFull);
    ((MainAcitivty) mActivity).screenCrientation(isFull);
    setLandFunction(isFull);
    ConstraintLayout.LayoutParams layoutParams, live_media_play_params;
    if (isFull) {
      setFullScreen(isFull);
      // In full screen the land controls are shown and message 2 is queued for 5 seconds later.
      hand.sendMessageDelayed(Message.obtain(null, 2, 0), 5 * 1000);
      layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams();
      // guidePercent 1 with guideBegin -1 places the guideline by percent at the far edge, so the
      // player takes the whole height. Leaving guideBegin set would let it override the percent.
      layoutParams.guidePercent = 1;
      layoutParams.guideBegin = -1;
      getViewDataBinding().gl.setLayoutParams(layoutParams);
      live_media_play_params = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaPlayCl.getLayoutParams();
      live_media_play_params.leftMargin = 0;
      live_media_play_params.rightMargin = 0;
    } else {
      setFullScreen(isFull);
      layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams();
      // Leaving full screen places the guideline at a fixed dp_382 offset and sets guidePercent to
      // -1 to switch off percent placement.
      layoutParams.guideBegin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_382);
      layoutParams.guidePercent = -1;
      getViewDataBinding().gl.setLayoutParams(layoutParams);
      live_media_play_params = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaPlayCl.getLayoutParams();
      live_media_play_params.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
      live_media_play_params.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
    }
    mediaPlayNewLayoutBinding.mediaPlayCl.setLayoutParams(live_media_play_params);
    // Any exception from cleanAllScale is ignored, so the layout change above still applies.
    try {
      cleanAllScale();
    } catch (Exception e) {

    }

  }

  private PtzControlFragment ptzControlFragment;
  /**
   * The PTZ fragment is made once and reused. Its layout flag is true only for the 4, 9 and 16
   * splits.
   */
  private void creatPtzFreagment() {
    if (ptzControlFragment == null) {
      ptzControlFragment = new PtzControlFragment();
    }
    if (!FragmentCheckUtil.fragmentIsAdd(ptzControlFragment)) {
      if (getNowScreenSpil() == 4 || getNowScreenSpil() == 9 || getNowScreenSpil() == 16) {
        ptzControlFragment.setLayout(true);
      } else {
        ptzControlFragment.setLayout(false);
      }
      addFragment(ptzControlFragment, R.id.fl, "PtzControlFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }
  }
  private void creatPresetPorint2(String name ,int inx) {
    PresetDlogFragment presetDlogFragment = new PresetDlogFragment();
    presetDlogFragment.init(name,inx);
    presetDlogFragment.show(getChildFragmentManager(), "PresetDlogFragment");
  }
  /**
   * Opens the 4G data plan page in WebViewActivity with type 3, the title, the LTE customer ID and
   * the given URL. Any exception, such as a missing property bean, is ignored and no page opens.
   */
  private void creatShowWeb4GFragment2(DeviceInfoBean onlineBean, String netType4G) {
    try {
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      bundle.putInt("type", 3);
      bundle.putString("title", mActivity.getResources().getString(R.string.g4_data_plan));
      bundle.putString("cardType4g", onlineBean.getmDevicePropertyBean().getNetLteConfigBean().getCustomerID());
      bundle.putString("url", netType4G);
      intent.putExtras(bundle);
      intent.setClass(mActivity, WebViewActivity.class);
      mActivity.startActivity(intent);
    } catch (Exception e) {

    }
  }
  /**
   * Queues message 4 after 60 seconds if a cover screenshot file name is found for the selected
   * device, otherwise after 1 second.
   */
  private void delayedScreenShot() {
    boolean t = false;
    // A channel of a parent device is looked up by its father device id, and a plain device by its
    // own id. With no selected device an empty id is passed.
    if (!TextUtils.isEmpty(FileNameUtils.containScreenShotCoverFileName(getSelectDeviceInfoBean() != null ?
            (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId()) ? getSelectDeviceInfoBean().getDeviceId() :
                    getSelectDeviceInfoBean().getFatherDeviceId()) : ""))) {
      t = true;
      hand.sendEmptyMessageDelayed(4, 60 * 1000);
    }
    if (!t) {
      hand.sendEmptyMessageDelayed(4, 1000);
    }
  }

  /**
   * Recording is stopped before the split is reduced to single screen.
   */
  private void fourToOneSpil() {
    //当前是4分屏，需要转换位1分屏 恢复nowSelectIndex位置的为1分屏
    stopAllRecord();
    setSingleScreen(false);
  }
}
