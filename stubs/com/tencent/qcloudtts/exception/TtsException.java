// Stand-in for the Tencent Cloud TTS SDK: a failed synthesis request.
package com.tencent.qcloudtts.exception;

public class TtsException extends Exception {
    public TtsException(String errMsg) {
        super(errMsg);
    }

    public String getErrMsg() {
        return getMessage();
    }
}
