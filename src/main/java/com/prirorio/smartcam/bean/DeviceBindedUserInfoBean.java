/*
 * Holds the account and vendor of a device's current binding so they can be carried in a Parcel.
 * Fastjson fills it through the public no-argument constructor and the setters; the parcel writes
 * account then vendor, and the parcel constructor reads them back in that same order.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The account a device is already bound to, as fastjson reads it from the reply body.
 */
public class DeviceBindedUserInfoBean implements Parcelable {

    private String account;
    private String vendor;

    public DeviceBindedUserInfoBean() {
    }

    protected DeviceBindedUserInfoBean(Parcel in) {
        // Either value may be null; readString returns null for a null that writeString wrote.
        account = in.readString();
        vendor = in.readString();
    }

    public static final Creator<DeviceBindedUserInfoBean> CREATOR = new Creator<DeviceBindedUserInfoBean>() {
        @Override
        public DeviceBindedUserInfoBean createFromParcel(Parcel in) {
            return new DeviceBindedUserInfoBean(in);
        }

        @Override
        public DeviceBindedUserInfoBean[] newArray(int size) {
            return new DeviceBindedUserInfoBean[size];
        }
    };

    public String getAccount() {
        return account;
    }

    public String getVendor() {
        return vendor;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeString(vendor);
    }
}
