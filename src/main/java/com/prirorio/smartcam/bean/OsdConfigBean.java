package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * OSD configuration reply of a device. No caller reads any value of it yet, so it declares no
 * fields and its parcel form is empty.
 */
public class OsdConfigBean implements Parcelable {

    public OsdConfigBean() {
    }

    /**
     * Empty to match writeToParcel; any field added must be written there and read here in one
     * order.
     */
    protected OsdConfigBean(Parcel in) {
    }

    public static final Creator<OsdConfigBean> CREATOR = new Creator<OsdConfigBean>() {
        @Override
        public OsdConfigBean createFromParcel(Parcel in) {
            return new OsdConfigBean(in);
        }

        @Override
        public OsdConfigBean[] newArray(int size) {
            return new OsdConfigBean[size];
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
