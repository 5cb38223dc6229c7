package com.prirorio.smartcam.bean;

/**
 * A row of the local settings list: title, right-hand image, optional right-hand text, and
 * itemType telling the rows apart.
 */
public class TitleItemBean2 {

    private String itemName;
    private int rightImageResId;
    private String itemRightInfo;
    private int itemType;

    /**
     * Each call replaces all four values; nothing else in this class changes them.
     */
    public void init(String itemName, int rightImageResId, String itemRightInfo, int itemType) {
        this.itemName = itemName;
        this.rightImageResId = rightImageResId;
        this.itemRightInfo = itemRightInfo;
        this.itemType = itemType;
    }

    /**
     * A row without right-hand text, such as a switch row.
     */
    public void init(String itemName, int rightImageResId, int itemType) {
        // The right-hand text is left null, so getItemRightInfo returns null for such rows, not
        // empty text.
        init(itemName, rightImageResId, null, itemType);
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

    public int getRightImageResId() {
        return rightImageResId;
    }
}
