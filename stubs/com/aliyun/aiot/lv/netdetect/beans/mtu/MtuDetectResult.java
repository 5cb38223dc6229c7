// Stand-in for the Aliyun LinkVisual network-detect SDK: the MTU found, -1 when none was.
package com.aliyun.aiot.lv.netdetect.beans.mtu;

public class MtuDetectResult {
    private int mtu;

    public int getMtu() {
        return mtu;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }
}
