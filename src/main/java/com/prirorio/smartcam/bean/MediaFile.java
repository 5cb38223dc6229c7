package com.prirorio.smartcam.bean;

/**
 * A picture or video found on the phone for the image picker; duration is above 0 only for
 * videos.
 */
public class MediaFile {

    private String path;
    private long duration;

    public long getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    /**
     * Leave 0 for a picture; only a value above 0 marks the file as a video.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
