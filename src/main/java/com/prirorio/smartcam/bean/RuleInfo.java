package com.prirorio.smartcam.bean;

/**
 * One entry of a new share request: the main device, the shared device's name and iotId, the
 * share rule as JSON text, and the share type. fastjson writes the public fields.
 */
public class RuleInfo {

    public String mainId;
    public String deviceName;
    public String iotId;
    public String rule;
    public int type;

    /**
     * Sets all five fields at once. rule is already JSON text, so fastjson writes it as a string
     * and not as a nested object.
     */
    public void setInfo(String mainId, String deviceName, String iotId, String rule, int type) {
        this.mainId = mainId;
        this.deviceName = deviceName;
        this.iotId = iotId;
        this.rule = rule;
        this.type = type;
    }
}
