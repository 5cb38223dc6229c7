package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Payload of a set reply. Devices report the outcome either as Result or as Header.Code, 0 meaning
 * success; setHeaderResult fills the missing one from the other.
 */
public class OSDPayloadBean implements Parcelable {

    /**
     * Result is an Integer so a missing one stays null and is told apart from 0, which means
     * success.
     */
    private Integer Result;
    private HeaderBean Header;

    public OSDPayloadBean() {
    }

    protected OSDPayloadBean(Parcel in) {
        Result = (Integer) in.readValue(Integer.class.getClassLoader());
        // readParcelable needs HeaderBean's class loader to rebuild the header; a null Header
        // written below reads back null.
        Header = in.readParcelable(HeaderBean.class.getClassLoader());
    }

    public static final Creator<OSDPayloadBean> CREATOR = new Creator<OSDPayloadBean>() {
        @Override
        public OSDPayloadBean createFromParcel(Parcel in) {
            return new OSDPayloadBean(in);
        }

        @Override
        public OSDPayloadBean[] newArray(int size) {
            return new OSDPayloadBean[size];
        }
    };

    public HeaderBean getHeader() {
        return Header;
    }

    public Integer getResult() {
        return Result;
    }

    public void setHeader(HeaderBean header) {
        Header = header;
    }

    public void setResult(Integer result) {
        Result = result;
    }

    /**
     * A payload with only Result gets a Header with that code, and one with only a Header gets
     * Result from its code; one with neither stays as it is.
     */
    public void setHeaderResult() {
        // When both are set, neither is touched. Example: Result 0 with no Header gives
        // Header.Code 0; Header.Code 3 with no Result gives Result 3.
        if (Header == null && Result != null) {
            Header = new HeaderBean();
            Header.setCode(Result);
        } else if (Header != null && Result == null) {
            Result = Header.getCode();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(Result);
        dest.writeParcelable(Header, flags);
    }

    public static class HeaderBean implements Parcelable {

        /**
         * An int, so a Header built without a code reads 0, the success value.
         */
        private int Code;

        public HeaderBean() {
        }

        protected HeaderBean(Parcel in) {
            Code = in.readInt();
        }

        public static final Creator<HeaderBean> CREATOR = new Creator<HeaderBean>() {
            @Override
            public HeaderBean createFromParcel(Parcel in) {
                return new HeaderBean(in);
            }

            @Override
            public HeaderBean[] newArray(int size) {
                return new HeaderBean[size];
            }
        };

        public int getCode() {
            return Code;
        }

        public void setCode(int code) {
            Code = code;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(Code);
        }
    }
}
