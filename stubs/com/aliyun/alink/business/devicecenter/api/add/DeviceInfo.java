// Stand-in for the Aliyun device-center SDK: the device to provision, and after provisioning the
// device found, with its bind token.
package com.aliyun.alink.business.devicecenter.api.add;

public class DeviceInfo {

    public String productKey;
    public String deviceName;
    public String protocolVersion;
    public String linkType;
    public RegionInfo regionInfo;
    public String token;
}
