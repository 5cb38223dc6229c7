// Stand-in for the Aliyun LinkVisual media SDK (video players and talk): a talk session with one
// device. It keeps the format, mode and gain it is given and the device it talks to, and reports
// the session's start, readiness, end and errors to the listener on the main thread; it records
// and sends no sound.
package com.aliyun.iotx.linkvisual.media.liveintercom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.iotx.linkvisual.media.audio.AudioParams;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomError;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomMode;
import com.aliyun.iotx.linkvisual.media.liveintercom.listener.ILVLiveIntercomListener;

public class LVLiveIntercom {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AudioParams audioParams;
    private LVLiveIntercomMode mode = LVLiveIntercomMode.DoubleTalk;
    private int gainLevel;
    private ILVLiveIntercomListener listener;
    private String iotId;
    private boolean released;

    public LVLiveIntercom(Context context, AudioParams audioParams) {
        this.audioParams = audioParams;
    }

    public void setLiveIntercomMode(LVLiveIntercomMode mode) {
        this.mode = mode;
    }

    public void setGainLevel(int gainLevel) {
        this.gainLevel = gainLevel;
    }

    public void setLiveIntercomListener(ILVLiveIntercomListener listener) {
        this.listener = listener;
    }

    public void start(String iotId) {
        if (released || TextUtils.isEmpty(iotId)) {
            final LVLiveIntercomError error = new LVLiveIntercomError(released
                    ? "intercom released" : "no device to talk to");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(error);
                    }
                }
            });
            return;
        }
        if (this.iotId != null) {
            return;
        }
        this.iotId = iotId;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRecorderStart();
                    listener.onTalkReady();
                }
            }
        });
    }

    public void stop() {
        if (iotId == null) {
            return;
        }
        iotId = null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRecorderEnd();
                }
            }
        });
    }

    public void release() {
        stop();
        released = true;
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
