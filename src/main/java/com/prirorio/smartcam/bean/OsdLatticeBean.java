package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply to the lattice OSD file command. No caller reads any value of it yet, so it declares no
 * fields and its parcel form is empty.
 */
public class OsdLatticeBean implements Parcelable {

    public OsdLatticeBean() {
    }

    /**
     * Nothing is read because nothing is written; a new field needs both sides, in the same order.
     */
    protected OsdLatticeBean(Parcel in) {
    }

    public static final Creator<OsdLatticeBean> CREATOR = new Creator<OsdLatticeBean>() {
        @Override
        public OsdLatticeBean createFromParcel(Parcel in) {
            return new OsdLatticeBean(in);
        }

        @Override
        public OsdLatticeBean[] newArray(int size) {
            return new OsdLatticeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
