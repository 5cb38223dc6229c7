/*
 * Packs a device's alarm-link result into a Parcel: resultcode goes first as an int, then the
 * entries as a typed list. Each AlarmLinkBean writes its label, time type, link type and
 * selection, in that order. Reading rebuilds the list through AlarmLinkBean.CREATOR, so an entry's
 * write and read methods must stay in step. The list can be set but has no getter in this class.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The detections a device can link its alarm sound to. resultcode is 0 on success, and then
 * alarmLinkList holds one entry per detection the device supports.
 */
public class VoiceAlarmLinkBean implements Parcelable {

    private int resultcode;
    /**
     * May be null; writeTypedList then writes a length of -1, and createTypedArrayList returns
     * null.
     */
    private List<AlarmLinkBean> alarmLinkList;

    public VoiceAlarmLinkBean() {
    }

    protected VoiceAlarmLinkBean(Parcel in) {
        resultcode = in.readInt();
        // Builds a new ArrayList from the parcel with AlarmLinkBean.CREATOR, one entry per element
        // written.
        alarmLinkList = in.createTypedArrayList(AlarmLinkBean.CREATOR);
    }

    public static final Creator<VoiceAlarmLinkBean> CREATOR = new Creator<VoiceAlarmLinkBean>() {
        @Override
        public VoiceAlarmLinkBean createFromParcel(Parcel in) {
            return new VoiceAlarmLinkBean(in);
        }

        @Override
        public VoiceAlarmLinkBean[] newArray(int size) {
            return new VoiceAlarmLinkBean[size];
        }
    };

    public int getResultcode() {
        return resultcode;
    }

    public void setAlarmLinkList(List<AlarmLinkBean> alarmLinkList) {
        this.alarmLinkList = alarmLinkList;
    }

    public void setResultcode(int resultcode) {
        this.resultcode = resultcode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultcode);
        dest.writeTypedList(alarmLinkList);
    }

    /**
     * One detection: its label, its DetectLinkType and AlarmTimeType codes, and whether it is
     * selected.
     */
    public static class AlarmLinkBean implements Parcelable {

        /**
         * May be null, since writeString and readString carry a null string through.
         */
        private String alarm;
        private int alarmTimeType;
        private int detectLinkType;
        private boolean check;

        public AlarmLinkBean() {
        }

        protected AlarmLinkBean(Parcel in) {
            alarm = in.readString();
            alarmTimeType = in.readInt();
            detectLinkType = in.readInt();
            // Reads the byte written for check: 0 gives false and any other value gives true.
            check = in.readByte() != 0;
        }

        public static final Creator<AlarmLinkBean> CREATOR = new Creator<AlarmLinkBean>() {
            @Override
            public AlarmLinkBean createFromParcel(Parcel in) {
                return new AlarmLinkBean(in);
            }

            @Override
            public AlarmLinkBean[] newArray(int size) {
                return new AlarmLinkBean[size];
            }
        };

        public int getAlarmTimeType() {
            return alarmTimeType;
        }

        public int getDetectLinkType() {
            return detectLinkType;
        }

        public boolean isCheck() {
            return check;
        }

        public void setAlarm(String alarm) {
            this.alarm = alarm;
        }

        public void setAlarmTimeType(int alarmTimeType) {
            this.alarmTimeType = alarmTimeType;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setDetectLinkType(int detectLinkType) {
            this.detectLinkType = detectLinkType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(alarm);
            dest.writeInt(alarmTimeType);
            dest.writeInt(detectLinkType);
            // A boolean crosses the parcel as one byte, 1 for true and 0 for false.
            dest.writeByte((byte) (check ? 1 : 0));
        }
    }
}
