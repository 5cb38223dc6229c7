/*
 * Holds a PTZ device's guard preset number and return delay as two ints, and passes them between
 * components in a Parcel, PresetNo first and ResetTime second.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Guard position of a PTZ device: the preset it returns to and the idle seconds before it does.
 */
public class GuardBean implements Parcelable {

    private int PresetNo;
    /**
     * In seconds; a value the reply leaves unset stays 0.
     */
    private int ResetTime;

    public GuardBean() {
    }

    /**
     * Reads PresetNo before ResetTime, the order writeToParcel writes them, so the two values do
     * not swap.
     */
    protected GuardBean(Parcel in) {
        PresetNo = in.readInt();
        ResetTime = in.readInt();
    }

    public static final Creator<GuardBean> CREATOR = new Creator<GuardBean>() {
        @Override
        public GuardBean createFromParcel(Parcel in) {
            return new GuardBean(in);
        }

        @Override
        public GuardBean[] newArray(int size) {
            return new GuardBean[size];
        }
    };

    public int getPresetNo() {
        return PresetNo;
    }

    public int getResetTime() {
        return ResetTime;
    }

    public void setPresetNo(int PresetNo) {
        this.PresetNo = PresetNo;
    }

    public void setResetTime(int ResetTime) {
        this.ResetTime = ResetTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(PresetNo);
        dest.writeInt(ResetTime);
    }
}
