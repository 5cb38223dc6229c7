package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Token reply of the image verification code. No caller reads any value of it yet, so it declares
 * no fields and its parcel form is empty.
 */
public class VerificationCodeTokenInfoBean implements Parcelable {

    public VerificationCodeTokenInfoBean() {
    }

    protected VerificationCodeTokenInfoBean(Parcel in) {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
