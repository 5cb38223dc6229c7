package com.prirorio.smartcam.bean;

import androidx.annotation.NonNull;

/**
 * One cloud recording: its begin and end as "yyyy-MM-dd HH:mm:ss" text, file name, recording
 * type, snapshot url and whether it is selected. Sorting puts the earliest begin first.
 */
public class CloudFileBean implements Comparable<CloudFileBean> {

    /**
     * The selection state in the list. It plays no part in the ordering.
     */
    private boolean flag;
    private String starttime;
    private String stoptime;
    private String filename;
    private int type;
    private String url;

    /**
     * The fixed-width time text orders the same as the times it stands for.
     */
    @Override
    public int compareTo(@NonNull CloudFileBean o) {
        // Throws NullPointerException when either start time is null, so every item needs
        // starttime before sorting. Equal start times compare as 0, whatever their end times.
        return starttime.compareTo(o.starttime);
    }

    public String getFilename() {
        return filename;
    }

    public String getStarttime() {
        return starttime;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setStoptime(String stoptime) {
        this.stoptime = stoptime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
