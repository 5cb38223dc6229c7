// Stand-in for the Aliyun LinkVisual media SDK (video players and talk): the states a player
// reports.
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVPlayerState {
    STATE_IDLE,
    STATE_BUFFERING,
    STATE_READY,
    STATE_ENDED
}
