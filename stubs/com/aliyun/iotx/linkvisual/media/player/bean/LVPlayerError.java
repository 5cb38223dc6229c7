// Stand-in for the Aliyun LinkVisual media SDK (video players and talk): an error the player
// reports to its listener.
package com.aliyun.iotx.linkvisual.media.player.bean;

public class LVPlayerError {
    private final int subCode;

    public LVPlayerError(int subCode) {
        this.subCode = subCode;
    }

    public int getSubCode() {
        return subCode;
    }
}
