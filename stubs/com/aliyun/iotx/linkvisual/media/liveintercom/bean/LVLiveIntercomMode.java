// Stand-in for the Aliyun LinkVisual media SDK (video players and talk): how a talk session uses
// the line.
package com.aliyun.iotx.linkvisual.media.liveintercom.bean;

public enum LVLiveIntercomMode {
    // both sides talk at the same time
    DoubleTalk
}
