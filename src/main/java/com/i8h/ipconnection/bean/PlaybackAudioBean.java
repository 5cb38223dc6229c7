package com.i8h.ipconnection.bean;

/** One audio frame of a stream: its type mask and a copy of the data. */
public class PlaybackAudioBean {
    private int audioType;
    private byte[] audioContent;
    private int byteSize;

    public PlaybackAudioBean(int audioType, byte[] data, int size) {
        this.audioType = audioType;
        this.audioContent = new byte[size];
        // The frame is copied so the caller may reuse data; size must not exceed data.length, or
        // arraycopy throws.
        System.arraycopy(data, 0, audioContent, 0, size);
        this.byteSize = size;
    }

    public int getAudioType() {
        return audioType;
    }

    public byte[] getAudioContent() {
        return audioContent;
    }

    public int getByteSize() {
        return byteSize;
    }
}
