package com.prirorio.smartcam.bean;

/**
 * One share rule change sent to the app server: the main device, the user it is shared with,
 * the device and the rule as JSON text.
 */
public class EditRuleInfo {

    public String mainId;
    public String shareId;
    public String iotId;
    public String rule;

    /**
     * Sets all four values at once; rule is passed as JSON text, not as an object.
     */
    public void setInfo(String mainId, String shareId, String iotId, String rule) {
        this.mainId = mainId;
        this.shareId = shareId;
        this.iotId = iotId;
        this.rule = rule;
    }
}
