/*
 * Wraps the password recovery reply, whose only content is a nested body carrying a message for
 * the user. Both levels are Parcelable. The outer object writes the body with writeParcelable,
 * which stores the body's class name followed by its string, and its constructor reads it back
 * with readParcelable using the body class's loader.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of the device password recovery request, as fastjson reads it.
 */
public class FindDevPswResultBean implements Parcelable {

    private BodyBean body;

    public FindDevPswResultBean() {
    }

    protected FindDevPswResultBean(Parcel in) {
        // The BodyBean class loader lets the Parcel resolve the class name that was written; a
        // null body written by writeToParcel comes back as null.
        body = in.readParcelable(BodyBean.class.getClassLoader());
    }

    public static final Creator<FindDevPswResultBean> CREATOR = new Creator<FindDevPswResultBean>() {
        @Override
        public FindDevPswResultBean createFromParcel(Parcel in) {
            return new FindDevPswResultBean(in);
        }

        @Override
        public FindDevPswResultBean[] newArray(int size) {
            return new FindDevPswResultBean[size];
        }
    };

    /**
     * The message to show the user.
     */
    public static class BodyBean implements Parcelable {

        private String showMessage;

        public BodyBean() {
        }

        protected BodyBean(Parcel in) {
            showMessage = in.readString();
        }

        public static final Creator<BodyBean> CREATOR = new Creator<BodyBean>() {
            @Override
            public BodyBean createFromParcel(Parcel in) {
                return new BodyBean(in);
            }

            @Override
            public BodyBean[] newArray(int size) {
                return new BodyBean[size];
            }
        };

        public String getShowMessage() {
            return showMessage;
        }

        public void setShowMessage(String showMessage) {
            this.showMessage = showMessage;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This single string is the whole parcel form of the body; a null message is written
            // as a null string and read back as null.
            dest.writeString(showMessage);
        }
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(body, flags);
    }
}
