/*
 * Carries a failed add-device call between Android components as a Parcelable. Each of the three
 * fields is written as a nested Parcelable and read back in the same order.
 * mDeviceBindedUserInfoBean is filled only after the lookup, so it may be null when parcelled.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A failed add-device call: the device, the cloud reply and, once looked up, the account that
 * already has the device bound.
 */
public class AliyunDevice_IoTResponseBean implements Parcelable {

    public AliyunDeviceBean aliyunDeviceBean;
    public AliyunIoTResponse aliyunIoTResponse;
    /**
     * Stays null until the bound-account lookup sets it. writeParcelable and readParcelable carry
     * that null through.
     */
    public DeviceBindedUserInfoBean mDeviceBindedUserInfoBean;

    public AliyunDevice_IoTResponseBean() {
    }

    protected AliyunDevice_IoTResponseBean(Parcel in) {
        // The reads must follow the write order in writeToParcel. Each read uses its own class's
        // loader so the matching CREATOR can be found.
        aliyunDeviceBean = in.readParcelable(AliyunDeviceBean.class.getClassLoader());
        aliyunIoTResponse = in.readParcelable(AliyunIoTResponse.class.getClassLoader());
        mDeviceBindedUserInfoBean = in.readParcelable(DeviceBindedUserInfoBean.class.getClassLoader());
    }

    public static final Creator<AliyunDevice_IoTResponseBean> CREATOR = new Creator<AliyunDevice_IoTResponseBean>() {
        @Override
        public AliyunDevice_IoTResponseBean createFromParcel(Parcel in) {
            return new AliyunDevice_IoTResponseBean(in);
        }

        @Override
        public AliyunDevice_IoTResponseBean[] newArray(int size) {
            return new AliyunDevice_IoTResponseBean[size];
        }
    };

    public AliyunDeviceBean getAliyunDeviceBean() {
        return aliyunDeviceBean;
    }

    public AliyunIoTResponse getAliyunIoTResponse() {
        return aliyunIoTResponse;
    }

    public DeviceBindedUserInfoBean getmDeviceBindedUserInfoBean() {
        return mDeviceBindedUserInfoBean;
    }

    public void setAliyunDeviceBean(AliyunDeviceBean aliyunDeviceBean) {
        this.aliyunDeviceBean = aliyunDeviceBean;
    }

    public void setAliyunIoTResponse(AliyunIoTResponse aliyunIoTResponse) {
        this.aliyunIoTResponse = aliyunIoTResponse;
    }

    public void setmDeviceBindedUserInfoBean(DeviceBindedUserInfoBean mDeviceBindedUserInfoBean) {
        this.mDeviceBindedUserInfoBean = mDeviceBindedUserInfoBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing in a different order than the constructor reads would hand each field another
        // type's bytes.
        dest.writeParcelable(aliyunDeviceBean, flags);
        dest.writeParcelable(aliyunIoTResponse, flags);
        dest.writeParcelable(mDeviceBindedUserInfoBean, flags);
    }
}
