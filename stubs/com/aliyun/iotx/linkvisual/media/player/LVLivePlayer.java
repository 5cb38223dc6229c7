// Stand-in for the Aliyun LinkVisual media SDK (video players and talk): the live player. It
// keeps the device, stream and buffer it is given and reports its states (see LVPlayerBase); it
// receives no stream and renders no picture. One live player at a time holds the audio focus.
package com.aliyun.iotx.linkvisual.media.player;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayInfo;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;

public class LVLivePlayer extends LVPlayerBase {
    private static LVLivePlayer audioFocusOwner;

    private String iotId;
    private LVStreamType streamType;
    private int cacheDurationMs;
    private int bufferedFrameCount;

    public LVLivePlayer(Context context) {
    }

    public void setLiveDataSource(String iotId, LVStreamType streamType, int cacheDurationMs) {
        this.iotId = iotId;
        this.streamType = streamType;
        this.cacheDurationMs = cacheDurationMs;
    }

    public void setBufferedFrameCount(int count) {
        bufferedFrameCount = count;
    }

    // No stream data arrives at the stand-in, so the measured bit rate is 0.
    public LVPlayInfo getCurrentPlayInfo() {
        return new LVPlayInfo(0);
    }

    public void audioFocus() {
        audioFocusOwner = this;
    }

    public boolean isAudioFocus() {
        return audioFocusOwner == this;
    }

    @Override
    public void release() {
        super.release();
        if (audioFocusOwner == this) {
            audioFocusOwner = null;
        }
    }

    @Override
    boolean hasDataSource() {
        return !TextUtils.isEmpty(iotId) && streamType != null;
    }

    @Override
    void clearDataSource() {
        iotId = null;
        streamType = null;
    }
}
