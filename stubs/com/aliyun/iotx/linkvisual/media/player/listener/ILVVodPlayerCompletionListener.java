// Stand-in for the Aliyun LinkVisual media SDK (video players and talk): the end of a recorded
// file.
package com.aliyun.iotx.linkvisual.media.player.listener;

public interface ILVVodPlayerCompletionListener {
    void onCompletion();
}
