package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Motion detection settings. The device sends AlarmTime and MotionScope as JSON array text: one
 * list per weekday of four values per time slot, and one list of cell flags per grid row.
 * parseAlarmTime and parseMotionScope turn them into lists.
 */
public class MotionDetectionBean implements Parcelable {

    private String AlarmTime;
    private String MotionScope;
    /**
     * transient keeps Gson from reading or writing the two lists, so they stay null until the
     * parse methods run.
     */
    private transient List<List<Integer>> alarmTimeList;
    private transient List<List<Integer>> motionScopeList;

    public MotionDetectionBean() {
    }

    /**
     * Only the two texts cross a parcel; the parse methods rebuild the lists.
     */
    protected MotionDetectionBean(Parcel in) {
        AlarmTime = in.readString();
        MotionScope = in.readString();
    }

    public static final Creator<MotionDetectionBean> CREATOR = new Creator<MotionDetectionBean>() {
        @Override
        public MotionDetectionBean createFromParcel(Parcel in) {
            return new MotionDetectionBean(in);
        }

        @Override
        public MotionDetectionBean[] newArray(int size) {
            return new MotionDetectionBean[size];
        }
    };

    public String getAlarmTime() {
        return AlarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        AlarmTime = alarmTime;
    }

    /**
     * Text that is not an array of integer arrays is printed and leaves the list unchanged.
     */
    public void parseAlarmTime() {
        try {
            alarmTimeList = parse(AlarmTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rule as parseAlarmTime: text that fails to parse is printed and the earlier list is
     * kept.
     */
    public void parseMotionScope() {
        try {
            motionScopeList = parse(MotionScope);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static List<List<Integer>> parse(String text) {
        // The TypeToken keeps the nested generic type, so Gson builds Integer elements; null text
        // gives a null list.
        return new Gson().fromJson(text, new TypeToken<List<List<Integer>>>() {
        }.getType());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AlarmTime);
        dest.writeString(MotionScope);
    }
}
