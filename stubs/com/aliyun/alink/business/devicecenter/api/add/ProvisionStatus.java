// Stand-in for the Aliyun device-center SDK: states of provisioning that ask something of the user.
package com.aliyun.alink.business.devicecenter.api.add;

public enum ProvisionStatus {
    SAP_NEED_USER_TO_CONNECT_DEVICE_AP,
    SAP_NEED_USER_TO_RECOVER_WIFI,
    QR_PROVISION_READY
}
