package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Video hide (privacy mask) settings of a channel. No caller reads any value of it yet, so it
 * declares no fields and its parcel form is empty.
 */
public class VideohideBean implements Parcelable {

    public VideohideBean() {
    }

    /**
     * Reads nothing, to match the empty writeToParcel. A field added later must be read here and
     * written there in the same order.
     */
    protected VideohideBean(Parcel in) {
    }

    public static final Creator<VideohideBean> CREATOR = new Creator<VideohideBean>() {
        @Override
        public VideohideBean createFromParcel(Parcel in) {
            return new VideohideBean(in);
        }

        @Override
        public VideohideBean[] newArray(int size) {
            return new VideohideBean[size];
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
