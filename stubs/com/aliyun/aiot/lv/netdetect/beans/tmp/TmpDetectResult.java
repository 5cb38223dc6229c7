// Stand-in for the Aliyun LinkVisual network-detect SDK: outcome of a thing-model history query.
package com.aliyun.aiot.lv.netdetect.beans.tmp;

public class TmpDetectResult {
    private boolean success;
    private int code;
    private long costTime;
    private String requestId;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
