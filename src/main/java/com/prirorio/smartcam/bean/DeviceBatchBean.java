/*
 * Carries a map from batch number to state text between components, writing the whole HashMap to
 * the parcel through Java serialization rather than field by field.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * Device batch numbers known to the app server, each mapped to its state text ("0" when read
 * from the reply).
 */
public class DeviceBatchBean implements Parcelable {

    private HashMap<String, String> map;

    public DeviceBatchBean() {
    }

    @SuppressWarnings("unchecked")
    protected DeviceBatchBean(Parcel in) {
        // readSerializable gives back a new HashMap, or null when a null map was written; the
        // unchecked cast relies on writeToParcel having stored a HashMap<String, String>.
        map = (HashMap<String, String>) in.readSerializable();
    }

    public static final Creator<DeviceBatchBean> CREATOR = new Creator<DeviceBatchBean>() {
        @Override
        public DeviceBatchBean createFromParcel(Parcel in) {
            return new DeviceBatchBean(in);
        }

        @Override
        public DeviceBatchBean[] newArray(int size) {
            return new DeviceBatchBean[size];
        }
    };

    /**
     * Returns the stored map itself, so edits made through it change this bean.
     */
    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(map);
    }
}
