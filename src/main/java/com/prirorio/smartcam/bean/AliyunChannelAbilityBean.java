package com.prirorio.smartcam.bean;

/**
 * Gson target for the device's channel ability reply. No caller reads any value of it yet, so it
 * declares no fields.
 */
public class AliyunChannelAbilityBean {
}
