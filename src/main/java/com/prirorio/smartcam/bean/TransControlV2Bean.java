package com.prirorio.smartcam.bean;

/**
 * Request of the TransControlv2 service, which passes a device command through: TransUrl names
 * the command and Payload carries its JSON text, PayloadLen being the text's length. Callers send
 * the Gson form, so the field names are the request keys.
 */
public class TransControlV2Bean {

    /**
     * Primitive fields that were never set are still written by Gson, as 0.
     */
    private int TransType;
    private int Opt;
    private int PayloadType;
    /**
     * Nothing here derives it from Payload. A caller setting Payload sets this too; for the text
     * {} it is 2.
     */
    private int PayloadLen;
    private String Payload;
    private String TransUrl;

    public String getPayload() {
        return Payload;
    }

    public void setOpt(int opt) {
        Opt = opt;
    }

    public void setPayload(String payload) {
        Payload = payload;
    }

    public void setPayloadLen(int payloadLen) {
        PayloadLen = payloadLen;
    }

    public void setPayloadType(int payloadType) {
        PayloadType = payloadType;
    }

    public void setTransType(int transType) {
        TransType = transType;
    }

    public void setTransUrl(String transUrl) {
        TransUrl = transUrl;
    }
}
