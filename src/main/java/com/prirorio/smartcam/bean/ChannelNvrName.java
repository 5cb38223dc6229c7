/*
 * Wraps the DeviceChannel object of a reply so the NVR channel's name can be read through
 * getDeviceChannel().getDeviceChanName() and carried in a Parcel. Nothing here sets the name, so
 * it is null unless Gson or a parcel supplied it.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Name of an NVR channel, as Gson reads it from the reply's Data object.
 */
public class ChannelNvrName implements Parcelable {

    private DeviceChannelBean DeviceChannel;

    public ChannelNvrName() {
    }

    protected ChannelNvrName(Parcel in) {
        // readParcelable needs the nested class's loader to find DeviceChannelBean's CREATOR; a
        // null written by writeParcelable comes back as null.
        DeviceChannel = in.readParcelable(DeviceChannelBean.class.getClassLoader());
    }

    public static final Creator<ChannelNvrName> CREATOR = new Creator<ChannelNvrName>() {
        @Override
        public ChannelNvrName createFromParcel(Parcel in) {
            return new ChannelNvrName(in);
        }

        @Override
        public ChannelNvrName[] newArray(int size) {
            return new ChannelNvrName[size];
        }
    };

    public static class DeviceChannelBean implements Parcelable {

        private String DeviceChanName;

        public DeviceChannelBean() {
        }

        protected DeviceChannelBean(Parcel in) {
            DeviceChanName = in.readString();
        }

        public static final Creator<DeviceChannelBean> CREATOR = new Creator<DeviceChannelBean>() {
            @Override
            public DeviceChannelBean createFromParcel(Parcel in) {
                return new DeviceChannelBean(in);
            }

            @Override
            public DeviceChannelBean[] newArray(int size) {
                return new DeviceChannelBean[size];
            }
        };

        /**
         * Null when the reply had no DeviceChanName.
         */
        public String getDeviceChanName() {
            return DeviceChanName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(DeviceChanName);
        }
    }

    public DeviceChannelBean getDeviceChannel() {
        return DeviceChannel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the fields, which is why the reader passes
        // a class loader.
        dest.writeParcelable(DeviceChannel, flags);
    }
}
