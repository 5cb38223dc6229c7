package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Account query reply of the app server.
 * No caller reads any value of it yet, so it declares no fields.
 */
public class HttpResultQueryAccount implements Parcelable {

    public HttpResultQueryAccount() {
    }

    /**
     * Reads nothing because writeToParcel writes nothing; a field added later must be written and
     * read back in the same order in both.
     */
    protected HttpResultQueryAccount(Parcel in) {
    }

    public static final Creator<HttpResultQueryAccount> CREATOR = new Creator<HttpResultQueryAccount>() {
        @Override
        public HttpResultQueryAccount createFromParcel(Parcel in) {
            return new HttpResultQueryAccount(in);
        }

        @Override
        public HttpResultQueryAccount[] newArray(int size) {
            return new HttpResultQueryAccount[size];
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
