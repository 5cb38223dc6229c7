/*
 * Wraps one int code and parcels it as that single int; a bean from the no-arg constructor holds
 * 0, which reads as success until setCode or a parcel sets it.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result code of a device command, 0 meaning success.
 */
public class ResultBean implements Parcelable {

    private int code;

    public ResultBean() {
    }

    /**
     * Must read in the same order writeToParcel writes, which matters once a second field is
     * added.
     */
    protected ResultBean(Parcel in) {
        code = in.readInt();
    }

    public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
        @Override
        public ResultBean createFromParcel(Parcel in) {
            return new ResultBean(in);
        }

        @Override
        public ResultBean[] newArray(int size) {
            return new ResultBean[size];
        }
    };

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
    }
}
