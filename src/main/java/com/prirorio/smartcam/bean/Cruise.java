package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One PTZ cruise route, as Gson reads it from the device reply.
 * No caller reads any value of it yet, so it declares no fields.
 */
public class Cruise implements Parcelable {

    public Cruise() {
    }

    /**
     * Reads nothing because writeToParcel writes nothing. Keep the two in step when fields are
     * added.
     */
    protected Cruise(Parcel in) {
    }

    public static final Creator<Cruise> CREATOR = new Creator<Cruise>() {
        @Override
        public Cruise createFromParcel(Parcel in) {
            return new Cruise(in);
        }

        @Override
        public Cruise[] newArray(int size) {
            return new Cruise[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
