// Stand-in for the Aliyun LinkVisual network-detect SDK: its cloud API calls. Each call is sent
// through the IoT SDK's API client, so it reaches whatever cloud that client talks to.
package com.aliyun.aiot.lv.netdetect.api;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;

public class LVAPIClient {
    private static final LVAPIClient INSTANCE = new LVAPIClient();

    public static LVAPIClient getInstance() {
        return INSTANCE;
    }

    // Asks for the address of a device's live stream (streamType 0 main, 1 sub).
    public void queryLiveStream(String iotId, int streamType, boolean forceIFrame, int encryptType,
                                boolean shouldEncrypt, String apiVersion, IoTCallback callback) {
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/vision/customer/stream/get")
                .setApiVersion(apiVersion)
                .setAuthType("iotAuth")
                .addParam("iotId", iotId)
                .addParam("streamType", streamType)
                .addParam("forceIFrame", forceIFrame)
                .addParam("encryptType", encryptType)
                .addParam("shouldEncrypt", shouldEncrypt)
                .build();
        new IoTAPIClientFactory().getClient().send(request, callback);
    }
}
