package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Schedule part of a person-detection linkage config, in the same AlarmTime form as
 * LinkBaseConfigBean: one list per weekday with four values per time slot, empty for a day that
 * is not armed. assembleArray and parseArray move the on-screen week flags and slots to and from
 * AlarmTime.
 */
public class LinkBasePersonConfigBean implements Parcelable {

    protected List<List<Integer>> AlarmTime;
    protected transient List<Integer> weekList;
    protected transient List<RecordPlanTime> mRecordSchedMap;

    public LinkBasePersonConfigBean() {
    }

    /**
     * Only AlarmTime crosses a parcel; the week flags and slots come back null until parseArray
     * runs.
     */
    @SuppressWarnings("unchecked")
    protected LinkBasePersonConfigBean(Parcel in) {
        // readArrayList returns null where null was written.
        AlarmTime = in.readArrayList(LinkBasePersonConfigBean.class.getClassLoader());
    }

    public static final Creator<LinkBasePersonConfigBean> CREATOR = new Creator<LinkBasePersonConfigBean>() {
        @Override
        public LinkBasePersonConfigBean createFromParcel(Parcel in) {
            return new LinkBasePersonConfigBean(in);
        }

        @Override
        public LinkBasePersonConfigBean[] newArray(int size) {
            return new LinkBasePersonConfigBean[size];
        }
    };

    /**
     * Null until parseArray or setWeekList runs.
     */
    public List<Integer> getWeekList() {
        return weekList;
    }

    public void setWeekList(List<Integer> weekList) {
        this.weekList = weekList;
    }

    public void setmRecordSchedMap(List<RecordPlanTime> mRecordSchedMap) {
        this.mRecordSchedMap = mRecordSchedMap;
    }

    public void assembleArray() {
        // Uses the same helper as LinkBaseConfigBean, so both write one AlarmTime form; weekList
        // must be set first.
        AlarmTime = LinkBaseConfigBean.daysToArray(weekList, mRecordSchedMap);
    }

    /**
     * Reverse of assembleArray; the slots are read from the first armed day.
     */
    public void parseArray() {
        // Fresh lists each call; a null AlarmTime leaves both empty, and a null day counts as not
        // armed.
        weekList = new ArrayList<>();
        mRecordSchedMap = new ArrayList<>();
        if (AlarmTime == null) {
            return;
        }
        for (List<Integer> day : AlarmTime) {
            boolean armed = day != null && !day.isEmpty();
            weekList.add(armed ? 1 : 0);
            // Later armed days are taken to carry the same slots, so only the first is read.
            if (armed && mRecordSchedMap.isEmpty()) {
                mRecordSchedMap = LinkBaseConfigBean.dayToTimes(day);
            }
        }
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
