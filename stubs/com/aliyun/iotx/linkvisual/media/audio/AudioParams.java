// Stand-in for the Aliyun LinkVisual media SDK (video players and talk): the audio format of a
// talk session.
package com.aliyun.iotx.linkvisual.media.audio;

public class AudioParams {
    private static final int ENCODE_G711A = 1;

    public static final AudioParams AUDIOPARAM_MONO_8K_G711A = new AudioParams(8000, 1, ENCODE_G711A);

    private final int sampleRate;
    private final int channels;
    private final int encodeType;

    private AudioParams(int sampleRate, int channels, int encodeType) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.encodeType = encodeType;
    }
}
