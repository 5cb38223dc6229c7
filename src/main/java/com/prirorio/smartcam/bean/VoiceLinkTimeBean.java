package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Time settings of the voice alarm linkage. No caller reads any value of it yet, so it declares no
 * fields and its parcel form is empty.
 */
public class VoiceLinkTimeBean implements Parcelable {

    public VoiceLinkTimeBean() {
    }

    /**
     * Reads nothing, to match the empty writeToParcel. A field added later needs both sides
     * changed the same way.
     */
    protected VoiceLinkTimeBean(Parcel in) {
    }

    public static final Creator<VoiceLinkTimeBean> CREATOR = new Creator<VoiceLinkTimeBean>() {
        @Override
        public VoiceLinkTimeBean createFromParcel(Parcel in) {
            return new VoiceLinkTimeBean(in);
        }

        @Override
        public VoiceLinkTimeBean[] newArray(int size) {
            return new VoiceLinkTimeBean[size];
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
