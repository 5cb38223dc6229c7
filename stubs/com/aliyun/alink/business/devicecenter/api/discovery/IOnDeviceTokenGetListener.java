// Stand-in for the Aliyun device-center SDK: result of asking a device for its bind token.
package com.aliyun.alink.business.devicecenter.api.discovery;

public interface IOnDeviceTokenGetListener {

    void onSuccess(String token);

    void onFail(String reason);
}
