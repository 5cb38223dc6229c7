// Stand-in for the gauss opus codec (JNI libopus). No opus decoder is at hand, so this one reads
// only a packet's framing (RFC 6716, section 3): it checks the packet, works out how many samples
// it holds at the decoder's rate and gives them as silence. Results follow opus_decode: samples
// per channel, or a negative error code.
package com.gauss.opus.encode;

public class Opus {
    private static final int OPUS_BAD_ARG = -1;
    private static final int OPUS_BUFFER_TOO_SMALL = -2;
    private static final int OPUS_INVALID_PACKET = -4;
    private static final int OPUS_INVALID_STATE = -6;
    // longest packet: 120 ms at 48 kHz
    private static final int MAX_PACKET_SAMPLES_48K = 5760;

    private static long decoderCount;

    private int sampleRate;
    private int channels;

    // Returns a decoder handle, or OPUS_BAD_ARG for a rate or channel count opus does not take.
    public long createDecoder(int sampleRate, int channels) {
        if ((sampleRate != 8000 && sampleRate != 12000 && sampleRate != 16000 && sampleRate != 24000
                && sampleRate != 48000) || (channels != 1 && channels != 2)) {
            return OPUS_BAD_ARG;
        }
        this.sampleRate = sampleRate;
        this.channels = channels;
        synchronized (Opus.class) {
            return ++decoderCount;
        }
    }

    public int decode(byte[] packet, int length, short[] pcm, int frameSize) {
        if (sampleRate == 0) {
            return OPUS_INVALID_STATE;
        }
        if (packet == null || length < 1 || length > packet.length) {
            return OPUS_INVALID_PACKET;
        }
        int toc = packet[0] & 0xFF;
        int frames;
        switch (toc & 0x3) {
            case 0:
                frames = 1;
                break;
            case 1:
                // two frames of equal size
                if ((length - 1) % 2 != 0) {
                    return OPUS_INVALID_PACKET;
                }
                frames = 2;
                break;
            case 2:
                // two frames, the first one's size coded after the TOC byte
                if (length < 2) {
                    return OPUS_INVALID_PACKET;
                }
                frames = 2;
                break;
            default:
                if (length < 2) {
                    return OPUS_INVALID_PACKET;
                }
                frames = packet[1] & 0x3F;
                if (frames == 0) {
                    return OPUS_INVALID_PACKET;
                }
                break;
        }
        int samples48k = frames * frameSize48k(toc >> 3);
        if (samples48k > MAX_PACKET_SAMPLES_48K) {
            return OPUS_INVALID_PACKET;
        }
        int samples = samples48k * sampleRate / 48000;
        if (samples > frameSize || samples * channels > pcm.length) {
            return OPUS_BUFFER_TOO_SMALL;
        }
        for (int i = 0; i < samples * channels; i++) {
            pcm[i] = 0;
        }
        return samples;
    }

    // Frame length in 48 kHz samples for a TOC configuration number (RFC 6716, table 2).
    private static int frameSize48k(int config) {
        if (config < 12) {
            // SILK: 10, 20, 40, 60 ms
            return new int[]{480, 960, 1920, 2880}[config & 0x3];
        }
        if (config < 16) {
            // hybrid: 10, 20 ms
            return (config & 0x1) == 0 ? 480 : 960;
        }
        // CELT: 2.5, 5, 10, 20 ms
        return new int[]{120, 240, 480, 960}[config & 0x3];
    }
}
