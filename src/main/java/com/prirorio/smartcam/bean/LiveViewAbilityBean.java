package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The device's live view abilities. No caller reads any value of it yet, so it declares no fields
 * and its parcel form is empty.
 */
public class LiveViewAbilityBean implements Parcelable {

    public LiveViewAbilityBean() {
    }

    /**
     * Reads nothing to match writeToParcel, which writes nothing; any field added later goes into
     * both in the same order.
     */
    protected LiveViewAbilityBean(Parcel in) {
    }

    public static final Creator<LiveViewAbilityBean> CREATOR = new Creator<LiveViewAbilityBean>() {
        @Override
        public LiveViewAbilityBean createFromParcel(Parcel in) {
            return new LiveViewAbilityBean(in);
        }

        @Override
        public LiveViewAbilityBean[] newArray(int size) {
            return new LiveViewAbilityBean[size];
        }
    };

    /**
     * Leaves this bean unchanged; the argument is never read, so it may be null.
     */
    public void aliyunLiveViewAbilityBeanToLiveViewAbilityBean(AliyunLiveViewAbilityBean bean) {
        // AliyunLiveViewAbilityBean declares no fields, so there is nothing to copy yet.
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
