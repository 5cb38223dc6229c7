package com.prirorio.smartcam.bean;

/**
 * Picture kept for an alarm event id: where the camera's picture of that moment is.
 */
public class AlarmEventIdPicBean {

    /**
     * Set once in the constructor; there is no setter.
     */
    private final String picUrl;

    public AlarmEventIdPicBean(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
