// Stand-in for the Aliyun IoT SDK (credentials): the credential of the signed-in account.
package com.aliyun.iot.aep.sdk.credential.data;

public class IoTCredentialData {

    public String identity;
}
