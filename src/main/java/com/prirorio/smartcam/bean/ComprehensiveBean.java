package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app version reply body. No caller reads any value of it yet, so it declares no fields and its
 * parcel form is empty.
 */
public class ComprehensiveBean implements Parcelable {

    public ComprehensiveBean() {
    }

    /**
     * Reads nothing, matching the empty writeToParcel. Any field added later must be written and
     * read in the same order in both.
     */
    protected ComprehensiveBean(Parcel in) {
    }

    public static final Creator<ComprehensiveBean> CREATOR = new Creator<ComprehensiveBean>() {
        @Override
        public ComprehensiveBean createFromParcel(Parcel in) {
            return new ComprehensiveBean(in);
        }

        @Override
        public ComprehensiveBean[] newArray(int size) {
            return new ComprehensiveBean[size];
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
