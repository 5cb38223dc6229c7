/*
 * Drives one live camera view: it owns an LVLivePlayer bound to a NewMediaPlayLayout's texture and
 * turns player callbacks into layout changes and PlayStatus updates for a PlayStatusListener. The
 * expected order is setTextureView, then videoPrepare (which creates the player and installs the
 * callbacks), then setIotid or changePlay, then startVideo, refreshVideo, showHide or onResume;
 * release ends it. SEI payloads that arrive with frames are unescaped, typed by the little-endian
 * int at offset 4, and then drawn as smart-detection overlays or used to flash a no-video notice.
 * Recording, stream choice, mute, snapshots and swipe gestures are thin layers over the same
 * player and layout, sharing the device bean, playStatus and main-looper handlers.
 */
package com.prirorio.smartcam.view.PlayView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iotx.linkvisual.media.player.LVLivePlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.util.CacheUtil;
import com.prirorio.smartcam.util.DevicePkTypeUtil;
import com.prirorio.smartcam.util.EventType;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.SmartUtils;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.NewMediaPlayLayout;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * Becomes the layout's PlayLayoutListener once setTextureView registers it, so refresh taps,
 * swipes, split-count queries and offline-help requests from the layout come back through this
 * helper.
 */
public class VideoPlayHelper implements NewMediaPlayLayout.PlayLayoutListener {
    public static final String TAG = "VideoPlayHelper";
    private DeviceInfoBean bean;
    private float starY = -1, starX = -1;
    private long curClickTime, stopClickTime;
    private GetScreenListener mScreenListener;
    Context mContext;
    private NewMediaPlayLayout mTextureView;
    boolean isShowToast = true;
    /**
     * Cache length in milliseconds that refreshVideo passes to setLiveDataSource; the other start
     * paths pass the same 2000 as a literal.
     */
    private final int cacheDurationInMs  =2000;
    /**
     * Stamped by getStartTime when a start is issued; onRenderedFirstFrame subtracts it to get the
     * open time.
     */
    private long startTime = 0;
    private String recordPath = "";
    private boolean recordFlag = false;
    PlayStatusListener mPlayStatusListener = null;
    /**
     * Local playback state, set by the start methods and the player callbacks. State-change
     * callbacks and pause leave PREPARE untouched, while onError and the start methods overwrite
     * it.
     */
    private PlayStatus playStatus = PlayStatus.NO_PALY;

    /**
     * Message codes for handler2: SHOW_NO_VIDEO puts the no-video text on the layout and
     * HIDE_NO_VIDEO removes it.
     */
    private static final int HIDE_NO_VIDEO = 0x01;
    private static final int SHOW_NO_VIDEO = 0x02;
    /**
     * Read at every setLiveDataSource call, so a new value from setStream takes effect only on the
     * next start.
     */
    private LVStreamType stream =LVStreamType.LV_STREAM_TYPE_MINOR;


    private LVLivePlayer mLivePlayer = null;


    /**
     * Width and height from onVideoSizeChanged, both 0 until the player reports a size.
     */
    private int[] videoResolution = new int[]{0, 0};

    private int resetConnationCount = 0;

    /**
     * True while no rule-point flash is pending; a flash clears it and the delayed runnable sets
     * it back 500 ms later, so at most one flash is queued at a time.
     */
    boolean isRed = true;
    /**
     * Runs on the main looper so the layout is only touched from the UI thread. Its
     * removeCallbacksAndMessages(null) calls also drop any pending offline runnable posted by
     * refreshVideo.
     */
    Handler handler2 = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == SHOW_NO_VIDEO) {
                mTextureView.showError(mTextureView.getContext().getString(R.string.no_video));
            } else if (msg.what == HIDE_NO_VIDEO) {
                mTextureView.hideError();
            }
        }
    };

    /**
     * Main-looper handler used only for the 500 ms rule-point colour revert.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Main-looper handler holding the single pending overlay-clear runnable for smart P frames.
     */
    Handler handler3 = new Handler(Looper.getMainLooper());
    public VideoPlayHelper(Context mContext) {
        this.mContext = mContext;
    }

    private void changeDecoderStrategy(boolean isHardware) {
        LVDecoderStrategy lvDecoderStrategy;
        if (isHardware) {
            lvDecoderStrategy = LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST;
        } else {
            lvDecoderStrategy = LVDecoderStrategy.LV_DECODER_STRATEGY_FORCE_SOFT;
        }
        mLivePlayer.setDecoderStrategy(lvDecoderStrategy);
    }

    /**
     * Called right after each mLivePlayer.start so the first-frame time is measured from that
     * start.
     */
    private void getStartTime() {
        startTime = System.currentTimeMillis();
    }


    /**
     * Shows a data-usage toast only for 4G or WiFi-4G devices that have an LTE config and whose
     * default net config reports net type 3; any missing bean or config skips it.
     */
    private void isShow4gReminder() {
        if (bean != null) {
            if (bean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_4G || bean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI_4G) {
                if (bean.getmDevicePropertyBean() != null && bean.getmDevicePropertyBean().getNetDefaultConfigBean() != null) {
                    if (bean.getmDevicePropertyBean().getNetLteConfigBean() != null && bean.getmDevicePropertyBean().getNetDefaultConfigBean().getNetType() == 3) {
                        ToastUtils.getToastUtils().showToast(mContext,mContext.getResources().getString(R.string.device_4g_mode_pay_attention_data_consumption));
                    }
                }
            }
        }
    }

    /**
     * Returns true when the preference was never stored, so playerListener picks forced software
     * decoding unless "soft_decod" was saved as false.
     */
    private boolean softDecode() {
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME, "soft_decod");
    }



    /**
     * Record timer: each message shows arg1 seconds on the layout and queues the next with arg1 +
     * 1 one second later, e.g. 0 shows first, then 1 at 1 s, 2 at 2 s. stopRecord breaks the chain
     * by removing UPDATE_RECORD_TIME.
     */
    Handler recordHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE_RECORD_TIME) {
                getPlayLayout().showHideRecord(TimeUtils.intTo_ms(msg.arg1));
                recordHandler.sendMessageDelayed(Message.obtain(null, UPDATE_RECORD_TIME, msg.arg1 + 1, 0), 1000);
            }
        }
    };

    /**
     * Also the only what value recordHandler reacts to; stopRecord removes messages by this code.
     */
    public final int UPDATE_RECORD_TIME = 0;

    /**
     * Configures the player (decoder from the stored preference, 15 buffered frames, black frame
     * when stopped, fill scaling) and installs the callback set; videoPrepare runs it on every
     * prepare, replacing any earlier listener.
     */
    private void playerListener() {
        LVDecoderStrategy lvDecoderStrategy = softDecode() ? LVDecoderStrategy.LV_DECODER_STRATEGY_FORCE_SOFT : LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST;
        mLivePlayer.setDecoderStrategy(lvDecoderStrategy);
        mLivePlayer.setBufferedFrameCount(15);
        mLivePlayer.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_BLACK);
        mLivePlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);
        mLivePlayer.setPlayerListener(new ILVPlayerListener() {
            @Override
            public void onStandardSeiInfoUpdate(byte[] seiData, int dataLength, long timestampMillis) {

                try {
                    // The standard SEI path strips the payload's first byte before unescaping;
                    // otherwise it matches onSeiInfoUpdate. Any exception, including too-short
                    // data, ends in the empty catch and the frame's SEI is dropped.
                    ByteBuffer buffer = deletSpecialByteNew(seiData);
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    // Absolute read of the little-endian int at offset 4, so the buffer position
                    // stays 0.
                    int type = buffer.getInt(4);
                    if (type == EventType.FRAMES_SMART_I) {
                        // isSmartRuleFlag reads SharedPreferences on each frame; when the rule is
                        // off, the overlay data is discarded.
                        if (!isSmartRuleFlag()) {
                            return;
                        }
                        // Position is reset before each decoder so each one reads from the start,
                        // whatever position the previous call left.
                        buffer.position(0);
                        SmartUtils.decodeIFrame(buffer, buffer.capacity(), mTextureView.getVmjDrawViewT());
                        mTextureView.setSmartframe();
                    } else if (type == EventType.FRAMES_SMART_P) {
                        if (!isSmartRuleFlag()) {
                            return;
                        }
                        if (mTextureView != null && mTextureView.getVmjDrawViewT() != null) {
                            // Clears the previous rectangles first so the overlay shows only what
                            // this P frame decodes.
                            mTextureView.getVmjDrawViewT().resultRectsDic.clear();
                        }
                        // Debounce: every P frame cancels the pending clear and schedules a new
                        // one, so overlays vanish 2 s after the last P frame; frames at 0 s and
                        // 1.5 s give one clear at 3.5 s.
                        handler3.removeCallbacksAndMessages(null);
                        handler3.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mTextureView != null && mTextureView.getVmjDrawViewT() != null) {
                                    mTextureView.getVmjDrawViewT().resultRectsDic.clear();
                                }
                                if (mTextureView != null) {
                                    mTextureView.setSmartframe();
                                }
                            }
                        }, 2000);
                        buffer.position(0);

                        // Only the low 16 bits of the decode result are tested; a result of
                        // 0x00010000 masks to 0 and starts a flash.
                        if ((0xFFFF & SmartUtils.decodePFrame(buffer, buffer.capacity(), mTextureView.getVmjDrawViewT())) == 0) {

                            // Flash: the rule points turn coloured now and revert after 500 ms;
                            // isRed stays false meanwhile so further zero results within that
                            // window queue no extra runnables.
                            if (isRed == true) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mTextureView.setRulePointColor(false, true);
                                        isRed = true;
                                    }
                                }, 500);
                                isRed = false;
                                mTextureView.setRulePointColor(true);
                            }
                        }
                        buffer.position(0);
                        SmartUtils.decodeFacePFrame(buffer, buffer.capacity(), mTextureView.getVmjDrawViewT());
                        mTextureView.setSmartframe();
                    } else if (type == EventType.FRAMES_MAIN_I || type == EventType.FRAMES_MAIN_P || type == EventType.FRAMES_SUB_I || type == EventType.FRAMES_SUB_P) {
                        buffer.position(0);
                        // The no-video notice is only shown while the stream is playing
                        // (PREPARE_PLAY); during buffering or when stopped these frames are
                        // ignored.
                        if (SmartUtils.showNoVideo(buffer) && playStatus == PlayStatus.PREPARE_PLAY) {
                            // Pending messages are removed first so an older 10 s hide cannot cut
                            // the new notice short; the notice is shown at once and hidden 10 s
                            // later.
                            handler2.removeCallbacksAndMessages(null);
                            handler2.sendEmptyMessage(SHOW_NO_VIDEO);
                            handler2.sendEmptyMessageDelayed(HIDE_NO_VIDEO, 10000);
                        }
                    }
                } catch (Exception e) {
                    // malformed SEI data is ignored
                }
            }

            @Override
            public void onSeiInfoUpdate(byte[] seiData, int dataLength, long timestampMillis) {
                try {
                    // Unescapes with the first byte kept, then follows the same type dispatch as
                    // the standard SEI callback.
                    ByteBuffer buffer = deletSpecialByte(seiData);
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    int type = buffer.getInt(4);
                    if (type == EventType.FRAMES_SMART_I) {
                        if (!isSmartRuleFlag()) {
                            return;
                        }
                        buffer.position(0);
                        SmartUtils.decodeIFrame(buffer, buffer.capacity(), mTextureView.getVmjDrawViewT());
                        mTextureView.setSmartframe();
                    } else if (type == EventType.FRAMES_SMART_P) {
                        if (!isSmartRuleFlag()) {
                            return;
                        }
                        if (mTextureView != null && mTextureView.getVmjDrawViewT() != null) {
                            mTextureView.getVmjDrawViewT().resultRectsDic.clear();
                        }
                        handler3.removeCallbacksAndMessages(null);
                        handler3.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mTextureView != null && mTextureView.getVmjDrawViewT() != null) {
                                    mTextureView.getVmjDrawViewT().resultRectsDic.clear();
                                }
                                if (mTextureView != null) {
                                    mTextureView.setSmartframe();
                                }
                            }
                        }, 2000);
                        buffer.position(0);

                        if ((0xFFFF & SmartUtils.decodePFrame(buffer, buffer.capacity(), mTextureView.getVmjDrawViewT())) == 0) {

                            if (isRed == true) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mTextureView.setRulePointColor(false, true);
                                        isRed = true;
                                    }
                                }, 500);
                                isRed = false;
                                mTextureView.setRulePointColor(true);
                            }
                        }
                        buffer.position(0);
                        SmartUtils.decodeFacePFrame(buffer, buffer.capacity(), mTextureView.getVmjDrawViewT());
                        mTextureView.setSmartframe();
                    } else if (type == EventType.FRAMES_MAIN_I || type == EventType.FRAMES_MAIN_P || type == EventType.FRAMES_SUB_I || type == EventType.FRAMES_SUB_P) {
                        buffer.position(0);
                        if (SmartUtils.showNoVideo(buffer) && playStatus == PlayStatus.PREPARE_PLAY) {
                            handler2.removeCallbacksAndMessages(null);
                            handler2.sendEmptyMessage(SHOW_NO_VIDEO);
                            handler2.sendEmptyMessageDelayed(HIDE_NO_VIDEO, 10000);
                        }
                    }
                } catch (Exception e) {
                    // malformed SEI data is ignored
                }
            }

            @Override
            public void onError(LVPlayerError lvPlayerError) {
                // Any player error drops the state to NO_PALY even if it was PREPARE.
                playStatus = PlayStatus.NO_PALY;
                if (mPlayStatusListener != null) {
                    // Recording is stopped and the listener told only when a listener is set; the
                    // listener call reads the device id from bean.
                    if (isRecordFlag()){
                        stopRecord();
                    }
                    mPlayStatusListener.changePlayStatus(bean.getDeviceId(), playStatus);
                }
                if (isShowToast) {
                    // The message text is picked from the error's sub code by playerror;
                    // setShowToast(false) suppresses it.
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), playerror(lvPlayerError.getSubCode()));
                }
                mTextureView.hideProgressbar();
                resetConnationCount = 0;
                if (bean != null) {
                    // Device status 3 leads to the offline view; any other status, or no bean,
                    // shows the reset view.
                    if (bean.getStatus() == 3) {
                        mTextureView.showOffline();
                    } else {
                        mTextureView.showReset();
                    }
                } else {
                    mTextureView.showReset();
                }
            }

            @Override
            public void onPlayerStateChange(LVPlayerState lvPlayerState) {
                switch (lvPlayerState) {
                    case STATE_IDLE: {

                        // PREPARE is kept, but the listener is still told NO_PALY; recording stop
                        // and overlay clearing happen only when a listener is set.
                        if (playStatus != PlayStatus.PREPARE) {
                            playStatus = PlayStatus.NO_PALY;
                        }
                        mTextureView.hideProgressbar();
                        if (mPlayStatusListener != null) {
                            if (isRecordFlag()){
                                stopRecord();
                            }
                            if (bean != null) {
                                mPlayStatusListener.changePlayStatus(bean.getDeviceId(), PlayStatus.NO_PALY);
                                clearSmartView();
                            }else{
                                clearSmartView();
                            }
                        }
                        break;
                    }
                    case STATE_BUFFERING: {

                        // Buffering sets BUFFING_PLAY unless PREPARE and shows the spinner; the
                        // listener needs both itself and a bean to be notified.
                        if (playStatus != PlayStatus.PREPARE) {
                            playStatus = PlayStatus.BUFFING_PLAY;
                        }
                        mTextureView.showProgressbar();
                        if (mPlayStatusListener != null && bean != null) {
                            mPlayStatusListener.changePlayStatus(bean.getDeviceId(), PlayStatus.BUFFING_PLAY);
                        }
                        break;
                    }
                    case STATE_ENDED: {
                        mTextureView.hideProgressbar();
                        mTextureView.hideError();
                        // Same handling as idle, but the no-video notice is also hidden right
                        // away.
                        if (playStatus != PlayStatus.PREPARE) {
                            playStatus = PlayStatus.NO_PALY;
                        }
                        if (mPlayStatusListener != null) {
                            if (isRecordFlag()){
                               stopRecord();
                            }
                            if (bean != null) {
                                mPlayStatusListener.changePlayStatus(bean.getDeviceId(), PlayStatus.NO_PALY);
                                clearSmartView();
                            }else{
                                clearSmartView();
                            }
                        }
                        break;
                    }
                    case STATE_READY: {
                        // Ready means frames are playing, which is what enables the no-video check
                        // in the SEI callbacks.
                        resetConnationCount = 0;
                        mTextureView.hideProgressbar();
                        if (playStatus != PlayStatus.PREPARE) {
                            playStatus = PlayStatus.PREPARE_PLAY;
                        }
                        if (mPlayStatusListener != null && bean != null) {
                            mPlayStatusListener.changePlayStatus(bean.getDeviceId(), PlayStatus.PREPARE_PLAY);
                        }
                        break;
                    }
                }

            }

            @Override
            public void onRenderedFirstFrame(int timestampMillis) {
                // Open time is now minus the startTime stamped at start, e.g. start at 10000 ms
                // and first frame at 11250 ms gives 1250.
                mTextureView.setOpenVideoTime(System.currentTimeMillis() - startTime);
                mTextureView.hideReset();
                mTextureView.hideProgressbar();
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
                // The getter hands out this same array, so holders of it see later sizes.
                videoResolution[0] = width;
                videoResolution[1] = height;
            }

            @Override
            public void onVideoJitterBufferEmpty() {
            }
        });
    }

    /**
     * A refresh request from the layout restarts playback through refreshVideo.
     */
    @Override
    public void PlayLayoutRefreshVideo() {
        refreshVideo();
    }

    /**
     * Treats the drag as a horizontal swipe when it covers at least 100 px: x1 = 50, x2 = 170
     * gives 120 and moveVideo(false); x2 - x1 = -130 gives moveVideo(true). A start of (-1, -1)
     * means no touch start was recorded, and without a listener nothing is consumed.
     */
    @Override
    public boolean calculateDistanceTraveled(float x1, float y1, float x2, float y2) {
        if (x1 == -1 && y1 == -1) return false;
        float distanceTraveledX = x2 - x1;
        if(mPlayStatusListener!=null){
            if(distanceTraveledX>=100){
                mPlayStatusListener.moveVideo(false);
                return true;
            }
            else if(distanceTraveledX<=-100){
                mPlayStatusListener.moveVideo(true);
                return true;
            }
        }
        return false;
    }


    /**
     * NO_PALY is the stopped or failed state, BUFFING_PLAY is set on each start and on buffering,
     * PREPARE_PLAY on ready; state callbacks and pause leave PREPARE as it is.
     */
    public enum PlayStatus {
        NO_PALY,
        PREPARE,
        PREPARE_PLAY,
        BUFFING_PLAY,
        STOP_PLAY
    }


    /**
     * Only swaps the device bean, and only when a layout is set and the new bean has a device id;
     * playback is not restarted and the channel name is not refreshed.
     */
    public void changePlay(DeviceInfoBean deviceInfoBean) {
        if (mTextureView == null) {
            return;
        }
        if (deviceInfoBean == null || TextUtils.isEmpty(deviceInfoBean.getDeviceId())) {
            return;
        }

        bean = deviceInfoBean;
    }

    public void clearSmartView() {
        mTextureView.clearSmartView();
    }

    /**
     * Stops and resets the player without touching playStatus; the player must exist.
     */
    public void clearVideo() {
        mLivePlayer.stop();
        handler2.sendEmptyMessage(HIDE_NO_VIDEO);
        mLivePlayer.reset();
        splitScreenOrOtherDecoder();
    }

    private void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public void creatSmartView() {
        // Builds the overlay from the stored smart-rule preference, not from any argument.
        mTextureView.creatSmartView(getSmartRule());
    }

    // Drops emulation prevention bytes (0x03 after two zero bytes)
    public ByteBuffer deletSpecialByte(byte[] bytes) {
        // The first two bytes are kept as they are, and the test looks at the input array, so two
        // zeros followed by 3 remove that 3: {a, b, 0, 0, 3, 1} becomes {a, b, 0, 0, 1}. Input
        // shorter than two bytes throws.
        ArrayList<Byte> byteArr = new ArrayList<>();
        byteArr.add(bytes[0]);
        byteArr.add(bytes[1]);
        for (int i = 2; i < bytes.length; i++) {
            if (bytes[i - 2] == 0 && bytes[i - 1] == 0 && bytes[i] == 3) {
                continue;
            }
            byteArr.add(bytes[i]);
        }
        byte[] result = new byte[byteArr.size()];
        for (int i = 0; i < byteArr.size(); i++) {
            result[i] = byteArr.get(i);
        }
        return ByteBuffer.wrap(result);
    }


    // Same as deletSpecialByte, but skips the first byte
    public ByteBuffer deletSpecialByteNew(byte[] bytes) {
        // Starts at index 1 and tests against the input: {x, a, b, 0, 0, 3, 7} becomes {a, b, 0,
        // 0, 7}. Input shorter than three bytes throws.
        ArrayList<Byte> byteArr = new ArrayList<>();
        byteArr.add(bytes[1]);
        byteArr.add(bytes[2]);
        for (int i = 3; i < bytes.length; i++) {
            if (bytes[i - 2] == 0 && bytes[i - 1] == 0 && bytes[i] == 3) {
                continue;
            }
            byteArr.add(bytes[i]);
        }
        byte[] result = new byte[byteArr.size()];
        for (int i = 0; i < byteArr.size(); i++) {
            result[i] = byteArr.get(i);
        }
        return ByteBuffer.wrap(result);
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return bean;
    }

    public String getIotid() {
        // Empty string when no device is bound, so callers need no null check.
        if (bean == null) {
            return "";
        }
        return bean.getDeviceId();
    }


    @Override
    public int getNowScreenSpil() {
        // Falls back to 0 when no listener is set.
        if(mPlayStatusListener!=null){
            return mPlayStatusListener.getNowScreenSpil();
        }
        return 0;
    }

    public NewMediaPlayLayout getPlayLayout() {
        return mTextureView;
    }

    public PlayStatus getPlayStatus() {
        return playStatus;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public boolean getSmartRule() {
        try {
            String deviceId = "";
            // A sub-device uses its father's id, so every channel of one parent shares the key
            // "smartrule_" + userId + "_" + deviceId; user "u1" with parent "f9" reads
            // "smartrule_u1_f9".
            deviceId = TextUtils.isEmpty(getDeviceInfoBean().getFatherDeviceId()) ? getDeviceInfoBean().getDeviceId() : getDeviceInfoBean().getFatherDeviceId();
            return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,
                    "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + deviceId);
        } catch (Exception e) {
            // Any failure, such as no bound bean or user info, yields false, so the overlay stays
            // off.
            e.printStackTrace();
        }
        return false;
    }

    public LVStreamType getStream() {
        return stream;
    }

    public int[] getVideoResolution() {
        return videoResolution;
    }

    public int getVideoTraffic(){
        int bitRate=0;
        try{
            // Divides the player's bit rate by 1024 and then 8: 262144 gives 256 and then 32. Zero
            // or negative results become 32, and any exception, such as no player, returns 0.
            bitRate= mLivePlayer.getCurrentPlayInfo().bitRate/1024/8;
            if(bitRate<=0){
                bitRate=32;
            }
        }catch (Exception e){
        }
        return bitRate;
    }

    public boolean getVolume() {
        // Returns the mute state: true when the player exists and is muted.
        return mLivePlayer != null && mLivePlayer.isMute();
    }

    public void hideOffline() {
        if (mTextureView != null) {
            mTextureView.hideOffline();
        }
    }

    public boolean isRecordFlag() {
        return recordFlag;
    }

    /**
     * Not a stored flag: it re-reads the preference on each call.
     */
    public boolean isSmartRuleFlag() {
        return getSmartRule();
    }


    @Override
    public void offlineHelp() {
        if (mPlayStatusListener != null) {
            mPlayStatusListener.offlineHelp();
        }
    }

    /**
     * Resumes only when a player exists; startVideoForOnResume then acts only from NO_PALY.
     */
    public void onResume() {
        if (mLivePlayer != null) {
            startVideoForOnResume();
        }
    }

    /**
     * Unlike stop, the player is stopped but not reset, and nothing happens while PREPARE.
     */
    public void pause() {
        if (mLivePlayer != null) {
            if (playStatus != PlayStatus.PREPARE) {
                mLivePlayer.stop();
                handler2.sendEmptyMessage(HIDE_NO_VIDEO);
                playStatus = PlayStatus.NO_PALY;
            }
        }
    }

    public interface GetScreenListener {
        int getScreen();
    }

    public interface PlayStatusListener {
        void changePlayStatus(String iotId, PlayStatus playStatus);

        void moveVideo(boolean isLeft);

        void offlineHelp();

        int getNowScreenSpil();
    }

    /**
     * Maps player error sub codes 1000, 1005, 1008 and 1009 to their own strings; 1100 and every
     * other code share the default string.
     */
    public String playerror(int id) {
        switch (id) {
            case 1000:
                return SeeApplication.getResourcesContext().getResources().getString(R.string.play_failed_reset2);
            case 1005:
                return SeeApplication.getResourcesContext().getResources().getString(R.string.play_failed_reset3);
            case 1008:
                return SeeApplication.getResourcesContext().getResources().getString(R.string.play_failed_reset6);
            case 1009:
                return SeeApplication.getResourcesContext().getResources().getString(R.string.play_failed_reset7);
            case 1100:
                return SeeApplication.getResourcesContext().getResources().getString(R.string.play_failed_reset);
            case 1002:
            case 1003:
            case 1004:
            case 1007:
            default:
                return SeeApplication.getResourcesContext().getResources().getString(R.string.play_failed_reset);
        }
    }

    /**
     * Also overwrites stopClickTime; true once at least 10 s have passed since recording started.
     */
    public boolean recordTime() {
        stopClickTime = System.currentTimeMillis();
        return stopClickTime - curClickTime >= 10 * 1000;
    }

    /**
     * Full restart: stop, hide the notice and reset before anything else. Needs a player and a
     * bound bean.
     */
    public void refreshVideo() {
        mLivePlayer.stop();
        handler2.sendEmptyMessage(HIDE_NO_VIDEO);
        mLivePlayer.reset();
        splitScreenOrOtherDecoder();
        // Only status 1 starts playback; any other status shows the offline and reset views 100 ms
        // later with playStatus NO_PALY.
        if (bean.getStatus() == 1) {
            isShow4gReminder();
            mLivePlayer.setLiveDataSource(bean.getDeviceId(), stream, cacheDurationInMs);
            playStatus = PlayStatus.BUFFING_PLAY;
            mLivePlayer.start();
            getStartTime();
            mTextureView.showProgressbar();
        } else {
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playStatus = PlayStatus.NO_PALY;
                    mTextureView.setOffLine(true);
                    mTextureView.setVideoReset(true);
                    mTextureView.setShowProgressbar(false);
                }
            }, 100);
        }
    }

    private void splitScreenOrOtherDecoder() {
    }

    /**
     * The listener is detached before release so no callback runs on a released player; later
     * pause, stop, setVolume and onResume see the null player and do nothing. Only handler2 is
     * cleared here.
     */
    public void release() {
        mContext = null;
        if (null != mLivePlayer) {
            mLivePlayer.setPlayerListener(null);
            mLivePlayer.release();
        }
        mLivePlayer = null;
        handler2.removeCallbacksAndMessages(null);
        if (mTextureView != null) {
            mTextureView.clearSmartView();
        }
    }

    public boolean screenShot(File srcFile) {
        // True only when the player reports success; the snapshot is written to the given file's
        // absolute path.
        LVPlayerCode result = mLivePlayer.snapShotToFile(srcFile.getAbsolutePath());
        return result == LVPlayerCode.LV_PLAYER_SUCCESS;
    }

    /**
     * Requests audio focus only when the player does not already hold it.
     */
    public void setAudioFocus() {
        if (!mLivePlayer.isAudioFocus()) {
            mLivePlayer.audioFocus();
        }
    }


    /**
     * Accepts null, as stopClean passes, and updates the NVR channel label right away.
     */
    public void setIotid(DeviceInfoBean deviceInfoBean) {
        bean = deviceInfoBean;
        showChannelName();
    }

    public void setPlayStatusListener(PlayStatusListener listener) {
        mPlayStatusListener = listener;
    }

    public void setScreenListener(GetScreenListener screen) {
        mScreenListener = screen;
    }

    public void setShowToast(boolean showToast) {
        isShowToast = showToast;
    }

    /**
     * Does not store the flag; it only builds or clears the overlay, and building still reads the
     * stored preference.
     */
    public void setSmartRuleFlag(boolean smartFlag) {
        if (!smartFlag) {
            clearSmartView();
        } else {
            creatSmartView();
        }
    }

    public void setStream(LVStreamType newStream) {
        this.stream = newStream;
    }

    public void setStream(boolean mainStream) {
        // true selects the major stream and false the minor stream.
        this.stream = mainStream ? LVStreamType.LV_STREAM_TYPE_MAJOR : LVStreamType.LV_STREAM_TYPE_MINOR;

    }

    public void setTextureView(NewMediaPlayLayout newMediaPlayLayout) {
        this.mTextureView = newMediaPlayLayout;
        // Registers this helper as the layout's listener; later calls such as videoPrepare need
        // this layout to be set.
        mTextureView.setClick(this);
    }

    /**
     * The argument goes straight to mute, so true silences audio.
     */
    public void setVolume(boolean voice) {
        if (mLivePlayer != null) {
            mLivePlayer.mute(voice);
        }
    }

    public void showChannelName() {
        // Applies only to sub-devices whose parent is known as an NVR. The name must contain
        // "-CH"; the text after its first occurrence becomes the label, e.g. "Cam-CH03" gives
        // "03".
        if (bean != null && !TextUtils.isEmpty(bean.getFatherDeviceId())) {
            if (null != DeviceListController.getInstance().getDeviceInfoBean(bean.getFatherDeviceId()) &&
                    DeviceListController.getInstance().getDeviceInfoBean(bean.getFatherDeviceId()).getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                String[] deviceStr = bean.getDeviceName().split("-CH");
                if (mTextureView != null) {
                    mTextureView.setChannelName(deviceStr[1]);
                }
            }
        }

    }

    public void showHide(boolean visibility) {
        showHide(visibility, false);
    }

    /**
     * Showing also refreshes the overlay from the stored rule; hiding hides it.
     */
    public void showHide(boolean visibility, boolean isPlay) {
        if (visibility) {
            mTextureView.setVisibility(View.VISIBLE);
            mTextureView.showSmartView(getSmartRule());
            if (isPlay) {
                // Starts playback without first stopping the player, unlike refreshVideo.
                splitScreenOrOtherDecoder();
                isShow4gReminder();
                mLivePlayer.setLiveDataSource(bean.getDeviceId(), stream, 2000);
                playStatus = PlayStatus.BUFFING_PLAY;
                mLivePlayer.start();
                getStartTime();
                mTextureView.showProgressbar();
            }
        } else {
            // Hiding with isPlay stops and resets the player before the view goes GONE.
            if (isPlay) {
                stop();
            }
            mTextureView.setVisibility(View.GONE);
            mTextureView.hideSmartView();
        }
    }

    public void showHidePlayVideoRootPadding(boolean visibility) {
        if (mTextureView != null)
            mTextureView.showHidePlayVideoRootPadding(visibility);
    }

    public void showOffline() {
        if (mTextureView != null) {
            mTextureView.showOffline();
        }
    }

    public void showReset() {
        if (mTextureView != null) {
            mTextureView.showReset();
        }

    }

    public void showSmartView() {
        mTextureView.showSmartView(getSmartRule());
    }


    public boolean startRecord(String path) {
        try {
            // recordFlag mirrors the start result; on success the path is kept, the timer starts
            // from 0 and the start time is stamped for the 10 s rule.
            recordFlag = mLivePlayer.startRecordingContent(path) == LVPlayerCode.LV_PLAYER_SUCCESS;
            if (recordFlag) {
                setRecordPath(path);
                Message msg = Message.obtain(null, UPDATE_RECORD_TIME, 0, 0);
                recordHandler.sendMessage(msg);
                curClickTime = System.currentTimeMillis();
            }
            return recordFlag;
        } catch (Exception e) {
            e.printStackTrace();
            recordFlag = false;
            return false;
        }
    }

    /**
     * Returns true whenever player, bean and device id are present, including when the device
     * status is not 1 and only the offline view is shown.
     */
    public boolean startVideo() {
        if (mLivePlayer != null && bean != null && !TextUtils.isEmpty((bean.getDeviceId()))) {
            if (bean.getStatus() == 1) {
                isShow4gReminder();
                splitScreenOrOtherDecoder();
                mLivePlayer.setLiveDataSource(bean.getDeviceId(), stream, 2000);
                playStatus = PlayStatus.BUFFING_PLAY;
                mLivePlayer.start();
                getStartTime();
                mTextureView.showProgressbar();
            } else {
                playStatus = PlayStatus.NO_PALY;
                mTextureView.setOffLine(true);
                mTextureView.setVideoReset(true);
                mTextureView.setShowProgressbar(false);
            }
            return true;
        }
        return false;
    }

    public boolean startVideoForOnResume() {
        // Starts only from NO_PALY and does not stop or reset first, so a running or buffering
        // stream is left alone.
        if (mLivePlayer != null && bean != null && !TextUtils.isEmpty((bean.getDeviceId()))) {
            if (playStatus == PlayStatus.NO_PALY) {
                isShow4gReminder();
                mLivePlayer.setLiveDataSource(bean.getDeviceId(), stream, 2000);
                playStatus = PlayStatus.BUFFING_PLAY;
                mLivePlayer.start();
                getStartTime();
                mTextureView.showProgressbar();
                return true;
            }
        }
        return false;
    }

    /**
     * Stop plus reset; playStatus is left for the player callbacks to change.
     */
    public void stop() {
        if (mLivePlayer != null) {
            mLivePlayer.stop();
            handler2.sendEmptyMessage(HIDE_NO_VIDEO);
            mLivePlayer.reset();
        }
    }

    public void stopClean() {
        // Stops and unbinds the device, so getIotid returns "" afterwards.
        stop();
        setIotid(null);
    }

    /**
     * Returns the saved file path on success, or "" when no recording ran, the stop failed or the
     * clip was too short.
     */
    public String stopRecord() {
        String getPath = "";
        if (recordFlag) {
            recordFlag = false;
            recordHandler.removeMessages(UPDATE_RECORD_TIME);
            getPlayLayout().showHideRecord("");
            stopClickTime = System.currentTimeMillis();
            // The player's recording is stopped even for short clips, before the length check
            // deletes the file.
            boolean result = mLivePlayer.stopRecordingContent() == LVPlayerCode.LV_PLAYER_SUCCESS;
            if (stopClickTime - curClickTime < 10 * 1000) {// recordings shorter than 10 s are discarded
                result = false;
                CacheUtil.deleteFile(recordPath);
            }
            // A 7 s clip is deleted and gives ""; a 12 s clip that stopped cleanly returns its
            // path. The path is cleared either way.
            getPath = result ? getRecordPath() : "";
            setRecordPath("");
        }
        return getPath;
    }

    /**
     * Must run before any start method: it creates the player once and reuses it, re-binds the
     * texture and installs the callbacks. Returns false without a layout.
     */
    public boolean videoPrepare() {
        if (null != mTextureView) {
            // A player in any state other than NO_PALY is stopped and reset before being reused.
            if (playStatus != PlayStatus.NO_PALY) {
                if (mLivePlayer != null) {
                    mLivePlayer.stop();
                    handler2.sendEmptyMessage(HIDE_NO_VIDEO);
                    mLivePlayer.reset();
                }
            }
            if (mLivePlayer == null) {
                mLivePlayer = new LVLivePlayer(mContext);
            }
            // Each prepare starts muted; setVolume(false) unmutes.
            mLivePlayer.mute(true);
            mLivePlayer.setTextureView(mTextureView.getTextureView());
            playerListener();

            return true;
        }
        return false;
    }
}
