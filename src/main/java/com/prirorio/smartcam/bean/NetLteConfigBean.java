package com.prirorio.smartcam.bean;

/**
 * The device's 4G property: signal strength, the carrier name as the device reports it, the SIM
 * card's ICCID, the card vendor's customer id, and the network the card is on.
 */
public class NetLteConfigBean {

    /**
     * Getters only; an unfilled SignalStrength reads 0 and the unfilled strings read null, so
     * callers must allow for null.
     */
    private int SignalStrength;
    private String ServiceInfo;
    private String CCID;
    private String CustomerID;
    private String NetInfo;

    public String getCCID() {
        return CCID;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public String getNetInfo() {
        return NetInfo;
    }

    public String getServiceInfo() {
        return ServiceInfo;
    }

    public int getSignalStrength() {
        return SignalStrength;
    }
}
