package com.prirorio.smartcam.request.location;

import android.os.Message;

/**
 * Receives the reply of a request: what is the request code, arg1 is 0 on success and 1 on
 * failure, obj is the ParcelablePoolObject the request was sent with, now also holding
 * "success_msg" or "error_msg" (and "error_code").
 */
public interface HttpResultCallBack {

    /**
     * Check arg1 before reading the bundle, because success and failure store the reply under
     * different keys.
     */
    void CallBack(Message msg);
}
