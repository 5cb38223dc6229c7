package com.prirorio.smartcam.bean;

/**
 * One device of the account as the app's own server lists it. No caller reads any value of it yet,
 * so it declares no fields.
 */
public class OurDeviceInfoBean {
}
