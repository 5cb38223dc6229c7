/*
 * Holds a channel's firmware check outcome and the version and build date offered next, and passes
 * them between components as a Parcel. Fields are written and read in the order Support,
 * CheckStatus, NextVersion, NextBuildDate; only CheckStatus carries a presence byte.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Firmware check result of an NVR channel, as Gson reads it. CheckStatus 0 is still
 * checking, 1 upgradable, 2 to 4 failed and 5 up to date; Support 1 means the channel can be
 * upgraded.
 */
public class FirmwareChildSupportBean implements Parcelable {

    /**
     * A primitive, so a reply without Support leaves 0, not the 1 that marks an upgradable
     * channel. CheckStatus, by contrast, stays null when absent.
     */
    private int Support;
    private Integer CheckStatus;
    private String NextVersion;
    private String NextBuildDate;

    public FirmwareChildSupportBean() {
    }

    protected FirmwareChildSupportBean(Parcel in) {
        Support = in.readInt();
        // Byte 0 means CheckStatus was null and no int follows; otherwise the next int is the
        // status. For example, the bytes 1 then 5 restore 5, up to date.
        CheckStatus = in.readByte() == 0 ? null : in.readInt();
        NextVersion = in.readString();
        NextBuildDate = in.readString();
    }

    public static final Creator<FirmwareChildSupportBean> CREATOR = new Creator<FirmwareChildSupportBean>() {
        @Override
        public FirmwareChildSupportBean createFromParcel(Parcel in) {
            return new FirmwareChildSupportBean(in);
        }

        @Override
        public FirmwareChildSupportBean[] newArray(int size) {
            return new FirmwareChildSupportBean[size];
        }
    };

    public Integer getCheckStatus() {
        return CheckStatus;
    }

    public String getNextBuildDate() {
        return NextBuildDate;
    }

    public String getNextVersion() {
        return NextVersion;
    }

    public int getSupport() {
        return Support;
    }

    public void setSupport(int Support) {
        this.Support = Support;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Support);
        if (CheckStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(CheckStatus);
        }
        dest.writeString(NextVersion);
        dest.writeString(NextBuildDate);
    }
}
