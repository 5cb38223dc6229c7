/*
 * Describes one data plan order of a third-party 4G card and passes it between components as a
 * Parcelable. All five values are longs, written and read in the same fixed order.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One data plan order of a third-party 4G card: its valid span and time added in Unix seconds,
 * and its traffic with the part already used.
 */
public class Card4gOrderInfoBean2 implements Parcelable {

    /**
     * The three times are Unix seconds. An order's valid length in seconds is endtime minus
     * starttime.
     */
    private long starttime;
    private long endtime;
    private long addtime;
    /**
     * The unused part of the plan is traffic minus utraffic. For example, 1024 minus 300 leaves
     * 724, in the reply's own unit.
     */
    private long traffic;
    private long utraffic;

    public Card4gOrderInfoBean2() {
    }

    /**
     * Reads in the order writeToParcel writes. Swapping any two would silently exchange their
     * values, because all of them are longs.
     */
    protected Card4gOrderInfoBean2(Parcel in) {
        starttime = in.readLong();
        endtime = in.readLong();
        addtime = in.readLong();
        traffic = in.readLong();
        utraffic = in.readLong();
    }

    public static final Creator<Card4gOrderInfoBean2> CREATOR = new Creator<Card4gOrderInfoBean2>() {
        @Override
        public Card4gOrderInfoBean2 createFromParcel(Parcel in) {
            return new Card4gOrderInfoBean2(in);
        }

        @Override
        public Card4gOrderInfoBean2[] newArray(int size) {
            return new Card4gOrderInfoBean2[size];
        }
    };

    public long getAddtime() {
        return addtime;
    }

    public long getEndtime() {
        return endtime;
    }

    public long getStarttime() {
        return starttime;
    }

    public long getTraffic() {
        return traffic;
    }

    public long getUtraffic() {
        return utraffic;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(starttime);
        dest.writeLong(endtime);
        dest.writeLong(addtime);
        dest.writeLong(traffic);
        dest.writeLong(utraffic);
    }
}
