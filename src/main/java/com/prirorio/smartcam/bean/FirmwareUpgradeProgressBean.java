/*
 * Holds a device's firmware upgrade result code, status and progress as plain ints read by Gson,
 * and passes them between components as a Parcel of three ints.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Firmware upgrade progress of a device, as Gson reads it from the device reply.
 */
public class FirmwareUpgradeProgressBean implements Parcelable {

    /**
     * Primitive ints, so any value the reply omits reads as 0 instead of null, unlike
     * FirmwareChildProgressBean, which uses Integer.
     */
    private int ResultCode;
    private int Status;
    private int Progress;

    public FirmwareUpgradeProgressBean() {
    }

    /**
     * Reads ResultCode, Status, then Progress, the order writeToParcel writes them; both sides
     * must change together.
     */
    protected FirmwareUpgradeProgressBean(Parcel in) {
        ResultCode = in.readInt();
        Status = in.readInt();
        Progress = in.readInt();
    }

    public static final Creator<FirmwareUpgradeProgressBean> CREATOR = new Creator<FirmwareUpgradeProgressBean>() {
        @Override
        public FirmwareUpgradeProgressBean createFromParcel(Parcel in) {
            return new FirmwareUpgradeProgressBean(in);
        }

        @Override
        public FirmwareUpgradeProgressBean[] newArray(int size) {
            return new FirmwareUpgradeProgressBean[size];
        }
    };

    public int getProgress() {
        return Progress;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public int getStatus() {
        return Status;
    }

    public void setProgress(int Progress) {
        this.Progress = Progress;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ResultCode);
        dest.writeInt(Status);
        dest.writeInt(Progress);
    }
}
