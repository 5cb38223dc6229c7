/*
 * Packs a channel and a stream type into JSON with a new Gson instance on each call, under the
 * keys Channel and StreamType. Example: channel 1 and stream type 0 become Channel 1 and
 * StreamType 0.
 */
package com.i8h.ipconnection.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/** Live stream request parameters, sent as JSON. */
public class I8hClientParam {
    @SerializedName("Channel")
    private int channel;
    @SerializedName("StreamType")
    private int streamType;

    /**
     * Both values are stored as given; no range check is made.
     */
    public I8hClientParam(int channel, int streamType) {
        this.channel = channel;
        this.streamType = streamType;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }
}
