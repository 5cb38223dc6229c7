/*
 * Classifies a DeviceInfoBean by comparing its product key with fixed key strings and by reading
 * the device type and serial number from its property bean, and maps a small integer to one of
 * those keys. The methods are static and keep no state. A null bean yields false, NONE or OTHER,
 * and unmatched input falls to false, an empty string, NONE or OTHER instead of throwing.
 */
package com.prirorio.smartcam.util;

import android.text.TextUtils;

import com.prirorio.smartcam.bean.DeviceInfoBean;

public class DeviceUtils {

    /**
     * True only for the same five keys that getDevicePk returns for 0 to 4; a null key gives false
     * because equals is called on the literals.
     */
    public static boolean getWifiPKorOtherPk(String productKey) {
        return "a1pyfAoOlaY".equals(productKey) || "a1dYnwitxHF".equals(productKey) || "a1gAC5kLjnf".equals(productKey) || "a14DlpdtDGF".equals(productKey) || "a1O9RaKCB4A".equals(productKey);
    }

    public static boolean isWifiOr4g(DeviceInfoBean deviceInfoBean) {
        // Only two of those five keys count here, the ones getDevicePk returns for 2 and 0.
        if (deviceInfoBean != null && ("a1dYnwitxHF".equals(deviceInfoBean.getProductKey()) || "a1O9RaKCB4A".equals(deviceInfoBean.getProductKey()))) {
            return true;
        }
        return false;
    }

    /**
     * 是否阶梯设备
     *
     * @param deviceInfoBean
     * @return false 不是 、 true 是
     */
    public static boolean isLadderControl(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean != null) {
            // A non-empty serial number takes priority, so the result then comes from
            // Utils.isEbike alone even when the product key would match.
            if (deviceInfoBean.getmDevicePropertyBean() != null && !TextUtils.isEmpty(deviceInfoBean.getmDevicePropertyBean().getSerialNo())) {
                return Utils.isEbike(deviceInfoBean.getmDevicePropertyBean().getSerialNo());
            } else {
                // Without a serial number it falls back to the key that getDevicePk returns for 3,
                // which getDeviceTypeForPk maps to EBIKE.
                return "a1gAC5kLjnf".equals(deviceInfoBean.getProductKey());
            }
        }
        return false;
    }

    public static String getDevicePk(int prefectType) {
        String product_key = "";
        // Any value outside 0 to 4 keeps the empty string, so getDevicePk(5) returns "".
        switch (prefectType) {
            case 0:
                product_key = "a1O9RaKCB4A";
                break;
            case 1:
                product_key = "a1pyfAoOlaY";
                break;
            case 2:
                product_key = "a1dYnwitxHF";
                break;
            case 3:
                product_key = "a1gAC5kLjnf";
                break;
            case 4:
                product_key = "a14DlpdtDGF";
                break;
        }
        return product_key;
    }

    public static DeviceType getDeviceType(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean != null && deviceInfoBean.getmDevicePropertyBean() != null) {
            String devType = deviceInfoBean.getmDevicePropertyBean().getDevType();
            // Matching is exact and case-sensitive, so a devType of "ipcam" yields NONE.
            if ("IPCAM".equals(devType)) {
                return DeviceType.IPC;
            } else if ("NVR".equals(devType)) {
                return DeviceType.NVR;
            } else if ("HVR".equals(devType)) {
                return DeviceType.HVR;
            }
        }
        return DeviceType.NONE;
    }

    public static boolean isHVR(DeviceInfoBean deviceInfoBean) {
        return deviceInfoBean != null && deviceInfoBean.getmDevicePropertyBean() != null && "HVR".equals(deviceInfoBean.getmDevicePropertyBean().getDevType());
    }

    public static DeviceTypeForPK getDeviceTypeForPk(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean == null) {
            return DeviceTypeForPK.OTHER;
        } else if ("a1O9RaKCB4A".equals(deviceInfoBean.getProductKey())) {
            return DeviceTypeForPK.MINIONS;
        } else if ("a1pyfAoOlaY".equals(deviceInfoBean.getProductKey())) {
            return DeviceTypeForPK.IPC;
        } else if ("a14DlpdtDGF".equals(deviceInfoBean.getProductKey())) {
            return DeviceTypeForPK.NVR;
        } else if ("a1EqoQWKhve".equals(deviceInfoBean.getProductKey())) {
            return DeviceTypeForPK.TRAFFIC;
        } else if ("a1gAC5kLjnf".equals(deviceInfoBean.getProductKey())) {
            return DeviceTypeForPK.EBIKE;
        } else {
            return DeviceTypeForPK.OTHER;
        }
    }

    public enum LadderControlModel {
        HORIZONTAL,
        VERTICAL
    }

    public enum DeviceType {
        NONE,
        IPC,
        NVR,
        HVR
    }

    public enum DeviceTypeForPK {
        OTHER,
        MINIONS,
        IPC,
        NVR,
        TRAFFIC,
        EBIKE
    }
}
