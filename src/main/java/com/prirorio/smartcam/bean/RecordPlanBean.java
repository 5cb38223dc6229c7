package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Recording plan of a device. RecordSched is kept as the JSON array text the device sends: one
 * list per weekday with the start hour, start minute, end hour and end minute of each slot one
 * after another. parseRecordSched turns it into slots keyed by the day's index.
 */
public class RecordPlanBean implements Parcelable {

    int RecordTime;
    int PreRecordTime;
    int RecordMode;
    String RecordSched;
    /**
     * transient keeps Gson from reading or writing the map. It stays null until a call to
     * parseRecordSched succeeds.
     */
    transient Map<Integer, List<RecordPlanTime>> recordSchedMap;

    public RecordPlanBean() {
    }

    /**
     * The parsed slots are not parceled; parseRecordSched rebuilds them from RecordSched.
     */
    protected RecordPlanBean(Parcel in) {
        // The order is the same as in writeToParcel: the three ints, then RecordSched.
        RecordTime = in.readInt();
        PreRecordTime = in.readInt();
        RecordMode = in.readInt();
        RecordSched = in.readString();
    }

    public static final Creator<RecordPlanBean> CREATOR = new Creator<RecordPlanBean>() {
        @Override
        public RecordPlanBean createFromParcel(Parcel in) {
            return new RecordPlanBean(in);
        }

        @Override
        public RecordPlanBean[] newArray(int size) {
            return new RecordPlanBean[size];
        }
    };

    public int getPreRecordTime() {
        return PreRecordTime;
    }

    public int getRecordMode() {
        return RecordMode;
    }

    public String getRecordSched() {
        return RecordSched;
    }

    public int getRecordTime() {
        return RecordTime;
    }

    public void setPreRecordTime(int preRecordTime) {
        PreRecordTime = preRecordTime;
    }

    public void setRecordMode(int recordMode) {
        RecordMode = recordMode;
    }

    public void setRecordSched(String recordSched) {
        RecordSched = recordSched;
    }

    public void setRecordTime(int recordTime) {
        RecordTime = recordTime;
    }

    /**
     * For example [[8,0,12,0,14,0,18,0],[]] gives day 0 two slots and day 1 none. Text that is not
     * such an array is printed and leaves the map unset.
     */
    public void parseRecordSched() {
        try {
            // A null RecordSched makes Gson return null, so days.size() throws and the catch
            // leaves recordSchedMap as it was.
            List<List<Integer>> days = new Gson().fromJson(RecordSched, new TypeToken<List<List<Integer>>>() {
            }.getType());
            Map<Integer, List<RecordPlanTime>> map = new HashMap<>();
            // Keys follow the list order, so key 0 is the first day in the device's array.
            for (int i = 0; i < days.size(); i++) {
                map.put(i, LinkBaseConfigBean.dayToTimes(days.get(i)));
            }
            // Assigned only after every day is built, so a failure part way through keeps the
            // previous map whole.
            recordSchedMap = map;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: the three ints, then RecordSched.
        dest.writeInt(RecordTime);
        dest.writeInt(PreRecordTime);
        dest.writeInt(RecordMode);
        dest.writeString(RecordSched);
    }
}
