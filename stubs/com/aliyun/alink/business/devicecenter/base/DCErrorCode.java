// Stand-in for the Aliyun device-center SDK: an error of device provisioning. code is numeric
// text, "0" meaning no error.
package com.aliyun.alink.business.devicecenter.base;

public class DCErrorCode {

    public String code;
    public String subcode;

    public DCErrorCode(String code, String subcode) {
        this.code = code;
        this.subcode = subcode;
    }
}
