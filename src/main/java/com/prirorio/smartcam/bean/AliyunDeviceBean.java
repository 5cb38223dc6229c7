package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device being added to the account: product key, device name, network type, iotId and the
 * binding token. Callers read and write the fields directly.
 */
public class AliyunDeviceBean implements Parcelable {

    /**
     * Any of these fields may be null. writeString and readString carry null through the parcel.
     */
    public String pk;
    public String dn;
    public String netType;
    public String iotId;
    public String token;

    public AliyunDeviceBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them. A new field must be added at the
     * same position in both places.
     */
    protected AliyunDeviceBean(Parcel in) {
        pk = in.readString();
        dn = in.readString();
        netType = in.readString();
        iotId = in.readString();
        token = in.readString();
    }

    public static final Creator<AliyunDeviceBean> CREATOR = new Creator<AliyunDeviceBean>() {
        @Override
        public AliyunDeviceBean createFromParcel(Parcel in) {
            return new AliyunDeviceBean(in);
        }

        @Override
        public AliyunDeviceBean[] newArray(int size) {
            return new AliyunDeviceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pk);
        dest.writeString(dn);
        dest.writeString(netType);
        dest.writeString(iotId);
        dest.writeString(token);
    }
}
