/*
 * Wraps a list of network interface entries, each a pair of strings, and lets the list and every
 * entry cross an Android Parcel. The outer writeToParcel hands the list to writeTypedList, which
 * calls each entry's writeToParcel in turn. The outer Parcel constructor rebuilds the list through
 * NetCardsBean.CREATOR, so both sides depend on the entry's own string order.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The network interfaces a device has, each with its description and interface name.
 */
public class NetCardCollectionBean implements Parcelable {

    private List<NetCardsBean> NetCards;

    public NetCardCollectionBean() {
    }

    protected NetCardCollectionBean(Parcel in) {
        // createTypedArrayList returns null when writeTypedList was given a null list, so a null
        // NetCards stays null after the round trip instead of becoming empty.
        NetCards = in.createTypedArrayList(NetCardsBean.CREATOR);
    }

    public static final Creator<NetCardCollectionBean> CREATOR = new Creator<NetCardCollectionBean>() {
        @Override
        public NetCardCollectionBean createFromParcel(Parcel in) {
            return new NetCardCollectionBean(in);
        }

        @Override
        public NetCardCollectionBean[] newArray(int size) {
            return new NetCardCollectionBean[size];
        }
    };

    public List<NetCardsBean> getNetCards() {
        return NetCards;
    }

    public void setNetCards(List<NetCardsBean> netCards) {
        NetCards = netCards;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(NetCards);
    }

    public static class NetCardsBean implements Parcelable {

        private String Describe;
        private String IfName;

        public NetCardsBean() {
        }

        protected NetCardsBean(Parcel in) {
            // Describe is read before IfName, the order writeToParcel writes them; changing one
            // side only would swap the two strings.
            Describe = in.readString();
            IfName = in.readString();
        }

        public static final Creator<NetCardsBean> CREATOR = new Creator<NetCardsBean>() {
            @Override
            public NetCardsBean createFromParcel(Parcel in) {
                return new NetCardsBean(in);
            }

            @Override
            public NetCardsBean[] newArray(int size) {
                return new NetCardsBean[size];
            }
        };

        public void setDescribe(String describe) {
            Describe = describe;
        }

        public void setIfName(String ifName) {
            IfName = ifName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Describe);
            dest.writeString(IfName);
        }
    }
}
