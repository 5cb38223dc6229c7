package com.prirorio.smartcam.ui.fragment2;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.databinding.MediaPlayNewLayoutBinding;
import com.prirorio.smartcam.databinding.PreviewLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.CacheUtil;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.FileNameUtils;
import com.prirorio.smartcam.util.GlideUtils;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.PlayView.VideoPlayHelper;
import com.prirorio.smartcam.view.RemoteControlView;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewhelp.PreviewFragmentHelp;
import com.prirorio.smartcam.viewmodel.PreviewViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack,
        ContextDlogFragment2.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener,
        RemoteControlView.RemoteListener {
    private ObservableField<Boolean> fullScreen;
    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;

    enum IntercomStatus {LIVEINTERCOMSTATUS_CLOSE, LIVEINTERCOMSTATUS_OPEN_INTERCOM, LIVEINTERCOMSTATUS_OPEN_BROADCAST}// 对讲状态


    private LVLiveIntercom mLiveIntercomV2;
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();// 播放视图
    private PreviewFragmentHelp previewFragmentHelp;
    private String screenCapturePath;
    private int lastScreenSpil = -1; // 记录最新的分屏；-1表示默认ui
    private IntercomStatus mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;// 对讲状态
    private int nowSelectIndex = 0;// 当前选定index
    private DeviceInfoBean selectDeviceInfoBean;// 当前选定设备信息
    private DeviceInfoBean mEnterDevice = null;

    /**
     * 释放多路视频资源
     */
    private void release() {
        // Recording is stopped before stop and release so the recording is closed while the stream
        // still exists; the map is emptied afterwards so no released helper is reused.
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
        videoMap.clear();
    }

    private void oneToFourSpil(int screenSpil, boolean isRotate) {
        Integer integer = 0;
        // This branch is taken when coming from the default single-screen UI (-1) or when the
        // one-screen-move flag is set; otherwise a non-rotation call restores single screen.
        if (lastScreenSpil == -1 || isScreenSpilOneMove()) {// 由单屏进入分屏或者变换单屏
            stopAllRecord();
            screenSpilChange(screenSpil, getNowSelectIndex());
            cleanAllScale();
            if (!isRotate) {
                // Unless the call comes from a rotation, the remembered layout is reset to -1 so
                // the next call takes the single-screen path again.
                lastScreenSpil = -1;
            }
            boolean isSrc = false;
            List<DeviceInfoBean> deviceInfoBeans = previewFragmentHelp.getOneToFourDeviceInfoList(getNowSelectIndex(), screenSpil);
            // The selected slot is restarted in place only when its device is already in the new
            // layout's list and the helper reports a source change, and never when single screen
            // is being moved.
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
                // The selected stream is moved into slot 0: its device, volume and stream type are
                // copied onto the helper at key 0 before the selection index is switched to 0.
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
            // The list is fetched again after the moves above, and each non-selected slot takes
            // the next device from its head; slots left over once it is empty stay stopped with no
            // device.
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
                    // The selected slot keeps playing and only its recording is stopped, so it
                    // carries on across the layout change.
                    stopRecord(entry.getValue());
                }
            }
            // After every slot restarts, a key frame is requested so the new streams can show a
            // picture without waiting for the next scheduled I-frame.
            sendForcedIFrame();
            if (isSrc) {
                // The index is switched a second time when the selected slot was restarted in
                // place, after the other slots have been refilled.
                changeSelectIndex(getNowSelectIndex(), integer);
            }
            // Audio focus is given to whatever slot is selected once the moves are done, which is
            // slot 0 whenever a move happened.
            videoMap.get(getNowSelectIndex()).setAudioFocus();
        } else {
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
                    // The head of the play list is dropped because slot 0 already shows the
                    // selected device; the remaining entries fill slots 1 and up in map order.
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
        // The one-screen-move flag is always cleared on exit, so it only affects the single call
        // that follows setting it.
        setScreenSpilOneMove(false);
    }

    /**
     * 打开单路对讲
     */
    private void openTalkBack() {
        // The intercom object is created lazily from the selected slot and reused later; a null
        // result from initialisation leaves talk-back closed.
        if (mLiveIntercomV2 == null) {
            mLiveIntercomV2 = initVoiceIntercom(videoMap.get(nowSelectIndex).getIotid());
        }
        if(mLiveIntercomV2 != null) {
            // Talk-back only starts from the closed state, so repeated taps while it is open never
            // start a second session.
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
                // A given broadcast target is addressed by its device id; with no target the
                // selected slot's iotid is used instead.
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
        VideoPlayHelper videoPlayHelper = videoMap.get(selectIndex);
        // A missing helper is reported immediately with a clear message instead of failing later
        // inside playback.
        if (videoPlayHelper == null) {
            throw new NullPointerException("videoPlayHelper is " + ("null") + " for startPlayVideo");
        }
        videoPlayHelper.videoPrepare();
    }


    /**
     * 保存最后的四分屏数据
     */

    private void recordLast4SceenIotid() {
        HashMap<Integer, String> map = new HashMap<>();
        // Each slot's current iotid is stored under its key, including slots whose iotid may be
        // empty.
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
            // Sub-devices take their parent's id and name for the file name, so their shots are
            // grouped under the parent.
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
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the image bounds are read here, so no pixel memory is allocated; outHeight
                // and outWidth stay at -1 if the file cannot be decoded.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(fileName, options);
                heightP = options.outHeight;
                widthP = options.outWidth;
                //修改布局参数
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.showshot.getLayoutParams();
                float rate = (float) heightP / widthP;
                // The preview width is fixed at the dp_120 dimension and the height is scaled by
                // the shot's aspect ratio, so a 1920x1080 capture gives rate 0.5625 and a height
                // of about 0.56 times dp_120. A width of 0 from a failed bounds decode makes the
                // rate infinite or NaN.
                layoutParams.height = (int) (mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120) * rate);
                String s = widthP + "*" + heightP + "***" + layoutParams.width + "*" + layoutParams.height;
                mediaPlayNewLayoutBinding.showshot.setLayoutParams(layoutParams);
                // Any pending hide message is removed first, so the 3 s timer always counts from
                // the latest shot.
                hand.removeMessages(0);
                hand.sendEmptyMessageDelayed(0, 3000);
                screenCapturePath = fileName;
                RequestOptions requestOptions = GlideUtils.creatRequestOptions();
                // The preview is loaded 300 ms later and only while the fragment is still added,
                // so a closed screen is never updated.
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
                                            // Returning false lets Glide carry on with its default
                                            // handling, such as an error placeholder.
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
        screenShotCover(true);
    }

    /**
     * 截封面图
     */
    private void screenShotCover(boolean isShow) {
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
            // A cover is only taken while the video is playing and not in full screen, so the list
            // does not show a frame from an incomplete or rotated view.
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY && !fullScreen.get()) {
                // A device without a parent is named by the playing iotid; a sub-device is named
                // by its parent id.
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
            // The delayed screenshot is scheduled in finally, so it still runs when capture fails
            // or throws.
            if (isShow) {
                delayedScreenShot();
            }
        }
    }

    /**
     * 截巡航图，保存在巡航文件夹
     */
    private String screenShotCruise(int channel) {
        String filePath = "";
        try {
            VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                String userId;
                String deviceId;
                // Both branches use the same user id; only the device part switches to the parent
                // for sub-devices.
                if (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())) {
                    userId = UserInfoController.getInstance().getUserInfoBean().getUserId();
                    deviceId = getSelectDeviceInfoBean().getDeviceId();
                } else {
                    userId = UserInfoController.getInstance().getUserInfoBean().getUserId();
                    deviceId = getSelectDeviceInfoBean().getFatherDeviceId();
                }
                String fileName = FileNameUtils.creatScreenShotCruiseFileName(userId, deviceId, channel);
                if (videoPlayHelper.screenShot(new File(fileName))) {
                    filePath = fileName;
                }
            }
        } catch (Exception e) {

        }
        // An empty path means no shot was taken, either because the video was not playing or
        // because the capture failed.
        return filePath;
    }

    /**
     * 发送强制I帧
     */
    private void sendForcedIFrame() {
        try {
            // An NVR in multi-screen sends a single request to the parent device, listing every
            // occupied slot's channel number and stream flag (1 for minor, 0 otherwise) in
            // matching order.
            if (mEnterDevice.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR && getNowScreenSpil() != 1) {//NVR 设备并且不是单屏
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
                List<Integer> list;
                List<Integer> stream;
                // Otherwise each WiFi or WiFi-4G slot gets its own request to its own device with
                // channel fixed at 1; other device types get no request.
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
            // NVR streams are handled by the multi-channel request instead, so this single-slot
            // variant does nothing for them.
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
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);

        if (videoPlayHelper != null && videoPlayHelper.getDeviceInfoBean() != null) {
            // A device with no parent uses its own id in the preference key; a sub-device uses its
            // parent's id, so every channel under one parent shares the same switch per user.
            boolean nvr = TextUtils.isEmpty(videoPlayHelper.getDeviceInfoBean().getFatherDeviceId());
            DeviceInfoBean deviceInfoBean = videoPlayHelper.getDeviceInfoBean();
            String deviceId = nvr ? deviceInfoBean.getDeviceId() : deviceInfoBean.getFatherDeviceId();
            SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + deviceId, open);
        }

    }


}
