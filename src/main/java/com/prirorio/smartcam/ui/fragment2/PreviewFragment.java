/*
 * Drives a live-preview screen that plays camera streams in a grid of 1, 4, 9 or 16 panes, each
 * pane backed by one VideoPlayHelper stored in videoMap under keys 0 to 15. One pane is the
 * selection (nowSelectIndex with selectDeviceInfoBean), and the snapshot, recording, monitor,
 * talk-back, broadcast, clarity, PTZ, drive, smart-rule and zoom controls all act on that pane's
 * helper. Replies from PreviewViewModel and bus messages from LiveDataBusController arrive as
 * integer codes in handleMessage, while the main-thread Handler hand runs the timers.
 * setClickEnterDevice must run before init, which builds the panes through initPreview and
 * initVideo; onDestroyView takes a last cover snapshot and then releases every helper and the
 * intercom.
 */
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
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.prirorio.smartcam.ui.activity.WebViewActivity;
import com.prirorio.smartcam.ui.fragment.PresetDlogFragment;
import com.prirorio.smartcam.util.FileNameUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.DoubleClick;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.aliyun.iotx.linkvisual.media.audio.AudioParams;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomError;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomMode;
import com.aliyun.iotx.linkvisual.media.liveintercom.listener.ILVLiveIntercomListener;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import android.Manifest;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.prirorio.smartcam.util.CacheUtil;
import com.prirorio.smartcam.util.GlideUtils;
import java.io.File;
import java.util.ArrayList;
import org.json.JSONObject;
import android.os.Build;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.util.MemorySizeUtil;
import com.prirorio.smartcam.util.ShareFileUtils;
import com.prirorio.smartcam.view.NewMediaPlayLayout;
import androidx.lifecycle.ViewModelStoreOwner;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.Card4GFlowInfoBean;
import com.prirorio.smartcam.bean.ChIsBroadcastTalkBean;
import com.prirorio.smartcam.bean.ChannelListInfoBean;
import com.prirorio.smartcam.bean.DriveSetBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeProgressBean;
import com.prirorio.smartcam.bean.struct.GetDriveResultBean;
import com.prirorio.smartcam.util.PlayLayoutUtils;
import androidx.fragment.app.Fragment;
import com.prirorio.smartcam.util.LifecycleMonitor;
import com.prirorio.smartcam.bean.ShareChBean;
import com.prirorio.smartcam.bean.ShareRuleHasPowerBean;
import com.prirorio.smartcam.viewhelp.MediaPlayHelp;
import java.util.Iterator;
import com.prirorio.smartcam.bean.GuardBean;
import com.prirorio.smartcam.controller.CustomVersionFeaturesController;
import com.prirorio.smartcam.util.Utils;

/**
 * The fragment registers itself on the bus under "PreviewFragment" and is its own listener for the
 * title bar, the dialog, the PTZ remote views and every VideoPlayHelper. Most state lives in plain
 * fields, so all callbacks are expected on the main thread, where both handlers post.
 */
public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding> implements
         TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack,
        ContextDlogFragment2.Click, VideoPlayHelper.PlayStatusListener,
        VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener {
    public static final String TAG = "PreviewFragment";

    // message codes handled by hand
    public final static int SHOW_SHOT_IMAGE = 0;
    /**
     * The handler is also posted to with the literal codes 0, 1, 2 and 4 in other methods. These
     * constants must keep their values, or those posts reach the wrong case.
     */
    public final static int DRIVE_COUNTDOWN = 1;
    public final static int SHOW_LANDSCAPE_FUNCTION = 2;
    public final static int SHOW_VIDEO_TRAFFIC = 3;
    public final static int SCREEN_SHOT_COVER = 4;
    /**
     * Split constants equal the number of visible panes, so moveVideo also uses them directly as
     * loop bounds and as page sizes.
     */
    public final static int SCREEN_SPIL_ONE = 1;
    public final static int SCREEN_SPIL_FOUR = 4;
    public final static int SCREEN_SPIL_NINE = 9;
    public final static int SCREEN_SPIL_SIXTEEN = 16;

    private LinkedHashMap<Integer, VideoPlayHelper> nowPlayMap = new LinkedHashMap<>();

    /**
     * Current pane count. Write it through setNowScreenSpil so that the bound oneSpil flag stays
     * in step.
     */
    private int nowScreenSpil = SCREEN_SPIL_ONE;

    /**
     * The device the screen was opened with, which may be an NVR parent whose children are the
     * playable channels. It is set only by setClickEnterDevice and is read by sendForcedIFrame,
     * initPreview and the talk button, none of which guard against null.
     */
    private DeviceInfoBean mEnterDevice = null;

    /**
     * Filled by setVideoConfiguration with keys inserted in order 0..15. LinkedHashMap keeps that
     * order, and the fill loops in oneToFourSpil rely on it because they hand out devices from the
     * front of a list as they walk the entries.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();


    /**
     * Set to -1 for "no earlier split". Otherwise it holds the pane count to return to after a
     * split was collapsed to one pane; the double-tap, fast-click and 20750 paths read it to
     * choose between expanding and restoring.
     */
    private int lastScreenSpil = -1;


    /**
     * Set to true once the playback screen is opened, so message 65726 does not resume preview
     * behind it. Message 65727 clears it.
     */
    private boolean disableVideo = false;


    /**
     * Created again each time broadcast channels are offered. Message 65586 updates it only while
     * it is non-null or added.
     */
    private DiffuserChannelListFragment diffuserChannelListFragment;


    /**
     * Set to true by moveVideo when paging in single-pane mode and cleared at the end of
     * oneToFourSpil. While true, oneToFourSpil takes its first branch and changePlaySrc updates
     * the helper's single-pane index.
     */
    private boolean screenSpilOneMove = false;


    /**
     * toRecharge returns without opening anything while this string is empty.
     */
    private String mRechargeUrl = "";

    /**
     * Pane index to iotid, saved by recordLast4SceenIotid just before a split collapses to one
     * pane. setRestoreSingleScreen restarts those devices in their old panes and then empties the
     * map.
     */
    private HashMap<Integer, String> lastIndexIotid = new HashMap<>();

    private boolean isExit;

    /**
     * Time of the last accepted moveVideo call. Calls made within moveTimeInterval (1000 ms) of it
     * are refused with a toast.
     */
    private long mLastMoveTime;

    /**
     * Inflated in initVideo, so it is null until the first initPreview finishes. Only stopRecord
     * and setSelectDeviceInfoBean check for null; every other user assumes the layout exists.
     */
    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;

    /**
     * Path of the last successful snapshot. It is loaded into the thumbnail and shared when the
     * thumbnail is tapped.
     */
    private String screenCapturePath;

    /**
     * Timer loop on the main looper. Code 0 hides the snapshot thumbnail, 1 ticks the drive
     * countdown, 2 hides the landscape controls, 3 refreshes the speed readout every 2 s and 4
     * takes the cover snapshot. onDestroyView clears every pending message.
     */
    Handler hand = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_SHOT_IMAGE:
                    setShowShot(false);
                    break;
                case DRIVE_COUNTDOWN:
                    // obj carries the seconds left before this tick. Starting from 30, the first
                    // tick shows "29" and reposts 29; the tick that carries 1 shows "0" and
                    // reposts 0; one second later the else branch clears the text. Any value of 0
                    // or below, such as the -1 posted by closeDriveFunction, goes straight to the
                    // reset.
                    Integer time = (Integer) msg.obj;
                    if (time > 0) {
                        time--;
                        setDriveCount((time + ""));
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
                    // A rate is shown only while the selected pane is in PREPARE_PLAY; any other
                    // pane state shows 0.
                    VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());

                    if (videoPlayHelper != null && videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                        setSeepd(videoPlayHelper.getVideoTraffic());
                    } else {
                        setSeepd(0);
                    }

                    // Reposts itself unconditionally, so once init starts it, the loop runs every
                    // 2 s until onDestroyView removes all messages.
                    hand.sendMessageDelayed(Message.obtain(null, SHOW_VIDEO_TRAFFIC, 0), 2000);
                    break;
                // screenShotCover() reschedules through delayedScreenShot in its finally block, so
                // each run keeps this loop alive.
                case SCREEN_SHOT_COVER:
                    screenShotCover();
                    break;


            }

        }
    };


    /**
     * Talk-back and broadcast share one LVLiveIntercom instance. The field below therefore records
     * which mode is open, and the click handlers refuse to open one mode while the other is
     * active.
     */
    enum IntercomStatus {
        LIVEINTERCOMSTATUS_CLOSE,//close talk back or send audio broadcast
        LIVEINTERCOMSTATUS_OPEN_INTERCOM,//talk back
        LIVEINTERCOMSTATUS_OPEN_BROADCAST,//send audio broadcast
    }

    /**
     * Created lazily by initVoiceIntercom. closeTalkBack and destroyRelease stop and release it
     * and then set it to null, so the next open builds a fresh instance.
     */
    private LVLiveIntercom mLiveIntercomV2;
    private IntercomStatus mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;

    // countdown length for the drive function
    private int driveSetTime = 30;
    /**
     * True while a drive countdown is showing. The drive button uses it to choose between the
     * start request and the stop request.
     */
    private boolean isDrive = false;


    /**
     * Opens device settings through the activity, then pauses every pane and closes any intercom
     * so that no stream or audio runs behind the settings screen.
     */
    private void creatDeviceSetNewFragment(DeviceInfoBean deviceInfoBean, int channel) {
        ((MainAcitivty) mActivity).creatDeviceSetNewFragment(deviceInfoBean, channel);
        pauseVideo();
        closeTalkBack();

    }

    /**
     * The dialog is sized 260 x 120 dp from dimension resources and gets this fragment as its
     * click listener, so confirmations arrive in selectTrue.
     */
    private void creatDialog(int faction, String Content) {
        ContextDlogFragment2 inBelowChangeCenterDlogFragment = ContextDlogFragment2.getInstance();
        int[] px = {(int) mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260)
                , (int) mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        inBelowChangeCenterDlogFragment.setInit("", new SpannableString(Content), px, true, false, false, this, faction);
        addNoAnimFragment(inBelowChangeCenterDlogFragment, R.id.fl, ContextDlogFragment2.TAG);
    }

    /**
     * Receives the channels that support broadcast (from message 20769). For an NVR entry it also
     * requests channel info, whose reply (65586) updates this fragment's adapter.
     */
    private void creatDiffuserChannelListFragment(List<Integer> channelList) {
        diffuserChannelListFragment = new DiffuserChannelListFragment();
        if (FragmentCheckUtil.fragmentIsAdd(diffuserChannelListFragment)) {
            return;
        }
        diffuserChannelListFragment.setData(previewFragmentHelp.getMediaPlayList(mEnterDevice), channelList, mEnterDevice);
        getNowPlayDevice();
        diffuserChannelListFragment.setChannelListInfoBean(baseViewModel.getChannelListInfoBean());
        if (mEnterDevice !=null&& mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
            getChannleInfo(mEnterDevice.getDeviceId());
        }
        addFragment(diffuserChannelListFragment, R.id.fl, "DiffuserChannelListFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * Removes the highlight from pane start when start is 0 or more, and passes -1 at first setup.
     * An end outside 0..15 falls back to pane 0; for example, changeSelectIndex(3, 20) highlights
     * pane 0. The new pane becomes the selection only when a helper exists for it, through
     * setNowSelectIndex, which also closes functions on the old pane.
     */
    private void changeSelectIndex(int start, int end) {
        if (start >= 0) {
            VideoPlayHelper videoPlayHelper = videoMap.get(start);
            if (videoPlayHelper != null) {
                videoPlayHelper.showHidePlayVideoRootPadding(false);
            }
        }
        if (end < 0 || end > 15) {
            end = 0;
        }
        VideoPlayHelper videoPlayHelper = videoMap.get(end);
        if (videoPlayHelper != null) {
            videoPlayHelper.showHidePlayVideoRootPadding(true);
            setSelectDeviceInfoBean(videoPlayHelper.getDeviceInfoBean());
            setNowSelectIndex(end);
        }
    }

    /**
     * Updates only the icon and the helpers' flags. Persisting the choice is setSmartRlue's job.
     */
    private void changeSmartRlue(boolean smartRlue) {
        int icon = smartRlue ? R.mipmap.smart_show : R.mipmap.smart_hide;
        getViewDataBinding().smartRlue.setIcon(icon);
        setVideoHelpSmartRlue(smartRlue);
    }

    /**
     * zoom is 200 to zoom in and 201 to zoom out, as mapped by the zoom buttons and the remote.
     * The layout returns the new scale, which setScale shows for 3 s.
     */
    private void changeZoom(int zoom) {
        VideoPlayHelper playHelper = videoMap.get(getNowSelectIndex());
        if (playHelper != null && playHelper.getPlayLayout() != null) {

            setScale(playHelper.getPlayLayout().setZoom(zoom));
        }
    }

    /**
     * Only WIFI and WIFI_4G devices are queried. The reply is handled as message 1048706, which
     * shows the no-SD toast when arg1 is -1 and the iotid still matches the selected pane.
     */
    private void checkSelectDeviceHasSD(int index) {
        VideoPlayHelper playHelper = videoMap.get(index);
        if (playHelper != null) {
            String iotid = playHelper.getIotid();
            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotid);
            if (deviceInfoBean != null && (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI
                    || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G)) {
                baseViewModel.getWifiDeviceSD(deviceInfoBean.getDeviceId());
            }
        }
    }

    /**
     * Does nothing when there is no intercom or it is already closed. Both the talk icon and the
     * broadcast icon are reset because the same path closes either mode.
     */
    private void closeTalkBack() {
        if (mLiveIntercomV2 != null && mLiveIntercomStatus != IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
            getViewDataBinding().talk.setIcon(R.mipmap.function_talk);
            getViewDataBinding().intercomRadio.setIcon(R.mipmap.funtion_broadcast);
            mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
            // stop() comes before release(), and the field is then set to null so that
            // openTalkBack builds a new instance next time.
            mLiveIntercomV2.stop();
            mLiveIntercomV2.release();
            mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
            mLiveIntercomV2 = null;
        }
    }

    // a negative count makes the countdown handler stop the drive function
    private void closeDriveFunction(int seepd) {
        // Pending ticks are removed first so that an older countdown cannot repost after the
        // reset. setNowSelectIndex calls this on every selection change.
        hand.removeMessages(DRIVE_COUNTDOWN);
        hand.sendMessage(Message.obtain(null, DRIVE_COUNTDOWN, -1));
    }

    /**
     * Looks the pane up by key and delegates; a missing key gives null, which the overload
     * ignores.
     */
    private void closeMonitorFunction(int index) {
        VideoPlayHelper helper = videoMap.get(index);
        closeMonitorFunction(helper);

    }

    /**
     * Puts the helper back to volume flag true, the state shown by the funtion_jianting icon and
     * the one newly filled panes also get.
     */
    private void closeMonitorFunction(VideoPlayHelper videoPlayHelper) {
        if (videoPlayHelper != null) {
            videoPlayHelper.setVolume(true);
        }
    }

    /**
     * Key into videoMap of the selected pane, kept in 0..15 by changeSelectIndex.
     */
    private int nowSelectIndex = 0;
    /**
     * Mode flag: 0 means no collapse or restore is pending, 1 is set by setRestoreSingleScreen,
     * and 2 by setSingleScreen(true). Pane double-tap and fast-click read it to choose the next
     * layout change, and resumeVideo restarts only the selected pane when it is 2.
     */
    private int isDoubleClickSplitScreen = 0;
    /**
     * Minimum gap in milliseconds between two accepted moveVideo pages.
     */
    private long moveTimeInterval = 1000;

    /**
     * Device of the selected pane. Its setter ignores null, so the field keeps its last non-null
     * value.
     */
    private DeviceInfoBean selectDeviceInfoBean;

    /**
     * The observable fields below are bound into the two layouts and created in init or initVideo.
     * Each setter checks for null because some callers can run before they exist.
     */
    private ObservableField<Boolean> fullScreen;

    private ObservableField<Boolean> showPtz;

    private ObservableField<Boolean> landfunction;

    /**
     * scale starts at 1 in init; showScale controls whether the scale readout is visible.
     */
    private ObservableField scale;
    private ObservableField showScale;

    private ObservableField<Boolean> showShot;

    private ObservableField<Integer> seepd;

    private ObservableField<String> driveCount;


    /**
     * Hides the scale readout. setScale clears this handler and reposts, so the readout disappears
     * 3 s after the last zoom step.
     */
    Handler scaleH = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            setShowScale(false);
        }
    };

    /**
     * True exactly when the split is one pane. It is refreshed by setOneSpil whenever the split or
     * the landscape controls change.
     */
    private ObservableField oneSpil;

    private PreviewChannelListFragment previewChannelListFragment;
    private PreviewSplitScreenFragment previewSplitScreenFragment;
    private PtzControlFragment ptzControlFragment;

    final int ptzTimeDelayed = 2000;
    /**
     * Time of the last "no control permission" toast in onRemoteListener, which limits that toast
     * to one per 2000 ms.
     */
    long lastPtzShowTime = 0;

    /**
     * Holds the device list for paging and the mapping between panes, view ids, channels and
     * devices used by every split change.
     */
    private PreviewFragmentHelp previewFragmentHelp = new PreviewFragmentHelp();

    /**
     * Toggled by setDelayedExit and returned by destroyRelease.
     */
    boolean isDestroyRelease = false;



  /**
   * One DoubleClick instance serves all 16 panes, and the listeners react only to the pane view
   * ids. Single taps move the selection or show and hide the landscape controls; double taps
   * collapse or expand the grid.
   */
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
              // In full screen with the controls hidden, a tap shows them and schedules code 2 to
              // hide them again 5 s later. The earlier pending hide is removed first so only one
              // timer is active.
              if ((Boolean) fullScreen.get() && !(Boolean) landfunction.get()) {
                setLandFunction(true);
                hand.removeMessages(2);
                hand.sendMessageDelayed(Message.obtain(null, 2, 0), 5 * 1000);
                // With one pane there is nothing to select, so the tap only toggles the controls.
                if (nowScreenSpil != SCREEN_SPIL_FOUR && nowScreenSpil != SCREEN_SPIL_NINE && nowScreenSpil != SCREEN_SPIL_SIXTEEN) {
                  return;
                }
                // Panes with an empty iotid cannot be selected, and tapping the already selected
                // pane changes nothing.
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
              } else {
                // A tap while the controls are visible in full screen hides them at once and
                // cancels the pending auto-hide.
                if ((Boolean) fullScreen.get()) {
                  setLandFunction(false);
                  hand.removeMessages(2);
                }
                if (nowScreenSpil != SCREEN_SPIL_FOUR && nowScreenSpil != SCREEN_SPIL_NINE && nowScreenSpil != SCREEN_SPIL_SIXTEEN) {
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

      // The outcome depends on nowScreenSpil, lastScreenSpil and the mode flag; the three cases
      // are described below.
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
              // One pane that came from a split: mode 1 re-expands with
              // oneToFourSpil(lastScreenSpil), and any other non-zero mode (2) restores through
              // setRestoreSingleScreen. Mode 0 only stops recordings and falls through to
              // oneToFourSpil(lastScreenSpil, true) at the end.
              if (nowScreenSpil == SCREEN_SPIL_ONE && (lastScreenSpil != SCREEN_SPIL_ONE && lastScreenSpil != -1)) {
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
              } else if (nowScreenSpil != SCREEN_SPIL_ONE || lastScreenSpil != -1) {
                // Multi-pane: the current pane iotids are saved for a later restore, the tapped
                // pane becomes the selection, and setSingleScreen collapses to it, which sets mode
                // 2 and remembers the split.
                if (nowScreenSpil != SCREEN_SPIL_ONE) {
                  recordLast4SceenIotid();
                  int inx = previewFragmentHelp.getSelectIndex(v.getId());
                  VideoPlayHelper videoPlayHelper = videoMap.get(inx);
                  if (videoPlayHelper != null) {
                    if (TextUtils.isEmpty(videoPlayHelper.getIotid())) {
                      ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_there_video_source_selected_split));
                      return;
                    }
                  }
                  // The index is derived again from the view id: mediaplaylayoutvideoN maps to
                  // pane N-1.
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
                  // Recordings stop before collapsing, because setSingleScreen pauses every other
                  // pane.
                  stopAllRecord();
                  //生效大点的窗口
                  setSingleScreen();
                }
                return;
              } else {
                // Reached only with one pane and no earlier split. The default of four panes is
                // assumed, and since lastScreenSpil is no longer -1, oneToFourSpil takes its
                // rotate branch and builds the grid around the selected device.
                lastScreenSpil = SCREEN_SPIL_FOUR;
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
   * Opens the device or channel list with the entered device's media list, a type flag (1 for NVR,
   * 0 otherwise), the devices now on screen and the cached channel info. An NVR entry also
   * refreshes channel info, and message 65586 then updates the list.
   */
  private void creatMediaPlayNewListFragment() {
    previewChannelListFragment = new PreviewChannelListFragment();
    if (!FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)) {
      previewChannelListFragment.setData(previewFragmentHelp.getMediaPlayList(mEnterDevice), mEnterDevice, mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 1 : 0);
      Map selectMap = getNowPlayDevice();
      previewChannelListFragment.setSelectData(selectMap);
      previewChannelListFragment.setChannelListInfoBean(baseViewModel.getChannelListInfoBean());
      if (mEnterDevice != null && mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
        getChannleInfo(mEnterDevice.getDeviceId());
      }
      addFragment(previewChannelListFragment, R.id.fl, "PreviewChannelListFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }
  }

  /**
   * Split changes chosen elsewhere reach this fragment as message 20750, with the new pane count
   * in arg1.
   */
  private void creatPreviewSplitScreenFragment() {
    previewSplitScreenFragment = new PreviewSplitScreenFragment();
    if (!FragmentCheckUtil.fragmentIsAdd(previewSplitScreenFragment)) {
      addFragment(previewSplitScreenFragment, R.id.fl, "PreviewSplitScreenFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }
  }

  /**
   * Full screen moves guideline gl to 100 % so the player fills the view, drops the side margins
   * and schedules the controls to hide after 5 s. Leaving full screen pins gl at 382 dp and
   * restores 8 dp margins. In each mode the other guideline value is set to -1, which
   * ConstraintLayout treats as unset.
   */
  private void fullScreenChange(boolean isFull) {
    ((MainAcitivty) mActivity).changeStatusBar(isFull);
    ((MainAcitivty) mActivity).screenCrientation(isFull);
    setLandFunction(isFull);
    ConstraintLayout.LayoutParams layoutParams, live_media_play_params;
    if (isFull) {
      setFullScreen(isFull);
      hand.sendMessageDelayed(Message.obtain(null, 2, 0), 5 * 1000);
      layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams();
      layoutParams.guidePercent = 1;
      layoutParams.guideBegin = -1;
      getViewDataBinding().gl.setLayoutParams(layoutParams);
      live_media_play_params = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaPlayCl.getLayoutParams();
      live_media_play_params.leftMargin = 0;
      live_media_play_params.rightMargin = 0;
    } else {
      setFullScreen(isFull);
      layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams();
      layoutParams.guideBegin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_382);
      layoutParams.guidePercent = -1;
      getViewDataBinding().gl.setLayoutParams(layoutParams);
      live_media_play_params = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaPlayCl.getLayoutParams();
      live_media_play_params.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
      live_media_play_params.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
    }
    mediaPlayNewLayoutBinding.mediaPlayCl.setLayoutParams(live_media_play_params);
    // Zoom is reset because the pane size changes; any exception from that step is ignored.
    try {
      cleanAllScale();
    } catch (Exception e) {

    }

  }
  /**
   * A single PtzControlFragment is reused. Its layout flag is true for 4, 9 or 16 panes and false
   * for one pane.
   */
  private void creatPtzFreagment() {
    if (ptzControlFragment == null) {
      ptzControlFragment = new PtzControlFragment();
    }
    if (!FragmentCheckUtil.fragmentIsAdd(ptzControlFragment)) {
      if (getNowScreenSpil() == SCREEN_SPIL_FOUR || getNowScreenSpil() == SCREEN_SPIL_NINE || getNowScreenSpil() == SCREEN_SPIL_SIXTEEN) {
        ptzControlFragment.setLayout(true);
      } else {
        ptzControlFragment.setLayout(false);
      }
      addFragment(ptzControlFragment, R.id.fl, "PtzControlFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }
  }
  /**
   * Shows the preset dialog with the captured image path and the preset number.
   */
  private void creatPresetPorint2(String name ,int inx) {
    PresetDlogFragment presetDlogFragment = new PresetDlogFragment();
    presetDlogFragment.init(name,inx);
    presetDlogFragment.show(getChildFragmentManager(), "PresetDlogFragment");
  }
  /**
   * Opens the data-plan web page (type 3) with the device's LTE customer ID and the given URL. Any
   * exception, such as a missing property bean, means nothing opens.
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
   * Cover files are named after the father device for a channel and after the device itself
   * otherwise. With no selection an empty id is used.
   */
  private void delayedScreenShot() {
    boolean t = false;
    if (!TextUtils.isEmpty(FileNameUtils.containScreenShotCoverFileName(getSelectDeviceInfoBean() != null ?
            (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId()) ? getSelectDeviceInfoBean().getDeviceId() :
                    getSelectDeviceInfoBean().getFatherDeviceId()) : ""))) {
      t = true;
      // When a cover file already exists, the next cover is taken after 60 s; otherwise after 1 s.
      // So a new device gets its first cover quickly and is refreshed once a minute after that.
      hand.sendEmptyMessageDelayed(4, 60 * 1000);
    }
    if (!t) {
      hand.sendEmptyMessageDelayed(4, 1000);
    }
  }

  /**
   * Passes false so the mode flag and lastScreenSpil stay as they are; message 20750 has already
   * stored lastScreenSpil.
   */
  private void fourToOneSpil() {
    //当前是4分屏，需要转换位1分屏 恢复nowSelectIndex位置的为1分屏
    stopAllRecord();
    setSingleScreen(false);
  }

    /**
     * Returns deviceId mapped to 0 for each pane that has a device when several panes show, or for
     * the selected pane alone with one pane. Duplicate ids collapse into one key, and the
     * LinkedHashMap keeps pane order.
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
            DeviceInfoBean deviceInfoBean1=videoMap.get(getNowSelectIndex()).getDeviceInfoBean();
            if(deviceInfoBean1!=null){
                map.put(deviceInfoBean1.getDeviceId(),0);
            }
        }
        return map;
    }
    /**
     * Reads the boolean preference "smartrule_<userId>_<deviceId>", using the father id for
     * channels. All channels of one parent therefore share a setting, and the result is false when
     * the selected pane has no helper or no device.
     */
    private boolean getSmartRlue() {
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        if (videoPlayHelper != null&& videoPlayHelper.getDeviceInfoBean()!=null) {
            boolean oneself = TextUtils.isEmpty(videoPlayHelper.getDeviceInfoBean().getFatherDeviceId());
            String deviceId=oneself?videoPlayHelper.getDeviceInfoBean().getDeviceId():videoPlayHelper.getDeviceInfoBean().getFatherDeviceId();
            boolean smartRule = SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId()
                    + "_" + deviceId);
            return smartRule;
        }
        return false;
    }
    /**
     * A top-level device shows its nickname, or its name when the nickname is empty. A channel
     * shows the second "-"-separated part of its name: for example, "Hall-Cam 2-x" gives "Cam 2".
     */
    private String getTitleName(DeviceInfoBean nowDeviceInfoBean){
        String titleName=mActivity.getResources().getString(R.string.device_name);
        if (nowDeviceInfoBean==null){
            titleName=mActivity.getResources().getString(R.string.device_name);
        } else if (TextUtils.isEmpty(nowDeviceInfoBean.getFatherDeviceId())){
            titleName = TextUtils.isEmpty(nowDeviceInfoBean.getDeviceNickName()) ? nowDeviceInfoBean.getDeviceName() : nowDeviceInfoBean.getDeviceNickName();
        }else {
            try{
                // A name without "-" makes index 1 throw; the exception is swallowed and the
                // default device_name text remains.
                titleName = nowDeviceInfoBean.getDeviceName().split("-")[1];
            }catch (Exception e){}
        }
        return titleName;
    }
    /**
     * The smart-rule icon is read from the saved preference, so videoMap must already hold the
     * panes, as it does once initVideo has run.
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
     * With no selection, an NVR entry whose children are not cached asks the view model for them.
     * If the request starts, a loading dialog keyed 65550 is shown and the method returns; the
     * 65550 reply then refreshes the selection and calls initPreview again.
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
            if (mEnterDevice == null) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                return;
            }
            if (mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                if (DeviceListController.getInstance().getDeviceChild(mEnterDevice.getDeviceId())==null||DeviceListController.getInstance().getDeviceChild(mEnterDevice.getDeviceId()).size()<=0) {
                    boolean b = baseViewModel.getChildDevice(mEnterDevice);
                    if (b) {
                        handleMessage(Message.obtain(null, 65592, 65550, 0));
                    }
                    return;
                }
            }
        }
        // initVideo must run before the other two steps, since it inflates
        // mediaPlayNewLayoutBinding and builds the helpers that initSmart and initFunction read.
        getViewDataBinding().setBean(getSelectDeviceInfoBean());
        initVideo();
        initSmart();
        initFunction();

    }

    /**
     * Draws smart frames only when the saved setting is on; initFunction sets the matching icon.
     */
    private void initSmart() {
        if (getSmartRlue()) {
            showSmartFrame();
        }
    }

    /**
     * The player layout is inflated into the mediaPlay container and attached to it. All 16 panes
     * share the DoubleClick listener, and the overlay buttons route to onSingleClick.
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

        // These observables are created here and not in init. fullScreen, which is bound just
        // below, comes from init and must already exist.
        showShot=new ObservableField<>(false);
        landfunction=new ObservableField<>(false);
        oneSpil=new ObservableField<>(false);
        mediaPlayNewLayoutBinding.setFullscreen(fullScreen);
        mediaPlayNewLayoutBinding.setOnespil(oneSpil);
        mediaPlayNewLayoutBinding.setLandfunction(landfunction);

        setDoubleClickSplitScreen(0);

        seepd=new ObservableField<>(0);
        // An existing driveCount is kept so that a countdown started by a drive reply before the
        // views existed keeps its text.
        if(driveCount==null)
            driveCount=new ObservableField<>("");
        mediaPlayNewLayoutBinding.setDirvecount(driveCount);
        mediaPlayNewLayoutBinding.setSpeed(seepd);
        mediaPlayNewLayoutBinding.setShowshot(showShot);

        // This runs before setVideoConfiguration while videoMap is still empty, so
        // checkPlayIsPrePare returns true and the layout is always applied.
        screenSpilChange(getNowScreenSpil());
        setVideoConfiguration();
        // One pane starts the selected device in pane 0. Grid splits take the play list built
        // around the selected device and start list item i in pane i.
        if (getNowScreenSpil() == SCREEN_SPIL_ONE) {
            previewFragmentHelp.setInitOneIndex(getSelectDeviceInfoBean());
            startVideo(0, getSelectDeviceInfoBean());
        } else if (getNowScreenSpil() == SCREEN_SPIL_FOUR) {
            List<DeviceInfoBean> list = previewFragmentHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < list.size(); i++) {
                startVideo(i, list.get(i));
            }
        } else if (getNowScreenSpil() == SCREEN_SPIL_NINE) {
            List<DeviceInfoBean> list = previewFragmentHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < list.size(); i++) {
                startVideo(i, list.get(i));
            }
        } else if (getNowScreenSpil() == SCREEN_SPIL_SIXTEEN) {
            List<DeviceInfoBean> list = previewFragmentHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < list.size(); i++) {
                startVideo(i, list.get(i));
            }
        }
        // Pane 0 becomes the initial selection, and all panes are asked for a key frame so that
        // they show a picture quickly.
        changeSelectIndex(-1, 0);
        sendForcedIFrame();
    }
    /**
     * The intercom uses 8 kHz mono G.711A audio in DoubleTalk mode with gain level 3. The listener
     * reports readiness, resets monitor state when recording starts, and closes the intercom on
     * error.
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
                // When the microphone starts, the selected pane's volume flag is set back to true
                // and its monitor icon is refreshed.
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
                if(mLiveIntercomStatus==IntercomStatus.LIVEINTERCOMSTATUS_OPEN_BROADCAST){
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.broadcast_open_error), 3000);
                }else{
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.talkback_open_error), 3000);
                }
                if(videoMap.get(nowSelectIndex)!=null&&mLiveIntercomStatus!=IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
                    closeTalkBack();
                }
            }
        });
        return  intercom;
    }
    /**
     * isRotate false: in the restore branch this means going back to the previous split, not
     * rebuilding it.
     */
    private void oneToFourSpil(int i) {
        oneToFourSpil(i, false);
    }

    /**
     * 释放多路视频资源
     */
    private void release() {
        // A recording is stopped through stopRecord first so that its file is reported and added
        // to the media store before the helper is stopped and released.
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            VideoPlayHelper videoPlayHelper = entry.getValue();
            if (videoPlayHelper != null) {
                if(videoPlayHelper.isRecordFlag()){
                    stopRecord(videoPlayHelper);
                }
                videoPlayHelper.stop();
                videoPlayHelper.release();
            }
        }
        // Cleared so later loops and lookups see no released helpers.
        videoMap.clear();
    }

    /**
     * Rebuilds a grid of screenSpil panes. The first branch runs when there was no earlier split
     * (or after paging in single-pane mode) and fills the grid around the selected pane. The else
     * branch either restores the previous split (isRotate false) or rebuilds the grid around the
     * selected device (isRotate true). integer is the boxed key 0 of the first pane.
     */
    private void oneToFourSpil(int screenSpil, boolean isRotate) {
        Integer integer = 0;
        // Recordings stop and zoom resets before panes are restarted; without isRotate,
        // lastScreenSpil goes back to -1.
        if (lastScreenSpil == -1 || isScreenSpilOneMove()) {// 由单屏进入分屏或者变换单屏
            stopAllRecord();
            screenSpilChange(screenSpil, getNowSelectIndex());
            cleanAllScale();
            if (!isRotate) {
                lastScreenSpil = -1;
            }
            boolean isSrc = false;
            List<DeviceInfoBean> deviceInfoBeans = previewFragmentHelp.getOneToFourDeviceInfoList(getNowSelectIndex(), screenSpil);
            // isSrc holds when the selected device already appears in the target list and the
            // helper reports a changed source for this pane, but never right after a single-pane
            // move.
            if (previewFragmentHelp.checkIsRepeat(videoMap.get(getNowSelectIndex()).getIotid(), deviceInfoBeans) && previewFragmentHelp.isChangesrc(videoMap.get(getNowSelectIndex()).getIotid(), getNowSelectIndex()) && !isScreenSpilOneMove()) {
                isSrc = true;
            }
            if (isSrc) {
                VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                videoPlayHelper.stopClean();
                DeviceInfoBean deviceInfoBean = previewFragmentHelp.getIndexDeviceInfo(getNowSelectIndex());
                videoPlayHelper.setStream(LVStreamType.LV_STREAM_TYPE_MINOR);
                videoPlayHelper.setVolume(true);
                videoPlayHelper.setIotid(deviceInfoBean);
                videoPlayHelper.startVideo();
                setSelectDeviceInfoBean(deviceInfoBean);
                updataFunctionStatus(getNowSelectIndex());
            } else if (getNowSelectIndex() != 0) {
                VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                DeviceInfoBean deviceInfoBean = videoPlayHelper.getDeviceInfoBean();
                boolean sound = videoPlayHelper.getVolume();
                LVStreamType videoStream = videoPlayHelper.getStream();
                videoPlayHelper.stopClean();
                videoPlayHelper = videoMap.get(integer);
                videoPlayHelper.stopClean();
                videoPlayHelper.setStream(videoStream);
                videoPlayHelper.setVolume(sound);
                videoPlayHelper.setIotid(deviceInfoBean);
                videoPlayHelper.showSmartView();
                videoPlayHelper.startVideo();
                if (isScreenSpilOneMove()) {
                    int index = previewFragmentHelp.getDeviceIndex(videoPlayHelper.getIotid());
                    previewFragmentHelp.fourToOneSpliChangIndexReset(index);
                } else {
                    previewFragmentHelp.fourToOneSpliChangIndex(getNowSelectIndex());
                }
                changeSelectIndex(getNowSelectIndex(), integer);
            }
            // The remaining panes take devices from the front of a fresh list in key order on the
            // minor stream. Panes left over once the list runs out stay stopped and empty.
            List<DeviceInfoBean> deviceInfoBean = previewFragmentHelp.getOneToFourDeviceInfoList(getNowSelectIndex(), screenSpil);
            for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                if (getNowSelectIndex() != entry.getKey()) {
                    entry.getValue().stopClean();
                    entry.getValue().setStream(LVStreamType.LV_STREAM_TYPE_MINOR);
                    entry.getValue().setVolume(true);
                    if (deviceInfoBean.size() > 0) {
                        entry.getValue().setIotid(deviceInfoBean.remove(0));
                        entry.getValue().startVideo();
                        entry.getValue().showSmartView();
                    }
                } else {
                    // The selected pane keeps playing; only its recording is stopped.
                    stopRecord(entry.getValue());
                }
            }
            sendForcedIFrame();
            if (isSrc) {
                changeSelectIndex(getNowSelectIndex(), integer);
            }
            // Audio focus returns to the selected pane once all the restarts are done.
            videoMap.get(getNowSelectIndex()).setAudioFocus();
        } else {
            // isRotate false restores the previous split from the collapsed state; true switches
            // to screenSpil and refills it.
            if (!isRotate) {
                cleanAllScale();
                stopAllRecord();
                setRestoreSingleScreen();
            } else {
                stopAllRecord();
                screenSpilChange(screenSpil, getNowSelectIndex());
                cleanAllScale();
                VideoPlayHelper selectPlayHelper = videoMap.get(getNowSelectIndex());
                if (selectPlayHelper.getDeviceInfoBean() != null) {
                    // The play list is built from the selected device, and a selection outside
                    // pane 0 is first moved to pane 0 as in the branch above.
                    List<DeviceInfoBean> deviceInfoBean = previewFragmentHelp.getPlayList(selectPlayHelper.getDeviceInfoBean(), screenSpil);
                    if (getNowSelectIndex() != 0) {
                        VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
                        DeviceInfoBean deviceInfoBean1 = videoPlayHelper.getDeviceInfoBean();
                        boolean sound = videoPlayHelper.getVolume();
                        LVStreamType videoStream = videoPlayHelper.getStream();
                        videoPlayHelper.stopClean();
                        videoPlayHelper = videoMap.get(integer);
                        videoPlayHelper.stopClean();
                        videoPlayHelper.setStream(videoStream);
                        videoPlayHelper.setVolume(sound);
                        videoPlayHelper.setIotid(deviceInfoBean1);
                        videoPlayHelper.showSmartView();
                        videoPlayHelper.startVideo();
                        changeSelectIndex(getNowSelectIndex(), integer);
                    }
                    // The loop below skips pane 0, so the first entry is dropped to keep list
                    // position i lined up with pane i + 1. For example, a list [A, B, C, D] puts
                    // B, C and D in panes 1, 2 and 3.
                    deviceInfoBean.remove(0);
                    for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                        if (entry.getKey().intValue() != 0) {
                            entry.getValue().stopClean();
                            entry.getValue().setStream(LVStreamType.LV_STREAM_TYPE_MINOR);
                            entry.getValue().setVolume(true);
                            if (deviceInfoBean.size() > 0) {
                                entry.getValue().setIotid(deviceInfoBean.remove(0));
                                entry.getValue().startVideo();
                                entry.getValue().showSmartView();
                            }
                        } else {
                            stopRecord(entry.getValue());
                        }
                    }
                    sendForcedIFrame();
                    changeSelectIndex(getNowSelectIndex(), integer);
                    videoMap.get(getNowSelectIndex()).setAudioFocus();
                }
            }
        }
        // The paging flag is always cleared, so it affects only one call.
        setScreenSpilOneMove(false);
    }

    /**
     * 打开单路对讲
     */
    private void openTalkBack() {
        // Opens talk-back only from the closed state. A second call while talk or broadcast is
        // open changes nothing, which is why the talk button closes an open session itself.
        if (mLiveIntercomV2 == null) {
            mLiveIntercomV2 = initVoiceIntercom(videoMap.get(nowSelectIndex).getIotid());
        }
        if(mLiveIntercomV2 != null) {
            if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
                getViewDataBinding().talk.setIcon(R.mipmap.function_talk_close);
                mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w_close);
                mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM;
                mLiveIntercomV2.start(videoMap.get(nowSelectIndex).getIotid());
            }
        }
    }

    /**
     * 打开广播对讲
     *
     * @param bean 广播目标设备，为空时使用当前选中的设备
     */
    private void openTalkBack2(DeviceInfoBean bean) {
        if (mLiveIntercomV2 == null) {
            mLiveIntercomV2 = initVoiceIntercom(videoMap.get(nowSelectIndex).getIotid());
        }
        if(mLiveIntercomV2 != null) {
            if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
                getViewDataBinding().intercomRadio.setIcon(R.mipmap.funtion_broadcast);
                mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_OPEN_BROADCAST;
                // A channel from the 20768 reply is addressed by its device id; without one, the
                // selected pane's iotid is used.
                if (bean != null) {
                    mLiveIntercomV2.start(bean.getDeviceId());
                } else {
                    mLiveIntercomV2.start(videoMap.get(nowSelectIndex).getIotid());
                }
            }
        }
    }

    /**
     * 准备视频播放
     *
     * @param selectIndex 播放index
     */
    private void prepareVideo(int selectIndex) {
        // The helper comes from setVideoConfiguration, which puts it into the map just before this
        // call.
        VideoPlayHelper videoPlayHelper = videoMap.get(selectIndex);
        if (videoPlayHelper == null) {
            throw new NullPointerException("videoPlayHelper is " + ("null") + " for startPlayVideo");
        }
        videoPlayHelper.videoPrepare();
    }


    /**
     * 保存最后的四分屏数据
     */

    private void recordLast4SceenIotid() {
        // Every pane is saved, including those whose iotid is empty. setLastIndexIotid copies the
        // entries into the field.
        HashMap<Integer, String> map = new HashMap<>();
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            map.put(entry.getKey(), entry.getValue().getIotid());
        }
        setLastIndexIotid(map);
    }

    /**
     * 截屏
     */
    private void screenShot(VideoPlayHelper videoPlayHelper) {
        if (((MainAcitivty) mActivity).checkAppPermission(true,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //子设备使用父设备信息命名截图
            DeviceInfoBean selectDeviceInfoBean = getSelectDeviceInfoBean();
            // Channel snapshots are named after the father device, so files group by physical
            // device.
            if (!TextUtils.isEmpty(selectDeviceInfoBean.getFatherDeviceId())) {
                selectDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(selectDeviceInfoBean.getFatherDeviceId());
            }
            String fileName = FileNameUtils.creatScreenShotFileName(selectDeviceInfoBean.getDeviceId(),
                    TextUtils.isEmpty(selectDeviceInfoBean.getDeviceNickName()) ?
                            selectDeviceInfoBean.getDeviceName() : selectDeviceInfoBean.getDeviceNickName());
            if (videoPlayHelper.screenShot(new File(fileName))) {
                LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                CacheUtil.updateMediaStore(mActivity, fileName);
                //获取图片的高度、宽度
                int heightP;
                int widthP;
                // inJustDecodeBounds reads only the image size without decoding pixels.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(fileName, options);
                heightP = options.outHeight;
                widthP = options.outWidth;
                //修改布局参数
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.showshot.getLayoutParams();
                // The thumbnail is 120 dp wide and its height keeps the image ratio. For example,
                // a 1920 x 1080 image gives 0.5625, so at 360 px for 120 dp the height is 202 px.
                float rate = (float) heightP / widthP;
                layoutParams.height = (int) (mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120) * rate);
                String s = widthP + "*" + heightP + "***" + layoutParams.width + "*" + layoutParams.height;
                mediaPlayNewLayoutBinding.showshot.setLayoutParams(layoutParams);
                // The thumbnail hides 3 s after this snapshot; an earlier pending hide is removed
                // so that only the newest one counts.
                hand.removeMessages(0);
                hand.sendEmptyMessageDelayed(0, 3000);
                screenCapturePath = fileName;
                RequestOptions requestOptions = GlideUtils.creatRequestOptions();
                // The image is loaded 300 ms later, and only if the fragment is still added, so
                // that a detached fragment does not load into a dead view.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            setShowShot(true);
                            Glide.with(mActivity)
                                    .load(screenCapturePath)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getString(R.string.screenshot_failed_load_view_picture_multimedia) + " onException:" + e.toString());
                                            setShowShot(false);
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            return false;
                                        }
                                    })
                                    .apply(requestOptions)
                                    .into(mediaPlayNewLayoutBinding.showshot);
                        }
                    }
                }, 300);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
            }
        }
    }

    /**
     * 截封面图
     */
    private void screenShotCover() {
        // Reschedules the next cover. onDestroyView calls this as well, but clears the handler
        // right after, so that final reschedule is dropped.
        screenShotCover(true);
    }

    /**
     * 截封面图
     */
    private void screenShotCover(boolean isShow) {
        // Covers are taken only while the selected pane is playing and the screen is not in full
        // screen. Own devices are named by the pane iotid and channels by the father id; older
        // covers for that id are deleted and the device list is told to refresh with code 65666.
        try {
            String iotId = "";
            boolean ownDevice = false;
            if (getSelectDeviceInfoBean() != null) {
                if (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())) {
                    //无父设备 - 以当前播放的iotid命名封面图
                    iotId = getSelectDeviceInfoBean().getDeviceId();
                    ownDevice = true;
                } else {
                    //子设备 - 以父设备id命名封面图
                    iotId = getSelectDeviceInfoBean().getFatherDeviceId();
                }
            }
            VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY && !fullScreen.get()) {
                String fileName = FileNameUtils.creatScreenShotCoverFileName(ownDevice ? videoPlayHelper.getIotid() : iotId);
                if (videoPlayHelper.screenShot(new File(fileName))) {
                    //删除旧文件
                    FileNameUtils.deleteContainScreenShotCoverFileName(iotId, fileName);
                    if (!fullScreen.get()) {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65666, iotId));
                    }
                }
            }
        } catch (Exception e) {

        } finally {
            // The next cover is always scheduled, even after an exception or a skipped shot.
            if (isShow) {
                delayedScreenShot();
            }
        }
    }

    /**
     * 截巡航图，保存在巡航文件夹
     */
    private String screenShotCruise(int channel) {
        // Returns the saved path, or "" when the pane is not playing, the shot fails or anything
        // throws; setPreset2 treats "" as failure.
        String filePath = "";
        try {
            VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                String userId;
                String deviceId;
                if (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())) {
                    userId = UserInfoController.getInstance().getUserInfoBean().getUserId();
                    deviceId = getSelectDeviceInfoBean().getDeviceId();
                } else {
                    userId = UserInfoController.getInstance().getUserInfoBean().getUserId();
                    deviceId = getSelectDeviceInfoBean().getFatherDeviceId();
                }
                // The file is named from the user id, the device (or father) id and the preset
                // channel.
                String fileName = FileNameUtils.creatScreenShotCruiseFileName(userId, deviceId, channel);
                if (videoPlayHelper.screenShot(new File(fileName))) {
                    filePath = fileName;
                }
            }
        } catch (Exception e) {

        }
        return filePath;
    }

    /**
     * 发送强制I帧
     */
    private void sendForcedIFrame() {
        try {
            // An NVR with several panes gets one request that covers all panes with a device.
            // Channel and StreamType are JSON array strings (1 means minor stream, 0 means major);
            // for example, channels 1, 2, 3 all on minor give "[1,2,3]" and "[1,1,1]".
            if (mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR && getNowScreenSpil() != SCREEN_SPIL_ONE) {//NVR 设备并且不是单屏
                List<Integer> list = new ArrayList<>();
                List<Integer> stream = new ArrayList<>();
                VideoPlayHelper videoPlayHelper;
                for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                    videoPlayHelper = entry.getValue();
                    if (videoPlayHelper.getDeviceInfoBean() != null) {
                        list.add(videoPlayHelper.getDeviceInfoBean().getChannelNo());
                        stream.add(videoPlayHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR ? 1 : 0);
                    }
                }
                JSONObject object = new JSONObject();
                Gson gson = new Gson();
                String jsonPa = gson.toJson(list);
                String jsonPa1 = gson.toJson(stream);
                object.put("Channel", jsonPa);
                object.put("StreamType", jsonPa1);
                object.put("ControlType", 0);
                baseViewModel.sendForcedIFrame(mEnterDevice.getDeviceId(), object);
            } else {
                // Otherwise each WIFI or WIFI_4G pane gets its own request with channel [1]; panes
                // of other types get no request. Any exception, including a null mEnterDevice, is
                // swallowed.
                List<Integer> list;
                List<Integer> stream;
                for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                    list = new ArrayList<>();
                    list.add(1);
                    stream = new ArrayList<>();
                    VideoPlayHelper videoPlayHelper = entry.getValue();
                    if (videoPlayHelper.getDeviceInfoBean() != null && (videoPlayHelper.getDeviceInfoBean().getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI || videoPlayHelper.getDeviceInfoBean().getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G)) {//WIFI设备
                        stream.add(videoPlayHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR ? 1 : 0);
                        JSONObject object = new JSONObject();
                        Gson gson = new Gson();
                        String jsonPa = gson.toJson(list);
                        String jsonPa1 = gson.toJson(stream);
                        object.put("Channel", jsonPa);
                        object.put("StreamType", jsonPa1);
                        object.put("ControlType", 0);
                        baseViewModel.sendForcedIFrame(videoPlayHelper.getDeviceInfoBean().getDeviceId(), object);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 发送强制I帧
     */
    private void sendForcedIFrame(VideoPlayHelper videoPlayHelper) {
        try {
            // NVR entries and a null helper return at once; all other devices are sent channel [1]
            // with that helper's stream flag.
            if (mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {//NVR 设备
                return;
            }
            if (videoPlayHelper == null) {
                return;
            }
            List<Integer> list;
            List<Integer> stream;
            list = new ArrayList<>();
            list.add(1);
            stream = new ArrayList<>();
            if (videoPlayHelper.getDeviceInfoBean() != null) {
                stream.add(videoPlayHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR ? 1 : 0);
                JSONObject object = new JSONObject();
                Gson gson = new Gson();
                String jsonPa = gson.toJson(list);
                String jsonPa1 = gson.toJson(stream);
                object.put("Channel", jsonPa);
                object.put("StreamType", jsonPa1);
                object.put("ControlType", 0);
                baseViewModel.sendForcedIFrame(videoPlayHelper.getDeviceInfoBean().getDeviceId(), object);
            }
        } catch (Exception e) {

        }
    }

    //智能规则开关
    private void setSmartRlue(boolean open) {
        // Stores the flag under the same key getSmartRlue reads, with the father id for channels.
        // The local named nvr is true when the device has no father id.
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);

        if (videoPlayHelper != null && videoPlayHelper.getDeviceInfoBean() != null) {
            boolean nvr = TextUtils.isEmpty(videoPlayHelper.getDeviceInfoBean().getFatherDeviceId());
            DeviceInfoBean deviceInfoBean = videoPlayHelper.getDeviceInfoBean();
            String deviceId = nvr ? deviceInfoBean.getDeviceId() : deviceInfoBean.getFatherDeviceId();
            SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + deviceId, open);
        }

    }

    /**
     * Switches the selected pane to another device and returns the previous iotid, or "" when
     * deviceInfoBean is null. The pane is cleared and its functions closed before it restarts on
     * the minor stream, so the clarity icons always end on SD.
     */
    public String changePlaySrc(DeviceInfoBean deviceInfoBean, int doubleClick) {
        String iotId = "";
        if (deviceInfoBean != null) {
            if (isScreenSpilOneMove()) {
                previewFragmentHelp.changeOneIndex(deviceInfoBean);
            }
            VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
            iotId = videoPlayHelper.getIotid();
            //先停
            videoPlayHelper.stopClean();
            closeAllFunction(videoPlayHelper);
            //先设置先流
            videoPlayHelper.setStream(LVStreamType.LV_STREAM_TYPE_MINOR);
            // Because the stream was just set to minor, this test always takes the SD branch.
            if (videoPlayHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR) {
                getViewDataBinding().clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
                mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_sd_w);
            } else {
                getViewDataBinding().clarity.setIcon(R.mipmap.function_hd, R.string.definition_hd);
                mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_hd_w);
            }
            // Choosing a source in single-pane mode resets the mode flag, so a later double-tap
            // expands the grid again rather than restoring.
            if (nowScreenSpil == SCREEN_SPIL_ONE) {
                setDoubleClickSplitScreen(0);
            }
            videoPlayHelper.setIotid(deviceInfoBean);
            setSelectDeviceInfoBean(deviceInfoBean);
            videoPlayHelper.startVideo();
            checkSelectDeviceHasSD(nowSelectIndex);

            changeSmartRlue(getSmartRlue());
        }
        return iotId;
    }

    //初始化16路视频播放器
    private void setVideoConfiguration(){
        // Builds one helper per pane view, 0 to 15, with this fragment as its status and screen
        // listener, then prepares each one. Calling this again replaces the helpers stored under
        // the same keys.
        for (int i=0;i<16;i++){
            NewMediaPlayLayout newMediaPlayLayout = null;
            switch (i){
                case 0:
                    newMediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo1;
                    break;
                case 1:
                    newMediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo2;
                    break;
                case 2:
                    newMediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo3;
                    break;
                case 3:
                    newMediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo4;
                    break;
                case 4:
                    newMediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo5;
                    break;
                case 5:
                    newMediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo6;
                    break;
                case 6:
                    newMediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo7;
                    break;
                case 7:
                    newMediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo8;
                    break;
                case 8:
                    newMediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo9;
                    break;
                case 9:
                    newMediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo10;
                    break;
                case 10:
                    newMediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo11;
                    break;
                case 11:
                    newMediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo12;
                    break;
                case 12:
                    newMediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo13;
                    break;
                case 13:
                    newMediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo14;
                    break;
                case 14:
                    newMediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo15;
                    break;
                case 15:
                    newMediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo16;
                    break;
            }
            VideoPlayHelper videoPlayHelper = new VideoPlayHelper(AApplication.getInstance());
            videoPlayHelper.setPlayStatusListener(this);
            videoPlayHelper.setScreenListener(this);
            videoPlayHelper.setTextureView(newMediaPlayLayout);
            videoMap.put(i, videoPlayHelper);
            prepareVideo(i);
        }
    }

    /**
     * A standalone device sets the flag on the selected pane only. For a channel every pane gets
     * the flag, matching the parent-wide preference key.
     */
    private void setVideoHelpSmartRlue(boolean isOpen){
        if (getSelectDeviceInfoBean() != null){
            if (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())){
                VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
                if (videoPlayHelper != null){
                    videoPlayHelper.setSmartRuleFlag(isOpen);
                }
            }else {
                for (Map.Entry<Integer,VideoPlayHelper> videoPlayHelperEntry:videoMap.entrySet()){
                    if (videoPlayHelperEntry.getValue() != null){
                        videoPlayHelperEntry.getValue().setSmartRuleFlag(isOpen);
                    }
                }
            }

        }
    }
    private void shareImgFile(String path){
        // From Android Q (API 29) the image is shared through a copy; on earlier versions it is
        // shared by path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShareFileUtils.shareFileToCopy(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
        }else {
            ShareFileUtils.shareFile(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }
    private void showHidePtz(Boolean isShow) {
        // In full screen the portrait PTZ panel is always hidden; outside full screen the helper
        // decides from the activity.
        setShowPtz(isShow ? Boolean.valueOf(false) : previewFragmentHelp.calculatePtzShow(mActivity));
    }

    private void showImgTag(int index, VideoPlayHelper videoPlayHelper) {
        previewFragmentHelp.showImgTag(index,videoPlayHelper);
    }

    private boolean startRecord(VideoPlayHelper videoPlayHelper) {
        // Storage permission is checked first; without it nothing is recorded and false is
        // returned.
        if (!((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return false;
        }
        //检测空间
        boolean resultSize = MemorySizeUtil.checkFreeSpace(Long.parseLong(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "50")));
        // The free-space threshold comes from the "disk_space" preference and defaults to "50". A
        // value that cannot be parsed as a long throws here.
        if (!resultSize) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.insufficient_disk_space));
            resultSize = false;
        } else {
            DeviceInfoBean resultDeviceInfoBean = getSelectDeviceInfoBean();
            // Recordings of channels are named after the father device, in the same way as
            // snapshots.
            if (!TextUtils.isEmpty(resultDeviceInfoBean.getFatherDeviceId())) {
                //是子设备
                resultDeviceInfoBean= DeviceListController.getInstance().getDeviceInfoBean(resultDeviceInfoBean.getFatherDeviceId());
            }
            resultSize = videoPlayHelper.startRecord(FileNameUtils.creatRecordFileName(resultDeviceInfoBean.getDeviceId()
                    , TextUtils.isEmpty(resultDeviceInfoBean.getDeviceNickName()) ? resultDeviceInfoBean.getDeviceName() : resultDeviceInfoBean.getDeviceNickName()));
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(resultSize ? R.string.start_video : R.string.record_fail_video_is_play));
            return resultSize;
        }
        return resultSize;
    }
    /**
     * 开启设备
     * */
    private void startVideo(int index,DeviceInfoBean deviceInfoBean){
        VideoPlayHelper videoPlayHelper = videoMap.get(index);
        if (videoPlayHelper != null){
            videoPlayHelper.setIotid(deviceInfoBean);
            videoPlayHelper.startVideo();
        }
    }
    private void stopAllRecord(){
        // Every non-null helper goes through stopRecord, which also resets both record icons.
        for (Map.Entry<Integer,VideoPlayHelper> videoPlayHelper:videoMap.entrySet()){
            if (videoPlayHelper.getValue() != null){
                stopRecord(videoPlayHelper.getValue());
            }
        }
    }

    private void stopRecord(int index) {
        VideoPlayHelper videoPlayHelper = videoMap.get(index);
        if (videoPlayHelper != null){
            if (videoPlayHelper.isRecordFlag()) {
                stopRecord(videoPlayHelper);
            }
        }
    }

    private void stopRecord(VideoPlayHelper videoPlayHelper) {
        // An empty result means no file was written, so no bus message, media-store refresh or
        // toast follows. The icons are reset in all cases, with null checks because this also runs
        // from release during onDestroyView.
        String result = videoPlayHelper.stopRecord();
        if (!TextUtils.isEmpty(result)) {
            LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
            //刷新媒体库
            CacheUtil.updateMediaStore(mActivity,result);
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));
        }
        if (getViewDataBinding() != null) {
            getViewDataBinding().video.setIcon(R.mipmap.function_video);
        }
        if (mediaPlayNewLayoutBinding != null)
            mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
    }

    /**
     * 功能操作区 start
     */

    private void switchStream(LVStreamType streamSmooth) {
        //规则，查询是否正在播放，然后修改流
        VideoPlayHelper videoPlayHelperEntry = videoMap.get(nowSelectIndex);
        // Only a playing pane is switched. A running recording stops first because the stream
        // restarts, and a key-frame request follows so the new stream shows a picture quickly.
        if (videoPlayHelperEntry.getPlayStatus() != VideoPlayHelper.PlayStatus.NO_PALY) {
            //正在录像中
            if (videoPlayHelperEntry.isRecordFlag()) {
                stopRecord(videoPlayHelperEntry);
            }
            videoPlayHelperEntry.stop();
            videoPlayHelperEntry.setStream(streamSmooth);
            videoPlayHelperEntry.startVideo();
            sendForcedIFrame();
        }
    }

    private void toRecharge() {
        // Opens the top-up page only when the selected device has LTE config with a non-empty
        // customer ID and a recharge URL is set.
        if (selectDeviceInfoBean.getmDevicePropertyBean() != null && selectDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean() != null) {
            String activePackgeStatus = selectDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCustomerID();
            if (TextUtils.isEmpty(activePackgeStatus) || TextUtils.isEmpty(mRechargeUrl)) {
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putString("title", mActivity.getResources().getString(R.string.g4_data_plan));
            bundle.putString("cardType4g", activePackgeStatus);
            bundle.putString("url", mRechargeUrl);
            intent.putExtras(bundle);
            intent.setClass(mActivity, WebViewActivity.class);
            mActivity.startActivity(intent);
        }
    }

    /**
     * The reply comes back as 1048726, which handleMessage forwards to the PTZ panel or turns into
     * an error toast.
     */
    public void deletePreset(int presetPoint) {
        if (baseViewModel != null) {
            ((PreviewViewModel) baseViewModel).deletePreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", presetPoint, 1048726);
        }
    }

    public void callPreset(int presetPoint) {
        if (baseViewModel != null) {
            ((PreviewViewModel) baseViewModel).callPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", presetPoint, 1048725);
        }
    }
/**
 * 删除布防时间段
 * */
    public void deleteGuard() {
        // The guard calls use reply codes 20590 (get), 20591 (set) and 20592 (delete), which
        // handleMessage routes in the same way.
        if (baseViewModel != null) {
            ((PreviewViewModel) baseViewModel).deleteGuard(getSelectDeviceInfoBean().getDeviceId(),"frmIotHomePositionCfg",20592);
        }
    }

    /**
     * Delegates to the activity, which owns the guard-time picker.
     */
    public void creatGuardTime(StandardTypeSelectFragment.SelectResult time) {
        ((MainAcitivty) mActivity).creatGuardTime(time);
    }

    //修改功能键显示样式
    private void updataFunctionStatus(int videoNum) {
        // Refreshes the record, monitor, talk and clarity buttons in both the portrait and the
        // landscape bars from the given pane. The talk icon reflects only talk-back, not
        // broadcast.
        VideoPlayHelper videoPlayHelper = videoMap.get(videoNum);
        if (videoPlayHelper != null) {
            if (videoPlayHelper.isRecordFlag()){
                ((PreviewLayoutBinding)getViewDataBinding()).video.setIcon(R.mipmap.function_video_close);
                mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w_close);
            }else {
                ((PreviewLayoutBinding)getViewDataBinding()).video.setIcon(R.mipmap.function_video);
                mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
            }
            if (videoPlayHelper.getVolume()) {
                ((PreviewLayoutBinding)getViewDataBinding()).monitor.setIcon(R.mipmap.funtion_jianting);
                mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
            } else {
                ((PreviewLayoutBinding)getViewDataBinding()).monitor.setIcon(R.mipmap.funtion_jianting_close);
                mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w_close);
            }
            if (mLiveIntercomV2 != null && mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
                ((PreviewLayoutBinding)getViewDataBinding()).talk.setIcon(R.mipmap.function_talk_close);
                mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w_close);
            } else {
                ((PreviewLayoutBinding)getViewDataBinding()).talk.setIcon(R.mipmap.function_talk);
                mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
            }
            if (videoPlayHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR) {
                ((PreviewLayoutBinding)getViewDataBinding()).clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
                mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_sd_w);
            } else {
                ((PreviewLayoutBinding)getViewDataBinding()).clarity.setIcon(R.mipmap.function_hd, R.string.definition_hd);
                mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_hd_w);
            }
        }
    }

    /**
     * Only the portrait monitor icon follows the volume flag here.
     */
    private void updataMonitorStatus(VideoPlayHelper videoPlayHelper) {
        if (videoPlayHelper != null) {
            if (videoPlayHelper.getVolume()) {
                ((PreviewLayoutBinding)getViewDataBinding()).monitor.setIcon(R.mipmap.funtion_jianting);
            } else {
                ((PreviewLayoutBinding)getViewDataBinding()).monitor.setIcon(R.mipmap.funtion_jianting_close);
            }
            mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
        }

    }

    /**
     * 功能操作区 end
     */

    @Override
    public void changePlayStatus(String iotid, VideoPlayHelper.PlayStatus playStatus) {
        //播放结束或缓冲时更新功能键
        if (playStatus == VideoPlayHelper.PlayStatus.NO_PALY  || playStatus == VideoPlayHelper.PlayStatus.BUFFING_PLAY) {
            // Only state changes of the selected pane (stopped or buffering) refresh the buttons;
            // other panes' changes are ignored.
            if (iotid.equals(videoMap.get(getNowSelectIndex()).getIotid())) {
                updataFunctionStatus(getNowSelectIndex());
            }
        }
    }

    public void changeSingleScreen(int nowSelect,int afterSelect){
        // Shows afterSelect as the single pane and hides and pauses nowSelect. The new pane
        // resumes when its device is online; otherwise it shows the offline view and is cleared.
        VideoPlayHelper videoPlayHelper = videoMap.get(afterSelect);
        if (videoPlayHelper != null){
            //切换为单屏
            screenSpilChange(1,afterSelect);
            //显示对应视频位置
            for (Map.Entry<Integer,VideoPlayHelper> videoPlayHelperEntry:videoMap.entrySet()){
                if (videoPlayHelperEntry.getKey() == nowSelect){
                    VideoPlayHelper viewPlayHelperEntry = videoPlayHelperEntry.getValue();
                    viewPlayHelperEntry.showHide(false);
                    viewPlayHelperEntry.pause();
                }else if (videoPlayHelperEntry.getKey() == afterSelect){
                    VideoPlayHelper viewPlayHelperEntry = videoPlayHelperEntry.getValue();
                    viewPlayHelperEntry.showHide(true);
                    if (isIotIdOnline(viewPlayHelperEntry.getDeviceInfoBean())){
                        if (viewPlayHelperEntry != null){
                            viewPlayHelperEntry.onResume();
                        }
                    }else {
                        //设备为离线状态，清楚数据
                        if (viewPlayHelperEntry != null){
                            viewPlayHelperEntry.showOffline();
                            viewPlayHelperEntry.clearVideo();
                        }
                    }
                }
            }
        }
    }

    /**
     * @return -1 为 没有重复打开
     * */
    public int checkDeviceIsOpen(String iotId){
        // Returns the first key, in pane order, of a pane other than the selected one that shows
        // iotId; returns -1 when there is none. Panes with empty iotids are skipped.
        for (Map.Entry<Integer,VideoPlayHelper> videoPlayHelperEntry:videoMap.entrySet()){
            if (!TextUtils.isEmpty(videoPlayHelperEntry.getValue().getIotid())){
                if (videoPlayHelperEntry.getValue().getIotid().equals(iotId)){
                    if (videoPlayHelperEntry.getKey() != getNowSelectIndex()){
                        return videoPlayHelperEntry.getKey();
                    }
                }
            }
        }
        return -1;
    }

    boolean checkPlayIsPrePare(){
        // False while any pane is still in PREPARE; true otherwise, including for an empty map.
        // Split changes and paging wait on this.
        for (Map.Entry<Integer,VideoPlayHelper> videoPlayHelperEntry:videoMap.entrySet()){
            if (videoPlayHelperEntry.getValue().getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE){
                return false;
            }
        }
        return true;
    }

    void cleanAllScale(){
        // Every pane must have a play layout, since each one is dereferenced here.
        for (Map.Entry<Integer,VideoPlayHelper> videoPlayHelperEntry:videoMap.entrySet()){
            videoPlayHelperEntry.getValue().getPlayLayout().clearScale();
        }
    }

    public boolean destroyRelease() {
        // Stops the intercom without touching the UI, because this runs while the view is being
        // torn down.
        if (mLiveIntercomV2 != null) {
            mLiveIntercomV2.stop();
            mLiveIntercomV2.release();
            mLiveIntercomV2 = null;
        }
        release();
        return isDestroyRelease;
    }

    void closeAllFunction(VideoPlayHelper videoPlayHelper) {
        // The helper's own stopRecord is called here, so unlike stopRecord(VideoPlayHelper) there
        // is no media-store refresh, bus message or toast.
        if (videoPlayHelper.isRecordFlag()) {
            videoPlayHelper.stopRecord();
        }
        cleanAllScale();
        ((PreviewLayoutBinding)getViewDataBinding()).video.setIcon
                (R.mipmap.function_video);
        if (!videoPlayHelper.getVolume()) {
            videoPlayHelper.setVolume(true);
        }
        // Only talk-back is closed here; an open broadcast keeps running.
        if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
            closeTalkBack();
        }
        ((PreviewLayoutBinding)getViewDataBinding()).monitor.setIcon(R.mipmap.funtion_jianting);
        ((PreviewLayoutBinding)getViewDataBinding()).talk.setIcon(R.mipmap.function_talk);
        ((PreviewLayoutBinding)getViewDataBinding()).clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
        mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_sd_w);
        mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
        mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
        mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
    }

    void closeMonitor(){
        // Acts only when the selected pane's volume flag is false.
        VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
        if (videoPlayHelper != null && !videoPlayHelper.getVolume()) {
            videoPlayHelper.setVolume(true);
            ((PreviewLayoutBinding)getViewDataBinding()).monitor.setIcon(R.mipmap.funtion_jianting);
            mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
        }
    }

    public void exit() {
        // Marks the exit and starts the delayed back press through setDelayedExit.
        isExit = true;
        setDelayedExit();
    }//云台控制fragment

    /**
     * The reply arrives as message 65586.
     */
    public void getChannleInfo(String iotId) {
        ((PreviewViewModel) baseViewModel).getChannelInfo(iotId);
    }

    /**
     * 云台，校准
     */
    public void getGuard() {
        if (baseViewModel != null) {
            ((PreviewViewModel) baseViewModel).getGuard(getSelectDeviceInfoBean().getDeviceId(), "frmIotHomePositionCfg", 20590);
        }
    }

    /**
     * 云台 获取当前位置
     */
    public void getPreset() {
        if (baseViewModel != null) {
            ((PreviewViewModel) baseViewModel).getPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", 1048722);
        }
    }//广播对讲通道

    @Override
    public int getLayoutId() {
        return R.layout.preview_layout;
    }

    @Override
    public Class<PreviewViewModel> getModelClass() {
        return PreviewViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public int getNowScreenSpil() {
        // Also read by the helpers through the screen listener, via getScreen below.
        return nowScreenSpil;
    }

    public HashMap<Integer, String> getLastIndexIotid() {
        return lastIndexIotid;
    }//当前选中下标

    @Override
    public int getScreen() {
        return getNowScreenSpil();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes come from view-model replies, bus messages and internal calls. Replies mostly use
        // arg1 0 for success and put the payload in obj. The method always returns false.
        switch (msg.what) {
            case 1048706:
                if (msg.arg1 == -1 && !TextUtils.isEmpty(((String) msg.obj))) {
                    if (videoMap.get(getNowSelectIndex()) != null && ((String) msg.obj).equals(videoMap.get(getNowSelectIndex()).getIotid())) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_no_sd_card));
                    }
                }
                break;

            // Shown only for the selected device. packageExpired 1 to 4 select a red warning; 0
            // shows used and total flow with a colour chosen from their ratio.
            case 20753: {
                String flowText = "";
                if (msg.arg1 == 0) {
                    Card4GFlowInfoBean card4GFlowInfoBean = (Card4GFlowInfoBean) msg.obj;
                    if (getSelectDeviceInfoBean().getDeviceId().equals(card4GFlowInfoBean.getIotId())) {
                        if (card4GFlowInfoBean.getPackageExpired() != 0) {
                            switch (card4GFlowInfoBean.getPackageExpired()) {
                                case 1://流量仅剩%d MB
                                    flowText = mActivity.getResources().getString(R.string.only_mb_left).replace("%d", card4GFlowInfoBean.getRemainingFlow() + "");
                                    break;
                                case 2://流量已耗尽
                                    flowText = mActivity.getResources().getString(R.string.flow_exhausted);
                                    break;
                                case 3://套餐还有%d天到期
                                    flowText = mActivity.getResources().getString(R.string.package_expires_in_days);
                                    // remainingTime is in seconds and is turned into whole days
                                    // with a minimum of 1. For example, 100000 s gives 1 day, and
                                    // 3600 s gives 0, which is shown as 1.
                                    int count = card4GFlowInfoBean.getRemainingTime() / 24 / 60 / 60;
                                    flowText = flowText.replace("%d", (count > 0 ? count : 1) + "");
                                    break;
                                case 4://套餐已到期
                                    flowText = mActivity.getResources().getString(R.string.package_has_expired);
                                    break;

                            }
                            mediaPlayNewLayoutBinding.flow.setText(flowText);
                            mediaPlayNewLayoutBinding.flow.setTextColor(mActivity.getResources().getColor(R.color.flow_red));
                        } else {
                            mediaPlayNewLayoutBinding.flow.setText(PlayLayoutUtils.flow(card4GFlowInfoBean.getUsedFlow(), card4GFlowInfoBean.getTotalFlow()));
                            mediaPlayNewLayoutBinding.flow.setTextColor(mActivity.getResources().getColor(PlayLayoutUtils.flowColor(card4GFlowInfoBean.getUsedFlow(), card4GFlowInfoBean.getTotalFlow())));
                        }
                    }
                }
            }
            break;

            // Applies an online or offline status update to the first pane showing that device,
            // and only while that pane is playing. Status 1 hides the offline view; any other
            // status shows it and clears the picture.
            case 1048721:
                DeviceInfoBean deviceInfoBean = (DeviceInfoBean) msg.obj;
                if (deviceInfoBean != null) {
                    for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                        VideoPlayHelper helper = entry.getValue();
                        if (helper.getIotid().equals(deviceInfoBean.getDeviceId())) {
                            if (helper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                                if (deviceInfoBean.getStatus() == 1) {
                                    helper.hideOffline();
                                } else {
                                    helper.showOffline();
                                    helper.clearVideo();
                                }
                            }
                            break;
                        }
                    }
                }
                break;
            // Resumes preview in full: queries cloud service for 4G and Wi-Fi types, re-enables
            // video, resets zoom, restarts panes and refreshes the SD and smart-rule state.
            case 65727:
                if (getSelectDeviceInfoBean().getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G || getSelectDeviceInfoBean().getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI || getSelectDeviceInfoBean().getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G) {
                    baseViewModel.queryHasCloud(getSelectDeviceInfoBean());
                }
                setDisableVideo(false);
                cleanAllScale();
                resumeVideo();
                checkSelectDeviceHasSD(nowSelectIndex);
                changeSmartRlue(getSmartRlue());
                break;
            // Same resume, but only while this fragment is the activity's current fragment and the
            // playback screen has not disabled video.
            case 65726:
                if (((MainAcitivty) mActivity).getCurFragmentById() instanceof PreviewFragment && !isDisableVideo()) {
                    resumeVideo();
                    checkSelectDeviceHasSD(nowSelectIndex);
                    changeSmartRlue(getSmartRlue());
                    cleanAllScale();
                }
                break;
            case 65725://关闭对讲
                pauseVideo();
                closeMonitor();
                closeTalkBack();
                break;
            // The loading dialog keyed by this reply code is closed first by re-entering with
            // 65593. Success is passed on to the PTZ panel if it is added; failure shows the
            // server's error response.
            case 1048722://位置
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    if (FragmentCheckUtil.fragmentIsAdd(ptzControlFragment)) {
                        ptzControlFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                    }
                } else {
                    AliyunIoTResponse ioTResponse = (AliyunIoTResponse) msg.obj;
                    if (null != ioTResponse) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), ioTResponse);
                    }
                }
                break;
            case 20590:
            case 20591:
            case 20592:
            case 1048724:
            case 1048726:
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {

                    if (FragmentCheckUtil.fragmentIsAdd(ptzControlFragment)) {
                        ptzControlFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                    }
                } else {
                    AliyunIoTResponse ioTResponse = (AliyunIoTResponse) msg.obj;
                    if (null != ioTResponse) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), ioTResponse);
                    }
                }
                break;
            case 20607:
                if (mEnterDevice != null && mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                    getChannleInfo(mEnterDevice.getDeviceId());
                }
                break;
            // arg1 carries the new drive duration in seconds for later countdowns.
            case 20621:
                if (msg.arg1 != driveSetTime) {
                    driveSetTime = msg.arg1;
                }
                break;
            case 65545:
                getViewDataBinding().title.setTitle(getSelectDeviceInfoBean() == null
                        ? mActivity.getResources().getString(R.string.device_name)
                        : TextUtils.isEmpty(getSelectDeviceInfoBean().deviceNickName)
                        ? getSelectDeviceInfoBean().deviceName : getSelectDeviceInfoBean().deviceNickName);
                break;
            // Child devices have arrived: the loading dialog closes, the selection is recomputed,
            // and preview is set up again. When no child can be selected, a dialog whose
            // confirmation reloads the children is shown instead.
            case 65550:
                handleMessage(Message.obtain(null, 65593, 65550, 0));
                refreshInitEnterDevice();
                if (getSelectDeviceInfoBean() != null) {
                    initPreview();
                } else {
                    creatDialog(0, mActivity.getResources().getString(R.string.device_child_dismiss));
                }
                break;
            case 65586://获取通道
                if (previewChannelListFragment != null) {
                    previewChannelListFragment.setChannelListInfoBean((ChannelListInfoBean) msg.obj);
                }
                if (FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)) {
                    previewChannelListFragment.updataAdapter();
                }
                if (diffuserChannelListFragment != null) {
                    diffuserChannelListFragment.setChannelListInfoBean((ChannelListInfoBean) msg.obj);
                }
                if (FragmentCheckUtil.fragmentIsAdd(diffuserChannelListFragment)) {
                    diffuserChannelListFragment.updataAdapter();
                }
                break;
            // The activity's loading dialog is closed through the bus. talkMode 0 with a non-empty
            // support list opens the broadcast channel chooser; talkMode 1 and any other mode only
            // explain that the line is busy.
            case 20769://查询广播对讲通道
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    if (msg.obj instanceof ChIsBroadcastTalkBean) {
                        ChIsBroadcastTalkBean chIsBroadcastTalkBean = (ChIsBroadcastTalkBean) msg.obj;
                        List<Integer> support = chIsBroadcastTalkBean.getSupport();
                        switch (chIsBroadcastTalkBean.getTalkMode()) {
                            case 0:
                                if (support != null && support.size() > 0) {
                                    creatDiffuserChannelListFragment(support);
                                } else {
                                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_no_channels_support_broadcast_intercom));
                                }
                                break;
                            case 1:
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.currently_users_who_enabled_voice_intercom));
                                break;
                            default:
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.currently_users_who_enabled_broadcast_intercom2));
                                break;
                        }
                    }
                } else if (msg.obj instanceof AliyunIoTResponse) {
                    ToastUtils.getToastUtils().showToast(mActivity, ((AliyunIoTResponse) msg.obj).getMessage());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_enable_radio_intercom));
                }
                break;
            // talkMode 2 blocks talk-back. A successful reply without a ChIsBroadcastTalkBean
            // stops here, while any non-zero arg1 skips the checks and still opens talk-back.
            case 20770://查询能否对讲
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    if (!(msg.obj instanceof ChIsBroadcastTalkBean)) {
                        break;
                    }
                    if (((ChIsBroadcastTalkBean) msg.obj).getTalkMode() == 2) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.currently_users_who_enabled_broadcast_intercom));
                        break;
                    }
                }
                openTalkBack();
                break;
            // Broadcast targets the device of the first listed channel; an empty list broadcasts
            // to the selected pane. Error codes 40 and 41 have dedicated busy texts.
            case 20768://查询对讲通道
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20768, 0));
                if (msg.arg1 == 0) {
                    DeviceInfoBean deviceInfoBean0 = null;
                    if (msg.obj instanceof List) {
                        if (((List<?>) msg.obj).size() > 0) {
                            deviceInfoBean0 = previewFragmentHelp.getDeviceFormChannel((int) (((List<?>) msg.obj).get(0)));
                        }
                    }
                    openTalkBack2(deviceInfoBean0);
                } else if (msg.obj instanceof AliyunIoTResponse) {
                    AliyunIoTResponse ioTResponse = (AliyunIoTResponse) msg.obj;
                    switch (ioTResponse.getCode()) {
                        case 40:
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.currently_users_who_enabled_broadcast_intercom2));
                            break;
                        case 41:
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.currently_users_who_enabled_voice_intercom));
                            break;
                        default:
                            ToastUtils.getToastUtils().showToast(mActivity, ioTResponse.getMessage());
                            break;
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed));
                }
                break;
            // Callers pass the code of the reply they wait for in arg1, so that the matching 65593
            // call can cancel that same dialog.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // Unless arg1 is 1, an upgrade status from 3 to 8 blocks the settings screen. For
            // example, status 5 shows the upgrading toast and status 9 opens settings.
            case 65637:
                if (msg.arg1 != 1) {
                    FirmwareUpgradeProgressBean progressBean = (FirmwareUpgradeProgressBean) msg.obj;
                    if (progressBean != null && progressBean.getStatus() >= 3 && progressBean.getStatus() <= 8) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_being_upgraded));
                        break;
                    }
                }
                creatDeviceSetNewFragment(getSelectDeviceInfoBean(), 1);
                break;
            // Success carries a Bundle with the iotId and a DriveSetBean whose duration becomes
            // driveSetTime; failure carries the iotId itself. In both cases, for the selected
            // device only, the drive state is queried again.
            case 65713:
                if (msg.arg1 == 0) {
                    Bundle bundleSet = (Bundle) msg.obj;
                    String iotIdSet = bundleSet.getString("iotId");
                    if (!getSelectDeviceInfoBean().getDeviceId().equals(iotIdSet)) {
                        break;
                    }
                    DriveSetBean driveSetBean = bundleSet.getParcelable("success_msg");
                    if (driveSetBean != null) {
                        driveSetTime = driveSetBean.getDuration();
                    }
                } else if (!getSelectDeviceInfoBean().getDeviceId().equals((String) msg.obj)) {
                    break;
                }
                baseViewModel.getDrive(getSelectDeviceInfoBean());
                break;
            // A started drive shows driveSetTime and begins the countdown one second later,
            // replacing any countdown already running.
            case 65715:
                handleMessage(Message.obtain(null, 65593, 65715, 0));
                if (msg.arg1 == 0) {
                    isDrive = true;
                    getViewDataBinding().drive.setIcon(R.mipmap.function_drie_close);
                    setDriveCount(driveSetTime + "");
                    hand.removeMessages(1);
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.turn_on_expulsion));
                    hand.sendMessageDelayed(Message.obtain(null, 1, driveSetTime), 1000);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            // A stopped drive cancels pending ticks and posts -1 so the countdown handler resets
            // the UI at once.
            case 65716:
                handleMessage(Message.obtain(null, 65593, 65716, 0));
                if (msg.arg1 == 0) {
                    isDrive = false;
                    getViewDataBinding().drive.setIcon(R.mipmap.function_drie);
                    hand.removeMessages(1);
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.close_drive));
                    hand.sendMessage(Message.obtain(null, 1, -1));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;

            // A device that reports drive enabled with seconds remaining resumes the countdown
            // from that value. driveCount is created here because this reply can arrive before
            // initVideo.
            case 65717:
                if (msg.arg1 == 0) {
                    Bundle bundleDrive = (Bundle) msg.obj;
                    String iotIdDrive = bundleDrive.getString("iotId");
                    if (getSelectDeviceInfoBean().getDeviceId().equals(iotIdDrive)) {
                        GetDriveResultBean getDriveResultBean = bundleDrive.getParcelable("success_msg");
                        if (getDriveResultBean != null) {
                            if (getDriveResultBean.getData() != null) {
                                if (getDriveResultBean.getData().getEnable() == 1) {
                                    int timeSec = getDriveResultBean.getData().getRemainTime();
                                    if (timeSec > 0) {
                                        isDrive = true;
                                        getViewDataBinding().drive.setIcon(R.mipmap.function_drie_close);
                                        if (driveCount == null) {
                                            driveCount = new ObservableField<>("");
                                        }
                                        setDriveCount(timeSec + "");
                                        hand.removeMessages(1);
                                        hand.sendMessageDelayed(Message.obtain(null, 1, timeSec), 1000);
                                    }
                                }
                            }
                        }
                    }
                }
                break;

            // A request for the current split is ignored. Otherwise the current split is
            // remembered, the mode flag resets, and 1 collapses while any other count rebuilds the
            // grid.
            case 20750:
                if (getNowScreenSpil() != msg.arg1) {
                    lastScreenSpil = getNowScreenSpil();
                    setDoubleClickSplitScreen(0);
                    if (msg.arg1 == 1) {
                        fourToOneSpil();
                    } else {
                        oneToFourSpil(msg.arg1, true);
                    }
                }
                break;
        }
        return false;
    }

    public DeviceInfoBean getSelectDeviceInfoBean() {
        return selectDeviceInfoBean;
    }

    /**
     * 视频要播放的位置
     */
    public int getNowSelectIndex() {
        return nowSelectIndex;
    }



    @Override
    protected void init() {
        // init runs these steps in order. State is reset and the fragment registers on the bus
        // first, and the bound observables are created before they are given to the binding.
        LifecycleMonitor.getInstance().setTag("PreviewFragment");
        screenCapturePath = "";
        setScreenSpilOneMove(false);
        setDisableVideo(false);
        setLastIndexIotid(new HashMap<>());
        getViewDataBinding().mediaPlayLayoutLoding.setVisibility(View.GONE);

        LiveDataBusController.getInstance().addRegister("PreviewFragment", this, null);
        ((MainAcitivty) mActivity).keepScreenLight();
        mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
        showPtz = new ObservableField(false);
        fullScreen = new ObservableField(false);
        showScale = new ObservableField(false);
        scale = new ObservableField(1);
        getViewDataBinding().setFullscreen(fullScreen);
        getViewDataBinding().setShowptz(showPtz);
        getViewDataBinding().setIsShowScale(showScale);
        getViewDataBinding().setScale(scale);
        setShowPtz(previewFragmentHelp.calculatePtzShow(mActivity));
        getViewDataBinding().ptzPosition.setRemoteListener(this);


        // message 3: query device state
        hand.sendMessageDelayed(Message.obtain(null, 3, 0), 2 * 1000);
        // Starts the cover loop; each run schedules the next one.
        delayedScreenShot();
        initPreview();
        lastScreenSpil = -1;
        if (null != mEnterDevice && mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
            getChannleInfo(mEnterDevice.getDeviceId());
        }
        // The storage permission is requested after 500 ms, and only while the fragment is still
        // attached.
        hand.postDelayed(new Runnable() {
            @Override
            public void run() {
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


    /**
     * A null device counts as online, so panes without device data are never shown as offline.
     */
    public boolean isIotIdOnline(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean == null) return true;
        // status 3 means offline
        return deviceInfoBean.getStatus() != 3;
    }

    public boolean isSameName(String iotid) {
        // Answers false whenever the PTZ panel is not currently added.
        if (ptzControlFragment != null && ptzControlFragment.isAdded()) {
            return ptzControlFragment.isSameName(iotid);
        }
        return false;
    }

    public boolean isScreenSpilOneMove() {
        return screenSpilOneMove;
    }

    /**
     * Pages the grid to the next or previous devices. Calls inside 1 s, or while a pane is
     * preparing, are refused with a toast, and nothing happens when the list has no more devices
     * than panes: for example, 4 panes with 3 devices.
     */
    @Override
    public void moveVideo(boolean direction) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - mLastMoveTime < moveTimeInterval) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_move_wait));
            return;
        }
        mLastMoveTime = nowTime;
        if (!checkPlayIsPrePare()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_prepare_wait));
            return;
        }
        if (getNowScreenSpil() >= previewFragmentHelp.getDeviceListAvailable().size()) {
            return;
        }
        if (getNowScreenSpil() == SCREEN_SPIL_FOUR || getNowScreenSpil() == SCREEN_SPIL_NINE || getNowScreenSpil() == SCREEN_SPIL_SIXTEEN) {
            ArrayList<DeviceInfoBean> deviceInfoBeans;
            if (direction) {
                deviceInfoBeans = previewFragmentHelp.getNext(0, getNowScreenSpil());
            } else {
                deviceInfoBeans = previewFragmentHelp.getLast(getNowScreenSpil() - 1, getNowScreenSpil());
            }
            // Every pane is stopped. The pane showing the selected device also has its functions
            // closed, and pane i then gets page item i on the minor stream. Panes past the end of
            // the page stay empty, and the selection follows whatever lands in the selected pane.
            for (int i = 0; i < getNowScreenSpil(); i++) {
                VideoPlayHelper videoPlayHelper = videoMap.get(i);
                DeviceInfoBean deviceInfoBean = videoPlayHelper.getDeviceInfoBean();
                if (deviceInfoBean != null) {
                    videoPlayHelper.stopClean();
                    if (deviceInfoBean.getDeviceId().equals(getSelectDeviceInfoBean().getDeviceId())) {
                        closeAllFunction(videoPlayHelper);  //此次执行的是否有必要
                        videoPlayHelper.setStream(LVStreamType.LV_STREAM_TYPE_MINOR);
                    }
                }
                if (deviceInfoBeans.size() > i) {
                    videoPlayHelper.setIotid(deviceInfoBeans.get(i));
                    if (i == getNowSelectIndex()) {
                        setSelectDeviceInfoBean(deviceInfoBeans.get(i));
                    }
                    videoPlayHelper.setStream(LVStreamType.LV_STREAM_TYPE_MINOR);
                    videoPlayHelper.startVideo();
                }
            }
        } else if (getNowScreenSpil() == SCREEN_SPIL_ONE) {
            // Single-pane paging drops the saved grid and sets the paging flag, so the next expand
            // takes oneToFourSpil's first branch.
            setLastIndexIotid(new HashMap<>());
            setDoubleClickSplitScreen(0);
            setScreenSpilOneMove(true);
            ArrayList<DeviceInfoBean> deviceInfoBeans;
            if (direction) {
                deviceInfoBeans = previewFragmentHelp.getNextOne(getNowSelectIndex(), getSelectDeviceInfoBean().getDeviceId());
            } else {
                deviceInfoBeans = previewFragmentHelp.getLastOne(getNowSelectIndex(), getSelectDeviceInfoBean().getDeviceId());
            }
            // The selected pane is replaced only when the helper returns exactly one device.
            if (deviceInfoBeans.size() == 1) {
                VideoPlayHelper videoPlayHelper = null;
                if (lastScreenSpil == SCREEN_SPIL_FOUR || lastScreenSpil == SCREEN_SPIL_NINE || lastScreenSpil == SCREEN_SPIL_SIXTEEN) {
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
        // After any page change, key frames are requested and the SD and smart-rule state is
        // refreshed for the new selection.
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
        // Back leaves full screen first, then closes a list panel with its slide animation, then
        // closes any other panel in fl. With the PTZ panel showing it returns false and leaves the
        // press unhandled.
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

    /**
     * The cover snapshot needs live helpers, so it runs before destroyRelease. Clearing hand also
     * drops the cover that screenShotCover has just scheduled.
     */
    @Override
    public void onDestroyView() {
        ((MainAcitivty) mActivity).stopScreenLight();
        screenShotCover();
        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 20563));
        ((MainAcitivty) mActivity).stopScreenLight();
        LiveDataBusController.getInstance().removeRegister("PreviewFragment", this, null);
        hand.removeCallbacksAndMessages(null);
        scaleH.removeCallbacksAndMessages(null);
        destroyRelease();
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {
        // Fast pane taps follow the same three layout paths as double-tap: restore from one pane,
        // expand from one pane with no history, or collapse a grid onto the tapped pane.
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
                // Mode 1 only switches the layout back to the remembered split; any other mode
                // restores through setRestoreSingleScreen.
                if (nowScreenSpil == SCREEN_SPIL_ONE && lastScreenSpil != SCREEN_SPIL_ONE && lastScreenSpil != -1) {
                    int splitType = isDoubleClickSplitScreen();
                    stopAllRecord();
                    if (splitType == 1) {
                        screenSpilChange(lastScreenSpil);
                    } else {
                        setRestoreSingleScreen();
                    }
                } else if (nowScreenSpil == SCREEN_SPIL_ONE && lastScreenSpil == -1) {  // 1->4
                    oneToFourSpil(lastScreenSpil);
                } else if (nowScreenSpil != SCREEN_SPIL_ONE) {    //4->1 16->1
                    stopAllRecord();
                    setSingleScreen();
                }
                break;
        }
    }


    /**
     * hasPTZpermission returns 0 when control is allowed and 1 when viewing is denied; any other
     * value means no control permission. Commands to a device with status 3 are refused.
     */
    @Override
    public void onRemoteListener(final int action, int speed, int type) {

        if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0) {//有权限
            if (getSelectDeviceInfoBean().getStatus() == 3) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                return;
            }
            // In full screen, any remote action cancels the pending controls hide, and only action
            // 100 schedules a new one after 5 s.
            if (fullScreen.get()) {
                // message 2: dismiss the PTZ control
                hand.removeMessages(2);
                if (action == 100) {
                    hand.sendMessageDelayed(Message.obtain(null, 2, 0), 5000L);
                }
            }
            if (baseViewModel != null) {
                // Actions 200 and 201 are local zoom steps. Other actions go to the device with
                // speed 5 when none is given, and the on-screen tag for the action is shown.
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

    /**
     * Sends preset actions with the caller's type and no permission or offline checks, and assumes
     * the selected pane has a helper.
     */
    public void onRemoteListenerPresetPoint(int action, int speed, int type) {
        if (baseViewModel != null) {
            baseViewModel.onRemoteListener(videoMap.get(getNowSelectIndex()).getIotid(), action, speed == 0 ? 5 : speed, type);
            showImgTag(action, videoMap.get(getNowSelectIndex()));
        }
    }

  @Override public void onSingleClick(View view) {
    // With the selected device offline (status 3), only navigation, list, full-screen, service,
    // the first four panes, split and title-right controls stay active; everything else shows the
    // offline toast.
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
    switch (view.getId()) {
      case R.id.back:
      case R.id.landscape_back:
        removePtzFragment();
        mActivity.onBackPressed();
        break;
      // The view model returns false when the request was not sent. Otherwise a loading dialog
      // keyed with the reply code (65715 or 65716) waits for that reply to cancel it.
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
        // Monitor cannot change while talk or broadcast is open, and it does nothing on a pane
        // that is not playing.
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
        // Needs RECORD_AUDIO. Talk-back cannot start while broadcast is open, and a second tap
        // closes it. An NVR entry checks support first (message 20770), while other devices open
        // at once.
        if (!((MainAcitivty)mActivity).checkAppPermission(true, Manifest.permission.RECORD_AUDIO))
          return;
        if (mLiveIntercomV2 == null)
        {
          mLiveIntercomV2 = initVoiceIntercom(videoMap.get(nowSelectIndex).getIotid());
        }
        if (this.mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_BROADCAST) {
          ToastUtils.getToastUtils()
              .showToast(mActivity, mActivity.getResources().getString(R.string.note_broadcast_intercom_enabled_voice_cannot_turned_on));
          return;
        } else if (this.mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
          closeTalkBack(); //停止对讲功能
          return;
        }
        if (mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
          baseViewModel.getSupportIntercomRadio2(getSelectDeviceInfoBean().getFatherDeviceId());
        } else {
          openTalkBack();
        }
        break;
      case R.id.intercom_radio:
        if (!((MainAcitivty)mActivity).checkAppPermission(true, Manifest.permission.RECORD_AUDIO))
          return;
        // The broadcast button mirrors the talk button: it is refused while talk-back is open, a
        // second tap closes it, and opening waits for the support query.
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
          // A recording stops only once recordTime() allows it; a shorter recording keeps running
          // and shows the too-short toast.
          if (helper.isRecordFlag()) {
            if (helper.recordTime()) {
              stopRecord(helper);
            } else {
              ToastUtils.getToastUtils()
                  .showToast(mActivity, mActivity.getResources().getString(R.string.recording_time_too_short));
            }
          } else {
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
        cleanAllScale();
        // Zoom resets first, then the stream flips between minor (SD) and major (HD). The icons
        // change even when switchStream skips a pane that is not playing.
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
      // The inverse of the stored value is saved and then applied, so the preference and the icon
      // stay in step.
      case R.id.smart_rlue:
        boolean lastState = this.getSmartRlue();
        this.setSmartRlue(!lastState);
        changeSmartRlue(!lastState);
        break;
      case R.id.open_list:
        creatMediaPlayNewListFragment();
        break;
      // Tapping the thumbnail hides it and shares the last snapshot file, if there is one.
      case R.id.showshot:
        setShowShot(false);
        if (!TextUtils.isEmpty(screenCapturePath))
          shareImgFile(screenCapturePath);
        break;
      case R.id.im_right:
      case R.id.tv_right:
        // A standalone device checks upgrade progress first, and reply 65637 decides whether
        // settings open. Channels open settings directly.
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
        changeZoom(view.getId() == R.id.electronic_zoom_add ? 200 : 201);
        break;
      case R.id.split_screen:
        creatPreviewSplitScreenFragment();
        break;
      case R.id.full_screen:
        removePtzFragment();
        fullScreenChange(!fullScreen.get());
        break;
      case R.id.playback: //回放
        // Preview stops only when the activity actually opened playback. disableVideo then keeps
        // message 65726 from resuming panes behind it.
        if (((MainAcitivty)mActivity).enterMediaPlayVideoNewFragment(getSelectDeviceInfoBean())) {
          pauseVideo();
          closeTalkBack();
          closeMonitor();
          setDisableVideo(true);
        }
        break;
    }
  }



  public void pauseVideo() {
    // For each pane: recording stops, the monitor flag resets and the intercom closes, then the
    // pane is paused. After the first pane the monitor and intercom calls change nothing.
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
    // Uses the entered device's id, which for an NVR is the parent of the listed channels.
    baseViewModel.prepareTalkBack(mEnterDevice.getDeviceId(), result);
  }

  /**
   * 刷新传入的数据
   */
  public void refreshInitEnterDevice() {
    // An owned NVR selects its first child, and other owned devices keep their selection. A shared
    // NVR selects the child at its first shared channel number minus one, since channels count
    // from 1 and the list from 0: channel 3 gives index 2.
    if (mEnterDevice != null) {
      int position = 0;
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
      if (mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {//多盘传入
        List<DeviceInfoBean> deviceList = DeviceListController.getInstance().getDeviceChild(mEnterDevice.getDeviceId());
        ShareRuleHasPowerBean shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(mEnterDevice);
        if (deviceList != null && deviceList.size() > 0 && shareRuleHasPowerBean != null) {
          List<ShareChBean> shareChBeanList = shareRuleHasPowerBean.sharelist;
          if(shareChBeanList == null)
            return;
          int ch = shareChBeanList.get(0).getCh();
          setSelectDeviceInfoBean(deviceList.get(ch - 1));
        }
      }
    }
  }

  public void removePtzFragment() {
    // Only the PTZ panel is removed; any other panel in fl stays.
    Fragment fragment = this.getFragment(R.id.fl);
    if(fragment instanceof  PtzControlFragment)
      this.removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
  }

  /**
   * With one pane the panel container is anchored below guideline gl; otherwise it is anchored to
   * the parent top and covers the player.
   */
  public void resetFlLayout(boolean isOne) {
    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().fl
        .getLayoutParams();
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
    // Runs on hand, so a pending reset is dropped if the view is destroyed first.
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
    // Mode 2 (a grid collapsed onto one pane) restarts only the selected pane and leaves the
    // hidden panes paused. Otherwise every pane with a device restarts, or shows offline if its
    // device is offline.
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
    sendForcedIFrame();
  }


  public void screenSpilChange(int spil) {
    screenSpilChange(spil, 0);
  }

  public void screenSpilChange(int spil, int time) {
    // The change is refused with a toast while any pane is still preparing. The second argument
    // goes to MediaPlayHelp.resetLayout unchanged, and callers pass either 0 or the selected pane
    // index.
    if (!checkPlayIsPrePare()) {
      ToastUtils.getToastUtils().showToast(mActivity,
          mActivity.getResources().getString(R.string.video_prepare_wait));
      return;
    }
    setNowScreenSpil(spil);
    MediaPlayHelp.resetLayout(getNowScreenSpil(), mediaPlayNewLayoutBinding.videoCl, time);

  }

  @Override
  public void selectTrue(int position) {
    switch (position) {
      case 0:
        // Position 0 reloads the children and shows a loading dialog keyed 65550, whose reply sets
        // preview up again.
        if (baseViewModel.getChildDevice(mEnterDevice)) {
          handleMessage(Message.obtain(null, 65592, 65550, 0));
        }
        break;
    }
  }


    /**
     * Must run before init. Owned NVR and binocular devices select their first child and shared
     * NVRs the child at their first shared channel; everything else selects itself. If no child is
     * found, the selection from an earlier call is kept, so false is returned only when nothing
     * has ever been selected.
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
                // NVRs open in four panes and all other devices in one.
                setNowScreenSpil(SCREEN_SPIL_ONE);
            } else {
                setNowScreenSpil(SCREEN_SPIL_FOUR);
            }
        }

        /**
         * configure list of devices
         * */
        if (deviceInfoBeans != null) {
            // The device list is stored whenever it is non-null, even when deviceInfoBean is null,
            // and true is returned in that case.
            previewFragmentHelp.setData(deviceInfoBeans);
            /**
             *  Set the current device type
             * */
            previewFragmentHelp.setDeviceType(deviceInfoBean);
        }
        return true;
    }

    public boolean setDelayedExit() {
        // The first call sets the flag and presses back after 500 ms, and a second call clears the
        // flag. The new flag is returned: the first exit() gives true, a repeat gives false.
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


    public void setNowScreenSpil(int spil) {
        this.nowScreenSpil = spil;
        setOneSpil();
    }

    public void setNowSelectIndex(int selectIndex) {
        // Before the switch, the old pane's volume flag resets, the drive countdown ends and
        // talk-back closes; broadcast stays open.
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
            // Audio focus moves only to a pane that is playing.
            if (videoPlayHelper.getPlayStatus() != VideoPlayHelper.PlayStatus.NO_PALY) {
                videoPlayHelper.setAudioFocus();
            }
            DeviceInfoBean deviceInfoBean = videoPlayHelper.getDeviceInfoBean();
            // 4G devices additionally query their data flow
            if (CustomVersionFeaturesController.getInstance().getFeatures().isHas4G() && deviceInfoBean != null
                    && (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G
                    || deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G)) {
                mediaPlayNewLayoutBinding.flow.setText("");
                mediaPlayNewLayoutBinding.tvRemind.setText("");
                baseViewModel.queryFlow(deviceInfoBean);
            } else {
                mediaPlayNewLayoutBinding.flow.setText("");
                mediaPlayNewLayoutBinding.tvRemind.setText("");
            }
        }
        changeSmartRlue(getSmartRlue());
    }

    public void setSelectDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        // Null is ignored. The view checks are needed because setClickEnterDevice calls this
        // before the views exist.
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
            // Devices with the drive feature also query drive state (65717) and drive settings
            // (65713).
            if (baseViewModel != null && Utils.isShowDrive(deviceInfoBean)) {
                baseViewModel.getDrive(deviceInfoBean);
                baseViewModel.getDriveSetBean(deviceInfoBean);
            }
        }
    }

    public void setPresetPorint2(String imageUrl, int pointNumber) {
        // Type 2 passes the screenshot path where a preset name would go.
        setPreset(pointNumber, imageUrl, 2);
    }

    /**
     * Set preset 2
     *
     * @param pointNumber
     */
    public void setPreset2(int pointNumber) {
        // A cruise snapshot of the current picture is taken first; the preset dialog opens only
        // when it saved a file.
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
            // While the PTZ panel exists but holds no guard data, the overload with the extra 1
            // and 10 arguments is used. Both calls reply as 1048724.
            if (ptzControlFragment != null && ptzControlFragment.getGuardBean() == null) {
                baseViewModel.setPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", pointNumber, pointName, type, 1, 10, 1048724);
            }else{
                baseViewModel.setPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", pointNumber, pointName, type, 1048724);
            }
        }
    }

    /**
     * notifyChange is called after set so that bound views refresh even when the value is
     * unchanged.
     */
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
     * Each zoom step shows the readout and restarts its 3 s hide timer. For example, steps 1 s
     * apart hide the readout 3 s after the last one.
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

    public void setOneSpil() {
        if (this.oneSpil != null) {
            // Kept in step with nowScreenSpil because the layout hides or shows parts based on it.
            this.oneSpil.set(getNowScreenSpil() == SCREEN_SPIL_ONE);
            this.oneSpil.notifyChange();
        }
    }

    public void setDisableVideo(boolean disableVideo) {
        this.disableVideo = disableVideo;
    }

    public void setSingleScreen(Boolean calc) {
        // calc true records mode 2 and remembers the current split so that a later tap can restore
        // it. Other panes are paused, not stopped, so restoring can resume them.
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

    public void setRestoreSingleScreen() {
        // Switches back to lastScreenSpil with mode 1. When the selected device is not shown in
        // another pane, the first lastScreenSpil - 1 other panes in key order are shown and
        // resumed: with 4 panes and pane 2 selected, panes 0, 1 and 3 resume.
        setDoubleClickSplitScreen(1);
        setNowScreenSpil(lastScreenSpil);
        VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
        if (videoPlayHelper != null) {
            screenSpilChange(getNowScreenSpil());
        }
        int theIndex = checkDeviceIsOpen(videoPlayHelper.getIotid());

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
            // When the device is also shown elsewhere, the selected pane pauses, every saved pane
            // restarts its saved device, the saved map empties and pane 0 becomes the selection.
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

        sendForcedIFrame();
    }

    public void setLastIndexIotid(HashMap<Integer, String> lastIndexIotid) {
        // The field is cleared before copying, so passing the field itself would leave it empty;
        // callers pass a new map.
        this.lastIndexIotid.clear();
        this.lastIndexIotid.putAll(lastIndexIotid);
    }

    public void setScreenSpilOneMove(boolean screenSpilOneMove) {
        this.screenSpilOneMove = screenSpilOneMove;
    }

    public void setDoubleClickSplitScreen(int doubleClickSplitScreen) {
        isDoubleClickSplitScreen = doubleClickSplitScreen;
    }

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

    public void showSmartFrame() {
        // With pane 1 selected only that pane draws the frame; otherwise every pane from 0 to size
        // - 1 draws it, sized from its own video resolution.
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
