// Stand-in for the Aliyun LinkVisual media SDK (video players and talk): what the view shows once
// playback stops.
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVPlayerStoppedDrawingMode {
    LV_ALWAYS_BLACK
}
