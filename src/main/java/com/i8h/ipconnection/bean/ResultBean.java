package com.i8h.ipconnection.bean;

/** The outcome of a device command: 1 done, -1 failed. */
public class ResultBean {
    /**
     * 0 until set, which is neither done nor failed.
     */
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
