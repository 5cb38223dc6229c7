package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply telling whether a device is already bound by another account. No caller reads any value of
 * it yet, so it declares no fields and its parcel form is empty.
 */
public class OtherBindInfo implements Parcelable {

    public OtherBindInfo() {
    }

    /**
     * Reads nothing, as writeToParcel writes nothing; a field added later must go into both in
     * matching order.
     */
    protected OtherBindInfo(Parcel in) {
    }

    public static final Creator<OtherBindInfo> CREATOR = new Creator<OtherBindInfo>() {
        @Override
        public OtherBindInfo createFromParcel(Parcel in) {
            return new OtherBindInfo(in);
        }

        @Override
        public OtherBindInfo[] newArray(int size) {
            return new OtherBindInfo[size];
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
