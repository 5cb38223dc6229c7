package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * App feature switches of the server reply body. No caller reads any value of it yet, so it
 * declares no fields and its parcel form is empty.
 */
public class AppFeaturesBean implements Parcelable {

    public AppFeaturesBean() {
    }

    /**
     * Reads nothing because writeToParcel writes nothing. Any field added here must be read and
     * written in the same order.
     */
    protected AppFeaturesBean(Parcel in) {
    }

    public static final Creator<AppFeaturesBean> CREATOR = new Creator<AppFeaturesBean>() {
        @Override
        public AppFeaturesBean createFromParcel(Parcel in) {
            return new AppFeaturesBean(in);
        }

        @Override
        public AppFeaturesBean[] newArray(int size) {
            return new AppFeaturesBean[size];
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
