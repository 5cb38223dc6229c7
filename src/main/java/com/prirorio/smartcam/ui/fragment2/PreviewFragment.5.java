package com.prirorio.smartcam.ui.fragment2;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.MediaPlayNewLayoutBinding;
import com.prirorio.smartcam.databinding.PreviewLayoutBinding;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.activity.WebViewActivity;
import com.prirorio.smartcam.util.CacheUtil;
import com.prirorio.smartcam.util.FileNameUtils;
import com.prirorio.smartcam.util.MemorySizeUtil;
import com.prirorio.smartcam.util.ShareFileUtils;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.NewMediaPlayLayout;
import com.prirorio.smartcam.view.PlayView.VideoPlayHelper;
import com.prirorio.smartcam.view.RemoteControlView;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewhelp.PreviewFragmentHelp;
import com.prirorio.smartcam.viewmodel.PreviewViewModel;
import java.util.LinkedHashMap;
import java.util.Map;

// 预览界面的碎片类
public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack
        , ContextDlogFragment2.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener
        , RemoteControlView.RemoteListener {
    private LVLiveIntercom mLiveIntercomV2;
    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;
    //分屏数，1为单屏
    private int nowScreenSpil = 1;

    /**
     * Talk state shared across the split screen: closed, intercom or broadcast.
     */
    enum IntercomStatus{
        LIVEINTERCOMSTATUS_CLOSE,//关闭
        LIVEINTERCOMSTATUS_OPEN_INTERCOM,//对讲
        LIVEINTERCOMSTATUS_OPEN_BROADCAST//广播
    }
    /**
     *同时视频保存器
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
    /** 4g数据页面地址 */
    private String mRechargeUrl = "";
    /**
     * 当前四分屏对讲状态
     * */
    private IntercomStatus mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
    /**
     * 用户点击播放视频的视频编号
     * */
    private int nowSelectIndex = 0;
    private DeviceInfoBean selectDeviceInfoBean;
    boolean isDestroyRelease = false;

    private PreviewFragmentHelp previewFragmentHelp;

    /**
     * Rebinds the selected slot to another device and returns the iotId that slot held before, or
     * "" when deviceInfoBean is null. The old stream is stopped and its functions are closed
     * before the new device is bound, so a recording, intercom or zoom never carries over to the
     * new device.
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
            if (videoPlayHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR) {
                ((PreviewLayoutBinding) getViewDataBinding()).clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
                mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_sd_w);
            } else {
                ((PreviewLayoutBinding) getViewDataBinding()).clarity.setIcon(R.mipmap.function_hd, R.string.definition_hd);
                mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_hd_w);
            }
            // In single-screen mode the split is reset through setDoubleClickSplitScreen(0) before
            // the new device starts.
            if (nowScreenSpil == 1) {
                setDoubleClickSplitScreen(0);
            }
            // The order matters: bind the device, record it as the selection, then start. The SD
            // check and the smart-rule refresh that follow read the newly selected device.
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
        // This creates 16 slots with keys 0 to 15; key i drives mediaplaylayoutvideo(i+1). Because
        // videoMap is a LinkedHashMap, every loop over it visits the slots in ascending key order.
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
            // Each helper is built on the application instance, not on the fragment's activity.
            VideoPlayHelper videoPlayHelper = new VideoPlayHelper(AApplication.getInstance());
            videoPlayHelper.setPlayStatusListener(this);
            videoPlayHelper.setScreenListener(this);
            videoPlayHelper.setTextureView(newMediaPlayLayout);
            videoMap.put(i, videoPlayHelper);
            prepareVideo(i);
        }
    }

    private void setVideoHelpSmartRlue(boolean isOpen){
        if (getSelectDeviceInfoBean() != null){
            // A device with no father id gets the flag only on the selected slot. A sub-device
            // sets it on every slot.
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
        // On Android 10 (Q) and later the image is shared through the copy-based path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShareFileUtils.shareFileToCopy(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
        }else {
            ShareFileUtils.shareFile(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }
    private void showHidePtz(Boolean isShow) {
        // Passing true always hides the PTZ panel. Passing false lets the helper decide from the
        // activity.
        setShowPtz(isShow ? Boolean.valueOf(false) : previewFragmentHelp.calculatePtzShow(mActivity));
    }

    private void showImgTag(int index, VideoPlayHelper videoPlayHelper) {
        previewFragmentHelp.showImgTag(index,videoPlayHelper);
    }

    /**
     * Returns false when the storage permissions are not granted. Otherwise, once space is
     * available, it returns whether the recorder started, and a toast reports the outcome.
     */
    private boolean startRecord(VideoPlayHelper videoPlayHelper) {
        if (!((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return false;
        }
        //检测空间
        boolean resultSize = MemorySizeUtil.checkFreeSpace(Long.parseLong(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "50")));
        // The free-space threshold comes from the "disk_space" preference, which defaults to "50".
        // Long.parseLong throws NumberFormatException if the stored value is not a number.
        if (!resultSize) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.insufficient_disk_space));
            resultSize = !resultSize;
        } else {
            DeviceInfoBean resultDeviceInfoBean = getSelectDeviceInfoBean();
            // For a sub-device the file is named after its father device: its device id, plus its
            // nickname, or its device name when the nickname is empty.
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
        for (Map.Entry<Integer,VideoPlayHelper> videoPlayHelper:videoMap.entrySet()){
            if (videoPlayHelper.getValue() != null){
                stopRecord(videoPlayHelper.getValue());
            }
        }
    }

    /**
     * Does nothing when the slot has no helper or is not recording.
     */
    private void stopRecord(int index) {
        VideoPlayHelper videoPlayHelper = videoMap.get(index);
        if (videoPlayHelper != null){
            if (videoPlayHelper.isRecordFlag()) {
                stopRecord(videoPlayHelper);
            }
        }
    }

    /**
     * A non-empty path means a file was written. Only then are the multimedia page notified, the
     * media store refreshed and a toast shown. The record icons are reset in every case, with null
     * checks for when the views are already gone.
     */
    private void stopRecord(VideoPlayHelper videoPlayHelper) {
        String result = videoPlayHelper.stopRecord();
        if (!TextUtils.isEmpty(result)) {
            LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
            //刷新媒体库
            CacheUtil.updateMediaStore(mActivity,result);
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));
        }
        if (getViewDataBinding() != null) {
            ((PreviewLayoutBinding) getViewDataBinding()).video.setIcon(R.mipmap.function_video);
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
        // Does nothing while the selected slot is not playing. An active recording is stopped and
        // saved first, then the stream is restarted on the new type and an I-frame is requested.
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
        // Returns silently when there is no LTE config, no customer ID or no recharge URL.
        // Otherwise the web page opens with type 3 and the customer ID as cardType4g.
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
     * Uses the device id of the current selection, so a device must be selected before this is
     * called.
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
        if (baseViewModel != null) {
            ((PreviewViewModel) baseViewModel).deleteGuard(getSelectDeviceInfoBean().getDeviceId(),"frmIotHomePositionCfg",20592);
        }
    }

    public void creatGuardTime(StandardTypeSelectFragment.SelectResult time) {
        ((MainAcitivty) mActivity).creatGuardTime(time);
    }

    //修改功能键显示样式
    private void updataFunctionStatus(int videoNum) {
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
            // The talk icon shows "close" only in intercom mode with a live intercom object.
            // Broadcast mode keeps the normal talk icon.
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
            // Only events for the device in the selected slot refresh the function keys. Events
            // from other slots are ignored.
            if (iotid.equals(videoMap.get(getNowSelectIndex()).getIotid())) {
                updataFunctionStatus(getNowSelectIndex());
            }
        }
    }

    /**
     * Switches to single screen showing afterSelect. The previous slot is hidden and paused. The
     * new slot resumes if its device is online; if it is offline it shows the offline state and
     * its video is cleared. Nothing happens when afterSelect has no helper.
     */
    public void changeSingleScreen(int nowSelect,int afterSelect){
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
        // Returns the first slot, in ascending key order, that plays iotId and is not the selected
        // slot. The selected slot is skipped, so binding the same device there again does not
        // count as a duplicate.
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

    /**
     * True only when no slot is still in PREPARE.
     */
    boolean checkPlayIsPrePare(){
        for (Map.Entry<Integer,VideoPlayHelper> videoPlayHelperEntry:videoMap.entrySet()){
            if (videoPlayHelperEntry.getValue().getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE){
                return false;
            }
        }
        return true;
    }

    void cleanAllScale(){
        for (Map.Entry<Integer,VideoPlayHelper> videoPlayHelperEntry:videoMap.entrySet()){
            videoPlayHelperEntry.getValue().getPlayLayout().clearScale();
        }
    }

    /**
     * The intercom is stopped, released and nulled before the players are released, so a second
     * call skips it. The return value is the isDestroyRelease flag.
     */
    public boolean destroyRelease() {
        if (mLiveIntercomV2 != null) {
            mLiveIntercomV2.stop();
            mLiveIntercomV2.release();
            mLiveIntercomV2 = null;
        }
        release();
        return isDestroyRelease;
    }

    /**
     * The recording is stopped directly on the helper. Unlike stopRecord(VideoPlayHelper), this
     * shows no toast and does no media-store refresh. Zoom is cleared on every slot, not only this
     * one.
     */
    void closeAllFunction(VideoPlayHelper videoPlayHelper) {
        if (videoPlayHelper.isRecordFlag()) {
            videoPlayHelper.stopRecord();
        }
        cleanAllScale();
        ((PreviewLayoutBinding)getViewDataBinding()).video.setIcon
                (R.mipmap.function_video);
        // The volume flag is forced to true, which matches the monitor icon set below.
        if (!videoPlayHelper.getVolume()) {
            videoPlayHelper.setVolume(true);
        }
        // Only intercom mode is closed here. Broadcast mode is left as it is.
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

    /**
     * Acts only on the selected slot, and only while its volume flag is false.
     */
    void closeMonitor(){
        VideoPlayHelper videoPlayHelper = videoMap.get(getNowSelectIndex());
        if (videoPlayHelper != null && !videoPlayHelper.getVolume()) {
            videoPlayHelper.setVolume(true);
            ((PreviewLayoutBinding)getViewDataBinding()).monitor.setIcon(R.mipmap.funtion_jianting);
            mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
        }
    }
}
