/*
 * Decides from a device's type and its P2P version string whether the device has ARM support,
 * returning false whenever the data is missing or cannot be parsed.
 */
package com.prirorio.smartcam.util;

import com.prirorio.smartcam.bean.DeviceInfoBean;

/**
 *     desc   : 版本号区分处理
 *  
 */
public class VersionClassificationProcessingUtil {

    public static boolean checkArmSupport(DeviceInfoBean mDeviceInfoBean) {
        try {
            return checkArmSupport(mDeviceInfoBean.getDeviceTypeForPK(),
                    mDeviceInfoBean.getmDevicePropertyBean().getP2PVersion()
            );
        } catch (Exception e) {
            // A null bean, a null property bean or a null version ends up here as false.
            return false;
        }
    }

    public static boolean checkArmSupport(DevicePkTypeUtil.DevicePkType devicePkType, String p2pVersion) {
        try {
            String version = p2pVersion.replace("V", "");
            int verInt = Integer.parseInt(version.substring(0, version.lastIndexOf(".")).replace(".", ""));
            switch (devicePkType) {//不同种类设备可能版本号属性不一样分界点也不一样，需要区分处理
                case DEVICE_TYPE_NVR:
                    return verInt >= 2135;
                case DEVICE_TYPE_WIFI:
                case DEVICE_TYPE_WIFI_4G:
                    return verInt >= 3032;
                default:
                    return verInt >= 2037;
            }
        } catch (Exception e) {
            return false;
        }
    }
}
