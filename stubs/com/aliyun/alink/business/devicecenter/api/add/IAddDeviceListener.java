// Stand-in for the Aliyun device-center SDK: the stages of adding a device.
package com.aliyun.alink.business.devicecenter.api.add;

import com.aliyun.alink.business.devicecenter.base.DCErrorCode;

public interface IAddDeviceListener {

    void onPreCheck(boolean result, DCErrorCode dcErrorCode);

    /** Step 1 asks for the Wi-Fi settings (AddDeviceBiz.toggleProvision). */
    void onProvisionPrepare(int step);

    void onProvisioning();

    void onProvisionStatus(ProvisionStatus provisionStatus);

    void onProvisionedResult(boolean isSuccess, DeviceInfo deviceInfo, DCErrorCode dcErrorCode);
}
