/*
 * Drives one LVVodPlayer over a range of card recordings for a single day, into the texture of a
 * NewMediaPlayLayout2. The call order is setTextureView, setRecordReferenceTime, setPath,
 * videoPrepare, then playVideo or startVideo. startVideo refuses to run unless each of these has
 * supplied its value. playStatus is kept in step with player callbacks and user actions, and every
 * change is reported to VideoCallBack. While playing, the hand handler polls the position every
 * 500 ms and reports it as seconds of the day. A second handler ticks the on-screen recording time
 * once a second.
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

import java.io.File;

/**
 * Playback helper for the recordings on the device's card. The source is a time range of one
 * day: times are seconds from the day start given by setRecordReferenceTime (epoch seconds).
 */
public class VideoPlayHelper2 {

    private NewMediaPlayLayout2 mTextureView;
    /**
     * Path of the file being recorded; stopRecord returns it or deletes it, then resets it to an
     * empty string.
     */
    private String recordPath = "";
    private boolean recordFlag = false;
    private static final int UPDATE_RECORD_TIME = 0x0;
    Context mContext;
    // day start in epoch seconds; 0 means no day is loaded
    int mRecordReferenceTime;

    /**
     * Runs on the main looper so the recording time can be written to the view.
     */
    Handler recordHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE_RECORD_TIME) {
                // arg1 counts elapsed seconds. Each message schedules the next one a second later
                // with arg1 plus 1, until stopRecord removes it.
                mTextureView.showHideRecord(TimeUtils.intTo_ms(msg.arg1));
                recordHandler.sendMessageDelayed(Message.obtain(null, UPDATE_RECORD_TIME, msg.arg1 + 1, 0), 1000);
            }
        }
    };
    VideoCallBack mListen = null;

    public interface VideoCallBack {

        void videoCurrent(long position);

        void playNextTimePart(int startTime, int endTime);

        void videoStausCallBack(PlayStatus status);

    }

    /**
     * Tracks the helper's own view of playback. NO_PALY means nothing is loaded; PREPARE means
     * started but not yet ready; PAUSE_PLAY covers both a pause and stopVideo.
     */
    public enum PlayStatus {
        NO_PALY,
        PREPARE,
        PREPARE_PLAY,
        BUFFING_PLAY,
        PAUSE_PLAY
    }

    final int GET_VIDEO_CURRENT = 1;
    /**
     * Index 4 (1x) is the normal speed that stop and resetSpeed return to.
     */
    float[] mPlaybackSpeed = new float[]{1 / 16f, 1 / 8f, 1 / 4f, 1 / 2f, 1f, 2f, 4f, 8f, 16f};
    int nowSpeedIndex = 4;
    /**
     * Runs the position polling on the main thread; every removeCallbacksAndMessages(null) on it
     * stops the polling.
     */
    Handler hand = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GET_VIDEO_CURRENT) {
                getVideoCurrent();
            }
        }
    };

    /**
     * Reports the played time of the day every 500 ms until the polling is stopped.
     */
    private void getVideoCurrent() {
        long videoCurrentPosition = getVideoCurrentPosition();
        if (mListen != null) {
            // Converts the source offset to seconds of the day. Example: startTime 3600 and a
            // position of 90500 ms give 3600 + 90 = 3690. Values of 86400 or more, and a position
            // of exactly 0, are not reported.
            long time_interval = videoCurrentPosition / 1000 + startTime;
            if (time_interval < 86400 && videoCurrentPosition != 0) {
                mListen.videoCurrent(time_interval);
            }
        }
        // Always reschedules, even without a listener, so only a remove on hand ends the loop.
        hand.sendEmptyMessageDelayed(GET_VIDEO_CURRENT, 500);
    }

    private LVVodPlayer mLivePlayer;
    private PlayStatus playStatus = PlayStatus.NO_PALY;
    private String iotId;
    // the range of the day that is played
    private int startTime;
    private int endTime;

    public VideoPlayHelper2(Context context) {
        mContext = context;
    }

    /**
     * Position in the source in ms, or -1 while nothing is loaded.
     */
    private long getVideoCurrentPosition() {
        if (playStatus != PlayStatus.NO_PALY) {
            return mLivePlayer.getCurrentPositionMs();
        }
        return -1;
    }

    /**
     * Returns the mute state, so true means muted.
     */
    public boolean getVolume() {
        return mLivePlayer.isMute();
    }

    public void setTextureView(NewMediaPlayLayout2 textureView) {
        mTextureView = textureView;
    }

    /**
     * Has an effect only after setTextureView; an earlier call is dropped.
     */
    public void setTextureViewClick(NewMediaPlayLayout2.PlayLayoutListener listen) {
        if (mTextureView != null) {
            mTextureView.setClick(listen);
        }
    }

    public NewMediaPlayLayout2 getPlayLayout() {
        return mTextureView;
    }

    public void setVolume(boolean isV) {
        mLivePlayer.mute(isV);
    }

    public boolean isRecordFlag() {
        return recordFlag;
    }

    /**
     * Set when a recording starts and compared against the current time by recordTime and
     * stopRecord.
     */
    private long curClickTime;
    private long stopClickTime;

    /**
     * True once at least 10 s have passed since the recording started.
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

    public void clearScale() {
        mTextureView.clearScale();
    }

    /**
     * The player listener is detached before release, so no state callbacks arrive for a released
     * player.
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

    private void playerListener() {
        // The decoder strategy is read from preferences on each prepare, so a changed setting
        // applies the next time videoPrepare runs.
        mLivePlayer.setDecoderStrategy(softDecode() ? LVDecoderStrategy.LV_DECODER_STRATEGY_FORCE_SOFT : LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);
        mLivePlayer.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_BLACK);
        mLivePlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL);
        mLivePlayer.setPlayerListener(new ILVPlayerListener() {
            @Override
            public void onVideoJitterBufferEmpty() {
            }

            @Override
            public void onRenderedFirstFrame(int duration) {
                // The first frame clears the loading and retry views left by startVideo.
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
                playStatus = PlayStatus.NO_PALY;
                // On error the polling stops and the retry button is shown.
                hand.removeCallbacksAndMessages(null);
                if (mListen != null) {
                    mListen.videoStausCallBack(playStatus);
                }
            }

            @Override
            public void onPlayerStateChange(LVPlayerState state) {
                switch (state) {
                    case STATE_IDLE:
                        playStatus = PlayStatus.NO_PALY;
                        mTextureView.hideProgressbar();
                        hand.removeCallbacksAndMessages(null);
                        if (mListen != null) {
                            mListen.videoStausCallBack(playStatus);
                        }
                        break;
                    case STATE_READY:
                        mTextureView.hideProgressbar();
                        // a READY during a pause keeps PAUSE_PLAY, so the next playVideo resumes
                        if (playStatus != PlayStatus.PAUSE_PLAY) {
                            playStatus = PlayStatus.PREPARE_PLAY;
                            if (mListen != null) {
                                mListen.videoStausCallBack(playStatus);
                            }
                            // Any pending poll is removed before polling restarts, so only one 500
                            // ms loop runs.
                            hand.removeMessages(GET_VIDEO_CURRENT);
                            getVideoCurrent();
                        }
                        break;
                    case STATE_BUFFERING:
                        playStatus = PlayStatus.BUFFING_PLAY;
                        if (mListen != null) {
                            mListen.videoStausCallBack(playStatus);
                        }
                        mTextureView.showProgressbar();
                        // Buffering shows the spinner and stops polling; the next READY starts it
                        // again.
                        hand.removeCallbacksAndMessages(null);
                        break;
                    case STATE_ENDED:
                        mTextureView.hideProgressbar();
                        mTextureView.hideError();
                        mTextureView.showReset();
                        playStatus = PlayStatus.NO_PALY;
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
        // When the loaded range ends, the listener gets its bounds so it can pick the next part to
        // play.
        mLivePlayer.setVodCompletionListener(new ILVVodPlayerCompletionListener() {
            @Override
            public void onCompletion() {
                // the loaded range has played out
                playStatus = PlayStatus.NO_PALY;
                hand.removeCallbacksAndMessages(null);
                if (mListen != null) {
                    mListen.videoStausCallBack(playStatus);
                    mListen.playNextTimePart(startTime, endTime);
                }
            }
        });
    }

    /**
     * Acts only while playing or paused: back to 1x, stopped and reset for a new source.
     */
    public void stop() {
        // Also resets the speed to 1x before stopping, so the next source starts at normal speed.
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

    private boolean softDecode() {
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME,
                "soft_decod");
    }

    public void setPath(String iotid, int startTim, int endTim) {
        this.iotId = iotid;
        startTime = startTim;
        endTime = endTim;
    }

    /**
     * Must run before startVideo, which refuses a null player. A running source is stopped and
     * reset first. The player is reused, and its texture and listeners are applied again on each
     * call.
     */
    public boolean videoPrepare() {
        if (mTextureView == null) {
            return false;
        }
        if (playStatus != PlayStatus.NO_PALY && mLivePlayer != null) {
            mLivePlayer.stop();
            mLivePlayer.reset();
            playStatus = PlayStatus.NO_PALY;
            hand.removeCallbacksAndMessages(null);
        }
        if (mLivePlayer == null) {
            mLivePlayer = new LVVodPlayer(mContext);
        }
        mLivePlayer.setTextureView(mTextureView.getTextureView());
        // Playback always starts muted; setVolume changes this.
        mLivePlayer.mute(true);
        playerListener();
        return true;
    }

    /**
     * Toggle: starts at currentTime when stopped, resumes when paused, pauses otherwise. Returns
     * true for a start or a resume.
     */
    public boolean playVideo(int currentTime) {
        // Without a device id only the retry view is shown, and no start is attempted.
        if (TextUtils.isEmpty(iotId)) {
            showReset();
            playStatus = PlayStatus.NO_PALY;
            return false;
        }
        mTextureView.showProgressbar();
        if (playStatus == PlayStatus.NO_PALY) {
            if (mListen != null) {
                mListen.videoStausCallBack(playStatus);
            }
            return startVideo(currentTime);
        } else if (playStatus == PlayStatus.PAUSE_PLAY) {
            if (mLivePlayer != null) {
                mLivePlayer.start();
                playStatus = PlayStatus.PREPARE_PLAY;
                hand.removeMessages(GET_VIDEO_CURRENT);
                getVideoCurrent();
                if (mListen != null) {
                    mListen.videoStausCallBack(playStatus);
                }
                return true;
            }
            return false;
        } else {
            // PREPARE, PREPARE_PLAY and BUFFING_PLAY all lead here, so a second call pauses the
            // video.
            pauseVideo();
        }
        return false;
    }

    /**
     * Loads the range from startTime to endTime of the day and plays it from currentTime; a time
     * outside that range loads the whole day instead.
     */
    public boolean startVideo(int currentTime) {
        // Needs a prepared player, a device id, a non-empty range and a day reference. Any missing
        // value shows a toast and the player is not started.
        if (mLivePlayer == null || TextUtils.isEmpty(iotId) || (startTime == 0 && endTime == 0) || mRecordReferenceTime == 0) {
            ToastUtils.getToastUtils().showToast(mContext, mContext.getResources().getString(R.string.play_info_error));
            return false;
        }
        // Example: for a range of 3600 to 7200, a currentTime of 8000 widens the range to 0 to
        // 86399. Playback then starts 8000 s into the day.
        if (currentTime < startTime || currentTime > endTime) {
            setPath(iotId, 0, 86399);
        }
        // Clamps into the range. Example: 3600 to 7200 with currentTime 4000 gives an offset of
        // 400 s, passed as 400000 ms.
        int from = Math.max(startTime, Math.min(endTime, currentTime));
        // Absolute start and end in epoch seconds: the day start plus the range bounds.
        mLivePlayer.setDataSourceByLocalRecordTime(iotId, mRecordReferenceTime + startTime,
                mRecordReferenceTime + endTime, (from - startTime) * 1000);
        mLivePlayer.start();
        // PREPARE lasts until the player reports READY, which switches to PREPARE_PLAY and starts
        // polling.
        playStatus = PlayStatus.PREPARE;
        mTextureView.showProgressbar();
        mTextureView.hideReset();
        return true;
    }

    private void pauseVideo() {
        mLivePlayer.pause();
        playStatus = PlayStatus.PAUSE_PLAY;
        mTextureView.hideProgressbar();
        hand.removeCallbacksAndMessages(null);
        if (mListen != null) {
            mListen.videoStausCallBack(playStatus);
        }
    }

    /**
     * Stops the player but keeps PAUSE_PLAY, so playVideo starts it again.
     */
    public void stopVideo() {
        mLivePlayer.stop();
        nowSpeedIndex = 4;
        playStatus = PlayStatus.PAUSE_PLAY;
        mTextureView.hideProgressbar();
        hand.removeCallbacksAndMessages(null);
        if (mListen != null) {
            mListen.videoStausCallBack(playStatus);
        }
    }

    /**
     * A time inside the loaded range is sought; another time reloads the whole day from it.
     */
    public void seekTo(int currentPlayTime) {
        if (mLivePlayer != null && playStatus != PlayStatus.NO_PALY) {
            if (currentPlayTime >= startTime && currentPlayTime <= endTime) {
                // Example: range start 3600 and a target of 5000 seek to 1400000 ms into the
                // source.
                mLivePlayer.seekTo((currentPlayTime - startTime) * 1000L);
            } else {
                // stopVideo has already reset the speed index to 4, so 1x is applied. Setting
                // NO_PALY then makes playVideo take its start branch with the wider whole-day
                // range.
                stopVideo();
                mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
                playStatus = PlayStatus.NO_PALY;
                playVideo(currentPlayTime);
            }
        }
    }

    /**
     * One step faster or slower, between 1/16x and 8x; starts playback first when stopped.
     * Returns the new speed, or -1 when playback could not start.
     */
    public float setPlaybackSpeed(boolean isAdd) {
        // From a stopped state the loaded range is started at its beginning, then one step is
        // applied.
        if (playStatus == PlayStatus.NO_PALY) {
            if (!startVideo(startTime)) {
                return -1;
            }
        }
        if (isAdd) {
            // length - 2 caps the index at 7 (8x), so the 16x entry is never selected here.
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

    public void resetSpeed() {
        nowSpeedIndex = 4;
        mLivePlayer.setPlaybackSpeed(mPlaybackSpeed[nowSpeedIndex]);
    }

    public Float getSpeed() {
        return mPlaybackSpeed[nowSpeedIndex];
    }

    public boolean screenShot(File imagePath) {
        // Returns true only when the player reports success for writing the frame to that file.
        return mLivePlayer.snapShotToFile(imagePath.getAbsolutePath()) == LVPlayerCode.LV_PLAYER_SUCCESS;
    }

    public boolean startRecord(String path) {
        try {
            // Any exception from the recording call is caught and reported as false, leaving
            // recordFlag false.
            recordFlag = mLivePlayer.startRecordingContent(path) == LVPlayerCode.LV_PLAYER_SUCCESS;
            if (recordFlag) {
                recordPath = path;
                // Starts the one-second timer at 0 and stores the start time used by the 10-second
                // check.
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

    /**
     * Returns the file of a recording of at least 10 s; shorter ones are deleted and give "".
     */
    public String stopRecord() {
        recordFlag = false;
        recordHandler.removeMessages(UPDATE_RECORD_TIME);
        // The timer is stopped and the recording text cleared before the player is asked to stop,
        // so the UI resets even if stopping fails.
        getPlayLayout().showHideRecord("");
        stopClickTime = System.currentTimeMillis();
        boolean isSuccess = mLivePlayer.stopRecordingContent() == LVPlayerCode.LV_PLAYER_SUCCESS;
        // Example: stopping 7 s after the start deletes the file and returns "", even though the
        // player reported success.
        if (stopClickTime - curClickTime < 10 * 1000) {
            CacheUtil.deleteFile(recordPath);
            isSuccess = false;
        }
        String path = isSuccess ? recordPath : "";
        recordPath = "";
        return path;
    }

    public void setRecordReferenceTime(int recordReferenceTime) {
        mRecordReferenceTime = recordReferenceTime;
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
