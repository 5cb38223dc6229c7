// Stand-in for the Aliyun IoT SDK (API client): sends a request to the in-process cloud
// (InMemoryCloud) and delivers the reply on the main looper, as the SDK does for an app.
package com.aliyun.iot.aep.sdk.apiclient;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

public class IoTAPIClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void send(final IoTRequest request, final IoTCallback callback) {
        final IoTResponse response;
        try {
            // Handled on the calling thread here; the real SDK sends asynchronously.
            response = InMemoryCloud.getInstance().handle(request);
        } catch (final RuntimeException e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(request, e);
                }
            });
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(request, response);
            }
        });
    }
}
