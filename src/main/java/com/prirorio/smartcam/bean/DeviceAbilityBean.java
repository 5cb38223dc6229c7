/*
 * Tracks three detection abilities of a device as three-state values, so a reported lack of
 * support can be told apart from no report yet. AliyunDeviceAbilityBeanToDeviceAbilityBean
 * overwrites all three from a device reply through toType, and the parcel carries each as its enum
 * name.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Device configuration abilities. Each one is UNINITIALIZED until a device reply says whether it
 * is supported.
 */
public class DeviceAbilityBean implements Parcelable {

    public enum Type {
        UNINITIALIZED,
        TRUE,
        /**
         * The constant names are written to the parcel and read back with valueOf, so the names
         * must match on both sides.
         */
        FALSA
    }

    private Type hasMotionDetect = Type.UNINITIALIZED;
    private Type hasVideoHide = Type.UNINITIALIZED;
    private Type hasPersonDetect = Type.UNINITIALIZED;

    public DeviceAbilityBean() {
    }

    protected DeviceAbilityBean(Parcel in) {
        // valueOf throws IllegalArgumentException for an unknown name; the read order matches
        // writeToParcel.
        hasMotionDetect = Type.valueOf(in.readString());
        hasVideoHide = Type.valueOf(in.readString());
        hasPersonDetect = Type.valueOf(in.readString());
    }

    public static final Creator<DeviceAbilityBean> CREATOR = new Creator<DeviceAbilityBean>() {
        @Override
        public DeviceAbilityBean createFromParcel(Parcel in) {
            return new DeviceAbilityBean(in);
        }

        @Override
        public DeviceAbilityBean[] newArray(int size) {
            return new DeviceAbilityBean[size];
        }
    };

    // 1 is supported, another value unsupported, and null an ability the device did not report.
    private static Type toType(Integer value) {
        if (value == null) {
            return Type.UNINITIALIZED;
        }
        // The null check comes first so the comparison never unboxes null; 1 gives TRUE, while 0,
        // 2 or -1 all give FALSA.
        return value == 1 ? Type.TRUE : Type.FALSA;
    }

    public void AliyunDeviceAbilityBeanToDeviceAbilityBean(AliyunDeviceAbilityBean bean) {
        // An ability missing from the reply resets to UNINITIALIZED, even if an earlier reply had
        // reported it.
        hasMotionDetect = toType(bean.getMotionDetect());
        hasVideoHide = toType(bean.getVideoHide());
        hasPersonDetect = toType(bean.getPersonDetect());
    }

    public Type isHasMotionDetect() {
        return hasMotionDetect;
    }

    public Type isHasPersonDetect() {
        return hasPersonDetect;
    }

    public Type isHasVideoHide() {
        return hasVideoHide;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hasMotionDetect.name());
        dest.writeString(hasVideoHide.name());
        dest.writeString(hasPersonDetect.name());
    }
}
