package com.prirorio.smartcam.bean;

/**
 * A request signature: the random string and the MD5 sign made with it, which must be sent
 * together.
 */
public class ParameterVerifyBean {

    /**
     * Public fields with no constructor; both stay null until assigned.
     */
    public String randomIndexString;
    public String md5VerifyString;
}
