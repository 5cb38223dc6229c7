package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Web page for buying a 4G data plan, as Gson reads it from the reply body.
 */
public class H5PayURL implements Parcelable {

    /**
     * Public and mapped by field name, so the reply key must be purchaseUrl; it stays null if the
     * key is absent.
     */
    public String purchaseUrl;

    public H5PayURL() {
    }

    /**
     * One string, which may be null, mirroring writeToParcel.
     */
    protected H5PayURL(Parcel in) {
        purchaseUrl = in.readString();
    }

    public static final Creator<H5PayURL> CREATOR = new Creator<H5PayURL>() {
        @Override
        public H5PayURL createFromParcel(Parcel in) {
            return new H5PayURL(in);
        }

        @Override
        public H5PayURL[] newArray(int size) {
            return new H5PayURL[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(purchaseUrl);
    }
}
