package com.prirorio.smartcam.ui.fragment2;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.Card4GFlowInfoBean;
import com.prirorio.smartcam.bean.ChIsBroadcastTalkBean;
import com.prirorio.smartcam.bean.ChannelListInfoBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.DriveSetBean;
import com.prirorio.smartcam.bean.FirmwareUpgradeProgressBean;
import com.prirorio.smartcam.bean.struct.GetDriveResultBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.MediaPlayNewLayoutBinding;
import com.prirorio.smartcam.databinding.PreviewLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.PlayLayoutUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.PlayView.VideoPlayHelper;
import com.prirorio.smartcam.view.RemoteControlView;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewhelp.PreviewFragmentHelp;
import com.prirorio.smartcam.viewmodel.PreviewViewModel;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDlogFragment2.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener {

    public void exit() {
        isExit = true;
        setDelayedExit();
    }

    private DeviceInfoBean selectDeviceInfoBean;
    private PtzControlFragment ptzControlFragment;//云台控制fragment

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
    }

    private DiffuserChannelListFragment diffuserChannelListFragment;//广播对讲通道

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

    private ObservableField<String> driveCount;

    private boolean isExit;//退出标志
    private int nowScreenSpil = 1;//当前画面状态
    private DeviceInfoBean mEnterDevice = null;//进入设备
    /**
     * Insertion-ordered map from pane index to its player. Iteration follows pane order.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();//播放器集合
    private PreviewChannelListFragment previewChannelListFragment;//通道
    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;
    private int lastScreenSpil = -1;

    @Override
    public int getNowScreenSpil() {
        return nowScreenSpil;
    }

    public HashMap<Integer, String> getLastIndexIotid() {
        return lastIndexIotid;
    }

    private HashMap<Integer, String> lastIndexIotid = new HashMap<>();

    /**
     * Drive-away countdown length in seconds. It defaults to 30 until the device reports its own
     * value.
     */
    private int driveSetTime = 30;//驱离设置时间
    private boolean isDrive = false;//是否在驱离时间内

    private int nowSelectIndex = 0;//当前选中下标

    @Override
    public int getScreen() {
        return getNowScreenSpil();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1048706:
                // arg1 == -1 with a non-empty iotId in obj means that device has no SD card. The
                // toast appears only when that iotId is the one playing in the selected pane, so
                // replies for other panes stay silent.
                if (msg.arg1 == -1 && !TextUtils.isEmpty(((String) msg.obj))) {
                    if (videoMap.get(getNowSelectIndex()) != null && ((String) msg.obj).equals(videoMap.get(getNowSelectIndex()).getIotid())) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_no_sd_card));
                    }
                }
                break;

            case 20753: {
                String flowText = "";
                if (msg.arg1 == 0) {
                    Card4GFlowInfoBean card4GFlowInfoBean = (Card4GFlowInfoBean) msg.obj;
                    if (getSelectDeviceInfoBean().getDeviceId().equals(card4GFlowInfoBean.getIotId())) {
                        // A non-zero packageExpired means a warning state, shown in red with its
                        // own text. Zero means a normal package, shown as used over total flow
                        // with a colour from PlayLayoutUtils. The reply is ignored unless it
                        // belongs to the selected device.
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
                                    // getRemainingTime is in seconds, so this is whole days. For
                                    // example, 200000 s / 86400 gives 2 days. Any remainder under
                                    // one day rounds down to 0, and the check below shows it as 1
                                    // so the message never says 0 days left.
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

            case 1048721:
                DeviceInfoBean deviceInfoBean = (DeviceInfoBean) msg.obj;
                if (deviceInfoBean != null) {
                    for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                        VideoPlayHelper helper = entry.getValue();
                        // Only the first player showing this device is updated. The online state
                        // is changed only while that player is still preparing. A status of 1 is
                        // treated as online; anything else shows offline and clears the picture.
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
            case 65727:
                // Cloud storage is queried only for 4G, WiFi and WiFi+4G devices. The steps that
                // follow run for every device type: video is re-enabled, zoom is reset and
                // playback resumes.
                if (getSelectDeviceInfoBean().getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G || getSelectDeviceInfoBean().getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI || getSelectDeviceInfoBean().getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G) {
                    baseViewModel.queryHasCloud(getSelectDeviceInfoBean());
                }
                setDisableVideo(false);
                cleanAllScale();
                resumeVideo();
                checkSelectDeviceHasSD(nowSelectIndex);
                changeSmartRlue(getSmartRlue());
                break;
            case 65726:
                // Resumes playback only while this fragment is the activity's current one and
                // video has not been disabled. Without this check, a resume could start players
                // behind another screen.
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
            case 1048722://位置
                // Sends 65593 to itself first, so the loading dialog tagged with this request code
                // is closed whether the call succeeded or failed.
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
                // Same pattern for the other PTZ replies. The loading dialog is closed before any
                // result is forwarded. A result is forwarded to ptzControlFragment only while that
                // fragment is added. A failure shows the Aliyun error text instead.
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
                // Channel info is fetched only when the device that was entered is an NVR. A null
                // mEnterDevice is skipped.
                if (mEnterDevice != null && mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                    getChannleInfo(mEnterDevice.getDeviceId());
                }
                break;
            case 20621:
                // arg1 carries the drive-away duration in seconds. It becomes the countdown start
                // the next time 65715 succeeds.
                if (msg.arg1 != driveSetTime) {
                    driveSetTime = msg.arg1;
                }
                break;
            case 65545:
                ((PreviewLayoutBinding) getViewDataBinding()).title.setTitle(getSelectDeviceInfoBean() == null
                        ? mActivity.getResources().getString(R.string.device_name)
                        : TextUtils.isEmpty(getSelectDeviceInfoBean().deviceNickName)
                        ? getSelectDeviceInfoBean().deviceName : getSelectDeviceInfoBean().deviceNickName);
                break;
            case 65550:
                // The loading dialog is dismissed before the entered device is refreshed. If no
                // device is selected after the refresh, a dialog is shown instead of starting the
                // preview.
                handleMessage(Message.obtain(null, 65593, 65550, 0));
                refreshInitEnterDevice();
                if (getSelectDeviceInfoBean() != null) {
                    initPreview();
                } else {
                    creatDialog(0, mActivity.getResources().getString(R.string.device_child_dismiss));
                }
                break;
            case 65586://获取通道
                // The channel list is stored even when the fragment is not added. The adapter is
                // refreshed only while the fragment is added, so a list that opens later still has
                // the data.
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
            case 20769://查询广播对讲通道
                // The loading dialog for these talk queries belongs to MainAcitivty, so it is
                // closed over the bus rather than by this fragment's own 65593 case.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    if (msg.obj instanceof ChIsBroadcastTalkBean) {
                        ChIsBroadcastTalkBean chIsBroadcastTalkBean = (ChIsBroadcastTalkBean) msg.obj;
                        List<Integer> support = chIsBroadcastTalkBean.getSupport();
                        // Talk mode 0 with a non-empty support list opens the channel picker, and
                        // an empty list gets a toast. Mode 1 means someone has voice talk enabled.
                        // Any other mode means someone has broadcast talk enabled.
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
            case 20770://查询能否对讲
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // If the reply succeeded but is not a ChIsBroadcastTalkBean, talk-back does
                    // not open. Talk mode 2 also blocks it. A failed query (arg1 != 0) still falls
                    // through to openTalkBack.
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
            case 20768://查询对讲通道
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20768, 0));
                if (msg.arg1 == 0) {
                    DeviceInfoBean deviceInfoBean0 = null;
                    // Only the first channel in the list is used. An empty or non-list obj passes
                    // null to openTalkBack2.
                    if (msg.obj instanceof List) {
                        if (((List<?>) msg.obj).size() > 0) {
                            deviceInfoBean0 = previewFragmentHelp.getDeviceFormChannel((int) (((List<?>) msg.obj).get(0)));
                        }
                    }
                    openTalkBack2(deviceInfoBean0);
                } else if (msg.obj instanceof AliyunIoTResponse) {
                    AliyunIoTResponse ioTResponse = (AliyunIoTResponse) msg.obj;
                    switch (ioTResponse.getCode()) {
                        // Error codes 40 and 41 map to the broadcast-busy and voice-busy messages.
                        // Any other code shows the server message.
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
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65637:
                if (msg.arg1 != 1) {
                    FirmwareUpgradeProgressBean progressBean = (FirmwareUpgradeProgressBean) msg.obj;
                    // A firmware status from 3 to 8 is treated as upgrading and blocks the
                    // settings screen. When arg1 == 1 this check is skipped and settings always
                    // open.
                    if (progressBean != null && progressBean.getStatus() >= 3 && progressBean.getStatus() <= 8) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_being_upgraded));
                        break;
                    }
                }
                creatDeviceSetNewFragment(getSelectDeviceInfoBean(), 1);
                break;
            case 65713:
                if (msg.arg1 == 0) {
                    Bundle bundleSet = (Bundle) msg.obj;
                    String iotIdSet = bundleSet.getString("iotId");
                    // Replies for any device other than the selected one are dropped. On success
                    // the stored duration is refreshed, and both outcomes then re-query the drive
                    // state.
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
            case 65715:
                handleMessage(Message.obtain(null, 65593, 65715, 0));
                if (msg.arg1 == 0) {
                    isDrive = true;
                    ((PreviewLayoutBinding) getViewDataBinding()).drive.setIcon(R.mipmap.function_drie_close);
                    setDriveCount(driveSetTime + "");
                    // Any running countdown is removed before a new one starts, so two timers
                    // never decrement together. Message 1 on hand carries the seconds left in obj,
                    // and the first tick fires after 1000 ms.
                    hand.removeMessages(1);
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.turn_on_expulsion));
                    hand.sendMessageDelayed(Message.obtain(null, 1, driveSetTime), 1000);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            case 65716:
                handleMessage(Message.obtain(null, 65593, 65716, 0));
                if (msg.arg1 == 0) {
                    isDrive = false;
                    ((PreviewLayoutBinding) getViewDataBinding()).drive.setIcon(R.mipmap.function_drie);
                    hand.removeMessages(1);
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.close_drive));
                    // Sends -1 right away, with no delay, so the timer handler can end the
                    // countdown display.
                    hand.sendMessage(Message.obtain(null, 1, -1));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;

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
                                    // The countdown is restored only if the device reports
                                    // drive-away enabled (1) and more than 0 seconds remaining.
                                    // driveCount is created lazily, before setDriveCount is
                                    // called.
                                    if (timeSec > 0) {
                                        isDrive = true;
                                        ((PreviewLayoutBinding) getViewDataBinding()).drive.setIcon(R.mipmap.function_drie_close);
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

            case 20750:
                // Nothing happens when the requested split equals the current one. lastScreenSpil
                // keeps the previous split. A value of 1 collapses to a single pane; any other
                // value expands to that many panes.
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
        // Always returns false, whether or not the what code was handled.
        return false;
    }

    public DeviceInfoBean getSelectDeviceInfoBean() {
        return selectDeviceInfoBean;
    }

    private PreviewFragmentHelp previewFragmentHelp;

    /**
     * 视频要播放的位置
     */
    public int getNowSelectIndex() {
        return nowSelectIndex;
    }

}
