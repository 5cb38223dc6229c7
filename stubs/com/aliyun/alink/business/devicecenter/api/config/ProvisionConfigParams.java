// Stand-in for the Aliyun device-center SDK: provisioning settings.
package com.aliyun.alink.business.devicecenter.api.config;

import java.util.List;

public class ProvisionConfigParams {

    /** Hotspot name prefixes taken as device hotspots in SoftAP provisioning. */
    public List<String> deviceApPrefixList;
    /** When false, the user is asked to go back to the phone's Wi-Fi after SoftAP provisioning. */
    public boolean ignoreSoftAPRecoverWiFi;
}
