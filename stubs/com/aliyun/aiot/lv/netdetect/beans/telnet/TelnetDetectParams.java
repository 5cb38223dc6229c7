// Stand-in for the Aliyun LinkVisual network-detect SDK: the host and port to connect to;
// timeout in milliseconds.
package com.aliyun.aiot.lv.netdetect.beans.telnet;

public class TelnetDetectParams {
    private String host;
    private int port;
    private int timeout;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
