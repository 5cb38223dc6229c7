/*
 * Models the registration reply as three nested levels (outer object, licence info, main info),
 * where only the innermost level holds data: product key, device name and serial number. fastjson
 * builds it through the no-argument constructors and setters at each level. For Parcel transport,
 * each level writes its child with writeParcelable and reads it back with readParcelable and the
 * child class's loader, so a missing level at any depth passes through as null.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Registration information of a device, as fastjson reads it from the reply body.
 */
public class FourElementInfo implements Parcelable {

    /**
     * Null when the reply has no licenseInfo; to reach the serial number, a caller needs both
     * getLicenseInfo and getMainInfo to be non-null.
     */
    private LicenseInfoBean licenseInfo;

    public FourElementInfo() {
    }

    protected FourElementInfo(Parcel in) {
        // Passes the LicenseInfoBean loader so the Parcel can resolve the class name that
        // writeParcelable stored; a null loader would fall back to the framework loader, which
        // cannot find app classes.
        licenseInfo = in.readParcelable(LicenseInfoBean.class.getClassLoader());
    }

    public static final Creator<FourElementInfo> CREATOR = new Creator<FourElementInfo>() {
        @Override
        public FourElementInfo createFromParcel(Parcel in) {
            return new FourElementInfo(in);
        }

        @Override
        public FourElementInfo[] newArray(int size) {
            return new FourElementInfo[size];
        }
    };

    /**
     * Middle level that holds only the main info object, matching one nesting level of the reply.
     */
    public static class LicenseInfoBean implements Parcelable {

        private MainInfoBean mainInfo;

        public LicenseInfoBean() {
        }

        protected LicenseInfoBean(Parcel in) {
            mainInfo = in.readParcelable(MainInfoBean.class.getClassLoader());
        }

        public static final Creator<LicenseInfoBean> CREATOR = new Creator<LicenseInfoBean>() {
            @Override
            public LicenseInfoBean createFromParcel(Parcel in) {
                return new LicenseInfoBean(in);
            }

            @Override
            public LicenseInfoBean[] newArray(int size) {
                return new LicenseInfoBean[size];
            }
        };

        /**
         * Product key and device name of the device, with the serial number it was looked up by.
         */
        public static class MainInfoBean implements Parcelable {

            /**
             * Three strings written and read in the same order (productKey, deviceName, sn); any
             * of them may be null and comes back as null.
             */
            private String productKey;
            private String deviceName;
            private String sn;

            public MainInfoBean() {
            }

            protected MainInfoBean(Parcel in) {
                productKey = in.readString();
                deviceName = in.readString();
                sn = in.readString();
            }

            public static final Creator<MainInfoBean> CREATOR = new Creator<MainInfoBean>() {
                @Override
                public MainInfoBean createFromParcel(Parcel in) {
                    return new MainInfoBean(in);
                }

                @Override
                public MainInfoBean[] newArray(int size) {
                    return new MainInfoBean[size];
                }
            };

            public String getDeviceName() {
                return deviceName;
            }

            public String getProductKey() {
                return productKey;
            }

            public String getSn() {
                return sn;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setProductKey(String productKey) {
                this.productKey = productKey;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(productKey);
                dest.writeString(deviceName);
                dest.writeString(sn);
            }
        }

        public MainInfoBean getMainInfo() {
            return mainInfo;
        }

        public void setMainInfo(MainInfoBean mainInfo) {
            this.mainInfo = mainInfo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable records the class name before the fields, which lets the
            // LicenseInfoBean constructor rebuild a MainInfoBean, or null if none was set.
            dest.writeParcelable(mainInfo, flags);
        }
    }

    public LicenseInfoBean getLicenseInfo() {
        return licenseInfo;
    }

    public void setLicenseInfo(LicenseInfoBean licenseInfo) {
        this.licenseInfo = licenseInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(licenseInfo, flags);
    }
}
