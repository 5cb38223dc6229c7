package com.prirorio.smartcam.bean;

/**
 * One shared channel of an NVR: its 1-based channel number, its iotId and its name. The natural
 * order is by channel number.
 */
public class ShareChBean implements Comparable<ShareChBean> {

    /**
     * 1-based, so the first channel is 1, not 0.
     */
    private int ch;
    private String iotId;
    private String deviceName;

    public int getCh() {
        return ch;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getIotId() {
        return iotId;
    }

    public void setCh(int ch) {
        this.ch = ch;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    @Override
    public int compareTo(ShareChBean o) {
        // Integer.compare avoids overflow. Channels 3, 1, 2 sort to 1, 2, 3.
        return Integer.compare(ch, o.ch);
    }
}
