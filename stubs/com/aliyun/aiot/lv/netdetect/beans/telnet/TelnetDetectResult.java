// Stand-in for the Aliyun LinkVisual network-detect SDK: whether the port took a connection.
package com.aliyun.aiot.lv.netdetect.beans.telnet;

public class TelnetDetectResult {
    private boolean available;

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
