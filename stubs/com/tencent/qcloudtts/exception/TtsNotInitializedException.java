// Stand-in for the Tencent Cloud TTS SDK: speech asked for before init.
package com.tencent.qcloudtts.exception;

public class TtsNotInitializedException extends Exception {
    public TtsNotInitializedException(String message) {
        super(message);
    }
}
