package com.prirorio.smartcam.bean;

/**
 * A row of the device setting lists: title, right-hand text and image, and itemType telling the
 * rows apart (512 is a section title). A row with rightImIsSelect shows a check box that follows
 * selectStatus; upgradeStatus shows the upgrade mark.
 */
public class TitleItemBean {

    private String itemName;
    private int rightImageResId;
    private String itemRightInfo;
    private int itemType;
    private boolean upgradeStatus;
    private boolean rightImIsSelect;
    private boolean selectStatus;

    /**
     * Sets only the four display values. upgradeStatus, rightImIsSelect and selectStatus keep what
     * they held, so a reused row needs those reset separately.
     */
    public void init(String itemName, int rightImageResId, String itemRightInfo, int itemType) {
        this.itemName = itemName;
        this.rightImageResId = rightImageResId;
        this.itemRightInfo = itemRightInfo;
        this.itemType = itemType;
    }

    /**
     * Empties the row: no title, text or image, and type 0.
     */
    public void init() {
        // This leaves null rather than empty text, so getItemName and getItemRightInfo return null
        // afterwards.
        init(null, 0, null, 0);
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemRightInfo() {
        return itemRightInfo;
    }

    public int getItemType() {
        return itemType;
    }

    public boolean getRightImIsSelect() {
        return rightImIsSelect;
    }

    public int getRightImageResId() {
        return rightImageResId;
    }

    public boolean getSelectStatus() {
        return selectStatus;
    }

    public boolean isUpgradeStatus() {
        return upgradeStatus;
    }

    public void setRightImageResId(int rightImageResId) {
        this.rightImageResId = rightImageResId;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }

    public void setUpgradeStatus(boolean upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }
}
