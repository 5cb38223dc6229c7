/*
 * Passes the verification code token between Android components as a Parcelable holding one
 * string.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Token reply of the image verification code: the token goes with the next code request.
 */
public class VerificationCodeTokenInfoBean implements Parcelable {

    /**
     * token has no setter, so here it is filled only from a parcel.
     */
    private String token;

    public VerificationCodeTokenInfoBean() {
    }

    /**
     * Reads the single string writeToParcel writes; a null token comes back as null.
     */
    protected VerificationCodeTokenInfoBean(Parcel in) {
        token = in.readString();
    }

    public String getToken() {
        return token;
    }

    public static final Creator<VerificationCodeTokenInfoBean> CREATOR = new Creator<VerificationCodeTokenInfoBean>() {
        @Override
        public VerificationCodeTokenInfoBean createFromParcel(Parcel in) {
            return new VerificationCodeTokenInfoBean(in);
        }

        @Override
        public VerificationCodeTokenInfoBean[] newArray(int size) {
            return new VerificationCodeTokenInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the token, so the parcel constructor must read exactly one string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
    }
}
