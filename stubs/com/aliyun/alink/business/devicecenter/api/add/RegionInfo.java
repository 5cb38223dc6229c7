// Stand-in for the Aliyun device-center SDK: the region a device is provisioned into.
package com.aliyun.alink.business.devicecenter.api.add;

public class RegionInfo {

    public int shortRegionId;
}
