package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The device's channel abilities. No caller reads any value of it yet, so it declares no fields and
 * its parcel form is empty.
 */
public class ChannelAbilityBean implements Parcelable {

    public ChannelAbilityBean() {
    }

    protected ChannelAbilityBean(Parcel in) {
    }

    public static final Creator<ChannelAbilityBean> CREATOR = new Creator<ChannelAbilityBean>() {
        @Override
        public ChannelAbilityBean createFromParcel(Parcel in) {
            return new ChannelAbilityBean(in);
        }

        @Override
        public ChannelAbilityBean[] newArray(int size) {
            return new ChannelAbilityBean[size];
        }
    };

    /**
     * Any field copied here must also be written in writeToParcel and read in the Parcel
     * constructor, in the same order in both.
     */
    public void aliyunChannelAbilityBeanToChannelAbilityBean(AliyunChannelAbilityBean bean) {
        // AliyunChannelAbilityBean declares no fields, so there is nothing to copy yet.
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
