/*
 * Holds the parameters of one recording download; the day, start time and handle can change later
 * through setters, while the stop time and file path stay as the constructor set them.
 */
package com.prirorio.smartcam.bean;

/**
 * A recording download: the day, start and stop times, the target file path and, once
 * started, the download handle.
 */
public class DownloadVideoBean {

    private String dateDay;
    private String startTime;
    private String stopTime;
    private String pathName;
    /**
     * Stays zero until setFileHandle stores a handle, because the constructor never sets it.
     */
    private long fileHandle;

    public DownloadVideoBean(String dateDay, String startTime, String stopTime, String pathName) {
        this.dateDay = dateDay;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.pathName = pathName;
    }

    public String getDateDay() {
        return dateDay;
    }

    public long getFileHandle() {
        return fileHandle;
    }

    public String getPathName() {
        return pathName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setDateDay(String dateDay) {
        this.dateDay = dateDay;
    }

    public void setFileHandle(long fileHandle) {
        this.fileHandle = fileHandle;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
