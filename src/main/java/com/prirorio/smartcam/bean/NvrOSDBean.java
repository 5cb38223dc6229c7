package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * OSD settings of an NVR channel, read from the OSD text of the reply. No caller reads any value of
 * it yet, so it declares no fields and its parcel form is empty.
 */
public class NvrOSDBean implements Parcelable {

    public NvrOSDBean() {
    }

    /**
     * Reads nothing to match the empty writeToParcel; adding a field means writing and reading it
     * in the same order in both.
     */
    protected NvrOSDBean(Parcel in) {
    }

    public static final Creator<NvrOSDBean> CREATOR = new Creator<NvrOSDBean>() {
        @Override
        public NvrOSDBean createFromParcel(Parcel in) {
            return new NvrOSDBean(in);
        }

        @Override
        public NvrOSDBean[] newArray(int size) {
            return new NvrOSDBean[size];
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
