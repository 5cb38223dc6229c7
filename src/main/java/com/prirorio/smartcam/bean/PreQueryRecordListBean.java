package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of the record file pre-query for a day: how many files there are, and NeedSlice 1 when
 * the day must be fetched in time slices.
 */
public class PreQueryRecordListBean implements Parcelable {

    private int FileTotalCount;
    private int NeedSlice;

    public PreQueryRecordListBean() {
    }

    /**
     * Reads FileTotalCount and then NeedSlice, the order writeToParcel writes them. Swapping
     * either side exchanges the two values.
     */
    protected PreQueryRecordListBean(Parcel in) {
        FileTotalCount = in.readInt();
        NeedSlice = in.readInt();
    }

    public static final Creator<PreQueryRecordListBean> CREATOR = new Creator<PreQueryRecordListBean>() {
        @Override
        public PreQueryRecordListBean createFromParcel(Parcel in) {
            return new PreQueryRecordListBean(in);
        }

        @Override
        public PreQueryRecordListBean[] newArray(int size) {
            return new PreQueryRecordListBean[size];
        }
    };

    public int getFileTotalCount() {
        return FileTotalCount;
    }

    /**
     * Compare against 1, the value that asks for the day to be fetched in time slices.
     */
    public int getNeedSlice() {
        return NeedSlice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(FileTotalCount);
        dest.writeInt(NeedSlice);
    }
}
