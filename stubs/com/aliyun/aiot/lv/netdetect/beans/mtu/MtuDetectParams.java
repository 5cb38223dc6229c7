// Stand-in for the Aliyun LinkVisual network-detect SDK: what an MTU probe is run with; timeout in
// seconds per ping, retry counts all attempts, mtu is the largest size tried first.
package com.aliyun.aiot.lv.netdetect.beans.mtu;

public class MtuDetectParams {
    private String dest;
    private int mtu = 1500;
    private int retry = 1;
    private int timeout = 10;

    public String getDest() {
        return dest;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }

    public int getMtu() {
        return mtu;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

    public int getRetry() {
        return retry;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
