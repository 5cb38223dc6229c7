package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Prepay order reply of a 4G card payment. No caller reads any value of it yet, so it declares no
 * fields and its parcel form is empty.
 */
public class PrepayIdBean implements Parcelable {

    public PrepayIdBean() {
    }

    /**
     * Reads nothing, to match the empty writeToParcel. A new field must be read here in the order
     * it is written.
     */
    protected PrepayIdBean(Parcel in) {
    }

    public static final Creator<PrepayIdBean> CREATOR = new Creator<PrepayIdBean>() {
        @Override
        public PrepayIdBean createFromParcel(Parcel in) {
            return new PrepayIdBean(in);
        }

        @Override
        public PrepayIdBean[] newArray(int size) {
            return new PrepayIdBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so the parcel form is zero bytes long.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
