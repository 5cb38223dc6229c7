package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Schedule part of a linkage config. AlarmTime holds one list per weekday: the start hour, start
 * minute, end hour and end minute of every time slot one after another, or an empty list for a
 * day that is not armed. The screens edit a week flag list (1 selected, 0 not) and one slot list
 * shared by all selected days; assembleArray1 and parseArray move those to and from AlarmTime.
 */
public class LinkBaseConfigBean implements Parcelable {

    protected List<List<Integer>> AlarmTime;
    protected transient List<Integer> weekList;
    protected transient List<RecordPlanTime> mRecordSchedMap;

    public LinkBaseConfigBean() {
    }

    /**
     * Only AlarmTime crosses a parcel; the week flags and slots come back null until parseArray
     * runs.
     */
    @SuppressWarnings("unchecked")
    protected LinkBaseConfigBean(Parcel in) {
        // A null AlarmTime reads back as null; writeList stored each inner list and Integer by
        // type, so they come back as such.
        AlarmTime = in.readArrayList(LinkBaseConfigBean.class.getClassLoader());
    }

    public static final Creator<LinkBaseConfigBean> CREATOR = new Creator<LinkBaseConfigBean>() {
        @Override
        public LinkBaseConfigBean createFromParcel(Parcel in) {
            return new LinkBaseConfigBean(in);
        }

        @Override
        public LinkBaseConfigBean[] newArray(int size) {
            return new LinkBaseConfigBean[size];
        }
    };

    public void setWeekList(List<Integer> weekList) {
        this.weekList = weekList;
    }

    public void setmRecordSchedMap(List<RecordPlanTime> mRecordSchedMap) {
        this.mRecordSchedMap = mRecordSchedMap;
    }

    /**
     * Writes the week flags and slots into AlarmTime, e.g. flags [1,0,...] and one slot 08:00 to
     * 18:30 give [[8,0,18,30],[],...].
     */
    public void assembleArray1() {
        // weekList must be set first, and mRecordSchedMap too if any day is flagged, or this
        // throws NullPointerException.
        AlarmTime = daysToArray(weekList, mRecordSchedMap);
    }

    /**
     * Reverse of assembleArray1. Every armed day carries the same slots, so they are read from the
     * first armed day.
     */
    public void parseArray() {
        // Fresh lists each call, so no flags remain from an earlier parse; a null AlarmTime gives
        // empty lists.
        weekList = new ArrayList<>();
        mRecordSchedMap = new ArrayList<>();
        if (AlarmTime == null) {
            return;
        }
        for (List<Integer> day : AlarmTime) {
            boolean armed = day != null && !day.isEmpty();
            weekList.add(armed ? 1 : 0);
            // Only the first armed day's slots are kept; later days are taken to hold the same
            // ones.
            if (armed && mRecordSchedMap.isEmpty()) {
                mRecordSchedMap = dayToTimes(day);
            }
        }
    }

    /**
     * The Gson form of the bean, which is the body the device takes for this config.
     */
    public JSONObject toJSONObject() throws JSONException {
        // Gson skips transient fields, so assembleArray1 must run first or edits to the week flags
        // and slots are not sent.
        return new JSONObject(new Gson().toJson(this));
    }

    static List<List<Integer>> daysToArray(List<Integer> weekList, List<RecordPlanTime> times) {
        List<List<Integer>> days = new ArrayList<>();
        for (Integer selected : weekList) {
            List<Integer> day = new ArrayList<>();
            // Only the value 1 arms a day; every flag still adds one list, so days has one entry
            // per flag.
            if (selected != null && selected == 1) {
                for (RecordPlanTime time : times) {
                    day.add(time.getStartHour());
                    day.add(time.getStartMinute());
                    day.add(time.getEndHour());
                    day.add(time.getEndMinute());
                }
            }
            days.add(day);
        }
        return days;
    }

    /**
     * Splits one day list into slots of four values; a trailing group shorter than four is
     * dropped.
     */
    static List<RecordPlanTime> dayToTimes(List<Integer> day) {
        List<RecordPlanTime> times = new ArrayList<>();
        // i + 3 < size keeps reads in bounds; with 9 values, slots start at 0 and 4 and the ninth
        // value is dropped.
        for (int i = 0; i + 3 < day.size(); i += 4) {
            RecordPlanTime time = new RecordPlanTime();
            time.setStartHour(day.get(i));
            time.setStartMinute(day.get(i + 1));
            time.setEndHour(day.get(i + 2));
            time.setEndMinute(day.get(i + 3));
            times.add(time);
        }
        return times;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(AlarmTime);
    }
}
