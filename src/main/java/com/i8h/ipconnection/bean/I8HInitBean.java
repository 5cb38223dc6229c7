package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;

/** SDK start parameters, sent to I8HAPI.Initv2 as JSON. */
public class I8HInitBean {
    @SerializedName("CertPath")
    private String certPath;

    /**
     * Only the certificate path is sent, under the JSON key CertPath.
     */
    public void init(String certPath) {
        this.certPath = certPath;
    }
}
