package com.prirorio.smartcam.bean;

/**
 * A device found by the LAN search. Devices with BusinessModel 1 are left out of the results.
 */
public class SearchDeviceInfoBean {

    private String DeviceName;
    private String ProductKey;
    private String SerialNo;
    private int BusinessModel;

    /**
     * Devices with 1 here are dropped from the results. Unlike the three names, this value has no
     * setter.
     */
    public int getBusinessModel() {
        return BusinessModel;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public String getProductKey() {
        return ProductKey;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public void setProductKey(String productKey) {
        ProductKey = productKey;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }
}
