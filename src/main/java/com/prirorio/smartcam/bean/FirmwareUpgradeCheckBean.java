/*
 * Holds the single result code of a firmware upgrade request and passes it between components as
 * one int in a Parcel.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of the device firmware upgrade check; ResultCode 0 means the upgrade starts.
 */
public class FirmwareUpgradeCheckBean implements Parcelable {

    /**
     * A primitive, so a reply lacking ResultCode leaves 0, which reads the same as the code for an
     * upgrade that starts.
     */
    private int ResultCode;

    public FirmwareUpgradeCheckBean() {
    }

    /**
     * Reads the one int that writeToParcel writes.
     */
    protected FirmwareUpgradeCheckBean(Parcel in) {
        ResultCode = in.readInt();
    }

    public static final Creator<FirmwareUpgradeCheckBean> CREATOR = new Creator<FirmwareUpgradeCheckBean>() {
        @Override
        public FirmwareUpgradeCheckBean createFromParcel(Parcel in) {
            return new FirmwareUpgradeCheckBean(in);
        }

        @Override
        public FirmwareUpgradeCheckBean[] newArray(int size) {
            return new FirmwareUpgradeCheckBean[size];
        }
    };

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ResultCode);
    }
}
