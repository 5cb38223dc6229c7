package com.prirorio.smartcam.bean;

/**
 * Push setting of one alarm event of a device: the event's name and whether its notice is on.
 */
public class PushSetBean {

    private String eventName;
    private boolean noticeEnabled;

    public String getEventName() {
        return eventName;
    }

    public boolean isNoticeEnabled() {
        return noticeEnabled;
    }

    /**
     * Only the notice flag can change. eventName has no setter.
     */
    public void setNoticeEnabled(boolean noticeEnabled) {
        this.noticeEnabled = noticeEnabled;
    }
}
