package com.prirorio.smartcam.bean;

import com.i8h.ipconnection.util.StreamData;

/**
 * Request to open a LAN voice talk: the login handle, channel, audio type and the stream
 * callback. result takes the talk handle the SDK returns, which the stop call needs.
 */
public class StartVoiceCom {

    private long userId;
    private int channel;
    private int audioType;
    private StreamData callBack;
    /**
     * Stays 0 until setResult stores the talk handle the SDK returned. The stop call takes that
     * handle.
     */
    private long result;

    /**
     * The result is not set here; it is filled in once the SDK has opened the talk.
     */
    public StartVoiceCom(long userId, int channel, int audioType, StreamData callBack) {
        this.userId = userId;
        this.channel = channel;
        this.audioType = audioType;
        this.callBack = callBack;
    }

    public int getAudioType() {
        return audioType;
    }

    public StreamData getCallBack() {
        return callBack;
    }

    public int getChannel() {
        return channel;
    }

    public long getResult() {
        return result;
    }

    public long getUserId() {
        return userId;
    }

    public void setResult(long result) {
        this.result = result;
    }
}
