/*
 * Carries a device's recording and SD card values between components as a Parcelable. The outer
 * bean writes its DataDTO with writeParcelable. DataDTO writes its five Integers with writeValue,
 * then a presence byte and the schedule list. Reading runs in the same order, so the two DataDTO
 * parcel methods must change together. Only RecordMode and RecordSched have setters, and those
 * notify data binding; the other values are read-only here.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.prirorio.smartcam.BR;

import java.util.ArrayList;
import java.util.List;

/**
 * Recording and SD card settings of a device (frmIotRecordCfg); Data holds the values.
 */
public class VideoManageBean implements Parcelable {

    /**
     * May be null; writeParcelable records a null and readParcelable then returns null.
     */
    private DataDTO Data;

    public VideoManageBean() {
    }

    protected VideoManageBean(Parcel in) {
        // The DataDTO class loader lets the parcel find DataDTO.CREATOR when it rebuilds the
        // nested object.
        Data = in.readParcelable(DataDTO.class.getClassLoader());
    }

    public static final Creator<VideoManageBean> CREATOR = new Creator<VideoManageBean>() {
        @Override
        public VideoManageBean createFromParcel(Parcel in) {
            return new VideoManageBean(in);
        }

        @Override
        public VideoManageBean[] newArray(int size) {
            return new VideoManageBean[size];
        }
    };

    public DataDTO getData() {
        return Data;
    }

    public void setData(DataDTO data) {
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
     * SDStatus is -1 without a card and -2 when the card needs formatting; the space values are in
     * MB. RecordSched is [start hour, start minute, end hour, end minute]. The page binds this
     * object, so the two editable values notify when set.
     */
    public static class DataDTO extends BaseObservable implements Parcelable {

        private Integer SDStatus;
        private Integer SDTotalSpace;
        private Integer SDFreeSpace;
        private Integer SDRecordableDays;
        private Integer RecordMode;
        private List<Integer> RecordSched;

        public DataDTO() {
        }

        protected DataDTO(Parcel in) {
            // writeValue stores a type tag before each value, so a null Integer comes back as null
            // instead of 0. The five reads follow the write order SDStatus, SDTotalSpace,
            // SDFreeSpace, SDRecordableDays, RecordMode.
            SDStatus = (Integer) in.readValue(Integer.class.getClassLoader());
            SDTotalSpace = (Integer) in.readValue(Integer.class.getClassLoader());
            SDFreeSpace = (Integer) in.readValue(Integer.class.getClassLoader());
            SDRecordableDays = (Integer) in.readValue(Integer.class.getClassLoader());
            RecordMode = (Integer) in.readValue(Integer.class.getClassLoader());
            // Reads the presence byte: 0 means the schedule was null, and any other value means a
            // list follows.
            if (in.readByte() == 0) {
                RecordSched = null;
            } else {
                RecordSched = new ArrayList<>();
                // readList fills the new list, so a schedule [8, 0, 18, 30] comes back as four
                // Integers in the same order.
                in.readList(RecordSched, Integer.class.getClassLoader());
            }
        }

        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel in) {
                return new DataDTO(in);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };

        @Bindable
        public Integer getRecordMode() {
            return RecordMode;
        }

        @Bindable
        public List<Integer> getRecordSched() {
            // Returns the stored list itself; changing its elements sends no notification, and
            // only setRecordSched does.
            return RecordSched;
        }

        @Bindable
        public Integer getSDFreeSpace() {
            return SDFreeSpace;
        }

        @Bindable
        public Integer getSDRecordableDays() {
            return SDRecordableDays;
        }

        @Bindable
        public Integer getSDStatus() {
            return SDStatus;
        }

        @Bindable
        public Integer getSDTotalSpace() {
            return SDTotalSpace;
        }

        public void setRecordMode(Integer recordMode) {
            RecordMode = recordMode;
            // Tells bound views that recordMode changed, so they read getRecordMode again.
            notifyPropertyChanged(BR.recordMode);
        }

        public void setRecordSched(List<Integer> recordSched) {
            RecordSched = recordSched;
            notifyPropertyChanged(BR.recordSched);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match the constructor that reads the parcel.
            dest.writeValue(SDStatus);
            dest.writeValue(SDTotalSpace);
            dest.writeValue(SDFreeSpace);
            dest.writeValue(SDRecordableDays);
            dest.writeValue(RecordMode);
            // A presence byte keeps a null schedule apart from an empty one.
            if (RecordSched == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeList(RecordSched);
            }
        }
    }
}
