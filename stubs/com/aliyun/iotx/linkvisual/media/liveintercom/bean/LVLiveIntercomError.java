// Stand-in for the Aliyun LinkVisual media SDK (video players and talk): an error of a talk
// session.
package com.aliyun.iotx.linkvisual.media.liveintercom.bean;

public class LVLiveIntercomError {
    private final String message;

    public LVLiveIntercomError(String message) {
        this.message = message;
    }

    public String getLocalizedMessage() {
        return message;
    }
}
