// Stand-in for the Aliyun LinkVisual media SDK (video players and talk): the player for a cloud
// recording. It keeps the device, file and start offset it is given, reports its states (see
// LVPlayerBase) and runs the play position as a clock at the playback speed; it receives no stream
// and renders no picture, so it never learns a file's length and never completes.
package com.aliyun.iotx.linkvisual.media.player;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVVodPlayerCompletionListener;

public class LVVodPlayer extends LVPlayerBase {
    private String iotId;
    private String fileName;
    private ILVVodPlayerCompletionListener completionListener;
    private float speed = 1f;
    // position at the last clock start or stop, and when the clock last started
    private long positionMs;
    private long runningSince;
    private boolean running;
    private boolean paused;

    public LVVodPlayer(Context context) {
    }

    public void setDataSourceByCloudRecordFileName(String iotId, String fileName, int startOffsetMs) {
        this.iotId = iotId;
        this.fileName = fileName;
        positionMs = startOffsetMs;
    }

    /** A recording on the camera's card, given as a time range in epoch seconds. */
    public void setDataSourceByLocalRecordTime(String iotId, int beginTime, int endTime, int startOffsetMs) {
        this.iotId = iotId;
        this.fileName = beginTime + "-" + endTime;
        positionMs = startOffsetMs;
    }

    public void setVodCompletionListener(ILVVodPlayerCompletionListener listener) {
        completionListener = listener;
    }

    public void setPlaybackSpeed(float speed) {
        holdClock();
        this.speed = speed;
        if (getState() == LVPlayerState.STATE_READY && !paused) {
            runClock();
        }
    }

    public long getCurrentPositionMs() {
        if (!running) {
            return positionMs;
        }
        return positionMs + (long) ((SystemClock.elapsedRealtime() - runningSince) * speed);
    }

    @Override
    public void start() {
        if (released) {
            return;
        }
        if (paused) {
            paused = false;
            runClock();
            return;
        }
        super.start();
        if (getState() == LVPlayerState.STATE_READY) {
            runClock();
        }
    }

    public void pause() {
        if (getState() == LVPlayerState.STATE_READY && !paused) {
            holdClock();
            paused = true;
        }
    }

    public void seekTo(long positionMs) {
        holdClock();
        this.positionMs = positionMs;
        if (getState() == LVPlayerState.STATE_READY && !paused) {
            changeState(LVPlayerState.STATE_BUFFERING);
            changeState(LVPlayerState.STATE_READY);
            runClock();
        }
    }

    @Override
    public void stop() {
        holdClock();
        paused = false;
        super.stop();
    }

    @Override
    boolean hasDataSource() {
        return !TextUtils.isEmpty(iotId) && !TextUtils.isEmpty(fileName);
    }

    @Override
    void clearDataSource() {
        iotId = null;
        fileName = null;
        positionMs = 0;
    }

    private void runClock() {
        runningSince = SystemClock.elapsedRealtime();
        running = true;
    }

    private void holdClock() {
        positionMs = getCurrentPositionMs();
        running = false;
    }
}
