/*
 * Holds one alarm message record with its timestamps, read flag, target fields, an optional
 * picture URL and a nested block of device details. The compareTo method orders messages by
 * creation time and then by id, so a sorted collection of them runs oldest first. Messages with
 * the same id compare as equal, which sorted sets and map keys treat as duplicates. Apart from
 * compareTo, the class and its nested holder only get and set fields and hold no other logic.
 */
package com.prirorio.smartcam.bean;

import androidx.annotation.NonNull;

public class AlarmMessageBean  implements Comparable<AlarmMessageBean>{

    private String body;
    private String deviceType;
    private String eventId;
    /**
     * Nested holder for device details; it can be null if never set.
     */
    private ExtDataBean extData;
    /**
     * Creation timestamp, the primary sort key in compareTo; gmtModified takes no part in
     * ordering.
     */
    private long gmtCreate;
    private long gmtModified;
    /**
     * Identity for ordering: equal ids compare as 0 regardless of the other fields.
     */
    private int id;
    private String iotId;
    private int isRead;
    private String keyId;
    private String messageId;
    private String messageType;
    private int tag;
    private String target;
    private String targetValue;
    private String title;
    private String type;
    private String picUrl;

    /**
     * Sorts ascending by gmtCreate, breaking ties with the smaller id first, e.g. this at
     * gmtCreate 100 against one at 200 returns -1 so this comes first.
     */
    @Override
    public int compareTo(@NonNull AlarmMessageBean msg) {
        // A null argument returns -1, placing this message before it, even though the parameter is
        // marked NonNull.
        if(msg == null){
            return -1;
        }else{
            // Checked before timestamps, so two records with id 7 but different gmtCreate still
            // compare as 0.
            if(msg.id == this.id){
                return 0;
            }else{
                if (msg.gmtCreate == this.gmtCreate) {
                    // Same timestamp: e.g. this.id 3 against id 5 gives -1, so the lower id sorts
                    // first; equal ids cannot reach here.
                    return this.id < msg.id ? -1 : 1;
                }
                // The result is always -1 or 1, never a timestamp difference, so large long gaps
                // cannot overflow the int.
                return (int)(msg.gmtCreate > this.gmtCreate ? -1 : 1);
            }
        }
    }

    public String getBody() {
        return body;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getEventId() {
        return eventId;
    }

    public ExtDataBean getExtData() {
        return extData;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public int getId() {
        return id;
    }

    public String getIotId() {
        return iotId;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public int getTag() {
        return tag;
    }

    public String getTarget() {
        return target;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getType() {
        return type;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setExtData(ExtDataBean extData) {
        this.extData = extData;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Plain holder for the device's product and naming details; unlike the outer class it has no
     * ordering.
     */
    public static class ExtDataBean {

        private String iotId;
        private String productKey;
        private int categoryId;
        private String productName;
        private String icon;
        private String nickName;

        public int getCategoryId() {
            return categoryId;
        }

        public String getIcon() {
            return icon;
        }

        public String getIotId() {
            return iotId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getProductKey() {
            return productKey;
        }

        public String getProductName() {
            return productName;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIotId(String iotId) {
            this.iotId = iotId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setProductKey(String productKey) {
            this.productKey = productKey;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }
}
