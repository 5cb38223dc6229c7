/*
 * Carries the NVR disk list reply and lets it pass between Android components as a Parcelable. It
 * nests in three layers: this object holds a DataBean, which holds a list of HDInfoListBean rows.
 * Each layer's writeToParcel writes its contents, and its CREATOR rebuilds them in the same order.
 * Gson matches JSON keys to field names as written, so renaming a field changes the key it reads.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Disk list of an NVR, as Gson reads it from the device reply.
 */
public class Disk4NVRParam implements Parcelable {

    /**
     * Gson fills it from the "Data" key. It stays null when the reply lacks that key, and a null
     * survives the parcel round trip as null.
     */
    private DataBean Data;

    public Disk4NVRParam() {
    }

    /**
     * Reads Data with DataBean's class loader. This pairs with the single writeParcelable call in
     * writeToParcel.
     */
    protected Disk4NVRParam(Parcel in) {
        Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray serves typed array
     * creation.
     */
    public static final Creator<Disk4NVRParam> CREATOR = new Creator<Disk4NVRParam>() {
        @Override
        public Disk4NVRParam createFromParcel(Parcel in) {
            return new Disk4NVRParam(in);
        }

        @Override
        public Disk4NVRParam[] newArray(int size) {
            return new Disk4NVRParam[size];
        }
    };

    public static class DataBean implements Parcelable {

        private List<HDInfoListBean> HDInfoList;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // Pairs with writeTypedList in writeToParcel, which rebuilds each row through
            // HDInfoListBean.CREATOR. A null list written comes back null.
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
         * One NVR disk: number, id, type, status, and capacity and free space in MB.
         */
        public static class HDInfoListBean implements Parcelable {

            /**
             * Int fields missing from the JSON stay 0.
             */
            private int HDNo;
            private int DiskId;
            private int DiskType;
            private int HdStatus;
            private int Capacity;
            private int FreeSpace;

            public HDInfoListBean() {
            }

            /**
             * Reads the six ints in exactly the order writeToParcel writes them. Reordering one
             * side without the other shifts values: Capacity would land in HdStatus, for example.
             */
            protected HDInfoListBean(Parcel in) {
                HDNo = in.readInt();
                DiskId = in.readInt();
                DiskType = in.readInt();
                HdStatus = in.readInt();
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

            public int getCapacity() {
                return Capacity;
            }

            public int getDiskId() {
                return DiskId;
            }

            public int getDiskType() {
                return DiskType;
            }

            public int getFreeSpace() {
                return FreeSpace;
            }

            public int getHDNo() {
                return HDNo;
            }

            public int getHdStatus() {
                return HdStatus;
            }

            public void setCapacity(int Capacity) {
                this.Capacity = Capacity;
            }

            public void setDiskId(int DiskId) {
                this.DiskId = DiskId;
            }

            public void setDiskType(int DiskType) {
                this.DiskType = DiskType;
            }

            public void setFreeSpace(int FreeSpace) {
                this.FreeSpace = FreeSpace;
            }

            public void setHDNo(int HDNo) {
                this.HDNo = HDNo;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order must stay in step with the Parcel constructor above.
                dest.writeInt(HDNo);
                dest.writeInt(DiskId);
                dest.writeInt(DiskType);
                dest.writeInt(HdStatus);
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
            // Writes each row through its own writeToParcel, so rows and DataBean share one parcel
            // format.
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
