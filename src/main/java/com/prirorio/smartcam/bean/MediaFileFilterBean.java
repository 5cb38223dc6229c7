package com.prirorio.smartcam.bean;

/**
 * One filter of the local media file lists (camera or file type): the position of the choice
 * picked in its list, 0 being "all".
 */
public class MediaFileFilterBean {
    /**
     * Position in the filter's choice list; 0 selects all files.
     */
    private int select;

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
