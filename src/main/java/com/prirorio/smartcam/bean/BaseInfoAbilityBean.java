package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The device's base information abilities. No caller reads any value of it yet, so it declares no
 * fields and its parcel form is empty.
 */
public class BaseInfoAbilityBean implements Parcelable {

    public BaseInfoAbilityBean() {
    }

    /**
     * Empty because nothing is written. If fields are added, reads and writes must stay matched.
     */
    protected BaseInfoAbilityBean(Parcel in) {
    }

    public static final Creator<BaseInfoAbilityBean> CREATOR = new Creator<BaseInfoAbilityBean>() {
        @Override
        public BaseInfoAbilityBean createFromParcel(Parcel in) {
            return new BaseInfoAbilityBean(in);
        }

        @Override
        public BaseInfoAbilityBean[] newArray(int size) {
            return new BaseInfoAbilityBean[size];
        }
    };

    /**
     * Fields added to both beans must be copied here, and also parcelled.
     */
    public void AliyunBaseInfoAbilityBeanToBaseInfoAbilityBean(AliyunBaseInfoAbilityBean bean) {
        // AliyunBaseInfoAbilityBean declares no fields, so there is nothing to copy yet.
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
