package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of an app server request that returns no data.
 * No caller reads any value of it yet, so it declares no fields.
 */
public class GeneralResponseBean2 implements Parcelable {

    public GeneralResponseBean2() {
    }

    /**
     * Reads nothing because writeToParcel writes nothing. A field added later has to be written
     * and read in both methods in the same order.
     */
    protected GeneralResponseBean2(Parcel in) {
    }

    public static final Creator<GeneralResponseBean2> CREATOR = new Creator<GeneralResponseBean2>() {
        @Override
        public GeneralResponseBean2 createFromParcel(Parcel in) {
            return new GeneralResponseBean2(in);
        }

        @Override
        public GeneralResponseBean2[] newArray(int size) {
            return new GeneralResponseBean2[size];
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
