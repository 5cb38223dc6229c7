// Stand-in for the Aliyun LinkVisual media SDK (video players and talk): events of a player.
package com.aliyun.iotx.linkvisual.media.player.listener;

import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;

public interface ILVPlayerListener {
    void onError(LVPlayerError error);

    void onPlayerStateChange(LVPlayerState state);

    void onRenderedFirstFrame(int elapsedMillis);

    void onVideoSizeChanged(int width, int height);

    void onVideoJitterBufferEmpty();

    void onSeiInfoUpdate(byte[] seiData, int dataLength, long timestampMillis);

    void onStandardSeiInfoUpdate(byte[] seiData, int dataLength, long timestampMillis);
}
