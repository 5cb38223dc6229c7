package com.prirorio.smartcam.bean;

/**
 * The device's default network property; NetType 3 is the 4G network.
 */
public class NetDefaultConfigBean {

    /**
     * No setter; an unfilled NetType reads 0, not 3.
     */
    private int NetType;

    public int getNetType() {
        return NetType;
    }
}
