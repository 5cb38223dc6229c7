package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Audio parameters reply of the device, with the usual Result and Data layout. The parcel form
 * carries only Result.
 */
public class AudioBean implements Parcelable {

    @SerializedName("Result")
    private Integer Result;
    @SerializedName("Data")
    private DataBean Data;

    public AudioBean() {
    }

    protected AudioBean(Parcel in) {
        // A marker byte comes first, 0 for a null Result and 1 for a value. This lets null survive
        // the parcel.
        if (in.readByte() == 0) {
            Result = null;
        } else {
            Result = in.readInt();
        }
    }

    public static final Creator<AudioBean> CREATOR = new Creator<AudioBean>() {
        @Override
        public AudioBean createFromParcel(Parcel in) {
            return new AudioBean(in);
        }

        @Override
        public AudioBean[] newArray(int size) {
            return new AudioBean[size];
        }
    };

    /**
     * The audio parameters themselves. No caller reads any of them yet, so it declares no fields.
     */
    public static class DataBean {
    }

    public DataBean getData() {
        return Data;
    }

    public Integer getResult() {
        return Result;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public void setResult(Integer result) {
        Result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (Result == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(Result);
        }
    }
}
