package com.prirorio.smartcam.bean;

/**
 * Device group reply of the app server, as fastjson reads it.
 * No caller reads any value of it yet, so it declares no fields.
 */
public class DeviceGroupInfo {
}
