package com.prirorio.smartcam.bean;

import java.util.List;

/**
 * Share messages of the message center.
 */
public class ShareMessageBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One share message. isReceiver is 0 when this account shared the device; status -1 is a share
     * still waiting for an answer; gmtCreate is in milliseconds; batchId names the share the
     * answer goes to.
     */
    public static class DataBean {

        /**
         * Names the share the answer goes to, so send it back unchanged.
         */
        private String batchId;
        /**
         * 0 when this account shared the device.
         */
        private int isReceiver;
        /**
         * Compare with -1 to find shares that are still waiting for an answer.
         */
        private int status;
        private String deviceName;
        private String receiverAlias;
        private String initiatorAlias;
        /**
         * Milliseconds. Divide by 1000 to get seconds.
         */
        private long gmtCreate;

        public String getBatchId() {
            return batchId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public String getInitiatorAlias() {
            return initiatorAlias;
        }

        public int getIsReceiver() {
            return isReceiver;
        }

        public String getReceiverAlias() {
            return receiverAlias;
        }

        public int getStatus() {
            return status;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
