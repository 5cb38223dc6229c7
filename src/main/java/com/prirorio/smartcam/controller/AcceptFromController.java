package com.prirorio.smartcam.controller;

import android.os.Message;

/**
 * A screen that takes the messages a controller hands out (see BaseController).
 */
public interface AcceptFromController {

    /**
     * dispenseMessage ignores the result. Every registered screen gets the message whatever an
     * earlier one returns.
     */
    boolean handleMessage(Message msg);
}
