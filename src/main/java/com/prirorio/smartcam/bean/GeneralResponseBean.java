package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of an app server request that returns no data.
 * No caller reads any value of it yet, so it declares no fields.
 */
public class GeneralResponseBean implements Parcelable {

    public GeneralResponseBean() {
    }

    /**
     * Reads nothing because writeToParcel writes nothing. A field added later has to be written
     * and read in both methods in the same order.
     */
    protected GeneralResponseBean(Parcel in) {
    }

    public static final Creator<GeneralResponseBean> CREATOR = new Creator<GeneralResponseBean>() {
        @Override
        public GeneralResponseBean createFromParcel(Parcel in) {
            return new GeneralResponseBean(in);
        }

        @Override
        public GeneralResponseBean[] newArray(int size) {
            return new GeneralResponseBean[size];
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
