package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** User rights as the device reports them (frmUserRights_V2): the channel numbers allowed for each right, 1 = allowed for whole-device rights. */
public class I8HPermissionBean {
    @SerializedName("UserName")
    private String userName;
    @SerializedName("Preview")
    private List<Integer> preview;
    @SerializedName("Playback")
    private List<Integer> playback;
    @SerializedName("PTZ")
    private List<Integer> ptz;
    @SerializedName("Intercom")
    private int intercom;
    @SerializedName("Reset")
    private int reset;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<Integer> getPreview() {
        return preview;
    }

    public void setPreview(List<Integer> preview) {
        this.preview = preview;
    }

    public List<Integer> getPlayback() {
        return playback;
    }

    public void setPlayback(List<Integer> playback) {
        this.playback = playback;
    }

    public List<Integer> getPtz() {
        return ptz;
    }

    public void setPtz(List<Integer> ptz) {
        this.ptz = ptz;
    }

    public int getIntercom() {
        return intercom;
    }

    public void setIntercom(int intercom) {
        this.intercom = intercom;
    }

    public int getReset() {
        return reset;
    }

    public void setReset(int reset) {
        this.reset = reset;
    }
}
