/*
 * Holds one int mode for a channel and moves it across an Android Parcel, where it is the only
 * value, so the Parcel constructor and writeToParcel must keep using readInt and writeInt for it.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mirror/flip state of a channel; MinorMode is -1 when the device did not report it.
 */
public class MirrorFlipbean implements Parcelable {

    private int MinorMode;

    public MirrorFlipbean() {
    }

    protected MirrorFlipbean(Parcel in) {
        MinorMode = in.readInt();
    }

    public static final Creator<MirrorFlipbean> CREATOR = new Creator<MirrorFlipbean>() {
        @Override
        public MirrorFlipbean createFromParcel(Parcel in) {
            return new MirrorFlipbean(in);
        }

        @Override
        public MirrorFlipbean[] newArray(int size) {
            return new MirrorFlipbean[size];
        }
    };

    public int getMinorMode() {
        return MinorMode;
    }

    public void setMinorMode(int minorMode) {
        MinorMode = minorMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel form is this single int; anything added here has to be read back in the same
        // position by the Parcel constructor.
        dest.writeInt(MinorMode);
    }
}
