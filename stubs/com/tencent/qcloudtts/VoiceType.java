// Stand-in for the Tencent Cloud TTS SDK: voice, as the number the service takes.
package com.tencent.qcloudtts;

public enum VoiceType {
    VOICE_TYPE_AFFNITY_MALE(1);

    private final int num;

    VoiceType(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
