// Stand-in for the Aliyun LinkVisual media SDK (video players and talk): main or sub stream of a
// camera.
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVStreamType {
    LV_STREAM_TYPE_MAJOR,
    LV_STREAM_TYPE_MINOR
}
