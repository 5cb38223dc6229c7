package com.prirorio.smartcam.bean;

/**
 * The device's 4G property: signal strength, the carrier name as the device reports it, the SIM
 * card's ICCID, the card vendor's customer id, and the network the card is on.
 */
public class NetLteConfigBean {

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

    public void setCCID(String CCID) {
        this.CCID = CCID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public void setNetInfo(String netInfo) {
        NetInfo = netInfo;
    }

    public void setServiceInfo(String serviceInfo) {
        ServiceInfo = serviceInfo;
    }

    public void setSignalStrength(int signalStrength) {
        SignalStrength = signalStrength;
    }
}
