package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Video flip mode of a device: MinorMode is the current mode (-1 when the device did not report
 * one) and SupportMinors the modes it offers.
 */
public class MinorModeBean implements Parcelable {

    private Integer MinorMode;
    private List<Integer> SupportMinors;

    public MinorModeBean() {
    }

    protected MinorModeBean(Parcel in) {
        // writeValue and readValue carry a type tag, so a null MinorMode comes back null rather
        // than failing to unbox.
        MinorMode = (Integer) in.readValue(Integer.class.getClassLoader());
        // The presence byte must be read before the list, in the same order the writer puts them.
        if (in.readByte() == 0) {
            SupportMinors = null;
        } else {
            SupportMinors = new ArrayList<>();
            // readList appends into the list created above; the class loader lets it rebuild the
            // Integer elements.
            in.readList(SupportMinors, Integer.class.getClassLoader());
        }
    }

    public static final Creator<MinorModeBean> CREATOR = new Creator<MinorModeBean>() {
        @Override
        public MinorModeBean createFromParcel(Parcel in) {
            return new MinorModeBean(in);
        }

        @Override
        public MinorModeBean[] newArray(int size) {
            return new MinorModeBean[size];
        }
    };

    public Integer getMinorMode() {
        return MinorMode;
    }

    public List<Integer> getSupportMinors() {
        return SupportMinors;
    }

    public void setMinorMode(Integer minorMode) {
        MinorMode = minorMode;
    }

    public void setSupportMinors(List<Integer> supportMinors) {
        SupportMinors = supportMinors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(MinorMode);
        // A presence byte keeps a null list apart from an empty one.
        if (SupportMinors == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(SupportMinors);
        }
    }
}
