/*
 * Holds a device's daylight saving settings and its start and stop days, each a DayBean that keeps
 * the device's packed texts next to the numbers parsed from them. Parsing is not automatic: after
 * Gson fills MonthWeekDay and Time, parseMonthWeekDay and parseTime must be called before the
 * numeric getters mean anything, otherwise they return 0. The parcel carries both the texts and
 * the parsed numbers, so an unparcelled copy keeps whatever state the original had without parsing
 * again.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Daylight saving time settings of a device, as Gson reads them from the device reply: whether
 * it is on, the offset, the rule type, and the start and stop days.
 */
public class DaylightSavingTimeBean implements Parcelable {

    /**
     * Enable, Offset and Type are kept as the device sends them; nothing here checks their ranges.
     */
    private int Enable;
    private int Offset;
    private int Type;
    /**
     * Either day may be null when the reply lacks it; writeParcelable and readParcelable carry a
     * null through.
     */
    private DayBean StartDay;
    private DayBean StopDay;

    public DaylightSavingTimeBean() {
    }

    protected DaylightSavingTimeBean(Parcel in) {
        Enable = in.readInt();
        Offset = in.readInt();
        Type = in.readInt();
        // Both days use DayBean's loader so readParcelable can find its CREATOR; the order must
        // match writeToParcel.
        StartDay = in.readParcelable(DayBean.class.getClassLoader());
        StopDay = in.readParcelable(DayBean.class.getClassLoader());
    }

    public static final Creator<DaylightSavingTimeBean> CREATOR = new Creator<DaylightSavingTimeBean>() {
        @Override
        public DaylightSavingTimeBean createFromParcel(Parcel in) {
            return new DaylightSavingTimeBean(in);
        }

        @Override
        public DaylightSavingTimeBean[] newArray(int size) {
            return new DaylightSavingTimeBean[size];
        }
    };

    /**
     * A start or stop day as the device sends it: MonthWeekDay is "MMWWDD" (month, week of the
     * month, day of the week) and Time is "HHmmss". parseMonthWeekDay and parseTime split them
     * into the numbers.
     */
    public static class DayBean implements Parcelable {

        private String MonthWeekDay;
        private String Time;
        /**
         * Transient so Gson neither fills nor emits them; they hold values only after the parse
         * methods or setters run, or after a parcel restores them.
         */
        private transient int month;
        private transient int week;
        private transient int day;
        private transient int hour;
        private transient int minute;

        public DayBean() {
        }

        protected DayBean(Parcel in) {
            MonthWeekDay = in.readString();
            Time = in.readString();
            // Restores the parsed numbers too, so an unparcelled DayBean need not be parsed again.
            month = in.readInt();
            week = in.readInt();
            day = in.readInt();
            hour = in.readInt();
            minute = in.readInt();
        }

        public static final Creator<DayBean> CREATOR = new Creator<DayBean>() {
            @Override
            public DayBean createFromParcel(Parcel in) {
                return new DayBean(in);
            }

            @Override
            public DayBean[] newArray(int size) {
                return new DayBean[size];
            }
        };

        /**
         * "030200" gives month 3, week 2 and day 0.
         */
        public void parseMonthWeekDay() {
            // Needs at least six numeric characters: a null text throws NullPointerException, a
            // shorter one StringIndexOutOfBoundsException and non-digits NumberFormatException;
            // parseInt drops the leading zero of "03" to give 3.
            month = Integer.parseInt(MonthWeekDay.substring(0, 2));
            week = Integer.parseInt(MonthWeekDay.substring(2, 4));
            day = Integer.parseInt(MonthWeekDay.substring(4, 6));
        }

        /**
         * "023000" gives hour 2 and minute 30.
         */
        public void parseTime() {
            // Reads only the first four characters, so the seconds are ignored and "023015" still
            // gives hour 2 and minute 30; a null or shorter Time throws.
            hour = Integer.parseInt(Time.substring(0, 2));
            minute = Integer.parseInt(Time.substring(2, 4));
        }

        public int getDay() {
            return day;
        }

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }

        public int getMonth() {
            return month;
        }

        public String getMonthWeekDay() {
            return MonthWeekDay;
        }

        public String getTime() {
            return Time;
        }

        public int getWeek() {
            return week;
        }

        /**
         * Setting month, week or day does not rewrite MonthWeekDay, so the text and the numbers
         * can differ, and writeToParcel carries both as they stand.
         */
        public void setDay(int day) {
            this.day = day;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setMonthWeekDay(String monthWeekDay) {
            MonthWeekDay = monthWeekDay;
        }

        public void setTime(String time) {
            Time = time;
        }

        public void setWeek(int week) {
            this.week = week;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Texts first, then the five numbers, matching the constructor's reads.
            dest.writeString(MonthWeekDay);
            dest.writeString(Time);
            dest.writeInt(month);
            dest.writeInt(week);
            dest.writeInt(day);
            dest.writeInt(hour);
            dest.writeInt(minute);
        }
    }

    public int getEnable() {
        return Enable;
    }

    public int getOffset() {
        return Offset;
    }

    public DayBean getStartDay() {
        return StartDay;
    }

    public DayBean getStopDay() {
        return StopDay;
    }

    public int getType() {
        return Type;
    }

    public void setEnable(int enable) {
        Enable = enable;
    }

    public void setOffset(int offset) {
        Offset = offset;
    }

    public void setStartDay(DayBean startDay) {
        StartDay = startDay;
    }

    public void setStopDay(DayBean stopDay) {
        StopDay = stopDay;
    }

    public void setType(int type) {
        Type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Enable);
        dest.writeInt(Offset);
        dest.writeInt(Type);
        // Each day is written with its class name, which the constructor's class loader resolves.
        dest.writeParcelable(StartDay, flags);
        dest.writeParcelable(StopDay, flags);
    }
}
