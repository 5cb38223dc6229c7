// Stand-in for the Aliyun LinkVisual network-detect SDK: the device whose thing-model history is
// asked for.
package com.aliyun.aiot.lv.netdetect.beans.tmp;

public class TmpDetectParams {
    private String iotId;

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }
}
