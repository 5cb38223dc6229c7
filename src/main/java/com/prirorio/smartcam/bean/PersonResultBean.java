/*
 * Keeps only the channel result code of a set command and parcels it as one int. The nested
 * DataBeanX and HeaderBean are plain holders; the outer class keeps no reference to them, so they
 * never cross a parcel with it.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of a transparent-channel set command. ResultCode is the channel's own result, 0 on
 * success; DataBeanX is the form of the device payload, whose Header.Code is the device's result.
 */
public class PersonResultBean implements Parcelable {

    /**
     * Stays 0 on a bean built by the no-arg constructor, which reads the same as success.
     */
    private int ResultCode;

    public PersonResultBean() {
    }

    /**
     * Reads the single int in the order writeToParcel writes it; any new field must be added to
     * both at the same position.
     */
    protected PersonResultBean(Parcel in) {
        ResultCode = in.readInt();
    }

    public static final Creator<PersonResultBean> CREATOR = new Creator<PersonResultBean>() {
        @Override
        public PersonResultBean createFromParcel(Parcel in) {
            return new PersonResultBean(in);
        }

        @Override
        public PersonResultBean[] newArray(int size) {
            return new PersonResultBean[size];
        }
    };

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ResultCode);
    }

    public static class DataBeanX {

        private HeaderBean Header;

        public HeaderBean getHeader() {
            return Header;
        }

        public void setHeader(HeaderBean header) {
            Header = header;
        }

        public static class HeaderBean {

            private int Code;

            public int getCode() {
                return Code;
            }

            public void setCode(int code) {
                Code = code;
            }
        }
    }
}
