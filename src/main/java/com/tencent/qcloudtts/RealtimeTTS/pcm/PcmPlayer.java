/*
 * Writes PCM samples to an Android AudioTrack in stream mode. prepare sizes the track from
 * getMinBufferSize, constructs it and sets mIsPlayStarted. Both play overloads write the array in
 * pieces no larger than that buffer and start playback once data is accepted. release clears the
 * flag, pauses and flushes a track that is playing, and frees it. The flag gates all three: play
 * does nothing before prepare or after release, prepare does nothing while prepared, and release
 * does nothing unless prepared.
 */
package com.tencent.qcloudtts.RealtimeTTS.pcm;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * 播放TTS合成的PCM数据（有可能是音频块）
 *
 */
public class PcmPlayer {
    private static final String TAG = "PcmPlayer";
    private static final int DEFAULT_AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    private static final int DEFAULT_SAMPLE_RATE = 16000;
    /**
     * Used only by the no-argument prepare; QCloudTTSPlayer calls the four-argument form with mono
     * instead.
     */
    private static final int DEFAULT_CHANNEL_CONFIG = AudioFormat.CHANNEL_OUT_STEREO;
    private static final int DEFAULT_PLAY_MODE = AudioTrack.MODE_STREAM;
    private static final int DEFAULT_STREAM_TYPE = AudioManager.STREAM_MUSIC;

    private AudioTrack mAudioTrack;
    /**
     * Half of mBufferSizeInBytes, because 16-bit samples are two bytes each; if getMinBufferSize
     * gives 1280 bytes, this is 640.
     */
    private int mBufferSizeInShorts;
    private int mBufferSizeInBytes;
    /**
     * Volatile so that a release on another thread makes a running play loop stop after its
     * current write.
     */
    private volatile boolean mIsPlayStarted = false;

    public static class AudioTrackException extends Exception {
        AudioTrackException(String msg) {
            super(msg);
        }
        AudioTrackException(String msg, Throwable throwable) {
            super(msg, throwable);
        }
    }

    /**
     * 向扬声器播放PCM数据
     * @param pcm byte型的PCM数据
     * @throws AudioTrackException 若向系统申请AudioTrack失败，throw
     */
    public void play(byte[] pcm) throws AudioTrackException {
        if (!mIsPlayStarted) {
            return;
        }
        int processedSize = 0;
        // Counts here are in bytes, and writes are capped at mBufferSizeInBytes.
        final int sizeNeedToProcess = pcm.length;
        while (mIsPlayStarted) {
            final int sizeLeft = sizeNeedToProcess - processedSize;
            // With a 3000-byte array and a 1280-byte buffer, writes ask for 1280, 1280 and then
            // 440 bytes, assuming each write takes all it is given.
            final int sizeTBP = sizeLeft > mBufferSizeInBytes ? mBufferSizeInBytes : sizeLeft;
            // write may accept fewer bytes than asked, so the next pass resumes from
            // processedSize. An empty array writes 0, matches the total of 0 and leaves at once.
            int processedSizeNow = mAudioTrack.write(pcm, processedSize, sizeTBP);
            if (processedSizeNow >= 0) {
                if (processedSizeNow > 0) {
                    // Called after each write that accepted data, so playback begins with the
                    // first accepted data; a zero-length write skips it.
                    mAudioTrack.play();
                }
                processedSize += processedSizeNow;
                if (processedSize == sizeNeedToProcess) {
                    break;
                }
            } else {
                // Negative results are AudioTrack error codes, and each is turned into an
                // AudioTrackException for the caller.
                if (processedSizeNow == AudioTrack.ERROR) {
                    throw new AudioTrackException("AudioTrack.ERROR");
                } else if (processedSizeNow == AudioTrack.ERROR_BAD_VALUE) {
                    throw new AudioTrackException("AudioTrack.ERROR_BAD_VALUE");
                } else if (processedSizeNow == AudioTrack.ERROR_INVALID_OPERATION) {
                    throw new AudioTrackException("AudioTrack.ERROR_INVALID_OPERATION");
                } else {
                    throw new AudioTrackException("Unknown AudioTrack write Error Code: " + processedSizeNow);
                }
            }
        }
    }

    /**
     * 向扬声器播放PCM数据
     * @param pcm short型的PCM数据
     * @throws AudioTrackException 若向系统申请AudioTrack失败，throw
     */
    public void play(short[] pcm) throws AudioTrackException {
        if (!mIsPlayStarted) {
            return;
        }
        int processedSize = 0;
        final int sizeNeedToProcess = pcm.length;

        while (mIsPlayStarted) {
            final int sizeLeft = sizeNeedToProcess - processedSize;
            // Same loop as the byte overload, but counts are in samples and writes are capped at
            // mBufferSizeInShorts.
            final int sizeTBP = sizeLeft > mBufferSizeInShorts ? mBufferSizeInShorts : sizeLeft;
            int processedSizeNow = mAudioTrack.write(pcm, processedSize, sizeTBP);

            if (processedSizeNow >= 0) {
                if (processedSizeNow > 0) {
                    mAudioTrack.play();
                }
                processedSize += processedSizeNow;
                if (processedSize == sizeNeedToProcess) {
                    break;
                }
            } else {
                if (processedSizeNow == AudioTrack.ERROR) {
                    throw new AudioTrackException("AudioTrack.ERROR");
                } else if (processedSizeNow == AudioTrack.ERROR_BAD_VALUE) {
                    throw new AudioTrackException("AudioTrack.ERROR_BAD_VALUE");
                } else if (processedSizeNow == AudioTrack.ERROR_INVALID_OPERATION) {
                    throw new AudioTrackException("AudioTrack.ERROR_INVALID_OPERATION");
                } else {
                    throw new AudioTrackException("Unknown AudioTrack write Error Code: " + processedSizeNow);
                }
            }
        }

    }

    /**
     * 使用默认配置，准备播放PCM数据
     * @throws AudioTrackException 若向系统申请AudioTrack失败，throw
     */
    public void prepare() throws AudioTrackException {
        prepare(DEFAULT_STREAM_TYPE, DEFAULT_SAMPLE_RATE, DEFAULT_CHANNEL_CONFIG, DEFAULT_AUDIO_FORMAT);
    }

    /**
     * 根据配置，准备播放PCM数据
     * @param streamType 播放模式
     * @param sampleRate 采样率
     * @param channelConfig 声道配置
     * @param audioFormat PCM位深
     * @throws AudioTrackException 若向系统申请AudioTrack失败，throw
     */
    public void prepare(int streamType, int sampleRate, int channelConfig, int audioFormat) throws AudioTrackException {
        // When already prepared, returns without touching the existing track, even if the
        // arguments differ.
        if (mIsPlayStarted) {
            return;
        }
        // getMinBufferSize reports failure through negative codes, which are checked before the
        // value is used as a size.
        mBufferSizeInBytes = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        if (mBufferSizeInBytes == AudioTrack.ERROR_BAD_VALUE) {
            throw new AudioTrackException("AudioTrack.getMinBufferSize fail, AudioTrack.ERROR_BAD_VALUE");
        } else if (mBufferSizeInBytes == AudioTrack.ERROR) {
            throw new AudioTrackException("AudioTrack.getMinBufferSize fail, AudioTrack.ERROR");
        }
        mBufferSizeInShorts = mBufferSizeInBytes / 2;
        String bytesMessage = "getMinBufferSize = " + (mBufferSizeInBytes) + " bytes !";
        String shortsMessage = "getMinBufferSize = " + (mBufferSizeInShorts) + " shorts !";

        //STREAM的意思是由用户在应用程序通过write方式把数据一次一次得写到audiotrack中。这个和我们在socket中发送数据一样，
        // 应用层从某个地方获取数据，例如通过编解码得到PCM数据，然后write到audiotrack。
        try {
            // Passing the minimum size means each piece written by play fits in at most one
            // buffer.
            mAudioTrack = new AudioTrack(
                    streamType,
                    sampleRate,
                    channelConfig,
                    audioFormat,
                    mBufferSizeInBytes,
                    AudioTrack.MODE_STREAM);
        } catch (IllegalArgumentException ie) {
            throw new AudioTrackException("new AudioTrack() fail", ie);
        }

        // The constructor can leave the track uninitialized instead of throwing. On any failure
        // here mIsPlayStarted stays false, so a later release does nothing.
        if (mAudioTrack.getState() == AudioTrack.STATE_UNINITIALIZED) {
            throw new AudioTrackException("AudioTrack initialize fail !, mAudioTrack.getState() == AudioTrack.STATE_UNINITIALIZED");
        }

        mIsPlayStarted = true;
    }

    /**
     * 释放资源
     */
    public void release() {
        if (!mIsPlayStarted) {
            return;
        }
        // Cleared first, so a play loop running on another thread exits after its current write
        // rather than writing to a released track.
        mIsPlayStarted = false;

        // Pause and flush only happen while playing; flush discards any written audio not yet
        // played.
        if (mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            try {
                mAudioTrack.pause();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            //整个playback flow实际上是先write然后play
            mAudioTrack.flush();
        }
        /*
         * 当涉及到音频数据，应用程序使用过后要立即释放掉这些硬件管理器集合来避免一些不必要的冲突。
         * AudioTrack 类有专门的函数来释放这些对象。
         * 一般而言，不管什么时候，只要在特定场景下得到了音频操作的结束通知，那么就应该立即释放AudioTrack。
         * 同时，不再需要用到AudioTrack对象也应该立即释放（例如接听其它电话）。
         * 注意，一定要在应用程序退出前来使用这些释放函数，否则会失败。
         */
        mAudioTrack.release();
    }
}
