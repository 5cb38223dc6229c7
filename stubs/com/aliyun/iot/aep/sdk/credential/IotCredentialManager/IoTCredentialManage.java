// Stand-in for the Aliyun IoT SDK (credentials): hands out the signed-in account's credential.
package com.aliyun.iot.aep.sdk.credential.IotCredentialManager;

public interface IoTCredentialManage {

    void asyncRefreshIoTCredential(IoTCredentialListener listener);
}
