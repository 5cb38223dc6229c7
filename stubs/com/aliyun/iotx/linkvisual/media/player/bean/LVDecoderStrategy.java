// Stand-in for the Aliyun LinkVisual media SDK (video players and talk): how the player may decode.
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVDecoderStrategy {
    LV_DECODER_STRATEGY_HARDWARE_FIRST,
    LV_DECODER_STRATEGY_FORCE_SOFT
}
