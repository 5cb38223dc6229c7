/*
 * Plays a device's cloud recordings through an LVVodPlayer drawn onto the layout's TextureView,
 * mapping a position on a time axis (in seconds) to one recorded time part and an offset inside
 * it. Callers set the layout, listener, device id, time parts, axis bounds and record reference
 * time, then call videoPrepare, which creates the player and installs the listener that turns
 * player states into PlayStatus callbacks. While playing, a 500 ms handler loop reports the axis
 * time; buffering, pause, stop and end cancel it. When a part completes, the next part in list
 * order starts, or the first one after the last. Recording to a file runs a one-second
 * elapsed-time label, and stopRecord deletes recordings shorter than 10 s.
 */
package com.prirorio.smartcam.view.PlayView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.aliyun.iotx.linkvisual.media.player.LVVodPlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVVodPlayerCompletionListener;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.util.CacheUtil;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.NewMediaPlayLayout2;
import com.prirorio.smartcam.view.timebar.TimeRuleView2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 播放助手
 */
public class VideoPlayHelper3 {

    private static final String TAG = "VideoPlayHelper3";
    private NewMediaPlayLayout2 mTextureView;
    private String recordPath = "";
    private boolean recordFlag = false;
    /**
     * The value is 0, so stopRecord's removeMessages(0) cancels exactly these timer messages.
     */
    public final int UPDATE_RECORD_TIME = 0x0;
    Context mContext;
    //开始录制时候的时间参照
    int mRecordReferenceTime;
    //录制计时，每秒刷新一次显示的录制时长

    Handler recordHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // arg1 holds the elapsed seconds. Each message shows them and reposts arg1 + 1 one
            // second later, so the label counts 0, 1, 2… until stopRecord removes the pending
            // message.
            if (msg.what == UPDATE_RECORD_TIME) {
                mTextureView.showHideRecord(TimeUtils.intTo_ms(msg.arg1));
                recordHandler.sendMessageDelayed(Message.obtain(null, UPDATE_RECORD_TIME, msg.arg1 + 1, 0), 1000);
            }
        }
    };
    /**
     * Optional receiver of status and position updates; every call site checks it for null first.
     */
    VideoCallBack mListen = null;

    /**
     * videoCurrent receives axis seconds (part start plus played seconds), not player
     * milliseconds. videoStausCallBack receives the status after each transition made in this
     * class.
     */
    public interface VideoCallBack {

        void videoCurrent(long position);

        void playNextTimePart(int startTime, int endTime);

        void videoStausCallBack(PlayStatus status);

    }

    /**
     * NO_PALY means no source is loaded, and playVideo then goes through startVideo. PAUSE_PLAY
     * makes playVideo resume. Any other value makes playVideo pause.
     */
    public enum PlayStatus {
        NO_PALY,
        PREPARE,
        PREPARE_PLAY,
        BUFFING_PLAY,
        PAUSE_PLAY
    }

    //获取当前播放视频时间
    final int GET_VIDEO_CURRENT = 1;
    /**
     * Index 4 is normal speed (1x). setPlaybackSpeed moves up to index 7 (8x) at most and down to
     * index 0 (1/16x).
     */
    float[] mPlaybackSpeed = new float[]{1 / 16f, 1 / 8f, 1 / 4f, 1 / 2f, 1f, 2f, 4f, 8f, 16f};
    int nowSpeedIndex = 4;
    /**
     * Built without an explicit Looper, so it runs on the looper of the thread that constructs
     * this helper. It handles only GET_VIDEO_CURRENT, which drives the position loop.
     */
    Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GET_VIDEO_CURRENT) {
                getVideoCurrent();
            }
        }
    };

    /**
     * Converts the player position in ms to axis seconds: with startTime 3600 and position 12500
     * ms it reports 3612. It skips the report at position 0 or at 86400 s and above, but always
     * reschedules itself after 500 ms. Only removeCallbacksAndMessages on hand ends the loop.
     */
    private void getVideoCurrent() {
        long videoCurrentPosition = getVideoCurrentPosition();
        if (mListen != null) {
            //videoCurrentPosition/1000为当前已经播放长度  页面调出方法   startTime  再加上已经播放的长度才对
            long time_interval = videoCurrentPosition / 1000 + startTime;
            if (time_interval >= 86400 || videoCurrentPosition == 0) {
                //86400 24个小时
            } else {
                mListen.videoCurrent(time_interval);
            }
        }
        hand.sendEmptyMessageDelayed(GET_VIDEO_CURRENT, 500);
    }

    /**
     * Null until videoPrepare creates it, and set back to null by release.
     */
    private LVVodPlayer mLivePlayer;
    private PlayStatus playStatus = PlayStatus.NO_PALY;
    private String filename;
    private String iotId;
    //直播或者录播的开始 和结束时间
    private int startTime;
    /**
     * Same seconds axis as the time parts. It is multiplied by 1000 wherever a player offset in ms
     * is needed.
     */
    private int endTime;
    //时间轴显示多北的时间段
    private List<TimeRuleView2.TimePart> timeParts = new ArrayList<>();

    //时间轴轴最小时间
    private int minTime = 0;
    //时间轴轴最大
    private int maxTime = 0;

    /**
     * The context is used to create the player and to show error toasts. release clears it.
     */
    public VideoPlayHelper3(Context context) {
        mContext = context;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    /**
     * Gives the position in ms inside the current part, not on the axis, or -1 when nothing is
     * loaded.
     */
    public long getVideoCurrentPosition() {
        if (playStatus != PlayStatus.NO_PALY) {
            return mLivePlayer.getCurrentPositionMs();
        }
        return -1;
    }

    /**
     * Returns the player's mute flag, so true means muted.
     */
    public boolean getVolume() {
        return mLivePlayer.isMute();
    }

    public int getMinTime() {
        return minTime;
    }

    public void setTextureView(NewMediaPlayLayout2 textureView) {
        mTextureView = textureView;
    }

    public void setTextureViewClick(NewMediaPlayLayout2.PlayLayoutListener listen) {
        if (mTextureView != null) {
            mTextureView.setClick(listen);
        }
    }

    public NewMediaPlayLayout2 getPlayLayout() {
        return mTextureView;
    }

    public void setIotid(String iotId) {
        this.iotId = iotId;
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public String getIotid() {
        return iotId;
    }

    /**
     * Passing true mutes the player.
     */
    public void setVolume(boolean isV) {
        mLivePlayer.mute(isV);
    }

    public boolean isRecordFlag() {
        return recordFlag;
    }

    /**
     * The list is stored as given. Its order decides which part follows another on completion and
     * which parts count as first and last in seekTo.
     */
    public void setTimeParts(List<TimeRuleView2.TimePart> timeParts) {
        this.timeParts = timeParts;
    }

    public List<TimeRuleView2.TimePart> getTimeParts() {
        return timeParts;
    }

    public String getRecordPath() {
        return recordPath;
    }

    private long curClickTime;
    private long stopClickTime;

    /**
     * True once at least 10 s have passed since startRecord stamped curClickTime, the same
     * threshold stopRecord uses to keep or delete a file.
     */
    public boolean recordTime() {
        stopClickTime = System.currentTimeMillis();
        return stopClickTime - curClickTime >= 10 * 1000;
    }


    public void showReset() {
        if (mTextureView != null) {
            mTextureView.showReset();
        }
    }

    /**
     * Cancels the position loop, then detaches the listener before releasing the player, so no
     * state callbacks reach the layout afterwards.
     */
    public void release() {
        mContext = null;
        hand.removeCallbacksAndMessages(null);
        if (mLivePlayer != null) {
            mLivePlayer.stop();
            mLivePlayer.setPlayerListener(null);
            mLivePlayer.release();
        }
        mLivePlayer = null;
    }


    /**
     * Runs on every videoPrepare. It picks software or hardware-first decoding from a stored
     * boolean preference, sets a black frame for stopped playback and fill scaling, then installs
     * the state and completion listeners.
     */
    private void playerListener() {
        mLivePlayer.setDecoderStrategy(softDecode() ? LVDecoderStrategy.LV_DECODER_STRATEGY_FORCE_SOFT : LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);
        // 设置停止播放的画面显示
        mLivePlayer.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_BLACK);
        // 设置视频画面充满/拉伸屏幕
        mLivePlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);
        // 设置播放器状态监听器
        mLivePlayer.setPlayerListener(new ILVPlayerListener() {
            @Override
            public void onVideoJitterBufferEmpty() {
            }

            @Override
            public void onRenderedFirstFrame(int duration) {
                // The first rendered frame confirms playback, so the retry control and the spinner
                // are hidden.
                mTextureView.hideReset();
                mTextureView.hideProgressbar();
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {

            }

            @Override
            public void onError(LVPlayerError lvPlayerError) {
                mTextureView.showReset();
                mTextureView.hideProgressbar();
                // Dropping to NO_PALY makes the next playVideo load the source again through
                // startVideo instead of resuming.
                playStatus = PlayStatus.NO_PALY;
                if (mListen != null) {
                    mListen.videoStausCallBack(playStatus);
                }
            }

            @Override
            public void onPlayerStateChange(LVPlayerState state) {
                // The spinner is hidden for every state first. Only the BUFFERING case shows it
                // again.
                hideProgressBar();
                switch (state) {
                    case STATE_IDLE:
                        playStatus = PlayStatus.NO_PALY;
                        mTextureView.hideProgressbar();
                        if (mListen != null) {
                            mListen.videoStausCallBack(playStatus);
                        }
                        break;
                    case STATE_READY:
                        mTextureView.hideProgressbar();
                        // A pause set by pauseVideo or stopVideo is kept, so a late READY neither
                        // reports playing nor restarts the position loop.
                        if (playStatus != PlayStatus.PAUSE_PLAY) {
                            playStatus = PlayStatus.PREPARE_PLAY;
                            if (mListen != null) {
                                mListen.videoStausCallBack(playStatus);
                            }
                            getVideoCurrent();
                        }
                        break;
                    case STATE_BUFFERING:
                        playStatus = PlayStatus.BUFFING_PLAY;
                        if (mListen != null) {
                            mListen.videoStausCallBack(playStatus);
                        }
                        mTextureView.showProgressbar();
                        // Position reports stop while buffering. The next READY restarts them
                        // through getVideoCurrent.
                        hand.removeCallbacksAndMessages(null);
                        break;
                    case STATE_ENDED:
                        mTextureView.hideProgressbar();
                        mTextureView.hideError();
                        mTextureView.showReset();
                        playStatus = PlayStatus.NO_PALY;
                        // End of stream stops position reports and shows the retry control.
                        // Automatic continuation comes from the completion listener below.
                        hand.removeCallbacksAndMessages(null);
                        if (mListen != null) {
                            mListen.videoStausCallBack(playStatus);
                        }
                        break;
                }
            }

            @Override
            public void onStandardSeiInfoUpdate(byte[] bytes, int i, long l) {

            }

            @Override
            public void onSeiInfoUpdate(byte[] bytes, int i, long l) {

            }
        });
        mLivePlayer.setVodCompletionListener(new ILVVodPlayerCompletionListener() {
            @Override
            public void onCompletion() {
                // Finds the part whose bounds equal the current startTime/endTime and plays the
                // next one, or wraps to the first. Example: with parts 0–600 and 900–1500 and the
                // second playing, play restarts at 0. When no part matches, nothing happens.
                for (int i = 0; i < timeParts.size(); i++) {
                    if (startTime == timeParts.get(i).startTime
                            && endTime == timeParts.get(i).endTime) {
                        int startTime1 = 0;
                        if (timeParts.size() > i + 1) {
                            //开始播放下一个时间段
                            startTime1 = timeParts.get(i + 1).startTime;
                        } else {
                            //回到0 开始播放
                            startTime1 = timeParts.get(0).startTime;
                        }
                        // Set before playVideo so it takes the startVideo branch. isBack true
                        // makes startVideo match the part by its exact start. The listener first
                        // gets NO_PALY from playVideo, then whatever status startVideo left.
                        playStatus = PlayStatus.NO_PALY;
                        playVideo(startTime1, true);
                        if (mListen != null) {
                            mListen.videoStausCallBack(playStatus);
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * Does nothing unless a source is loaded. It restores 1x speed, then stops and resets the
     * player so a new data source can be bound.
     */
    public void stop() {
        if (mLivePlayer != null && playStatus != PlayStatus.NO_PALY) {
            nowSpeedIndex = 4;
            mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
            mLivePlayer.stop();
            mLivePlayer.reset();
            playStatus = PlayStatus.NO_PALY;
            hand.removeCallbacksAndMessages(null);
            mTextureView.hideProgressbar();
            if (mListen != null) {
                mListen.videoStausCallBack(playStatus);
            }
        }
    }

    /**
     * Reads the stored decoding preference. true selects forced software decoding in
     * playerListener.
     */
    private boolean softDecode() {
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME,
                "soft_decod");
    }


    /**
     * Only stores the values. Nothing is played until playVideo or startVideo.
     */
    public void setPath(String iotid, String filename, int startTim, int endTim) {
        this.iotId = iotid;
        this.filename = filename;
        startTime = startTim;
        endTime = endTim;
    }

    /**
     * Returns false without a layout to render on. An existing player is stopped, reset and reused
     * rather than recreated. Playback starts muted. startVideo fails until this has created the
     * player.
     */
    public boolean videoPrepare() {
        if (mTextureView == null) {
            return false;
        }
        if (playStatus != PlayStatus.NO_PALY && mLivePlayer != null) {
            mLivePlayer.stop();
            mLivePlayer.reset();
        }
        if (mLivePlayer == null) {
            mLivePlayer = new LVVodPlayer(mContext);
        }
        //视频类 TextureView 进行渲染
        mLivePlayer.setTextureView(mTextureView.getTextureView());
        //静音
        mLivePlayer.mute(true);
        //设置播放设置
        playerListener();
        return true;

    }

    /**
     * Starts at axis time 0. startVideo's fallback then picks the first part ending after 0,
     * provided 0 lies within minTime..maxTime.
     */
    public boolean playVideo() {
        return playVideo(0);
    }

    public boolean playVideo(int currentTime) {
        return playVideo(currentTime, false);
    }

    /**
     * Works as a toggle. From NO_PALY it loads and starts, from PAUSE_PLAY it resumes, and from
     * any other state it pauses. It returns true only when starting or resuming succeeded. An
     * empty device id shows the retry control and fails.
     */
    public boolean playVideo(int currentTime, boolean isBack) {
        if (TextUtils.isEmpty(iotId)) {
            showReset();
            playStatus = PlayStatus.NO_PALY;
            return false;
        }
        showProgressBar();
        if (playStatus == PlayStatus.NO_PALY) {
            if (mListen != null) {
                mListen.videoStausCallBack(playStatus);
            }
            return startVideo(currentTime, isBack);
        } else if (playStatus == PlayStatus.PAUSE_PLAY) {
            if (mLivePlayer != null) {
                mLivePlayer.start();
                playStatus = PlayStatus.PREPARE_PLAY;
                getVideoCurrent();
                if (mListen != null) {
                    mListen.videoStausCallBack(playStatus);
                }
                return true;
            } else {
                if (mListen != null) {
                    mListen.videoStausCallBack(playStatus);
                }
            }
            return false;
        } else {
            pauseVideo();
            if (mListen != null) {
                mListen.videoStausCallBack(playStatus);
            }
        }
        return false;
    }

    public boolean startVideo(int currentTime, boolean isBack) {
        // Needs the player, the device id, a part range set earlier (start and end not both 0) and
        // a nonzero record reference time. Otherwise it shows an error toast and plays nothing.
        if (mLivePlayer == null || TextUtils.isEmpty(iotId) || (startTime == 0 && endTime == 0) || mRecordReferenceTime == 0) {
            ToastUtils.getToastUtils().showToast(mContext, mContext.getResources().getString(R.string.play_info_error));
            return false;
        }
        //绑定数据源
        boolean isSingle = false;
        for (int i = 0; i < timeParts.size(); i++) {
            // The first matching part supplies the file name and bounds, replacing startTime and
            // endTime. For live-axis requests a part covers [start, end), so a time equal to a
            // part's end belongs to the next part.
            if (isBack) {
                //回放时间片固定，拿到的时间就是片段的开始时间
                if (currentTime == timeParts.get(i).startTime) {
                    //相等
                    filename = timeParts.get(i).path;
                    endTime = timeParts.get(i).endTime;
                    startTime = timeParts.get(i).startTime;
                    isSingle = true;
                    break;
                }
            } else {
                //直播时间片不固定，拿到的时间可能是时间片的中间时间
                if (currentTime >= timeParts.get(i).startTime && currentTime < timeParts.get(i).endTime) {
                    //相等
                    filename = timeParts.get(i).path;
                    endTime = timeParts.get(i).endTime;
                    startTime = timeParts.get(i).startTime;
                    isSingle = true;
                    break;
                }
            }
        }
        if (!isSingle) {
            //如果 直播 轴下面 没有任何片段，
            for (int i = 0; i < timeParts.size(); i++) {
                // Runs when no part contains the time. If the time lies within minTime..maxTime,
                // it takes the first part ending after it and clamps it to that part's start.
                // Example: with parts 100–200 and 300–400 and time 250, it plays from 300 at
                // offset 0. If nothing matches, the previous file and bounds are reused.
                if (currentTime >= minTime && currentTime <= maxTime && currentTime < timeParts.get(i).endTime) {
                    filename = timeParts.get(i).path;
                    startTime = timeParts.get(i).startTime;
                    endTime = timeParts.get(i).endTime;
                    currentTime = Math.max(currentTime, startTime);
                    break;
                }
            }
        }
        // The offset into the file is (currentTime - startTime) seconds in ms, e.g. 3650 - 3600
        // gives 50000.
        mLivePlayer.setDataSourceByCloudRecordFileName(iotId, filename,
                (currentTime - startTime) * 1000 /*如果未传时间现在，传入0*/);
        mLivePlayer.start();
        // Stays PREPARE until the player reports READY, which switches to PREPARE_PLAY and starts
        // position reports.
        playStatus = PlayStatus.PREPARE;
        mTextureView.showProgressbar();
        mTextureView.hideReset();
        return true;
    }


    /**
     * Same as startVideo(0). setPlaybackSpeed uses it to load something before changing speed.
     */
    public boolean startVideo() {
        return startVideo(0);
    }


    public boolean startVideo(int currentTime) {
        if (mLivePlayer == null || TextUtils.isEmpty(iotId) || (startTime == 0 && endTime == 0) || mRecordReferenceTime == 0) {
            ToastUtils.getToastUtils().showToast(mContext, mContext.getResources().getString(R.string.play_info_error));
            return false;
        }
        //绑定数据源
        boolean isSingle = false;
        // Uses the same preconditions and the same [start, end) lookup and fallback as the isBack
        // variant, without exact-start matching.
        for (int i = 0; i < timeParts.size(); i++) {
            if (currentTime >= timeParts.get(i).startTime && currentTime < timeParts.get(i).endTime) {
                //相等
                filename = timeParts.get(i).path;
                endTime = timeParts.get(i).endTime;
                startTime = timeParts.get(i).startTime;
                isSingle = true;
                break;
            }
        }
        if (!isSingle) {
            //如果 直播 轴下面 没有任何片段，
            for (int i = 0; i < timeParts.size(); i++) {
                if (currentTime >= minTime && currentTime <= maxTime && currentTime < timeParts.get(i).endTime) {
                    filename = timeParts.get(i).path;
                    startTime = timeParts.get(i).startTime;
                    endTime = timeParts.get(i).endTime;
                    currentTime = Math.max(currentTime, startTime);
                    break;
                }
            }
        }
        mLivePlayer.setDataSourceByCloudRecordFileName(iotId, filename,
                (currentTime - startTime) * 1000 /*如果未传时间现在，传入0*/);
        mLivePlayer.start();
        playStatus = PlayStatus.PREPARE;
        mTextureView.showProgressbar();
        mTextureView.hideReset();
        return true;
    }

    /**
     * Needs the player to exist. Stopping the position loop and setting PAUSE_PLAY keeps a later
     * READY from resuming the reports.
     */
    public void pauseVideo() {
        mLivePlayer.pause();
        playStatus = PlayStatus.PAUSE_PLAY;
        mTextureView.hideProgressbar();
        hand.removeCallbacksAndMessages(null);
        if (mListen != null) {
            mListen.videoStausCallBack(playStatus);
        }
    }

    public void stopVideo() {
        mLivePlayer.stop();
        nowSpeedIndex = 4;
        // Status becomes PAUSE_PLAY, not NO_PALY, so a plain playVideo afterwards calls start on
        // the stopped player. seekTo sets NO_PALY after calling this to force a reload.
        playStatus = PlayStatus.PAUSE_PLAY;
        mTextureView.hideProgressbar();
        hand.removeCallbacksAndMessages(null);
        if (mListen != null) {
            mListen.videoStausCallBack(playStatus);
        }
    }

    /**
     * Acts only when a source is loaded. A time inside the current part seeks within it. Above
     * maxTime it replays the last part from its start, and below minTime the first part. Those two
     * branches need a non-empty part list.
     */
    public void seekTo(int currentPlayTime) {
        if (mLivePlayer != null && playStatus != PlayStatus.NO_PALY) {
            if (currentPlayTime >= minTime) {
                if (currentPlayTime >= maxTime) {
                    //超过了max，从最后一个片段的开头播放
                    stopVideo();
                    int first = timeParts.get(timeParts.size() - 1).startTime;
                    playStatus = PlayStatus.NO_PALY;
                    playVideo(first);
                    if (mListen != null) {
                        mListen.videoStausCallBack(playStatus);
                    }
                } else {
                    //大于开始时间，没超过最大值,判断下 选择的时间点是 否在当前播放的段
                    //如果不在，直接播放
                    if (currentPlayTime >= startTime && currentPlayTime <= endTime) {
                        //大于开始时间，没超过最大值
                        mLivePlayer.seekTo((currentPlayTime - startTime) * 1000);
                    } else {
                        // The target is in another part, so playback is stopped, speed reset to 1x
                        // and status forced to NO_PALY, letting playVideo load the new part
                        // through startVideo.
                        stopVideo();
                        nowSpeedIndex = 4;
                        mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
                        playStatus = PlayStatus.NO_PALY;
                        playVideo(currentPlayTime);
                    }
                }
            } else {
                stopVideo();
                int first = timeParts.get(0).startTime;
                playStatus = PlayStatus.NO_PALY;
                playVideo(first);
                if (mListen != null) {
                    mListen.videoStausCallBack(playStatus);
                }
            }
        }
    }

    /**
     * When nothing is loaded it first starts at axis time 0 and returns -1 if that fails. At
     * either end of the allowed range it returns the current speed without changing the player.
     */
    public float setPlaybackSpeed(boolean isAdd) {
        if (playStatus == PlayStatus.NO_PALY) {
            //开始播放
            if (!startVideo()) {
                return -1;
            }
        }
        if (isAdd) {
            if (nowSpeedIndex >= mPlaybackSpeed.length - 2) {
                return mPlaybackSpeed[nowSpeedIndex];
            }
            nowSpeedIndex++;
        } else {
            if (nowSpeedIndex <= 0) {
                return mPlaybackSpeed[nowSpeedIndex];
            }
            nowSpeedIndex--;
        }
        mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
        return mPlaybackSpeed[nowSpeedIndex];
    }

    /**
     * Restores 1x and needs an existing player.
     */
    public void resetSpeed() {
        nowSpeedIndex = 4;
        mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
    }

    /**
     * Boxed current speed taken from the index, even when no player exists.
     */
    public Float getSpeed() {
        return mPlaybackSpeed[nowSpeedIndex];
    }


    public boolean screenShot(File imagePath) {
        // Succeeds only if the player reports LV_PLAYER_SUCCESS for writing the current frame to
        // the file's absolute path.
        return mLivePlayer.snapShotToFile(imagePath.getAbsolutePath()) == LVPlayerCode.LV_PLAYER_SUCCESS;
    }

    public boolean startRecord(String path) {
        try {
            // Only a successful start stores the path, starts the one-second label at 0 and stamps
            // the start time that stopRecord and recordTime measure against. Any exception counts
            // as failure.
            recordFlag = mLivePlayer.startRecordingContent(path) == LVPlayerCode.LV_PLAYER_SUCCESS;
            if (recordFlag) {
                setRecordPath(path);
                //开始计时器
                recordHandler.sendMessage(Message.obtain(null, UPDATE_RECORD_TIME, 0, 0));
                curClickTime = System.currentTimeMillis();
            }
            return recordFlag;
        } catch (Exception e) {
            e.printStackTrace();
            recordFlag = false;
            return false;
        }
    }

    public String stopRecord() {
        // Clears the flag, cancels the label timer and blanks the label before stopping the
        // recording.
        recordFlag = false;
        recordHandler.removeMessages(0);
        getPlayLayout().showHideRecord("");
        stopClickTime = System.currentTimeMillis();
        boolean isSuccess = mLivePlayer.stopRecordingContent() == LVPlayerCode.LV_PLAYER_SUCCESS;
        // Recordings shorter than 10 s are deleted and reported as failed. Example: stopping 7 s
        // after the start deletes the file and returns "".
        if (stopClickTime - curClickTime < 10 * 1000) {
            CacheUtil.deleteFile(recordPath);
            isSuccess = false;
        }
        String path = "";
        if (isSuccess) {
            path = getRecordPath();
        }
        // The stored path is cleared in every case. Callers get the path only for a kept
        // recording, otherwise an empty string.
        setRecordPath("");
        return path;
    }


    private void setRecordPath(String path) {
        recordPath = path;
    }

    /**
     * startVideo refuses to play while this value is 0.
     */
    public void setRecordReferenceTime(int recordReferenceTime) {
        mRecordReferenceTime = recordReferenceTime;
    }

    /**
     * Both progress methods need the layout to be set.
     */
    public void showProgressBar() {
        mTextureView.showProgressbar();
    }

    public void hideProgressBar() {
        mTextureView.hideProgressbar();
    }

    public PlayStatus getPlayStatus() {
        return playStatus;
    }

    public void setVideoCurrentListen(VideoCallBack listen) {
        mListen = listen;
    }
}
