/*
 * Carries a light configuration result: on and off times, brightness, a mode name, a control value
 * and the list of mode names that are supported, all mapped from JSON by Gson. writeToParcel and
 * the Parcel constructor handle the same six fields in the same order. Nullable Integers get a
 * leading byte (0 absent, 1 present), so a null value survives the round trip.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WifiLightConfigResultBean implements Parcelable {

    @SerializedName("LightOnTime")
    private Integer lightOnTime;
    @SerializedName("LightOffTime")
    private Integer lightOffTime;
    @SerializedName("Brightness")
    private Integer brightness;
    @SerializedName("Mode")
    private String mode;
    @SerializedName("Control")
    private Integer control;

    /**
     * A JSON array of strings; it stays null when the reply has no such key.
     */
    @SerializedName("ModeSupportList")
    private List<String> modeSupportList;

    public Integer getBrightness() {
        return brightness;
    }

    public Integer getControl() {
        return control;
    }

    public Integer getLightOffTime() {
        return lightOffTime;
    }

    public Integer getLightOnTime() {
        return lightOnTime;
    }

    public String getMode() {
        return mode;
    }

    public List<String> getModeSupportList() {
        return modeSupportList;
    }

    public void setBrightness(Integer brightness) {
        this.brightness = brightness;
    }

    public void setControl(Integer control) {
        this.control = control;
    }

    public void setLightOffTime(Integer lightOffTime) {
        this.lightOffTime = lightOffTime;
    }

    public void setLightOnTime(Integer lightOnTime) {
        this.lightOnTime = lightOnTime;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setModeSupportList(List<String> modeSupportList) {
        this.modeSupportList = modeSupportList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, a lightOnTime of 1800 writes byte 1 and then int 1800, while a null
        // lightOffTime writes only byte 0, so the reader must test the flag before calling
        // readInt.
        if (this.lightOnTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.lightOnTime);
        }
        if (this.lightOffTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.lightOffTime);
        }
        if (this.brightness == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.brightness);
        }
        dest.writeString(this.mode);
        if (this.control == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.control);
        }
        // writeStringList accepts null and writes a marker for it, and createStringArrayList in
        // the constructor turns that marker back into null rather than into an empty list.
        dest.writeStringList(this.modeSupportList);
    }

    /**
     * Reads the three flagged Integers, then the mode, then the flagged control and finally the
     * string list, matching the write order exactly.
     */
    protected WifiLightConfigResultBean(Parcel in) {
        this.lightOnTime = in.readByte() == 0 ? null : in.readInt();
        this.lightOffTime = in.readByte() == 0 ? null : in.readInt();
        this.brightness = in.readByte() == 0 ? null : in.readInt();
        this.mode = in.readString();
        this.control = in.readByte() == 0 ? null : in.readInt();
        this.modeSupportList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<WifiLightConfigResultBean> CREATOR = new Parcelable.Creator<WifiLightConfigResultBean>() {
        @Override
        public WifiLightConfigResultBean createFromParcel(Parcel source) {
            return new WifiLightConfigResultBean(source);
        }

        @Override
        public WifiLightConfigResultBean[] newArray(int size) {
            return new WifiLightConfigResultBean[size];
        }
    };
}
