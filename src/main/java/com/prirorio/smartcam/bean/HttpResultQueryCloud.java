/*
 * Models a device's cloud storage query reply: a result code and, on success, a body with the days
 * used and the payment type. fastjson fills both levels through the no-argument constructors and
 * setters. For Parcel transport, the outer object writes its code and then the body with
 * writeParcelable, and its constructor reads them back in that order, so a null body stays null.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Cloud storage state of a device, as fastjson reads it; resultCode 0 means body is filled.
 */
public class HttpResultQueryCloud implements Parcelable {

    /**
     * A primitive, so a reply without resultCode leaves 0, which reads as success.
     */
    private int resultCode;
    /**
     * Filled only when resultCode is 0; for other codes it may be null, so check getResultCode
     * first.
     */
    private BodyBean body;

    public HttpResultQueryCloud() {
    }

    protected HttpResultQueryCloud(Parcel in) {
        resultCode = in.readInt();
        // The BodyBean loader lets readParcelable resolve the class name that writeParcelable
        // wrote.
        body = in.readParcelable(BodyBean.class.getClassLoader());
    }

    public static final Creator<HttpResultQueryCloud> CREATOR = new Creator<HttpResultQueryCloud>() {
        @Override
        public HttpResultQueryCloud createFromParcel(Parcel in) {
            return new HttpResultQueryCloud(in);
        }

        @Override
        public HttpResultQueryCloud[] newArray(int size) {
            return new HttpResultQueryCloud[size];
        }
    };

    /**
     * Days of cloud storage used and the payment type (3 a free trial).
     */
    public static class BodyBean implements Parcelable {

        private int used;
        private int payType;

        public BodyBean() {
        }

        /**
         * Reads used then payType, matching writeToParcel's order.
         */
        protected BodyBean(Parcel in) {
            used = in.readInt();
            payType = in.readInt();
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

        public int getPayType() {
            return payType;
        }

        public int getUsed() {
            return used;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setUsed(int used) {
            this.used = used;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(used);
            dest.writeInt(payType);
        }
    }

    public BodyBean getBody() {
        return body;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeParcelable(body, flags);
    }
}
