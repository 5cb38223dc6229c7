package com.prirorio.smartcam.view;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.iotx.linkvisual.media.player.LVLivePlayer;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;

/**
 * Plays the live main stream of one device into a SmartLinkPlayLayout, with the loading spinner
 * following the player state.
 */
public class SmartLinkVideoPlayHelper {

    private final Context mContext;
    private SmartLinkPlayLayout mPlayLayout;
    private LVLivePlayer mLivePlayer;
    private String iotId;

    public SmartLinkVideoPlayHelper(Context context) {
        mContext = context;
    }

    public void setTextureView(SmartLinkPlayLayout playLayout) {
        mPlayLayout = playLayout;
    }

    public void setIotid(String iotId) {
        this.iotId = iotId;
    }

    /**
     * Creates the player on the layout's surface; false without a layout.
     */
    public boolean videoPrepare() {
        if (mPlayLayout == null) {
            return false;
        }
        if (mLivePlayer == null) {
            mLivePlayer = new LVLivePlayer(mContext);
        }
        mLivePlayer.mute(true);
        mLivePlayer.setTextureView(mPlayLayout.getTextureView());
        mLivePlayer.setPlayerListener(new ILVPlayerListener() {
            @Override
            public void onError(LVPlayerError lvPlayerError) {
                mPlayLayout.hideProgressbar();
            }

            @Override
            public void onPlayerStateChange(LVPlayerState state) {
                if (state == LVPlayerState.STATE_BUFFERING) {
                    mPlayLayout.showProgressbar();
                } else {
                    mPlayLayout.hideProgressbar();
                }
            }

            @Override
            public void onRenderedFirstFrame(int timestampMillis) {
                mPlayLayout.hideProgressbar();
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
            }

            @Override
            public void onVideoJitterBufferEmpty() {
            }

            @Override
            public void onStandardSeiInfoUpdate(byte[] seiData, int dataLength, long timestampMillis) {
            }

            @Override
            public void onSeiInfoUpdate(byte[] seiData, int dataLength, long timestampMillis) {
            }
        });
        return true;
    }

    public boolean startVideo() {
        if (mLivePlayer == null || TextUtils.isEmpty(iotId)) {
            return false;
        }
        mLivePlayer.setLiveDataSource(iotId, LVStreamType.LV_STREAM_TYPE_MAJOR, 2000);
        mLivePlayer.start();
        mPlayLayout.showProgressbar();
        return true;
    }

    public void stop() {
        if (mLivePlayer != null) {
            mLivePlayer.stop();
        }
    }

    public void release() {
        if (mLivePlayer != null) {
            mLivePlayer.setPlayerListener(null);
            mLivePlayer.release();
            mLivePlayer = null;
        }
    }
}
