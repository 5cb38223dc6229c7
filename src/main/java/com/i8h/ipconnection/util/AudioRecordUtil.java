/*
 * Captures microphone audio at 8000 Hz mono 16-bit and passes it from a recording thread to a
 * sending thread through a blocking queue. startRecordThread opens the AudioRecord and starts both
 * threads, but the recording thread begins paused and waits on its own monitor until
 * setAudioRecordPlay(true) wakes it. Each full 640-byte read is queued, and the sending thread
 * takes the buffers and views them as 320 little-endian 16-bit samples. stopRecordThread wakes and
 * ends the recording thread, unblocks the sender with a one-byte marker, then releases the
 * AudioRecord.
 */
package com.i8h.ipconnection.util;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.LinkedBlockingQueue;

public class AudioRecordUtil {

    public static final String TAG = "AudioRecordUtil";

    AudioRecord audioRecord = null;
    AudioRecordThread recordThread = null;

    int audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
    int sampleRate = 8000;
    int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
    int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    int bufferSize = 0;

    boolean audioPlay = false;
    /**
     * Volatile because the caller's thread writes these flags and the two worker threads read
     * them.
     */
    volatile boolean recordRunning = false;
    volatile boolean recordThreadExited = true;

    LinkedBlockingQueue<byte[]> audioDataQueue = new LinkedBlockingQueue<>();
    private Thread mSendThread;
    /**
     * Starts true, so a newly started recording thread blocks until audio is enabled.
     */
    volatile boolean paused = true;

    public AudioRecordUtil(Context context){

    }

    /**
     * 唤醒线程
     */
    private void awakenThread(){
        if (recordThread != null){
            if (recordThread.isAlive()){
                // Synchronizing on the thread object, the same monitor run waits on, means the
                // flag change and notify cannot slip in between run's check of paused and its
                // wait.
                synchronized (recordThread){
                    paused = false;
                    recordThread.notify();
                }
            }
        }
    }

    private void createAudioRecord(){
        if (audioRecord == null){
            try {
                bufferSize = AudioRecord.getMinBufferSize(sampleRate,
                        channelConfig, audioFormat);
                audioRecord = new AudioRecord(audioSource, sampleRate,
                        channelConfig, audioFormat, bufferSize);
                audioRecord.startRecording();

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void destroyAudioRecord(){
        if (audioRecord != null){
            try {
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private byte[] packContent(int len){
        byte[] data = new byte[20];

        return data;
    }

    private void sendThreadStop(){
        audioDataQueue.clear();
        // The one-byte array only wakes a sender blocked in take. With recordRunning already false
        // the sender then leaves its loop, and its length check skips this marker.
        audioDataQueue.add(new byte[1]);
    }

    private void suspendThread(){
        if (null != recordThread){
            if (recordThread.isAlive()){
                // Only the flag is set here; the thread notices it at the top of its next pass,
                // after the read in progress finishes.
                paused = true;
            }
        }
    }

    public class AudioRecordThread extends Thread{

        @Override
        public void run() {
            super.run();
            while (recordRunning){
                if (paused){
                    synchronized (this){
                        try{
                            // Rechecked inside the lock in case awakenThread cleared the flag
                            // after the outer check.
                            if (paused){
                                this.wait();
                            }
                        }catch (InterruptedException e){
                            e.printStackTrace();
                        }
                    }
                }

                // 640 bytes hold 320 samples of 16-bit audio, which matches the 320-short array in
                // the send thread.
                byte[] Buffer = new byte[640];
                int readLen;
                // Reads up to 640 bytes; only a full buffer is queued.
                readLen = audioRecord.read(Buffer, 0, Buffer.length);
                if(readLen == Buffer.length){
                    audioDataQueue.add(Buffer);
                }
            }

            recordThreadExited = true;
        }
    }

    void startSendThread(){
        mSendThread = new Thread(){
            @Override
            public void run() {
                super.run();

                byte[] data;
                int len = 320;
                short[] packet = new short[len];

                while (recordRunning){
                    try {
                        data = audioDataQueue.take();
                        if (data != null){
                            if (data.length > 1){
                                // Views the 640 bytes as 320 little-endian shorts and copies them
                                // into packet, which is reused and overwritten for every buffer.
                                ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
                                        .asShortBuffer().get(packet);
                            }

                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        mSendThread.start();
    }

    public void setAudioRecordPlay(boolean enabled){
        audioPlay = enabled;

        if (audioPlay){
            awakenThread();
            // Buffers still queued from before the pause are discarded once recording resumes.
            audioDataQueue.clear();
        }else {
            suspendThread();
        }
    }

    public void startRecordThread(){
        // The recorder starts capturing here, even though the thread stays paused and does not
        // read yet.
        createAudioRecord();

        if (recordThread == null){
            recordRunning = true;
            recordThreadExited = false;
            recordThread = new AudioRecordThread();
            recordThread.start();

            audioDataQueue.clear();
            startSendThread();
        }
    }

    public void stopRecordThread(){
        if (null != recordThread){
            // A paused thread must be woken from wait first, or it would never see recordRunning
            // turn false and the poll below would not end. After waking it does one more read,
            // which is why the AudioRecord is released only after the thread has exited.
            awakenThread();
            recordRunning = false;

            while (!recordThreadExited){
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            recordThreadExited = true;
            recordThread = null;

            sendThreadStop();
        }

        destroyAudioRecord();
    }
}
