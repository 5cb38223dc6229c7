// Stand-in for the Aliyun LinkVisual network-detect SDK: a detect task that reports its result
// later, through a TaskCallback.
package com.aliyun.aiot.lv.netdetect.task.base;

import com.aliyun.aiot.lv.netdetect.task.TaskCallback;

public abstract class AsyncDetectTask<P, R> {
    public abstract void detect(P params, TaskCallback<R> callback);

    // A task that can stop early overrides both of these.
    public boolean isCancelable() {
        return false;
    }

    public void cancel() {
        throw new UnsupportedOperationException("task cannot be cancelled");
    }
}
