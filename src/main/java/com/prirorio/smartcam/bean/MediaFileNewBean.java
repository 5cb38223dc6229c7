package com.prirorio.smartcam.bean;

import androidx.databinding.BaseObservable;

/**
 * A local media file shown in the file lists; fileType is one of the two constants below. Bound
 * item views observe the bean as a whole.
 */
public class MediaFileNewBean extends BaseObservable {

    public static final int MediaFileTypeJPG = 0;
    public static final int MediaFileTypeMP4 = 1;

    private String filePath;
    private int fileType;

    public String getFilePath() {
        return filePath;
    }

    public int getFileType() {
        return fileType;
    }

    /**
     * The setters do not call notifyChange, so bound views refresh only when the caller notifies.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
}
