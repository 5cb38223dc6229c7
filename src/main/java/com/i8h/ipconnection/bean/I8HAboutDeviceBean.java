/*
 * Holds a device's vendor and version strings in two plain fields with getters and setters;
 * nothing in this class fills them.
 */
package com.i8h.ipconnection.bean;

public class I8HAboutDeviceBean {
    private String vendor;
    private String version;

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
