/*
 * Passes an image verification code between Android components as a Parcelable of two strings,
 * hash then url.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image verification code: the image's url and the hash the answer is checked against.
 */
public class VerificationCodeImageInfoBean implements Parcelable {

    /**
     * hash has no setter, so on this class it gets a value only through the parcel constructor.
     */
    private String hash;
    private String url;

    public VerificationCodeImageInfoBean() {
    }

    /**
     * Reads hash before url, matching the write order; swapping them would exchange the two
     * strings without any error.
     */
    protected VerificationCodeImageInfoBean(Parcel in) {
        hash = in.readString();
        url = in.readString();
    }

    public static final Creator<VerificationCodeImageInfoBean> CREATOR = new Creator<VerificationCodeImageInfoBean>() {
        @Override
        public VerificationCodeImageInfoBean createFromParcel(Parcel in) {
            return new VerificationCodeImageInfoBean(in);
        }

        @Override
        public VerificationCodeImageInfoBean[] newArray(int size) {
            return new VerificationCodeImageInfoBean[size];
        }
    };

    public String getHash() {
        return hash;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hash);
        dest.writeString(url);
    }
}
