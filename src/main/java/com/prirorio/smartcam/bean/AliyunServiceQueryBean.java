package com.prirorio.smartcam.bean;

/**
 * A cached device service reply: the reply's JSON text and the time it was stored, in
 * milliseconds as decimal text.
 */
public class AliyunServiceQueryBean {

    private String content;
    /**
     * Stored as text, e.g. "1600000000000". Parse it with Long.parseLong before comparing times.
     */
    private String time;

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
