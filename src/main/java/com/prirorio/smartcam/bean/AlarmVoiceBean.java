/*
 * Pairs an audio number with a display title through plain getters and setters, with no other
 * logic.
 */
package com.prirorio.smartcam.bean;

public class AlarmVoiceBean {
    int audioNo;
    String title;

    public int getAudioNo() {
        return audioNo;
    }

    public String getTitle() {
        return title;
    }

    public void setAudioNo(int audioNo) {
        this.audioNo = audioNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
