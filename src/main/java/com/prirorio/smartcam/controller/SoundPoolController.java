/*
 * Creates one SoundPool the first time getInstance runs and returns that same pool on every later
 * call. Callers load, play and release sounds on it themselves.
 */
package com.prirorio.smartcam.controller;

import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Holds the one SoundPool the add-device screens load and play their voice prompts (R.raw.*) in.
 */
public class SoundPoolController {

    private static SoundPoolController mSoundPoolController;
    private final SoundPool soundPool;

    private SoundPoolController() {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build();
        // With one stream at most, only one prompt sounds at a time; which sound gives way is
        // decided by the priorities passed to play.
        soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(attributes).build();
    }

    public static SoundPoolController getInstance() {
        if (mSoundPoolController == null) {
            synchronized (SoundPoolController.class) {
                if (mSoundPoolController == null) {
                    mSoundPoolController = new SoundPoolController();
                }
            }
        }
        return mSoundPoolController;
    }

    public SoundPool getSoundPool() {
        return soundPool;
    }
}
