// Stand-in for the Aliyun IoT SDK (credentials): why a credential refresh failed.
package com.aliyun.iot.aep.sdk.credential.IotCredentialManager;

public class IoTCredentialManageError {

    public int errorCode;

    public IoTCredentialManageError(int errorCode) {
        this.errorCode = errorCode;
    }
}
