package com.prirorio.smartcam.bean;

/**
 * Cloud account information, as fastjson reads it from the account query reply.
 */
public class AliyunUserInfoBean {

    /**
     * fastjson fills these through the setters, so each field needs its setter kept.
     */
    private String nickName;
    private String createAppKey;

    public String getCreateAppKey() {
        return createAppKey;
    }

    public String getNickName() {
        return nickName;
    }

    public void setCreateAppKey(String createAppKey) {
        this.createAppKey = createAppKey;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
