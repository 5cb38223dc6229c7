/*
 * Holds the pk, dn and error strings of one search result. The fields are public, so they can be
 * read or written directly as well as through the accessors, which add no checks.
 */
package com.prirorio.smartcam.bean;

/**
 * the search device results
 */
public class AddSearchDeviceResultBean {
    public String pk;
    public String dn;
    public String error;

    public AddSearchDeviceResultBean(String pk, String dn, String error) {
        setDn(dn);
        setPk(pk);
        setError(error);
    }

    public String getDn() {
        return dn;
    }

    public String getError() {
        return error;
    }

    public String getPk() {
        return pk;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }
}
