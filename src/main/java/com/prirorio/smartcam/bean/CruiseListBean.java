package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The PTZ cruise routes of a device, as Gson reads them from the reply Data.
 * No caller reads any value of it yet, so it declares no fields.
 */
public class CruiseListBean implements Parcelable {

    public CruiseListBean() {
    }

    /**
     * Reads nothing, matching the empty writeToParcel. Any field added later must be written here
     * and there in the same order.
     */
    protected CruiseListBean(Parcel in) {
    }

    public static final Creator<CruiseListBean> CREATOR = new Creator<CruiseListBean>() {
        @Override
        public CruiseListBean createFromParcel(Parcel in) {
            return new CruiseListBean(in);
        }

        @Override
        public CruiseListBean[] newArray(int size) {
            return new CruiseListBean[size];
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
