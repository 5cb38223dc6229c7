/*
 * Holds the response to an alarm status query: a header carrying a result code and a data block
 * carrying an arming status, e.g. Code 200 with arming_status 0. The outer object and both nested
 * holders are Parcelable. The outer parcel is made of the header followed by the data, each
 * written as its own Parcelable, so the whole reply can be passed between Android components
 * intact.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmGetBean implements Parcelable {

    /**
     * Header : {"Code":200}
     * Data : {"arming_status":0}
     */

    private HeaderBean Header;
    private DataBean Data;

    public AlarmGetBean() {
    }

    /**
     * Reads Header then Data, the same order writeToParcel uses, each with its own class loader so
     * the nested type can be recreated; a null written on one side reads back as null.
     */
    protected AlarmGetBean(Parcel in) {
        Header = in.readParcelable(HeaderBean.class.getClassLoader());
        Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Creator<AlarmGetBean> CREATOR = new Creator<AlarmGetBean>() {
        @Override
        public AlarmGetBean createFromParcel(Parcel in) {
            return new AlarmGetBean(in);
        }

        @Override
        public AlarmGetBean[] newArray(int size) {
            return new AlarmGetBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public DataBean getData() {
        return Data;
    }

    public HeaderBean getHeader() {
        return Header;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public void setHeader(HeaderBean header) {
        Header = header;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested object writes itself through its own writeToParcel after its class name,
        // which is why readParcelable in the constructor needs the matching class loader.
        dest.writeParcelable(Header, flags);
        dest.writeParcelable(Data, flags);
    }

    /**
     * Carries the single arming_status integer and parcels it as one int.
     */
    public static class DataBean implements Parcelable {
        /**
         * arming_status : 0
         */

        private int arming_status;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            arming_status = in.readInt();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public int getArming_status() {
            return arming_status;
        }

        public void setArming_status(int arming_status) {
            this.arming_status = arming_status;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(arming_status);
        }
    }

    /**
     * Carries the response Code integer, e.g. 200, and parcels it as one int.
     */
    public static class HeaderBean implements Parcelable {
        /**
         * Code : 200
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

        @Override
        public int describeContents() {
            return 0;
        }

        public int getCode() {
            return Code;
        }

        public void setCode(int code) {
            Code = code;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(Code);
        }
    }
}
