/*
 * Parsed by Gson from the device's progress reply, and Parcelable so it can be handed between
 * components. Result sits at the top level, and the percent value sits under Data. The parcel
 * holds Result first, then Data, and the Parcel constructor reads them back in that order.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Format progress of an NVR disk in percent, as Gson reads it from the device reply.
 */
public class DiskFormatProgress4NVRBean implements Parcelable {

    /**
     * Stays 0 when the reply lacks "Result".
     */
    private int Result;
    private DataBean Data;

    public DiskFormatProgress4NVRBean() {
    }

    /**
     * Reads Result, then Data, matching the write order in writeToParcel.
     */
    protected DiskFormatProgress4NVRBean(Parcel in) {
        Result = in.readInt();
        Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Creator<DiskFormatProgress4NVRBean> CREATOR = new Creator<DiskFormatProgress4NVRBean>() {
        @Override
        public DiskFormatProgress4NVRBean createFromParcel(Parcel in) {
            return new DiskFormatProgress4NVRBean(in);
        }

        @Override
        public DiskFormatProgress4NVRBean[] newArray(int size) {
            return new DiskFormatProgress4NVRBean[size];
        }
    };

    public static class DataBean implements Parcelable {

        /**
         * Has no setter, so only Gson or the parcel constructor fills it. It is 0 when missing.
         */
        private int CurFormatDiskProgress;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            CurFormatDiskProgress = in.readInt();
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

        public int getCurFormatDiskProgress() {
            return CurFormatDiskProgress;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(CurFormatDiskProgress);
        }
    }

    public DataBean getData() {
        return Data;
    }

    public int getResult() {
        return Result;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order requires the same change in the Parcel constructor.
        dest.writeInt(Result);
        dest.writeParcelable(Data, flags);
    }
}
