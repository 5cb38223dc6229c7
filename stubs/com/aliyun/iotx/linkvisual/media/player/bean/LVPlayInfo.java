// Stand-in for the Aliyun LinkVisual media SDK (video players and talk): figures about the stream
// being played.
package com.aliyun.iotx.linkvisual.media.player.bean;

public class LVPlayInfo {
    // bits per second
    public final int bitRate;

    public LVPlayInfo(int bitRate) {
        this.bitRate = bitRate;
    }
}
