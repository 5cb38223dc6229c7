package com.prirorio.smartcam.request.location;

import android.os.Message;

import io.reactivex.Observable;

/**
 * Turns a queued request message into the call that answers it.
 */
public interface HttpApiHelp {

    /**
     * The message's obj carries the ParcelablePoolObject that holds the request to send.
     */
    Observable getObservable(Message msg);
}
