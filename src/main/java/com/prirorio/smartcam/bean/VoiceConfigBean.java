package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The alarm sounds a device offers: ResultCode is 0 on success, and ResList is the JSON array
 * text of the sounds, each with an Id and a Name.
 */
public class VoiceConfigBean implements Parcelable {

    private int ResultCode;
    /**
     * Kept as the raw array text and not parsed here. A malformed list only shows up when a caller
     * parses it.
     */
    private String ResList;

    public VoiceConfigBean() {
    }

    /**
     * The order must match writeToParcel: ResultCode, then ResList.
     */
    protected VoiceConfigBean(Parcel in) {
        ResultCode = in.readInt();
        ResList = in.readString();
    }

    public static final Creator<VoiceConfigBean> CREATOR = new Creator<VoiceConfigBean>() {
        @Override
        public VoiceConfigBean createFromParcel(Parcel in) {
            return new VoiceConfigBean(in);
        }

        @Override
        public VoiceConfigBean[] newArray(int size) {
            return new VoiceConfigBean[size];
        }
    };

    public String getResList() {
        return ResList;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResList(String resList) {
        ResList = resList;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ResultCode);
        dest.writeString(ResList);
    }
}
