/*
 * Carries a device's time settings across Android components as a Parcelable. Its fields are
 * written and read as one flat sequence of two strings and three ints, so the parcel constructor
 * and writeToParcel must stay in the same order.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Time settings of a device: the time as "yyyy-MM-dd HH:mm:ss" text, the time zone index, and
 * the NTP settings (EnableNTP 1 when on, TimeInterval between syncs).
 */
public class TimeSetBean implements Parcelable {

    private String Time;
    private int TimeZone;
    private int EnableNTP;
    private String NTPServer;
    private int TimeInterval;

    public TimeSetBean() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; a swapped pair would put
     * TimeZone's int into EnableNTP with no error raised.
     */
    protected TimeSetBean(Parcel in) {
        Time = in.readString();
        TimeZone = in.readInt();
        EnableNTP = in.readInt();
        NTPServer = in.readString();
        TimeInterval = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild a TimeSetBean from a parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<TimeSetBean> CREATOR = new Creator<TimeSetBean>() {
        @Override
        public TimeSetBean createFromParcel(Parcel in) {
            return new TimeSetBean(in);
        }

        @Override
        public TimeSetBean[] newArray(int size) {
            return new TimeSetBean[size];
        }
    };

    public int getEnableNTP() {
        return EnableNTP;
    }

    public String getNTPServer() {
        return NTPServer;
    }

    public String getTime() {
        return Time;
    }

    public int getTimeInterval() {
        return TimeInterval;
    }

    public int getTimeZone() {
        return TimeZone;
    }

    public void setEnableNTP(int enableNTP) {
        EnableNTP = enableNTP;
    }

    public void setNTPServer(String NTPServer) {
        this.NTPServer = NTPServer;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setTimeInterval(int timeInterval) {
        TimeInterval = timeInterval;
    }

    public void setTimeZone(int timeZone) {
        TimeZone = timeZone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is Time, TimeZone, EnableNTP, NTPServer, TimeInterval; writeString accepts a null Time
     * or NTPServer and readString gives it back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Time);
        dest.writeInt(TimeZone);
        dest.writeInt(EnableNTP);
        dest.writeString(NTPServer);
        dest.writeInt(TimeInterval);
    }
}
