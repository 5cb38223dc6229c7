/*
 * Holds which NVR channels support broadcast talk and the talk mode in use, passed between
 * components as a Parcelable. The channel list crosses the parcel as a single Serializable
 * ArrayList, and talkMode follows it as an int.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Broadcast talk state of an NVR: the channels that support it, numbered from 1, and the talk
 * mode in use (0 none, 1 voice talk, otherwise broadcast talk).
 */
public class ChIsBroadcastTalkBean implements Parcelable {

    /**
     * Channel numbers start at 1. For example, [1, 3] means the first and third channels, so index
     * 0 of a channel array is number 1.
     */
    private ArrayList<Integer> support;
    private int talkMode;

    public ChIsBroadcastTalkBean() {
    }

    @SuppressWarnings("unchecked")
    protected ChIsBroadcastTalkBean(Parcel in) {
        // The list was written whole with writeSerializable, so the cast is unchecked. A null list
        // comes back null.
        support = (ArrayList<Integer>) in.readSerializable();
        talkMode = in.readInt();
    }

    public static final Creator<ChIsBroadcastTalkBean> CREATOR = new Creator<ChIsBroadcastTalkBean>() {
        @Override
        public ChIsBroadcastTalkBean createFromParcel(Parcel in) {
            return new ChIsBroadcastTalkBean(in);
        }

        @Override
        public ChIsBroadcastTalkBean[] newArray(int size) {
            return new ChIsBroadcastTalkBean[size];
        }
    };

    public ArrayList<Integer> getSupport() {
        return support;
    }

    public int getTalkMode() {
        return talkMode;
    }

    public void setSupport(ArrayList<Integer> support) {
        this.support = support;
    }

    public void setTalkMode(int talkMode) {
        this.talkMode = talkMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the constructor: the list first, then talkMode.
        dest.writeSerializable(support);
        dest.writeInt(talkMode);
    }
}
