package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of the message status query. No caller reads any value of it yet, so it declares no fields
 * and its parcel form is empty.
 */
public class QueryMessageStatusBean implements Parcelable {

    public QueryMessageStatusBean() {
    }

    /**
     * Reads nothing, to match the empty writeToParcel. A new field must be read here in the order
     * it is written.
     */
    protected QueryMessageStatusBean(Parcel in) {
    }

    public static final Creator<QueryMessageStatusBean> CREATOR = new Creator<QueryMessageStatusBean>() {
        @Override
        public QueryMessageStatusBean createFromParcel(Parcel in) {
            return new QueryMessageStatusBean(in);
        }

        @Override
        public QueryMessageStatusBean[] newArray(int size) {
            return new QueryMessageStatusBean[size];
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
