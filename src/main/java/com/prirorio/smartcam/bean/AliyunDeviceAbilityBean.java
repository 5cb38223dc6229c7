package com.prirorio.smartcam.bean;

/**
 * Device configuration abilities as Gson reads them from the device reply: 1 when supported, any
 * other value when not, and null when the device does not report the ability.
 */
public class AliyunDeviceAbilityBean {

    /**
     * Field names match the reply's keys as written, since Gson maps by field name. Renaming one
     * leaves it null.
     */
    private Integer MotionDetect;
    private Integer VideoHide;
    private Integer PersonDetect;

    public Integer getMotionDetect() {
        return MotionDetect;
    }

    public Integer getPersonDetect() {
        return PersonDetect;
    }

    public Integer getVideoHide() {
        return VideoHide;
    }
}
