/*
 * Moves the drive-away reply through a Parcel: the outer bean writes its DataBean with
 * writeParcelable, and DataBean writes Enable then RemainTime as ints. Only Enable has a setter,
 * so RemainTime changes here only by reading a parcel.
 */
package com.prirorio.smartcam.bean.struct;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of the one-key drive-away query; Data tells whether it is running and for how long.
 */
public class GetDriveResultBean implements Parcelable {

    private DataBean Data;

    public GetDriveResultBean() {
    }

    protected GetDriveResultBean(Parcel in) {
        // The DataBean class loader lets the parcel find DataBean.CREATOR; a null Data written by
        // writeParcelable reads back as null.
        Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Creator<GetDriveResultBean> CREATOR = new Creator<GetDriveResultBean>() {
        @Override
        public GetDriveResultBean createFromParcel(Parcel in) {
            return new GetDriveResultBean(in);
        }

        @Override
        public GetDriveResultBean[] newArray(int size) {
            return new GetDriveResultBean[size];
        }
    };

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(Data, flags);
    }

    /**
     * Enable is 1 while drive-away runs, and RemainTime is the seconds it has left.
     */
    public static class DataBean implements Parcelable {

        /**
         * Both are ints, so a new DataBean starts with 0 for each, which is not the running value
         * 1.
         */
        private int Enable;
        private int RemainTime;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            Enable = in.readInt();
            // Read in the order writeToParcel writes: Enable first, then RemainTime.
            RemainTime = in.readInt();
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

        public int getEnable() {
            return Enable;
        }

        public int getRemainTime() {
            return RemainTime;
        }

        /**
         * Changes only the state flag; RemainTime keeps the value read from the parcel.
         */
        public void setEnable(int enable) {
            Enable = enable;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(Enable);
            dest.writeInt(RemainTime);
        }
    }
}
