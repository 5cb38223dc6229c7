/*
 * Maps a product key to a device category by comparing it against fixed product key strings,
 * returning either an enum value or a display label. Any key that matches none of them, including
 * null, falls back to the IPC category.
 */
package com.prirorio.smartcam.util;

import com.prirorio.smartcam.bean.DevicePropertyBean;

public class DevicePkTypeUtil
{

    public enum DevicePkType {
        DEVICE_TYPE_WIFI,
        DEVICE_TYPE_IPC,
        DEVICE_TYPE_4G,
        DEVICE_TYPE_LADDER_CONTROL,
        DEVICE_TYPE_NVR,
        DEVICE_TYPE_BINOCULAR,
        DEVICE_TYPE_WIFI_4G
    }

    /**
     * Each check calls equals on the literal, so a null productKey reaches the final IPC return
     * without throwing.
     */
    public static DevicePkType getDevicePkType(String productKey, DevicePropertyBean devicePropertyBean)
    {
        // 路由器
        if ("a1O9RaKCB4A".equals(productKey))
        {
            return DevicePkType.DEVICE_TYPE_WIFI;
        }
        // NVR
        if ("a14DlpdtDGF".equals(productKey))
        {
            return DevicePkType.DEVICE_TYPE_NVR;
        }
        //双目
        if ("a1EqoQWKhve".equals(productKey))
        {
            return DevicePkType.DEVICE_TYPE_BINOCULAR;
        }
        //梯控
        if ("a1gAC5kLjnf".equals(productKey))
        {
            return DevicePkType.DEVICE_TYPE_LADDER_CONTROL;
        }
        //4G
        if ("a1dYnwitxHF".equals(productKey))
        {
            return DevicePkType.DEVICE_TYPE_4G;
        }
        //WIFI_4G
        if ("a11iBlJMVXz".equals(productKey))
        {
            return DevicePkType.DEVICE_TYPE_WIFI_4G;
        }
        // IPC
        return DevicePkType.DEVICE_TYPE_IPC;
    }
    
    /**
     * Labels follow the same key set as getDevicePkType but in a different check order. The keys
     * are distinct, so the order does not change the result. The ladder-control key yields
     * "AI-IPCAM" here.
     */
    public static String getDevicePkTypeForString(String productKey, DevicePropertyBean devicePropertyBean){
        // 路由器
        if ("a1O9RaKCB4A".equals(productKey))
        {
            return "WIFI-IPCAM";
        }
        //4G+wifi
        if ("a11iBlJMVXz".equals(productKey))
        {
            return "4GDEMO-IPCAM";
        }
        // NVR
        if ("a14DlpdtDGF".equals(productKey))
        {
            return "NVR";
        }
        //双目
        if ("a1EqoQWKhve".equals(productKey))
        {
            return "Binocular-IPCAM";
        }
        //梯控
        if ("a1gAC5kLjnf".equals(productKey))
        {
            return "AI-IPCAM";
        }
        //4G
        if ("a1dYnwitxHF".equals(productKey))
        {
            return "4G-IPCAM";
        }
        // IPC
        return "IPCAM";
    }
}
