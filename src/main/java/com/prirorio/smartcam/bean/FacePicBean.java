package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Face picture reply of a device.
 * No caller reads any value of it yet, so it declares no fields.
 */
public class FacePicBean implements Parcelable {

    public FacePicBean() {
    }

    /**
     * Nothing is read because writeToParcel writes nothing; an added field must go into both
     * methods in the same order.
     */
    protected FacePicBean(Parcel in) {
    }

    public static final Creator<FacePicBean> CREATOR = new Creator<FacePicBean>() {
        @Override
        public FacePicBean createFromParcel(Parcel in) {
            return new FacePicBean(in);
        }

        @Override
        public FacePicBean[] newArray(int size) {
            return new FacePicBean[size];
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
