/*
 * Holds an order name and an int end time, passed between Android components through Parcelable.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class YunInfoBean implements Parcelable {
    public String orderName;
    /**
     * A primitive int, so it defaults to 0 and is parcelled without a presence flag, unlike the
     * nullable Integers in the other beans.
     */
    public int  endTime;

    protected YunInfoBean(Parcel in) {
        orderName = in.readString();
        endTime = in.readInt();
    }

    public static final Creator<YunInfoBean> CREATOR = new Creator<YunInfoBean>() {
        @Override
        public YunInfoBean createFromParcel(Parcel in) {
            return new YunInfoBean(in);
        }

        @Override
        public YunInfoBean[] newArray(int size) {
            return new YunInfoBean[size];
        }
    };

    /**
     * A no-argument constructor for building an instance by hand and filling it through the
     * setters.
     */
    public YunInfoBean() {

    }

    public int getEndTime() {
        return endTime;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The order must match the Parcel constructor: the string first, then the int.
        dest.writeString(orderName);
        dest.writeInt(endTime);
    }
}
