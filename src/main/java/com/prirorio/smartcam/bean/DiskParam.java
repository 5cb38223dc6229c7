/*
 * Carries a device's disk list reply and lets it pass between components as a Parcelable, nested
 * as this object, then a DataBean, then a list of HDInfoListBean rows. Each layer's writeToParcel
 * writes its contents in the order its Parcel constructor reads them back. Rows have setters for
 * every field, so app code can build or fill them as well as Gson. Gson matches JSON keys to field
 * names as written, including HDType and DiskStauts.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Disk list of a device, as Gson reads it from the device reply.
 */
public class DiskParam implements Parcelable {

    /**
     * Null when the reply lacks "Data". A null is written and read back as null.
     */
    private DataBean Data;

    public DiskParam() {
    }

    /**
     * Reads Data with DataBean's class loader, pairing with writeParcelable below.
     */
    protected DiskParam(Parcel in) {
        Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Creator<DiskParam> CREATOR = new Creator<DiskParam>() {
        @Override
        public DiskParam createFromParcel(Parcel in) {
            return new DiskParam(in);
        }

        @Override
        public DiskParam[] newArray(int size) {
            return new DiskParam[size];
        }
    };

    public static class DataBean implements Parcelable {

        private List<HDInfoListBean> HDInfoList;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // Pairs with writeTypedList below. A null list written comes back null.
            HDInfoList = in.createTypedArrayList(HDInfoListBean.CREATOR);
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * One disk: number, id, type, status, and capacity and free space in MB.
         */
        public static class HDInfoListBean implements Parcelable {

            private int HDNo;
            private int DiskId;
            /**
             * Both getDiskType and getHDType return this field.
             */
            private int HDType;
            /**
             * The field name as written is the JSON key Gson reads, so renaming it stops the value
             * being filled.
             */
            private int DiskStauts;
            private int Capacity;
            private int FreeSpace;

            public HDInfoListBean() {
            }

            /**
             * Reads HDNo, DiskId, HDType, DiskStauts, Capacity and FreeSpace in that order,
             * exactly as writeToParcel writes them. Swapping two reads swaps their values
             * silently.
             */
            protected HDInfoListBean(Parcel in) {
                HDNo = in.readInt();
                DiskId = in.readInt();
                HDType = in.readInt();
                DiskStauts = in.readInt();
                Capacity = in.readInt();
                FreeSpace = in.readInt();
            }

            public static final Creator<HDInfoListBean> CREATOR = new Creator<HDInfoListBean>() {
                @Override
                public HDInfoListBean createFromParcel(Parcel in) {
                    return new HDInfoListBean(in);
                }

                @Override
                public HDInfoListBean[] newArray(int size) {
                    return new HDInfoListBean[size];
                }
            };

            /**
             * The disk type is kept in HDType; rows built from NVR disks copy the NVR DiskType
             * there.
             */
            public int getDiskType() {
                return HDType;
            }

            public int getCapacity() {
                return Capacity;
            }

            public int getDiskId() {
                return DiskId;
            }

            public int getDiskStauts() {
                return DiskStauts;
            }

            public int getFreeSpace() {
                return FreeSpace;
            }

            public int getHDNo() {
                return HDNo;
            }

            /**
             * Returns the same value as getDiskType.
             */
            public int getHDType() {
                return HDType;
            }

            /**
             * Setters let code fill rows itself before showing or parceling them. Unset ints stay
             * 0.
             */
            public void setCapacity(int Capacity) {
                this.Capacity = Capacity;
            }

            public void setDiskId(int DiskId) {
                this.DiskId = DiskId;
            }

            public void setDiskStauts(int DiskStauts) {
                this.DiskStauts = DiskStauts;
            }

            public void setFreeSpace(int FreeSpace) {
                this.FreeSpace = FreeSpace;
            }

            public void setHDNo(int HDNo) {
                this.HDNo = HDNo;
            }

            public void setHDType(int HDType) {
                this.HDType = HDType;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order must match the Parcel constructor's reads.
                dest.writeInt(HDNo);
                dest.writeInt(DiskId);
                dest.writeInt(HDType);
                dest.writeInt(DiskStauts);
                dest.writeInt(Capacity);
                dest.writeInt(FreeSpace);
            }
        }

        public List<HDInfoListBean> getHDInfoList() {
            return HDInfoList;
        }

        public void setHDInfoList(List<HDInfoListBean> HDInfoList) {
            this.HDInfoList = HDInfoList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes each row through its own writeToParcel.
            dest.writeTypedList(HDInfoList);
        }
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags on to the nested DataBean.
        dest.writeParcelable(Data, flags);
    }
}
