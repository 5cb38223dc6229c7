// Stand-in for the Aliyun IoT SDK (API client): receives the reply of one API request.
package com.aliyun.iot.aep.sdk.apiclient.callback;

import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

public interface IoTCallback {

    void onFailure(IoTRequest ioTRequest, Exception e);

    void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse);
}
