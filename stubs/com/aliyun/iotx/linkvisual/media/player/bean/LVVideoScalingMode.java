// Stand-in for the Aliyun LinkVisual media SDK (video players and talk): how the picture is fitted
// into the view.
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVVideoScalingMode {
    LV_VIDEO_SCALING_MODE_FILL
}
