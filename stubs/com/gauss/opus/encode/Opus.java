// Stand-in for the gauss opus codec (JNI libopus): hands decoding on to Concentus, a pure-Java
// opus decoder. Results follow opus_decode: samples per channel, or a negative error code.
package com.gauss.opus.encode;

import io.github.jaredmdobson.concentus.OpusDecoder;
import io.github.jaredmdobson.concentus.OpusException;

public class Opus {
    private static final int OPUS_BAD_ARG = -1;
    private static final int OPUS_INVALID_PACKET = -4;
    private static final int OPUS_INVALID_STATE = -6;

    private static long decoderCount;

    private OpusDecoder decoder;

    // Returns a decoder handle, or OPUS_BAD_ARG for a rate or channel count opus does not take.
    public long createDecoder(int sampleRate, int channels) {
        try {
            decoder = new OpusDecoder(sampleRate, channels);
        } catch (OpusException | IllegalArgumentException e) {
            return OPUS_BAD_ARG;
        }
        synchronized (Opus.class) {
            return ++decoderCount;
        }
    }

    public int decode(byte[] packet, int length, short[] pcm, int frameSize) {
        if (decoder == null) {
            return OPUS_INVALID_STATE;
        }
        try {
            return decoder.decode(packet, 0, length, pcm, 0, frameSize, false);
        } catch (OpusException | RuntimeException e) {
            return OPUS_INVALID_PACKET;
        }
    }
}
