/*
 * Wraps one DataBean of detection linkage settings and moves it across an Android Parcel. The
 * outer writeToParcel delegates to writeParcelable, so DataBean.writeToParcel writes eight values,
 * and its Parcel constructor reads them back in the same sequence. The getters and setters let
 * callers read a reply's settings and change fields before the same DataBean is sent back in a set
 * request.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Detection linkage reply; Data holds the linkage settings, which are sent back as the Data of a
 * set request.
 */
public class PersonLinkBean implements Parcelable {

    private DataBean Data;

    public PersonLinkBean() {
    }

    protected PersonLinkBean(Parcel in) {
        // A Data that was null when written comes back as null, since writeParcelable and
        // readParcelable both handle a null object.
        Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Creator<PersonLinkBean> CREATOR = new Creator<PersonLinkBean>() {
        @Override
        public PersonLinkBean createFromParcel(Parcel in) {
            return new PersonLinkBean(in);
        }

        @Override
        public PersonLinkBean[] newArray(int size) {
            return new PersonLinkBean[size];
        }
    };

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(Data, flags);
    }

    /**
     * AlarmOut is a bit mask of the alarm outputs (bit n for output n + 1) and is negative when the
     * device has none; HandleType is a bit mask of linked actions. Rs485 may be missing. AlarmTime is
     * the arming period [[start hour, start minute, end hour, end minute]].
     */
    public static class DataBean implements Parcelable {

        private int EnableAudio;
        private int AudioNo;
        /**
         * Example: 5 is binary 101, so bits 0 and 2 are set and outputs 1 and 3 are linked.
         */
        private int AlarmOut;
        private int HandleType;
        /**
         * Kept as Integer so a reply without Rs485 holds null; writeValue and readValue carry that
         * null through a parcel, which writeInt could not.
         */
        private Integer Rs485;
        private int DetectLinkType;
        private int AlarmTimeType;
        /**
         * Example: [[8, 0, 18, 30]] arms from 8:00 to 18:30, with the four values inside each
         * inner list always in that order.
         */
        private List<List<Integer>> AlarmTime;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            EnableAudio = in.readInt();
            AudioNo = in.readInt();
            AlarmOut = in.readInt();
            HandleType = in.readInt();
            Rs485 = (Integer) in.readValue(Integer.class.getClassLoader());
            DetectLinkType = in.readInt();
            AlarmTimeType = in.readInt();
            // writeList stores each inner list as a value and readArrayList reads them back as
            // ArrayLists of Integer; a null AlarmTime written by writeList comes back as null.
            AlarmTime = in.readArrayList(List.class.getClassLoader());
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

        public int getAlarmOut() {
            return AlarmOut;
        }

        public int getAlarmTimeType() {
            return AlarmTimeType;
        }

        public List<List<Integer>> getAlarmTime() {
            return AlarmTime;
        }

        public void setAlarmTime(List<List<Integer>> alarmTime) {
            AlarmTime = alarmTime;
        }

        public int getAudioNo() {
            return AudioNo;
        }

        public int getDetectLinkType() {
            return DetectLinkType;
        }

        public int getEnableAudio() {
            return EnableAudio;
        }

        public int getHandleType() {
            return HandleType;
        }

        public Integer getRs485() {
            return Rs485;
        }

        public void setAlarmOut(int alarmOut) {
            AlarmOut = alarmOut;
        }

        public void setAlarmTimeType(int alarmTimeType) {
            AlarmTimeType = alarmTimeType;
        }

        public void setAudioNo(int audioNo) {
            AudioNo = audioNo;
        }

        public void setDetectLinkType(int detectLinkType) {
            DetectLinkType = detectLinkType;
        }

        public void setEnableAudio(int enableAudio) {
            EnableAudio = enableAudio;
        }

        public void setHandleType(int handleType) {
            HandleType = handleType;
        }

        public void setRs485(Integer rs485) {
            Rs485 = rs485;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order must match the Parcel constructor: four ints, Rs485 through writeValue so a
            // null survives, two more ints, then the AlarmTime list.
            dest.writeInt(EnableAudio);
            dest.writeInt(AudioNo);
            dest.writeInt(AlarmOut);
            dest.writeInt(HandleType);
            dest.writeValue(Rs485);
            dest.writeInt(DetectLinkType);
            dest.writeInt(AlarmTimeType);
            dest.writeList(AlarmTime);
        }
    }
}
