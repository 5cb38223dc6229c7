package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The motion detection grid: one list per grid row, one entry per cell, 1 for a cell that is
 * watched and 0 for one that is not. The device sends it as array text under MotionDetect.
 */
public class SmartLinkAreaForMotionDetectBean implements Parcelable {

    /**
     * One list per grid row, one Integer per cell. The number of rows and the length of each row
     * are exactly what the device sent.
     */
    private List<List<Integer>> list;

    public SmartLinkAreaForMotionDetectBean() {
    }

    @SuppressWarnings("unchecked")
    protected SmartLinkAreaForMotionDetectBean(Parcel in) {
        // Reads back what writeToParcel wrote with writeList, so the rows come back as nested
        // lists of Integer.
        list = in.readArrayList(SmartLinkAreaForMotionDetectBean.class.getClassLoader());
    }

    public static final Creator<SmartLinkAreaForMotionDetectBean> CREATOR = new Creator<SmartLinkAreaForMotionDetectBean>() {
        @Override
        public SmartLinkAreaForMotionDetectBean createFromParcel(Parcel in) {
            return new SmartLinkAreaForMotionDetectBean(in);
        }

        @Override
        public SmartLinkAreaForMotionDetectBean[] newArray(int size) {
            return new SmartLinkAreaForMotionDetectBean[size];
        }
    };

    public List<List<Integer>> getList() {
        return list;
    }

    /**
     * Replaces the whole grid with the rows of the array. The row count and the row lengths are
     * whatever the device sent.
     */
    public void praseArray(JsonArray array) {
        list = new Gson().fromJson(array, new TypeToken<List<List<Integer>>>() {
        }.getType());
    }

    /**
     * Unmarks every cell.
     */
    public void clear() {
        // Only the cell values change, so the grid written back keeps the shape the device gave.
        for (List<Integer> row : list) {
            for (int i = 0; i < row.size(); i++) {
                row.set(i, 0);
            }
        }
    }

    /**
     * The grid as the array text the device sends under MotionDetect.
     */
    public String toJSONObject() {
        // A two-by-two grid with its diagonal watched is written as [[1,0],[0,1]].
        return new Gson().toJson(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(list);
    }
}
