/*
 * Holds the recording spans of one device, filled by Gson from the record query reply and passed
 * between components as a Parcelable. The app sets iotid afterwards, since the reply does not
 * carry it. The spans are parcelled as a typed list of TimeListBean, and each span writes its own
 * three fields in order.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Recording time spans of a device, as Gson reads them from the record query reply. iotid is set
 * by the app to the device the spans belong to.
 */
public class AliyunRecordFileList implements Parcelable {

    private String iotid;
    /**
     * The field name matches the reply's JSON key.
     */
    private List<TimeListBean> TimeList;

    public AliyunRecordFileList() {
    }

    protected AliyunRecordFileList(Parcel in) {
        iotid = in.readString();
        // createTypedArrayList uses TimeListBean.CREATOR for each element. A list written as null
        // comes back as null, not as an empty list.
        TimeList = in.createTypedArrayList(TimeListBean.CREATOR);
    }

    public static final Creator<AliyunRecordFileList> CREATOR = new Creator<AliyunRecordFileList>() {
        @Override
        public AliyunRecordFileList createFromParcel(Parcel in) {
            return new AliyunRecordFileList(in);
        }

        @Override
        public AliyunRecordFileList[] newArray(int size) {
            return new AliyunRecordFileList[size];
        }
    };

    /**
     * One recording span: begin and end as Unix seconds, and the recording type.
     */
    public static class TimeListBean implements Parcelable {

        /**
         * A span's length in seconds is EndTime minus BeginTime. For example, 1600003600 minus
         * 1600000000 gives 3600, which is one hour.
         */
        private long BeginTime;
        private long EndTime;
        private int Type;

        public TimeListBean() {
        }

        /**
         * Reads the three values in the order writeToParcel writes them.
         */
        protected TimeListBean(Parcel in) {
            BeginTime = in.readLong();
            EndTime = in.readLong();
            Type = in.readInt();
        }

        public static final Creator<TimeListBean> CREATOR = new Creator<TimeListBean>() {
            @Override
            public TimeListBean createFromParcel(Parcel in) {
                return new TimeListBean(in);
            }

            @Override
            public TimeListBean[] newArray(int size) {
                return new TimeListBean[size];
            }
        };

        public long getBeginTime() {
            return BeginTime;
        }

        public long getEndTime() {
            return EndTime;
        }

        public int getType() {
            return Type;
        }

        public void setEndTime(long endTime) {
            EndTime = endTime;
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
            dest.writeLong(BeginTime);
            dest.writeLong(EndTime);
            dest.writeInt(Type);
        }
    }

    public String getIotid() {
        return iotid;
    }

    public List<TimeListBean> getTimeList() {
        return TimeList;
    }

    public void setIotid(String iotid) {
        this.iotid = iotid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iotid);
        // writeTypedList calls each span's own writeToParcel.
        dest.writeTypedList(TimeList);
    }
}
