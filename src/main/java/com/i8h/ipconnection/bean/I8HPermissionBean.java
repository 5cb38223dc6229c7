/*
 * Gson target for the rights reply. Only the user name has a setter; the lists and flags are
 * read-only after parsing. I8HDevicePermissionBean turns this into Boolean lists per channel.
 */
package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** User rights as the device reports them (frmUserRights_V2): the channel numbers allowed for each right, 1 = allowed for whole-device rights. */
public class I8HPermissionBean {
    @SerializedName("UserName")
    private String userName;
    /**
     * Null when the reply lacks the key; the converter then denies preview on every channel.
     */
    @SerializedName("Preview")
    private List<Integer> preview;
    @SerializedName("Playback")
    private List<Integer> playback;
    @SerializedName("PTZ")
    private List<Integer> ptz;
    /**
     * Compared with 1 by the converter, so any other value means no intercom.
     */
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

    public List<Integer> getPlayback() {
        return playback;
    }

    public List<Integer> getPtz() {
        return ptz;
    }

    public int getIntercom() {
        return intercom;
    }

    public int getReset() {
        return reset;
    }
}
