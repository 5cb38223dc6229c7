/*
 * Built by the app and written out by Gson, using the field names as JSON keys. Type and Ch sit at
 * the top level, and Data nests the disk list. The caller sets FormatNum itself, since nothing
 * here derives it from FormatList. For example, two FormatListBean entries need setFormatNum(2).
 */
package com.prirorio.smartcam.bean;

import java.util.List;

/**
 * Format request for NVR disks; Gson turns it into the request JSON. FormatNum is the size of
 * FormatList.
 */
public class DiskFormat4NVRBean {

    private int Type;
    private int Ch;
    private DataBean Data;

    public static class DataBean {

        /**
         * Has a setter but no getter. Gson writes it from the field, whether or not it matches the
         * list.
         */
        private int FormatNum;
        private List<FormatListBean> FormatList;

        /**
         * A disk to format, given by its id and type.
         */
        public static class FormatListBean {

            /**
             * Unset ints go out as 0.
             */
            private int DiskId;
            private int DiskType;

            public int getDiskId() {
                return DiskId;
            }

            public int getDiskType() {
                return DiskType;
            }

            public void setDiskId(int DiskId) {
                this.DiskId = DiskId;
            }

            public void setDiskType(int DiskType) {
                this.DiskType = DiskType;
            }
        }

        public List<FormatListBean> getFormatList() {
            return FormatList;
        }

        public void setFormatList(List<FormatListBean> FormatList) {
            this.FormatList = FormatList;
        }

        public void setFormatNum(int FormatNum) {
            this.FormatNum = FormatNum;
        }
    }

    public int getCh() {
        return Ch;
    }

    public DataBean getData() {
        return Data;
    }

    public int getType() {
        return Type;
    }

    public void setCh(int Ch) {
        this.Ch = Ch;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
