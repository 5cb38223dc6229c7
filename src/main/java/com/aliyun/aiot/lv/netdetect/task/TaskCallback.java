package com.aliyun.aiot.lv.netdetect.task;

/**
 * Receives the result of an asynchronous detect task.
 */
public interface TaskCallback<R> {
    /**
     * R is whatever result type the detect task produces.
     */
    void onResult(R result);
}
