package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data plan state of a 4G card, as Gson reads it from the reply body. iotId is set by the app to
 * the device the card belongs to. packageExpired is 0 for a normal plan, 1 for little data left,
 * 2 for data used up, 3 for a plan about to expire and 4 for an expired plan.
 */
public class Card4GFlowInfoBean implements Parcelable {

    /**
     * Not part of the reply. It is set by setIotId after parsing and is carried through the
     * parcel.
     */
    private String iotId;
    private String packageName;
    /** Unix seconds. */
    private long expiredTime;
    private int packageExpired;
    /**
     * Primitive ints, so each reads 0 when the reply omits its key.
     */
    private int remainingFlow;
    /** Seconds. */
    private int remainingTime;
    private int usedFlow;
    private int totalFlow;

    public Card4GFlowInfoBean() {
    }

    /**
     * Two strings, then the long expiredTime, then five ints, matching writeToParcel.
     */
    protected Card4GFlowInfoBean(Parcel in) {
        iotId = in.readString();
        packageName = in.readString();
        expiredTime = in.readLong();
        packageExpired = in.readInt();
        remainingFlow = in.readInt();
        remainingTime = in.readInt();
        usedFlow = in.readInt();
        totalFlow = in.readInt();
    }

    public static final Creator<Card4GFlowInfoBean> CREATOR = new Creator<Card4GFlowInfoBean>() {
        @Override
        public Card4GFlowInfoBean createFromParcel(Parcel in) {
            return new Card4GFlowInfoBean(in);
        }

        @Override
        public Card4GFlowInfoBean[] newArray(int size) {
            return new Card4GFlowInfoBean[size];
        }
    };

    public long getExpiredTime() {
        return expiredTime;
    }

    public String getIotId() {
        return iotId;
    }

    public int getPackageExpired() {
        return packageExpired;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getRemainingFlow() {
        return remainingFlow;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public int getTotalFlow() {
        return totalFlow;
    }

    public int getUsedFlow() {
        return usedFlow;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iotId);
        dest.writeString(packageName);
        dest.writeLong(expiredTime);
        dest.writeInt(packageExpired);
        dest.writeInt(remainingFlow);
        dest.writeInt(remainingTime);
        dest.writeInt(usedFlow);
        dest.writeInt(totalFlow);
    }
}
