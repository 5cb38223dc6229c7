package com.prirorio.smartcam.bean;

/**
 * A device found by the LAN search, with its add state: 0 not selected, 1 selected, 2 added and 3
 * add failed; errorString holds the text shown for the result.
 */
public class AliyunSearchBean {

    private int status;
    private SearchDeviceInfoBean info;
    /**
     * Null until a result text is set.
     */
    private String errorString;

    /**
     * status takes one of the values 0 to 3 listed above. errorString starts null.
     */
    public AliyunSearchBean(int status, SearchDeviceInfoBean info) {
        this.status = status;
        this.info = info;
    }

    public String getErrorString() {
        return errorString;
    }

    public SearchDeviceInfoBean getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    public void setErrorString(String errorString) {
        this.errorString = errorString;
    }

    public void setInfo(SearchDeviceInfoBean info) {
        this.info = info;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
