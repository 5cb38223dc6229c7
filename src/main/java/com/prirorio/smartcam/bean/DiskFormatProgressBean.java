/*
 * Parsed by Gson from the device's reply on format progress for several disks, and Parcelable so
 * it can be handed between components. It nests in three layers: this object holds a DataBean,
 * which holds a list with one ProgressListBean per disk. Each layer's writeToParcel writes its
 * contents in the order its Parcel constructor reads them. The nested types have no setters, so
 * only Gson or a parcel fills their values.
 */
package com.prirorio.smartcam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Format progress of the disks of a device, as Gson reads it from the device reply.
 */
public class DiskFormatProgressBean implements Parcelable {

    /**
     * Null when the reply lacks "Data". A null is written and read back as null.
     */
    private DataBean Data;

    public DiskFormatProgressBean() {
    }

    /**
     * Reads Data with DataBean's class loader, pairing with writeParcelable below.
     */
    protected DiskFormatProgressBean(Parcel in) {
        Data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Creator<DiskFormatProgressBean> CREATOR = new Creator<DiskFormatProgressBean>() {
        @Override
        public DiskFormatProgressBean createFromParcel(Parcel in) {
            return new DiskFormatProgressBean(in);
        }

        @Override
        public DiskFormatProgressBean[] newArray(int size) {
            return new DiskFormatProgressBean[size];
        }
    };

    public static class DataBean implements Parcelable {

        /**
         * Null when the reply lacks "ProgressList". getProgressList then returns null, so callers
         * check before iterating.
         */
        private List<ProgressListBean> ProgressList;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // Pairs with writeTypedList below, rebuilding each entry through
            // ProgressListBean.CREATOR.
            ProgressList = in.createTypedArrayList(ProgressListBean.CREATOR);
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
         * Progress of one disk in percent.
         */
        public static class ProgressListBean implements Parcelable {

            /**
             * DiskNo tells which disk a DiskProgress value belongs to. Both stay 0 when missing
             * from the reply.
             */
            private int DiskNo;
            private int DiskProgress;

            public ProgressListBean() {
            }

            /**
             * Reads DiskNo, then DiskProgress, the order writeToParcel writes them.
             */
            protected ProgressListBean(Parcel in) {
                DiskNo = in.readInt();
                DiskProgress = in.readInt();
            }

            public static final Creator<ProgressListBean> CREATOR = new Creator<ProgressListBean>() {
                @Override
                public ProgressListBean createFromParcel(Parcel in) {
                    return new ProgressListBean(in);
                }

                @Override
                public ProgressListBean[] newArray(int size) {
                    return new ProgressListBean[size];
                }
            };

            public int getDiskNo() {
                return DiskNo;
            }

            public int getDiskProgress() {
                return DiskProgress;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must stay in step with the Parcel constructor's read order.
                dest.writeInt(DiskNo);
                dest.writeInt(DiskProgress);
            }
        }

        public List<ProgressListBean> getProgressList() {
            return ProgressList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes each entry through its own writeToParcel.
            dest.writeTypedList(ProgressList);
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
