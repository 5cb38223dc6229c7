/*
 * Holds a user handle, a device serial number and a context string for a request about a whole
 * device rather than a channel, plus an untyped result slot. Unlike the generic request beans,
 * resultData is a plain Object, so readers cast it to the type they expect.
 */
package com.i8h.ipconnection.bean;

/** A request about the device with serialNo; the result lands in resultData. */
public class I8HSNReplayRequestBean {
    private long userHandler;
    private String serialNo;
    private String context;
    private Object resultData;

    public long getUserHandler() {
        return userHandler;
    }

    public void setUserHandler(long userHandler) {
        this.userHandler = userHandler;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public Object getResultData() {
        return resultData;
    }

    public void setResultData(Object resultData) {
        this.resultData = resultData;
    }
}
