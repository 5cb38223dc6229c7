package com.prirorio.smartcam.bean;

/**
 * A notice from the app's server; beginTime is seconds since the epoch as decimal text.
 */
public class ServerNotifyBean {

    public String title;
    public String message;
    /**
     * Decimal seconds as text. Multiply the parsed value by 1000 to get a millisecond time.
     */
    public String beginTime;

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }
}
