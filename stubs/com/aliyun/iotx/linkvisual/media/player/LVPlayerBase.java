// Stand-in for the Aliyun LinkVisual media SDK (video players and talk): what the live and the
// cloud-record player share. It keeps the settings it is given, walks the player states and
// reports each change to the listener on the main thread. No stream reaches it, so it renders no
// picture: the frame it shows is a plain one of the view's size, which snapshots save; recordings
// stay empty.
package com.aliyun.iotx.linkvisual.media.player;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerError;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.aliyun.iotx.linkvisual.media.player.listener.ILVPlayerListener;

import java.io.FileOutputStream;
import java.io.IOException;

abstract class LVPlayerBase {
    // sub code reported when start() is called without a data source
    static final int SUB_CODE_NO_DATA_SOURCE = 1;

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ILVPlayerListener playerListener;
    private TextureView textureView;
    private LVDecoderStrategy decoderStrategy = LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST;
    private LVPlayerStoppedDrawingMode stoppedDrawingMode = LVPlayerStoppedDrawingMode.LV_ALWAYS_BLACK;
    private LVVideoScalingMode videoScalingMode = LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FILL;
    private LVPlayerState state = LVPlayerState.STATE_IDLE;
    private FileOutputStream recording;
    private boolean mute;
    boolean released;

    abstract boolean hasDataSource();

    abstract void clearDataSource();

    public void setPlayerListener(ILVPlayerListener listener) {
        playerListener = listener;
    }

    public void setTextureView(TextureView view) {
        textureView = view;
    }

    public void setDecoderStrategy(LVDecoderStrategy strategy) {
        decoderStrategy = strategy;
    }

    public void setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode mode) {
        stoppedDrawingMode = mode;
    }

    public void setVideoScalingMode(LVVideoScalingMode mode) {
        videoScalingMode = mode;
    }

    public void mute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    LVPlayerState getState() {
        return state;
    }

    public void start() {
        if (released) {
            return;
        }
        if (!hasDataSource()) {
            final LVPlayerError error = new LVPlayerError(SUB_CODE_NO_DATA_SOURCE);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (playerListener != null) {
                        playerListener.onError(error);
                    }
                }
            });
            return;
        }
        if (state != LVPlayerState.STATE_READY) {
            changeState(LVPlayerState.STATE_BUFFERING);
            changeState(LVPlayerState.STATE_READY);
        }
    }

    public void stop() {
        if (released) {
            return;
        }
        stopRecordingContent();
        changeState(LVPlayerState.STATE_IDLE);
    }

    public void reset() {
        stop();
        clearDataSource();
    }

    public void release() {
        stop();
        released = true;
        mainHandler.removeCallbacksAndMessages(null);
        playerListener = null;
        textureView = null;
    }

    // Saves the frame the player shows, a plain one of the view's size, as a JPEG.
    public LVPlayerCode snapShotToFile(String path) {
        if (state != LVPlayerState.STATE_READY || textureView == null) {
            return LVPlayerCode.LV_PLAYER_ERROR_INVALID_STATE;
        }
        Bitmap bitmap = Bitmap.createBitmap(textureView.getWidth(), textureView.getHeight(), Bitmap.Config.RGB_565);
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return LVPlayerCode.LV_PLAYER_SUCCESS;
        } catch (IOException e) {
            return LVPlayerCode.LV_PLAYER_ERROR_IO;
        }
    }

    public LVPlayerCode startRecordingContent(String path) {
        if (state != LVPlayerState.STATE_READY || recording != null) {
            return LVPlayerCode.LV_PLAYER_ERROR_INVALID_STATE;
        }
        try {
            recording = new FileOutputStream(path);
            return LVPlayerCode.LV_PLAYER_SUCCESS;
        } catch (IOException e) {
            return LVPlayerCode.LV_PLAYER_ERROR_IO;
        }
    }

    public LVPlayerCode stopRecordingContent() {
        if (recording == null) {
            return LVPlayerCode.LV_PLAYER_ERROR_INVALID_STATE;
        }
        try {
            recording.close();
            return LVPlayerCode.LV_PLAYER_SUCCESS;
        } catch (IOException e) {
            return LVPlayerCode.LV_PLAYER_ERROR_IO;
        } finally {
            recording = null;
        }
    }

    // Sets the state now and tells the listener on the main thread.
    void changeState(final LVPlayerState newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (playerListener != null) {
                    playerListener.onPlayerStateChange(newState);
                }
            }
        });
    }
}
