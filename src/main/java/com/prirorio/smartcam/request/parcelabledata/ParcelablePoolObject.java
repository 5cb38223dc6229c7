package com.prirorio.smartcam.request.parcelabledata;

import android.os.Bundle;

/**
 * The payload of a request message: its bundle carries the request ("httpRequest",
 * "AliyunIoTRequest" and whatever the caller wants back) and, once answered, the reply.
 */
public class ParcelablePoolObject {

    /**
     * Final and created once, so the request and its later reply share this one bundle.
     */
    private final Bundle data = new Bundle();

    public Bundle getData() {
        return data;
    }
}
