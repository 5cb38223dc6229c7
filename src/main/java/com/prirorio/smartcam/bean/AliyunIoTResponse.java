/*
 * Carries the result of a cloud API call across components as a Parcelable. data stays raw JSON
 * text, and callers parse it into the bean they expect. The Parcel constructor reads the four
 * fields in the same order writeToParcel writes them.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of a cloud API call: the code, the data as JSON text and the messages.
 */
public class AliyunIoTResponse implements Parcelable {

    /**
     * Defaults to 0 when never set.
     */
    private int code;
    /**
     * Kept as text, so one response type serves every call whatever the shape of its data.
     */
    private String data;
    private String message;
    private String localizedMsg;

    public AliyunIoTResponse() {
    }

    /**
     * The order must match writeToParcel, because Parcel reads by position and not by name.
     */
    protected AliyunIoTResponse(Parcel in) {
        code = in.readInt();
        data = in.readString();
        message = in.readString();
        localizedMsg = in.readString();
    }

    public static final Creator<AliyunIoTResponse> CREATOR = new Creator<AliyunIoTResponse>() {
        @Override
        public AliyunIoTResponse createFromParcel(Parcel in) {
            return new AliyunIoTResponse(in);
        }

        @Override
        public AliyunIoTResponse[] newArray(int size) {
            return new AliyunIoTResponse[size];
        }
    };

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getLocalizedMsg() {
        return localizedMsg;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setLocalizedMsg(String localizedMsg) {
        this.localizedMsg = localizedMsg;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(data);
        dest.writeString(message);
        dest.writeString(localizedMsg);
    }
}
