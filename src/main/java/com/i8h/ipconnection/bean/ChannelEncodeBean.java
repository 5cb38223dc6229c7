package com.i8h.ipconnection.bean;

/**
 * Encode settings of one channel: the channel's id and name with its stream settings.
 */
public class ChannelEncodeBean {

    private String iotid;
    private String channelName;
    private AliyunChannelEncodeBean mAliyunChannelEncodeBean;

    public AliyunChannelEncodeBean getAliyunChannelEncodeBean() {
        return mAliyunChannelEncodeBean;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getIotid() {
        return iotid;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setIotid(String iotid) {
        this.iotid = iotid;
    }

    public void setmAliyunChannelEncodeBean(AliyunChannelEncodeBean mAliyunChannelEncodeBean) {
        this.mAliyunChannelEncodeBean = mAliyunChannelEncodeBean;
    }
}
