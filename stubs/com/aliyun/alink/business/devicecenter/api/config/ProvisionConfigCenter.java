// Stand-in for the Aliyun device-center SDK: holds the provisioning settings AddDeviceBiz uses.
package com.aliyun.alink.business.devicecenter.api.config;

public class ProvisionConfigCenter {

    private static final ProvisionConfigCenter INSTANCE = new ProvisionConfigCenter();
    private ProvisionConfigParams params = new ProvisionConfigParams();

    public static ProvisionConfigCenter getInstance() {
        return INSTANCE;
    }

    public synchronized void setProvisionConfiguration(ProvisionConfigParams params) {
        this.params = params;
    }

    public synchronized ProvisionConfigParams getProvisionConfiguration() {
        return params;
    }
}
