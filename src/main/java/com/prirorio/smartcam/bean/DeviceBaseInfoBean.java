package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base information of a device, as Gson reads it from the DevInfo reply.
 * No caller reads any value of it yet, so it declares no fields.
 */
public class DeviceBaseInfoBean implements Parcelable {

    public DeviceBaseInfoBean() {
    }

    /**
     * Reads nothing because writeToParcel writes nothing. Any field added later must be written
     * and read in the same order.
     */
    protected DeviceBaseInfoBean(Parcel in) {
    }

    public static final Creator<DeviceBaseInfoBean> CREATOR = new Creator<DeviceBaseInfoBean>() {
        @Override
        public DeviceBaseInfoBean createFromParcel(Parcel in) {
            return new DeviceBaseInfoBean(in);
        }

        @Override
        public DeviceBaseInfoBean[] newArray(int size) {
            return new DeviceBaseInfoBean[size];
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
