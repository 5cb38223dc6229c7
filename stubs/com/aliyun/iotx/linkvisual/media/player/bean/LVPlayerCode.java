// Stand-in for the Aliyun LinkVisual media SDK (video players and talk): result of a player
// operation.
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVPlayerCode {
    LV_PLAYER_SUCCESS,
    // the operation needs a playing stream or a recording that is not there
    LV_PLAYER_ERROR_INVALID_STATE,
    // the target file could not be written
    LV_PLAYER_ERROR_IO
}
