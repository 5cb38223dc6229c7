// Stand-in for the Aliyun LinkVisual network-detect SDK: what a ping is run with, as for the ping
// tool: count packets of size payload bytes, timeout in seconds per packet, mtuDiscovery 0 to
// forbid fragmenting.
package com.aliyun.aiot.lv.networkutils.beans;

public class PingParams {
    private String dest;
    private int count;
    private int size;
    private int timeout;
    private int mtuDiscovery;

    public String getDest() {
        return dest;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setMtuDiscovery(int mtuDiscovery) {
        this.mtuDiscovery = mtuDiscovery;
    }
}
