/*
 * Records from the microphone on one worker thread and forwards each read to
 * I8HAPI.SendVoiceComData, using the handle and channel given to the constructor.
 * startRecordThread creates and starts the AudioRecord before it starts the thread; if setup
 * throws, nothing starts and a later call can try again. stopRecordThread clears the flag, waits
 * for the thread to finish its last read, then stops and releases the recorder and resets both
 * fields so that a new start can follow.
 */
package com.i8h.ipconnection.util;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.i8hsdk.I8H.I8HAPI;

/**
 * Talk to a LAN device: records 8000 Hz mono 16-bit PCM and sends it in 640-byte frames on the
 * open voice talk handle.
 */
public class AudioRecordUtil2 {

    private final long voiceHandle;
    private final int channel;
    private AudioRecord audioRecord;
    private Thread recordThread;
    /**
     * Volatile so the loop sees a stop requested from another thread.
     */
    private volatile boolean running;

    public AudioRecordUtil2(Context context, long voiceHandle, int channel) {
        this.voiceHandle = voiceHandle;
        this.channel = channel;
    }

    public void startRecordThread() {
        // A second start is ignored while a thread exists.
        if (recordThread != null) {
            return;
        }
        try {
            // Holds at least one 640-byte frame, or more if the device's minimum is larger; a
            // negative error from getMinBufferSize still yields 640.
            int bufferSize = Math.max(640, AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT));
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, 8000,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audioRecord.startRecording();
        } catch (Exception e) {
            e.printStackTrace();
            audioRecord = null;
            return;
        }
        running = true;
        recordThread = new Thread() {
            @Override
            public void run() {
                byte[] frame = new byte[640];
                while (running) {
                    // Reads block until data arrives. 640 bytes is 320 samples, or 40 ms at 8000
                    // Hz. Only the bytes actually read are sent, and reads of 0 or an error code
                    // are skipped.
                    int read = audioRecord.read(frame, 0, frame.length);
                    if (read > 0) {
                        I8HAPI.SendVoiceComData(voiceHandle, channel, frame, read);
                    }
                }
            }
        };
        recordThread.start();
    }

    public void stopRecordThread() {
        running = false;
        if (recordThread != null) {
            try {
                // The thread is joined before the recorder is released, so its last read never
                // touches a released AudioRecord.
                recordThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            recordThread = null;
        }
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            audioRecord.release();
            audioRecord = null;
        }
    }
}
