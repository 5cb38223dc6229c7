// Stand-in for the Aliyun LinkVisual network-detect SDK: a detect task that returns its result.
package com.aliyun.aiot.lv.netdetect.task.base;

public abstract class SyncDetectTask<P, R> {
    public abstract R detect(P params);
}
