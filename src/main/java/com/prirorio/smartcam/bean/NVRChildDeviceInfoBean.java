package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Information about the device on one NVR channel (the Data of the channel's device info reply). No
 * caller reads any value of it yet, so it declares no fields and its parcel form is empty.
 */
public class NVRChildDeviceInfoBean implements Parcelable {

    public NVRChildDeviceInfoBean() {
    }

    /**
     * Reads nothing to match writeToParcel; a field added later must be written there and read
     * here in the same order.
     */
    protected NVRChildDeviceInfoBean(Parcel in) {
    }

    public static final Creator<NVRChildDeviceInfoBean> CREATOR = new Creator<NVRChildDeviceInfoBean>() {
        @Override
        public NVRChildDeviceInfoBean createFromParcel(Parcel in) {
            return new NVRChildDeviceInfoBean(in);
        }

        @Override
        public NVRChildDeviceInfoBean[] newArray(int size) {
            return new NVRChildDeviceInfoBean[size];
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
