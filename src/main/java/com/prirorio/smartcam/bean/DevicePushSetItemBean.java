package com.prirorio.smartcam.bean;

/**
 * One push event row: the event name and whether its push is on.
 */
public class DevicePushSetItemBean {

    private String pushItemName;
    private boolean pushItemIsOpen;

    public String getPushItemName() {
        return pushItemName;
    }

    public boolean isPushItemIsOpen() {
        return pushItemIsOpen;
    }

    /**
     * Changes only this row bean; nothing here sends the setting anywhere.
     */
    public void setPushItemIsOpen(boolean pushItemIsOpen) {
        this.pushItemIsOpen = pushItemIsOpen;
    }

    public void setPushItemName(String pushItemName) {
        this.pushItemName = pushItemName;
    }
}
