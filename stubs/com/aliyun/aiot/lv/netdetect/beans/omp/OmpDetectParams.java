// Stand-in for the Aliyun LinkVisual network-detect SDK: the device whose live stream is asked for.
package com.aliyun.aiot.lv.netdetect.beans.omp;

public class OmpDetectParams {
    private String streamId;

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }
}
