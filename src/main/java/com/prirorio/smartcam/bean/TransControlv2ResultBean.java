package com.prirorio.smartcam.bean;

/**
 * Reply of the TransControlv2 service: ResultCode 0 means the command reached the device, and
 * Payload is the device's reply as JSON text.
 */
public class TransControlv2ResultBean {

    private int ResultCode;
    /**
     * Text, not an object, so the device reply has to be parsed again to read its values.
     */
    private String Payload;

    public String getPayload() {
        return Payload;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setPayload(String payload) {
        Payload = payload;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }
}
