// Stand-in for the Aliyun IoT SDK framework: the region of the country chosen through
// IoTSmart.setCountry.
package com.aliyun.iot.aep.sdk.framework.region;

public class RegionManager {

    private static String shortRegionId = "0";

    public static String getStoredShortRegionId() {
        return shortRegionId;
    }

    /** Called by IoTSmart.setCountry. */
    public static void storeShortRegionId(int id) {
        shortRegionId = String.valueOf(id);
    }
}
