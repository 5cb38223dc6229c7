package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of the record query by month; QueryResult marks, one bit per day, the days of the month
 * that have recordings.
 */
public class QueryByMonthBean implements Parcelable {

    private int QueryResult;

    public QueryByMonthBean() {
    }

    /**
     * Reads the single int that writeToParcel writes.
     */
    protected QueryByMonthBean(Parcel in) {
        QueryResult = in.readInt();
    }

    public static final Creator<QueryByMonthBean> CREATOR = new Creator<QueryByMonthBean>() {
        @Override
        public QueryByMonthBean createFromParcel(Parcel in) {
            return new QueryByMonthBean(in);
        }

        @Override
        public QueryByMonthBean[] newArray(int size) {
            return new QueryByMonthBean[size];
        }
    };

    /**
     * One bit per day. An int's 32 bits cover a month's 31 days.
     */
    public int getQueryResult() {
        return QueryResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(QueryResult);
    }
}
