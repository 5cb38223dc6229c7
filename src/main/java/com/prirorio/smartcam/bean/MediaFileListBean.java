package com.prirorio.smartcam.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The local media files of one day ("yyyy-MM-dd"), newest first.
 */
public class MediaFileListBean {
    private String day;
    /**
     * Starts empty with no setter; files are added through getList, which returns this same list.
     */
    private List<MediaFileNewBean> list = new ArrayList<>();

    public String getDay() {
        return day;
    }

    public List<MediaFileNewBean> getList() {
        return list;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
