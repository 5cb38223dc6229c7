/*
 * Holds the result code, status and percent of a channel firmware upgrade as nullable Integers, so
 * an absent value stays distinct from zero. In the Parcel, each field is written as a presence
 * byte followed, when present, by its int, and the Parcel constructor reads the three in the same
 * order.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Firmware upgrade progress of an NVR channel, as Gson reads it; a value the reply lacks stays
 * null.
 */
public class FirmwareChildProgressBean implements Parcelable {

    private Integer ResultCode;
    private Integer UpgradeStatus;
    private Integer UpgradePercent;

    public FirmwareChildProgressBean() {
    }

    protected FirmwareChildProgressBean(Parcel in) {
        // Each line reads a presence byte: 0 restores null and reads no int, and any other byte
        // reads the next int. For example, the bytes 1 then 37 give 37.
        ResultCode = in.readByte() == 0 ? null : in.readInt();
        UpgradeStatus = in.readByte() == 0 ? null : in.readInt();
        UpgradePercent = in.readByte() == 0 ? null : in.readInt();
    }

    public static final Creator<FirmwareChildProgressBean> CREATOR = new Creator<FirmwareChildProgressBean>() {
        @Override
        public FirmwareChildProgressBean createFromParcel(Parcel in) {
            return new FirmwareChildProgressBean(in);
        }

        @Override
        public FirmwareChildProgressBean[] newArray(int size) {
            return new FirmwareChildProgressBean[size];
        }
    };

    public Integer getResultCode() {
        return ResultCode;
    }

    public Integer getUpgradePercent() {
        return UpgradePercent;
    }

    public Integer getUpgradeStatus() {
        return UpgradeStatus;
    }

    public void setResultCode(Integer ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setUpgradeStatus(Integer UpgradeStatus) {
        this.UpgradeStatus = UpgradeStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes byte 0 alone for null, else byte 1 then the value; unboxing happens only in the
        // non-null branch, so a null field never throws here.
        if (ResultCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ResultCode);
        }
        if (UpgradeStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(UpgradeStatus);
        }
        if (UpgradePercent == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(UpgradePercent);
        }
    }
}
