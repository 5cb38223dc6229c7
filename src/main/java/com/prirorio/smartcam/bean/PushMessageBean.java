package com.prirorio.smartcam.bean;

/**
 * One alarm message of the message center. isRead is 1 once read, gmtCreate is in milliseconds,
 * and gatewayId is empty for a device that is not a gateway's child. The natural order is newest
 * first.
 */
public class PushMessageBean implements Comparable<PushMessageBean> {

    private String keyId;
    /**
     * The message counts as read when this is 1.
     */
    private int isRead;
    private String iotId;
    private String gatewayId;
    private long gmtCreate;
    private ExtData extData;

    public ExtData getExtData() {
        return extData;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public long getGmtCreate() {
        return gmtCreate;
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

    public void setExtData(ExtData extData) {
        this.extData = extData;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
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

    @Override
    public int compareTo(PushMessageBean o) {
        // The arguments are reversed so that a later gmtCreate sorts first. With messages created
        // at 1000 and 2000 ms, the 2000 one comes ahead. Long.compare avoids the overflow that
        // subtracting two millisecond values could hit.
        return Long.compare(o.gmtCreate, gmtCreate);
    }

    /**
     * Extra data of the alarm; eventId links the message to its picture.
     */
    public static class ExtData {

        private String eventId;

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }
    }
}
