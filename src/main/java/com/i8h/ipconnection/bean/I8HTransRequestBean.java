/*
 * Pairs a url and a context string with preallocated output buffers that the transfer call fills,
 * and a typed slot for the parsed reply. The buffers exist from construction, so a caller can pass
 * them on without allocating.
 */
package com.i8h.ipconnection.bean;

/** A raw TranData request: the reply is written into result, its length into resultSize[0]. */
public class I8HTransRequestBean<T> {
    private long userHandler;
    private String url;
    private String context;
    /**
     * 65536 bytes (64 * 1024) are allocated for each new bean. Replacing the array with setResult
     * changes the capacity that is offered.
     */
    private byte[] result = new byte[1024 * 64];
    /**
     * An int array rather than an int, so the callee can write the length back into this same
     * object.
     */
    private int[] resultSize = new int[2];
    private String errorMsg;
    private T resultData;

    public long getUserHandler() {
        return userHandler;
    }

    public void setUserHandler(long userHandler) {
        this.userHandler = userHandler;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public byte[] getResult() {
        return result;
    }

    public void setResult(byte[] result) {
        this.result = result;
    }

    public int[] getResultSize() {
        return resultSize;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public T getResultData() {
        return resultData;
    }

    public void setResultData(T resultData) {
        this.resultData = resultData;
    }
}
