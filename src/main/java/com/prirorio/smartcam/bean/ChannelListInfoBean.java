/*
 * Holds a device's channel list, one ChannelStatusBean per channel, so it can be passed between
 * Android components as a Parcelable. The outer parcel is a typed list whose elements are written
 * and read through ChannelStatusBean's own writeToParcel and CREATOR, so each class's write and
 * read orders must stay in step. Only Channel, ChannelName and Status have getters; MainRate and
 * SubRate can be set and are parcelled but are not read back here.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Channel list of a device, as Gson reads it from the ChannelStatus reply.
 */
public class ChannelListInfoBean implements Parcelable {

    /**
     * Stays null when the reply carries no ChannelStatus array.
     */
    private List<ChannelStatusBean> ChannelStatus;

    public ChannelListInfoBean() {
    }

    protected ChannelListInfoBean(Parcel in) {
        // createTypedArrayList returns null when writeTypedList was given null, so a missing list
        // comes back as null rather than empty.
        ChannelStatus = in.createTypedArrayList(ChannelStatusBean.CREATOR);
    }

    public static final Creator<ChannelListInfoBean> CREATOR = new Creator<ChannelListInfoBean>() {
        @Override
        public ChannelListInfoBean createFromParcel(Parcel in) {
            return new ChannelListInfoBean(in);
        }

        @Override
        public ChannelListInfoBean[] newArray(int size) {
            return new ChannelListInfoBean[size];
        }
    };

    /**
     * One channel: its number from 1, its status (1 online), its name and the main and sub stream
     * bitrates as text.
     */
    public static class ChannelStatusBean implements Parcelable {

        private int Status;
        private int Channel;
        private String ChannelName;
        private String MainRate;
        private String SubRate;

        public ChannelStatusBean() {
        }

        protected ChannelStatusBean(Parcel in) {
            // Reads positionally in the order writeToParcel writes: Status, Channel, then the
            // three texts.
            Status = in.readInt();
            Channel = in.readInt();
            ChannelName = in.readString();
            MainRate = in.readString();
            SubRate = in.readString();
        }

        public static final Creator<ChannelStatusBean> CREATOR = new Creator<ChannelStatusBean>() {
            @Override
            public ChannelStatusBean createFromParcel(Parcel in) {
                return new ChannelStatusBean(in);
            }

            @Override
            public ChannelStatusBean[] newArray(int size) {
                return new ChannelStatusBean[size];
            }
        };

        public int getChannel() {
            return Channel;
        }

        public String getChannelName() {
            return ChannelName;
        }

        public int getStatus() {
            return Status;
        }

        public void setChannel(int channel) {
            Channel = channel;
        }

        public void setChannelName(String channelName) {
            ChannelName = channelName;
        }

        public void setMainRate(String mainRate) {
            MainRate = mainRate;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public void setSubRate(String subRate) {
            SubRate = subRate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Any change here must be mirrored in the parcel constructor, which reads the fields
            // by position.
            dest.writeInt(Status);
            dest.writeInt(Channel);
            dest.writeString(ChannelName);
            dest.writeString(MainRate);
            dest.writeString(SubRate);
        }
    }

    public List<ChannelStatusBean> getChannelStatus() {
        return ChannelStatus;
    }

    public void setChannelStatus(List<ChannelStatusBean> channelStatus) {
        ChannelStatus = channelStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Elements are written without their class name, so the reader must know the element type;
        // the parcel constructor supplies ChannelStatusBean.CREATOR for that.
        dest.writeTypedList(ChannelStatus);
    }
}
